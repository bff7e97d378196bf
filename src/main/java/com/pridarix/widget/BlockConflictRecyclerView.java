/*
 * On each touch event it reaches, it asks its parent not to intercept. It lifts that request on
 * ACTION_UP or ACTION_CANCEL, so an enclosing scroller cannot take a gesture part-way through but
 * can take the next one.
 */
package com.pridarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView inside another scrolling list: keeps its touches while the user drags it. */
public class BlockConflictRecyclerView extends RecyclerView {

    public BlockConflictRecyclerView(Context context) {
        super(context);
    }

    public BlockConflictRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockConflictRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Set before super runs, so the request holds even when the list itself does not consume
        // the event.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }
}
