/*
 * Runs the screen for composing and posting a feed entry: text, images or one video, and one to
 * five topic tags taken from medal groups. onPreInit reads the medals list from the intent or from
 * saved state, and initListener passes it to onMedalsLoaded. That method builds the grouped tag
 * panel, the flat tag list and the selected-tag strip, and keeps all three in step through
 * selectedTags. Picked media flow from onActivityResult through addMedia and uploadMedia to the
 * presenter, and onUploadSuccess fills photo slots and collects server URLs in imageUrls; a video
 * URL also triggers a second upload. The title bar's right button checks tags and text, then
 * submitPost sends tags, joined URLs and content, and onPublished returns RESULT_OK and finishes.
 */
package com.pridarix.lormevio.ui.dynamic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.dynamic.adapter.AddMedalAdapter;
import com.pridarix.lormevio.ui.dynamic.adapter.ImageDynamicAdapter;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lib.network.bean.LormevioLabModel;
import com.pridarix.lib.network.bean.LormevioMedalModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;

import app.api.ApiClient;
import app.constants.AppConstants;
import app.contract.MedalContract;
import app.download.DownloadInfo;
import app.download.PathResolver;
import app.download.FileHelper;
import app.lormevio.misc.GlideImageLoader;
import app.util2.Logger;
import com.luck.picture.lib.config.PictureMimeType;
import app.upload.FormDataParams;
import app.popup.PermissionPopup;
import app.presenter.MedalPresenter;
import compat.SdkVersion;
import app.feed.TagFlowAdapter;
import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the MedalContract.MedalListView callbacks and as the title bar listener.
 * The MedalPresenter type argument comes from BaseCustomActivity, while the publish and
 * first-upload calls here go through the separate medalPresenter field.
 */
public class DynamicIssueActivity extends BaseCustomActivity<MedalPresenter> implements MedalContract.MedalListView, OnTitleBarListener {

    /**
     * Fully qualified class name, used as the key for the string extra read in onPreInit, saved in
     * onSaveInstanceState and set on the result intent in onPublished.
     */
    public static final String ACTIVITY_NAME = DynamicIssueActivity.class.getName();
    /**
     * onActivityResult only handles picker results when this code comes back together with
     * RESULT_OK.
     */
    private static final int REQUEST_MEDIA_CODE = 188; // 媒体选择请求码

    @BindView(R.id.rl_dynamic_issue_expand)
    public RelativeLayout rlExpand;
    @BindView(R.id.rv_dynamic_issue_expand)
    public RecyclerView rvExpand;
    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout mLayout;
    @BindView(R.id.rlv_moment_add_photos)
    public RecyclerView rlvPhotoContainer;
    /**
     * Layout manager of rvExpand. The tag callbacks ask it for a group row's view, so a group row
     * that is not laid out returns null and its chips are left unchanged.
     */
    public LinearLayoutManager labelLayoutManager;
    @BindView(R.id.rl_dynamic_issue_add)
    public RelativeLayout rlAdd;
    @BindView(R.id.rl_moment_label)
    public CustomTagFlowLayout rlMomentLabel;

    /**
     * Backs the rlLabelSeleted strip; it is handed selectedTags again after every add or remove,
     * so the strip mirrors that list.
     */
    public TagFlowAdapter selectedLabelAdapter;
    /**
     * Ordered tags the user has chosen, created in onMedalsLoaded, so onRightClick and submitPost
     * depend on medals having been loaded first. submitPost joins them with commas as the "tags"
     * parameter.
     */
    public List<String> selectedTags;

    @BindView(R.id.tb_fg_home_top)
    public TitleBar titleBar;
    @BindView(R.id.et_dynamic_issue_input)
    public EditText etInput;
    @BindView(R.id.tv_dynamic_issue_words)
    public TextView tvWords;
    @BindView(R.id.tv_dynamic_issue_pics)
    public TextView tvPics;
    @BindView(R.id.iv_dynamic_issue_close)
    public ImageView ivClose;
    @BindView(R.id.rl_dynamic_issue_counts)
    public RelativeLayout rlDynamicIssueCounts;
    /**
     * Taken from the intent on a fresh start or from the saved bundle on recreation, and written
     * back in onSaveInstanceState under ACTIVITY_NAME.
     */
    private String savedExtra;

