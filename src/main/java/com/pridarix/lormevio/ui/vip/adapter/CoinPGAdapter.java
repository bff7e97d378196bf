/*
 * Shows coin package images in a list, loading the checked image for the selected row and the
 * normal image for the others. Each row is sized from the loaded image's intrinsic size. convert
 * cancels any earlier Glide load stored in the image view's tag, starts a new load into a
 * CustomTarget and stores that target in the tag, so a recycled row does not receive an old image.
 * setSelectedPosition stores the index and redraws all rows.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioCoinPGModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.util.DisplayUtils;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 说明: 金币道具PG图
 */
public class CoinPGAdapter extends MyBaseQuickAdapter<LormevioCoinPGModel, BaseViewHolder> {
    private int selectedPosition;
    private final float selectedScale = 1.2f;

    /**
     * Height bounds in pixels, taken from 90 dp and 108 dp through the application context when
     * the adapter is created. Image heights are clamped into this range below.
     */
    private int smallSizePx = DisplayUtils.dpToPx(com.blankj.utilcode.util.Utils.getApp(), 90);
    private int largeSizePx = DisplayUtils.dpToPx(com.blankj.utilcode.util.Utils.getApp(), 108);

    public CoinPGAdapter(@Nullable List<LormevioCoinPGModel> data) {
        super(R.layout.item_coin_pg_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioCoinPGModel item) {
        final ConstraintLayout container = helper.getView(R.id.ctl_item_coin_pg_root);
        final ImageView imageView = helper.getView(R.id.iv_item_coin_pg_img);
        int position = helper.getAdapterPosition();
        String url;
        if (position == selectedPosition) {
            url = item.getCheckUrl();
        } else {
            url = item.getNormalUrl();
        }
        // 1.2 for the selected row and 1 otherwise. It scales the image only, never the container.
        final float targetScale = position == selectedPosition ? selectedScale : 1;
        // The tag holds the target of the previous load into this reused view. Clearing it cancels
        // that request so its result cannot overwrite this row.
        Object previousTarget = imageView.getTag(R.id.iv_item_coin_pg_img);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Drawable> target = Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                // getIntrinsicHeight and getIntrinsicWidth return -1 when the drawable has no
                // intrinsic size. Math.abs turns that into 1, which then falls into the
                // smallest-size branch.
                final int intrinsicHeight = Math.abs(drawable.getIntrinsicHeight());
                final float intrinsicWidth = Math.abs(drawable.getIntrinsicWidth());
                final float width = intrinsicWidth * targetScale;
                final float height = intrinsicHeight;

                final float radio = width / height;
                // The container ratio always uses selectedScale, so selected and unselected rows
                // get the same container size and only the image inside changes.
                final float containerRatio = intrinsicWidth * selectedScale / height;
                ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
                ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();

                // 高度大于 largeSizePx 时按 largeSizePx 计算，不大于 smallSizePx 时按 smallSizePx 计算，其余按图片高度计算
                if (intrinsicHeight > largeSizePx) {
                    containerLayoutParams.height = (int) (largeSizePx * selectedScale);
                    containerLayoutParams.width = (int) (largeSizePx * containerRatio);
                    imageLayoutParams.height = (int) (largeSizePx * targetScale);
                    imageLayoutParams.width = (int) (largeSizePx * radio);
                } else if (intrinsicHeight > smallSizePx) {
                    containerLayoutParams.height = (int) (height * selectedScale);
                    containerLayoutParams.width = (int) (height * containerRatio);
                    imageLayoutParams.height = (int) (height * targetScale);
                    imageLayoutParams.width = (int) (height * radio);
                } else {
                    containerLayoutParams.height = (int) (smallSizePx * selectedScale);
                    containerLayoutParams.width = (int) (smallSizePx * containerRatio);
                    imageLayoutParams.height = (int) (smallSizePx * targetScale);
                    imageLayoutParams.width = (int) (smallSizePx * radio);
                }
                container.setLayoutParams(containerLayoutParams);
                imageView.setLayoutParams(imageLayoutParams);
                imageView.setImageDrawable(drawable);
            }

            // A cleared or failed load empties the image view instead of leaving the previous
            // row's picture.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                imageView.setImageDrawable(null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                imageView.setImageDrawable(null);
            }
        });
        imageView.setTag(R.id.iv_item_coin_pg_img, target);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
