/*
 * Displays one image per string in the list, handing each string to Glide as the load source with
 * disk caching for both source and decoded images.
 */
package com.pridarix.lormevio.nimkit.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageTopAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    public ImageTopAdapter(@Nullable List<String> data) {
        super(R.layout.item_p2p_top_image_layout, data);
    }

    /**
     * Each bind starts a new Glide request into the same view; Glide cancels any earlier request
     * tied to that view.
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_item_p2p_top_image_img);

        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivImg);
    }
}
