/*
 * Keeps the lormevio flow layout's constructors and adds getChildFrame. CustomTagAdapter calls its
 * own attachFlowLayout overload only when the layout is an instance of this class.
 */
package com.pridarix.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The newmain module's name for {@link com.pridarix.lormevio.widget.CustomTagFlowLayout}. */
public class CustomTagFlowLayout extends com.pridarix.lormevio.widget.CustomTagFlowLayout {

    public CustomTagFlowLayout(Context context) {
        super(context);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the tag view at position through getTagViewAt, as a FrameLayout.
     */
    public FrameLayout getChildFrame(int position) {
        return getTagViewAt(position);
    }
}
