package app.imageloader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper for a {@link ModelLoader} that converts a String into a Uri if it is not a valid Uri.
 *
 * @param <Data> The type of data that will be loaded by the wrapped ModelLoader
 * (String model class is agnostic to the type of data to load).
 */
public class StringLoader<Data> implements ModelLoader<String, Data> {
    /**
     * Wrapped loader that does the real work once the String has become a Uri.
     */
    private final ModelLoader<Uri, Data> uriLoader;

    public StringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * Returns null for a null or empty string. A leading '/' is taken as a file path without
     * parsing, and any string without a scheme also becomes a file Uri, so both "a/b.png" and
     * "/sdcard/b.png" end up with the file scheme.
     */
    @Nullable
    private static Uri parseUri(String model) {
        Uri uri;

        if (TextUtils.isEmpty(model)) {
            return null;
        } else if (model.charAt(0) == '/') {
            uri = fileToUri(model);
        } else {
            uri = Uri.parse(model);
            final String scheme = uri.getScheme();
            if (scheme == null) {
                uri = fileToUri(model);
            }
        }

        return uri;
    }

    private static Uri fileToUri(String model) {
        return Uri.fromFile(new File(model));
    }

    /**
     * Returns null when the string is empty or the wrapped loader rejects the Uri, so an
     * unsupported scheme yields no load data rather than an error.
     */
    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        Uri uri = parseUri(model);
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Accepts every string; the real check happens in buildLoadData.
     */
    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * Factory for producing {@link StringLoader}s from String to {@link InputStream}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory registry) {
            // Each factory asks the registry for a Uri loader of the same data type; teardown has
            // nothing to release.
            return new StringLoader<>(registry.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
    /**
     * Factory for producing {@link StringLoader}s from String to {@link ParcelFileDescriptor}s.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory registry) {
            return new StringLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for producing {@link StringLoader}s from String to {@link AssetFileDescriptor}s.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
            return new StringLoader<>(
                    registry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
