/*
 * Gives nine of the DownloadListener callbacks empty bodies, so a subclass overrides only the ones
 * it needs. taskStart and taskEnd get no body here and stay with subclasses. The empty methods
 * ignore all of their arguments, including per-block connection and fetch data.
 */
package download.listener;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.DownloadListener;

/**
 * Default impl of {@link DownloadListener}
 */
public abstract class NoopDownloadListener implements DownloadListener {

    /**
     * Resuming and restarting are both ignored, so a subclass that needs to tell a resumed task
     * from a fresh one has to override these two methods.
     */
    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                        @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                        @NonNull Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
    }

    /**
     * Progress bytes are dropped here, so a subclass that tracks progress has to override this
     * method.
     */
    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> responseHeaderFields) {
    }
}
