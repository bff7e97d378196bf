/*
 * Runs a compose screen for a post made of text plus up to four picked images, with an image
 * panel, an emoji panel and the soft keyboard sharing the space below the editor.
 * createContentView builds the binding, and initView sets up the grids, the bottom sheet and the
 * first panel. initData then seeds the image list and attaches the picker fragment, and relies on
 * imageAdapter from initView, so that order is required. Picker selections land in
 * selectedImageItems, and refreshImageList turns them into imageModels, the list the image grid
 * shows. publishPost compresses those files off the main thread, builds signed multipart parts and
 * hands them to the presenter, which answers through onPublished or onPublishFailed. switchPanel
 * and the window-insets listener share navigationBarHeight and translationAnimator to keep the
 * button bar above whichever panel or keyboard is open.
 */
package com.pridarix.lormevio.reconfiguration.act;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.hm.hol666.lib.hmmodel.HmImageFileTypeModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.HmItemChooseImageBinding;
import com.pridarix.lormevio.databinding.LayTopicPostViewBinding;
import com.pridarix.lormevio.imagepicker.RedBookPresenter;
import com.pridarix.lormevio.reconfiguration.dialog.LoadingDialog;
import com.pridarix.lormevio.reconfiguration.dialog.TipsHorizontalDialog;
import com.pridarix.lormevio.reconfiguration.dialog.ada.EmojiAda;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.session.emoji.EmojiManager;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnSelectItemListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import app.contract2.TagListView;

import app.account2.WindowUtils;

import app.event.AddTopicInfoEvent;

import app.download2.ImageLoader;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import click.ViewClickListener;

import io.reactivex.rxjava3.observers.DisposableObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.PrefsManager;

import app.presenter2.PublishPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import top.zibin.luban.Luban;

import app.util.AppUtils;
import app.util.DisplayUtils;
import app.device.ParamSigner;
import app.util.PermissionRequester;

public class TopicPostAct extends BaseActivityHm<PublishPresenter> implements TagListView {



    private LayTopicPostViewBinding binding;


    /**
     * Panel selectors passed to switchPanel; the three values only need to differ from each other.
     */
    private final int MODE_IMAGE = 0;

    private final int MODE_EMOJI = 1;

    private final int MODE_KEYBOARD = 2;
    private ValueAnimator translationAnimator;
    private Handler handler;
    private List<HmImageFileTypeModel> imageModels = new ArrayList<>();
    private ImageChooseAdapter imageAdapter;
    private EmojiAda emojiAdapter;
    private BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Cap passed to the picker as its max selection and used as the image grid's column count;
     * refreshImageList repeats the same limit as a literal 4.
     */
    private final int maxImageCount = 4;
    /**
     * Character cap enforced twice: the text watcher truncates anything longer, and emoji
     * insertion is refused if it would pass this value.
     */
    private int maxContentLength = 500;
    /**
     * Read once in initView; it is the button bar's resting bottom margin and is subtracted from
     * the keyboard height when the bar is raised.
     */
    private int navigationBarHeight = 0;
    /**
     * Both are replaced on every openImagePicker call and stay null while neither storage
     * permission is granted, which is why the delete handler checks the fragment for null.
     */
    private MultiImagePickerFragment imagePickerFragment = null;
    private IPickerPresenter imagePresenter = null;
    /**
     * Sent with the app-settings launch from the permissions button, so onActivityResult can tell
     * that the user is coming back from settings.
     */
    public static final int IMAGE_PICK_REQUEST_CODE = 1001;

    /**
     * Only the request code is compared, not resultCode, so returning from settings always
     * rebuilds the picker and re-evaluates permission in the image panel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PICK_REQUEST_CODE) {
            openImagePicker();
            switchPanel(MODE_IMAGE, 0);
        }
    }

    /**
     * Clears pending handler work and cancels the animator so that no update listener writes to
     * buttonView after the activity is gone; finish does the same, and repeating it here is
     * harmless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WindowUtils.hideKeyboard(this, binding.contentEdit);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
    }


    /**
     * Back is always consumed here, so handleBackPress alone decides between closing a panel,
     * asking for confirmation and finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        WindowUtils.hideKeyboard(this, binding.contentEdit);
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    /**
     * Starts the list with the add tile so the grid and isPublishable see an empty selection, then
     * attaches the picker if permission already exists.
     */
    @Override
    public void initData() {
        imageModels.add(HmImageFileTypeModel.ofAdd());
        imageAdapter.notifyDataSetChanged();
        openImagePicker();
    }

