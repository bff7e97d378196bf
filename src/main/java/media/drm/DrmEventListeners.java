/*
 * Static methods named after DrmSessionEventListener callbacks, each taking the listener, a window
 * index and a media period id. Every body is empty, so a call returns at once without touching the
 * listener or the other arguments. onDrmSessionAcquired is overloaded, and the second form adds a
 * state int that is also not read. onDrmSessionManagerError receives an exception but neither
 * rethrows nor records it.
 */
package media.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventListeners {
    public static void onDrmSessionAcquired(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmKeysLoaded(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmKeysRestored(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    @Deprecated
    public static void onDrmKeysRemoved(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmSessionAcquired(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
    }

    public static void onDrmSessionManagerError(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {
    }

    public static void onDrmSessionReleased(DrmSessionEventListener drmSessionEventListener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }
}
