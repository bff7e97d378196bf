/*
 * Shows the logged-in account's gallery as a three-column grid, lets the user reorder it by drag
 * and add photos or a video, and sends the ordered URL list back through UserPhotoPresenter.
 * photoList is the single list shared by the adapter and every handler, and while it holds fewer
 * than maxCount photos it ends with an add entry whose URL is "ImageAudioType_onlyAdd". Picked
 * files are first inserted with local paths, then uploaded; the presenter remembers those paths so
 * onUploadSuccess can swap them for server URLs before submitPhotoUrls sends the comma-joined
 * list. A changed drag order is submitted directly, and returning from the preview screen or any
 * presenter error reloads the list from the server.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.dialog.ChooseDialog;
import com.pridarix.lormevio.ui.mine.adapter.UserGalleryAdapter;
import com.pridarix.lormevio.widget.CustomItemTouchHelperCallBack;
import com.pridarix.lib.network.bean.LormevioChooseFileInfoModel;
import com.pridarix.lib.network.bean.LormevioImageAudioTypeModel;
import com.pridarix.lib.network.bean.LormevioViewUserPhotoModel;

import contract.UserPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import profile.UserPhotoPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.account2.PermissionUtils;
import app.account2.LoadingDialog2;

import app.upload.FormDataParams;

import util.PrefsManager;

public class UserGalleryActivity extends BaseCustomActivity implements UserPhotoView.Callback {

    /**
     * Upper bound on gallery entries; at this size the add entry is dropped and uploadButton is
     * disabled.
     */
    private final int maxCount = 100;
    private ArrayList<LormevioImageAudioTypeModel> photoList = new ArrayList<>();
    /**
     * Maps a local file path to the server URL returned for it, filled in onUploadSuccess and read
     * only there.
     */
    private Map<String, String> urlMap = new HashMap<>();
    private UserGalleryAdapter adapter;
    private UserPhotoPresenter presenter;
    private TextView uploadButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_gallery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            loadUserPhotos();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(findViewById(R.id.position_view)).navigationBarDarkIcon(true).navigationBarColor(R.color.white).init();
    }

    @Override
    public void onPreInit(Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
        // Created before initView and initData so the first loadUserPhotos call has a presenter to
        // use.
        presenter = new UserPhotoPresenter(this);
    }

    @Override
    public void initView() {
        uploadButton = findViewById(R.id.tvUpload);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UserGalleryAdapter(photoList);
        rvList.setAdapter(adapter);
        View footerView = getLayoutInflater().inflate(R.layout.footer_user_gallery_tips, rvList, false);
        adapter.addFooterView(footerView);
        // Keeps the tips footer visible even when the list is empty.
        adapter.setHeaderFooterEmpty(true, true);
        CustomItemTouchHelperCallBack callBack = new CustomItemTouchHelperCallBack(adapter) {

            private String lastData = "";

            @Override
            public boolean isDraggable(int pos) {
                // The add entry is never draggable, so it stays at the end of the list.
                return !UserGalleryActivity.this.adapter.isOnlyAddItem(pos);
            }

            // Refuses a move that would put a video or burn entry first: dropping such an item on
            // index 0, or dragging index 0 away while index 1 holds one. For example, in [photo,
            // video, add] dragging the photo from 0 to 1 shows the toast and leaves the list
            // unchanged.
            @Override
            public void onMove(int fromPos, int toPos) {
                LormevioImageAudioTypeModel object = photoList.get(fromPos);
                LormevioImageAudioTypeModel next = null;
                if (photoList.size() > 1) next = photoList.get(1);
                if (toPos != 0 || !(object.isVideo() || object.isBurn())) {
                    if (fromPos != 0 || !(next != null && (next.isVideo() || next.isBurn()))) {
                        photoList.remove(fromPos);
                        photoList.add(toPos, object);
                        UserGalleryActivity.this.adapter.notifyItemMoved(fromPos, toPos);
                        return;
                    }
                }
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort("Invalid profile picture type");
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // 2 and 0 are ItemTouchHelper's drag and idle states; the list is snapshot as a
                // string when a drag starts and compared when it ends, so a drag that ends in the
                // original order sends nothing.
                if (actionState == 2) {
                    lastData = UserGalleryActivity.this.adapter.getData().toString();
                } else if (actionState == 0) {
                    String newData = UserGalleryActivity.this.adapter.getData().toString();
                    if (!lastData.equals(newData)) {
                        submitPhotoUrls();
                    }
                }
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(rvList);
    }

    @Override
    public void initData() {
        LoadingDialog2.show(this, false);
        loadUserPhotos();
    }

    @Override
    public void initListener() {
        // Runs after initView because it uses uploadButton and adapter assigned there.
        findViewById(R.id.tvBack).setOnClickListener((view) -> onBackClick(view));
        uploadButton.setOnClickListener((view) -> onUploadClick(view));
        adapter.setOnItemClickListener((adapter, view, pos) -> onItemClick(adapter, view, pos));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onUploadClick(View view) {
        // Opens the picker while under maxCount, or when a full list still has the add entry in
        // its last slot.
        if (photoList.size() < maxCount || TextUtils.equals(photoList.get(maxCount - 1).getUrl(), "ImageAudioType_onlyAdd")) {
            showChooseDialog();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        if (TextUtils.equals(photoList.get(pos).getUrl(), "ImageAudioType_onlyAdd")) {
            showChooseDialog();
        } else {
            // Builds the preview list without the add entry. The add entry is always last, so pos
            // still indexes the same photo in urlList.
            ArrayList<String> urlList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                LormevioImageAudioTypeModel object = photoList.get(i);
                String url = object.getUrl();
                if (!TextUtils.equals(url, "ImageAudioType_onlyAdd")) {
                    urlList.add(url);
                }
            }
            if (urlList.size() > 0) {
                BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
                intentBuilder.setPhotos(urlList).setFrom("my").setCurrentPosition(pos);
                if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A save directory is passed only when storage write permission is held.
                    File file = new File(Environment.getExternalStorageDirectory(), "SampleAppDownload");
                    intentBuilder.setSavePhotoDir(file);
                }
                // Request code 30 is what onActivityResult checks to reload the gallery on return.
                startActivityForResult(intentBuilder.build(), 30);
            }
        }
    }

    private void loadUserPhotos() {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        presenter.loadUserPhotos(accountId);
    }

    private void showChooseDialog() {
        ChooseDialog dialog = new ChooseDialog();
        dialog.setSource("Done");
        dialog.setListener(new ChooseDialog.PickCallback() {
            @Override
            public void onResult(int type, List<LormevioChooseFileInfoModel> list) {
                // Only files that addPhotoModel accepted are uploaded, so picks beyond the limit
                // are dropped.
                ArrayList<LormevioChooseFileInfoModel> addedList = new ArrayList<>();
                for (LormevioChooseFileInfoModel object : list) {
                    if (addPhotoModel(type, object)) {
                        addedList.add(object);
                    }
                }
                if (addedList.size() > 0) {
                    // For type 1 only the first accepted file is sent, together with its
                    // thumbnail, through setProfilePhoto; other types upload every accepted file
                    // as images.
                    if (type == 1) {
                        LormevioChooseFileInfoModel object = addedList.get(0);
                        setProfilePhoto(object.getPath(), object.getThumbnailPath());
                    } else {
                        uploadFiles(addedList);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "choose");
    }

    /**
     * Inserts a picked file just before the last entry, which onPhotosLoaded makes the add entry
     * while under maxCount. Returns false when the list exceeds maxCount or is full without an add
     * entry.
     */
    private boolean addPhotoModel(int type, LormevioChooseFileInfoModel object) {
        // Only type 1 entries get a thumbnail path, which onUploadSuccess later swaps for a server
        // URL and appends as "?p=".
        LormevioImageAudioTypeModel photoModel = new LormevioImageAudioTypeModel(object.getPath());
        if (type == 1) {
            photoModel.setThumbPath(object.getThumbnailPath());
        }
        photoModel.setBurn(object.isBurn());
        if (photoList.size() > maxCount) return false;
        // A full list overwrites its last slot (index 99) instead of growing when that slot is the
        // add entry, and disables further uploads.
        if (photoList.size() == maxCount) {
            if (!TextUtils.equals(photoList.get(maxCount - 1).getUrl(), "ImageAudioType_onlyAdd")) return false;
            photoList.set(maxCount - 1, photoModel);
            adapter.notifyItemChanged(maxCount - 1);
            uploadButton.setEnabled(false);
        } else {
            // Inserts before the trailing add entry. With [A, B, add] the new model goes to index
            // 2, giving [A, B, new, add], and size 4 minus 2 notifies index 2.
            photoList.add(photoList.size() - 1, photoModel);
            adapter.notifyItemInserted(photoList.size() - 2);
        }
        return true;
    }

    private void uploadFiles(List<LormevioChooseFileInfoModel> addedList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Adds the form fields from FormDataParams.toEntries before the file parts.
        Iterator paramIterator = FormDataParams.toEntries("type", "1", true);
        while (paramIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIterator.next();
            builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
        }
        ArrayList<String> urlList = new ArrayList<>();
        for (int i = 0; i < addedList.size(); i++) {
            LormevioChooseFileInfoModel object = addedList.get(i);
            File file = new File(object.getPath());
            urlList.add(object.getPath());
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Every file goes under the same part name "imageFile" as image/jpeg.
            builder.addFormDataPart("imageFile", file.getName(), body);
        }
        List<MultipartBody.Part> list = builder.build().parts();
        presenter.uploadImageParts(list);
        // Stores the local paths in upload order so onUploadSuccess can pair them by index with
        // the returned URLs.
        presenter.setPhotoUrls(urlList);
        LoadingDialog2.dismiss(this);
    }

    private void submitPhotoUrls() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Joins every URL except the add entry with commas, so [A, B, add] becomes "A,B" after the
        // trailing comma is removed. If only the add entry is present, nothing is sent.
        for (int i = 0; i < photoList.size(); i++) {
            LormevioImageAudioTypeModel obj = photoList.get(i);
            if (!TextUtils.equals(obj.getUrl(), "ImageAudioType_onlyAdd")) {
                sb.append(obj.getUrl()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            params.put("photo", sb.toString());
            presenter.checkStatus(params);
            LoadingDialog2.dismiss(this);
        }
    }

    private void setProfilePhoto(String url, String thumbnailPath) {
        ArrayList<String> urlList = new ArrayList<>();
        // The video path comes first and the thumbnail second, so onUploadSuccess maps the first
        // returned URL to the video and the second to the thumbnail when the counts match.
        urlList.add(url);
        urlList.add(thumbnailPath);
        presenter.uploadVideoFile(this, url, thumbnailPath);
        presenter.setPhotoUrls(urlList);
        LoadingDialog2.dismiss(this);
    }

    @Override
    public void onPhotosLoaded(List<LormevioViewUserPhotoModel.UserPhoto> list) {
        if (list != null) {
            photoList.clear();
            for (int i = 0; i < list.size(); i++) {
                LormevioViewUserPhotoModel.UserPhoto userPhoto = list.get(i);
                LormevioImageAudioTypeModel photoModel = new LormevioImageAudioTypeModel(userPhoto.getImgUrl());
                // The burn flag is read back from the "?f=1" marker that onUploadSuccess appends,
                // so it survives a reload.
                photoModel.setBurn(userPhoto.getImgUrl().contains("?f=1"));
                photoList.add(photoModel);
            }
            // Enables uploading and appends the add entry only below maxCount, which addPhotoModel
            // and onUploadClick both rely on.
            uploadButton.setEnabled(photoList.size() < maxCount);
            if (photoList.size() < maxCount) {
                photoList.add(LormevioImageAudioTypeModel.ofAdd());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        // Any presenter error reloads the gallery from the server.
        loadUserPhotos();
    }

    @Override
    public void onUploadFailed(Throwable throwable, List<MultipartBody.Part> list) {
    }

    @Override
    public void onUploadSuccess(List<String> urls, List<MultipartBody.Part> list) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        List<String> localPaths = presenter.getPhotoUrls();
        // URLs are paired with local paths only when both lists are the same length; otherwise
        // urlMap keeps only earlier pairs, and entries still without a URL keep their local path.
        if (localPaths != null && localPaths.size() == urls.size()) {
            for (int i = 0; i < localPaths.size(); i++) {
                urlMap.put(localPaths.get(i), urls.get(i));
            }
        }
        // Rewrites each entry that is not yet an http URL and has a mapped server URL. Remote URL
        // R with local thumbnail T on a burn entry becomes "R?p=" + T's URL + "?f=1"; a plain
        // image becomes just R.
        for (int i = 0; i < photoList.size(); i++) {
            LormevioImageAudioTypeModel photoModel = photoList.get(i);
            if (!photoModel.getUrl().startsWith("http")) {
                String url = urlMap.get(photoModel.getUrl());
                if (url != null) {
                    StringBuilder sb = new StringBuilder(url);
                    if (photoModel.getThumbPath() != null && !photoModel.getThumbPath().startsWith("http")) {
                        String thumbUrl = urlMap.get(photoModel.getThumbPath());
                        photoModel.setThumbPath(thumbUrl);
                        sb.append("?p=").append(thumbUrl);
                    }
                    if (photoModel.isBurn()) {
                        sb.append("?f=1");
                    }
                    photoModel.setUrl(sb.toString());
                }
            }
        }
        // Submits the whole ordered list, including any entries still holding local paths.
        submitPhotoUrls();
    }
}
