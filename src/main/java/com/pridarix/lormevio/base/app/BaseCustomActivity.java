/*
 * Base activity that adds activity-scoped ViewModel lookup, a soft-keyboard check, an APK install
 * permission flow, storage of splash init settings in PrefsManager, forwarding of custom push
 * messages, and a resumed flag. The install flow runs in order. requestInstallPermission stores
 * the file, authority and version and asks for REQUEST_INSTALL_PACKAGES.
 * onRequestPermissionsResult installs if granted; otherwise, on Android O and later, it opens the
 * unknown-sources settings page with request code 0x69. onActivityResult for that code checks the
 * permission again and installs, and installApk proceeds only when all three stored values are
 * present.
 */
package com.pridarix.lormevio.base.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pridarix.lormevio.library.base.mvp.BaseActivity;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.listener.CustomPushContentProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.popup2.PopupPresenter;

import app.util2.JsonUtils;
import app.util2.ValueParser;

import app.account2.PermissionUtils;

import app.push.SupportAppCustomPushProvider;

import util.PrefsManager;

import update.ApkInstaller;

public abstract class BaseCustomActivity<T extends PopupPresenter> extends BaseActivity {
    private static final int INSTALL_PERMISSION_REQUEST_CODE = 0x3E7;
    /**
     * Created lazily on the first getViewModel call.
     */
    private ViewModelProvider viewModelProvider;
    private ViewModelProvider appViewModelProvider;
    /**
     * Set by requestInstallPermission and read later by installApk from the permission and
     * settings callbacks, so they must hold their values across that round trip.
     */
    private File apkFile;
    private String apkAuthority;
    private String apkVersion;
    public boolean isVisible = false;
    /**
     * Set only in onResume and cleared in onCreate, onPause, onStop and onDestroy; read by
     * isForeground.
     */
    private boolean resumed;

