/*
 * ExoPlayer extractor factory that yields only Matroska extractors, delegating to
 * MatroskaExtractor.FACTORY so each call gets new instances.
 */
package app.media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

/**
 * 创建Matroska Extractor工厂类
 */
public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final MatroskaExtractorsFactory INSTANCE = new MatroskaExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }
}