    @Override
    public void initListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootFrame, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Log.e("TAG", "onApplyWindowInsets---------");
                // Bottom inset of the IME, which is 0 while the keyboard is hidden.
                int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                // Skip re-entrant inset dispatches. With the keyboard up and the button bar
                // already at exactly -(imeHeight - navigationBarHeight), e.g. imeHeight 800 and
                // navigationBarHeight 120 giving -680, the bar is in place and restarting the
                // animation would make it jump.
                if (imeHeight > 0 && binding.buttonView.getTranslationY() == (imeHeight - navigationBarHeight) * -1) {
                    return insets;
                }
                // A visible keyboard always wins over the image and emoji panels, so both are
                // hidden before the bar is moved.
                if (imeHeight > 0) {
                    binding.emojiView.setVisibility(View.GONE);
                    binding.coordinatorLayout.setVisibility(View.GONE);
                }
                // Keyboard mode is applied only when neither panel is open. When the keyboard
                // closes because a panel was opened, the bar stays where switchPanel put it; with
                // no panel it animates back to 0.
                if (binding.emojiView.getVisibility() == View.GONE && binding.coordinatorLayout.getVisibility() == View.GONE) {
                    switchPanel(MODE_KEYBOARD, imeHeight);
                }
                return insets;
            }
        });

        // Tapping empty space outside the controls dismisses the keyboard.
        binding.rootFrame.setOnClickListener(v -> WindowUtils.hideKeyboard(this, binding.contentEdit));

        binding.contentEdit.addTextChangedListener(new TextWatcher() {

            // Recorded in onTextChanged so afterTextChanged can limit emoticon replacement to the
            // range just inserted, instead of rescanning the whole text.
            private int changeStart;

            private int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;

                Editable editable = binding.contentEdit.getText();


                int len = editable.length();

                // Counter shows current length against the cap, e.g. "37/500", grey below the cap
                // and red at or above it.
                binding.inputNumText.setText(len + "/" + maxContentLength);
                binding.inputNumText.setTextColor(Color.parseColor("#B9B9B9"));

                if (len >= maxContentLength) {

                    binding.inputNumText.setTextColor(Color.parseColor("#F32727"));
                }

                // Overflow is cut from the end, not from the inserted text. For example, 495
                // characters plus a 10-character paste gives 505, which is truncated to the first
                // 500 with the cursor clamped to 500. The setText call re-enters this watcher at
                // exactly 500, which does not truncate again.
                if (len > maxContentLength) {

                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();

                    String newStr = str.substring(0, maxContentLength);

                    binding.contentEdit.setText(newStr);
                    editable = binding.contentEdit.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {

                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Converts emoji display text in the changed range into emoticon spans, then
                // refreshes the publish button icon through isPublishable.
                MoonUtil.replaceEmoticons(TopicPostAct.this, s, changeStart, changeCount);

                isPublishable();
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion goes through the picker fragment by unchecking the item at the same
                // index in selectedImageItems. This handler does not touch imageModels; the grid
                // changes only when the picker's selection callback reports the new selection.
                if (view.getId() == R.id.ivDel) {
                    if (imagePickerFragment != null && selectedImageItems != null && !selectedImageItems.isEmpty() && position >= 0 && position < selectedImageItems.size()) {
                        imagePickerFragment.onCheckItem(selectedImageItems.get(position), 0);
                    }
                }
            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (imageAdapter != null && imageAdapter.getData() != null && !imageAdapter.getData().isEmpty() && position >= 0 && position < imageAdapter.getData().size()) {
                    HmImageFileTypeModel model = imageAdapter.getData().get(position);
                    if (model == null)
                        return;
                    // Only the add tile reacts to a plain tap: it opens the image panel and flips
                    // the photo sheet between expanded and collapsed.
                    if (TextUtils.equals(model.getUrl(), "ImageAudioType_onlyAdd")) {
                        switchPanel(MODE_IMAGE, 0);
                        bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });

        binding.nextButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // isPublishable both gates the publish and refreshes the button icon; with only
                // whitespace text and no images, nothing happens.
                if (isPublishable()) {
                    WindowUtils.hideKeyboard(TopicPostAct.this, binding.contentEdit);
                    publishPost();
                }
            }
        });


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding typed text or picked images asks for confirmation; index 1 is the
                // second button, "Confirm", and any other choice keeps the screen open.
                if (isPublishable()) {
                    //弹框
                    TipsHorizontalDialog.showWithListener(TopicPostAct.this.getSupportFragmentManager(), new HMDialogModel.DialogBuilder()
                            .desc("Abandon Edit？")
                            .addColoredButton("Cancel", "#999999", "")
                            .addColoredButton("Confirm", "#3877D8", "")
                            .build(), new TipsHorizontalDialog.TipsButtonListener() {
                        @Override
                        public void onSelected(int selectPos, String name) {
                            if (selectPos == 1) {
                                //退出界面
                                TopicPostAct.this.finish();
                            }
                        }
                    });
                } else {
                    TopicPostAct.this.finish();
                }

            }
        });

        binding.deleteEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only a DEL key-down to the editor, which deletes as the hardware backspace
                // would, including a whole emoticon span if one sits before the cursor.
                binding.contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        binding.photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the photo sheet is already showing with permission granted, the button
                // toggles the sheet's height; otherwise it opens the image panel first.
                if (binding.coordinatorLayout.getVisibility() == View.VISIBLE && binding.allPhotoView.getVisibility() == View.VISIBLE) {
                    if (bottomSheetBehavior == null) return;
                    bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    switchPanel(MODE_IMAGE, 0);
                }

            }
        });

        binding.permissionsButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the system settings page for this app; onActivityResult picks up the
                // return through IMAGE_PICK_REQUEST_CODE.
                AppUtils.openAppSettings(TopicPostAct.this, IMAGE_PICK_REQUEST_CODE);
            }
        });


        binding.emojiKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // switchPanel reads emojiKeyboardButton's checked state to choose between showing
                // the emoji grid and showing the keyboard.
                switchPanel(MODE_EMOJI, 0);
            }
        });


        binding.selectPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior == null) return;
                bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // The dimmed background only collapses an expanded sheet; a tap in any other state does
        // nothing.
        binding.coordinatorBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior == null) return;
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }


    @Override
    public void initImmersionBar() {
        // Status and navigation bars are made transparent, so the layout draws under them; that is
        // why initView and switchPanel add navigationBarHeight to the button bar themselves.
        com.gyf.immersionbar.ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Mirror of the picker's current selection in picker order, replaced wholesale on each
     * selection callback; refreshImageList builds imageModels from it.
     */
    private ArrayList<ImageItem> selectedImageItems= new ArrayList<>();

    private void openImagePicker() {
        // Either permission is enough to embed the picker; without both, no fragment is attached
        // and switchPanel shows the permission prompt instead.
        if (PermissionRequester.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                || PermissionRequester.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            HashSet<MimeType> mimeTypeSet = new HashSet<>();
            mimeTypeSet.add(MimeType.JPEG);
            mimeTypeSet.add(MimeType.PNG);
            mimeTypeSet.add(MimeType.BMP);
            mimeTypeSet.add(MimeType.WEBP);
            MultiSelectConfig config = new MultiSelectConfig();
            // Four columns with camera entry and no preview; select mode 1 is passed as is.
            config.setMaxCount(maxImageCount);
            config.setMimeTypes(mimeTypeSet);
            config.setShowCamera(true);
            config.setPreview(false);
            config.setColumnCount(4);
            config.setSelectMode(1);
            imagePresenter = new RedBookPresenter(false, false);
            imagePickerFragment = ImagePicker.withMulti(imagePresenter)
                    .withMultiSelectConfig(config)
                    .pickWithFragment(new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> images) {
                            // When the picker reports completion while the sheet is open or being
                            // dragged, the sheet is collapsed so the chosen images are visible in
                            // the grid.
                            if (binding.coordinatorLayout.getVisibility() == View.VISIBLE && binding.allPhotoView.getVisibility() == View.VISIBLE) {
                                if (bottomSheetBehavior != null) {
                                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING) {
                                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    }
                                }
                            }
                        }
                    }, new OnSelectItemListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> images) {
                            // 用户选择图片后的回调，同步已选图片并刷新列表
                            selectedImageItems.clear();
                            selectedImageItems.addAll(images);
                            refreshImageList();
                        }
                    });
            imagePickerFragment.setTitleBarCollapsed(true);
            // replace rather than add, so calling this again after returning from settings swaps
            // in the new fragment instead of stacking a second one.
            getSupportFragmentManager().beginTransaction().replace(R.id.flFrameLayout, imagePickerFragment).commit();

        }
    }

    /**
     * Text-only posts go straight to presenter.publishPost with null files; posts with images go
     * through compression and a multipart upload first. The loading dialog shown at the start is
     * toggled off only in onPublished or onPublishFailed.
     */
    private void publishPost() {


        UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_PublishPost", "", "Click");
        // Toggles the loading dialog on; onPublished and onPublishFailed toggle it off again.
        LoadingDialog.toggle(getSupportFragmentManager());

        String content = binding.contentEdit.getText().toString();

        ArrayList<String> files = new ArrayList<>();

        // Every entry except the add tile is a local file path; these decide which branch below
        // runs.
        for (int i = 0; i < imageModels.size(); i++) {
            String url = imageModels.get(i).getUrl();
            if (!TextUtils.equals(url, "ImageAudioType_onlyAdd")) {
                files.add(url);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // content is sent only when non-empty, so an image-only post has just the "from" field.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        map.put("from", "explore");

        if (files.isEmpty()) {
            presenter.publishPost(map, null);
        } else {
            Log.e("TAG", "mList=: " + new Gson().toJson(imageModels));
            List<HmImageFileTypeModel> chooseFileInfos = new ArrayList<>();



            // chooseFileInfos holds the same model objects as imageModels, so compressImage
            // rewriting a url also changes the entry in imageModels.
            for (int i = 0; i < imageModels.size(); i++) {
                if (!TextUtils.equals(imageModels.get(i).getUrl(), "ImageAudioType_onlyAdd"))
                    chooseFileInfos.add(imageModels.get(i));

            }


            // Each model is compressed in sequence on the io scheduler. toList gathers the results
            // in the original order into one list, so onNext runs once on the main thread with all
            // images. AutoDispose ties the subscription to this activity's lifecycle.
            Observable.fromIterable(chooseFileInfos).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // 指定事件发射执行的线程

                    .map(chooseFileInfo -> {

                        return compressImage(chooseFileInfo);
                    }) // 对每个文件路径进行压缩处理
                    .toList().toObservable().observeOn(AndroidSchedulers.mainThread()) // 切换回到主线程
                    .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new DisposableObserver<List<HmImageFileTypeModel>>() {
                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<HmImageFileTypeModel> hmImageFileTypeModels) {
                            Log.e("TAG", "chooseFileInfos=: " + new Gson().toJson(hmImageFileTypeModels));
                            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                            // 添加非文件部分（普通的表单字段）
                            HashMap<String, String> typeMap = new HashMap<>();
                            // The fixed field type=2 is passed through ParamSigner.sign, and every
                            // returned entry is added as a plain form field ahead of the files.
                            typeMap.put("type", "2");
                            Map<String, String> signedParams = ParamSigner.sign(typeMap);
                            for (Map.Entry<String, String> entry : signedParams.entrySet()) {
                                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                            }

                            // 添加文件部分
                            for (HmImageFileTypeModel chooseFileInfo : hmImageFileTypeModels) {
                                // One part per compressed image, all under the same field name
                                // "imageFile" and using the file's own name, so two images produce
                                // two imageFile parts.
                                File file = new File(chooseFileInfo.getUrl());
                                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                multipartBuilder.addFormDataPart("imageFile", file.getName(), fileRequestBody);
                            }

                            // 构建请求体
                            MultipartBody requestBody = multipartBuilder.build();

                            List<MultipartBody.Part> parts = requestBody.parts();
                            // Passes the parts and the content map; the presenter reports back
                            // through onPublished or onPublishFailed.
                            presenter.uploadPictures(parts, map);


                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Builds the new topic locally from the editor text, the image URLs the server returned and
     * the profile values cached in preferences. It then broadcasts it as an AddTopicInfoEvent so
     * subscribers can show the post without fetching it again.
     */
    @Override
    public void onPublished(int topicId, List<String> imagesUrL) {

        PrefsManager.getInstance().putBoolean("key_show_share_scroll_first_open", false);
        HMTopicModel hmTopicModel = new HMTopicModel();
        hmTopicModel.setTopicId(topicId);
        hmTopicModel.setContent(binding.contentEdit.getText().toString());
        hmTopicModel.setTotalLikes(0);
        hmTopicModel.setUserLiked(false);
        hmTopicModel.setType("IMAGETXT");

        ArrayList<HMTopicModel.ImagesBean> list = new ArrayList<>();

        if (imagesUrL != null && !imagesUrL.isEmpty()) {
            for (int i = 0; i < imagesUrL.size(); i++) {
                HMTopicModel.ImagesBean templateBean = new HMTopicModel.ImagesBean();
                templateBean.setImageUrl(imagesUrL.get(i));
                templateBean.setLock(null);
                list.add(templateBean);
            }
        }
        hmTopicModel.setImages(list);


        HMTopicModel.TopicUserDtoBean topicUserDtoBean = new HMTopicModel.TopicUserDtoBean();
        topicUserDtoBean.setAccountId(MyApplication.getLoginAccountId());
        // Profile fields fall back to fixed defaults when nothing is stored: empty nickname, age
        // 18, sex "SECRET" and video status "NONE".
        topicUserDtoBean.setNickName(PrefsManager.getInstance().getString("key_login_account_nickName", ""));
        topicUserDtoBean.setAvatarGif(MyApplication.getLoginHead());
        topicUserDtoBean.setAge(PrefsManager.getInstance().getInt("key_login_account_age", 18));
        topicUserDtoBean.setSex(PrefsManager.getInstance().getString("key_login_account_sex", "SECRET"));
        topicUserDtoBean.setActiveType(3);

        topicUserDtoBean.setDistanceMile("");
        topicUserDtoBean.setRealPersonAuthStatus(PrefsManager.getInstance().getString("key_login_user_video_status", "NONE"));

        hmTopicModel.setTopicUserDto(topicUserDtoBean);
        EventBusHm.sendEvent(new AddTopicInfoEvent(hmTopicModel));

        // This second toggle closes the loading dialog opened in publishPost, before the screen
        // finishes.
        LoadingDialog.toggle(getSupportFragmentManager());
        Toast.makeText(TopicPostAct.this, "Post successfully published", Toast.LENGTH_LONG).show();

        finish();
    }

    /**
     * Stays on the screen with text and images intact, so the user can publish again.
     */
    @Override
    public void onPublishFailed() {
        LoadingDialog.toggle(getSupportFragmentManager());
        Toast.makeText(TopicPostAct.this, "Publishing failed. Please try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    private void handleBackPress() {
        // Back first collapses an expanded or dragging photo sheet and stops there; a second back
        // then closes the panel itself.
        if (binding.coordinatorLayout.getVisibility() == View.VISIBLE && binding.allPhotoView.getVisibility() == View.VISIBLE) {
            if (bottomSheetBehavior != null && (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING)) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
        }
        // Only one panel is closed per back press, image panel before emoji panel; with neither
        // open, back leads to the discard check.
        if (binding.coordinatorLayout.getVisibility() == View.VISIBLE) {
            binding.coordinatorLayout.setVisibility(View.GONE);
        } else if (binding.emojiView.getVisibility() == View.VISIBLE) {
            binding.emojiView.setVisibility(View.GONE);
        } else {
            //判断发布条件，如果需要，则弹框提示,否则，退出界面

            if (isPublishable()) {
                //弹框
                TipsHorizontalDialog.showWithListener(TopicPostAct.this.getSupportFragmentManager(), new HMDialogModel.DialogBuilder()
                        .desc("Abandon Edit？")
                        .addColoredButton("Cancel", "#999999", "")
                        .addColoredButton("Confirm", "#3877D8", "")
                        .build(), new TipsHorizontalDialog.TipsButtonListener() {
                    @Override
                    public void onSelected(int selectPos, String name) {
                        if (selectPos == 1) {
                            //退出界面
                            TopicPostAct.this.finish();


                        }
                    }
                });
                return;
            } else {
                finish();
                return;
            }
        }
        // Reached only after a panel was hidden: the bar returns to its resting margin and
        // translation so it sits just above the navigation bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.buttonView.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight;
        binding.buttonView.setTranslationY(0);
    }

    /**
     * Returns true when there is non-blank text or at least one image, and sets the publish icon
     * to match as a side effect. The add tile is always last when present, so a first entry that
     * is not the add tile means an image exists, e.g. ["a.jpg", add] gives true and [add] gives
     * false.
     */
    private boolean isPublishable() {

        if (!TextUtils.isEmpty(binding.contentEdit.getText().toString())) {

            if (!TextUtils.isEmpty(binding.contentEdit.getText().toString().trim())) {
                binding.nextButton.setImageResource(R.mipmap.hm_post_click_ture_icon);
                return true;
            }
        }

        if (!imageModels.isEmpty()) {
            if (!TextUtils.equals(imageModels.get(0).getUrl(), "ImageAudioType_onlyAdd")) {
                binding.nextButton.setImageResource(R.mipmap.hm_post_click_ture_icon);
                return true;
            }
        }
        binding.nextButton.setImageResource(R.mipmap.hm_post_click_false_icon);
        return false;
    }

    /**
     * Every call first resets the bar margin to navigationBarHeight; the image and emoji modes
     * then raise it to 350dp to sit above their panel. Only keyboard mode moves the bar with
     * translationY instead.
     */
    private void switchPanel(int panelType, int imeHeight) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.buttonView.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight;

        if (panelType != MODE_KEYBOARD) {
            binding.buttonView.setTranslationY(0);
        }

        // Image mode hides the emoji grid and keyboard, clears the emoji toggle, and shows either
        // the photo sheet or the permission prompt depending on the storage permissions.
        if (panelType == MODE_IMAGE) {
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.buttonView.getLayoutParams();
            layoutParams1.bottomMargin = DisplayUtils.dpToPx(this, 350);
            binding.emojiView.setVisibility(View.GONE);
            binding.coordinatorLayout.setVisibility(View.VISIBLE);
            binding.emojiKeyboardButton.setChecked(false);
            WindowUtils.hideKeyboard(this, binding.contentEdit);

            if (!PermissionRequester.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES) && !PermissionRequester.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                binding.nullPermissionView.setVisibility(View.VISIBLE);
                binding.allPhotoView.setVisibility(View.GONE);
            } else {
                binding.nullPermissionView.setVisibility(View.GONE);
                binding.allPhotoView.setVisibility(View.VISIBLE);
            }

        } else if (panelType == MODE_EMOJI) {

            // The editor keeps focus in emoji mode so the cursor position used for emoji insertion
            // stays valid while the keyboard is hidden.
            binding.contentEdit.setFocusable(true);
            binding.contentEdit.setFocusableInTouchMode(true);
            binding.contentEdit.requestFocus();

            binding.coordinatorLayout.setVisibility(View.GONE);

            if (binding.emojiKeyboardButton.isChecked()) {

                binding.emojiView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.buttonView.getLayoutParams();
                layoutParams1.bottomMargin = DisplayUtils.dpToPx(this, 350);

                if (emojiAdapter != null && emojiAdapter.getItemCount() > 0) {
                    binding.emojiRecyclerView.scrollToPosition(0);
                }
                WindowUtils.hideKeyboard(this, binding.contentEdit);
            } else {
                binding.emojiView.setVisibility(View.GONE);
                WindowUtils.showKeyboard(this, binding.contentEdit);
            }
        } else if (panelType == MODE_KEYBOARD) {
            binding.coordinatorLayout.setVisibility(View.GONE);
            binding.emojiView.setVisibility(View.GONE);
            binding.emojiKeyboardButton.setChecked(false);
            if (imeHeight > 0) {
                // The bar rises by the keyboard height minus the bottom margin it already has,
                // e.g. imeHeight 900 and navigationBarHeight 120 animate 0 to -780 over 150 ms.
                translationAnimator = ValueAnimator.ofFloat(0, (imeHeight - navigationBarHeight) * -1);
                translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                        float animatedValue = (float) animator.getAnimatedValue();
                        binding.buttonView.setTranslationY(animatedValue);
                    }
                });
                translationAnimator.setDuration(150);
                translationAnimator.start();
            } else {
                // With imeHeight at 0 this animates 0 to 0, which puts the bar back at its
                // resting translation.
                translationAnimator = ValueAnimator.ofFloat(imeHeight, 0);
                translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                        binding.buttonView.setTranslationY((float) animator.getAnimatedValue());
                    }
                });
                translationAnimator.setDuration(100);
                translationAnimator.start();
            }
        }
    }


    /**
     * Rebuilds imageModels from selectedImageItems; nothing is added while the activity is
     * finishing or destroyed, which leaves just the add tile.
     */
    public void refreshImageList() {
        imageModels.clear();
        if (selectedImageItems != null && !selectedImageItems.isEmpty() && !isFinishing() && !isDestroyed()) {

            for (ImageItem imageItem : selectedImageItems) {

                String imageUrl = imageItem.getPath();
                if (TextUtils.isEmpty(imageUrl)) {
                    // Some picked items carry only a content URI; its bytes are copied into a cache
                    // file named after that URI, as compression and the upload read files.
                    File file = new File(getCacheDir(), "picked_" + Integer.toHexString(imageItem.getUri().hashCode()));
                    imageUrl = FileIOUtils.writeFileFromBytesByStream(file, UriUtils.uri2Bytes(imageItem.getUri())) ? file.getAbsolutePath() : null;
                }
                // Items whose path is empty and whose copy failed are skipped, so imageModels can
                // hold fewer images than were selected.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageModels.add(new HmImageFileTypeModel(imageUrl));
                }

            }
            imageModels.add(HmImageFileTypeModel.ofAdd());
            // The add tile is dropped once the list would show five tiles: 3 images plus the tile
            // gives 4 and keeps it, while 4 images plus the tile gives 5 and removes it, so a full
            // selection shows no add tile.
            if (imageModels.size() > 4) {
                for (int i = imageModels.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(imageModels.get(i).getUrl(), "ImageAudioType_onlyAdd")) {
                        imageModels.remove(i);
                        break;
                    }
                }
            }
        }

        if (imageModels.isEmpty()) {
            imageModels.add(HmImageFileTypeModel.ofAdd());
        }
        imageAdapter.notifyDataSetChanged();
        isPublishable();

        updateAddButtonVisibility();
    }

    /**
     * With no images the first entry is the add tile, and the whole grid is hidden; the add tile
     * is therefore only visible next to at least one image.
     */
    private void updateAddButtonVisibility() {
        if (!imageModels.isEmpty() && TextUtils.equals(imageModels.get(0).getUrl(), "ImageAudioType_onlyAdd")) {
            binding.imagesRecyclerView.setVisibility(View.GONE);
        } else {
            binding.imagesRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Grid adapter for imageModels, drawing the add tile with a fixed icon and every other entry
     * as a local file with a delete icon.
     */
    public static class ImageChooseAdapter extends BaseQuickAdapter<HmImageFileTypeModel, BaseViewHolder> {

        public ImageChooseAdapter(@Nullable List<HmImageFileTypeModel> list) {
            super(R.layout.hm_item_choose_post_image, list);

        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, HmImageFileTypeModel item) {
            HmItemChooseImageBinding binding = HmItemChooseImageBinding.bind(baseViewHolder.itemView);
            // Registers the ivDel child for onItemChildClick, which is how the activity's delete
            // handler receives taps.
            baseViewHolder.addOnClickListener(R.id.ivDel);
            if (TextUtils.equals(item.getUrl(), "ImageAudioType_onlyAdd")) {

                binding.imageView.setImageResource(R.mipmap.hm_add_img_null_icon);

                // INVISIBLE rather than GONE keeps the add tile the same size as image tiles.
                binding.deleteIcon.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.loadUrl(binding.imageView, "file://" + item.getUrl());
                binding.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {

        // The bar's resting bottom margin and the offset subtracted in the keyboard translation.
        navigationBarHeight = WindowUtils.getNavigationBarHeight(this);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.buttonView.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight;

        ViewGroup.MarginLayoutParams emojiParams = (ViewGroup.MarginLayoutParams) binding.emojiView.getLayoutParams();
        // The negative top margin pulls the emoji panel up by the navigation bar height, matching
        // the bar margin applied above.
        emojiParams.topMargin = -navigationBarHeight;


        // Runs before the adapters exist; image mode uses neither imageAdapter nor emojiAdapter.
        switchPanel(MODE_IMAGE, 0);
        handler = new Handler(getMainLooper());

        binding.imagesRecyclerView.setLayoutManager(new GridLayoutManager(this, maxImageCount));
        imageAdapter = new ImageChooseAdapter(imageModels);
        binding.imagesRecyclerView.setAdapter(imageAdapter);

        emojiAdapter = new EmojiAda(TopicPostAct.this);
        // Six emoji per row, the same 6 the decoration below uses to find the first and last rows.
        binding.emojiRecyclerView.setLayoutManager(new GridLayoutManager(TopicPostAct.this, 6));
        binding.emojiRecyclerView.setAdapter(emojiAdapter);
        binding.emojiRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // 动态设置 outRect
                outRect.top = 0; // 上间距
                outRect.right = 0; // 右间距
                outRect.bottom = 0; // 下间距
                outRect.left = 0; // 左间距

                // 根据位置判断
                if (position < 6) { // 第一行
                    outRect.top = DisplayUtils.dpToPx(parent.getContext(), 10.0); // 只给第一行设置上间距
                }

                // 判断是否是最后一行
                if (position >= (emojiAdapter.getItemCount() - 1) / 6 * 6) { // 最后一行
                    outRect.bottom = DisplayUtils.dpToPx(parent.getContext(), 130.0); // 只给最后一行设置下间距
                }


            }
        });

        emojiAdapter.setListener(new EmojiAda.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(int emojiCode) {
                String emojiKey = EmojiManager.getDisplayText(emojiCode);
                if (!TextUtils.isEmpty(emojiKey)) {
                    // An emoji is inserted only if its whole display text fits under the cap, e.g.
                    // 498 characters plus a 4-character key gives 502 and is ignored. Inserting
                    // replaces the selected range, and the text watcher then turns the key into an
                    // emoticon.
                    if (maxContentLength >= binding.contentEdit.getText().length() + emojiKey.length()) {
                        Editable editable = binding.contentEdit.getText();
                        int start = binding.contentEdit.getSelectionStart(); // 获取当前光标位置
                        int end = binding.contentEdit.getSelectionEnd(); // 获取选中文本的终点

                        // 在光标处插入表情文本
                        if (start < 0) {
                            start = 0; // 如果起点小于0，从开头插入
                        }

                        editable.replace(start, start < 0 ? 0 : end, emojiKey);
                    }
                }
            }
        });
        bottomSheetBehavior = BottomSheetBehavior.from(binding.allPhotoView);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 collapsed to 1 expanded, so the dim layer fades in with
                // the sheet and is removed entirely at 0.
                binding.coordinatorBackground.setAlpha(slideOffset);
                binding.coordinatorBackground.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
                if (imagePickerFragment != null && imagePickerFragment.getTitleBar() != null) {
                    View collapsibleView = imagePickerFragment.getTitleBar();
                    ViewGroup.LayoutParams layoutParams = collapsibleView.getLayoutParams();
                    // The picker's title bar grows with the sheet, from 0 collapsed to 50dp
                    // expanded, e.g. 25dp at offset 0.5.
                    layoutParams.height = DisplayUtils.dpToPx(TopicPostAct.this, 50 * slideOffset);
                    collapsibleView.setLayoutParams(layoutParams);
                }


            }
        });
    }

    @Override
    public View createContentView() {
        // Every other method reads binding, so it must be created here before any of them runs.
        binding = LayTopicPostViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Runs synchronously on the io thread through Luban's get(); ignoreBy(500) is the size in KB
     * below which Luban leaves a file as is. If Luban throws or returns nothing, the model keeps
     * its original path and that file is uploaded instead.
     */
    private HmImageFileTypeModel compressImage(HmImageFileTypeModel item) throws Throwable {

        try {
            List<File> files = Luban
                    .with(TopicPostAct.this)
                    .ignoreBy(500)
                    .load(item.getUrl()).get();
            if (!files.isEmpty()) {
                // Mutates the passed model, which is the same object held in imageModels, rather
                // than creating a copy.
                item.setUrl(files.get(0).getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("TAG", "e==: " + e.toString());
        }

        return item;
    }


}
