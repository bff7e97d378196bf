package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Diffusing ripple around the search button; the ripple of {@link WaveView}, started and stopped by its callers. */
public class DiffuseView extends WaveView {

    public DiffuseView(Context context) {
        super(context);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
