/*
 * Metadata helpers that have no effect: populateBuilder leaves the builder unchanged, while
 * getFormat and getEntryData return null for any entry, so callers must handle null.
 */
package media.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataUtil {

    public static void populateBuilder(Metadata.Entry from, MediaMetadata.Builder to) {
    }

    @Nullable
    public static Format getFormat(Metadata.Entry fragment) {
        return null;
    }

    @Nullable
    public static byte[] getEntryData(Metadata.Entry fragment) {
        return null;
    }
}
