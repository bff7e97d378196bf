/*
 * Keeps a process-wide stack of weak references to activities in the order they were pushed, so
 * the last element is the newest. Callers push each activity as it opens and remove it when it
 * goes away. The query methods read the stack, and the finish methods call finish() on matches and
 * drop their entries. Weak references let activities be collected while still listed, so entries
 * can turn null; removeDestroyed() purges them and scans skip them. The stack is created on the
 * first push, so every method copes with a null stack.
 */
package app.util;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hm.hol666.lib.hmbase.BaseActivityHm;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * 以弱引用保存已打开的 Activity 的栈
 */
public class ActivityStack {
    /**
     * Null until the first push(); index 0 is the oldest entry and the last element the newest.
     */
    private Stack<WeakReference<Activity>> activities;

    private ActivityStack() {
    }

    /**
     * Holder idiom: the instance is built when InstanceHolder is first loaded, which the JVM does
     * once.
     */
    public static ActivityStack getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // There is no duplicate check, so pushing the same activity twice adds two entries;
        // removeActivity and finishActivity later remove both.
        activities.add(new WeakReference<>(activity));
    }

    public void removeDestroyed() {
        if (activities != null) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if (next.get() == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * @return 获取当前的Activity
     */
    @Nullable
    public Activity currentActivity() {
        // Purging first stops a cleared top entry from making this return null while live
        // activities remain below it.
        removeDestroyed();
        Activity weak = null;
        if (activities != null && !activities.isEmpty()) {
            weak = activities.lastElement().get();
        }
        return weak;
    }

    public void exitApp() {
        try {
            // Activities are finished before the process exits; any exception is printed and the
            // method simply returns.
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity findActivity(Class<? extends Activity> cls) {
        if (activities == null) {
            return null;
        }
        // Scans from the oldest entry and matches the exact class only, so subclasses of cls are
        // not found; cleared entries are skipped but not removed.
        for (WeakReference<Activity> activityWeakReference : activities) {
            Activity activity = activityWeakReference.get();
            if (activity != null && activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    @Nullable
    public Activity findBaseActivity(Class<?> clz) {
        removeDestroyed();
        if (activities == null) {
            return null;
        }
        int size = activities.size();
        if (size > 0) {
            // Walks from newest to oldest and returns only a BaseActivityHm whose class is exactly
            // clz, so the most recent such instance wins.
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                if (activity instanceof BaseActivityHm) {
                    if (activity.getClass() == clz)
                        return activity;
                }
            }
        }
        return null;
    }

    public void finishCurrent() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity a) {
        if (a == null || activities == null) return;
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            Activity activity = next.get();
            // Cleared entries are dropped on the way too; a is finished even if it was never
            // pushed.
            if (activity == null || activity == a) {
                iterator.remove();
            }
        }
        a.finish();
    }

    public void finishActivities(Class<?> cls) {
        if (activities != null) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                Activity activity = next.get();
                if (activity == null) {
                    iterator.remove();
                } else if (activity.getClass().equals(cls)) {
                    // Removal goes through the iterator so the loop can continue; every live
                    // activity of exactly cls is removed and finished.
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public void finishAll() {
        if (activities != null) {
            for (WeakReference<Activity> activityWeakReference : activities) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            // Cleared after the loop rather than inside it, because removing from the stack during
            // a for-each loop would throw ConcurrentModificationException.
            activities.clear();
        }
    }

    /**
     * Does the same removal as finishActivity but does not call finish(), so only the stack
     * entries change.
     */
    public void removeActivity(Activity a) {
        if (a == null || activities == null) return;
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            Activity activity = next.get();
            if (activity == null || activity == a) {
                iterator.remove();
            }
        }
    }

    @Nullable
    public Activity topFragmentActivity() {
        if (activities == null) return null;
        int size = activities.size();
        if (size > 0) {
            // Scans from the top without purging, skipping cleared and finishing activities, and
            // returns the newest FragmentActivity.
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = activities.elementAt(i).get();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof FragmentActivity) {
                        return activity;
                    }
                }
            }
        }
        return null;
    }

    private static final class InstanceHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();

        private InstanceHolder() {
        }
    }
}
