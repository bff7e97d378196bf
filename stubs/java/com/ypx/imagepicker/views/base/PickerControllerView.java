// Stand-in for the image picker's PickerControllerView (part of the picker library the project does not hold): a title
// or bottom bar that inflates its layout, is told of folder and selection changes, and may offer the views that
// complete the pick, open the preview or toggle the folder list.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

public abstract class PickerControllerView extends FrameLayout {
    public PickerControllerView(Context context) {
        this(context, null);
    }

    public PickerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract int getViewHeight();

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToIntentPreviewView();

    public abstract View getCanClickToToggleFolderListView();

    public abstract void setTitle(String title);

    public abstract void onTransitImageSet(boolean isOpen);

    public abstract void onImageSetSelected(ImageSet imageSet);

    public abstract void onSelectedChanged(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    public View getTitleBar() {
        return this;
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
