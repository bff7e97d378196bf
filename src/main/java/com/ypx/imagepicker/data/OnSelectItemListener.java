/*
 * Serializable callback interface whose single method receives an ArrayList of ImageItem objects.
 */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public interface OnSelectItemListener extends Serializable {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
