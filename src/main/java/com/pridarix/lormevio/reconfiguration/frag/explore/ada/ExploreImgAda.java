/*
 * Binds one image cell of a post's image grid. Each bind sizes the cell from the number of images
 * in the list and shows a looping loading animation. It then loads the image through ImageLoader
 * with a listener that clears the animation and shows either the image or a failure icon. Locked
 * images load blurred, and tapping them opens the lock's goto URL through UrlSchemeRouter.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsExploreImagesViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.util.List;

import app.download2.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import click.ViewClickListener;

public class ExploreImgAda  extends BaseQuickAdapter<HMTopicModel.ImagesBean, BaseViewHolder> {
    /**
     * Base height in pixels from the constructor; ExploreAda passes the screen width.
     */
    public int imageHeight=0;

    public ExploreImgAda(@Nullable List<HMTopicModel.ImagesBean> data, int imageHeight) {
        super(R.layout.hm_items_explore_images_view, data);
        this.imageHeight=imageHeight;
    }

    /**
     * Static accessor for mContext, used by the click listener in convert.
     */
    public static Context getContext(ExploreImgAda ada) {
        return ada.mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final HMTopicModel.ImagesBean item) {
        HmItemsExploreImagesViewBinding binding = HmItemsExploreImagesViewBinding.bind(helper.itemView);

        ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
        // Height shrinks as the image count grows. With a base of 1080, one image gets 1080, two
        // get 720, and three or more get 540 each.
        layoutParams.height = getData().size()==1? imageHeight : (getData().size()==2? (int) (imageHeight/1.5) : (imageHeight/2));
        binding.ivImage.setLayoutParams(layoutParams);

        binding.ivLoadFailed.setVisibility(View.GONE);
        // Old animation views are removed first so a recycled cell holds only one PAGImageView at
        // a time.
        binding.loadingContainer.removeAllViews();
        PAGImageView imageView = new PAGImageView(mContext);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.loadingContainer.addView(imageView);
        imageView.setComposition(PAGFile.Load(mContext.getAssets(), "pag/hm_topic_item_loading.pag"));
        imageView.setScaleMode(0);
        imageView.setRepeatCount(-1);
        imageView.play();
        binding.loadingContainer.setVisibility(View.VISIBLE);

        // Both callbacks hide the loading container and set the failure icon. Returning false
        // leaves Glide to place the result or error on the target as usual.
        RequestListener _imageLoadListener = new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
                binding.ivLoadFailed.setVisibility(View.VISIBLE);
                binding.loadingContainer.removeAllViews();
                binding.loadingContainer.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.ivLoadFailed.setVisibility(View.GONE);
                binding.loadingContainer.removeAllViews();
                binding.loadingContainer.setVisibility(View.GONE);
                return false;
            }
        };

        // A locked image is blurred with BlurTransformation (radius 25, sampling 3), and a tap
        // opens the lock's goto URL instead of showing the image.
        if (item.getLock()!=null){
            binding.ivImage.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    UrlSchemeRouter.openSkipUrl(ExploreImgAda.getContext(ExploreImgAda.this), item.getLock().getGotoUrl(), false);
                }
            });
            ImageLoader.loadUrl(binding.ivImage, item.getImageUrl(), new BlurTransformation(25, 3), _imageLoadListener);
        }else{
            // Unlocked images load without a transformation.
            ImageLoader.loadUrl(binding.ivImage, item.getImageUrl(), 0, 0, _imageLoadListener);
        }

    }
}
