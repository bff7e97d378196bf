package app.imageloader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper for opening a {@link InputStream} or {@link android.os.ParcelFileDescriptor}
 * (depending on the provided {@link UriDataFetcherFactory}) from an
 * {@link Uri}.
 *
 * @param <Data> The type of data that this loader provides (InputStream,
 * ParcelFileDescriptor, etc).
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Only the local schemes file, content and android.resource are accepted. Anything else is
     * rejected by handles, including a Uri with no scheme, because getScheme() is then null and
     * the set does not contain null.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
                    ContentResolver.SCHEME_ANDROID_RESOURCE)));
    private final UriDataFetcherFactory<Data> opener;

    /**
     * Constructor for a UriLoader that uses the provided {@link UriDataFetcherFactory} to obtain
     * Data for {@link Uri Uris}.
     *
     * @param factory The factory to use to buildFetcher Data fetchers for Uris.
     */
    public UriLoader(UriDataFetcherFactory<Data> factory) {
        this.opener = factory;
    }

    /**
     * Does not re-check the scheme, so callers are expected to call handles first, as StringLoader
     * does. The key is built from the Uri alone; width, height and options do not change it.
     */
    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(uri), opener.buildFetcher(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory interface for building {@link DataFetcher}s for a
     * given {@link Uri}.
     *
     * @param <Data> The type of data that will be fetched for the given Uri (InputStream,
     * FileDescriptor, etc).
     */
    public interface UriDataFetcherFactory<Data> {
        /**
         * Called once per load to create a new fetcher. The fetcher, not this factory, opens the
         * data through the ContentResolver.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    /**
     * Factory for loading {@link InputStream InputStreams}s from {@link Uri Uri}s.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriDataFetcherFactory<InputStream> {
        /**
         * Each factory is both the registry factory and the fetcher source of the loader it
         * builds, so build returns a loader wrapping this same object and resolver.
         */
        private final ContentResolver resolver;

        public UriStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        /**
         * This factory only holds a reference to the resolver, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link android.os.ParcelFileDescriptor}s from {@link Uri Uri}s.
     */
    public static class UriParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriDataFetcherFactory<ParcelFileDescriptor> {
        /**
         * Same shape as UriStreamFactory; only the fetched type differs.
         */
        private final ContentResolver resolver;

        public UriParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static final class UriAssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriDataFetcherFactory<AssetFileDescriptor> {
        /**
         * Same shape as UriStreamFactory, producing AssetFileDescriptor fetchers.
         */
        private final ContentResolver resolver;

        public UriAssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
