/*
 * Glide transcoder that returns the GIF's encoded bytes as the GifDrawable holds them, without
 * re-encoding any frames.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode,
            @NonNull com.bumptech.glide.load.Options options) {
        GifDrawable gifData = toTranscode.get();
        // The buffer holds the original GIF data, so the output matches the source. Unlike
        // BitmapCompressor, this class does not recycle the input resource.
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(byteBuffer));
    }
}
