/*
 * Builds Glide RequestOptions for image loads. Both variants cache every stage on disk and keep
 * the memory cache on. Both show one solid colour while loading, on error and for a null model.
 */
package util.threads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {
    /**
     * hasRound only swaps the order of centerCrop and centerInside and adds transform(new BlurTransformation(25, 3)). All other settings,
     * including the three #E2E2E2 drawables, are identical.
     */
    public static RequestOptions createOptions(boolean hasRound){
        // A new ColorDrawable is created for each slot on each call, so no drawable instance is
        // shared between requests.
        if (!hasRound) {
            return new RequestOptions().centerCrop()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .fallback(new ColorDrawable(Color.parseColor("#E2E2E2"))).placeholder(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).error(
                            new ColorDrawable(Color.parseColor("#E2E2E2")));

        }else {
            // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3.
            return new RequestOptions().centerInside()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .fallback(new ColorDrawable(Color.parseColor("#E2E2E2"))).placeholder(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).error(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).transform(new BlurTransformation(25, 3));
        }

    }
}
