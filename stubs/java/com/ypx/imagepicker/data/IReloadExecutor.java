// Stand-in for the image picker's reload executor (part of the picker library the project does not hold): lets a
// presenter that took over an item click refresh the grid.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
    void reloadPickerWithList();
}
