/*
 * Reuses the parent tab row and makes only the selected title bold. Because the parent calls
 * updateTabStyles on every selection and text-size change, the bold state always follows
 * currentTab.
 */
package com.pridarix.lormevio.library.widget.flycotab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/** {@link SlidingTabLayout} whose selected title is drawn bold. */
public class SlidingTabLayoutSelect extends SlidingTabLayout {

    public SlidingTabLayoutSelect(Context context) {
        super(context);
    }

    public SlidingTabLayoutSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateTabStyles() {
        // The parent's size and color pass runs first; this loop then only sets the typeface.
        super.updateTabStyles();
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setTypeface(i == getCurrentTab() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
