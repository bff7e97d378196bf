/*
 * Static hooks for transformer start and error events; both bodies are empty, so calling them
 * changes nothing.
 */
package app.media.transform;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.transformer.Transformer;

public final class TransformerEvents {

    public static void notifyStarted(Transformer.Listener listener, MediaItem mediaItem) {}
    public static void notifyError(Transformer.Listener listener, MediaItem mediaItem, Exception e) {}
}
