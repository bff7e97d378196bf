// Stand-in for the NetEase NIM UI kit: the emoji set. Each emoji is a text tag in the message; its picture here is a
// plain placeholder (one solid circle per emoji, in its own colour).
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class EmojiManager {
    private static final String[] TAGS = {
            "[smile]", "[laugh]", "[wink]", "[love]", "[kiss]", "[shy]", "[cool]", "[think]",
            "[cry]", "[angry]", "[surprise]", "[sleepy]", "[ok]", "[thumbsup]", "[clap]", "[heart]",
            "[rose]", "[gift]", "[party]", "[bye]"};

    public static int getDisplayCount() {
        return TAGS.length;
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < TAGS.length ? TAGS[index] : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.HSVToColor(new float[]{index * 360f / TAGS.length, 0.6f, 0.95f}));
        int side = (int) (24 * context.getResources().getDisplayMetrics().density);
        circle.setSize(side, side);
        return circle;
    }

    /** The picture of a tag, or null when the text is no emoji tag. */
    public static Drawable getDrawable(Context context, String text) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(text)) {
                return getDisplayDrawable(context, i);
            }
        }
        return null;
    }
}
