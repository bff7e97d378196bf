// Stand-in for the image picker's CropImageView (part of the picker library the project does not hold): the crop
// surface the project's crop layouts name.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
