/*
 * Turns raw DownloadListener events into Listener4Assist calls. Both start paths become infoReady
 * and differ only in the fromBreakpoint flag. Fetch progress, fetch end and task end are forwarded
 * with their block index where the assist takes it. An optional AssistExtend can be installed on
 * the assist through setDelegateListener. taskStart, connectStart and connectEnd are not
 * implemented here and stay with subclasses.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.liulishuo.okdownload.core.listener.assist.ListenerModelHandler;
import com.liulishuo.okdownload.core.listener.assist.ListenerAssist;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.DownloadListener;

/**
 * Feeds task callbacks into a Listener4Assist, which keeps a model per block and reports back
 * through Listener4Assist.Listener4Callback.
 */
public abstract class DelegatingDownloadListener implements DownloadListener, Listener4Assist.Listener4Callback, ListenerAssist {

    /**
     * Public and final. It owns the recover-model setting that the three ListenerAssist methods
     * read and write.
     */
    public final Listener4Assist delegate;

    public DelegatingDownloadListener() {
        // ControllerFactory makes the assist build a plain Listener4Model for each block.
        this(new Listener4Assist(new ControllerFactory()));
    }

    public DelegatingDownloadListener(Listener4Assist controller) {
        this.delegate = controller;
        // Points the assist's results back at this object's Listener4Callback methods.
        delegate.setCallback(this);
    }

    /**
     * Installs an extend on the shared assist. CallbackDownloadListener uses this to install its
     * speed extend.
     */
    public void setDelegateListener(@NonNull Listener4Assist.AssistExtend listener) {
        delegate.setAssistExtend(listener);
    }

    @Override
    public void setAlwaysRecoverAssistModelIfNotSet(boolean isAlive) {
        delegate.setAlwaysRecoverAssistModelIfNotSet(isAlive);
    }

    @Override
    public void setAlwaysRecoverAssistModel(boolean isAlive) {
        delegate.setAlwaysRecoverAssistModel(isAlive);
    }

    @Override
    public boolean isAlwaysRecoverAssistModel() {
        return delegate.isAlwaysRecoverAssistModel();
    }

    @Override
    public final void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        delegate.infoReady(task, info, true);
    }

    @Override
    public final void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                        @NonNull ResumeFailedCause cause) {
        // The ResumeFailedCause is dropped, so the assist learns only that the task started from
        // the beginning.
        delegate.infoReady(task, info, false);
    }

    @Override
    public final void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        delegate.taskEnd(task, cause, realCause);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        // Unlike fetchProgress, this method is not final, and contentLength is not passed on.
        delegate.fetchEnd(task, blockIndex);
    }

    @Override
    public final void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        delegate.fetchProgress(task, blockIndex, increaseBytes);
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex,
                  @NonNull Map<String, List<String>> responseHeaderFields) {
    }

    public static class ControllerFactory implements ListenerModelHandler.ModelCreator<Listener4Assist.Listener4Model> {

        @Override
        public Listener4Assist.Listener4Model create(int blockIndex) {
            return new Listener4Assist.Listener4Model(blockIndex);
        }
    }
}
