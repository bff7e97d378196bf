/*
 * Binds a list of LormevioHomeModel.MedalsBean items to rows built from item_medal_layout. Each
 * row shows the medal's tag as its name and loads the image URL into the medal image with Glide,
 * with no transformation. A span count field starts at 2 and can be replaced through setSpanCount,
 * which keeps it at 1 or more.
 */
package com.pridarix.lormevio.ui.medal.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioHomeModel;

import java.util.List;

/**
 * 勋章列表适配器
 */
public class MedalBeanAdapter extends MyBaseQuickAdapter<LormevioHomeModel.MedalsBean, BaseViewHolder> {


    private int spanCount ;

    private void initSpanCount() {
        spanCount = 2;
    }

    public MedalBeanAdapter(@Nullable List<LormevioHomeModel.MedalsBean> data) {
        super(R.layout.item_medal_layout, data);
        initSpanCount();
    }


    /**
     * setGone from the adapter library makes a view VISIBLE for true and GONE for false, so
     * passing true shows the plain name and its text layer.
     */
    private void setNormalVisibility(BaseViewHolder helper, boolean visible) {
        helper.setGone(R.id.tv_item_medal_name, visible);
        helper.setGone(R.id.view_item_layer_txt, visible);

    }

    /**
     * Switches the two row styles against each other. True shows the layer name, the image layer
     * and the select icon and hides the plain name and its text layer. False does the reverse.
     */
    private void setLayerVisibility(BaseViewHolder helper, boolean visible) {
        helper.setGone(R.id.tv_item_medal_name_layer, visible);
        helper.setGone(R.id.view_item_layer_image, visible);
        helper.setGone(R.id.iv_item_medal_select_icon, visible);

        helper.setGone(R.id.tv_item_medal_name, !visible);
        helper.setGone(R.id.view_item_layer_txt, !visible);
    }


    @Override
    public void convert(BaseViewHolder helper, LormevioHomeModel.MedalsBean item) {


        // The params are read and set back unchanged, so the row keeps the size from its layout
        // file and no width or height is forced here.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();

        helper.itemView.setLayoutParams(layoutParams);
        ImageView mMedalImageView = helper.getView(R.id.iv_item_medal_medal);
        TextView mNormalName = helper.getView(R.id.tv_item_medal_name);
        TextView mTvLayerName = helper.getView(R.id.tv_item_medal_name_layer);
        mNormalName.setText(item.getTag());
        Glide.with(mContext)
                .load(item.getImageUrl())
                .into(mMedalImageView);
    }

    /**
     * Values below 1, such as 0 or -3, are stored as 1. Anything else is stored as given.
     */
    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            this.spanCount = 1;
        } else {
            this.spanCount = spanCount;
        }
    }

    @Override
    public void setNewData(@Nullable List<LormevioHomeModel.MedalsBean> data) {
        super.setNewData(data);
    }
}