    /**
     * Throws IllegalStateException when the activity has no Application yet.
     */
    private Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    /**
     * Returns the shared AndroidViewModelFactory for this activity's Application.
     */
    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }

    private void installApk() {
        // Does nothing unless requestInstallPermission has stored a file and a non-empty authority
        // and version.
        if (apkFile != null && !TextUtils.isEmpty(apkAuthority) && !TextUtils.isEmpty(apkVersion)) {
            ApkInstaller.install(this, apkFile, apkAuthority, apkVersion);
        }
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same instance while the activity's ViewModelStore lives.
        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider(this);
        }
        return this.viewModelProvider.get(modelClass);
    }

    public boolean allGranted(int[] grantResults) {
        // Only PERMISSION_DENIED counts as refusal, so an empty array returns true.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        Point size = new Point();
        this.getWindowManager().getDefaultDisplay().getRealSize(size);
        // 被遮挡高度超过屏幕高度的 1/6 时视为软键盘已弹出
        int minHeight = size.y / 6;
        // Example: with a real screen height of 2400 px the threshold is 400; a root bottom of
        // 2400 and a visible frame bottom of 1500 give a difference of 900, so this returns true.
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > minHeight;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void requestInstallPermission(@NonNull File apkFile,
                                         @NonNull String apkAuthority,
                                         @NonNull String apkVersion) {
        // 存储文件
        this.apkFile = apkFile;
        this.apkAuthority = apkAuthority;
        this.apkVersion = apkVersion;
        // 申请权限
        String[] permissions = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
        // The fields are stored before the request because its result arrives later in
        // onRequestPermissionsResult, which installs from them.
        ActivityCompat.requestPermissions(this, permissions, INSTALL_PERMISSION_REQUEST_CODE);
    }

    public void saveInitInfo(int code, HMSplashResultModel model) {
        // Only result code 100 with a non-null model writes anything; other codes leave stored
        // settings unchanged.
        if (code == 100 && model != null) {
            PrefsManager.getInstance().putString("init_info_id", model.getId());
            PrefsManager.getInstance().putString("init_info_key", model.getKey());
            if (TextUtils.isEmpty(model.getYunxinAppKey())) {
                // When the model has no key, a built-in Base64 value is decoded and only the part
                // before its first underscore is stored as init_app_key.
                byte[] data = Base64.decode("NjUxYjQwYzMxMjJmMWJiNTFjYmI5OGY0YWI4NjhlOGJfaG9sbWU=", Base64.DEFAULT);
                String appKey = new String(data);
                String appKeyNew = appKey.split("_")[0];
                PrefsManager.getInstance().putString("init_app_key", appKeyNew);
            } else {
                PrefsManager.getInstance().putString("init_app_key", model.getYunxinAppKey());
            }
            // pageType is parsed to an int with 0 as the fallback passed to ValueParser.toInt;
            // only 1 turns online audit on.
            MyApplication.setOnlineAudit(ValueParser.toInt(model.getPageType(), 0) == 1);
            //全屏回复卡片关闭操作
            PrefsManager.getInstance().putInt("fullScreenReplyCloseActionType",
                    model.getFullScreenReplyCloseActionType());
            //举报类型
            Set<String> set = new HashSet<>();
            // Copying into a HashSet drops duplicate report actions before storing.
            set.addAll(model.getReportActions());
            PrefsManager.getInstance().putStringSet("key_reportaction", set);
            PrefsManager.getInstance().putInt("key_positonask",
                    model.getPositionReportPosition());
            //屏幕截屏
            PrefsManager.getInstance().putBoolean("screenShotSwitch", model.isScreenShotSwitch());
            PrefsManager.getInstance().putBoolean("isFirstCardShowPop", model.getFirstHomeRecPopChat() == 1);
            //是否检测vpn
            PrefsManager.getInstance().putBoolean("isCheckVpn", model.getCheckVpn() == 1);
            //是否显示情侣
            if (model.getRegisterConfig() != null) {
                // Both register-config blocks are skipped when the config is null, leaving earlier
                // stored values in place.
                PrefsManager.getInstance().putBoolean("key_is_show_relationship", model.getRegisterConfig().isShowRelation());
            }
            //注册开关
            if (model.getRegisterConfig() != null) {
                PrefsManager.getInstance().putInt("regType", model.getRegisterConfig().getRegType());
                String regConfig = JsonUtils.getInstance().toJsonAny(model.getRegisterConfig());
                PrefsManager.getInstance().putString("key_regist_config", regConfig);
            }
            //协议是否显示
            PrefsManager.getInstance().putInt("key_show_privacy", model.getShowPrivacy());

            //系统赠送礼物
            if (model.getGiveGift() != null) {
                String giveGift = JsonUtils.getInstance().toJsonAny(model.getGiveGift());
                PrefsManager.getInstance().putString("key_system_free_gift", giveGift);
            }
            // afPerCent falls back to "0.5" when the model's value is empty.
            if(!TextUtils.isEmpty(model.getAfPercent())){
                Log.e("TAGG","afPerCentLOgin：  "+ model.getAfPercent());
                PrefsManager.getInstance().putString("afPerCent", model.getAfPercent());
            }else {
                PrefsManager.getInstance().putString("afPerCent", "0.5");
            }

        }
    }

    public void handleCustomPush(String message) {
        // Empty messages are ignored, and only a provider that is a SupportAppCustomPushProvider handles
        // the rest.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        CustomPushContentProvider pushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (pushContentProvider instanceof SupportAppCustomPushProvider) {
            ((SupportAppCustomPushProvider) pushContentProvider).handle(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x69 is the request code used in onRequestPermissionsResult when opening the
        // unknown-sources settings page.
        if (requestCode == 0x69) {
            if (resultCode == RESULT_OK) {
                // 判断权限是否申请
                boolean granted;

                // On O and later the package manager answers directly; earlier versions fall back
                // to PermissionUtils.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    granted = getPackageManager().canRequestPackageInstalls();
                } else {
                    granted = PermissionUtils.isGranted(this,
                            Manifest.permission.REQUEST_INSTALL_PACKAGES);
                }

                if (granted) {
                    installApk();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, stop and destroy, so isForeground is false once the activity leaves
        // the foreground.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PERMISSION_REQUEST_CODE) {
            boolean allGranted = allGranted(grantResults);

            if (allGranted) {
                installApk();
            } else {
                // On denial the user is sent to this app's unknown-sources settings page on O and
                // later, and the outcome comes back through onActivityResult with code 0x69; below
                // O nothing further happens.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 0x69);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /** True between onResume and onPause. */
    public boolean isForeground() {
        return resumed;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }
}
