/*
 * ExoPlayer extractor factory limited to AMR: createExtractors delegates to AmrExtractor.FACTORY,
 * and the shared instance can be passed wherever an ExtractorsFactory is expected.
 */
package app.player;

import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements com.google.android.exoplayer2.extractor.ExtractorsFactory {
	
	    public static final AmrExtractorsFactory instance = new AmrExtractorsFactory();

	    // ExtractorsFactory implementation.

	    @Override
	    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
	        return AmrExtractor.FACTORY.createExtractors();
	    }
	}
