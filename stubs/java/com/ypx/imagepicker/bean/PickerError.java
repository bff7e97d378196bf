// Stand-in for the image picker's PickerError (part of the picker library the project does not hold): why a pick ended
// without items.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL
}
