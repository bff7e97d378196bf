/*
 * Abstract activity base that gives subclasses helpers for a shared title header, toasts, the
 * app's settings page, URL intents, keyboard toggling, full-screen window flags and
 * activity-scoped ViewModels. On creation it sets a transparent, light-mode status bar before
 * calling super.onCreate and then registers the network state manager as a lifecycle observer.
 * Every resource lookup goes through the getResources override, which rescales metrics to a
 * 360-wide portrait or 640-tall landscape design canvas, so dimensions read by the helpers,
 * getStatusBarHeight included, use those adapted metrics. The header helpers all work on the view
 * with id view_header_comment_root and do nothing when the current layout lacks it.
 */
package com.pridarix.lormevio.library.base.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import text.StringBuilderUtils;

import com.pridarix.lormevio.widget.library.R;
import com.pridarix.lib.network.domain.manager.NetworkStateManager;
import com.kunminx.architecture.ui.page.DataBindingActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseActivity
        extends DataBindingActivity {

    /**
     * Prefix for package URIs; the settings helpers append getPackageName() to it, giving
     * "package:" followed by this app's package name, which tells the details screen which app to
     * show.
     */
    public static final String PACKAGE_SCHEME = "package:";

    private Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }

    /**
     * Shows left text with no click listener; passing null to setOnClickListener drops any
     * listener set earlier on the left text.
     */
    public void setHeaderLeftText(String headText) {
        setHeaderLeftTextWithListener(headText, null);
    }

    /**
     * The left slot shows either text or icon: making the text visible hides the whole left icon
     * container, so the icon inside goes with it. Each missing child view is skipped on its own
     * rather than failing the call.
     */
    public void setHeaderLeftTextWithListener(String leftText, View.OnClickListener listener) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvLeft = viewHeader.findViewById(R.id.tv_headerview_left_txt);
            View flLeftIconContainer = viewHeader.findViewById(R.id.fl_headerview_left_logo_container);

            if (null != tvLeft) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(leftText);
                tvLeft.setOnClickListener(listener);
            }
            if (null != flLeftIconContainer) {
                flLeftIconContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The drawable is resolved with this activity as context, so it loads through the adapted
     * resources; an unknown id makes the lookup throw Resources.NotFoundException.
     */
    public void setHeaderRightIconRes(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        setHeaderRightIcon(ContextCompat.getDrawable(this, iconResId), onClickListener);
    }

    /**
     * The same listener goes on both the container and the image, so a tap on either area triggers
     * it; the right text is hidden because the right slot shows text or icon, not both.
     */
    public void setHeaderRightIcon(Drawable rightIcon, View.OnClickListener onClickListener) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvRight = viewHeader.findViewById(R.id.tv_headerview_right_txt);
            ImageView ivRight = viewHeader.findViewById(R.id.iv_headerview_right_logo);
            View flRightIconContainer = viewHeader.findViewById(R.id.fl_headerview_right_logo_container);

            if (null != flRightIconContainer) {
                flRightIconContainer.setVisibility(View.VISIBLE);
                flRightIconContainer.setOnClickListener(onClickListener);
            }
            if (null != ivRight) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageDrawable(rightIcon);
                ivRight.setOnClickListener(onClickListener);
            }
            if (null != tvRight) {
                tvRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resolves the string through this activity and delegates, so the text takes the place of the
     * right icon container.
     */
    public void setHeaderRightTextRes(@StringRes int rightTextId, View.OnClickListener onClickListener) {
        setHeaderRightText(getString(rightTextId), onClickListener);
    }

    /**
     * Mirror of setHeaderRightIcon: the text becomes visible with the listener and the right icon
     * container is hidden.
     */
    public void setHeaderRightText(String rightText, View.OnClickListener onClickListener) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvRight = viewHeader.findViewById(R.id.tv_headerview_right_txt);
            View flRightIconContainer = viewHeader.findViewById(R.id.fl_headerview_right_logo_container);

            if (null != tvRight) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(rightText);
                tvRight.setOnClickListener(onClickListener);
            }
            if (null != flRightIconContainer) {
                flRightIconContainer.setVisibility(View.GONE);
            }
        }
    }

    public void setHeaderCenterTextRes(@StringRes int centerTextId) {
        setHeaderCenterText(getString(centerTextId));
    }

    /**
     * Center text takes no listener; it hides the center icon, whose listener stays attached but
     * cannot be tapped while the icon is gone.
     */
    public void setHeaderCenterText(CharSequence centerText) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvCenter = viewHeader.findViewById(R.id.tv_headerview_center_txt);
            ImageView ivCenter = viewHeader.findViewById(R.id.iv_headerview_center_icon);

            if (null != tvCenter) {
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText(centerText);
            }
            if (null != ivCenter) {
                ivCenter.setVisibility(View.GONE);
            }
        }
    }

    public void setHeaderCenterIconRes(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        setHeaderCenterIcon(ContextCompat.getDrawable(this, iconResId), onClickListener);
    }

    /**
     * Shows the center icon with its listener and hides the center text; a later
     * setHeaderCenterText call switches back.
     */
    public void setHeaderCenterIcon(Drawable iconDrawable, View.OnClickListener onClickListener) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvCenter = viewHeader.findViewById(R.id.tv_headerview_center_txt);
            ImageView ivCenter = viewHeader.findViewById(R.id.iv_headerview_center_icon);

            if (null != ivCenter) {
                ivCenter.setVisibility(View.VISIBLE);
                ivCenter.setImageDrawable(iconDrawable);
                ivCenter.setOnClickListener(onClickListener);
            }
            if (null != tvCenter) {
                tvCenter.setVisibility(View.GONE);
            }
        }
    }

    public void setHeaderLeftIconRes(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        setHeaderLeftIcon(ContextCompat.getDrawable(this, iconResId), onClickListener);
    }

    /**
     * Shows the left icon container and icon with one shared listener and hides the left text, the
     * reverse of setHeaderLeftTextWithListener.
     */
    public void setHeaderLeftIcon(Drawable headLeftIcon, View.OnClickListener onClickListener) {
        View viewHeader = findViewById(R.id.view_header_comment_root);
        if (null != viewHeader) {
            TextView tvLeft = viewHeader.findViewById(R.id.tv_headerview_left_txt);
            ImageView ivLeft = viewHeader.findViewById(R.id.iv_headerview_left_logo);
            View flIconContainer = viewHeader.findViewById(R.id.fl_headerview_left_logo_container);

            if (null != flIconContainer) {
                flIconContainer.setVisibility(View.VISIBLE);
                flIconContainer.setOnClickListener(onClickListener);
            }
            if (null != ivLeft) {
                ivLeft.setVisibility(View.VISIBLE);
                ivLeft.setImageDrawable(headLeftIcon);
                ivLeft.setOnClickListener(onClickListener);
            }
            if (null != tvLeft) {
                tvLeft.setVisibility(View.GONE);
            }
        }
    }

    public void setHeaderLeftTextRes(@StringRes int headLeftTextId) {
        setHeaderLeftText(getString(headLeftTextId));
    }

    /**
     * Lets content draw behind the system bars and returns the decor view's resulting system UI
     * visibility bits. With fullScreen true both bars get transparent colors and layout extends
     * under both; with false only the status bar is handled and the navigation bar color is left
     * as it was.
     */
    public int setFullScreenImmersive(boolean fullScreen) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Translucent flags have to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for the
        // bar colors below to take effect; the false case clears only the status flag, leaving
        // navigation translucency untouched.
        window.clearFlags(fullScreen ? WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION : WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // True gives LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN, so layout spans
        // under both bars; false drops LAYOUT_HIDE_NAVIGATION, so content stops above the
        // navigation bar but still sits under the status bar.
        decorView.setSystemUiVisibility(fullScreen ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (fullScreen) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        return decorView.getSystemUiVisibility();
    }

    public void showLongToastRes(int toastStringId) {
        showLongToast(getApplicationContext().getString(toastStringId));
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity after
     * it finishes.
     */
    public void showLongToast(String toast) {
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();
    }

    public void showShortToastRes(int toastStringId) {
        showShortToast(getApplicationContext().getString(toastStringId));
    }

    public void showShortToast(String toast) {
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }

    public void openAppSettings() {
        // 打开系统设置中应用详情页面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI names which app's details page opens; without it the settings action has no
        // package to show.
        intent.setData(Uri.parse(StringBuilderUtils.newBuilder(PACKAGE_SCHEME).append(getPackageName()).toString()));
        startActivity(intent);
    }

    /**
     * Opens the same settings page, but the result comes back to onActivityResult with the given
     * requestCode when the user returns.
     */
    public void openAppSettingsForResult(int requestCode) {
        // 打开系统设置中应用详情页面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(StringBuilderUtils.newBuilder(PACKAGE_SCHEME).append(getPackageName()).toString()));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Flips the soft keyboard: shows it when hidden, hides it when shown, and HIDE_NOT_ALWAYS
     * keeps a keyboard that was shown with SHOW_FORCED from being hidden.
     */
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Called for every resource lookup: in portrait the metrics are rescaled so the screen width
     * equals 360 design units, otherwise so the height equals 640, which makes dp values in
     * layouts scale with the screen. Rotating the device switches which axis drives the scaling.
     */
    @Override
    public Resources getResources() {
        if (ScreenUtils.isPortrait()) {
            return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
        }
        return AdaptScreenUtils.adaptHeight(super.getResources(), 640);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Color 0 is fully transparent, and light mode gives dark status bar icons; both run
        // before super.onCreate so they are in place before the superclass's creation work.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // After this call, the shared network state manager is added as an observer of this
        // activity's lifecycle, so it receives this activity's lifecycle events.
        super.onCreate(savedInstanceState);
        //添加网络状态监听
        getLifecycle().addObserver(NetworkStateManager.getInstance());
    }

    /**
     * Created on the first getViewModel call and reused afterwards.
     */
    private ViewModelProvider viewModelProvider;

    /**
     * ViewModels come from this activity's ViewModelStore, so one class yields the same instance
     * for this activity across configuration changes, while fragments using their own provider get
     * separate instances.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        if (null == viewModelProvider) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(modelClass);
    }

    public View getContentView(){
        // Returns the root of the layout placed in the content frame, or null when no layout has
        // been set yet.
        return ((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads the status_bar_height resource id from the platform's internal R$dimen class by
     * reflection, then converts it to pixels with this activity's adapted resources. Any failure
     * along the way is printed and 0 is returned.
     */
    public int getStatusBarHeight(){
        int result=0;
        try{
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The static field holds the resource id; toString followed by parseInt turns the
            // boxed value into an int.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            result = getResources().getDimensionPixelSize(height);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; Uri.parse does no validation, and
     * startActivity throws ActivityNotFoundException when no app can handle the URI.
     */
    public void openUrl(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
