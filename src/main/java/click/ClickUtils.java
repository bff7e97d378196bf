package click;

import android.os.SystemClock;
import android.view.View;

/**
 * App-wide guard against double taps: a tap within 500 ms of the last accepted one is "fast".
 */
public final class ClickUtils {

    private static final long INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when this tap came too soon after the last accepted one (and should be ignored). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Sets a listener on the view that drops repeated taps. */
    public static void bind(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
