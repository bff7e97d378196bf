/*
 * Binds another user's photos into rows of item_other_photo. Each row loads the item's image URL
 * with Glide, center-cropped and fully disk-cached, into the main rounded view. The image is
 * blurred when the item carries a lock value, and the corner badge is shown only for selected
 * items.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import app.chat.holder.ImageOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Photo list for another user's profile. Items with a lock get an extra ImageOptions.applyBlur
 * step with 25, plus grey_d8 passed to placeholder and error.
 */
public class OtherImageAdapter extends MyBaseQuickAdapter<LormevioOtherUserModel.AvatarDto, BaseViewHolder> {

    public OtherImageAdapter(List<LormevioOtherUserModel.AvatarDto> data) {
        super(R.layout.item_other_photo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioOtherUserModel.AvatarDto item) {
        RoundAngleImageFourView roundAngleImageView = helper.getView(R.id.iv_item_my_banner_img_mine);
        RoundAngleImageFourView imageViewIcon = helper.getView(R.id.iv_item_my_banner_corner);

        // Any non-null lock value counts as locked, whatever it contains.
        if (item.getLock() != null) {

            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(item.getImageUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The builder returned by applyBlur is the one kept, so the blur step is part of the
            // request that is later loaded into the view.
            requestBuilder = ImageOptions.applyBlur(25, requestBuilder);
            requestBuilder.placeholder(R.color.grey_d8)
                    .error(R.color.grey_d8)
                    .into(roundAngleImageView);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            requestBuilder.into(roundAngleImageView);
        }
        // Visibility is set on every bind, in both branches, so a recycled row never keeps the
        // badge of the item it showed before. GONE also removes the badge's space from the layout.
        imageViewIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
