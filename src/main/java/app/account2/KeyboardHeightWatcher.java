/*
 * Detects the soft keyboard opening and closing by checking the height of the window's visible
 * display frame on every global layout pass. The first pass only records a baseline height. Later
 * changes of more than 200 pixels are reported to the listener, as opened when the frame shrank
 * and as closed when it grew, with the difference as the height, and the new height then becomes
 * the baseline. attach creates a watcher and sets its listener in one call.
 */
package app.account2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘高度变化
 *
 */
public class KeyboardHeightWatcher {
    private View decorView;
    /**
     * Last accepted visible frame height in pixels; zero means no baseline has been recorded yet.
     */
    public int previousHeight;

    private KeyboardHeightListener listener;

    public static void attach(Activity activity, KeyboardHeightListener listener) {
        new KeyboardHeightWatcher(activity).setListener(listener);
    }

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.height();
                System.out.println(displayHeight+"");
                // The first layout has nothing to compare against, so it only stores the height
                // and reports nothing.
                if (previousHeight == 0) {
                    previousHeight = displayHeight;
                    return;
                }

                if (previousHeight == displayHeight) {
                    return;
                }

                // Example: baseline 1800 and frame 1000 gives 800 > 200, so onKeyboardOpened(800)
                // is called; a later frame of 1800 gives onKeyboardClosed(800).
                if (previousHeight - displayHeight > 200) {
                    if (listener!=null) {
                        listener.onKeyboardOpened(previousHeight - displayHeight);
                    }
                } else if (displayHeight - previousHeight > 200)  {
                    if (listener!=null) {
                        listener.onKeyboardClosed(displayHeight - previousHeight);
                    }
                } else {
                    // Changes of 200 pixels or less leave the baseline as it was, so the next
                    // layout is still compared with the older height.
                    return;
                }
                previousHeight = displayHeight;
            }
        });
    }

    private void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public interface KeyboardHeightListener {
        void onKeyboardClosed(int keyboardHeightInPx);
        void onKeyboardOpened(int keyboardHeightInPx);
    }

}
