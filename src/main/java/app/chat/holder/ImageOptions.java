package app.chat.holder;

import transform.BlurFilter;

public final class ImageOptions {

    /**
     * Applies a BlurFilter with the given scale to the request and returns the result.
     */
    public static com.bumptech.glide.request.a_2 blur(int scale, com.bumptech.glide.j_2 glide) {
        return glide.L0(new BlurFilter(scale));
    }
}
