/*
 * Static helpers for the app. They map a string between two parallel resource arrays, read the
 * version name and debug flag from a stored Application, and derive an image size from size tokens
 * in an image URL's file name. They also detect a VPN from network interface names and open the
 * system app-details settings screen. setApplication() must run before getVersionName(),
 * isDebuggable() or getApplication() can return anything useful; until then they give "", false
 * and null.
 */
package app.util;

import com.bumptech.glide.request.target.Target;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 包含：获取版本，本地化资源，获取application，解析图片尺寸，判断开发模式，判断是否使用VPN，打开应用设置
 */
public class AppUtils {
    /**
     * Set only through setApplication(); shared by every helper here that needs an application
     * without taking a Context.
     */
    private static Application application;

    /**
     * Returns the entry at the same index in the second array. With originals {"a","b"} and
     * expected {"x",""}, "a" gives "x" and "b" gives "b" because its mapped entry is empty. "c",
     * or an index past the end of the second array, returns original unchanged.
     */
    public static String getMappedString(Context context, String original, @ArrayRes int originalValuesResourceId, @ArrayRes int expectedValuesResourceId) {
        if (!TextUtils.isEmpty(original)) {
            int itemIndex = -1;
            String[] originalValues = context.getResources().getStringArray(originalValuesResourceId);
            for (int i = 0; i < originalValues.length; i++) {
                if (TextUtils.equals(original, originalValues[i])) {
                    itemIndex = i;
                    break;
                }
            }
            if (itemIndex != -1) {
                String[] expectedValues = context.getResources().getStringArray(expectedValuesResourceId);
                if (itemIndex < expectedValues.length) {
                    String as = expectedValues[itemIndex];
                    if (!TextUtils.isEmpty(as))
                        return as;
                    return original;
                }
            }
        }
        return original;
    }

    public static Application getApplication() {
        return application;
    }

    @NonNull
    public static String getVersionName() {
        if (application == null) return "";
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0);
            // Returns "" when no PackageInfo comes back; a missing package is printed and also
            // ends in "".
            return null == packageInfo ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Reads width and height from the last path segment, between the final '/' and the final '.',
     * split on '_'. For ".../pic_300w_200h.jpg" the parts are pic, 300w and 200h, giving {300,
     * 200}; "200h_300w" gives the same. A missing value stays 0. A URL without '_', or whose last
     * '.' does not follow a '/', gives {0, 0}.
     */
    public static int[] parseImageSize(String url) {
        int[] whs = new int[]{0, 0};
        if (!TextUtils.isEmpty(url) && url.contains("_")) {
            int s = url.lastIndexOf("/");
            int e = url.lastIndexOf(".");
            if (e > s && s > -1) {
                try {
                    String[] arr = url.substring(s + 1, e).split("_");
                    for (String item : arr) {//w,h的顺序不一定
                        if (item.endsWith("w")) {
                            // replace removes every 'w', so a part like "show" becomes "sho" and
                            // throws; the catch ends the loop but keeps any value already parsed.
                            whs[0] = Integer.parseInt(item.replace("w", ""));
                        } else if (item.endsWith("h")) {
                            whs[1] = Integer.parseInt(item.replace("h", ""));
                        }
                    }
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();//文件命名不规范
                }
            }
        }
        return whs;
    }

    /**
     * Size to load the image at: the size read from its file name, scaled to viewWidth when fitWidth
     * and viewWidth > 0. Without a size in the name: a square of viewWidth, or the original size.
     */
    public static int[] getImageSize(String url, int viewWidth, boolean fitWidth) {
        int[] wh = parseImageSize(url);
        if (wh[0] <= 0 || wh[1] <= 0) {
            return viewWidth > 0 ? new int[]{viewWidth, viewWidth} : new int[]{Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL};
        }
        if (fitWidth && viewWidth > 0) {
            // Keeps the aspect ratio: {300, 200} with viewWidth 150 gives {150, round(200 * 0.5)}
            // = {150, 100}, and the height never drops below 1.
            return new int[]{viewWidth, Math.max(1, Math.round(wh[1] * (viewWidth / (float) wh[0])))};
        }
        return wh;
    }

    /**
     * Same result as getImageSize; calcSize below also forwards to it.
     */
    public static int[] getSize(String url, int viewWidth, boolean fitWidth) {
        return getImageSize(url, viewWidth, fitWidth);
    }

    public static int[] calcSize(String url, int viewWidth, boolean fitWidth) {
        return getImageSize(url, viewWidth, fitWidth);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean isDebuggable() {
        // False when no Application has been set; otherwise tests the FLAG_DEBUGGABLE bit of the
        // application's flags.
        return application != null && application.getApplicationInfo() != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLocalBuild() {
        // Returns a constant false whatever the build.
        return false;

    }

    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    // Only interfaces that are up and have at least one address count, and they
                    // match on the names tun0 and ppp0 alone. Any Throwable while listing them
                    // yields false.
                    if (intf.isUp() && !intf.getInterfaceAddresses().isEmpty()) {
                        if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                            return true; // The VPN is up
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param requestCode startActivityForResult 的请求码
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        if (activity == null) return;
        // The package: data URI points the settings screen at this app, and the outcome arrives in
        // the activity's onActivityResult with requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param requestCode startActivityForResult 的请求码
     */
    public static void openAppSettingsFragment(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + fragment.getActivity().getPackageName());
        intent.setData(uri);
        // Started through the fragment, so the result is delivered to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

}
