/*
 * Supplies the image picker's bottom bar, inflated from rb_picker_bottom_view and reported as 60
 * dp tall by getViewHeight. Its only live behavior is the checkbox wired in initView, which copies
 * each checked state into the static ImagePicker.isOriginalImage flag. The title, folder,
 * selection and permission callbacks are left empty. The getters for the title bar, folder toggle,
 * complete and preview views return null.
 */
package com.pridarix.lormevio.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.pridarix.lormevio.R;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

public class PickerBottomView extends PickerControllerView {
    public PickerBottomView(Context context) {
        super(context);
    }

    public PickerBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rb_picker_bottom_view;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public View getTitleBar() {
        return null;
    }


    @Override
    public void onImageSetSelected(ImageSet imageSet) {

    }

    @Override
    public void onSelectedChanged(ArrayList<ImageItem> selectImageList, BaseSelectConfig config) {

    }
    
    @Override
    public View getCanClickToToggleFolderListView() {
        // No view here opens the folder list, completes the pick or opens preview, so these three
        // getters return null rather than a clickable view.
        return null;
    }

    @Override
    public View getCanClickToCompleteView() {
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        CheckBox checkbox = rootView.findViewById(R.id.cb_burn_after);
        // The toggle writes straight into the static ImagePicker.isOriginalImage, so the choice is shared by
        // every picker rather than held by this view.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateBurnAfter(buttonView, isChecked));
    }

    /**
     * Static because it touches no instance state; buttonView is ignored and only isChecked is
     * stored, so unchecking sets the flag back to false.
     */
    private static void updateBurnAfter(CompoundButton buttonView, boolean isChecked) {
        ImagePicker.isOriginalImage = isChecked;
    }

    @Override
    public void onTransitImageSet(boolean hasPermission) {

    }

    @Override
    public int getViewHeight() {
        return dp(60f);
    }
}
