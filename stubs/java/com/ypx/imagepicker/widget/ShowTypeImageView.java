// Stand-in for the image picker's ShowTypeImageView (part of the picker library the project does not hold): the grid
// cell image the project's picker layouts name.
package com.ypx.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShowTypeImageView extends ImageView {
    public ShowTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
