/*
 * Default TaskRunner: tasks run on a fixed pool, and results and failures are posted back through
 * a Handler to the thread that built the runner.
 */
package task;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 默认任务执行器
 */
public class HandlerTaskRunner implements TaskRunner {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the runner must be
     * created on a Looper thread, normally the main one, for callbacks to arrive there.
     */
    private final Handler handler = new Handler();
    public final ThreadPoolExecutor executor;
    public static final int MIN_THREADS = 2;
    public static final int MAX_THREADS = 8;
    public static final int POOL_SIZE = 4;
    public static final int KEEP_ALIVE_SECONDS = 30;

    public HandlerTaskRunner() {
        // Four core and four maximum threads with an unbounded queue: a fifth concurrent task
        // waits in the queue rather than starting a thread or being rejected.
        this.executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public <V extends BaseTask.TaskResult> void postToMain(final V result, final BaseTask.TaskCallback<V> callback) {
        this.handler.post(new Runnable() {
            public void run() {
                notifySuccess(callback, result);
            }
        });
    }

    public <V extends BaseTask.TaskResult> void postFailure(final BaseTask.TaskCallback<V> callback) {
        this.handler.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    private static <V extends BaseTask.TaskResult> void notifySuccess(BaseTask.TaskCallback<V> delegate, V result) {
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    public void execute(Runnable r) {
        this.executor.execute(r);
    }
}
