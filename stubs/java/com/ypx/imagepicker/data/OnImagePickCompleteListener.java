// Stand-in for the image picker's completion listener (part of the picker library the project does not hold).
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public interface OnImagePickCompleteListener extends Serializable {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
