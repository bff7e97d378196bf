/*
 * Item provider for view type 1, drawing a single image with the one-image layout. convert shows a
 * loading view, then loads the image with a listener that hides the loading view and shows the
 * failure icon only on error. A locked image is blurred and opens the lock's goto URL on tap; an
 * unlocked image gets no click handling. ExploreImgAda2 builds the ViewHolder this provider
 * receives.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore.ada;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsExploreImagesOneViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import app.download2.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

import click.ViewClickListener;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class ExploreOneImgAda  extends BaseItemProvider<HMTopicModel.ImagesBean, ExploreOneImgAda.ViewHolder> {

    @Override
    public int viewType() {
        // Must match the value ExploreImgAda2.getViewType returns for items routed here.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.hm_items_explore_images_one_view;
    }

    @Override
    public void convert(ExploreOneImgAda.ViewHolder baseViewHolder, HMTopicModel.ImagesBean item, int size) {
        HmItemsExploreImagesOneViewBinding binding = HmItemsExploreImagesOneViewBinding.bind(baseViewHolder.itemView);
        binding.ivLoadFailed.setVisibility(View.GONE);
        // The loading and failure views are reset on each bind because holders are recycled.
        binding.loadingView.setVisibility(View.VISIBLE);
        // Both callbacks return false so Glide still places the image or error drawable on
        // ivImage.
        RequestListener _imageLoadListener = new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
                binding.ivLoadFailed.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.ivLoadFailed.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.GONE);
                return false;
            }
        };

        if (item.getLock()!=null){
            binding.ivImage.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    UrlSchemeRouter.openSkipUrl(ExploreOneImgAda.this.mContext, item.getLock().getGotoUrl(), false);
                }
            });
            // Blur radius 25 at sampling 3 hides the locked image's content.
            ImageLoader.loadUrl(binding.ivImage, item.getImageUrl(), new BlurTransformation(25, 3), _imageLoadListener);
        }else{
            // setOnClickListener also makes a view clickable, so a holder reused from a locked
            // image would still open its URL. Clearing both the listener and clickability prevents
            // that.
            binding.ivImage.setOnClickListener(null);
            binding.ivImage.setClickable(false);
            ImageLoader.loadUrl(binding.ivImage, item.getImageUrl(), 0, 0, _imageLoadListener);
        }
    }


    /**
     * Concrete holder type named in the provider's generic signature; ExploreImgAda2 creates it
     * for view types other than 2.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
