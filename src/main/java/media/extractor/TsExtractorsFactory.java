/*
 * Exposes ExoPlayer's TsExtractor factory as one shared ExtractorsFactory, delegating each
 * createExtractors call to TsExtractor.FACTORY.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class TsExtractorsFactory implements ExtractorsFactory {
  
  public static final TsExtractorsFactory INSTANCE = new TsExtractorsFactory();
  
  @Override
  public Extractor[] createExtractors() {
    return TsExtractor.FACTORY.createExtractors();
  }
  
}
