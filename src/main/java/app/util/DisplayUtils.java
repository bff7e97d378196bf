/*
 * Converts between dp, px and sp using display density, and pads numbers to two digits. Methods
 * taking a Context read that context's DisplayMetrics, while the Context-free ones use
 * Resources.getSystem(). Most of the dp-to-px variants forward to dpToPx or dp2px.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (getDensity(context) * dp + 0.5f);
    }

    public static String toTwoDigits(int minute) {
        if (minute > 99) {
            // Values above 99 are divided by 10 once, so 150 gives "15" and 1000 gives "100"; 0 to
            // 9 gain a leading zero.
            minute = minute / 10;
        } else if (minute <= 9) {
            return "0" + minute;
        }
        return String.valueOf(minute);
    }

    public static String padTwoDigits(int min) {
        return min < 10 ? "0" + min : String.valueOf(min);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int pxToSp(Context context, float dpValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Multiplies by scaledDensity, which follows the user's font scale, and rounds half up the
        // same way as dpToPx; spToPx below forwards here.
        return (int) (dpValue * scaledDensity + 0.5f);
    }

    public static int dpToPx(Context context, double dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, (float) dp);
    }

    /** dp to px with the system density, for callers without a Context. */
    public static int dp2px(float dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp to px truncated rather than rounded. */
    public static int dpToPxOffset(Context context, double dp) {
        return (int) (getDensity(context) * dp);
    }

    public static int spToPx(Context context, float sp) {
        return pxToSp(context, sp);
    }
}
