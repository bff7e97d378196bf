package app.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Test support: taps a view only as a person could, then lets the main looper run what the tap started. */
public final class Tap {
    private Tap() {
    }

    /** Taps v after checking that it is shown, has a size on the screen and carries a word or an image. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = describe(v);
        assertTrue("not shown: " + name, v.isShown());
        assertTrue("no size: " + name + " " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        Rect onScreen = new Rect();
        assertTrue("off the screen: " + name, v.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
        assertTrue("no word or image: " + name, wordOrImage(v));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
