package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the activities currently started (visible); also holds whether an app-wide broadcast
 * popup is showing.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static boolean isPopupShowing;

    private int startedCount;

    /** The number of started activities. */
    public int getStartedCount() {
        return startedCount;
    }

    /** Resets the count (on a memory trim, to the given number). */
    public void setStartedCount(int count) {
        startedCount = count;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
