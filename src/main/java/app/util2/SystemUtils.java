package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.util.AppUtils;

/**
 * Device facts sent with requests.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static boolean isVpnActive() {
        return AppUtils.isVpnActive();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** No IMEI is readable by apps on current Android; the Android ID stands in for it. */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
