// Stand-in for the NetEase NIM UI kit: draws the emoji tags of a text as pictures (ImageSpans).
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtil {
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");
    /** The usual scale: emoji as tall as a line of the text. */
    private static final float DEFAULT_SCALE = 0.45f;

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        identifyFaceExpression(context, textView, value, align, DEFAULT_SCALE);
    }

    /** Sets the text on the view with its emoji tags drawn as pictures, sized scale / DEFAULT_SCALE times the line height. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align, float scale) {
        if (!(textView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) textView;
        SpannableString text = new SpannableString(value == null ? "" : value);
        spanTags(context, text, 0, text.length(), align, Math.round(tv.getLineHeight() * scale / DEFAULT_SCALE));
        tv.setText(text);
    }

    /** Draws the emoji tags within the changed part of an input as pictures. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (editable == null || count <= 0) {
            return;
        }
        int from = Math.max(0, start - 16);
        int to = Math.min(editable.length(), start + count + 16);
        spanTags(context, editable, from, to, ImageSpan.ALIGN_BOTTOM, (int) (24 * context.getResources().getDisplayMetrics().density));
    }

    private static void spanTags(Context context, Spannable text, int from, int to, int align, int size) {
        Matcher m = TAG.matcher(text.subSequence(from, to));
        while (m.find()) {
            int s = from + m.start();
            int e = from + m.end();
            Drawable drawable = EmojiManager.getDrawable(context, m.group());
            if (drawable == null || text.getSpans(s, e, ImageSpan.class).length > 0) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable, align), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
