/*
 * Static helpers for the soft keyboard and the system bars. Hiding and showing the keyboard goes
 * through InputMethodManager, and hide and hideSoftInput only forward to the view-based
 * hideKeyboard. The bar and keyboard checks compare the window's visible display frame with the
 * decor view height, the real display height, and the status bar dimension read from framework
 * resources. The WindowManager and the status bar resources come from the application object held
 * by Utils.
 */
package app.account2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;

public class WindowUtils {

    /**
     * 隐藏输入法
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().peekDecorView();//获得当前界面的decorView，该view不一定是当前焦点所在的view
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard without requiring any hide condition.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏输入法
    }

    /** Hides the soft keyboard shown for the given view. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hide(Activity activity, View view) {
        hideKeyboard(activity, view);
    }

    public static void hideSoftInput(Activity activity, View view) {
        hideKeyboard(activity, view);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(Activity activity, View view) {
        // Focus is requested first because the input method serves the focused view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 取得虚拟按键的高度，
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Created on the first call to getRealScreenHeight and reused after that.
     */
    private static WindowManager windowManager;

    @SuppressLint("ObsoleteSdkInt")
    private static int getRealScreenHeight() {
        if (windowManager == null) {
            windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        }

        Point size = new Point();
        // getRealSize gives the full physical display size, including areas the system decorations
        // cover.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    private static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Utils.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and the height then stays 0.
        if (resourceId > 0) {
            result = Utils.getApp().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns true when the visible frame height is not the real screen height minus the status
     * bar. Example: real 2340, status bar 80 and frame 2180 gives 2180 != 2260, so true. It
     * returns false for a null context and for a context that is not an Activity.
     */
    public static boolean isNavigationBarShown(Context context) {
        if (context == null) {
            return false;
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        try {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
        int h = rect.height();
        int barHeight = getStatusBarHeight();
        return ((h != getRealScreenHeight() - barHeight));
    }


    /**
     * 判断键盘是否弹出
     */
    public static boolean isKeyboardShown(Activity activity) {
        int height = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        //取保留区域高度，即编辑模式(非全屏模式)下的高度
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Integer math: a decor height of 2400 gives a threshold of 1600, so a visible frame
        // bottom of 1400 reports the keyboard as shown.
        if ((height * 2 / 3) > rect.bottom) {
            return true;
        } else {
            return false;
        }
    }

}
