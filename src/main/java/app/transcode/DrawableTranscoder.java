/*
 * Glide transcoder that turns a Drawable into bytes by checking its runtime type. A BitmapDrawable
 * goes to the bitmap transcoder, a GifDrawable goes to the GIF transcoder, and any other drawable
 * gives null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    /**
     * Used only to wrap a BitmapDrawable's bitmap as a Resource, so recycling that wrapper returns
     * the bitmap to this pool.
     */
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableTranscoder(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
            @NonNull com.bumptech.glide.load.Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // A new BitmapResource is built around the drawable's bitmap. If the bitmap transcoder
            // recycles its input, as BitmapCompressor does, that bitmap goes into the pool.
            return bitmapTranscoder.transcode(
                    com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        }
        // Any other drawable, for example a ColorDrawable, cannot be converted here and gives
        // null.
        return null;
    }

    // Only reached once the drawable is known to be a GifDrawable.
    @SuppressWarnings("unchecked")
    @NonNull
    private static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> toTranscode) {
        // The cast goes through Resource<?> because Java rejects a direct cast from
        // Resource<Drawable> to Resource<GifDrawable>.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
