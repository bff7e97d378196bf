package app.imageloader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A loader for converting a {@link Uri} that represents an HTTP or HTTPS URL (using the http:
 * or https: scheme) into data, by delegating to a {@link GlideUrl} loader.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * The default factory for {@link HttpUriLoader}s.
     */
    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            // Only InputStream data is offered. The resulting loader is whatever
            // GlideUrl-to-InputStream loader the registry builds.
            ModelLoader<GlideUrl, InputStream> result = registry.build(GlideUrl.class, InputStream.class);
            return new HttpUriLoader<>(result);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Exact, case-sensitive match, so only the lower-case "http" and "https" schemes are handled.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("http", "https")));
    private final ModelLoader<GlideUrl, Data> glideUrlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> concreteLoader) {
        this.glideUrlLoader = concreteLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The Uri is passed on as its full string, and the GlideUrl loader decides how to fetch
        // it.
        return glideUrlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }
}
