package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps pairs of decoded and target classes to transcoders. All methods are synchronized, so
 * registration and lookup may run on different threads.
 */
public class TranscoderRegistry {

    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    /**
     * Returns one of:
     * <ul>
     * <li>A {@link IdentityTranscoder} if the decoded class can be assigned to the transcoded class
     * <li>The first applicable registered transcoder
     * <li>Throws otherwise
     * </ul>
     */
    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> decodedClass,
            @NonNull Class<R> transcodedClass) {
        // Assignable types need no conversion, so identity takes priority over any registered
        // transcoder.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            @SuppressWarnings("unchecked")
            ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
            return result;
        }
        // Registration order decides ties. The first matching entry wins, even if a later one is
        // more specific.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decodedClass, transcodedClass)) {
                @SuppressWarnings("unchecked")
                ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) entry.transcoder;
                return result;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + decodedClass
                + " to " + transcodedClass);
    }

    /**
     * Returns the distinct target classes of the registered transcoders that can transcode the
     * given decoded class to the given resource class.
     *
     * <p>If the given decodedClass cannot be transcoded, the returned list will be empty.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> decodedClass,
            @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        // When no conversion is needed, only the requested class is returned and registered
        // entries are not consulted.
        if (resourceClass.isAssignableFrom(decodedClass)) {
            result.add(resourceClass);
            return result;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            // The contains check keeps the list distinct when several transcoders target the same
            // class.
            if (entry.matches(decodedClass, resourceClass) && !result.contains(entry.toClass)) {
                result.add((Class<R>) entry.toClass);
            }
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    public synchronized <Z, R> void register(
            @NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        // Duplicates are accepted. For the same pair, an earlier entry shadows later ones in
        // getTranscoder.
        transcoders.add(new TranscoderEntry(decodedClass, transcodedClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {

        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            // An entry matches if it accepts a supertype of the decoded class and produces a
            // subtype of the requested one. For example, a Drawable-to-byte[] entry matches a
            // BitmapDrawable-to-Object request.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
