/*
 * Runs a face liveness check on top of FaceLivenessActivity and submits the result as a
 * video-verification request. When the check completes, the captured images are decoded from
 * Base64 and written to files on an IO thread. They are then uploaded as multipart parts through
 * VideoVerifyPresenter, and the returned image URLs are submitted as a comma-separated imgUrls
 * value. The contract callbacks drive the rest: an upload failure or an empty URL list shows a
 * retry popup whose ensure button re-enters onNextStep, and onResult stores the verify status and
 * finishes. videoVerifyEnabled chooses between submitting without images and offering a retry when
 * the check times out.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.popup.FaceDetectPop;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;

import com.baidu.idl.face.platform.model.ImageInfo;

import contract.VideoVerifyContract;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import profile.VideoVerifyPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import app.util2.ValueParser;

import listener.PermissionListener;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.upload.FormDataParams;

import app.lormevio.misc.FaceLivenessConfigurer;

import android.util.Base64;

public class CustomFaceLivenessActivity extends FaceLivenessActivity
        implements PermissionListener, VideoVerifyContract.Callback {
    private boolean forceUpload;
    /**
     * Decides timeout handling and the finish path in onResult; loadVideoVerifyConfig overwrites
     * this initial true during onCreate.
     */
    private boolean videoVerifyEnabled = true;
    private VideoVerifyPresenter uploadPresenter;
    /**
     * URLs from the last successful upload, kept so onNextStep can resubmit them without uploading
     * again; cleared on an upload error.
     */
    private List<String> imageUrls;
    private FaceDetectPop faceDetectPop;
    private ViewModelProvider viewModelProvider;
    private SharedViewModel sharedViewModel;

    /**
     * Throws when the activity has no Application yet, because the factory below needs one.
     */
    private Application getApplicationOrThrow(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to " +
                    "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    /**
     * A null or empty map ends the flow with an error toast. Otherwise the files are written on
     * the IO scheduler and uploaded from the main thread. Any write failure dismisses the loading
     * dialog and shows the same toast.
     */
    private void saveAndUploadImages(final HashMap<String, ImageInfo> map) {
        if (null == map || map.isEmpty()) {
            LoadingDialog2.dismiss();
            ToastUtils.showShort(R.string.unknown_error);
            return;
        }
        Observable.just(map)
                .map(images -> writeImagesToFiles(images))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        uploadImageFiles(files);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        ToastUtils.showShort(R.string.unknown_error);
                    }
                });
    }

    /**
     * Uses the app's external cache directory and falls back to the public Pictures directory when
     * that is unavailable; the file name carries the current time in milliseconds.
     */
    private File createImageFile() {
        File outputDir = getExternalCacheDir();
        if (null == outputDir) {
            outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        String imageName = new StringBuilder("RealHead_Auth_").append(System.currentTimeMillis())
                .append(".jpg")
                .toString();
        return new File(outputDir, imageName);
    }

    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplicationOrThrow(activity));
    }

    /**
     * Sorts each map's entries by the third underscore-separated part of the key, read as a float,
     * highest first. For keys 'a_b_0.9' and 'a_b_0.7', the 0.9 entry comes first. A key with fewer
     * than three parts makes the sort throw. From the crop images, only the top entry is passed to
     * saveAndUploadImages.
     */
    private void selectBestImages(final HashMap<String, ImageInfo> image, final HashMap<String, ImageInfo> cropImage) {
        if (image != null && image.size() > 0) {
            List<Map.Entry<String, ImageInfo>> listEntry = new ArrayList<Map.Entry<String, ImageInfo>>(image.entrySet());
            Collections.sort(listEntry, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> me1, Map.Entry<String, ImageInfo> me2) {
                    float mark1 = Float.valueOf((me1.getKey().split("_"))[2]);
                    float mark2 = Float.valueOf((me2.getKey().split("_"))[2]);
                    return Float.valueOf(mark2).compareTo(mark1);
                }
            });

        }
        if (cropImage != null && cropImage.size() > 0) {
            List listFiles = new ArrayList<Map.Entry<String, ImageInfo>>(cropImage.entrySet());
            Collections.sort(listFiles, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> me1, Map.Entry<String, ImageInfo> me2) {
                    float mark1 = Float.valueOf((me1.getKey().split("_"))[2]);
                    float mark2 = Float.valueOf((me2.getKey().split("_"))[2]);
                    return Float.valueOf(mark2).compareTo(mark1);
                }
            });
            ((ImageInfo) ((Map.Entry) listFiles.get(0)).getValue()).getBase64();
            HashMap<String, ImageInfo> toUploadImag = new HashMap<>();
            toUploadImag.put(((Map.Entry<String, ImageInfo>) listFiles.get(0)).getKey(), ((Map.Entry<String, ImageInfo>) listFiles.get(0)).getValue());
            saveAndUploadImages(toUploadImag);
        }
    }

    /**
     * Decodes each image's Base64 text and copies the bytes to a new file in 1 KB chunks. With
     * more than one entry, the last entry in the map's iteration order is skipped unless
     * forceUpload is set. For three entries count runs 1, 2, 3, and only the first two pass count
     * < totals. A single entry is always written. Exceptions propagate to the observer's onError.
     */
    private List<File> writeImagesToFiles(HashMap<String, ImageInfo> map) throws Exception {
        Set<Map.Entry<String, ImageInfo>> entries = map.entrySet();
        List<File> files = new ArrayList<>();
        int count = 0, totals = entries.size();
        for (Map.Entry<String, ImageInfo> entry : entries) {
            byte[] imageData, compressImage;
            count++;
            imageData = null;
            if (totals == 1 || count < totals || forceUpload) {
                // The image bytes go through Base64 before being written.
                compressImage = Base64.decode(entry.getValue().getBase64(), 2);
                imageData = compressImage;
            }
            if (imageData != null) {
                File file = createImageFile();
                try (InputStream is = new ByteArrayInputStream(imageData);
                     OutputStream os = new FileOutputStream(file)) {
                    byte[] b = new byte[1024];
                    int read;
                    while ((read = is.read(b)) != -1) {
                        os.write(b, 0, read);
                    }
                }
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Stores the second element of the VideoVerifyStatus array as the user's video status, then
     * reports RESULT_OK and closes.
     */
    private void finishWithVerifyStatus() {
        String[] arr = getResources().getStringArray(R.array.VideoVerifyStatus);
        PrefsManager.getInstance().put("key_login_user_video_status", arr[1]);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = null;
        FaceLivenessConfigurer.initFaceConfig(this);//人脸配置
        faceDetectPop = new FaceDetectPop(this);
        faceDetectPop.setListener(this);
        uploadPresenter = new VideoVerifyPresenter(this);
        // Runs before initVideoRecord, so that call receives the configured flag rather than the
        // field's initial true.
        loadVideoVerifyConfig();
        mSuccessView.setVisibility(View.INVISIBLE);
        initVideoRecord(videoVerifyEnabled);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    private void initVideoRecord(boolean isOpen) {

    }


    /**
     * Replaces the field's initial value with the parsed value of a fixed string, with false as
     * the fallback argument.
     */
    private void loadVideoVerifyConfig() {
        videoVerifyEnabled = ValueParser.toBoolean("false", false);
    }

    /**
     * A successful, completed check shows the loading dialog and uploads the full images. A
     * detection or action timeout stops the preview and then, when videoVerifyEnabled is set,
     * submits with no images; otherwise it shows the retry popup. Any other status is only logged.
     * The hint view is hidden in every case.
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String str,
                  HashMap<String, ImageInfo> images,
                  HashMap<String, ImageInfo> cropImage, int percent) {
        super.onLivenessCompletion(status, str, images, cropImage, percent);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            LoadingDialog2.show(this);
            saveAndUploadImages(images);
        } else {
            if (status == FaceStatusNewEnum.DetectRemindCodeTimeout//超时
                    || status == FaceStatusNewEnum.FaceLivenessActionCodeTimeout //动作超时
            ) {
                stopPreview();
                if (videoVerifyEnabled) {
                    submitVerifyWithoutImages();
                } else {
                    faceDetectPop.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
                }
            } else {
                // The log message lists the license fields and the status.
                StringBuilder sb = new StringBuilder();
                sb.append("百度人脸识别异常状态:").append("\n").append("licenseID=").append(
                        "YOUR_LICENSE_ID").append(
                        "\n").append("licenseName=").append("idl-license." + "face-android")
                        .append
                                ("\n").append("FaceStatusEnum=").append(status);
                Exception e = new Exception(sb.toString());
                LogUtils.e("status=" + status + "error==" + sb);
            }

        }

        hideHintView(videoVerifyEnabled, status, str);
    }

    /**
     * Whichever branch applies, the top tips view always ends up invisible.
     */
    private void hideHintView(boolean isUploading, FaceStatusNewEnum status, String warnStr) {
        if (isUploading) {
            if (status == FaceStatusNewEnum.DetectRemindCodeTimeout//超时
                    || status == FaceStatusNewEnum.FaceLivenessActionCodeTimeout //动作超时
            ) {

            } else if (TextUtils.isEmpty(warnStr)) {

            } else if (warnStr.contains(getString(R.string.not_detected))) {

            }
        }
        mTipsTopView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Keeps the uploaded image URLs for a later retry and submits them at once; a null or empty
     * list offers the retry popup instead.
     */
    @Override
    public void onImagesUploaded(List<String> images, List<MultipartBody.Part> parts) {
        this.imageUrls = images;
        if (images != null && !images.isEmpty()) {
            submitImageUrls(images);
        } else {
            showReverifyDialog();
        }
    }

    @Override
    public void onVideoVerifyResult(LormevioUserVideoVerifyModel data) {

    }

    /**
     * Drops any earlier URLs so that a retry does not resubmit them, then offers the retry popup.
     */
    @Override
    public void onUploadError(Throwable err, List<MultipartBody.Part> parts) {
        imageUrls = null;
        showReverifyDialog();
    }


    @Override
    public void onLivenessError(Throwable error) {
        showReverifyDialog();
    }

    /**
     * Both failure callbacks and onLivenessError share this popup; its onEnsure and onCancel
     * callbacks lead to onNextStep and finish.
     */
    private void showReverifyDialog() {
        faceDetectPop.setContentText(getString(R.string.are_you_want_to_reverfy));
        faceDetectPop.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * A retry first resubmits known URLs. With none, it submits without images when
     * videoVerifyEnabled is set, and otherwise restarts the camera preview unless the activity is
     * finishing.
     */
    @Override
    public void onNextStep() {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            submitImageUrls(imageUrls);
        } else {
            if (videoVerifyEnabled) {
                submitVerifyWithoutImages();
            } else {
                if (!mIsFinish) {
                    startPreview();
                }
            }
        }
    }

    /**
     * Submits type 1 with an empty imgUrls value, for the case where no images are sent.
     */
    private void submitVerifyWithoutImages() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        paramsMap.put("imgUrls", "");
        uploadPresenter.submitAuth(paramsMap);
    }

    /**
     * Builds a multipart form from the fixed entries of FormDataParams, followed by one imageFile
     * part per file named after that file. Only the parts list goes to the presenter, with the
     * loading dialog showing.
     */
    private void uploadImageFiles(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Iterator<Map.Entry<String, String>> entryIterator = FormDataParams.toEntries("type", "3", true);
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imageFile", file.getName(), image);
        }
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        LoadingDialog2.show(this);
        uploadPresenter.upload(parts);
    }

    /**
     * Joins the URLs with commas and drops the trailing comma, so ['a', 'b'] becomes 'a,b'. The
     * early return for an empty list keeps deleteCharAt from running on an empty builder.
     */
    private void submitImageUrls(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            builder.append(urls.get(i));
            builder.append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        paramsMap.put("imgUrls", String.valueOf(builder));
        uploadPresenter.submitAuth(paramsMap);
    }

    /**
     * On a success code the shared view model is told the verify state changed, even when msg does
     * not parse as true; in that case the activity stays open. If msg is true and
     * videoVerifyEnabled is off, a toast shows and finishWithVerifyStatus runs after 500 ms. If
     * msg is true and videoVerifyEnabled is on, the status is stored and the activity finishes at
     * once. Any other code just finishes.
     */
    @Override
    public void onResult(int resultCode, String msg) {
        if (resultCode == ExceptionUtils.CODE_SUCCESS) {
            sharedViewModel.setVideoVerifyUpdated(true);
            if (!ValueParser.toBoolean(msg, false)){
                return;
            }
            if (!videoVerifyEnabled) {
                ToastUtils.showShort(R.string.submitted_successfully);
                this.mRootView.postDelayed(this::finishWithVerifyStatus, 500);
                return;
            } else {
                String[] arr = getResources().getStringArray(R.array.VideoVerifyStatus);
                PrefsManager.getInstance().put("key_login_user_video_status", arr[1]);
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    /** The retry popup's ensure button: try again (onNextStep). */
    @Override
    public void onEnsure() {
        onNextStep();
    }

    /**
     * Cancelling the retry popup abandons the verification.
     */
    @Override
    public void onCancel() {
        finish();
    }
}
