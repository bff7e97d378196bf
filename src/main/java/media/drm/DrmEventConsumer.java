/*
 * ExoPlayer Consumer whose accept casts each object to EventDispatcher and passes it, with the
 * fixed argument 3, to DefaultDrmSession.b. Any other object type throws ClassCastException.
 */
package media.drm;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class DrmEventConsumer implements Consumer {
    public int type;

    public DrmEventConsumer(int i) {
    }

    @Override
    public final void accept(Object obj) {
        DefaultDrmSession.b(3, (DrmSessionEventListener.EventDispatcher) obj);
    }
}
