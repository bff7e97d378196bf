package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener with argument-free hooks: {@link #onPreClick()} / {@link #onPrepare()} run on every tap,
 * then either the click hooks (tap accepted) or the repeat hooks (tap within 500 ms of the last
 * accepted one).
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        onPreClick();
        onPrepare();
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            onRepeatClick();
            onRepeatedClick();
            return;
        }
        lastClickTime = now;
        onClick();
        onSingleClick();
        onClicked();
    }

    public void onPreClick() {
    }

    public void onPrepare() {
    }

    public void onClick() {
    }

    public void onSingleClick() {
    }

    public void onClicked() {
    }

    public void onRepeatClick() {
    }

    public void onRepeatedClick() {
    }
}
