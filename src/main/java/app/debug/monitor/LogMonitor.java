/*
 * Watches the main thread for stalls: a caller schedules a dump before some work and cancels it
 * after. If the cancel doesn't come within 200 ms, the handler thread logs the main thread's
 * current stack at error level. Schedule and cancel must be paired, because a task that is never
 * cancelled still fires once.
 */
package app.debug.monitor;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class LogMonitor {
    private static final String TAG = "LogMonitor";
    private static LogMonitor INSTANCE = new LogMonitor();
    /**
     * Background thread whose looper runs the delayed dump, so the stack is sampled while the main
     * thread is still busy.
     */
    private HandlerThread thread = new HandlerThread("log");
    private Handler handler;

    private static Runnable dumpTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackArray=Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement s : stackArray) {
                sb.append(s.toString() + "\n");
            }
            Log.e(TAG, sb.toString());
        }
    };

    private LogMonitor() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private static final long THRESHOLD_MS = 200;

    public static LogMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Handler.hasCallbacks exists only from API 29, hence the Q requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean hasPendingDump() {
        return handler.hasCallbacks(dumpTask);
    }

    public void cancelDump() {
        handler.removeCallbacks(dumpTask);
    }
    /**
     * Posting again without cancelling queues a second dump: two calls 50 ms apart log two stacks
     * if neither is cancelled.
     */
    public void scheduleDump() {
        handler.postDelayed(dumpTask, THRESHOLD_MS);
    }
}
