/*
 * Base activity that adds an APK install permission flow, a soft-keyboard check, a photo-preview
 * launcher and a saver for splash settings. The install flow must start with prepareApkInstall,
 * which stores the file, authority and MIME type and requests REQUEST_INSTALL_PACKAGES.
 * onRequestPermissionsResult then either installs at once or, on API 26 and up, opens the
 * unknown-sources settings screen, whose result reaches onActivityResult and triggers a re-check.
 * Both callbacks end in installApkIfReady, which passes the stored fields to ApkInstaller.
 */
package com.pridarix.lormevio.ui.mvvm;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import text.StringBuilderUtils;

import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.library.base.mvvm.base.BaseActivity;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;

import java.io.File;
import java.util.ArrayList;

import permission.PermissionConstants;

import app.account2.PermissionUtils;

import app.util2.JsonUtils;
import app.util2.ValueParser;

import update.ApkInstaller;

import util.PrefsManager;

public abstract class BaseVVCustomActivity extends BaseActivity {
    /**
     * Request code that links prepareApkInstall to onRequestPermissionsResult; the settings round
     * trip uses 105 instead.
     */
    private static final int PERMISSION_REQUEST_CODE = 999;
    public boolean needsRefresh = false;

    /* 等待用户授予"安装未知来源"权限后，需要继续安装的 APK 信息 */
    private File apkFile;
    private String apkAuthority;
    private String apkMimeType;
    private boolean installPending;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode from the settings screen is not checked; the permission state is read
        // again instead.
        if (requestCode == 105) {
            boolean canInstall = Build.VERSION.SDK_INT >= 26
                    ? getPackageManager().canRequestPackageInstalls()
                    : PermissionUtils.hasPermissions(this, "android.permission.REQUEST_INSTALL_PACKAGES");
            if (canInstall) {
                installApkIfReady();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (allPermissionsGranted(grantResults)) {
                installApkIfReady();
            } else if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse(String.valueOf(StringBuilderUtils.of("package:").append(getPackageName()))));
                startActivityForResult(intent, 105);
            }
        }
    }


    /**
     * Stops at the first PERMISSION_DENIED, so {GRANTED, DENIED} gives false; an empty array has
     * nothing denied and gives true.
     */
    public boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        Point screen = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(screen);
        // A shortfall of more than a sixth of the real screen height counts as a keyboard: on a
        // 2400 px screen the threshold is 400, so a root bottom of 2300 against a frame bottom of
        // 1500 gives 800 and returns true.
        int keyboardThreshold = screen.y / 6;
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > keyboardThreshold;
    }

    public void previewPhotos(ArrayList<String> images, int position) {
        // Nothing is launched for a null or empty list; position is passed on without a range
        // check.
        if (images == null || images.isEmpty()) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        builder.setPhotos(images)
                .setCurrentPosition(position);
        if (PermissionUtils.hasPermissions(this, PermissionConstants.getStoragePermissions())) {
            builder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        startActivity(builder.build());
    }

    /**
     * 保存待安装 APK 的参数，并申请安装未知来源应用的权限
     */
    @TargetApi(26)
    public void prepareApkInstall(@NonNull File apkFile, @NonNull String authority, @NonNull String mimeType) {
        this.apkFile = apkFile;
        this.apkAuthority = authority;
        this.apkMimeType = mimeType;

        String[] requiredPermissions = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
        ActivityCompat.requestPermissions(this, requiredPermissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 参数齐全时安装 APK
     */
    private void installApkIfReady() {
        // All three values must be set, so a result callback that arrives before prepareApkInstall
        // installs nothing.
        if (apkFile == null || TextUtils.isEmpty(apkAuthority) || TextUtils.isEmpty(apkMimeType)) {
            return;
        }
        ApkInstaller.install(this, apkFile, apkAuthority, apkMimeType);
    }

    public void saveSplashConfig(int code, HMSplashResultModel initInfo) {
        // Only code 100 with a non-null model is stored; any other call leaves every preference
        // untouched.
        if (code == 100 && initInfo != null) {
            PrefsManager.getInstance().putString("init_info_id", initInfo.getId());
            PrefsManager.getInstance().putString("init_info_key", initInfo.getKey());
            // pageType is parsed as an int with 0 as the fallback, and only 1 turns the flag on:
            // "1" gives true and "2" gives false.
            MyApplication.setOnlineAudit(ValueParser.toInt(initInfo.getPageType(), 0) == 1);
            PrefsManager.getInstance().putInt("fullScreenReplyCloseActionType", initInfo.getFullScreenReplyCloseActionType());
            PrefsManager.getInstance().putBoolean("screenShotSwitch", initInfo.isScreenShotSwitch());
            // When the register config or the gift list is null, the regType or gift JSON stored
            // earlier stays as it was.
            if (initInfo.getRegisterConfig() != null) {
                PrefsManager.getInstance().putInt("regType", initInfo.getRegisterConfig().getRegType());
            }
            if (initInfo.getGiveGift() != null) {
                String listGifts = JsonUtils.getInstance().toJsonAny(initInfo.getGiveGift());
                PrefsManager.getInstance().putString("key_system_free_gift", listGifts);
            }
        }
    }
}
