/*
 * Transcoder that returns its input resource unchanged; TranscoderRegistry returns it when the
 * decoded class is already assignable to the requested class.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
	
	    /**
	     * One stateless instance serves every type. The unchecked cast in getInstance holds
	     * because transcode never looks at Z.
	     */
	    private static final IdentityTranscoder<?> sharedInstance = new IdentityTranscoder<>();

	    @SuppressWarnings("unchecked")
	    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
	        return (ResourceTranscoder<Z, Z>) sharedInstance;
	    }

	    @Nullable
	    @Override
	    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode,
	            @NonNull com.bumptech.glide.load.Options options) {
	        return toTranscode;
	    }
	}
