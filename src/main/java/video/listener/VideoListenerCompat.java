/*
 * Static dispatch hooks for VideoListener events. Every body is empty, so each call returns
 * without touching the listener or its arguments.
 */
package video.listener;

import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoSize;

/** Empty default implementations of {@link VideoListener} callbacks. */
public final class VideoListenerCompat {

  public static void dispatchVideoSizeChanged(VideoListener videoListener,
      VideoSize videoSize) {
  }

  /**
   * Older size hook with rotation and pixel ratio, kept as deprecated; it also does nothing.
   */
  @Deprecated
  public static void dispatchLegacyVideoSizeChanged(VideoListener videoListener, int width, int height,
      int unappliedRotationDegrees, float pixelWidthHeightRatio) {
  }

  public static void dispatchSurfaceSizeChanged(VideoListener videoListener, int width, int height) {
  }

  public static void dispatchRenderedFirstFrame(VideoListener videoListener) {
  }

}
