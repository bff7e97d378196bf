/*
 * Renders the footer list of extra VIP authorities: name, explanation, a logo rounded through
 * ImageOptions, and an action button that appears only when the entry has a switch name. Taps on
 * that button are registered as child clicks, so the host's item-child-click listener receives
 * them rather than this adapter.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import app.chat.holder.ImageOptions;
import com.pridarix.lib.network.bean.LormevioVipPageInfoModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyVipFooterAdapter extends MyBaseQuickAdapter<LormevioVipPageInfoModel.TmpAuthoritiesBean, BaseViewHolder> {

    public MyVipFooterAdapter(@Nullable List data) {
        super(R.layout.item_vip_footer_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioVipPageInfoModel.TmpAuthoritiesBean item) {

        helper.setText(R.id.tv_item_vip_footer_name, item.getName());
        helper.setText(R.id.tv_item_vip_footer_content, item.getExplainText());
        // setVisible only toggles VISIBLE and INVISIBLE; the branch below then sets GONE for an
        // empty switch name, so the button frees its space.
        helper.setVisible(R.id.tv_item_vip_footer_btn, !TextUtils.isEmpty(item.getSwitchName()));

        QMUIRoundButton textView = helper.getView(R.id.tv_item_vip_footer_btn);
        CircleImageView circleImageView = helper.getView(R.id.iv_item_vip_footer_head);
        // Registered even while hidden; a GONE view takes no taps, so the host only gets clicks
        // for entries that have a switch name.
        helper.addOnClickListener(R.id.tv_item_vip_footer_btn);

        if (TextUtils.isEmpty(item.getSwitchName())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getSwitchName());
        }
        // The radius is applied to the Glide request before into, so it must wrap the load and not
        // the finished view.
        ImageOptions.applyRadius(25, Glide.with(mContext).load(item.getLogo())).into(circleImageView);
    }
}
