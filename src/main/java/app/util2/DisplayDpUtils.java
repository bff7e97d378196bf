package app.util2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen size in dp, as the device info sent at login reports it.
 */
public class DisplayDpUtils {

    public static int getHeightDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }

    public static int getWidthDp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }
}
