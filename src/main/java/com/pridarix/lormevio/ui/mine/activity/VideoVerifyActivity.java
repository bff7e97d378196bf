/*
 * Drives the video verification screen: each onResume asks the presenter for the user's
 * verification state, and onVerifyInfo stores it and sets the button's text, enabled state and
 * shade. Tapping the button either opens a VideoVerifyPop or, once camera and storage permissions
 * are held, routes to a third-party auth url. A gallery pick returns under request code 188 and is
 * uploaded through the presenter, and the resulting url arrives in onUploadSuccess. An .mp4 url
 * triggers a second direct upload of the local video, which is then deleted before the url is
 * submitted; any other url is submitted as is, and the screen closes when the submit call returns
 * a response.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import maps.MapBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.vip.popup.VideoVerifyPop;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.popup.PermissionPopup;

import contract.VideoVerifyContract;

import compat.SdkVersion;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.download.DownloadInfo;
import app.download.PathResolver;
import app.download.FileHelper;

import profile.VideoVerifyPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.account2.PermissionUtils;
import app.account2.LoadingDialog2;

import app.upload.FormDataParams;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.lormevio.misc.GlideImageLoader;

import app.api.ApiClient;

import com.luck.picture.lib.config.PictureMimeType;

import cleanup.ReleaseManager;

/**
 * 视频认证页面
 */
public class VideoVerifyActivity extends BaseCustomActivity implements VideoVerifyContract.IView {
    public static final String TAG = "VideoVerifyActivity";

    /**
     * 认证
     */
    @BindView(R.id.tv_act_video_verify_verify_btn)
    public TextView tvVerifyBtn;
    /**
     * Shade over the button; updateVerifyButton shows it for status entries 1, 2 and 4 of
     * R.array.VideoVerifyStatus and hides it for entries 0, 3 and unmatched statuses.
     */
    @BindView(R.id.tv_noverify_shade)
    public TextView tvShadeBtn;
    /**
     * 认证信息
     */
    private LormevioUserVideoVerifyModel verifyModel;
    /**
     * 权限客户端
     */
    private RxPermissions rxPermissions;

    /**
     * Resolved from the FileProvider uri in onUploadSuccess and read back by the upload observer
     * through getUploadHelper to find the file to delete; null until the first video upload.
     */
    private DownloadInfo uploadHelper;

    /**
     * Created in initView; turns the resolved uri into a file path, both for the second upload and
     * for the MediaStore delete.
     */
    private PathResolver pathResolver;

    @BindView(R.id.cv_men_bg)
    public CardView cv_men_bg;

    /**
     * Created in initView and used only in onUploadSuccess to resolve the FileProvider uri into
     * uploadHelper.
     */
    private FileHelper uriResolver;
    /**
     * 相册选择的媒体的路径
     */
    private String mediaPath;
    /**
     * Recreated on every onResume, so uploadMedia relies on onResume having run at least once.
     */
    private VideoVerifyPresenter presenter;
    /**
     * Last url passed to onUploadSuccess; only its emptiness is checked there.
     */
    private String imageUrl;


    /**
     * 点击视频认证
     *
     * @param view view
     */
    @OnClick(R.id.tv_act_video_verify_verify_btn)
    public void doVedioVerify(View view) {

        // With no model yet (onVerifyInfo not called, or called with null), the tap goes straight
        // to the permission check. Action type 1 does the same, types 2 and 3 open the popup with
        // tag "avatarStatus" or "realFail" and request code 102, and any other value does nothing.
        if (verifyModel != null) {
            int actionType = verifyModel.getActionType();
            switch (view.getId()) {
                case R.id.tv_act_video_verify_verify_btn:
                    switch (actionType) {
                        case 1:
                            requestCameraPermission();
                            break;
                        case 2:
                            new VideoVerifyPop(this, verifyModel, "avatarStatus", 102).showPopupWindow();
                            break;
                        case 3:
                            new VideoVerifyPop(this, verifyModel, "realFail", 102).showPopupWindow();
                            break;
                    }
                    break;
            }
        } else {
            requestCameraPermission();
        }
    }


