/*
 * Glide transcoder that turns a Bitmap resource into a BitmapDrawable resource tied to the given
 * Resources, so the drawable takes on their display density. The bitmap resource is passed through
 * as it is, and LazyBitmapDrawableResource builds the drawable only when asked.
 */
package app.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Context context) {
        this(context.getResources());
    }

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // Throws at once on null, since every transcode call needs these Resources.
        this.resources = com.bumptech.glide.util.Preconditions.checkNotNull(resources);
    }

    /**
     * @deprecated Use {@link #BitmapDrawableTranscoder(Resources)} instead; the bitmap pool
     *             is ignored.
     */
    @Deprecated
    public BitmapDrawableTranscoder(@NonNull Resources resources, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
            @NonNull com.bumptech.glide.load.Options config) {
        // Recycling the returned resource also recycles the wrapped bitmap resource.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
