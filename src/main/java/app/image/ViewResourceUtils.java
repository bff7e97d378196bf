/*
 * Helpers that read drawables, colors, dimensions and strings from resources and apply drawables
 * or text to views. getDrawableBounded is the shared base: each drawable gets bounds from its own
 * minimum size before it is returned. setBackgroundRes and setCompoundDrawableRes build on it, so
 * they accept 0 for no drawable.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public final class ViewResourceUtils {


    public static Drawable getDrawableBounded(@NonNull Context context, @DrawableRes int drawableId) {
        // Ids of 0 or less yield null. In setCompoundDrawableRes that leaves that side empty, and
        // in setBackgroundRes it clears the background.
        if (drawableId > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            // setCompoundDrawables uses a drawable's existing bounds, so they are set here from
            // its minimum width and height. For example, a 24x24 icon gets bounds 0,0,24,24.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        }
        return null;
    }

    public static int getColorCompat(@NonNull Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getDimenPixelSize(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static void setBackgroundRes(@NonNull View view, @DrawableRes int resId) {
        view.setBackground(getDrawableBounded(view.getContext(), resId));
    }

    public static void setCompoundDrawableRes(@NonNull TextView textView, int left, int top, int right, int bottom) {
        textView.setCompoundDrawables(
                getDrawableBounded(textView.getContext(), left),
                getDrawableBounded(textView.getContext(), top),
                getDrawableBounded(textView.getContext(), right),
                getDrawableBounded(textView.getContext(), bottom)
        );
    }

    public static String getStringRes(@NonNull Context context, @StringRes int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public static void setHtmlText(@Nullable TextView textView, String htmlText) {
        if (htmlText == null || textView == null) return;
        // A null view or null text returns before this with no change. Android N added the
        // overload that takes a mode flag, and older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            textView.setText(Html.fromHtml(htmlText));
        }
    }

    public static void setSpannableText(@NonNull TextView textView, CharSequence spannableText) {
        textView.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

}
