/*
 * Reduces Listener1Assist's start and end callbacks to five abstract hooks: started for the start,
 * and completed, canceled, error or warn for the end, chosen by the end cause. Any other
 * Listener1Callback method is still left to subclasses.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

public abstract class EndCauseDownloadListener extends AbstractDownloadListener {

    /**
     * Final, so started is the only start hook, and the assist's model is not passed on.
     */
    @Override
    public final void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        started(task);
    }

    public abstract void started(@NonNull DownloadTask task);

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                  @NonNull Listener1Assist.Listener1Model model) {
        // ERROR and PRE_ALLOCATE_FAILED both go to error with the real cause. FILE_BUSY and
        // SAME_TASK_BUSY both go to warn. Any other cause only logs a warning.
        switch (cause) {
            case COMPLETED:
                completed(task);
                break;
            case CANCELED:
                canceled(task);
                break;
            case ERROR:
            case PRE_ALLOCATE_FAILED:
                error(task, realCause);
                break;
            case FILE_BUSY:
            case SAME_TASK_BUSY:
                warn(task);
                break;
            default:
                com.liulishuo.okdownload.core.Util.w("DownloadListener3",
                        "Don't support " + cause);
        }
    }

    public abstract void canceled(@NonNull DownloadTask task);

    public abstract void completed(@NonNull DownloadTask task);

    public abstract void error(@NonNull DownloadTask task, @NonNull Exception realCause);

    public abstract void warn(@NonNull DownloadTask task);

}
