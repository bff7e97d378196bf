/*
 * Exposes ExoPlayer's AdtsExtractor factory as one shared ExtractorsFactory, delegating each
 * createExtractors call to AdtsExtractor.FACTORY.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

public final class AdtsExtractorsFactory implements ExtractorsFactory {
  
  public static final AdtsExtractorsFactory INSTANCE = new AdtsExtractorsFactory();
  
  @Override
  public Extractor[] createExtractors() {
    return AdtsExtractor.FACTORY.createExtractors();
  }
  
}
