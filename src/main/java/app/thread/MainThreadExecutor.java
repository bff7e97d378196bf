/*
 * Executor that posts each command to the main looper's queue, so it runs later on the main thread
 * and never inline.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
