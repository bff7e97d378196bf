// Stand-in for the image picker's entry point (part of the picker library the project does not hold). isOriginalImage
// is the bottom bar's checkbox state; the project's bar uses it for burn-after-reading, copied into each picked item.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {
    public static boolean isOriginalImage;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
