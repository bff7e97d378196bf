/*
 * Builds a DelegatingDownloadListener whose Listener4Assist creates speed-tracking models and
 * carries a Listener4SpeedAssistExtend that reports to this same object. Subclasses handle events
 * through Listener4SpeedCallback, plus taskStart, connectStart and connectEnd, which the parent
 * leaves unimplemented.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.liulishuo.okdownload.core.listener.assist.ListenerModelHandler;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

/**
 * Reports through Listener4SpeedAssistExtend.Listener4SpeedCallback. The assist callbacks below are final and empty,
 * so subclasses cannot handle events there.
 */
public abstract class CallbackDownloadListener extends DelegatingDownloadListener implements Listener4SpeedAssistExtend.Listener4SpeedCallback {

    public CallbackDownloadListener() {
      this(new Listener4SpeedAssistExtend());
    }

    private CallbackDownloadListener(Listener4SpeedAssistExtend callbackController) {
        // The factory makes the assist create a Listener4SpeedModel for each block instead of a
        // plain Listener4Model.
        super(new Listener4Assist(new CallbackControllerFactory()));
        // The extend reports to this object, and setDelegateListener installs it on the assist
        // built by super. As a result, both the assist and its extend point back here.
        callbackController.setCallback(this);
        setDelegateListener(callbackController);
    }

    @Override
    public final void taskEnd(DownloadTask task, EndCause cause,
                         @Nullable Exception realCause, @NonNull Listener4Assist.Listener4Model model) {
    }

    @Override
    public final void infoReady(DownloadTask task, @NonNull BreakpointInfo info,
                         boolean fromBreakpoint, @NonNull Listener4Assist.Listener4Model model) {
    }

    @Override
    public final void progressBlock(DownloadTask task, int currentOffset, long taskSpeed) {
    }

    @Override
    public final void progress(DownloadTask task, long fetchedBytes) {
    }

    @Override
    public final void blockEnd(DownloadTask task, int taskOrderId, BlockInfo breakpointInfo) {
    }

    /**
     * Its constructor is private, so only the enclosing listener creates it. create(blockIndex)
     * returns a new speed model for that block.
     */
    public static class CallbackControllerFactory implements ListenerModelHandler.ModelCreator<Listener4SpeedAssistExtend.Listener4SpeedModel> {

        private CallbackControllerFactory() {
        }

        @Override
        public Listener4SpeedAssistExtend.Listener4SpeedModel create(int blockIndex) {
            return new Listener4SpeedAssistExtend.Listener4SpeedModel(blockIndex);
        }
    }
}
