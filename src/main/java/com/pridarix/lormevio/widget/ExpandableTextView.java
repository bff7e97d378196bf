/*
 * Caps the text at four lines until it is tapped. Each click flips the expanded flag, which lifts
 * or restores the line limit and then tells the listener. Calling setExpanded directly has the
 * same effect.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** Text shown collapsed to a few lines; a tap expands or collapses it and tells the listener. */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        // The view installs its own click listener, so a later setOnClickListener from outside
        // replaces the toggle.
        setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Setting the current state again does nothing and does not notify the listener.
        if (this.expanded == expanded) return;
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (listener != null) listener.onExpandStateChanged(this, expanded);
    }
}
