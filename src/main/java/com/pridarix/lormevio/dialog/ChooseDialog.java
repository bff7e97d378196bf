/*
 * Bottom-sheet dialog that lets the user pick photos or a single video through ImagePicker, then
 * prepares the picked files in the background and hands them to a PickCallback. Photos go through
 * prepareImages, which compresses each file with Luban. A video goes through onImagesPicked, which
 * writes a thumbnail JPEG into the external cache. Both paths show LoadingDialog2 while RxJava
 * work runs on the io scheduler, then deliver on the main thread with type 0 for photos or 1 for
 * video and dismiss. The static isPicking flag is raised when processing starts and lowered by
 * either dismiss override; the listener and max count must be set before the user taps a choice.
 */
package com.pridarix.lormevio.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;


import com.pridarix.lormevio.R;
import com.pridarix.lormevio.imagepicker.RedBookPresenter;
import com.pridarix.lormevio.widget.BitmapFileWriter;
import com.pridarix.lib.network.bean.LormevioChooseFileInfoModel;
import com.luck.picture.lib.compress.Luban;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.account2.LoadingDialog2;

public class ChooseDialog extends DialogFragment {

    /**
     * Receives the result or the cancellation; it is set through setListener and read only when a
     * pick completes or fails.
     */
    private PickCallback listener;

    /**
     * Upper bound passed to both pickers; the video picker is further limited to one item by
     * setVideoSinglePick.
     */
    private int maxCount = 9;
    private String source;

    /**
     * Copied from the onlyPhoto argument in onViewCreated; when true the video row is hidden.
     */
    private boolean photoOnly = false;

    /**
     * Copied from the canBurn argument and passed to RedBookPresenter by both pickers, so it must
     * be read before a picker opens.
     */
    private boolean canBurn = true;

    // Set while a pick result is being processed; cleared on dismiss.
    public static volatile boolean isPicking = false;

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onPhotosClick(View view) {
        pickPhotos();
    }

    private void onVideosClick(View view) {
        pickVideos();
    }

    public static ChooseDialog newInstance() {
        // Defaults offer videos and allow burning.
        return ChooseDialog.newInstanceWithOptions(false, true);
    }

    /**
     * The flags travel in the arguments Bundle so they survive fragment recreation, and
     * onViewCreated reads them back under the keys onlyPhoto and canBurn.
     */
    public static ChooseDialog newInstanceWithOptions(boolean photoOnly, boolean canBurn) {
        ChooseDialog chooseDialog = new ChooseDialog();
        Bundle b = new Bundle();
        b.putBoolean("onlyPhoto", photoOnly);
        b.putBoolean("canBurn", canBurn);
        chooseDialog.setArguments(b);
        return chooseDialog;
    }

