package app.chat.holder;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class ImageOptions {

    /**
     * Applies a BlurTransformation with the given scale to the request and returns the result.
     */
    public static <T> RequestBuilder<T> blur(int scale, RequestBuilder<T> glide) {
        return glide.transform(new BlurTransformation(scale));
    }

    public static <T> RequestBuilder<T> applyBlur(int scale, RequestBuilder<T> glide) {
        return blur(scale, glide);
    }

    public static <T> RequestBuilder<T> apply(int scale, RequestBuilder<T> glide) {
        return blur(scale, glide);
    }

    /** Rounds the corners of the loaded image by the given radius in px. */
    public static <T> RequestBuilder<T> roundCorners(int radius, RequestBuilder<T> glide) {
        return glide.transform(new RoundedCorners(radius));
    }

    public static <T> RequestBuilder<T> applyRadius(int radius, RequestBuilder<T> glide) {
        return roundCorners(radius, glide);
    }

    public static <T> RequestBuilder<T> withRoundedCorners(int radius, RequestBuilder<T> glide) {
        return roundCorners(radius, glide);
    }
}
