/*
 * Sends every DownloadListener callback to a fixed array of listeners, calling each one in array
 * order with the same arguments. A Builder collects listeners, skipping nulls and duplicates, and
 * copies them into that array. The group's membership checks compare by identity.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.DownloadListener;

/**
 * An impl of {@link DownloadListener} can holding multiple {@link DownloadListener}.
 */
public class DownloadListenerGroup implements DownloadListener {

    /**
     * The field is public and final, but the array itself can still be changed in place. The
     * constructor keeps the array it is given rather than a copy, so changes the caller makes
     * later show up in later callbacks.
     */
    @NonNull
    public final DownloadListener[] listeners;

    public DownloadListenerGroup(@NonNull DownloadListener[] listeners) {
        this.listeners = listeners;
    }

    /**
     * Compares with ==, so a listener that is equal but a distinct object is not found.
     */
    public boolean containsListener(DownloadListener listener) {
        for (DownloadListener l : listeners) {
            if (l == listener) return true;
        }
        return false;
    }

    /**
     * Identity search that returns the first matching index or -1. For [a, b], indexOfListener(b)
     * is 1, and an absent listener gives -1.
     */
    public int indexOfListener(DownloadListener listener) {
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) return i;
        }
        return -1;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // If one listener throws, the exception leaves this loop and the later listeners miss that
        // callback. The same holds for every forwarding method below.
        for (DownloadListener listener : listeners) listener.taskStart(task);
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        for (DownloadListener listener : listeners) listener.downloadFromBreakpoint(task, info);
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                        @NonNull ResumeFailedCause cause) {
        for (DownloadListener listener : listeners) listener.downloadFromBeginning(task, info, cause);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        for (DownloadListener listener : listeners) listener.taskEnd(task, cause, realCause);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                        @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener listener : listeners)
            listener.connectEnd(task, blockIndex, responseCode, requestHeaderFields);
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> requestHeaderFields) {
        for (DownloadListener listener : listeners) listener.connectStart(task, blockIndex, requestHeaderFields);
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> responseHeaderFields) {
        for (DownloadListener listener : listeners)
            listener.connectTrialStart(task, responseHeaderFields);
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener listener : listeners) listener.fetchStart(task, blockIndex, contentLength);
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        for (DownloadListener listener : listeners)
            listener.fetchProgress(task, blockIndex, increaseBytes);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        for (DownloadListener listener : listeners) listener.fetchEnd(task, blockIndex, contentLength);
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> responseHeaderFields) {
        for (DownloadListener listener : listeners)
            listener.connectTrialEnd(task, blockIndex, responseHeaderFields);
    }

    /**
     * Collects listeners in insertion order. build can be called more than once, and each call
     * yields a group with its own array.
     */
    public static class Builder {
        private List<DownloadListener> listeners;

        public Builder() {
            listeners = new ArrayList<>();
        }

        public boolean removeListener(DownloadListener listener) {
            // Removes by equals and returns false when the listener was never added.
            return listeners.remove(listener);
        }

        public Builder addListener(@Nullable DownloadListener listener) {
            // Nulls, and listeners already present by equals, are skipped, so adding a, b, a keeps
            // [a, b].
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
            return this;
        }

        public DownloadListenerGroup build() {
            // toArray copies the list, so later add or remove calls on the builder leave groups
            // that were already built unchanged.
            return new DownloadListenerGroup(listeners.toArray(new DownloadListener[listeners.size()]));
        }
    }
}
