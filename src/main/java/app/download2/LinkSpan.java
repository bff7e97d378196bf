/*
 * A clickable text span that draws in a fixed colour, with an optional underline and no shadow,
 * and opens its URL in the in-app web activity when tapped.
 */
package app.download2;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pridarix.lormevio.ui.web.WebViewH5Activity;

public class LinkSpan extends ClickableSpan {

    private final String url;
    private final int color;
    private final boolean underline;

    /**
     * Defaults to no underline.
     */
    public LinkSpan(@ColorInt int color, String url) {
        this(color,url,false);
    }
    public LinkSpan(@ColorInt int color, String url,boolean underline) {
        this.url = url;
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null or empty URL makes the tap do nothing.
        if (!TextUtils.isEmpty(url)){
            WebViewH5Activity.openUrl(widget.getContext(),url);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
        // Removes any shadow the TextView put on the paint, so link text is drawn without one.
        ds.clearShadowLayer();
    }
}
