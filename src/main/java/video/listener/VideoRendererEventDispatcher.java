/*
 * Static dispatch hooks, one per VideoRendererEventListener event. Each body is empty, so every
 * call returns at once and the passed listener is never invoked.
 */
package video.listener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** Empty default implementations of {@link VideoRendererEventListener} callbacks. */
public final class VideoRendererEventDispatcher {

  public static void dispatchVideoEnabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
  }

  /**
   * Deprecated format hook without a DecoderReuseEvaluation; like dispatchVideoInputFormatChanged,
   * it does nothing.
   */
  @Deprecated
  public static void dispatchLegacyInputFormatChanged(VideoRendererEventListener listener,
      Format format) {
  }

  public static void dispatchVideoInputFormatChanged(VideoRendererEventListener listener,
      Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  /**
   * The output object and render time are ignored, as every hook here ignores its arguments.
   */
  public static void dispatchRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {
  }

  public static void dispatchVideoDisabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
  }

  public static void dispatchVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {
  }

  /**
   * Decoder name and timing values are accepted and discarded; nothing is recorded.
   */
  public static void dispatchVideoDecoderInitialized(VideoRendererEventListener listener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
  }

  public static void dispatchVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {
  }

  /**
   * The dropped-frame count and elapsed time are discarded, so no frame counting happens here.
   */
  public static void dispatchDroppedFrames(VideoRendererEventListener listener, int droppedFrameCount, long elapsedMs) {
  }

  public static void dispatchVideoFrameProcessingOffset(VideoRendererEventListener listener,
      long totalProcessingOffset,
      int frameCount) {
  }

  /**
   * The codec error is neither rethrown nor logged; the call simply returns.
   */
  public static void dispatchVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {
  }

}
