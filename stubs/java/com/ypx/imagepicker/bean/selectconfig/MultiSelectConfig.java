// Stand-in for the image picker's MultiSelectConfig (part of the picker library the project does not hold): a
// multi-pick's options, including its select mode.
package com.ypx.imagepicker.bean.selectconfig;

public class MultiSelectConfig extends BaseSelectConfig {
    private int selectMode;

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }
}