    @Override
    public void initView() {
        uriResolver = new FileHelper();
        pathResolver = new PathResolver(this);
        initTitleBar();
        initPermissionRequester();
    }

    private void initTitleBar() {
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClicked);
        setCenterText(R.string.verify_center);
    }

    private void initPermissionRequester() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newvideo_verify;
    }

    @Override
    public void initListener() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 106 with RESULT_OK passes success back to the caller and closes the page;
        // 188 is the code openGalleryPicker uses, and any other combination is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // 执行成功关闭当前页面
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // openGalleryPicker limits the selection to one item; each item in this list starts
            // its own upload.
            for (LocalMedia media : result) {
                // A PictureMimeType type of 2 is treated as video. Its path gets the marker suffix so
                // that uploadMedia and onUploadSuccess can tell it from an image and strip it
                // again. The path comes from media.getAndroidQToPath() under scoped storage and from media.getPath()
                // otherwise.
                String mediaPath;
                // 视频路径追加 "woshishipin" 作为标记
                if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                    if (SdkVersion.isScopedStorage()) {
                        mediaPath = media.getAndroidQToPath() + "woshishipin";
                    } else {
                        Log.e("insert", "media==" + media + "  path==" + media.getPath());
                        mediaPath = media.getPath() + "woshishipin";
                    }
                } else {
                    if (SdkVersion.isScopedStorage()) {
                        mediaPath = media.getAndroidQToPath();
                    } else {
                        mediaPath = media.getPath();
                    }
                }
                onMediaSelected(mediaPath);
            }
        }
    }

    private void onMediaSelected(String path) {
        // The marked path is stored before uploading because onUploadSuccess later reads this
        // field to decide whether the local video must be sent a second time.
        mediaPath = path;
        uploadMedia(path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the shared ReleaseManager after the base teardown.
        ReleaseManager.getInstance().release();
    }

    @Override
    public void onUploadSuccess(String url) {
        imageUrl = url;
        List<MultipartBody.Part> parts = null;
        Log.e("insert", "imageUrls" + url);
        // Only an upload url containing ".mp4" takes the video branch; any other url goes straight
        // to submitVerifyImages.
        if (url.contains(".mp4")) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean showUpload = false;
            if (!TextUtils.isEmpty(imageUrl)) {
                // The second upload happens only when the stored path carries the marker;
                // otherwise showUpload stays false, and nothing is sent or submitted. Example:
                // mediaPath "/d/v.mp4" plus the marker splits back to "/d/v.mp4".
                if (mediaPath.endsWith("woshishipin")) {
                    String videoPath = mediaPath.split("woshishipin")[0];
                    File file = new File(videoPath);
                    Uri outputUri;
                    // The authority is the app package name plus ".fileprovider". It must match a FileProvider
                    // declared for the app, or getUriForFile throws IllegalArgumentException.
                    outputUri = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", file);
                    // The FileProvider uri is resolved into uploadHelper, and pathResolver turns
                    // its uri back into a file path; that path is both the file uploaded here and
                    // the one deleted after success.
                    uploadHelper = uriResolver.resolve(this, outputUri);
                    Uri uri = uploadHelper.getUri();
                    String path = pathResolver.getPath(uri);
                    // This upload always carries type "3", while uploadMedia sends "8" for videos.
                    Iterator iterator = FormDataParams.toEntries("type", "3", true);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    File compressed = new File(path);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressed);
                    // Here the part's filename is the full resolved path, where uploadMedia uses
                    // only the file's name.
                    builder.addFormDataPart("imageFile", path, requestBody);
                    showUpload = true;
                }
            }
            if (showUpload) {
                parts = builder.build().parts();
                // The dialog opened here is dismissed in both onNext and onError.
                LoadingDialog2.show(this);
                // The request runs on the io scheduler and its results return on the main thread,
                // so the callbacks can show toasts and start the submit request.
                ApiClient.getInstance().uploadParts(parts).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(ResultResponse<String> res) {
                        int code = res.code;
                        LoadingDialog2.dismiss();
                        // On code 100 the file is removed from the MediaStore video table,
                        // matched by its DATA path, and then from disk. After that the upload url
                        // is submitted with the returned data appended. For example, url
                        // ".../v.mp4" and data "abc" give ".../v.mp4?p=abc".
                        if (code == ExceptionUtils.CODE_SUCCESS) {
                            // Reads the helper and resolver through the static accessors;
                            // uploadHelper is the value set before this request started.
                            File file = new File(getPathResolver(VideoVerifyActivity.this).getPath(getUploadHelper(VideoVerifyActivity.this).getUri()));
                            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?",
                                    new String[]{getPathResolver(VideoVerifyActivity.this).getPath(getUploadHelper(VideoVerifyActivity.this).getUri())});
                            file.delete();
                            submitImageUrls(VideoVerifyActivity.this, url + "?p=" + res.data);
                        } else {
                            // On a non-success code, the server message goes to ExceptionUtils,
                            // and nothing is deleted or submitted.
                            ExceptionUtils.serviceException(res.code, res.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else {
            submitVerifyImages(url);
        }
    }

    @Override
    public void onPreInit(Bundle bundle) {

    }

    @Override
    public void onResult(int code, String message) {

    }

    @Override
    public void onRequestError(Throwable e) {

    }

    @Override
    public void onUploadListSuccess(List<String> urls, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onUploadError(Throwable e, List<MultipartBody.Part> parts) {

    }

    /**
     * These static accessors let the upload observer reach the activity's private state; each one
     * returns a field of the given instance or forwards the call to it.
     */
    public static DownloadInfo getUploadHelper(VideoVerifyActivity activity) {
        return activity.uploadHelper;
    }

    public static PathResolver getPathResolver(VideoVerifyActivity activity) {
        return activity.pathResolver;
    }

    public static void submitImageUrls(
            VideoVerifyActivity activity, String imageUrl
    ) {
        activity.submitVerifyImages(imageUrl);
    }

    @Override
    public void onVerifyInfo(LormevioUserVideoVerifyModel model) {
        // A null model is stored too, so a later tap falls back to the permission check, but the
        // card and the button are left as they were.
        verifyModel = model;
        if (model != null) {
            cv_men_bg.setVisibility(View.VISIBLE);
            // Only the real status decides the button's state; an empty string is passed for
            // verifyType.
            updateVerifyButton(model.getSex(), model.getRealStatus(), "");
        }
    }


    private void updateVerifyButton(@Nullable String sex, String status, String verifyType) {
        // The status is compared by text with entries 0 to 4 of this array, in order. Entry 0
        // enables the button with verify_immediately. Entries 1 and 4 disable it with verify_init
        // and show the shade. Entry 2 disables it with verify_complete and shows the shade. Entry
        // 3 enables it with re_examination. An unmatched status disables the button and hides the
        // shade.
        String[] verifyStatusArr = getResources().getStringArray(R.array.VideoVerifyStatus);
        if (TextUtils.equals(status, verifyStatusArr[0])) {
            tvVerifyBtn.setEnabled(true);
            tvVerifyBtn.setText(R.string.verify_immediately);
        } else if (TextUtils.equals(status, verifyStatusArr[1]) || TextUtils.equals(status, verifyStatusArr[4])) {
            tvVerifyBtn.setEnabled(false);
            tvVerifyBtn.setText(R.string.verify_init);
            tvShadeBtn.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(status, verifyStatusArr[2])) {
            tvVerifyBtn.setEnabled(false);
            tvVerifyBtn.setText(R.string.verify_complete);
            tvShadeBtn.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(status, verifyStatusArr[3])) {
            tvVerifyBtn.setEnabled(true);
            tvVerifyBtn.setText(R.string.re_examination);
        } else {
            tvVerifyBtn.setEnabled(false);
            tvVerifyBtn.setText(R.string.verify_immediately);
            tvShadeBtn.setVisibility(View.GONE);
        }
        // Entries 0 and 3 hide the shade here, because their branches above leave its visibility
        // unchanged.
        if (TextUtils.equals(status, verifyStatusArr[0]) || TextUtils.equals(status, verifyStatusArr[3])) {
            tvShadeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 提交视频认证图片
     *
     * @param imgUrl 认证图片
     */
    private void submitVerifyImages(String imgUrl) {
        // accountId and sessionId from the stored login are added only when non-empty, so without
        // them the body carries just imgUrls and type "5".
        HashMap<String, String> paras = MapBuilder.of("imgUrls", imgUrl, "type", "5");
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            paras.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            paras.put("sessionId", sessionId);
        }
        RequestBody params = ApiClient.toRequestBody(paras);
        ApiClient.getInstance().submitUserAuth(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(ResultResponse res) {
                // Any response closes the screen, with one toast for success and another for any
                // other code; a transport error only reports the error and keeps the screen open.
                if (res.code == ExceptionUtils.CODE_SUCCESS) {
                    Toast.makeText(VideoVerifyActivity.this, getString(R.string.submitted_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VideoVerifyActivity.this, getString(R.string.review_submitted), Toast.LENGTH_SHORT).show();
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("CheckResult")
    public void requestGalleryPermission() {
        // On API 33 and above, the three granular media permissions replace READ_EXTERNAL_STORAGE.
        // If every needed permission is already held, the picker opens at once; otherwise
        // RxPermissions asks, and its single Boolean is true only when every requested permission
        // was granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtils.hasPermissions(
                    this,
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO"
            )) {
                openGalleryPicker();
                return;
            }
            rxPermissions.request(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO"
            ).subscribe(this::onGalleryPermissionResult);
            return;
        }
        if (PermissionUtils.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            openGalleryPicker();
            return;
        }
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(this::onGalleryPermissionResultLegacy);
    }

    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        // The grant states are captured before asking, and the result handlers use these earlier
        // values to list what was missing in the denial tip.
        boolean cameraGranted = PermissionUtils.hasPermissions(this, "android.permission.CAMERA");
        boolean storageGranted;
        // Write access is checked only below API 33, so it starts as granted and cannot block the
        // newer path.
        boolean writeGranted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            storageGranted = PermissionUtils.hasPermissions(this, "android.permission.READ_MEDIA_VIDEO");
        } else {
            storageGranted = PermissionUtils.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE");
            writeGranted = PermissionUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (cameraGranted && storageGranted && writeGranted) {
            openThirdPartyAuth();
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // requestEachCombined emits one combined Permission, which is granted only if every
            // requested permission is granted.
            rxPermissions.requestEachCombined("android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO")
                    .subscribe(permission -> onCameraPermissionResult(cameraGranted, storageGranted, permission));
            return;
        }
        rxPermissions.requestEachCombined("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permission -> onCameraPermissionResultLegacy(cameraGranted, storageGranted, permission));
    }

    private void onGalleryPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            openGalleryPicker();
            return;
        }
        // The denial tip fills permission_show_desc with the gallery title and the storage
        // requirement.
        String permissionTitle = String.valueOf(new StringBuilder(getString(R.string.gallery)));
        String requirement = String.valueOf(new StringBuilder(getString(R.string.sd_permission)));
        showPermissionTip(getString(R.string.permission_show_desc, permissionTitle, requirement));
    }

    private void onGalleryPermissionResultLegacy(Boolean granted) throws Throwable {
        if (granted) {
            openGalleryPicker();
            return;
        }
        String permissionTitle = String.valueOf(new StringBuilder(getString(R.string.gallery)));
        String requirement = String.valueOf(new StringBuilder(getString(R.string.sd_permission)));
        showPermissionTip(getString(R.string.permission_show_desc, permissionTitle, requirement));
    }

    private void onCameraPermissionResult(boolean cameraGranted, boolean storageGranted, Permission permission) throws Throwable {
        if (permission.granted) {
            openThirdPartyAuth();
            return;
        }
        String videoVerifyTitle = getString(R.string.video_verify);
        // Lists each permission that was missing before the request, joined by "、", and then
        // removes the trailing separator. Example: camera missing and storage held gives just the
        // camera text; both missing gives the camera text, "、", then the storage text.
        StringBuilder result = new StringBuilder();
        if (!cameraGranted) {
            result.append(getString(R.string.camera_permission)).append("、");
        }
        if (!storageGranted) {
            result.append(getString(R.string.sd_permission)).append("、");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        showPermissionTip(getString(R.string.permission_show_desc, videoVerifyTitle, String.valueOf(result)));
    }

    private void onCameraPermissionResultLegacy(boolean cameraGranted, boolean storageGranted, Permission permission) throws Throwable {
        if (permission.granted) {
            openThirdPartyAuth();
            return;
        }
        String videoVerifyTitle = getString(R.string.video_verify);
        StringBuilder result = new StringBuilder();
        if (!cameraGranted) {
            result.append(getString(R.string.camera_permission)).append("、");
        }
        if (!storageGranted) {
            result.append(getString(R.string.sd_permission)).append("、");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        showPermissionTip(getString(R.string.permission_show_desc, videoVerifyTitle, String.valueOf(result)));
    }

    private void openGalleryPicker() {
        // Set up for a single pick of an image or a video with direct return, no crop and
        // compression at quality 90; the result comes back to onActivityResult under code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideImageLoader.getInstance())
                .theme(R.style.picture_QQ_style)
                .isUseCustomCamera(false)
                .isCamera(true)
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .queryFileSize(10.0F)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .compressQuality(90)
                .isCompress(true)
                .minimumCompressSize(700)
                .rotateEnabled(false)
                .withAspectRatio(3, 5)
                .showCropFrame(false)
                .forResult(188);
    }

    private void openThirdPartyAuth() {
        // Called only after the camera-permission checks pass; the fixed sjapp url is handed to
        // UrlSchemeRouter.
        UrlSchemeRouter.openSkipUrl(this, "sjapp://third.auth.html", false);
    }

    private void showPermissionTip(CharSequence content) {
        PermissionPopup permissionPopup = new PermissionPopup(this);
        permissionPopup.setContent(content);
        permissionPopup.showPopupWindow();
    }

    /**
     * Builds the first upload. The marker selects form type "8" and the stripped path, and any
     * other path gets type "3". The file then goes in the "imageFile" part under its own name. An
     * empty path sends nothing and shows no dialog.
     */
    private void uploadMedia(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body;
        File file;
        boolean showUpload = false;
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith("woshishipin")) {
                String videoPath = path.split("woshishipin")[0];
                Iterator iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                file = new File(videoPath);
            } else {
                Iterator iterator = FormDataParams.toEntries("type", "3", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                file = new File(path);
            }
            body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imageFile", file.getName(), body);
            showUpload = true;
        }
        if (showUpload) {
            List<MultipartBody.Part> parts = builder.build().parts();
            com.blankj.utilcode.util.LogUtils.e("upload===" + parts.get(0).toString() + "size===" + parts.size());
            presenter.upload(parts);
            LoadingDialog2.show(this);
        }
    }

    /**
     * 返回按钮点击时, 关闭当前页面
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter and request are made on every resume, including the return from the
        // picker or the auth page, so the button follows the latest state; the request sends an
        // empty map.
        presenter = new VideoVerifyPresenter(this);
        LoadingDialog2.show(this);
        HashMap<String, String> paras = new HashMap<>();
        presenter.verify(paras);
    }

}
