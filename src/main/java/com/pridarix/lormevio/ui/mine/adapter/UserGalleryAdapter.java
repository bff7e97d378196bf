/*
 * Shows a user's photos and videos in a grid, where an item whose url equals
 * "ImageAudioType_onlyAdd" is drawn as an add tile instead of an image. convert toggles the add
 * frame, the image, and the video and burn badges for each case, then loads the display url with
 * Glide. isOnlyAddItem lets other code tell those tiles, and header or footer rows, apart from
 * real media. onCreateDefViewHolder computes the spacing and a three-column item width when the
 * first holder is created.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioImageAudioTypeModel;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.util.DisplayUtils;

public class UserGalleryAdapter extends MyBaseQuickAdapter<LormevioImageAudioTypeModel, BaseViewHolder> {

    private int itemSpacing;
    private int itemWidth;

    public UserGalleryAdapter(@Nullable List<LormevioImageAudioTypeModel> data) {
        super(R.layout.item_user_gallery_img, data);
    }


    @Override
    public void convert(BaseViewHolder helper, LormevioImageAudioTypeModel item) {
        Log.e(BaseQuickAdapter.TAG,"calculateLeftTopCoordinate convert: " + helper.getLayoutPosition() );
        // The sentinel url marks the add tile: only flAdd stays visible, and the image and both
        // badges are removed from layout.
        if (TextUtils.equals(item.getUrl(), "ImageAudioType_onlyAdd")) {
             helper.setVisible(R.id.flAdd, true)
                .setGone(R.id.ivImage, false)
                .setGone(R.id.ivVideo, false)
                .setGone(R.id.ivBurn, false);
        } else {
            Log.e(BaseQuickAdapter.TAG,"convert: " + item.isVideo() + " " + item.getUrl() );
            // In this library setGone(id, flag) shows the view when flag is true, so the video and
            // burn badges appear only for items whose isVideo or isBurn is true.
            helper.setGone(R.id.flAdd, false)
                .setGone(R.id.ivVideo, item.isVideo())
                .setGone(R.id.ivBurn, item.isBurn())
                .setVisible(R.id.ivImage, true);
            ImageView ivImage = helper.getView(R.id.ivImage);
            // thumbnail(0.3f) shows a 30% size version while the full image loads; the same
            // default drawable is used both while loading and on error.
            Glide.with(mContext).load(item.getShowUrl())
                .thumbnail(0.3f)
                .placeholder(R.mipmap.ic_photo_default_light)
                .error(R.mipmap.ic_photo_default_light)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
        }
    }

    public boolean isOnlyAddItem(int position) {
        // 273 and 819 are the header and footer view types
        if (getItemViewType(position) == 273
            || getItemViewType(position) == 819) {
            return true;
        }
        // Any other position counts as the add tile only when its url matches the sentinel that
        // convert checks; a null item returns false.
        LormevioImageAudioTypeModel item = getItem(position);
        return item != null && TextUtils.equals("ImageAudioType_onlyAdd", item.getUrl());
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Zero means not yet computed, so the sizes are derived once from the screen width: three
        // columns with 12dp side margins and three 8dp gaps. For example, 1080px wide at density 3
        // gives (1080 - 72 - 72) / 3 = 312px.
        if (itemWidth == 0) {
            itemSpacing = DisplayUtils.dp2px(mContext, 8);
            itemWidth = (ScreenUtil.getDisplayWidth() - DisplayUtils.dp2px(mContext, 12) * 2 - itemSpacing * 3) / 3;
        }
        return holder;
    }
}
