/*
 * Keeps at most one loading dialog in two static fields, the dialog and its message view, which
 * every method shares. Each show variant funnels into the private show. That method finds the
 * Activity behind the context, closes any dialog already held and builds a new one in code: a
 * spinner above a white message line. updateProgress changes that message in place, and the
 * dismiss family clears both fields before closing the window. A cancel by the back key clears
 * them through the cancel listener.
 */
package app.account2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide modal loading indicator (spinner plus optional message). Opening it again while it
 * shows replaces the old one; every dismiss/hide variant closes it.
 */
public final class LoadingDialog2 {

    private static Dialog dialog;
    private static TextView messageView;

    private LoadingDialog2() {
    }

    public static void init(Context context) {
        // Nothing to prepare: the dialog is built when shown, for the context it is shown on.
    }

    public static void show(Context context) {
        show(context, true, null);
    }

    public static void show(Context context, boolean cancelable) {
        show(context, cancelable, null);
    }

    public static void show(Context context, String message) {
        show(context, true, message);
    }

    public static void showLoading(Context context) {
        show(context, true, null);
    }

    public static Dialog showLoading(Context context, boolean cancelable) {
        return show(context, cancelable, null);
    }

    public static void showLoadingWithMessage(Context context, String message) {
        show(context, true, message);
    }

    private static Dialog show(Context context, boolean cancelable, String message) {
        Activity activity = findActivity(context);
        // An application or service context has no Activity behind it, and a finishing or
        // destroyed one cannot show a window, so nothing is shown and null is returned.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        dismiss();
        Dialog d = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16 dp in pixels; at density 3.0 that is 48 px on each side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        setMessage(text, message);
        root.addView(text);
        d.setContentView(root);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(cancelable);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                // A cancel from a dialog that has since been replaced leaves the newer dialog's
                // fields untouched.
                if (dialog == di) {
                    dialog = null;
                    messageView = null;
                }
            }
        });
        // Touches outside never cancel; with cancelable true only the back key does.
        d.setCanceledOnTouchOutside(false);
        dialog = d;
        messageView = text;
        d.show();
        return d;
    }

    public static void updateProgress(String message) {
        if (messageView != null) {
            setMessage(messageView, message);
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        // Fields are cleared first, so isShowing() reports false and a later show starts fresh
        // even when the window is already gone.
        Dialog d = dialog;
        dialog = null;
        messageView = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with the activity
            }
        }
    }

    public static void dismiss(Context context) {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    private static void setMessage(TextView view, String message) {
        view.setText(message);
        // A null or empty message hides the line so the spinner stands alone; updateProgress(null)
        // hides it the same way.
        view.setVisibility(message == null || message.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain, so a theme wrapper around an activity still yields the
        // activity; reaching a context that is not a wrapper ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
