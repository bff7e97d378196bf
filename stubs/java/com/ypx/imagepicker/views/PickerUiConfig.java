// Stand-in for the image picker's PickerUiConfig (part of the picker library the project does not hold): colours and
// the UI provider a presenter hands the picker.
package com.ypx.imagepicker.views;

import android.graphics.Color;

public class PickerUiConfig {
    private int themeColor = Color.GREEN;
    private boolean showStatusBar;
    private int pickerBackgroundColor = Color.BLACK;
    private int statusBarColor = Color.BLACK;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public int getPickerBackgroundColor() {
        return pickerBackgroundColor;
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
        this.pickerBackgroundColor = pickerBackgroundColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setFolderListOpenDirection(int direction) {
        folderListOpenDirection = direction;
    }

    public void setFolderListOpenMaxMargin(int margin) {
        folderListOpenMaxMargin = margin;
    }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider == null ? new PickerUiProvider() : pickerUiProvider;
    }
}
