/*
 * Exposes ExoPlayer's Ac3Extractor factory as one shared ExtractorsFactory, delegating each
 * createExtractors call to Ac3Extractor.FACTORY.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

public final class Ac3ExtractorsFactory implements ExtractorsFactory {

  public static final Ac3ExtractorsFactory INSTANCE = new Ac3ExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return Ac3Extractor.FACTORY.createExtractors();
  }

}