    /**
     * Shared by both pickers' failure callbacks and the photo picker's null result; the listener
     * is told before the dialog is removed.
     */
    private void notifyCancelAndDismiss() {
        if (listener != null) {
            listener.onCancel();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Photos use still-image types only, a camera tile, 4 columns, a 3:4 crop and no preview. A
     * null result cancels, but an empty list still goes to prepareImages, which then reports an
     * empty list with type 0.
     */
    private void pickPhotos() {
        HashSet<MimeType> mimeTypeGoing = new HashSet<>();
        mimeTypeGoing.add(MimeType.JPEG);
        mimeTypeGoing.add(MimeType.PNG);
        mimeTypeGoing.add(MimeType.BMP);
        mimeTypeGoing.add(MimeType.WEBP);
        ImagePicker.withMulti(new RedBookPresenter(canBurn))
                .setMaxCount(maxCount)
                .showCamera(true)
                .setColumnCount(4)
                .mimeTypes(mimeTypeGoing)
                .setOriginal(false)
                .setFirstImageItem(null)
                .setPreview(false)
                .setCropRatio(3, 4)
                .pick(getActivity(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if(items != null)
                            prepareImages(items);
                        else
                            notifyCancelAndDismiss();
                    }

                    @Override
                    public void onPickFailed(PickerError pickerError) {
                        notifyCancelAndDismiss();
                    }
                });
    }

    /**
     * Videos use four video types, no camera, single pick, a 1:1 crop and the duration limits
     * 2000L and 30999L. The result goes to onImagesPicked, which ignores a null or empty list and
     * leaves the dialog open.
     */
    private void pickVideos() {
        HashSet<MimeType> mimeTypeGoing = new HashSet<>();
        mimeTypeGoing.add(MimeType.MPEG);
        mimeTypeGoing.add(MimeType.MP4);
        mimeTypeGoing.add(MimeType.AVI);
        mimeTypeGoing.add(MimeType.MKV);
        ImagePicker.withMulti(new RedBookPresenter(canBurn))
                .setMaxCount(maxCount)
                .showCamera(false)
                .setColumnCount(4)
                .mimeTypes(mimeTypeGoing)
                .setOriginal(false)
                .setFirstImageItem(null)
                .setVideoSinglePick(true)
                .setPreview(false)
                .setCropRatio(1, 1)
                .setMaxVideoDuration(30999L)
                .setMinVideoDuration(2000L)
                .pick(getActivity(), new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        onImagesPicked(items);
                    }

                    @Override
                    public void onPickFailed(PickerError pickerError) {
                        notifyCancelAndDismiss();
                    }
                });
    }

    /**
     * Builds one model per picked item, preferring a non-empty crop URL over the original path and
     * keeping the item's width, height and burn flag, then compresses the models in order.
     */
    private void prepareImages(List<ImageItem> items) {
        // Raised before the async work starts, so the flag reads true until one of the dismiss
        // overrides clears it.
        isPicking = true;
        List<LormevioChooseFileInfoModel> infos = new ArrayList<>();
        for (ImageItem item : items) {
            String path = item.getPath();
            if (!TextUtils.isEmpty(item.getCropUrl())) {
                path = item.getCropUrl();
            }
            LormevioChooseFileInfoModel info = new LormevioChooseFileInfoModel(path, item.width, item.height);
            info.setBurn(item.isBurn);
            infos.add(info);
        }
        // Shown on the calling thread before subscribing; each terminal branch below dismisses it
        // again.
        LoadingDialog2.show(getContext());
        // Each file is processed off the main thread, and the results are gathered into one list
        // and delivered on the scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers. AutoDispose drops the result if this
        // fragment's lifecycle ends first.
        Observable.fromIterable(infos)
                .subscribeOn(Schedulers.io())
                .map(lormevioChooseFileInfoModel -> compressImage(lormevioChooseFileInfoModel))
                .toList().toObservable()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<LormevioChooseFileInfoModel>>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<LormevioChooseFileInfoModel> lormevioChooseFileInfoModels) {
                        // Runs once with the whole list, after every file has been compressed;
                        // type 0 marks photos.
                        LoadingDialog2.dismiss();
                        if (listener != null) {
                            listener.onResult(0, lormevioChooseFileInfoModels);
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        LoadingDialog2.dismiss();
                        if (listener != null) {
                            // Falls back to the models built above. Because compressImage changes
                            // those same objects, items compressed before the failure already
                            // carry their new path.
                            listener.onResult(0, infos);
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The path is replaced only when the chain
     * returns at least one file. Any Exception keeps the original path, but an Error still
     * propagates to onError.
     */
    private LormevioChooseFileInfoModel compressImage(LormevioChooseFileInfoModel model) throws Throwable {
        try {
            // singletonList wraps the single File that Luban returns for this path.
            List<File> videos = java.util.Collections.singletonList(Luban.with(getContext())
                    .ignoreBy(700)
                    .get(model.getPath()));
            if (videos.size() > 0) {
                model.setPath(videos.get(0).getAbsolutePath());
            }
        }catch (Exception exception){
            // A failed compression leaves the model's path unchanged, so the original file is
            // delivered instead.
            exception.printStackTrace();
        }
        return model;
    }

    /**
     * Returns an error Observable instead of throwing, so concatMap turns a null path, a detached
     * fragment or a failed thumbnail into onError for the whole list.
     */
    private ObservableSource<LormevioChooseFileInfoModel> createVideoThumb(LormevioChooseFileInfoModel model) throws Throwable {
        String videoPath = model.getPath();
        if(videoPath == null || getContext() == null){
            return Observable.error(new Throwable("invalid video path!"));
        }
        // Returns null when no frame can be taken from the video, which leads to the error branch
        // below.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if(thumb != null){
            // The file name comes from the video path's hashCode, so the same path always maps to
            // the same cache file and overwrites it; a hashCode of -42 gives the cache directory
            // plus /-42_thumb.jpg.
            String thumbPath = getContext().getExternalCacheDir().getPath() + "/" + model.getPath().hashCode() + "_thumb.jpg";
            BitmapFileWriter.saveBitmap(thumb, thumbPath);
            model.setThumbnailPath(thumbPath);
            return Observable.just(model);
        }
        return Observable.error(new Throwable("create video thumb error!"));
    }

    /**
     * Only the first item is used, and a non-empty crop URL replaces its path as the model path. A null
     * or empty list returns without dismissing or notifying.
     */
    public void onImagesPicked(List<ImageItem> items) {
        if (items != null && !items.isEmpty()) {
            isPicking = true;
            ImageItem item = items.get(0);
            List<LormevioChooseFileInfoModel> infos = new ArrayList<>();
            String path = item.getPath();
            if (!TextUtils.isEmpty(item.getCropUrl())) {
                path = item.getCropUrl();
            }
            LormevioChooseFileInfoModel info = new LormevioChooseFileInfoModel(path, item.width, item.height);
            info.setBurn(item.isBurn);
            infos.add(info);
            LoadingDialog2.show(getContext());
            // concatMap runs items one after another in order; with the single item here it yields
            // either that model or the error.
            Observable.fromIterable(infos)
                    .subscribeOn(Schedulers.io())
                    .concatMap(model -> createVideoThumb(model))
                    .toList().toObservable()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<LormevioChooseFileInfoModel>>() {
                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<LormevioChooseFileInfoModel> lormevioChooseFileInfoModels) {
                            LoadingDialog2.dismiss();
                            // Type 1 marks a video result; the model now carries the thumbnail
                            // path set in createVideoThumb.
                            listener.onResult(1, lormevioChooseFileInfoModels);
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            // On failure the dialog closes without calling either onResult or
                            // onCancel.
                            e.printStackTrace();
                            LoadingDialog2.dismiss();
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void dismiss() {
        // Lowers isPicking before the normal dismissal.
        isPicking = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        isPicking = false;
        // Calls super only while attached, so a result arriving after the fragment was removed
        // only resets the flag.
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Read when pickPhotos or pickVideos builds the picker, so it must be set before the user taps
     * a choice.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setListener(PickCallback listener) {
        this.listener = listener;
    }

    public interface PickCallback {
        /**
         * type is 0 for compressed photos and 1 for a video with thumbnail; infos keep the pick
         * order.
         */
        void onResult(int type, List<LormevioChooseFileInfoModel> infos);
        /**
         * Called when a picker fails or the photo picker returns null; the Cancel button only
         * dismisses and does not call this.
         */
        void onCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the layout and dialog_default_style
        // control the look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_default_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_choose_pic_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments keep the field defaults: photos and videos are shown and burning is
        // allowed.
        if (getArguments() != null) {
            photoOnly = getArguments().getBoolean("onlyPhoto", false);
            canBurn = getArguments().getBoolean("canBurn", true);
        }
        // The window is configured here because the dialog already exists once the view is
        // created.
        applyWindowLayout();
        view.findViewById(R.id.tvPhotos).setOnClickListener((View.OnClickListener) this::onPhotosClick);
        View videos = view.findViewById(R.id.tvVideos);
        // GONE rather than INVISIBLE, so the row takes no space in photo-only mode.
        videos.setVisibility(photoOnly ? View.GONE : View.VISIBLE);
        videos.setOnClickListener(ChooseDialog.this::onVideosClick);
        view.findViewById(R.id.tvCancel).setOnClickListener((View.OnClickListener) this::onCancelClick);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Exceptions from super.show, such as committing after the activity saved its state,
            // are printed instead of reaching the caller.
            super.show(manager, tag);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private void applyWindowLayout() {
        // Full width, content height, pinned to the bottom, and a tap outside closes it; the step
        // is skipped when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

}
