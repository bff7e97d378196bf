package scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Scheduler on which download callbacks are delivered: the main thread.
 */
public final class ObserveSchedulers {

    private ObserveSchedulers() {
    }

    public static Scheduler callbackScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
