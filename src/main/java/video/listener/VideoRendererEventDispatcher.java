package video.listener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** Empty default implementations of {@link VideoRendererEventListener} callbacks. */
public final class VideoRendererEventDispatcher {

  public static void dispatchVideoEnabled(VideoRendererEventListener log, DecoderCounters decoderCounters) {
  }

  @Deprecated
  public static void dispatchLegacyInputFormatChanged(VideoRendererEventListener log,
      Format format) {
  }

  public static void dispatchVideoInputFormatChanged(VideoRendererEventListener log,
      Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  public static void dispatchRenderedFirstFrame(VideoRendererEventListener log, Object output, long renderTimeMs) {
  }

  public static void dispatchVideoDisabled(VideoRendererEventListener log, DecoderCounters decoderCounters) {
  }

  public static void dispatchVideoDecoderReleased(VideoRendererEventListener log, String decoderName) {
  }

  public static void dispatchVideoDecoderInitialized(VideoRendererEventListener log,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {
  }

  public static void dispatchVideoSizeChanged(VideoRendererEventListener log, VideoSize videoSize) {
  }

  public static void dispatchDroppedFrames(VideoRendererEventListener log, int droppedFrameCount, long elapsedMs) {
  }

  public static void dispatchVideoFrameProcessingOffset(VideoRendererEventListener log,
      long totalProcessingOffset,
      int frameCount) {
  }

  public static void dispatchVideoCodecError(VideoRendererEventListener log, Exception videoCodecError) {
  }

}
