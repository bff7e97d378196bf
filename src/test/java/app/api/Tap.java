package app.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

/** Test support: taps (or drags) a view only as a person could, then lets the main looper run what that started. */
public final class Tap {
    private Tap() {
    }

    /** Taps v after checking that it is shown, has a size on the screen, carries a word or an image and is enabled. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = onScreen(v);
        assertTrue("no word or image: " + name, wordOrImage(v));
        assertTrue("not enabled: " + name, v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a wheel (shown, with a size on the screen) up by about three rows, slowly, as a finger does; it settles as it is drawn. */
    public static void drag(View wheel) {
        onScreen(wheel);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, 0, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // frames, a second of looper time apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            wheel.getRootView().draw(frame);
        }
    }

    /** Checks that v is shown and has a size on the screen; its name. */
    private static String onScreen(View v) {
        String name = describe(v);
        assertTrue("not shown: " + name, v.isShown());
        assertTrue("no size: " + name + " " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        Rect onScreen = new Rect();
        assertTrue("off the screen: " + name, v.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
        return name;
    }

    private static boolean wordOrImage(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) return true;
        if (v instanceof TextView) for (Object d : ((TextView) v).getCompoundDrawables()) if (d != null) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (!(v instanceof ViewGroup) && v.getBackground() != null) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (wordOrImage(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static String describe(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
