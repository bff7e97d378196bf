/*
 * Reports the soft keyboard's height to one listener as it changes. The constructor builds a
 * zero-width, screen-tall popup whose window resizes with the keyboard, and registers
 * onGlobalLayout on it. init() shows the popup once the activity's window can host it. Each layout
 * pass then compares the popup's visible bottom with the decor view's height. Only changes are
 * passed on, so layouts that leave the height the same stay silent.
 */
package app.account2;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard with an invisible full-height popup over the activity: the keyboard
 * height is the part of the screen the popup can no longer see. {@link #init()} shows the popup,
 * {@link #dismiss()} stops measuring.
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View popupView;
    private HeightListener listener;
    /**
     * -1 can never be a measured height, so the first layout pass always reports, even when the
     * keyboard is hidden (0).
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink above the keyboard, which is what the
        // visible frame below measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width leaves nothing of the activity covered; full height lets the visible frame
        // reach the screen bottom when no keyboard is shown.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public KeyboardHeightProvider init() {
        if (!isShowing()) {
            final View parent = activity.getWindow().getDecorView();
            // Posting waits until the decor view is attached; showAtLocation needs its window
            // token, so the checks are repeated inside the posted block.
            parent.post(() -> {
                if (!isShowing() && parent.getWindowToken() != null && !activity.isFinishing()) {
                    showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public KeyboardHeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        // Example: a decor height of 2340 and a visible bottom of 1500 give 840; a visible bottom
        // past the decor's height is clamped to 0.
        int keyboardHeight = Math.max(0, screenHeight - rect.bottom);
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (listener != null) {
                listener.onHeightChanged(keyboardHeight);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
