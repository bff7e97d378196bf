/*
 * Loads images into ImageViews with Glide through one shared instance. Each method builds its own
 * RequestOptions (placeholder, error and fallback drawables, disk caching, encode quality and an
 * optional crop or corner transform) and then starts the request. All but loadUriNoCache build the
 * request on the application context.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.soulmayon.share_widget.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class GlideImageLoader {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile GlideImageLoader INSTANCE;

    private GlideImageLoader() {
    }

    /**
     * The lock is taken only while INSTANCE is still null. The second check inside stops two
     * threads that both saw null from each creating an instance.
     */
    public static GlideImageLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (GlideImageLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlideImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The wide default drawable shows while loading, on error, and when url is null as the
     * fallback. DiskCacheStrategy.ALL caches both the source and the transformed result.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_wide)
                .error(R.drawable.ic_default_wide)
                .fallback(R.drawable.ic_default_wide)
                .encodeQuality(90);
        // The application context ties the request to the app's lifecycle rather than to a
        // screen's, so leaving that screen does not cancel it.
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same caching as loadImage, but circle-cropped and with the launcher icon as placeholder,
     * error and fallback.
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .fallback(R.drawable.ic_launcher)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Sets no placeholder, error or fallback drawable. It only enables full caching and quality
     * 100 for re-encoded results.
     */
    public void loadImageSimple(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(100);
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so the corners here are 20 px whatever the
        // screen density.
        RoundedCorners transformation = new RoundedCorners(20);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_wide)
                .error(R.drawable.ic_default_wide)
                .fallback(R.drawable.ic_default_wide)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(transformation);
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadRoundedImageSized(Context context, String url, ImageView imageView, int dp, int resId) {
        // dp is passed to RoundedCorners as given. A resId of 0 or less makes getDrawableBounded
        // return null for the error drawable.
        RoundedCorners transformation = new RoundedCorners(dp);//可以自己设置，
        RequestOptions options = new RequestOptions();
        options= options
                .placeholder(R.drawable.ic_default_wide)
                .error(R.drawable.ic_default_wide)
                .fallback(R.drawable.ic_default_wide)
                .encodeQuality(90);
        // The later placeholder and error calls replace the wide defaults set just above. Only the
        // fallback keeps ic_default_wide, and the error drawable comes pre-bounded from resId.
        options = options.transform(transformation)
                .placeholder(resId)
                .error(ViewResourceUtils.getDrawableBounded(context, resId))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Builds the same request as loadRoundedImage: a 20 px radius, the wide default drawables and
     * full disk caching.
     */
    public void loadRoundedImageDefault(Context context, String url, ImageView imageView) {
        RoundedCorners transformation = new RoundedCorners(20);//可以自己设置，
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_wide)
                .error(R.drawable.ic_default_wide)
                .fallback(R.drawable.ic_default_wide)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(transformation);
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike the other loaders, the request follows the given context's lifecycle. The
     * current-time signature gives each call a new cache key, so an entry cached by an earlier
     * call is never reused despite DiskCacheStrategy.ALL.
     */
    public void loadUriNoCache(Context context, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_wide)
                .error(R.drawable.ic_default_wide)
                .fallback(R.drawable.ic_default_wide)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90)
                .signature(new ObjectKey(System.currentTimeMillis()));
        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