    private Uri photoUri;
    private ImageDynamicAdapter photoAdapter;
    @BindView(R.id.rl_moment_label_seleted)
    public CustomTagFlowLayout rlLabelSeleted;
    private TagFlowAdapter momentTagAdapter;
    /**
     * Set again after every programmatic uncheck of a flat or panel tag. onLabelSelected clears it
     * the first time it runs with five tags already chosen, and that call returns without a toast
     * or an uncheck.
     */
    public boolean skipTagCallback = true; // 已选满5个话题时，跳过一次超出上限的提示
    /**
     * Becomes the LengthFilter cap on etInput and the denominator of the word counter.
     */
    private int maxWords = 100;
    /**
     * Number of slots in the photo strip; openPicker subtracts the filled slots from it to get the
     * picker's selection limit.
     */
    private int maxPics = 6;

    /**
     * Grouped tag panel inside the sliding panel; its data holds one LormevioLabModel per distinct
     * tag type.
     */
    private AddMedalAdapter medalAdapter;

    /**
     * A separate MedalPresenter typed as MedalContract.Presenter; posting and the first upload of each
     * item go through it.
     */
    private MedalContract.Presenter medalPresenter = new MedalPresenter(this);

    /**
     * Created in initPhotoList, and checkStoragePermission uses it, so initPhotoList has to run
     * before any permission request.
     */
    private RxPermissions rxPermissions;

