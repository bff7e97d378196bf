// Stand-in for the image picker's PickerUiProvider (part of the picker library the project does not hold): supplies the
// picker's title and bottom bars; the defaults give none, so the picker shows its own plain bar.
package com.ypx.imagepicker.views;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerControllerView;

public class PickerUiProvider {
    public PickerControllerView getTitleBar(Context context) {
        return null;
    }

    public PickerControllerView getBottomBar(Context context) {
        return null;
    }
}
