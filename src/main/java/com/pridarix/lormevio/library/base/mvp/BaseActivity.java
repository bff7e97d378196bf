/*
 * Abstract base activity that builds each screen in a fixed order in onCreate: orientation
 * request, content view from getLayoutId, ButterKnife binding, presenter subscription, the
 * subclass hooks onPreInit, initView, initStatusBar, initData and initListener, then ImmersionBar
 * styling and a toast when there is no network. The other members are helpers for subclasses:
 * setters for the left, center and right slots of a shared header layout, explicit-intent
 * launchers, system bar helpers, image and file URI builders, and touch hit tests. The presenter
 * field is the one piece of state tied to the lifecycle: it is subscribed in onCreate and notified
 * in onDestroy.
 */
package com.pridarix.lormevio.library.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.widget.library.R;

import statusbar.StatusBarUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.popup2.PopupPresenter;

import app.util.DisplayUtils;

public abstract class BaseActivity<T extends PopupPresenter> extends AppCompatActivity implements LifecycleObserver {
    public static final String PACKAGE_PREFIX = "package:";
    /**
     * Notified through onPopupDismissed in onDestroy, after super.onDestroy has run.
     */
    public T presenter;
    /**
     * Filled by initStatusBar with 44dp converted to pixels, but only while it is still zero, so
     * it is computed once per instance.
     */
    private int barHeight;

