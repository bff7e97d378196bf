/*
 * Fills one prop card per entry: image, name, content line, an optional tips line and an action
 * button. The button's text comes from the entry, and tapping it hands the entry's goto URL to
 * UrlSchemeRouter. Rows are recycled, so each view is set on every bind.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioPropsModel;

import java.util.List;

public class PropsTopAdapter extends MyBaseQuickAdapter<LormevioPropsModel.PropsCategoryListBean.PropsListBean, BaseViewHolder> {
    /**
     * The raw List is handed to the base adapter, so every element must be a PropsListBean or the
     * cast in convert fails.
     */
    public PropsTopAdapter(@Nullable List data) {
        super(R.layout.item_props_top_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioPropsModel.PropsCategoryListBean.PropsListBean item) {
        ImageView ivItemPropsVip = helper.getView(R.id.iv_item_props_vip);
        TextView tvItemPropsVipName = helper.getView(R.id.tv_item_props_vip_name);
        TextView tvItemPropsVipTime = helper.getView(R.id.tv_item_props_vip_time);
        TextView tvItemPropsVipTimeNew = helper.getView(R.id.tv_item_props_vip_time_new);
        TextView tvItemPropsVipBtn = helper.getView(R.id.tv_item_props_vip_btn);

        Glide.with(mContext).load(item.getImg()).into(ivItemPropsVip);
        tvItemPropsVipName.setText(item.getName());
        tvItemPropsVipTime.setText(item.getContent());

        // The tips line is shown only when the tips text is non-empty; otherwise it is GONE and
        // takes no space in the card.
        if (!TextUtils.isEmpty(item.getTips())) {
            tvItemPropsVipTimeNew.setVisibility(View.VISIBLE);
            tvItemPropsVipTimeNew.setText(item.getTips());
        } else
            tvItemPropsVipTimeNew.setVisibility(View.GONE);

        tvItemPropsVipBtn.setText(item.getButtonName());
        // The listener is replaced on every bind and captures this bind's item, so a recycled card
        // opens the URL of the entry shown now.
        tvItemPropsVipBtn.setOnClickListener(v -> openGotoUrl(item, v));
    }

    /**
     * 打开对应的url
     */
    private void openGotoUrl(LormevioPropsModel.PropsCategoryListBean.PropsListBean item, View v) {
        // The URL is passed on as it is, null or empty included; the router decides what to do
        // with it.
        final String url = item.getGotoUrl();
        UrlSchemeRouter.openSkipUrl(mContext, url, false);
    }
}
