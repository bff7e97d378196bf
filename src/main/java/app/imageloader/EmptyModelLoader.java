package app.imageloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.signature.ObjectKey;

/**
 * A {@link ModelLoader} that wraps Models that are their own data, holding the Model and returning
 * it directly from {@link DataFetcher#loadData}.
 *
 * @param <Model> The type of model that will be wrapped.
 */
public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * One shared instance serves every model type. It holds no state, so the unchecked casts in
     * getInstance only change the static type.
     */
    private static final EmptyModelLoader<?> instance = new EmptyModelLoader<>();

    /**
     * Factory that returns a {@link ModelLoader} that returns its first argument.
     *
     * @param <Model> The type of model that will be returned directly.
     */
    public static class EmptyModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {

        private static final EmptyModelLoaderFactory<?> instance = new EmptyModelLoaderFactory<>();

        @Deprecated
        public EmptyModelLoaderFactory() { }

        @SuppressWarnings("unchecked")
        public static <T> EmptyModelLoaderFactory<T> getInstance() {
            return (EmptyModelLoaderFactory<T>) instance;
        }

        /**
         * Always hands back the shared loader rather than a new one.
         */
        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            return EmptyModelLoader.getInstance();
        }

        @Override
        public void teardown() {
          // Do nothing.
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> EmptyModelLoader<T> getInstance() {
        return (EmptyModelLoader<T>) instance;
    }

    @Deprecated
    public EmptyModelLoader() { }

    /**
     * Every model is accepted, since the model itself is the data.
     */
    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                         @NonNull Options options) {
        // No fetching happens here: the fetcher simply returns the model it was given.
        return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
    }

    /**
     * DataFetcher that holds a reference to a model and returns it directly from
     * {@link DataFetcher#loadData}.
     *
     * @param <Model> The type of model that will be returned from
     * {@link DataFetcher#loadData}.
     */
    public static class ModelDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        /**
         * Delivers the model synchronously on the calling thread, before loadData returns, so
         * there is nothing to clean up or cancel.
         */
        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataFetcher.DataCallback<? super Model> callback) {
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        /**
         * Uses the runtime class, which can be a subclass of Model. A null model would throw here.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