    /**
     * 跳转到 PictureSelector 打开图库进行选择
     */
    private void openPicker(String url) {
        // Counts the filled slots, meaning anything other than the add placeholder. With 6 slots
        // and 2 images the picker limit becomes 6 - 2 = 4.
        int picCount = 0;
        for (String item : photoAdapter.getData()) {
            if (!TextUtils.equals(item, ImageDynamicAdapter.TAG)) { // TAG 标识添加按钮
                picCount++;
            }
        }
        boolean allMediaTypes = false;
        // Images and videos are both offered only when the argument is the add placeholder or a
        // marked video path. The caller passes slot 0, so once slot 0 holds a photo only images
        // can be picked.
        if (url.endsWith("woshishipin") || url.equals(ImageDynamicAdapter.TAG)) {
            allMediaTypes = true;
        }
        // The selected items come back to onActivityResult under REQUEST_MEDIA_CODE, with at most
        // one video in a pick.
        PictureSelector.create(DynamicIssueActivity.this)
                .openGallery(allMediaTypes ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .loadImageEngine(
                        GlideImageLoader.getInstance()
                )
                .theme(R.style.picture_QQ_style)
                .isUseCustomCamera(false)
                .isWeChatStyle(true)
                .maxSelectNum(maxPics - picCount)
                .maxVideoSelectNum(1)
                .queryFileSize(10)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .compressQuality(50)
                .isCompress(true)
                .minimumCompressSize(700)
                .rotateEnabled(false)
                .withAspectRatio(3, 5)
                .showCropFrame(false)
                .forResult(REQUEST_MEDIA_CODE);
    }

    /**
     * Enforces maxWords as a hard input cap and shows the empty counter; onInputChanged keeps the
     * counter current after that.
     */
    private void initInputLimit() {
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxWords)});
        tvWords.setText("0/" + maxWords);
    }
    /**
     * Built in onUploadSuccess for the video's second upload and read again in that upload's
     * success callback to find the file to remove, so it always refers to the last video
     * processed.
     */
    private DownloadInfo videoHandler;
    /**
     * Creates videoHandler from a FileProvider uri; set up in initView.
     */
    private FileHelper videoHelperFactory;
    /**
     * Converts content uris into file paths, both for the second video upload and for the cleanup
     * after it.
     */
    private PathResolver mediaHelper;
    /**
     * Server URLs from successful uploads, in arrival order. submitPost turns them into the
     * "images" parameter, and the delete listener prunes them.
     */
    private List<String> imageUrls;


    /**
     * Builds the publish request from the tags, the media link and the trimmed content. With no
     * tags it shows a toast and sends nothing.
     */
    private void submitPost(List<String> imageUrls) {
        HashMap<String, String> params = new HashMap<>();
        // 添加话题标签（逗号分隔）
        if (!selectedTags.isEmpty()) {
            // Each tag gets a trailing comma, so [a, b] first becomes "a,b,"; removing the last
            // character below leaves "a,b".
            StringBuilder tagsBuilder = new StringBuilder();
            for (int i = 0; i < selectedTags.size(); i++) {
                tagsBuilder.append(selectedTags.get(i)).append(",");
            }
            tagsBuilder.deleteCharAt(tagsBuilder.length() - 1); // 移除末尾逗号
            params.put("tags", tagsBuilder.toString());
        } else {
            Toast.makeText(this, getString(R.string.please_select_at_least_one_topic), Toast.LENGTH_LONG).show();
            return;
        }
        // 添加图片和视频（逗号分隔）
        StringBuilder linkBuilder = new StringBuilder();
        // Stays empty when no media was uploaded, so the "images" key is put into the map in every
        // case.
        String link = "";
        int imgSize = 1;
        if (imageUrls != null && imageUrls.size() > 0) {
            // When the first URL contains mp4 and a second URL exists, the link is the first URL
            // with the second as a p query parameter: "v.mp4" and "c.jpg" give "v.mp4?p=c.jpg",
            // and any later URLs are left out. Otherwise every URL is joined with commas.
            if (imageUrls.get(0).contains("mp4") && imageUrls.size() > imgSize) {
                link = imageUrls.get(0) + "?p=" + this.imageUrls.get(imgSize);
            } else {
                for (int i = 0; i < imageUrls.size(); i++) {
                    linkBuilder.append(imageUrls.get(i)).append(",");
                }
                linkBuilder.deleteCharAt(linkBuilder.length() - 1); // 移除末尾逗号
                link = linkBuilder.toString();
            }

        }
        params.put("images", link);
        // 添加动态描述
        params.put("content", etInput.getText().toString().trim());
        // Shows the loading dialog, then hands the map to the presenter; the success result comes
        // back through onPublished.
        LoadingDialog2.show(this);
        medalPresenter.publish(params);
    }


    //初始化
    private void initPhotoList() {
        // Must come before any storage permission check, because checkStoragePermission calls
        // rxPermissions.
        rxPermissions = new RxPermissions(this);
        // 初始化Adapter, 每个位置先放入添加按钮占位
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rlvPhotoContainer.setLayoutManager(manager);

        // Fills every slot with the add placeholder. Uploads replace entries in place rather than
        // appending, so the list keeps maxPics entries unless the adapter removes some.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < maxPics; i++) {
            photos.add(ImageDynamicAdapter.TAG);
        }
        photoAdapter = new ImageDynamicAdapter(photos);
        rlvPhotoContainer.setAdapter(photoAdapter);
        rlvPhotoContainer.setNestedScrollingEnabled(false);

        // Only removals trigger a recount here; additions update the counter in onUploadSuccess.
        photoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Recounts the non-placeholder entries after a removal so that the counter matches
                // the remaining slots.
                int picCount = 0;
                for (String item : photoAdapter.getData()) {
                    if (!TextUtils.equals(item, ImageDynamicAdapter.TAG)) {
                        picCount++;
                    }
                }
                updatePicCount(picCount);
            }
        });

        // Item clicks go to onPhotoClick, which decides between opening the picker and handling a
        // filled slot.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoClick(adapter, view, position));
        photoAdapter.setListener(new ImageDynamicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClicked(String path) {

            }

            @Override
            public void delete(String path) {

                // A video entry's upload leaves two URLs in imageUrls: the video's own and the one
                // added after its follow-up upload in onUploadSuccess. Removing the video therefore
                // clears the whole list. A photo slot holds the URL returned by its upload, so
                // only that URL is removed.
                if (imageUrls != null && imageUrls.size() != 0) {
                    if (path.endsWith("woshishipin")) {
                        imageUrls.clear();
                    } else {
                        imageUrls.remove(path);
                    }
                }

            }
        });
    }

    /**
     * A video entry takes slot 0 straight away, before any upload. A photo only appears once
     * onUploadSuccess gets its URL back.
     */
    private void addMedia(String path) {
        // Empty paths are ignored; every other path is uploaded, whether it is a video or a photo.
        if (!TextUtils.isEmpty(path)) {
            Logger.log("  path==", path, "insert");
            List<String> items = photoAdapter.getData();
            if (path.endsWith("woshishipin")) {
                items.set(0, path);
                photoAdapter.notifyItemChanged(0);
            }
            uploadMedia(path);
        }
    }

    /**
     * 点击Photo RecyclerView 事件
     *
     * @param adapter  RecyclerView's Adapter
     * @param view     当前View
     * @param position 点击位置
     */
    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        // A placeholder click opens the picker unless slot 0 already holds a marked video, since
        // only one video is allowed. Slot 0 is passed on so openPicker can choose which media
        // types to offer.
        String item = photoAdapter.getItem(position);
        if (TextUtils.equals(item, ImageDynamicAdapter.TAG)) {
            if (photoAdapter.getItem(0).endsWith("woshishipin")) {
                Toast.makeText(this, getString(R.string.only_one_video_can_be_uploaded), Toast.LENGTH_LONG).show();
            } else {
                checkStoragePermission(photoAdapter.getItem(0));
            }
        } else {
            ArrayList<String> photoList = new ArrayList<>();

            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                String data = photoAdapter.getData().get(i);
                if (!TextUtils.equals(data, ImageDynamicAdapter.TAG)) {
                    if (data.endsWith("woshishipin")) {
                        // Splitting on the woshishipin marker keeps the text before it, so
                        // "/a/v.mp4woshishipin" gives "/a/v.mp4".
                        data = item.split("woshishipin")[0];
                    }
                    photoList.add(data);
                }
            }
        }
    }

    /**
     * Expanding the panel fires onPanelStateChanged, which shows the grouped tag list and hides
     * the flat one and the add row.
     */
    private void expandPanel(View view) {
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * 请求存储权限回调
     *
     * @param url       打开的路径
     * @param isGranted 是否成功获取权限
     */
    private void onPermissionResult(String url, Boolean isGranted) throws Throwable {
        if (isGranted) {
            openPicker(url);
        } else {
            // 显示说明权限使用场景的 Tip
            String storagePermission = getString(R.string.sd_permission);
            // The popup text fills the permission_show_desc resource with the gallery label and
            // the storage permission name.
            showPermissionTip(getString(R.string.permission_show_desc, getString(R.string.gallery), storagePermission));
        }
    }

    /**
     * 根据 Android 版本判断需要的权限
     * 发起权限请求
     *
     * @param url
     */
    @SuppressLint("CheckResult")
    private void checkStoragePermission(String url) {
        String[] permissions;
        // From Android 13 (TIRAMISU), images and videos need separate read permissions; earlier
        // versions ask only for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // When the permissions are already held, the picker opens straight away without a request
        // round-trip.
        if (PermissionUtils.hasPermissions(this, permissions)) {
            openPicker(url);
        } else {
            rxPermissions.request(permissions)
                    .subscribe(isGranted -> onPermissionResult(url, isGranted));
        }
    }

    private void updatePicCount(int count) {
        // Fills the counter string resource with the current count and maxPics, for example 2 and
        // 6.
        tvPics.setText(getString(R.string.str_dynamic_pic_counts, count, maxPics));
    }

    /**
     * 弹窗告诉用户权限使用场景
     *
     * @param info 场景描述
     */
    private void showPermissionTip(String info) {
        PermissionPopup permissionPopup = new PermissionPopup(this);
        permissionPopup.setContent(info);
        permissionPopup.showPopupWindow();
    }

    @Override
    public void onPublished() {
        // Returns the launching intent with rlMomentLabel's view tag as text under ACTIVITY_NAME;
        // String.valueOf turns a null tag into the text "null".
        Toast.makeText(this, getString(R.string.post_the_news_successfully), Toast.LENGTH_LONG).show();
        Intent intent = getIntent();
        intent.putExtra(ACTIVITY_NAME, String.valueOf(rlMomentLabel.getTag()));
        setResult(RESULT_OK, intent);
        // The "medalFresh" event is posted only when the launching intent carried a non-empty
        // "fresh" extra.
        if (!TextUtils.isEmpty(freshTag)) {
            EventBus.getDefault().post("medalFresh");
        }
        finish();
    }

    @Override
    public void onUploadError(String uri) {
        // Only a failed upload of a marked video resets slot 0 to the placeholder, because
        // addMedia places a video before it is uploaded, while a photo takes a slot only after
        // success.
        List<String> data = photoAdapter.getData();
        if (uri.endsWith("woshishipin")) {
            data.set(0, ImageDynamicAdapter.TAG);
            photoAdapter.notifyItemChanged(0);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused EditText the keyboard is hidden, and the event then
        // goes through normal dispatch. All other actions go to the window first and fall back to
        // onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    public void onMedalsLoaded(List<LormevioMedalModel> list) {
        // A null or empty list leaves no topics to choose, so the screen closes. Null happens when
        // neither the intent nor the saved state carried a medals list.
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        // Both adapters are created anew on each call and start without data.
        selectedLabelAdapter = new TagFlowAdapter(this, null, 3);
        rlLabelSeleted.setAdapter(selectedLabelAdapter);
        medalAdapter = new AddMedalAdapter(null);
        labelLayoutManager = new LinearLayoutManager(this);
        rvExpand.setLayoutManager(labelLayoutManager);
        medalAdapter.bindToRecyclerView(rvExpand);
        rvExpand.setAdapter(medalAdapter);


        List<String> labNames = new ArrayList<>();
        List<LormevioLabModel> labModels = new ArrayList<>();
        LinkedHashSet<String> labSet = new LinkedHashSet<>(list.size());//利用LinkedHashSet 的 add方法可以去重复
        for (int i = 0; i < list.size(); i++) {
            // Group names are "# " plus the tag type, kept in first-seen order: types A, B, A give
            // "# A" and "# B".
            labSet.add("# " + list.get(i).getTagType());
        }
        labNames.addAll(labSet);
        // Each group collects the tags of every medal with the same type, so two medals of type A
        // merge into one group whose labels come in medal order.
        for (int i = 0; i < labNames.size(); i++) {
            LormevioLabModel labModel = new LormevioLabModel();
            List<String> labs = new ArrayList<>();
            labModel.setGroupName(labNames.get(i));
            for (int j = 0; j < list.size(); j++) {
                if (labNames.get(i).equals("# " + list.get(j).getTagType())) {
                    labs.addAll(list.get(j).getTags());
                }
            }
            labModel.setLabels(labs);
            labModels.add(labModel);
        }


        medalAdapter.setNewData(labModels);

        // The panel is expanded, then collapsed 10 ms later with the loading dialog shown in
        // between. Each state change runs the visibility switch set up in initData.
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        LoadingDialog2.show(this);
        mLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog2.dismiss();
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }, 10);

        // Flat list of every tag across all medals, in medal order, with duplicates kept.
        // Positions reported by the flat flow layout index into this list.
        List<String> labels = new ArrayList<>();
        for (LormevioMedalModel model : list) {
            labels.addAll(model.getTags());
        }
        selectedTags = new ArrayList<>();
        momentTagAdapter = new TagFlowAdapter(DynamicIssueActivity.this, labels, 2) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Adds the tag only once and refreshes the strip, then looks up its group and
                // index in the panel data. When a tag occurs more than once the last match wins;
                // when nothing matches, group 0 and index 0 are used.
                if (!selectedTags.contains(labels.get(position))) {
                    selectedTags.add(labels.get(position));
                    selectedLabelAdapter.setData(selectedTags);
                }
                List<LormevioLabModel> data = medalAdapter.getData();
                int gPosition = 0;
                int pPosition = 0;
                for (int j = 0; j < data.size(); j++) {
                    LormevioLabModel labModel = data.get(j);
                    for (int k = 0; k < labModel.getLabels().size(); k++) {
                        if (labModel.getLabels().get(k).equals(labels.get(position))) {
                            gPosition = j;
                            pPosition = k;
                        }
                    }
                }
                // The panel chip is checked only when its group row has a view in rvExpand.
                View viewByPosition = labelLayoutManager.findViewByPosition(gPosition);
                if (null != viewByPosition) {
                    CustomTagFlowLayout labFlow = viewByPosition.findViewById(R.id.flow_item_label);
                    labFlow.setItemChecked(pPosition, true);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Removes the tag and refreshes the strip, then unchecks the matching panel chip
                // if its row is laid out, arming skipTagCallback for that programmatic change.
                if (selectedTags.contains(labels.get(position))) {
                    selectedTags.remove(labels.get(position));
                    selectedLabelAdapter.setData(selectedTags);
                }
                List<LormevioLabModel> data = medalAdapter.getData();
                int gPosition = 0;
                int pPosition = 0;
                for (int j = 0; j < data.size(); j++) {
                    LormevioLabModel labModel = data.get(j);
                    for (int k = 0; k < labModel.getLabels().size(); k++) {
                        if (labModel.getLabels().get(k).equals(labels.get(position))) {
                            gPosition = j;
                            pPosition = k;
                        }
                    }
                }
                View viewByPosition = labelLayoutManager.findViewByPosition(gPosition);
                if (null != viewByPosition) {
                    CustomTagFlowLayout labFlow = viewByPosition.findViewById(R.id.flow_item_label);
                    labFlow.setItemChecked(pPosition, false);
                    skipTagCallback = true;
                }
            }
        };
        rlMomentLabel.setAdapter(momentTagAdapter);
        // Caps the flat layout at five selections, the same limit onLabelSelected checks for the
        // panel.
        rlMomentLabel.setMaxSelectCount(5);
        medalAdapter.setListener(new AddMedalAdapter.OnLabelSelectListener() {

            @Override
            public void onLabelUnselected(List<String> groupLabels, int position, int groupPosition) {
                // Unselecting in the panel removes the tag and unchecks the first matching flat
                // entry, arming skipTagCallback for that change.
                if (selectedTags.contains(groupLabels.get(position))) {
                    selectedTags.remove(groupLabels.get(position));
                    selectedLabelAdapter.setData(selectedTags);
                    for (int i = 0; i < labels.size(); i++) {
                        if (labels.get(i).equals(groupLabels.get(position))) {
                            rlMomentLabel.setItemChecked(i, false);
                            skipTagCallback = true;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onLabelSelected(List<String> groupLabels, int position, String item, int groupPosition) {
                // Below five chosen tags a new one is added and the first matching flat entry is
                // checked; picking a tag that is already chosen changes nothing.
                if (selectedTags.size() < 5) {
                    if (!selectedTags.contains(groupLabels.get(position))) {
                        selectedTags.add(groupLabels.get(position));
                        selectedLabelAdapter.setData(selectedTags);
                        for (int i = 0; i < labels.size(); i++) {
                            if (labels.get(i).equals(groupLabels.get(position))) {
                                rlMomentLabel.setItemChecked(i, true);
                                break;
                            }
                        }
                    }
                } else {
                    // At five tags, one call is absorbed while skipTagCallback is set. Otherwise
                    // the panel chip is unchecked again and a toast shown: with five chosen and
                    // the flag false, a sixth pick is undone.
                    if (selectedTags.size() == 5 && skipTagCallback) {
                        skipTagCallback = false;
                        return;
                    }
                    View viewByPosition = labelLayoutManager.findViewByPosition(groupPosition);
                    if (null != viewByPosition) {
                        CustomTagFlowLayout labFlow = viewByPosition.findViewById(R.id.flow_item_label);
                        labFlow.setItemChecked(position, false);
                    }
                    Toast.makeText(DynamicIssueActivity.this, "You can choose 5 " + "topics at most!", Toast.LENGTH_LONG).show();
                }
            }

        });
        rlLabelSeleted.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a chip in the selected strip unchecks the first flat entry with the same
                // text and arms skipTagCallback.
                List<String> groupLabels = selectedLabelAdapter.getData();
                for (int r = 0; r < labels.size(); r++) {
                    if (labels.get(r).equals(groupLabels.get(position))) {
                        rlMomentLabel.setItemChecked(r, false);
                        skipTagCallback = true;
                        break;
                    }
                }
                return true;
            }

            @Override
            public void onTagLongClick(View view, int position, FlowLayout parent) {

            }
        });
    }

    @Override
    public void initView() {

        // Sets up the media helpers, imageUrls, the input limit, a zero counter and the photo
        // strip, then registers for EventBus; onDestroy unregisters.
        videoHelperFactory = new FileHelper();
        imageUrls = new ArrayList<>();
        mediaHelper = new PathResolver(DynamicIssueActivity.this);
        initInputLimit();
        updatePicCount(0);
        initPhotoList();
        EventBus.getDefault().register(this);

    }

    @OnClick(R.id.rl_dynamic_issue_add)
    public void jumpToAreaList() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MEDIA_CODE && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : result) {
                String path;
                // Results whose mime type maps to 2 get the woshishipin marker, which the rest of
                // the screen reads as a video. getAndroidQToPath is used on Android Q and later,
                // getPath before that.
                int type = PictureMimeType.getMimeType(media.getMimeType());
                boolean androidQ = SdkVersion.isAndroidQ();
                if (type == 2) {
                    if (androidQ) {
                        path = media.getAndroidQToPath() + "woshishipin";
                    } else {
                        Log.e("insert", "media==" + media + "  path==" + media.getPath());
                        path = media.getPath() + "woshishipin";
                    }
                } else {
                    path = androidQ ? media.getAndroidQToPath() : media.getPath();
                }
                // Each result goes to addMedia on its own, so several picked photos start several
                // separate uploads.
                addMedia(path);
            }
        } else if (requestCode == 109 && resultCode == RESULT_OK) {

        } else if (requestCode == 48) {
            PermissionUtils.hasPermissions(this, AppConstants.LOCATION_PERMISSIONS_BACKUP);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        medalPresenter.onPopupDismissed();
        // Unregisters from EventBus, matching the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXYZ(String info) {

        Log.e("TAG", "efw");

    }

    @OnTextChanged(value = R.id.et_dynamic_issue_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onInputChanged(Editable s) {//改变了
        // The length is counted in chars, the same unit the LengthFilter counts, so "hello" shows
        // 5/100.
        String str = s.toString();
        if (TextUtils.isEmpty(str)) {
            tvWords.setText("0/100");
        } else {
            int length = str.length();
            tvWords.setText(length + "/" + maxWords);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button closes the screen without publishing.
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 发布按钮事件
     *
     * @param v 视图
     */
    @Override
    public void onRightClick(View v) {
        // Checks that at least one tag is chosen, then that the text is not empty, and only then
        // submits the collected URLs.
        if (selectedTags.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_at_least_one_topic), Toast.LENGTH_LONG).show();
        } else {
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                Toast.makeText(this, getString(R.string.please_edit_your_mood_at_the_moment), Toast.LENGTH_LONG).show();
            } else {
                submitPost(imageUrls);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two values onPreInit reads back on recreation. medals is cast to Serializable,
        // so the list instance has to be serializable or the cast throws.
        outState.putString(ACTIVITY_NAME, savedExtra);
        outState.putSerializable("medals", (Serializable) medals);

    }

    @Override
    public void onTitleClick(View v) {

    }

    private String freshTag;

    public String getRealPath(Uri uri) {
        // Reads the DATA column of the first row for the uri. It falls back to uri.getPath() when
        // the query returns no cursor or the column is missing.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        if (idx == -1) {
            cursor.close();
            return uri.getPath();
        }
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }


    /**
     * 上传
     *
     * @param uri 路径
     */
    private void uploadMedia(String uri) {
        // Builds a multipart form for one file: the FormDataParams entries for a type, then the
        // file under "imageFile". The placeholder or an empty path builds nothing and sends
        // nothing.
        boolean hasUpload = false;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.equals(uri, ImageDynamicAdapter.TAG) && !TextUtils.isEmpty(uri)) {
            hasUpload = true;
            if (uri.endsWith("woshishipin")) {
                String videoUrl = uri.split("woshishipin")[0];
                Iterator<Map.Entry<String, String>> iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                File file = new File(videoUrl);

                RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
                builder.addFormDataPart("imageFile", file.getName(), requestBody);

                Log.e("TAG", "videoUrl==" + uri + "准备上传视频file" + file.getName());
            } else {
                Iterator<Map.Entry<String, String>> iterator = FormDataParams.toEntries("type", "2", true);
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }

                File file = new File(uri);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addFormDataPart("imageFile", file.getName(), requestBody);
            }
        }
        if (hasUpload) {
            // The parts go to the presenter together with the original path, marker included.
            List<MultipartBody.Part> imgs = builder.build().parts();

            com.blankj.utilcode.util.LogUtils.e("upload===" + imgs.get(0).toString() + "size===" + imgs.size());
            medalPresenter.upload(imgs, uri);
            LoadingDialog2.show(this);

        }
    }

    @Override
    public void onUploadSuccess(String url) {
        // Every returned URL is stored first. A URL containing ".mp4" starts a second upload for
        // the video entry; any other URL fills the first placeholder slot and updates the counter.
        imageUrls.add(url);
        Log.e("insert", "imageUrls" + url);
        if (url.contains(".mp4")) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean hasUpload = false;
            List<String> photoList = photoAdapter.getData();
            for (int i = 0; i < photoList.size(); i++) {
                String uri = photoList.get(i);

                if (!TextUtils.equals(uri, ImageDynamicAdapter.TAG) && !TextUtils.isEmpty(uri)) {
                    hasUpload = true;
                    if (uri.endsWith("woshishipin")) {
                        // For the marked entry, a FileProvider uri is wrapped in videoHandler and
                        // resolved back to a file path by mediaHelper; that file is then sent with
                        // type 2.
                        String videoUrl = uri.split("woshishipin")[0];
                        // The authority, the value of AppUtils.getAppPackageName() plus ".fileprovider", has to match a
                        // FileProvider declared in the manifest, or getUriForFile throws.
                        Uri fileUri = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", new File(videoUrl));
                        getRealPath(fileUri);
                        videoHandler = videoHelperFactory.create(this, fileUri);
                        videoHandler.getFileName();
                        videoHandler.getTitle();
                        videoHandler.getFilePath();
                        Uri videoUri = videoHandler.getUri();
                        Log.e("TAG", "videoUrl==" + uri + "准备上传图片videoUri" + fileUri.toString());
                        String filePath = mediaHelper.getPath(videoUri);

                        //服务端定义
                        Iterator<Map.Entry<String, String>> iterator = FormDataParams.toEntries("type", "2", true);
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            builder.addFormDataPart(entry.getKey(), entry.getValue());
                        }

                        // The part's filename is the full resolved path, and its body is read from
                        // the file at that path.
                        builder.addFormDataPart("imageFile", filePath, RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)));
                    }
                }
            }
            if (hasUpload) {
                List<MultipartBody.Part> imgs = builder.build().parts();
                LoadingDialog2.show(this);
                ApiClient.getInstance().uploadParts(imgs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultResponse<String> stringResultResponse) {
                                // 100 is the code this branch treats as success. The dialog
                                // closes, the file behind videoHandler's uri is removed, and the
                                // returned URL is added after the video's own URL.
                                if (stringResultResponse.code == 100) {
                                    Log.e("TAG", "上传图片成功");
                                    LoadingDialog2.dismiss();
                                    File file = new File(mediaHelper.getPath(videoHandler.getUri()));
                                    // The file made for this upload is removed from both the
                                    // MediaStore video table and the disk, using the same path
                                    // for each.
                                    getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{mediaHelper.getPath(videoHandler.getUri())});
                                    file.delete();
                                    imageUrls.add(stringResultResponse.data);
                                } else {
                                    // Any other code resets slot 0 to the placeholder and passes
                                    // the code and message to ExceptionUtils.
                                    photoAdapter.getData().set(0, ImageDynamicAdapter.TAG);
                                    photoAdapter.notifyItemChanged(0);
                                    LoadingDialog2.dismiss();
                                    ExceptionUtils.serviceException(stringResultResponse.code, stringResultResponse.msg);

                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error also resets slot 0, closes the dialog and
                                // passes the error to ExceptionUtils.
                                LoadingDialog2.dismiss();
                                photoAdapter.getData().set(0, ImageDynamicAdapter.TAG);
                                photoAdapter.notifyItemChanged(0);
                                ExceptionUtils.handleException(e, true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // Slots [img1, placeholder, ...] become [img1, url, ...] and the counter shows 2. With
            // no placeholder left, nothing is placed, but the URL stays in imageUrls.
            List<String> photoList = photoAdapter.getData();
            for (int i = 0; i < photoList.size(); i++) {
                String uri = photoList.get(i);
                if (TextUtils.equals(uri, ImageDynamicAdapter.TAG)) {
                    Log.e("insert", "  add==" + i);
                    photoList.set(i, url);
                    photoAdapter.notifyItemChanged(i);
                    int picCount = 0;
                    for (String item : photoList) {
                        if (!TextUtils.equals(item, ImageDynamicAdapter.TAG)) {
                            picCount++;
                        }
                    }
                    updatePicCount(picCount);
                    break;
                }
            }
        }

    }

    @Override
    public void onPreInit(Bundle savedInstanceState) {
        // A fresh start reads savedExtra and medals from the intent, and a recreation reads the
        // values onSaveInstanceState stored; "fresh" is always taken from the intent.
        if (savedInstanceState == null) {
            savedExtra = getIntent().getStringExtra(ACTIVITY_NAME);
            medals = (List<LormevioMedalModel>) getIntent().getSerializableExtra("medals");
        } else {
            savedExtra = savedInstanceState.getString(ACTIVITY_NAME);
            medals = (List<LormevioMedalModel>) savedInstanceState.getSerializable("medals");
        }
        freshTag = getIntent().getStringExtra("fresh");
    }

    @Override
    public void initListener() {
        // Builds the tag UI from the medals restored in onPreInit; a null list makes
        // onMedalsLoaded close the screen.
        onMedalsLoaded(medals);

    }

    private List<LormevioMedalModel> medals;

    /**
     * Compares the touch with the EditText's rectangle in window coordinates, with the edges
     * counted as outside. A field at left 0, top 100, 300 wide and 50 tall covers x 0–300 and y
     * 100–150, so a touch at y 160 is outside. A null or non-EditText focus returns false, which
     * keeps the keyboard open.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void initData() {
        // Wires the title bar, the panel's visibility switch, a tap on the faded area to collapse
        // the panel, and rlAdd to expand it.
        titleBar.setOnTitleBarListener(this);
        //监听SlidingUpPanelLayout的滑动状态
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(ACTIVITY_NAME, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(ACTIVITY_NAME, "onPanelStateChanged " + newState);
                // Expanded shows the grouped list and hides the flat tags and the add row;
                // collapsed does the reverse. Other states leave visibility unchanged.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    rlExpand.setVisibility(View.VISIBLE);
                    rlAdd.setVisibility(View.GONE);
                    rvExpand.setVisibility(View.VISIBLE);
                    rlMomentLabel.setVisibility(View.GONE);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    rlExpand.setVisibility(View.GONE);
                    rlAdd.setVisibility(View.VISIBLE);
                    rvExpand.setVisibility(View.GONE);
                    rlMomentLabel.setVisibility(View.VISIBLE);
                }
            }
        });
        //设置SlidingUpPanelLayout的点击监听
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        rlAdd.setOnClickListener(view -> expandPanel(view));

    }


}
