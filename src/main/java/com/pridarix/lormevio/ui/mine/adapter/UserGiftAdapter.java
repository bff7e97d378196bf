/*
 * Shows received gifts as a grid of image, name and count. Gifts with no receipts show the black
 * url image and no count; the others show the normal image and an "x" count. The showCount flag,
 * changed through setShowCount, hides the count text but does not change which image is chosen.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioGiftReceivedModel;

import java.util.List;

import app.util2.ValueParser;

public class UserGiftAdapter extends MyBaseQuickAdapter<LormevioGiftReceivedModel, BaseViewHolder> {


    private boolean showCount = true;

    public UserGiftAdapter(@Nullable List data) {
        super(R.layout.item_my_gift_layout, data);
    }


    @Override
    public void convert(BaseViewHolder helper, LormevioGiftReceivedModel item) {
        ImageView ivImg = helper.getView(R.id.iv_item_my_gift_img);
        TextView tvCount = helper.getView(R.id.tv_item_my_gift_count);
        TextView tvName = helper.getView(R.id.iv_item_my_gift_name);
        tvName.setText(item.getName());
        // The received count string is parsed with 0 as the fallback value; any count of 0 or less
        // takes the not-received style.
        int count = ValueParser.toInt(item.getReceivedCount(), 0);
        if(count <= 0){
            tvCount.setText("");
            Glide.with(mContext).load(item.getBlackUrl()).centerCrop().into(ivImg);

        }else {
            // For example, count 5 shows "x5" when showCount is true and an empty string when it
            // is false.
            tvCount.setText(showCount ? "x" + count : "");
            Glide.with(mContext).load(item.getNormalUrl()).centerCrop().into(ivImg);
        }
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        // Rebinds only when the flag actually changes, so a repeated value does not trigger a full
        // refresh.
        if (this.showCount != showCount) {
            this.showCount = showCount;
            notifyDataSetChanged();
        }
    }
}
