// Stand-in for the image picker's completion listener that is also told of a cancelled pick (part of the picker library
// the project does not hold).
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