    /**
     * Reads the hidden platform styleable Window array by reflection and resolves it against the
     * current theme. It passes the result to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any reflection or invocation failure is printed and
     * yields false.
     */
    private boolean isWindowTranslucent() {
        int[] windowStyle = null;
        boolean isTranslucentOrFloating = false;
        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowStyleField = styleableClass.getField("Window");
            windowStyle = (int[]) windowStyleField.get(null);
            TypedArray array = obtainStyledAttributes(windowStyle);
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            // The method is not public API, so accessibility is switched on only around the single
            // invoke.
            isTranslucentOrFloatingMethod.setAccessible(true);
            isTranslucentOrFloating = (Boolean) isTranslucentOrFloatingMethod.invoke(null, array);
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    public void setCenterIcon(@DrawableRes int icon, View.OnClickListener onClickListener) {
        setCenterIcon(ContextCompat.getDrawable(this, icon), onClickListener);
    }

    /**
     * The center icon and center text share one slot, so showing the icon hides the text. The call
     * does nothing when the layout has no view_header_comment_root, and each child view is skipped
     * if it is absent.
     */
    public void setCenterIcon(Drawable icon, View.OnClickListener onClickListener) {
        View headerView =  findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView  textView = headerView.findViewById(R.id.tv_headerview_center_txt);
            ImageView imageView = headerView.findViewById(R.id.iv_headerview_center_icon);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(icon);
                imageView.setOnClickListener(onClickListener);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void setLeftIcon(@DrawableRes int icon, View.OnClickListener onClickListener) {
        setLeftIcon(ContextCompat.getDrawable(this, icon), onClickListener);
    }

    /**
     * Shows the left container and the icon and gives both the same listener, so a tap on the
     * container or on the image fires it. The left text that shares the slot is hidden.
     */
    public void setLeftIcon(Drawable icon, View.OnClickListener onClickListener) {
        View headerView =  findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_left_txt);
            ImageView imageView = headerView.findViewById(R.id.iv_headerview_left_logo);
            View linearLayout = headerView.findViewById(R.id.fl_headerview_left_logo_container);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(onClickListener);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(icon);
                imageView.setOnClickListener(onClickListener);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void setLeftText(@StringRes int content) {
        setLeftText(getString(content));
    }

    public void setLeftText(String content) {
        // Passes a null listener, which clears any click listener set earlier on the left text
        // view.
        setLeftText(content, null);
    }

    /**
     * The inverse of setLeftIcon: shows the text with its listener and hides the left icon
     * container.
     */
    public void setLeftText(String content, View.OnClickListener onClickListener) {
        View headerView = findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_left_txt);
            View linearLayout = headerView.findViewById(R.id.fl_headerview_left_logo_container);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
                textView.setOnClickListener(onClickListener);
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setRightIcon(@DrawableRes int icon, View.OnClickListener onClickListener) {
        setRightIcon(ContextCompat.getDrawable(this, icon), onClickListener);
    }

    /**
     * Same pattern as setLeftIcon, applied to the right slot: the container and the image both get
     * the listener, and the right text is hidden.
     */
    public void setRightIcon(Drawable icon, View.OnClickListener onClickListener) {
        View headerView =  findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_right_txt);
            ImageView imageView = headerView.findViewById(R.id.iv_headerview_right_logo);
            View linearLayout = headerView.findViewById(R.id.fl_headerview_right_logo_container);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(onClickListener);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(icon);
                imageView.setOnClickListener(onClickListener);
            }
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public void setRightText(@StringRes int content, View.OnClickListener onClickListener) {
        setRightText(getString(content), onClickListener);
    }

    /**
     * Shows the right text with the listener and hides the right icon container.
     */
    public void setRightText(String content, View.OnClickListener onClickListener) {
        View headerView = findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_right_txt);
            View linearLayout = headerView.findViewById(R.id.fl_headerview_right_logo_container);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
                textView.setOnClickListener(onClickListener);
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setCenterText(@StringRes int content) {
        setCenterText(getString(content));
    }

    /**
     * Takes a CharSequence, so styled text keeps its spans. Shows the center text and hides the
     * center icon.
     */
    public void setCenterText(CharSequence content) {
        View headerView = findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_center_txt);
            ImageView imageView = headerView.findViewById(R.id.iv_headerview_center_icon);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes into the secondary center text view tv_headerview_center_txt1 while still hiding the
     * center icon. The primary center text view is left as it was.
     */
    public void setCenterAltText(CharSequence content) {
        View headerView = findViewById(R.id.view_header_comment_root);
        if (headerView != null) {
            TextView textView = headerView.findViewById(R.id.tv_headerview_center_txt1);
            ImageView imageView = headerView.findViewById(R.id.iv_headerview_center_icon);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /***
     *
     * 设置透明状态栏，内容延伸至状态栏下方
     * @param dark 为 true 时导航栏同样透明，内容延伸至导航栏下方
     */
    public int setStatusBarLightMode(boolean dark) {
        // With dark false, only the translucent status flag is cleared and the layout extends
        // under the status bar. With dark true, the translucent navigation flag is cleared too and
        // the layout also extends under the navigation bar. Neither branch sets a light-icon flag.
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(dark ? WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION : WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent bar colors applied
        // next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (dark) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Returns the flags as read back from the decor view after the set, so a caller can OR
        // more system UI flags into them.
        return decorView.getSystemUiVisibility();
    }

    /**
     * Called last in onCreate. Applies dark status bar text and a white navigation bar with dark
     * icons through ImmersionBar, for every subclass.
     */
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void openActivity(Class<? extends Activity> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Builds an explicit intent for pClass. Extras are copied only when a bundle is given, so null
     * launches with no extras.
     */
    public void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<? extends Activity> pClass, int requestCode) {
        openActivityForResult(pClass, null, requestCode);
    }

    public void openActivityForResult(Class<? extends Activity> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // The result comes back through onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI is "package:" followed by this app's package name, which tells the
        // application details screen which app to show.
        intent.setData(Uri.parse(BaseActivity.PACKAGE_PREFIX + getPackageName()));
        startActivity(intent);
    }

    public void openAppSettingsForResult(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(BaseActivity.PACKAGE_PREFIX + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the given placeholder view's height to the status bar height, so content below it
     * starts under the bar. The view must already have layout params. If getStatusBarHeight fails,
     * the height becomes 0.
     */
    public void dealStatusBar(View topbar) {
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = topbar.getLayoutParams();
        params.height = statusBarHeight;
        topbar.setLayoutParams(params);
    }

    public abstract void initView();

    public boolean hasCamera() {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 创建存储图片的文件
     * @return URI
     */
    public Uri createImageUri(boolean isTakePhoto) {
        // Only a file name is chosen here; no file is created. The app's external cache dir is
        // preferred, and the public Pictures dir is used when that returns null, which happens
        // when shared storage is unavailable.
        File externalFilesDir = getExternalCacheDir();
        if (externalFilesDir == null) {
            externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        // For a capture the name is Camera_cache_photo_ followed by the current milliseconds and
        // .jpg; for a crop the prefix is Crop_photo_. The timestamp keeps successive calls from
        // reusing one file unless they fall within the same millisecond.
        File outputFile = new File(externalFilesDir,
                (isTakePhoto ? "Camera_cache_photo_" : "Crop_photo_") + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//版本兼容
            return Uri.fromFile(outputFile);//高版本不建议使用
        } else {//获取content uri
            // From API 24, sharing a file with another app needs a content URI. The authority is
            // the package name plus .fileprovider, which has to match a provider declared for this
            // app. getUriForFile throws if the file lies outside that provider's configured paths.
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputFile);
        }
    }

    /**
     * Returns the first child of android.R.id.content, the root of the layout passed to
     * setContentView, or null when nothing has been set.
     */
    public View getContentView() {
        ViewGroup contentView = findViewById(android.R.id.content);
        return contentView.getChildAt(0);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Before super.onCreate, portrait is requested on every release except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //暂时强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 gets no content view here, and ButterKnife then has no layout
        // to bind into.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // Net effect of this check and the next: API 26 gets UNSPECIFIED and every other release
        // gets PORTRAIT. The second check only repeats portrait for releases this else branch
        // already covers.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            //暂时强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //暂时强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs before any subclass hook, so a subclass must assign presenter in a field
        // initializer or constructor for it to be subscribed.
        if (presenter != null) {
            presenter.subscribe();
        }
        // Hook order matters to subclasses: onPreInit already sees the bound views, initView runs
        // before initStatusBar, and initData runs before initListener.
        onPreInit(savedInstanceState);
        initView();
        initStatusBar();
        initData();
        initListener();
        initImmersionBar();
        // This only warns; the screen is still built when offline.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(this, getString(R.string.toast_net_unconnected), Toast.LENGTH_LONG).show();
        }
    }

    public void onPreInit(Bundle savedInstanceState) {}

    public abstract void initListener();

    public abstract void initData();

    /**
     * Does nothing when a subclass overrides isImmersionEnabled to return false.
     */
    public void initStatusBar() {
        if (isImmersionEnabled()) {
            if (barHeight == 0) {
                barHeight = DisplayUtils.dp2px(44f);
            }
            StatusBarUtil.setStatusBarMode(this, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onPopupDismissed();
        }
    }

    /**
     * 获取导航栏的高度
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        // The navigation bar height is looked up by name at runtime as a platform dimen;
        // getIdentifier returns 0 when no resource has that name.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }

    public int getStatusBarHeight() {
        try {
            // Reads the resource id of the internal status_bar_height dimen by reflection on
            // com.android.internal.R$dimen, then resolves it to pixels for the current density.
            // Any failure is printed and 0 is returned, and callers such as dealStatusBar use that
            // 0 as a height.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Nullable
    public Uri getFileUri(String filePath) {
        // A null or empty path gives null rather than a URI for an empty file name.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        Uri fileUri = null;
        // 24 is API N, the same cut-over createImageUri uses. Unlike there, a FileProvider failure
        // here is caught and the method returns null.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 监听触摸到弹窗外部区域
     */
    public boolean isTouchOutsideWindow(Context context, MotionEvent event) {
        // Coordinates are used as they are, so the event must be relative to this window's decor
        // view, as it is in dispatchTouchEvent.
        int x = (int) event.getX();
        int y = (int) event.getY();
        //具有一定阈值的边界
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View contentView = getWindow().getDecorView();
        int edt = -slop;
        // The slop widens the window on every side. With slop 16 and a 1080-pixel-wide decor view,
        // x from -16 to 1096 counts as inside and x = 1100 as outside. The context argument is
        // only used to read this slop.
        return x < edt || y < edt || x > contentView.getWidth() + slop || y > contentView.getHeight() + slop;
    }

    /**
     * 触摸的点是否在视图内
     */
    public boolean isTouchInsideView(View view, MotionEvent ev) {
        // If either argument is null, the touch counts as not inside.
        if (view == null || ev == null) {
            return false;
        }
        int[] l = {0, 0};
        // getLocationInWindow gives window coordinates, so the comparison below holds only when ev
        // is in window coordinates too.
        view.getLocationInWindow(l);
        int left = l[0],
                top = l[1],
                bottom = top + view.getHeight(),
                right = left + view.getWidth();
        // Strict comparisons exclude the edges: a view at left 100 and 200 pixels wide accepts x
        // only strictly between 100 and 300.
        return ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom;
    }

    /**
     * Subclasses override this with false to skip the work in initStatusBar.
     */
    public boolean isImmersionEnabled() {
        return true;
    }
}
