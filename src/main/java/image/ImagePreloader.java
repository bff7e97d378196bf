package image;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Loads images into Glide's cache ahead of showing them.
 */
public final class ImagePreloader {

    private ImagePreloader() {
    }

    public static void preload(Context context, List<String> urls) {
        if (context == null || urls == null) {
            return;
        }
        for (String url : urls) {
            Glide.with(context).load(url).preload();
        }
    }
}
