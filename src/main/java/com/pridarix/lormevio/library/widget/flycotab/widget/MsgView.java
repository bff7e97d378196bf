package com.pridarix.lormevio.library.widget.flycotab.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Red badge (dot or count) on a tab: a rounded background with an optional white stroke. */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        background.setColor(0xFFF15353);
        background.setCornerRadius(1000);
        setBackground(background);
    }

    /** Stroke around the badge, in pixels (0 for none). */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        background.setStroke(strokeWidth, 0xFFFFFFFF);
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
