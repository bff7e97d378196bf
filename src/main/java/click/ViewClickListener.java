package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores taps coming faster than the interval (default 500 ms) after the last
 * accepted one. Subclasses override the hook they need; an accepted tap runs every hook, a dropped
 * one runs {@link #onRepeatClick()}.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL_MS = 500L;

    private final long intervalMs;
    private long lastClickTime;

    public ViewClickListener() {
        this(DEFAULT_INTERVAL_MS);
    }

    public ViewClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            onRepeatClick();
            return;
        }
        lastClickTime = now;
        onViewClick(v);
        onSingleClick(v);
        onSafeClick(v);
        onClicked(v);
    }

    public void onViewClick(View v) {
    }

    public void onSingleClick(View v) {
    }

    public void onSafeClick(View v) {
    }

    public void onClicked(View v) {
    }

    public void onRepeatClick() {
    }
}
