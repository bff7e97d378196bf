/*
 * Shows toasts from string resources or plain text, centered on devices before Android 11, where a
 * text toast's gravity can still be changed. Each method uses the application context. If creating
 * or showing the toast throws, as it does on a thread without a Looper, the same work is posted to
 * the main thread and a second failure is only logged. The replacing variants first cancel the
 * toast they last recorded in a static weak reference, then record the new one. The plain variants
 * never record theirs, so a replacing call does not cancel them.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

public class ToastUtils2 {

    /**
     * Written only by the replacing methods, either on the caller's thread or in the posted
     * main-thread retry, with no synchronization between them. Being weak, it does not keep a
     * shown toast alive.
     */
    private static WeakReference<Toast> lastToast;

    public static void showRes(Context context, @StringRes int resId) {
        showResWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showResWithDuration(Context context, @StringRes int resId, int duration) {
        // A zero resource id or a null context returns without showing anything or throwing.
        if (resId == 0) return;
        if (context == null) return;
        // The application context keeps the toast from holding on to an Activity.
        context = context.getApplicationContext();

        try {
            Toast toast = Toast.makeText(context, resId, duration);
            // From Android 11 (API 30), setGravity has no effect on text toasts, so they keep the
            // default position there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper can't show a toast, so the main thread shows it.
            final Context appContext = context;
            // The retry runs later on the main thread with the same resource and duration; if it
            // fails too, the error is only logged.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Toast toast = Toast.makeText(appContext, resId, duration);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            });
        }
    }

    public static void showToast(Context context, String text) {
        // Same as showText with a short duration.
        showText(context, text);
    }

    public static void showText(Context context, String text) {
        showTextWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextWithDuration(Context context, String text, int duration) {
        // Null or empty text and a null context are ignored silently.
        if (TextUtils.isEmpty(text)) return;
        if (context == null) return;
        context = context.getApplicationContext();

        try {
            Toast toast = Toast.makeText(context, text, duration);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper can't show a toast, so the main thread shows it.
            final Context appContext = context;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Toast toast = Toast.makeText(appContext, text, duration);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            });
        }
    }

    /*--------------------- 替换正在展示的toast文本 ---------------------*/

    public static void showResReplacing(Context context, @StringRes int resId) {
        showResReplacingWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showResReplacingWithDuration(Context context, @StringRes int resId, int duration) {
        // Cancelling happens before the input checks, so even a call with a zero id or a null
        // context dismisses the previously recorded toast.
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
            lastToast.clear();
            lastToast = null;
        }

        if (resId == 0) return;
        if (context == null) return;
        context = context.getApplicationContext();

        try {
            Toast toast = Toast.makeText(context, resId, duration);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
            // The toast is recorded only after show() succeeds. If show throws, the posted retry
            // records its own toast when it runs.
            lastToast = new WeakReference(toast);
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper can't show a toast, so the main thread shows it.
            final Context appContext = context;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Toast toast = Toast.makeText(appContext, resId, duration);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.show();
                    lastToast = new WeakReference(toast);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            });
        }
    }

    /**
     * Text counterpart of showResReplacingWithDuration, with the duration always given by the
     * caller. It cancels the recorded toast, then shows and records the new one; empty text or a
     * null context leaves nothing shown.
     */
    public static void showTextReplacing(Context context, String text, int duration) {
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
            lastToast.clear();
            lastToast = null;
        }

        if (TextUtils.isEmpty(text)) return;
        if (context == null) return;
        context = context.getApplicationContext();

        try {
            Toast toast = Toast.makeText(context, text, duration);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
            lastToast = new WeakReference(toast);
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper can't show a toast, so the main thread shows it.
            final Context appContext = context;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Toast toast = Toast.makeText(appContext, text, duration);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    toast.show();
                    lastToast = new WeakReference(toast);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            });
        }
    }

}
