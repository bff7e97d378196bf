/*
 * Translates okdownload's raw per-block events into the coarser Listener1Assist model. Task start
 * and end, breakpoint info, connection end and fetch progress are forwarded to the assist. Connect
 * start, trial connect, fetch start and fetch end are ignored. taskStart and taskEnd are final, so
 * subclasses react through the assist's callbacks instead. The recover-model settings go straight
 * to the assist.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.core.listener.assist.ListenerAssist;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.DownloadListener;

/**
 * Feeds raw task callbacks into a Listener1Assist, which reports back to this listener through
 * Listener1Assist.Listener1Callback.
 */
public abstract class AbstractDownloadListener implements DownloadListener, Listener1Assist.Listener1Callback, ListenerAssist {

    /**
     * Public and final. This is the single assist that receives this listener's events and holds
     * its recover-model setting.
     */
    public final Listener1Assist dispatcher;

    public AbstractDownloadListener() {
        this(new Listener1Assist());
    }

    /**
     * Registering this object as the callback is what routes the assist's results back into this
     * listener's Listener1Callback methods.
     */
    public AbstractDownloadListener(Listener1Assist dispatcher) {
        this.dispatcher = dispatcher;
        this.dispatcher.setCallback(this);
    }

    /**
     * Final, so subclasses cannot bypass the assist. They receive the start through the assist's
     * callback instead.
     */
    @Override
    public final void taskStart(@NonNull DownloadTask task) {
        dispatcher.taskStart(task);
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        dispatcher.downloadFromBreakpoint(task, info);
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                        @NonNull ResumeFailedCause failedCause) {
        dispatcher.downloadFromBeginning(task, info, failedCause);
    }

    @Override
    public final void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        dispatcher.taskEnd(task, cause, realCause);
    }

    @Override
    public boolean isAlwaysRecoverAssistModel() {
        return dispatcher.isAlwaysRecoverAssistModel();
    }

    @Override
    public void setAlwaysRecoverAssistModel(boolean isAlive) {
        dispatcher.setAlwaysRecoverAssistModel(isAlive);
    }

    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean isAlive) {
        dispatcher.setAlwaysRecoverAssistModelIfNotSet(isAlive);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                        @NonNull Map<String, List<String>> requestHeaderFields) {
        // Only the task is passed on. The block index, response code and headers are dropped.
        dispatcher.connectEnd(task);
    }

    /**
     * This and the other empty per-block overrides below do nothing, so the assist never sees
     * those events.
     */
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

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        // The block index is dropped, so the assist sees only the task and the byte increase,
        // whichever block the bytes came from.
        dispatcher.fetchProgress(task, increaseBytes);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> responseHeaderFields) {
    }
}
