/*
 * Exposes ExoPlayer's Ac4Extractor factory as one shared ExtractorsFactory, delegating each
 * createExtractors call to Ac4Extractor.FACTORY.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

public final class Ac4ExtractorsFactory implements ExtractorsFactory {
  
  public static final Ac4ExtractorsFactory INSTANCE = new Ac4ExtractorsFactory();
  
  @Override
  public Extractor[] createExtractors() {
    return Ac4Extractor.FACTORY.createExtractors();
  }
  
}
