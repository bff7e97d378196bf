/*
 * Fills one row of the VIP privileges list for each authority entry: name, explanation text, logo,
 * an optional tip image, an optional left count label and an optional right action button. The
 * left label and the right button take their text and outline colour from the entry's own colour
 * string. Tapping the right button hands the entry's goto URL to UrlSchemeRouter.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioVipPageInfoModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyVipAdapter extends MyBaseQuickAdapter<LormevioVipPageInfoModel.AuthoritiesBean, BaseViewHolder> {

    /**
     * The raw List is passed straight to the base adapter, so each element must be an
     * AuthoritiesBean or the cast inside convert fails.
     */
    public MyVipAdapter(@Nullable List data) {
        super(R.layout.item_vip_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LormevioVipPageInfoModel.AuthoritiesBean item) {

        helper.setText(R.id.tv_item_vip_name, item.getName());
        helper.setText(R.id.tv_item_vip_content, item.getExplainText());

        CircleImageView civImage = helper.getView(R.id.civ_item_vip_image);
        QMUIRoundButton qmuiRoundButtonLeft = helper.getView(R.id.rb_item_vip_left);
        QMUIRoundButton qmuiRoundButtonRight = helper.getView(R.id.rb_item_vip_get_more);
        ImageView ivVipTips = helper.getView(R.id.iv_item_vip);

        // The logo is reloaded on every bind, so a recycled row never keeps the previous entry's
        // image.
        Glide.with(mContext).load(item.getLogo()).into(civImage);

        // The tip image appears only when the name is exactly "Exclusive Badge", case and spacing
        // included; every other name hides it.
        if ("Exclusive Badge".equals(item.getName())) {
            ivVipTips.setVisibility(View.VISIBLE);
        } else {
            ivVipTips.setVisibility(View.GONE);
        }


        // getColor must be a string Color.parseColor accepts, such as "#FF8800", or binding
        // throws; it is parsed only when the label is shown.
        if (!TextUtils.isEmpty(item.getLeftNumStr())) {
            ColorStateList stateList = ColorStateList.valueOf(Color.parseColor(item.getColor()));
            qmuiRoundButtonLeft.setVisibility(View.VISIBLE);
            qmuiRoundButtonLeft.setText(item.getLeftNumStr());
            qmuiRoundButtonLeft.setTextColor(Color.parseColor(item.getColor()));
            qmuiRoundButtonLeft.setStrokeColors(stateList);
        } else {
            qmuiRoundButtonLeft.setVisibility(View.GONE);
        }

        // Same colour rule as the left label: an empty switch name hides the button without
        // parsing the colour at all.
        if (!TextUtils.isEmpty(item.getSwitchName())) {
            ColorStateList stateList = ColorStateList.valueOf(Color.parseColor(item.getColor()));
            qmuiRoundButtonRight.setText(item.getSwitchName());
            qmuiRoundButtonRight.setVisibility(View.VISIBLE);
            qmuiRoundButtonRight.setTextColor(Color.parseColor(item.getColor()));
            qmuiRoundButtonRight.setStrokeColors(stateList);
        } else {
            qmuiRoundButtonRight.setVisibility(View.GONE);
        }


        // The listener is set even when the button is GONE; it captures this bind's item, so after
        // recycling a tap opens the URL of the entry bound last.
        qmuiRoundButtonRight.setOnClickListener(v -> openGotoUrl(item, v));
    }


    /**
     * 打开对应的url
     */
    private void openGotoUrl(LormevioVipPageInfoModel.AuthoritiesBean item, View v) {
        final String url = item.getGotoUrl();
        UrlSchemeRouter.openSkipUrl(mContext, url, false);
    }

}
