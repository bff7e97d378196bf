/*
 * Configures the image picker's behavior and look. Tips and the over-limit message appear as
 * toasts, and thumbnails load through Glide. getUiConfig builds a PickerUiConfig whose UI provider
 * is a RedBookUiProvider fed from this presenter's fields. A loading dialog is shown whose text
 * tracks video progress. The canBurn, themeMode and mNextTxt fields are fixed at construction and
 * are read only in getUiConfig. All intercept hooks return false.
 */
package com.pridarix.lormevio.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;

import app.account2.LoadingDialog2;
import app.util.ToastUtils2;

import com.bumptech.glide.load.DecodeFormat;
import com.pridarix.lormevio.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import app.util.DisplayUtils;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;
import java.util.Locale;

import ui.RedBookUiProvider;

import com.bumptech.glide.request.RequestOptions;

public class RedBookPresenter implements IPickerPresenter {

    /**
     * Text handed to RedBookUiProvider; it stays null unless the canBurn-and-text constructor is
     * used.
     */
    private CharSequence mNextTxt;
    /**
     * Both flags default to true, so the no-arg constructor enables both.
     */
    private boolean themeMode = true;
    private boolean canBurn = true;

    public RedBookPresenter() {
    }

    public RedBookPresenter(boolean canBurn) {
        this.canBurn = canBurn;
    }

    public RedBookPresenter(boolean canBurn, boolean themeMode) {
        this.canBurn = canBurn;
        this.themeMode = themeMode;
    }

    public RedBookPresenter(boolean canBurn, CharSequence nextText) {
        this.canBurn = canBurn;
        this.mNextTxt = nextText;
    }

    @Override
    public void tip(Context context, String tip) {
        // A null context cannot show a toast, so the tip is dropped instead of failing.
        if (context == null) {
            return;
        }
        ToastUtils2.showToast(context, tip);
    }


    @Override
    public boolean interceptPickerCompleteClick(Activity activityContext, ArrayList<ImageItem> imageList, BaseSelectConfig config) {
        return false;
    }


    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if (context == null) {
            return;
        }
        // The limit is formatted into the choose_max_num string, so a maxCount of 9 fills the
        // placeholder with 9.
        ToastUtils2.showToast(context, context.getString(R.string.choose_max_num,maxCount));
    }

    @Override
    public void displayImage(View view, ImageItem imageItem, int maxWidth, boolean originalImage) {
        // Prefers the content Uri and falls back to the file path string when the item has no Uri.
        Object url = imageItem.getUri() == null ? imageItem.path : imageItem.getUri();
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .override(!originalImage ? 1080 : maxWidth)
                .into((ImageView) view);
    }


    @Override
    public boolean interceptItemClick(@Nullable Activity activityContext, ImageItem imageItem, ArrayList<ImageItem> allImageList, ArrayList<ImageItem> selectImageList, BaseSelectConfig config, PickerItemAdapter adapter, boolean isUpward, @Nullable IReloadExecutor listener) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, ICameraExecutor listener) {
        return false;
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiBean = new PickerUiConfig();
        uiBean.setThemeColor(ContextCompat.getColor(context, R.color.brand6));
        uiBean.setShowStatusBar(true);
        uiBean.setPickerBackgroundColor(context.getResources().getColor(R.color.black22));
        uiBean.setStatusBarColor(Color.WHITE);
        uiBean.setFolderListOpenDirection(1);
        uiBean.setFolderListOpenMaxMargin(DisplayUtils.dp2px(context, 200f));
        // The provider receives canBurn, the next text and themeMode in that order, so the
        // constructor used decides how the provider is set up.
        uiBean.setPickerUiProvider(new RedBookUiProvider(canBurn,mNextTxt,themeMode));
        return uiBean;
    }

    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum scene) {
        return LoadingDialog2.showLoading(activity, false);
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectList) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {


        }
        return false;
    }

    @Override
    public void onVideoProgress(float progress) {
        // Progress arrives as a fraction: 0.4567 becomes "45.67%". Locale.ENGLISH keeps the
        // decimal point a dot whatever the device locale.
        LoadingDialog2.updateProgress(String.format(Locale.ENGLISH, "%.2f", progress * 100) + "%");
    }

}
