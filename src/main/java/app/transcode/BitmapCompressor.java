/*
 * Glide transcoder that compresses a decoded Bitmap into an encoded byte array, using a fixed
 * format and quality.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapCompressor() {
        // Defaults to JPEG at quality 100, the top of the 0 to 100 scale that Bitmap.compress
        // accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
            @NonNull com.bumptech.glide.load.Options config) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The input is recycled right after compression, so its Bitmap must not be used
        // afterwards; only the compressed bytes remain.
        toTranscode.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }

}
