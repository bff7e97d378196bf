package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import download.assist.BlockProgressAssist;
import download.assist.ModelHandler;
import download.assist.SpeedAssistExtension;
import download.breakpoint.BlockSegment;
import download.breakpoint.TaskInfo;

/**
 * Reports through SpeedAssistExtension.Callback. The assist callbacks below are final and empty,
 * so subclasses cannot handle events there.
 */
public abstract class CallbackDownloadListener extends DelegatingDownloadListener implements SpeedAssistExtension.Callback {

    public CallbackDownloadListener() {
      this(new SpeedAssistExtension());
    }

    /**
     * Private, so the extension is always created here and wired in both as the callback owner and
     * as the assist extension.
     */
    private CallbackDownloadListener(SpeedAssistExtension callbackController) {
        // Uses a SpeedModel factory in place of the default BlockModel one.
        super(new BlockProgressAssist(new CallbackControllerFactory()));
        callbackController.setCallback(this);
        setDelegateListener(callbackController);
    }

    /**
     * Final and empty. End handling is left to the extension callbacks.
     */
    @Override
    public final void taskEnd(DownloadTask task, EndCause cause,
                         @Nullable Exception realCause, @NonNull BlockProgressAssist.BlockModel model) {
    }

    @Override
    public final void infoReady(DownloadTask task, @NonNull TaskInfo info,
                         boolean fromBreakpoint, @NonNull BlockProgressAssist.BlockModel model) {
    }

    @Override
    public final void progressBlock(DownloadTask task, int currentOffset, long taskSpeed) {
    }

    @Override
    public final void progress(DownloadTask task, long fetchedBytes) {
    }

    @Override
    public final void blockEnd(DownloadTask task, int taskOrderId, BlockSegment breakpointInfo) {
    }

    public static class CallbackControllerFactory implements ModelHandler.ModelCreator<SpeedAssistExtension.SpeedModel> {

        /**
         * Private, so only code inside CallbackDownloadListener can create it.
         */
        private CallbackControllerFactory() {
        }

        @Override
        public SpeedAssistExtension.SpeedModel create(int blockIndex) {
            return new SpeedAssistExtension.SpeedModel(blockIndex);
        }
    }
}
