/*
 * Exposes ExoPlayer's PsExtractor factory as one shared ExtractorsFactory, delegating each
 * createExtractors call to PsExtractor.FACTORY.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

public final class PsExtractorsFactory implements ExtractorsFactory {
  
  public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();
  
  @Override
  public Extractor[] createExtractors() {
    return PsExtractor.FACTORY.createExtractors();
  }
  
}
