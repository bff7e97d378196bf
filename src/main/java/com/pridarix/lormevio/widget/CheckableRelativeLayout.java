/*
 * A RelativeLayout that keeps its own checked flag and exposes it in two ways. setChecked pushes
 * the new value to each direct child that implements Checkable, then calls refreshDrawableState so
 * that onCreateDrawableState adds state_checked and selectors on this layout switch with it.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/** RelativeLayout with a checked state, which its drawables (state_checked) and children follow. */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns at once, so a repeat call neither re-sets the children nor
        // rebuilds the drawable state.
        if (this.checked == checked) return;
        this.checked = checked;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Checkable) ((Checkable) getChildAt(i)).setChecked(checked);
        }
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for the single checked
        // state it may append.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }
}
