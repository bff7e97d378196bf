/*
 * Shows banner images from a list of URL strings, each one center-cropped into its row.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;

import java.util.List;

public class MyBannerAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public MyBannerAdapter(@Nullable List data) {
        super(R.layout.item_my_banner_layout_mine, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView itemImg = helper.getView(R.id.iv_item_my_banner_img_mine);
        ImageView itemHead = helper.getView(R.id.iv_item_my_banner_head_mine);
        Glide.with(mContext).load(item).centerCrop().into(itemImg);
        // The head overlay appears only on the row at layout position 0 and is hidden on every
        // other row, including recycled ones.
        itemHead.setVisibility(helper.getLayoutPosition() == 0?View.VISIBLE:View.GONE);
    }
}
