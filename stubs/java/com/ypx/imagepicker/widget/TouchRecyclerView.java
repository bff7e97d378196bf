// Stand-in for the image picker's TouchRecyclerView (part of the picker library the project does not hold): the list
// the project's crop layout names.
package com.ypx.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TouchRecyclerView extends RecyclerView {
    public TouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
