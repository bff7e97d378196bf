package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import download.assist.BlockProgressAssist;
import download.assist.ModelHandler;
import download.assist.RecoverableAssist;
import download.breakpoint.TaskInfo;
import download.core.DownloadTaskListener;

/**
 * Feeds task callbacks into a BlockProgressAssist, which keeps a model per block and reports back
 * through BlockProgressAssist.Callback.
 */
public abstract class DelegatingDownloadListener implements DownloadTaskListener, BlockProgressAssist.Callback, RecoverableAssist {

    public final BlockProgressAssist delegate;

    public DelegatingDownloadListener() {
        // The default assist builds a plain BlockModel for each block index.
        this(new BlockProgressAssist(new ControllerFactory()));
    }

    public DelegatingDownloadListener(BlockProgressAssist controller) {
        this.delegate = controller;
        // Registers this listener as the callback so that the assist's results reach the subclass.
        delegate.setCallback(this);
    }

    /**
     * The extension is handed to the assist through setAssistExtend.
     */
    public void setDelegateListener(@NonNull BlockProgressAssist.Extension listener) {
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
    public final void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull TaskInfo info) {
        // Both resume paths end in infoReady. The flag records whether the task resumed from a
        // breakpoint.
        delegate.infoReady(task, info, true);
    }

    @Override
    public final void downloadFromBeginning(@NonNull DownloadTask task, @NonNull TaskInfo info,
                        @NonNull ResumeFailedCause cause) {
        // The resume-failure cause is dropped here.
        delegate.infoReady(task, info, false);
    }

    /**
     * Final, like the resume and progress callbacks, so these events always pass through the
     * assist.
     */
    @Override
    public final void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                        @Nullable Exception realCause) {
        delegate.taskEnd(task, cause, realCause);
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        // Content length is dropped. Only the task and block index reach the assist.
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

    /**
     * Default model creator: one BlockModel per block index.
     */
    public static class ControllerFactory implements ModelHandler.ModelCreator<BlockProgressAssist.BlockModel> {

        @Override
        public BlockProgressAssist.BlockModel create(int blockIndex) {
            return new BlockProgressAssist.BlockModel(blockIndex);
        }
    }
}
