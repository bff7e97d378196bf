/*
 * Shows the profile editor: it loads the server's edit detail through ProfileEditPresenter, binds
 * it into the views, the photo grid and a shared wheel picker, and then writes back only the
 * fields that differ from that snapshot. Picker and popup results land in editedDetail or in the
 * views, and saveProfile diffs them against originalDetail to build a partial field map. New local
 * photos go first to uploadPhotos or uploadVideo as multipart parts. onUploadSuccess maps each
 * local path to its returned URL inside the adapter, so appendPhotoUrl can later send remote URLs.
 * onViewCreated must build the presenter, popup and grid before onResume triggers the first load,
 * and after each successful save onSaveResult either finishes the activity or reloads.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.LocaleList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseVBFragment;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.databinding.FragmentEditInfoBinding;
import com.pridarix.lormevio.dialog.ChooseDialog;
import com.pridarix.lormevio.dialog.MessageAlertDialog;
import com.pridarix.lormevio.library.type.RegionBean;
import com.pridarix.lormevio.library.utils.RegionUtils;
import com.pridarix.lormevio.ui.mine.activity.MyLabActivity;
import com.pridarix.lormevio.ui.mine.activity.UserGalleryActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.adapter.ImageEditAdapter;
import com.pridarix.lormevio.ui.mine.dialog.EditPhotoDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.CustomItemTouchHelperCallBack;
import com.pridarix.lormevio.widget.ImageEditLayoutManager;
import com.pridarix.lormevio.widget.library.databinding.EmptyLayoutBinding;
import com.pridarix.lib.network.bean.LormevioChooseFileInfoModel;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioImageAudioTypeModel;
import com.hm.hol666.lib.hmmodel.HMRegisterConfigModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.popup.BioEditPopup;
import app.popup.EditNicknamePopup;
import app.popup.PermissionPopup2;
import app.popup.WheelPickerPopup;

import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;
import app.event.EditInfoOpenEvent;
import app.lormevio.misc.WheelOptions;
import app.upload.FormDataParams;
import app.util2.JsonUtils;
import app.util.ToastUtils2;

import click.ClickListener;
import events.EventSubscriber;

import contract.UserHomeView;

import profile.ProfileEditPresenter;
import adapter.ProfileLabelAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import util.PrefsManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑资料
 * 负责资料编辑、照片保存/拖拽/权限检查/验证触发、个人信息数据绑定、位置及标签弹窗交互。
 */
public class EditInfoFragment extends BaseVBFragment<FragmentEditInfoBinding>
        implements WheelPickerPopup.OnSelectListener, UserHomeView.ProfileCallback, PermissionPopup2.PermissionListener, WheelPickerPopup.OnSkipListener {
    /**
     * One picker instance serves every row; each click handler sets its title and type ids before
     * showing it, and onSelected and onSkip branch on those same ids. It is nulled in onDetach, so
     * later callers must null-check it.
     */
    private WheelPickerPopup pickerPopup;
    private RxPermissions rxPermissions;
    /**
     * Grid slot that the next picked file goes into. addOrReplacePhoto replaces the slot at this
     * index, or queues the file in extraPhotos when the index is at or past the grid size;
     * openPhotoChooser increments it once per file.
     */
    private int photoIndex;
    private EmptyLayoutBinding emptyLayout;
    private ImageEditAdapter photoAdapter;
    private ProfileEditPresenter uploadPresenter;
    /**
     * Collects picker values that have not been saved yet. The has*Changed checks compare it with
     * originalDetail; it is only created in onViewCreated and is not reset when the detail
     * reloads.
     */
    private LormevioEditDetailModel editedDetail;
    private List<LormevioEditDetailModel.AvatarDto> avatars;
    /**
     * Last server snapshot, set in onEditDetailLoaded even when null. While it is null, every
     * change check returns false and handleBack finishes at once.
     */
    private LormevioEditDetailModel originalDetail;
    /**
     * Copied from the snapshot in bindEditDetail; the value 70 is the threshold at which the
     * rlGoddess banner is hidden after an edit or a photo pick.
     */
    private int integrity;
    /**
     * URL of the most recently tapped grid item; after a pick, openPhotoChooser reads it to tell
     * whether an empty slot was filled.
     */
    private String photoUrl;
    private ProfileLabelAdapter labelAdapter;
    /**
     * Last text passed to setProfileText; null or empty marks the first such call, which may hide
     * the banner.
     */
    private String currentText;
    private String sex;
    private String smartPhotos;
    /**
     * Becomes true after onUploadSuccess and false again when a new photo is placed or an upload
     * fails. The exit paths call saveProfile directly when it is true, and otherwise upload first.
     */
    private boolean uploadSucceeded;
    /**
     * Chip list for the label flow layout. While it is bound, its last entry is the
     * add_personal_lab placeholder, which is removed before the list goes to MyLabActivity or into
     * the save request.
     */
    private List<String> personalLabels;
    /**
     * While false, each bindEditDetail hides the rlGoddess banner.
     */
    private boolean integrityVisible = false;
    private boolean initialized = false;
    // SharedViewModel
    private SharedViewModel sharedViewModel;
    private final int minNameLength = 12;
    private final int maxNameLength = 20;
    private final int maxBioLength = 500;
    private final int maxTagCount = 50;
    //  头像照片固定6个位置，可扩展至100张
    private final int photoSlotCount = 6;
    private PermissionPopup2 tipPopup;
    private boolean finishRequested = false;
    /**
     * Cap on grid entries plus extraPhotos combined; reaching it disables the upload button and
     * makes addOrReplacePhoto drop further files.
     */
    private final int maxPhotos = 100;
    /**
     * Photos beyond the fixed grid slots. They come from avatars past the grid size or from picks
     * past the last slot, and they are appended after the grid in both the upload and the
     * userPhoto string. When a grid photo is deleted, the first extra moves into the grid.
     */
    private final ArrayList<LormevioImageAudioTypeModel> extraPhotos = new ArrayList<>();
    /**
     * Rows in auto-advance order; a row whose tag is null counts as unfilled. onViewCreated sets
     * either four or nine rows.
     */
    private List<View> focusViews = null;
    private String birthdayMillis = "";

    /**
     * Converts the three-column date picker values into a "year-MM-day" string; for example
     * ["1995", "March", "7"] becomes "1995-03-7", because the day is appended unpadded. Any list
     * that is not exactly three long yields "1990-01-01".
     */
    private String formatBirthday(List<String> selected) {
        //  将 [年, 月份英文名, 日] → "年-月-日"
        if (selected != null && selected.size() == 3) {
            StringBuilder sb = new StringBuilder();
            sb.append(selected.get(0)).append("-");
            switch (selected.get(1)) {
                case "January":
                    sb.append("01");
                    break;
                case "February":
                    sb.append("02");
                    break;
                case "March":
                    sb.append("03");
                    break;
                case "April":
                    sb.append("04");
                    break;
                case "May":
                    sb.append("05");
                    break;
                case "June":
                    sb.append("06");
                    break;
                case "July":
                    sb.append("07");
                    break;
                case "August":
                    sb.append("08");
                    break;
                case "September":
                    sb.append("09");
                    break;
                case "October":
                    sb.append("10");
                    break;
                case "November":
                    sb.append("11");
                    break;
                case "December":
                    sb.append("12");
                    break;
            }
            sb.append("-").append(selected.get(2));
            return sb.toString();
        }

        return "1990-01-01";
    }


    /**
     * IncomeStr and IncomeEnum are read as parallel arrays, so the display text's index selects
     * the enum; if the text is not found, an empty string is returned.
     */
    private String toIncomeEnum(String displayValue) {
        //  将收入显示文案转换为对应的枚举值
        String[] chineseGenders = getResources().getStringArray(R.array.IncomeStr);
        int index = indexOfOption(chineseGenders, displayValue);
        if (index >= 0) {
            String[] englishGenders = getResources().getStringArray(R.array.IncomeEnum);
            return englishGenders[index];
        }
        return "";
    }

    /**
     * Linear search with TextUtils.equals, so a null value matches a null entry; returns -1 for a
     * null array or when nothing matches.
     */
    private int indexOfOption(String[] options, String value) {
        if (options == null) {
            return -1;
        }
        for (int i = 0; i < options.length; i++) {
            if (TextUtils.equals(options[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 重置页面状态
     */
    private void resetPageState() {
        // INVISIBLE keeps the layout measured while the content is hidden. The result of
        // loadEditDetail comes back through onEditDetailLoaded or onLoadFailed, which show either
        // the content or the empty layout.
        binding.nslActEditInfo.setVisibility(View.INVISIBLE);
        emptyLayout.getRoot().setVisibility(View.GONE);
        LoadingDialog2.show(this.getContext(), false);
        uploadPresenter.loadEditDetail();
    }

    /**
     * 初始化选择弹窗
     */
    private void initPopup() {

        // The fragment registers as both the select and the skip listener, so both button
        // callbacks run the dispatch in onSelected and onSkip.
        pickerPopup = new WheelPickerPopup(getContext());
        pickerPopup.setButtonTexts("Skip", "Save");
        pickerPopup.setSelectListener(this);
        pickerPopup.setOnSkipListener(this);

    }

    /**
     * 初始化照片列表
     */
    private void setupPhotoGrid() {

        //  初始化6个显示数据为"ImageAudioType_onlyAdd"
        List<LormevioImageAudioTypeModel> initialPhotos = new ArrayList<>();
        // The grid always holds exactly six entries: deleting removes one and appends one, and
        // bindEditDetail overwrites slots in place. The "ImageAudioType_onlyAdd" URL is the
        // sentinel that every method checks for an empty slot.
        int initialCount = 6;
        for (int i = 0; i < initialCount; i++) {
            initialPhotos.add(LormevioImageAudioTypeModel.ofAdd());
        }

        // The adapter's data list is mutated directly by the drag, delete and pick code, which
        // then sends the matching notify calls.
        photoAdapter = new ImageEditAdapter(getContext(), initialPhotos);

        ImageEditLayoutManager layoutManager = new ImageEditLayoutManager();
        binding.rlvActEditInfoPhoto.setLayoutManager(layoutManager);
        binding.rlvActEditInfoPhoto.setAdapter(photoAdapter);

        //  初始化item容器点击事件
        photoAdapter.setOnItemClickListener(this::onPhotoItemClick);

    }

    /**
     * 设置拖拽排序
     */
    private void setupDragSorting() {
        /**
         * 拖拽排序
         */
        rxPermissions = new RxPermissions(this);

        binding.rlvActEditInfoPhoto.setOverScrollMode(2);
        // Must run after setupPhotoGrid, because the callback is built around photoAdapter.
        CustomItemTouchHelperCallBack touchHelperCallBack = new CustomItemTouchHelperCallBack(photoAdapter) {
            private String photoTypeListStr = "";

            @Override
            public void onItemMove(int srcPosition, int targetPosition) {
                // Rule kept: a video or burn item may never sit at position 0. A move is refused
                // when it would drop such an item onto position 0, or when it would lift the first
                // item away while item 1, which would shift to the front, is video or burn. For
                // example, with [A, V, B] and V a video, dragging A from 0 to 2 is refused.
                List<LormevioImageAudioTypeModel> photoTypeList = photoAdapter.getData();

                LormevioImageAudioTypeModel srcPhotoModel = photoTypeList.get(srcPosition);
                LormevioImageAudioTypeModel lastPhotoModel = null;
                if (photoTypeList.size() > 1) {
                    lastPhotoModel = photoTypeList.get(1);
                }
                if (targetPosition == 0 && (srcPhotoModel.isVideo() || srcPhotoModel.isBurn()) || srcPosition == 0 && lastPhotoModel != null && (lastPhotoModel.isVideo() || lastPhotoModel.isBurn())) {
                    ToastUtils2.showToast(getContext(), "Invalid profile picture type");
                    return;
                }

                // The backing list is edited in place one step at a time as ItemTouchHelper
                // reports moves, and the adapter is told so the animation matches.
                photoTypeList.remove(srcPosition);
                photoTypeList.add(targetPosition, srcPhotoModel);
                photoAdapter.notifyItemMoved(srcPosition, targetPosition);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // A string snapshot is taken when the drag starts and compared when it goes
                    // idle, so a drag that ends where it began causes no save. This depends on the
                    // models' toString reflecting their order and content.
                    photoTypeListStr = photoAdapter.getData().toString();
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    String newPhotoTypeListStr = photoAdapter.getData().toString();
                    // 检查头像是否有变化，有变化就保存
                    if (!photoTypeListStr.equals(newPhotoTypeListStr)) {
                        saveProfile();
                    }
                }
            }
        };
        new ItemTouchHelper(touchHelperCallBack).attachToRecyclerView(binding.rlvActEditInfoPhoto);
    }

    /**
     * 初始化点击事件
     */
    private void bindClickListeners() {
        // Tapping the error layout retries the load.
        emptyLayout.getRoot().setOnClickListener(this::onEmptyLayoutClick);
        binding.llActEditInfoHomeContainer.setOnClickListener(this::onLivingInClick);
        binding.llActEditInfoBirthdayContainer.setOnClickListener(this::onBirthdayClick);
        binding.llActEditInfoWeightContainer.setOnClickListener(this::onWeightClick);
        binding.llActEditInfoHeightContainer.setOnClickListener(this::onHeightClick);
        binding.llLookingFor.setOnClickListener(this::onLookingForClick);
        binding.llActEditSmoking.setOnClickListener(this::onSmokingClick);
        binding.llActEditDrinking.setOnClickListener(this::onDrinkingClick);
        binding.llActEditChildren.setOnClickListener(this::onKidsClick);
        binding.llActEditPets.setOnClickListener(this::onPetsClick);
        binding.llActEditInfoSignContainer.setOnClickListener(this::openMyLab);
        binding.rlUserState.setOnClickListener(this::openVideoVerify);
        binding.upLoadPhotos.setOnClickListener(this::onAddPhotoClick);
        // 开关背景随状态切换
        binding.sbEditInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.sbEditInfoSwitch.setBackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.green_bg_full_corner));
                } else {
                    binding.sbEditInfoSwitch.setBackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gray_bg_full_corner));
                }
            }
        });
    }

    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A visible halfCover overlay on the tapped item turns the tap into opening
        // UserGalleryActivity instead of editing the slot.
        if (view.findViewById(R.id.halfCover).getVisibility() == View.VISIBLE) {

            Intent intent = new Intent(getContext(), UserGalleryActivity.class);
            startActivity(intent);

        } else {
            LormevioImageAudioTypeModel photoItem = photoAdapter.getItem(position);
            photoUrl = photoItem == null ? null : photoItem.getUrl();
            List<LormevioImageAudioTypeModel> photoTypeList = photoAdapter.getData();
            boolean canDelete = false;

            // Counts empty slots with String.equals, so every grid URL must be non-null. Filled
            // slots sit at the front, so six minus the empty count is the first empty index; four
            // photos and two placeholders give photoIndex 4.
            int size = 0;
            for (LormevioImageAudioTypeModel media : photoTypeList) {
                String path = media.getUrl();
                if (path.equals("ImageAudioType_onlyAdd")) {
                    size++;
                }
            }

            if (TextUtils.equals(photoUrl, "ImageAudioType_onlyAdd")) {
                photoIndex = photoSlotCount - size;
                checkPhotoPermissionAndPick();
            } else {
                // The first photo is shown without a delete option; the delete branch below still
                // guards position 0 on its own.
                if (position != 0) {
                    canDelete = true;
                }
                EditPhotoDialog.showEditPhotoDialog(getChildFragmentManager(), position, canDelete, new EditPhotoDialog.OnPhotoEditListener() {
                    @Override
                    public void onPhotoAction(int actionId, int clickPosition) {
                        // Action 0 previews and action 1 deletes. The preview list holds the grid
                        // photos and then the extras, so clickPosition indexes it directly,
                        // because placeholders only trail the real photos.
                        if (actionId == 0) {
                            // 预览照片
                            ArrayList<String> photoList = new ArrayList<>();

                            // 提取除“添加照片”按钮外的头像
                            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                                String path = photoAdapter.getData().get(i).getUrl();
                                if (!TextUtils.equals(path, "ImageAudioType_onlyAdd")) {
                                    photoList.add(path);
                                }
                            }
                            // 提取额外头像
                            if (!extraPhotos.isEmpty()) {
                                for (LormevioImageAudioTypeModel mediaModel : extraPhotos) {
                                    String url = mediaModel.getUrl();
                                    photoList.add(url);
                                }
                            }
                            if (!photoList.isEmpty()) {
                                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext());
                                photoPreviewIntentBuilder.setPhotos(photoList)
                                        .setFrom("my")
                                        .setCurrentPosition(clickPosition);

                                //  检测sd卡存储权限，用于设置需要保存图片的文件夹
                                if (PermissionUtils.hasPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    File downloadDir = new File(Environment.getExternalStorageDirectory(), "SampleAppDownload");
                                    photoPreviewIntentBuilder.setSavePhotoDir(downloadDir);
                                }
                                startActivity(photoPreviewIntentBuilder.build());

                            }

                        } else if (actionId == 1) {
                            //  删除头像
                            if (getContext() == null) {
                                return;
                            }
                            if (photoTypeList.size() > 1) {
                                LormevioImageAudioTypeModel lastPhotoModel = photoTypeList.get(1);
                                // 检查是否有真人照片
                                if (lastPhotoModel.getUrl().equals("ImageAudioType_onlyAdd")) {
                                    ToastUtils2.showToast(getContext(), getContext().getString(R.string.at_least_one_real_photo_is_needed));
                                    return;
                                }
                                // 第二张为视频或阅后即焚时不能删除首张
                                if (clickPosition == 0 && (lastPhotoModel.isVideo() || lastPhotoModel.isBurn())) {
                                    ToastUtils2.showToast(getContext(), "Invalid profile picture type");
                                    return;
                                }

                                //  删除头像
                                if (clickPosition != -1) {
                                    // Removing one item and appending one keeps the grid at six:
                                    // the first extra is promoted in FIFO order, or an add
                                    // placeholder is used when no extras remain. The last index is
                                    // also refreshed so the tile that was the old tail redraws.
                                    photoTypeList.remove(clickPosition);
                                    photoAdapter.notifyItemRemoved(clickPosition);
                                    photoAdapter.notifyItemChanged(photoTypeList.size() - 1);

                                    if (!extraPhotos.isEmpty()) {
                                        photoTypeList.add(extraPhotos.get(0));
                                        extraPhotos.remove(0);

                                    } else {
                                        photoTypeList.add(LormevioImageAudioTypeModel.ofAdd());

                                    }
                                    photoAdapter.notifyItemInserted(photoTypeList.size() - 1);

                                    // After the head is removed, slot 0 holds what was the second
                                    // photo, so it is redrawn with its head-slot styling.
                                    if (clickPosition == 0) {
                                        photoAdapter.notifyItemChanged(0);
                                    }
                                }

                                // A deletion is saved at once; remaining local files map to
                                // uploaded URLs through the adapter's extras when saveProfile
                                // builds userPhoto.
                                saveProfile();
                                if (integrity < 70 && "FEMALE".equals(sex)) {
                                    binding.rlGoddess.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * 视频验证
     *
     * @param view
     */
    private void openVideoVerify(View view) {
        // Opens video verification; the result is shown through the auth state row on the next
        // reload.
        Intent intent = new Intent(getContext(), VideoVerifyActivity.class);
        startActivity(intent);
    }

    private void onAddPhotoClick(View view) {

        // With no extras, the pick targets the first empty grid slot. With extras, the index goes
        // past the grid (three extras give 9), so addOrReplacePhoto queues the picks in
        // extraPhotos instead.
        List<LormevioImageAudioTypeModel> photoTypeList = photoAdapter.getData();
        int size = 0;
        for (LormevioImageAudioTypeModel media : photoTypeList) {
            String path = media.getUrl();
            if (path.equals("ImageAudioType_onlyAdd")) {
                size++;
            }
        }
        if (extraPhotos.size() == 0) {
            photoIndex = photoSlotCount - size;
        } else {
            photoIndex = extraPhotos.size() + photoSlotCount;
        }
        checkPhotoPermissionAndPick();

    }

    /**
     * Each region callback stores the loaded regions on the picker and then binds the saved home
     * region; the variants differ only in which branch of loadRegionData chose them.
     */
    private void onCaConfigStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private void onDefaultStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private void onAdcodeStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private void onUsStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();

    }

    /**
     * 追加图片文件到上传请求中
     *
     * @param photoList    照片列表
     * @param bodyBuilder  请求体构建器
     * @param uploadedFiles 已上传文件记录列表
     * @return 是否有图片被追加
     */
    private boolean appendImageParts(List<LormevioImageAudioTypeModel> photoList, MultipartBody.Builder bodyBuilder, List<String> uploadedFiles) {
        // Only local paths, meaning those not starting with "http", become parts, and a local
        // video thumbnail adds another part. Every part is named "imageFile" and typed image/jpeg.
        // uploadedFiles records the paths in the same order as the parts, which is what lets
        // onUploadSuccess pair them with the returned URLs by index. Returns whether any part was
        // added.
        boolean isBuilt = false;
        for (LormevioImageAudioTypeModel model : photoList) {
            if (model == null) {
                continue;
            }
            String mediaPath = model.getUrl();
            if (mediaPath != null && !TextUtils.equals(mediaPath, "ImageAudioType_onlyAdd")) {
                //  检查是否为本地文件
                if (!mediaPath.startsWith("http")) {
                    //  图片文件
                    uploadedFiles.add(mediaPath);
                    File mediaFile = new File(mediaPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), mediaFile);
                    bodyBuilder.addFormDataPart("imageFile", mediaFile.getName(), requestBody);
                    isBuilt = true;
                }


                //  检查是否有本地封面
                if (model.getThumbPath() != null && !model.getThumbPath().startsWith("http")) {
                    //  视频可能带有封面
                    uploadedFiles.add(model.getThumbPath());
                    File uploadFile = new File(model.getThumbPath());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), uploadFile);
                    bodyBuilder.addFormDataPart("imageFile", uploadFile.getName(), requestBody);
                    isBuilt = true;
                }


            }
        }
        return isBuilt;
    }

    private void onUkStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }
    /**
     * 追加图片URL到拼装字符串
     * 格式: rawUrl?p=thumbUrl (视频) 或 rawUrl (图片)
     * 阅后即焚图片额外追加 ?f=1
     *
     * @param model 照片模型
     * @param stringJoiner URL拼装器
     */
    private void appendPhotoUrl(LormevioImageAudioTypeModel model, StringBuilder stringJoiner) {
        // Adds one comma-terminated entry for the model; saveProfile later removes the final
        // comma. Placeholders and null URLs add nothing.
        String rawUrl = model.getUrl();
        if (TextUtils.equals(rawUrl, "ImageAudioType_onlyAdd") || rawUrl == null) {
            return;
        }
        //  是否是视频
        if (!TextUtils.isEmpty(model.getThumbPath())) {
            // Local paths are swapped for the uploaded URL recorded by onUploadSuccess; if no
            // mapping exists, the local path is written as it is.
            if (!rawUrl.startsWith("http")) {
                String originUrl = photoAdapter.getExtra(rawUrl);
                if (originUrl != null) {
                    rawUrl = originUrl;
                }
            }
            // A URL that already contains "?p=" came from the server with its cover attached.
            // Otherwise the cover is attached here, so video V with cover T gives "V?p=T", and a
            // burn item becomes "V?p=T?f=1".
            if (rawUrl.contains("?p=")) {
                stringJoiner.append(rawUrl);
            } else {
                String thumbUrl = model.getThumbPath();
                if (!thumbUrl.startsWith("http")) {
                    String thumbMappedUrl = photoAdapter.getExtra(thumbUrl);
                    if (thumbMappedUrl != null) {
                        thumbUrl = thumbMappedUrl;
                    }
                }
                stringJoiner.append(rawUrl).append("?p=").append(thumbUrl);
            }
            if (model.isBurn()) {
                stringJoiner.append("?f=1");
            }
        } else {
            //  图片
            if (rawUrl.startsWith("http")) {
                stringJoiner.append(rawUrl);
            } else {
                // A local image without an uploaded URL is left out entirely, and no comma is
                // added for it.
                String imgUrl = photoAdapter.getExtra(rawUrl);
                if (imgUrl == null) {
                    return;
                }
                stringJoiner.append(imgUrl);
                if (model.isBurn()) {
                    stringJoiner.append("?f=1");
                }
            }
        }

        stringJoiner.append(",");
    }

    private void onAuStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    /**
     * Compares millisecond strings. editedDetail only gets millis from a type-19 pick, so before
     * such a pick this returns false.
     */
    private boolean hasBirthdayChanged() {
        String newBirthday = editedDetail.getBirthdayMillis();
        return newBirthday != null && originalDetail != null && !TextUtils.equals(newBirthday, originalDetail.getBirthdayMillis());
    }

    private void onCanadaStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    /**
     * This pattern recurs for each field: an empty edited value counts as unchanged, so a cleared
     * field is never sent, and nothing counts as changed before the snapshot loads.
     */
    private boolean hasDrinkingChanged() {
        String field = editedDetail.getDrinking();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getDrinking());
    }

    private void onUsConfigStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private boolean hasHeightChanged() {
        String field = editedDetail.getHeight();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getHeight());
    }

    private void onUkConfigStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private boolean hasHomeCityChanged() {
        String field = editedDetail.getHomeCity();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getHomeCity());
    }

    private void onAuConfigStatesLoaded(List<RegionBean> states) {
        pickerPopup.setRegions(states);
        updatePhotoAndRegion();
    }

    private boolean hasHomeProvinceChanged() {
        String field = editedDetail.getHomeProvince();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getHomeProvince());
    }

    /**
     * 更新签名并保存
     *
     * @param content 签名内容
     */
    private void updateSignatureAndSave(String content) {
        binding.tvMyBio.setText(content);
        saveProfile();
    }

    /**
     * Unlike the option fields, only null counts as unset here, so an empty enum from toIncomeEnum
     * still counts as a change when the snapshot's income differs.
     */
    private boolean hasIncomeChanged() {
        String newValue = editedDetail.getIncome();
        return newValue != null && originalDetail != null && !TextUtils.equals(newValue, originalDetail.getIncome());
    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        // A grant opens the chooser right away; a denial shows an alert built from the gallery and
        // storage permission strings.
        if (granted) {
            openPhotoChooser();

        } else {
            showPermissionDialog(getString(R.string.permission_show_desc, getString(R.string.gallery), String.valueOf(getString(R.string.sd_permission)).toString()));
        }
    }

    private boolean hasKidsChanged() {
        String field = editedDetail.getKids();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getKids());
    }

    private void loadRegionData() {
        Locale locale;
        // 获取国家信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String countryName = locale.getCountry();
        // 英国国家代码判断
        if ("GB".equals(countryName)) {
            // The config names Britain "UK", so the device code is renamed to match.
            countryName = "UK";
        }
        // The registration config cached in preferences lists the supported countries. If it
        // cannot be parsed into a model, no region file is loaded and the Living in row stays
        // inert.
        String configJsonStr = PrefsManager.getDefault().getString("key_regist_config");
        HMRegisterConfigModel configModel = JsonUtils.getInstance().fromJson(configJsonStr, HMRegisterConfigModel.class);
        if (configModel != null) {
            List<HMRegisterConfigModel.CountryCodesBean> countryCodes = configModel.getCountryCodes();
            List<String> values = new ArrayList<String>();
            if (countryCodes != null && countryCodes.size() > 0) {
                for (HMRegisterConfigModel.CountryCodesBean countryCode : countryCodes) {
                    values.add(countryCode.getNameBrief());
                }
                // The device country's own file is used when that country is in the config.
                // Otherwise the file for the config's first country is used; for example, a device
                // in "DE" with "CA" listed first loads stateCounty-can.json. An empty or null
                // country list falls back to adcode.json.
                if (values.contains(countryName)) {
                    if ("US".equals(countryName)) {
                        RegionUtils.loadRegions(getActivity(), "adcode.json", states -> onUsStatesLoaded(states));
                        return;
                    } else if ("UK".equals(countryName)) {
                        RegionUtils.loadRegions(getActivity(), "UK-stateCounty.json", states -> onUkStatesLoaded(states));
                        return;
                    } else if ("AU".equals(countryName)) {
                        RegionUtils.loadRegions(getActivity(), "stateCounty-aus.json", states -> onAuStatesLoaded(states));
                        return;
                    } else if ("CA".equals(countryName)) {
                        RegionUtils.loadRegions(getActivity(), "stateCounty-can.json", states -> onCanadaStatesLoaded(states));
                        return;
                    }
                } else if ("US".equals(countryCodes.get(0).getNameBrief())) {
                    RegionUtils.loadRegions(getActivity(), "adcode.json", states -> onUsConfigStatesLoaded(states));
                    return;
                } else if ("UK".equals(countryCodes.get(0).getNameBrief())) {
                    RegionUtils.loadRegions(getActivity(), "UK-stateCounty.json", states -> onUkConfigStatesLoaded(states));
                    return;
                } else if ("AU".equals(countryCodes.get(0).getNameBrief())) {
                    RegionUtils.loadRegions(getActivity(), "stateCounty-aus.json", states -> onAuConfigStatesLoaded(states));
                    return;
                } else if ("CA".equals(countryCodes.get(0).getNameBrief())) {
                    RegionUtils.loadRegions(getActivity(), "stateCounty-can.json", states -> onCaConfigStatesLoaded(states));
                    return;
                } else {
                    RegionUtils.loadRegions(getActivity(), "adcode.json", states -> onDefaultStatesLoaded(states));
                    return;
                }
            } else {
                RegionUtils.loadRegions(getActivity(), "adcode.json", states -> onAdcodeStatesLoaded(states));
                return;
            }
        }

    }

    private boolean hasLookingForChanged() {
        String field = editedDetail.getLookingFor();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getLookingFor());
    }

    /**
     * 处理返回或退出操作：若无数据则直接退出，否则检查修改后决定退出或提交
     */
    public void handleBack() {
        // The flag is set first so that onSaveResult finishes the activity instead of reloading.
        // Without a snapshot, nothing can be diffed, so the activity closes right away.
        finishRequested = true;
        if (originalDetail == null) {
            if (getActivity() != null) getActivity().finish();
            return;
        }
        if (!canExit(true)) return;

        // The activity closes later, in onSaveResult, after the upload and save complete. When
        // uploads already succeeded, only the field save is needed.
        if (hasUnsavedChanges()) {
            if (uploadSucceeded) {
                saveProfile();
            } else {
                uploadPhotos();
            }
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean hasNickNameChanged() {
        // The nickname is read from its view, because the popup writes only there and never into
        // editedDetail.
        String newName = binding.tvNickName.getText().toString().trim();
        return !TextUtils.isEmpty(newName) && originalDetail != null && !TextUtils.equals(newName, originalDetail.getNickName());
    }

    private boolean hasPetsChanged() {
        String field = editedDetail.getPets();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getPets());
    }

    private boolean hasProfessionChanged() {
        String newValue = binding.etActEditInfoJob.getText().toString().trim();
        // The to_be_perfected text is treated as unset, as is an empty field.
        return !TextUtils.isEmpty(newValue) && originalDetail != null && !TextUtils.equals(newValue, originalDetail.getProfession()) && !TextUtils.equals(newValue, getString(R.string.to_be_perfected));
    }

    /**
     * 检查照片权限并打开照片选择器
     */
    private void checkPhotoPermissionAndPick() {
        String permission;
        // API 33 and later use the media-images permission; older versions use external-storage
        // read.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        if (PermissionUtils.hasPermission(getContext(), permission)) {
            openPhotoChooser();
        } else {
            // The request is disposed on ON_DESTROY, so a late result never reaches a destroyed
            // fragment.
            rxPermissions.request(permission)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(granted -> onPermissionResult(granted));
        }
    }

    /**
     * 聚焦到下一个空字段
     *
     * @param currentView 当前已处理的字段View
     */
    private void focusNextEmptyField(View currentView) {
        // After a row is set or skipped, walks focusViews cyclically from that row to the next row
        // with a null tag. An EditText gets its focus cleared, and any other view is clicked after
        // 200 ms, which opens its picker. Once every row is tagged, the picker is dismissed. For
        // example, with rows [Home tagged, Birthday untagged, Height just set, Weight tagged], it
        // recurses from Height to Weight, wraps to Home, and finally clicks Birthday.
        if (finishRequested) return;

        if (focusViews != null) {
            boolean hasUnfilledField = false;
            int currentPosition = -1;
            for (int i = 0; i < focusViews.size(); i++) {
                View field = focusViews.get(i);
                if (field == currentView) {
                    currentPosition = i;
                }
                if (field.getTag() == null) {
                    hasUnfilledField = true;
                }
            }

            if (!hasUnfilledField) {
                if (pickerPopup != null && pickerPopup.isShowing()) {
                    pickerPopup.dismiss();
                }
                return;
            }

            // A currentView that is not in focusViews leaves currentPosition at -1, and nothing
            // advances. The recursion ends because at least one untagged row was found above.
            if (currentPosition != -1) {
                int nextPosition = currentPosition + 1;
                // 若已到末尾，则回到列表第一项
                if (nextPosition > focusViews.size() - 1) {
                    nextPosition = 0;
                }
                View nextField = focusViews.get(nextPosition);
                // 处理下一个字段
                if (nextField.getTag() == null) {
                    if (nextField instanceof EditText) {
                        nextField.postDelayed(() -> nextField.clearFocus(), 200);

                    } else {
                        nextField.postDelayed(() -> nextField.performClick(), 200);
                    }
                } else {
                    // 已有数据则递归向下查找
                    focusNextEmptyField(nextField);
                }
            }
        }
    }

    /**
     * Retries the load from the error layout in the same way resetPageState does.
     */
    private void onEmptyLayoutClick(View view) {
        emptyLayout.getRoot().setVisibility(View.GONE);
        binding.nslActEditInfo.setVisibility(View.INVISIBLE);
        LoadingDialog2.show(this.getContext(), false);
        uploadPresenter.loadEditDetail();
    }

    private boolean hasPersonalSignatureChanged() {
        String newSignature = binding.tvMyBio.getText().toString().trim();
        return !TextUtils.isEmpty(newSignature) && originalDetail != null && !TextUtils.equals(newSignature, originalDetail.getPersonalSignature());
    }

    /**
     * Used for the home row. An isEdit value of true styles the text as a hint (gray5, 12 sp);
     * false uses gray8 at 16 sp. On the first call, while currentText is still empty, an integrity
     * of 70 or more hides the banner.
     */
    private void setProfileText(TextView textView, String text, boolean isEdit) {
        if (getContext() == null) {
            return;
        }
        // 首次编辑内容
        if (("".equals(currentText) || currentText == null) && integrity >= 70) {
            binding.rlGoddess.setVisibility(View.GONE);
        }
        currentText = text;
        int hintColor = ContextCompat.getColor(getContext(), R.color.gray5);
        int textColor = ContextCompat.getColor(getContext(), R.color.gray8);
        int hintSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        int textSize = getResources().getDimensionPixelSize(R.dimen.sp_16);

        if (textView instanceof EditText) {
            EditText editText = (EditText) textView;
            if (isEdit) {
                editText.setHint(text);
            } else {
                editText.setText(text);
            }
        } else {
            textView.setText(text);
            textView.setTextColor(isEdit ? hintColor : textColor);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isEdit ? hintSize : textSize);
    }

    private boolean hasSmokingChanged() {
        String field = editedDetail.getSmoking();
        return !TextUtils.isEmpty(field) && originalDetail != null && !field.equals(originalDetail.getSmoking());
    }

    /**
     * 限制职业字段最大输入长度
     */
    private void limitProfessionLength() {
        // Caps the job at 20 characters; setFilters replaces any filters the view already had.
        binding.etActEditInfoJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    private boolean hasSmartPhotosChanged() {

        return false;
    }

    /**
     * 更新EditText文字大小
     *
     * @param editText EditText实例
     */
    private void updateTextSize(EditText editText) {
        // Switches between the hint size and the content size depending on whether the field has
        // text, so an empty field shows its hint at 12 sp.
        Editable newText = editText.getText();
        int hintSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        int textSize = getResources().getDimensionPixelSize(R.dimen.sp_16);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(newText) ? hintSize : textSize);
    }

    /**
     * 获取头像审核状态
     *
     * @param imageUrl 头像URL
     * @param isFirst  是否为第一张头像
     * @return 审核状态
     */
    private int getAuditStatusForPhoto(String imageUrl, boolean isFirst) {
        // Only the first avatar gets a non-zero status, derived from the snapshot's
        // avatarGiftStatus: 0 gives 1, 1 gives 3 and 2 gives 2. Any other value, and every later
        // photo, gives 0.
        if (isFirst && originalDetail != null) {
            int giftStatus = originalDetail.getAvatarGiftStatus();
            if (giftStatus == 0) {
                return 1;
            } else if (giftStatus == 1) {
                return 3;
            } else if (giftStatus == 2) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 设置EditText或TextView的hint/text（带灰色hint样式）
     *
     * @param textView TextView或EditText
     * @param hintResId hint字符串资源ID
     */
    private void setFieldHint(TextView textView, @StringRes int hintResId) {
        setFieldText(textView, getString(hintResId), true);
    }

    /**
     * Checks only the grid against the snapshot's avatars, index by index; extraPhotos are not
     * examined. With no original avatars, the grid counts as changed when slot 0 holds a real
     * photo.
     */
    private boolean hasPhotosChanged() {
        List<LormevioEditDetailModel.AvatarDto> originalAvatars = originalDetail == null ? null : originalDetail.getAvatars();
        List<LormevioImageAudioTypeModel> currentPhotos = photoAdapter.getData();

        if (originalAvatars == null || originalAvatars.size() == 0) {
            if (currentPhotos.isEmpty()) {
                return false;
            }
            String firstUrl = currentPhotos.get(0).getUrl();
            return !TextUtils.equals(firstUrl, "ImageAudioType_onlyAdd");
        }

        int originalCount = originalAvatars.size();
        int currentCount = currentPhotos.size();
        for (int i = 0; i < currentCount; i++) {
            String currentUrl = currentPhotos.get(i).getUrl();
            // A slot with no original counterpart is compared as a placeholder, so a photo added
            // after the last original always counts as a change.
            String originalUrl = "ImageAudioType_onlyAdd";
            if (i < originalCount) {
                originalUrl = originalAvatars.get(i).getImageUrl();
            }
            // Remote URLs and placeholder comparisons are direct. A local file is compared through
            // its uploaded URL, so a file that is not yet uploaded, whose mapping is null, always
            // counts as changed. For example, originals [A, B] and grid [B, A, ...] return true at
            // slot 0.
            if (currentUrl.startsWith("http") || TextUtils.equals(originalUrl, "ImageAudioType_onlyAdd")) {
                if (!TextUtils.equals(originalUrl, currentUrl)) {
                    return true;
                }
            } else {
                String originFile = photoAdapter.getExtra(currentUrl);
                if (!TextUtils.equals(originFile, originalUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置EditText或TextView的hint/text（统一样式处理）
     *
     * @param textView TextView或EditText
     * @param text     文字内容
     * @param isHint   是否作为hint显示
     */
    private void setFieldText(TextView textView, String text, boolean isHint) {
        // Hint style is black7f at 12 sp, and content style is gray9 at 16 sp, converted to
        // pixels. For an EditText, the flag chooses between hint and text and the color is left
        // alone.
        int hintColor = ContextCompat.getColor(getContext(), R.color.black7f);
        int textColor = ContextCompat.getColor(getContext(), R.color.gray9);
        int hintSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        int contentSize = getResources().getDimensionPixelSize(R.dimen.sp_16);

        if (textView instanceof EditText) {
            EditText editText = (EditText) textView;
            if (isHint) {
                editText.setHint(text);
            } else {
                editText.setText(text);
            }
        } else {
            textView.setText(text);
            textView.setTextColor(isHint ? hintColor : textColor);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isHint ? hintSize : contentSize);
    }

    /**
     * Both exit paths gate on this result.
     */
    private boolean canExit(boolean allowRollback) {
        List<LormevioImageAudioTypeModel> photoModels = photoAdapter.getData();
        if (photoModels.isEmpty()) {
        }
        return true;
    }

    /**
     * Stores only the labels. The city is searched among the province's children first, then among
     * the first child's children, for region files that nest one level deeper. Needs at least two
     * values and loaded regions.
     */
    private void applyRegionSelection(List<String> pickerValues) {
        if (pickerValues != null && pickerValues.size() >= 2) {
            List<RegionBean> regions = pickerPopup.getRegions();
            String provinceCode = pickerValues.get(0);
            String cityCode = pickerValues.get(1);
            RegionBean province = RegionUtils.findRegion(regions, provinceCode);
            if (province != null) {
                editedDetail.setHomeProvince(province.getLabel());
                List<RegionBean> cities = province.getChildren();
                RegionBean city = RegionUtils.findRegion(cities, cityCode);
                if (city == null) {
                    city = RegionUtils.findRegion(cities.get(0).getChildren(), cityCode);
                }
                if (city != null) {
                    editedDetail.setHomeCity(city.getLabel());
                }
            }
        }
    }

    /**
     * Zero counts as unset, so a weight is only sent once it is non-zero and differs from the
     * snapshot.
     */
    private boolean hasWeightChanged() {
        int field = editedDetail.getWeight();
        return field != 0 && originalDetail != null && field != originalDetail.getWeight();
    }

    /**
     * 绑定编辑详情到view
     */
    private void bindEditDetail() {
        // Callbacks can arrive after the fragment is gone, and everything below reads the
        // snapshot.
        if (getActivity() == null || getActivity().isDestroyed() || !isAdded() || originalDetail == null) return;

        // Region loading runs on every bind; its callback positions the Living in wheel and fills
        // the home row.
        loadRegionData();

        avatars = originalDetail.getAvatars();
        List<LormevioImageAudioTypeModel> photoModels = photoAdapter.getData();
        extraPhotos.clear();
        // Slots past the avatar count are reset to placeholders first, and the earlier slots are
        // then overwritten in place. Eight avatars fill all six slots and leave two extras; three
        // avatars fill slots 0 to 2 and leave 3 to 5 empty.
        for (int i = avatars == null ? 0 : avatars.size(); i < photoModels.size(); i++) {
            photoModels.set(i, LormevioImageAudioTypeModel.ofAdd());
        }
        if (avatars != null && !avatars.isEmpty()) {

            int avatarSize = avatars.size();
            for (int i = 0; i < avatarSize; i++) {
                LormevioEditDetailModel.AvatarDto avatar = avatars.get(i);
                if (i < photoModels.size()) {
                    LormevioImageAudioTypeModel photo = photoModels.get(i);
                    String avatarUrl = avatar.getImageUrl();
                    int auditStatus = getAuditStatusForPhoto(avatarUrl, i == 0);
                    photo.setAuditStatus(auditStatus);
                    photo.setUrl(avatarUrl);
                    // The burn flag is derived from the "?f=1" marker in the stored URL, the same
                    // marker appendPhotoUrl writes.
                    photo.setBurn(avatarUrl.contains("?f=1"));
                } else {
                    LormevioImageAudioTypeModel extraModel = new LormevioImageAudioTypeModel(avatar.getImageUrl());
                    extraModel.setBurn(avatar.getImageUrl() != null && avatar.getImageUrl().contains("?f=1"));
                    extraPhotos.add(extraModel);
                }
            }
        }

        // The button is re-enabled on each bind and disabled only once 100 or more avatars are
        // stored.
        binding.upLoadPhotos.setEnabled(true);
        if (avatars != null) {
            photoAdapter.setPhotoCount(avatars.size());
            if (avatars.size() >= maxPhotos) {
                binding.upLoadPhotos.setEnabled(false);
            }
        }

        int actualPhotoCount = photoAdapter.getData().size();
        // An avatarGiftStatus of 2 switches both the grid tiles and the head banner into their
        // error display.
        if (originalDetail.getAvatarGiftStatus() == 2) {
            photoAdapter.setShowError(true);
            binding.headError.setVisibility(View.VISIBLE);
        } else {
            photoAdapter.setShowError(false);
            binding.headError.setVisibility(View.GONE);
        }
        photoAdapter.notifyItemRangeChanged(0, actualPhotoCount);

        String authState = originalDetail.getRealPersonStatus();
        // The default style is set first and then overridden, so the PASS branch leaves no state
        // behind from an earlier bind.
        binding.llAuthState.setBackgroundResource(R.drawable.shape_auxiliary4_12r);
        binding.tvUserContentState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        if ("PASS".equals(authState)) {
            binding.llAuthState.setBackgroundResource(R.drawable.shape_auxiliary4_line_12r);
            binding.rlUserState.setVisibility(View.VISIBLE);
            binding.ivEditVip.setImageResource(R.mipmap.verifyed);
            binding.tvUserContentState.setText("Your photo has been verified");
            binding.tvUserContentState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray9));
            binding.verifyArrow.setImageResource(R.mipmap.icon_arrow_right_moving);
        } else if ("FAIL".equals(authState)) {
            binding.rlUserState.setVisibility(View.VISIBLE);
            binding.ivEditVip.setImageResource(R.mipmap.icon_verified_failed);
            binding.tvUserContentState.setText("Verified failed! Please verify again.");
        } else {
            binding.ivEditVip.setImageResource(R.mipmap.unverified12);
            binding.rlUserState.setVisibility(View.VISIBLE);
            binding.tvUserContentState.setText("Get more chats with a verified profile");
        }
        binding.tvGoddessContent.setText(originalDetail.getGoddessMsg());
        sex = originalDetail.getSex();
        binding.llActEditInfoIncomeContainer.setVisibility(View.GONE);
        binding.llActEditInfoWeightContainer.setVisibility(View.VISIBLE);
        integrity = originalDetail.getIntegrity();
        // integrity is still stored above, so later edits can compare it with 70 even while the
        // banner starts hidden.
        if (!integrityVisible) {
            originalDetail.getIntegrity();
            binding.rlGoddess.setVisibility(View.GONE);
        }
        String nickName = originalDetail.getNickName();
        personalLabels = originalDetail.getPersonalLabel();
        // A null label list becomes an empty one, and the add placeholder is then appended as the
        // last chip.
        if ((personalLabels == null || personalLabels.size() <= 0) && personalLabels == null) {
            personalLabels = new ArrayList<>();
        }
        personalLabels.add(getString(R.string.add_personal_lab));
        labelAdapter = new ProfileLabelAdapter(getContext(), personalLabels);
        binding.flowMineMylableSeleted.setAdapter(labelAdapter);
        labelAdapter.setOnLabelClickListener(new ProfileLabelAdapter.OnLabelClickListener() {
            @Override
            public void onAddClick(View view) {
                LormevioUserInfoModel userInfo = new LormevioUserInfoModel();
                personalLabels.remove(getString(R.string.add_personal_lab));
                userInfo.setPersonalLabel(personalLabels);
                Intent intent = new Intent(getContext(), MyLabActivity.class);
                intent.putExtra("userinfo", userInfo);
                startActivityForResult(intent, 201);
            }

            @Override
            public void onDeleteClick(int position) {
                // Deleting by position also saves at once; an emptied list is sent as an empty
                // personalLabel.
                personalLabels.remove(position);
                labelAdapter.notifyDataChanged();
                saveProfile();
            }
        });
        if (!TextUtils.isEmpty(nickName)) {
            binding.tvNickName.setText(nickName);
        }

        bindBirthday();
        bindHeightAndWeight();
        bindPlaceholder();

        // Tags mark rows as filled for focusNextEmptyField; a null value from the snapshot leaves
        // the row unfilled.
        binding.llLookingFor.setTag(originalDetail.getLookingFor());
        binding.llActEditSmoking.setTag(originalDetail.getSmoking());
        binding.llActEditChildren.setTag(originalDetail.getKids());
        binding.llActEditDrinking.setTag(originalDetail.getDrinking());
        binding.llActEditPets.setTag(originalDetail.getPets());

        // The type ids match those the row click handlers set, so each wheel opens at the stored
        // value.
        bindOption(binding.tvLookingFor, originalDetail.getLookingFor(), 14);
        bindOption(binding.tvActEditSmoking, originalDetail.getSmoking(), 15);
        bindOption(binding.tvActEditDrinking, originalDetail.getDrinking(), 16);
        bindOption(binding.tvActEditChildren, originalDetail.getKids(), 17);
        bindOption(binding.tvActEditPets, originalDetail.getPets(), 18);
        String signature = originalDetail.getPersonalSignature();
        if (!TextUtils.isEmpty(signature)) {
            binding.tvMyBio.setText(signature);
            binding.ivBioEdit.setVisibility(View.GONE);
        } else {
            binding.ivBioEdit.setVisibility(View.VISIBLE);
        }

        String job = originalDetail.getProfession();
        if (!TextUtils.isEmpty(job)) {
            // A job from the server is shown as real text in black20, not as a hint.
            binding.etActEditInfoJob.setText(job);
            binding.etActEditInfoJob.setTextColor(getResources().getColor(R.color.black20));
        }
    }

    private void showPermissionDialog(String desc) {
        MessageAlertDialog.Launcher.show(getChildFragmentManager(), desc);
    }

    private void onBirthdayClick(View view) {
        //  1970年1月1日0点0分0秒起的毫秒值
        birthdayMillis = originalDetail.getBirthdayMillis();
        Calendar calendate = Calendar.getInstance();

        // 获取当前年份并减去18年
        int currentYear = calendate.get(Calendar.YEAR);
        // The default opening date is this day 18 years ago. Calendar.HOUR is the 12-hour field,
        // and milliseconds are not cleared.
        calendate.set(Calendar.YEAR, currentYear - 18);


        //  设置小时数（0-11小时）
        calendate.set(Calendar.HOUR, 0);
        //  设置分钟数（0-59分钟）
        calendate.set(Calendar.MINUTE, 0);
        //  设置秒数（0-59秒）
        calendate.set(Calendar.SECOND, 0);
        //  返回的是 18 年前的今天对应的时间戳。
        long initialTimestamp = calendate.getTimeInMillis();

        try {
            // A null or non-numeric stored value throws and leaves the 18-years-ago default in
            // place.
            initialTimestamp = Long.parseLong(birthdayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pickerPopup != null) {
            // Type 19 selects the single date wheel; its result is handled in the type-19 branch
            // of onSelected.
            int[] types = {19};
            pickerPopup.setTitle(R.mipmap.birthday22, "Birthday");
            pickerPopup.setTypes(types);
            pickerPopup.setDate(initialTimestamp, true);
            pickerPopup.showPopupWindow();
        }
    }

    private void bindBirthday() {
        String birthday = originalDetail.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The raw server string is shown, while a new pick is shown as "MMM dd, yyyy".
            binding.llActEditInfoBirthdayContainer.setTag(birthday);
            setFieldText(binding.tvActEditInfoBirthday, birthday, false);
        }
    }

    private void onDrinkingClick(View view) {
        if (pickerPopup != null) {
            int[] types = {16};
            pickerPopup.setTitle(R.mipmap.drinking22, "About drinking");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    private void bindHeightAndWeight() {
        String height = originalDetail.getHeight();
        if (!TextUtils.isEmpty(height)) {
            binding.llActEditInfoHeightContainer.setTag(height);
            setFieldText(binding.tvActEditInfoHeight, height, false);
            // The height wheel position is found by exact text match; a value missing from the
            // options gives -1.
            int heightPosition = WheelOptions.getOptions(4).indexOf(height);
            pickerPopup.setPosition(4, heightPosition);
        }
        int weight = originalDetail.getWeight();
        if (weight != 0) {
            // The tag holds an Integer here but a string such as "150lb" after a pick; only
            // whether it is null matters to the auto-advance.
            binding.llActEditInfoWeightContainer.setTag(weight);
            setFieldText(binding.tvActEditInfoWeight, weight + "lb", false);
            int weightIndex = 80;
            // Wheel position is the weight minus 80, so 150 lb opens at position 70.
            pickerPopup.setPosition(10, weight - weightIndex);
        }
    }

    private void onHeightClick(View view) {
        if (pickerPopup != null) {
            int[] types = {4};
            pickerPopup.setTitle(R.mipmap.height22, "Height");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    private void updatePhotoAndRegion() {
        bindRegion();
    }

    /**
     * Needs regions already set on the picker, which is why only the region callbacks call it.
     * Only the province wheel position is set; the text and tag need both province and city,
     * joined by a space.
     */
    private void bindRegion() {
        String province = originalDetail.getHomeProvince();
        String city = originalDetail.getHomeCity();
        List<RegionBean> regionList = pickerPopup.getRegions();
        if (regionList != null) {
            int provincePosition = RegionUtils.indexOfRegion(regionList, province);
            if (provincePosition != -1) {
                pickerPopup.setPosition(6, provincePosition);
                RegionBean provinceBean = regionList.get(provincePosition);
                provinceBean.getLabel();
                List<RegionBean> cityList = provinceBean.getChildren();
                int cityPosition = RegionUtils.indexOfRegion(cityList, city);
                if (cityPosition != -1) {
                    cityList.get(cityPosition).getLabel();
                } else {
                    // When the city is not a direct child, the search repeats one level down under
                    // the first child, as applyRegionSelection does.
                    cityList = cityList.get(0).getChildren();
                    cityPosition = RegionUtils.indexOfRegion(cityList, city);
                    if (cityPosition != -1) {
                        cityList.get(cityPosition).getLabel();
                    }
                }

            }
        }
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            binding.llActEditInfoHomeContainer.setTag(province + " " + city);
            setProfileText(binding.tvActEditInfoHome, province + " " + city, false);
        }
    }

    private void onLivingInClick(View view) {
        // The row stays inert until a region file has loaded, because the two-column picker needs
        // that data.
        if (pickerPopup != null && pickerPopup.getRegions() != null) {

            pickerPopup.setTitle(R.mipmap.live_in22, "Living in");
            pickerPopup.setTypes(new int[]{6, 7});
            pickerPopup.showPopupWindow();
        }
    }

    private void bindPlaceholder() {
    }

    private void onKidsClick(View view) {
        if (pickerPopup != null) {
            int[] types = {17};
            pickerPopup.setTitle(R.mipmap.children22, "Plans for children?");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    /**
     * Strips a "cm" or "lb" suffix and checks "cm" first, so "170cm" gives "170" and "150lb" gives
     * "150". Null or text without a unit gives "0", which onSelected parses as a weight of zero,
     * meaning unset.
     */
    private String parseNumericPrefix(String input) {
        if (input == null) {
            return "0";
        }
        int cmIndex = input.indexOf("cm");
        if (cmIndex >= 0) {
            return input.substring(0, cmIndex);
        }
        int lbIndex = input.indexOf("lb");
        if (lbIndex >= 0) {
            return input.substring(0, lbIndex);
        }
        return "0";
    }

    private void onLookingForClick(View view) {

        if (pickerPopup != null) {
            int[] types = {14};
            pickerPopup.setTitle(R.mipmap.lookingfor22, "Looking for");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    private void openPhotoChooser() {
        ChooseDialog chooseDialog = ChooseDialog.newInstance();
        chooseDialog.setSource("Done");
        chooseDialog.setListener(new ChooseDialog.PickCallback() {
            @Override
            public void onResult(int type, List<LormevioChooseFileInfoModel> results) {
                // Type 1 is treated as video: thumbnails are read and only uploadVideo runs. Any
                // other type uploads all local files through uploadPhotos.
                if (results == null) return;
                int newPhotoCount = results.size();
                int totalCount = newPhotoCount + extraPhotos.size();
                // The button stays enabled only while the grid, the new picks and the extras fit
                // within 100 combined.
                if (photoAdapter.getData().size() + totalCount > 100) {
                    binding.upLoadPhotos.setEnabled(false);
                } else {
                    binding.upLoadPhotos.setEnabled(true);
                }

                // Each file goes to photoIndex, which then advances, so several picks fill
                // consecutive slots and spill into extras. With photoIndex at 4, three images fill
                // slots 4 and 5, and the third is queued as an extra.
                for (LormevioChooseFileInfoModel fileInfo : results) {
                    String imagePath = fileInfo.getPath();
                    String thumbPath = null;
                    if (type == 1) {
                        thumbPath = fileInfo.getThumbnailPath();
                    }
                    addOrReplacePhoto(imagePath, thumbPath, fileInfo.isBurn());
                    photoIndex++;
                }

                // The banner is hidden only when the pick filled an empty slot and integrity is at
                // least 70.
                if (TextUtils.equals(photoUrl, "ImageAudioType_onlyAdd") && integrity >= 70) {
                    binding.rlGoddess.setVisibility(View.GONE);
                }

                if (type == 1) {
                    if (!results.isEmpty()) {
                        // Only the first result is uploaded as the video, together with its
                        // thumbnail.
                        LormevioChooseFileInfoModel videoInfo = results.get(0);
                        String videoPath = videoInfo.getPath();
                        String videoThumbPath = videoInfo.getThumbnailPath();
                        uploadVideo(videoPath, videoThumbPath);
                    }
                } else {
                    uploadPhotos();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        chooseDialog.show(getChildFragmentManager(), "choose");

    }

    /**
     * 替换当前位置的照片，或追加到额外照片中
     *
     * @param path      文件路径
     * @param thumbPath 封面路径
     * @param isBurn    是否阅后即焚
     * @return 是否替换了列表中的照片
     */
    private boolean addOrReplacePhoto(String path, String thumbPath, boolean isBurn) {
        // Any placement clears uploadSucceeded, so the next exit uploads again before saving. If
        // no grid slot matches photoIndex, the file is queued as an extra unless grid plus extras
        // have reached 100. Returns true only when a grid slot was replaced.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        uploadSucceeded = false;
        List<LormevioImageAudioTypeModel> photoTypeList = photoAdapter.getData();
        for (int i = 0; i < photoTypeList.size(); i++) {
            if (photoIndex == i) {
                LormevioImageAudioTypeModel newModel = new LormevioImageAudioTypeModel(path);
                if (!TextUtils.isEmpty(thumbPath)) {
                    newModel.setThumbPath(thumbPath);
                }
                newModel.setBurn(isBurn);
                photoTypeList.set(i, newModel);
                photoAdapter.notifyItemChanged(i);
                return true;
            }
        }
        if (extraPhotos.size() + photoTypeList.size() >= maxPhotos) {
            return false;
        }
        if (photoIndex >= photoTypeList.size()) {
            LormevioImageAudioTypeModel extraModel = new LormevioImageAudioTypeModel(path);
            if (!TextUtils.isEmpty(thumbPath)) {
                extraModel.setThumbPath(thumbPath);
            }
            extraModel.setBurn(isBurn);
            extraPhotos.add(extraModel);
        }
        return false;
    }

    /**
     * 是否有未保存的修改
     */
    private boolean hasUnsavedChanges() {
        // Covers photos, nickname, birthday, height, weight, income, bio, home and job. The option
        // rows, such as smoking or pets, are saved by onSelected as soon as they are picked and
        // are not checked here.
        return hasPhotosChanged() || hasNickNameChanged() || hasBirthdayChanged() || hasHeightChanged() || hasWeightChanged() || hasIncomeChanged() || hasPersonalSignatureChanged() || hasHomeProvinceChanged() || hasHomeCityChanged() || hasProfessionChanged() || hasSmartPhotosChanged();
    }

    private void onPetsClick(View view) {
        if (pickerPopup != null) {
            int[] types = {18};
            pickerPopup.setTitle(R.mipmap.pets22, "Have any pets?");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhotos() {
        List<LormevioImageAudioTypeModel> photoModels = photoAdapter.getData();
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The fixed form fields from FormDataParams are added before any file part.
        Iterator paramIterator = FormDataParams.toEntries("type", "1", true);
        while (paramIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIterator.next();
            bodyBuilder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
        }
        ArrayList<String> uploadedFiles = new ArrayList<>();
        // Grid files are added first and extras after, and uploadedFiles grows in that same order;
        // onUploadSuccess depends on this when pairing paths with URLs.
        boolean isBuilt = appendImageParts(photoModels, bodyBuilder, uploadedFiles);
        if (extraPhotos.size() > 0) {
            boolean extraBuilt = appendImageParts(extraPhotos, bodyBuilder, uploadedFiles);
            if (!isBuilt) {
                isBuilt = extraBuilt;
            }
        }
        if (isBuilt) {
            MultipartBody requestBody = bodyBuilder.build();
            List<MultipartBody.Part> parts = requestBody.parts();
            // The paths are handed to the presenter next to the parts, and onUploadSuccess reads
            // them back with getNames.
            uploadPresenter.uploadFileParts(parts);
            uploadPresenter.setNames(uploadedFiles);
            LoadingDialog2.show(getContext());
        } else {
            // With no local files there is nothing to upload, so the fields are saved directly.
            saveProfile();
        }
    }

    private void onSmokingClick(View view) {
        if (pickerPopup != null) {
            int[] types = {15};
            pickerPopup.setTitle(R.mipmap.smoking2, "About smoking");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    /**
     * 保存资料字段更改
     */
    private void saveProfile() {
        // Sends a partial map: scalar fields are included only when their change check passes.
        // userPhoto is sent whenever any photo entry exists, and personalLabel whenever the label
        // list is non-empty.
        Map<String, String> params = new HashMap<>();
        if (hasNickNameChanged()) {
            params.put("nickName", binding.tvNickName.getText().toString().trim());
        }
        if (hasBirthdayChanged()) {
            params.put("birthday", editedDetail.getBirthday());
        }
        if (hasHeightChanged()) {
            params.put("height", editedDetail.getHeight() + "");
        }
        if (hasWeightChanged()) {
            params.put("weight", editedDetail.getWeight() + "");
        }
        if (hasLookingForChanged()) {
            params.put("lookingFor", editedDetail.getLookingFor());
        }
        if (hasSmokingChanged()) {
            params.put("smoking", editedDetail.getSmoking());
        }
        if (hasDrinkingChanged()) {
            params.put("drinking", editedDetail.getDrinking());
        }
        if (hasKidsChanged()) {
            params.put("kids", editedDetail.getKids());
        }
        if (hasPetsChanged()) {
            params.put("pets", editedDetail.getPets());
        }
        if (hasSmartPhotosChanged()) {
            params.put("smartPhotos", smartPhotos);
        }
        if (hasIncomeChanged()) {
            params.put("income", editedDetail.getIncome());
        }
        String signature = binding.tvMyBio.getText().toString().trim();
        if (hasPersonalSignatureChanged()) {
            params.put("personalSignature", signature);
        } else if (signature != null && "".equals(signature)) {
        }
        if (hasHomeProvinceChanged()) {
            params.put("homeProvince", editedDetail.getHomeProvince());
        }
        if (hasHomeCityChanged()) {
            params.put("homeCity", editedDetail.getHomeCity());
        }
        if (hasProfessionChanged()) {
            params.put("profession", binding.etActEditInfoJob.getText().toString().trim());
        }

        List<LormevioImageAudioTypeModel> photoModels = photoAdapter.getData();
        Log.e("TAG", "photoTypeList=: " + photoModels.size());
        // Grid entries come first, then extras, each resolved by appendPhotoUrl. A remote R1, a
        // local file uploaded as U, and an extra R2 give "R1,U,R2" once the trailing comma is
        // removed.
        if (!photoModels.isEmpty()) {
            StringBuilder photoUrlBuilder = new StringBuilder();
            for (int i = 0; i < photoModels.size(); i++) {
                LormevioImageAudioTypeModel model = photoModels.get(i);
                appendPhotoUrl(model, photoUrlBuilder);
            }
            int extraSize = extraPhotos.size();
            Log.e("TAG", "moreSize=: " + extraSize);
            for (int i = 0; i < extraSize; i++) {
                LormevioImageAudioTypeModel model = extraPhotos.get(i);
                appendPhotoUrl(model, photoUrlBuilder);
            }
            if (photoUrlBuilder.length() > 0) {
                photoUrlBuilder.deleteCharAt(photoUrlBuilder.length() - 1);
                params.put("userPhoto", photoUrlBuilder.toString());
            }
        }

        if (personalLabels != null && personalLabels.size() > 0) {
            // Removing the placeholder changes the bound list itself; the reload triggered by
            // onSaveResult rebinds and appends it again.
            personalLabels.remove(getString(R.string.add_personal_lab));
            StringBuilder labelBuilder = new StringBuilder();
            for (int i = 0; i < personalLabels.size(); i++) {
                String label = personalLabels.get(i);
                // Entries equal to this edit-input sentinel are left out. ["Hiking", "Music",
                // placeholder] gives "Hiking,Music", and a list holding only the placeholder sends
                // an empty string.
                if (!TextUtils.equals(label, "FlowTagAdapter.TAG.Edit.input")) {
                    labelBuilder.append(label).append(",");
                }
            }
            if (labelBuilder.length() > 0) {
                labelBuilder.deleteCharAt(labelBuilder.length() - 1);
                params.put("personalLabel", labelBuilder.toString());
            } else {
                params.put("personalLabel", "");
            }
        }
        // The map is created as a HashMap above, so the cast holds. The result arrives in
        // onSaveResult.
        uploadPresenter.saveField((HashMap<String, String>) params);
        LoadingDialog2.show(this.getContext());
        sharedViewModel.setToastMessage("");
    }

    private void onWeightClick(View view) {
        if (pickerPopup != null) {
            int[] types = {10};
            pickerPopup.setTitle(R.mipmap.weight22, "Weight");
            pickerPopup.setTypes(types);
            pickerPopup.showPopupWindow();
        }
    }

    private void uploadVideo(String videoPath, String thumbPath) {
        // The name list is [video, thumbnail], matching the two URLs that onUploadSuccess pairs by
        // index.
        ArrayList<String> fileNames = new ArrayList<>();
        fileNames.add(videoPath);
        fileNames.add(thumbPath);
        uploadPresenter.uploadVideoFile(this.getContext(), videoPath, thumbPath);
        uploadPresenter.setNames(fileNames);
        LoadingDialog2.show(this.getContext());
    }

    private void openMyLab(View view) {
        Intent intent = new Intent(getContext(), MyLabActivity.class);
        LormevioUserInfoModel userInfo = new LormevioUserInfoModel();
        if (personalLabels != null) {
            // The placeholder is removed from the bound list before the list is handed to
            // MyLabActivity under request code 201.
            personalLabels.remove(getString(R.string.add_personal_lab));
        }
        userInfo.setPersonalLabel(personalLabels);
        intent.putExtra("userinfo", userInfo);
        startActivityForResult(intent, 201);
    }

    /**
     * 绑定选项值并设置到picker
     *
     * @param view 显示字段
     * @param value 字段值
     * @param type 字段类型
     */
    private void bindOption(TextView view, String value, int type) {
        // An empty value leaves the row's hint as it is; a value missing from the wheel options
        // gives position -1.
        if (!TextUtils.isEmpty(value)) {
            setFieldText(view, value, false);
            int position = WheelOptions.getOptions(type).indexOf(value);
            pickerPopup.setPosition(type, position);
        }
    }

    /**
     * Maps display text to an enum through the parallel EducationStr and EducationEnum arrays; an
     * empty string means no match.
     */
    private String toEducationEnum(String chineseValue) {
        String[] chineseNames = getResources().getStringArray(R.array.EducationStr);
        int index = indexOfOption(chineseNames, chineseValue);
        if (index != -1) {
            String[] englishValues = getResources().getStringArray(R.array.EducationEnum);
            return englishValues[index];
        }
        return "";
    }

    @Override
    public void onUserInfoLoaded(LormevioUserInfoModel body) {
        // The error state is applied only when it is not already showing. On success,
        // bindEditDetail still returns early if no snapshot has been loaded.
        if (body == null) {
            if (emptyLayout.getRoot().getVisibility() != View.VISIBLE) {
                emptyLayout.getRoot().setVisibility(View.VISIBLE);
                binding.nslActEditInfo.setVisibility(View.INVISIBLE);
                emptyLayout.ivEmptyImage.setImageResource(R.mipmap.ic_data_error);
                emptyLayout.tvEmptyDir.setText(getString(R.string.server_error));
            }
        } else {
            if (binding.nslActEditInfo.getVisibility() != View.VISIBLE) {
                binding.nslActEditInfo.setVisibility(View.VISIBLE);
                emptyLayout.emptyLayout.setVisibility(View.GONE);
            }
            bindEditDetail();
        }
    }

    public void hideKeyboard(IBinder token) {
        if (getContext() == null) {
            return;
        }
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onLoadFailed(String error) {
        emptyLayout.getRoot().setVisibility(View.VISIBLE);
        binding.nslActEditInfo.setVisibility(View.INVISIBLE);
        // An error message containing the localized "net" string shows the network error text, and
        // anything else shows the server error text.
        if (!TextUtils.isEmpty(error) && error.contains(getString(R.string.net))) {
            emptyLayout.ivEmptyImage.setImageResource(R.mipmap.ic_data_error);
            emptyLayout.tvEmptyDir.setText(getString(R.string.net_error));
        } else {
            emptyLayout.ivEmptyImage.setImageResource(R.mipmap.ic_data_error);
            emptyLayout.tvEmptyDir.setText(getString(R.string.server_error));
        }
    }

    @Override
    public void onRequestFailed(Throwable error) {

    }

    @Override
    public void onEditDetailLoaded(LormevioEditDetailModel body) {
        // A null body is stored too, so later checks and handleBack see that no snapshot exists.
        originalDetail = body;
        if (body == null) {
            if (emptyLayout.getRoot().getVisibility() != View.VISIBLE) {
                emptyLayout.getRoot().setVisibility(View.VISIBLE);
                binding.nslActEditInfo.setVisibility(View.INVISIBLE);
                emptyLayout.ivEmptyImage.setImageResource(R.mipmap.ic_data_error);
                emptyLayout.tvEmptyDir.setText(getString(R.string.server_error));
            }
        } else {
            if (binding.nslActEditInfo.getVisibility() != View.VISIBLE) {
                binding.nslActEditInfo.setVisibility(View.VISIBLE);
                emptyLayout.getRoot().setVisibility(View.GONE);
            }
            bindEditDetail();
        }
    }

    @Override
    public void onUploadFailed(Throwable t, List<MultipartBody.Part> failedParts) {
        // The next exit then uploads again before saving.
        uploadSucceeded = false;
    }


    @Override
    @NonNull
    public FragmentEditInfoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentEditInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
    }

    @Override
    public void onDetach() {
        // Listeners are cleared before the reference is dropped, so the popup cannot call back
        // into a detached fragment.
        if (pickerPopup != null) {
            pickerPopup.setSelectListener(null);
            pickerPopup.setOnSkipListener(null);
            pickerPopup = null;
        }
        super.onDetach();
        if (uploadPresenter != null) {
            uploadPresenter.onPopupDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other resume reloads from the server, which overwrites unsaved view edits with the
        // snapshot.
        if (ChooseDialog.isPicking) {
            // 图册返回不刷新
            ChooseDialog.isPicking = false;
        } else {
            resetPageState();
        }
    }

    @Override
    public void onSkip(int[] ints) {
        // Skip on the picker only moves on to the next empty field. Values are applied in
        // onSelected.
        if (ints != null) {
            // Each type id maps to the row whose click handler opens that picker, so auto-advance
            // resumes from that row; no value or tag is stored, so the row stays unfilled.
            if (ints.length == 1) {
                if (ints[0] == 4) {
                    focusNextEmptyField(binding.llActEditInfoHeightContainer);
                } else if (ints[0] == 10) {
                    focusNextEmptyField(binding.llActEditInfoWeightContainer);
                } else if (ints[0] == 14) {
                    focusNextEmptyField(binding.llLookingFor);
                } else if (ints[0] == 15) {
                    focusNextEmptyField(binding.llActEditSmoking);
                } else if (ints[0] == 16) {
                    focusNextEmptyField(binding.llActEditDrinking);
                } else if (ints[0] == 17) {
                    focusNextEmptyField(binding.llActEditChildren);
                } else if (ints[0] == 18) {
                    focusNextEmptyField(binding.llActEditPets);
                } else if (ints[0] == 19) {
                    focusNextEmptyField(binding.llActEditInfoBirthdayContainer);
                }
            } else if (ints.length == 2) {
                if (ints[0] == 6 && ints[1] == 7) {
                    focusNextEmptyField(binding.llActEditInfoHomeContainer);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty layout, view model and presenter must exist before the click handlers and the
        // first resume use them.
        emptyLayout = EmptyLayoutBinding.bind(view.findViewById(R.id.empty_layout));
        if (Utils.getApp() != null) {
            sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        }
        editedDetail = new LormevioEditDetailModel();

        uploadPresenter = new ProfileEditPresenter(this);

        // When this returns true, the more-about-me section is hidden and auto-advance covers only
        // the home, birthday, height and weight rows.
        if (MyApplication.isTuiguangNew()) {
            binding.llMoreAboutMe.setVisibility(View.GONE);

            focusViews = Arrays.asList(binding.llActEditInfoHomeContainer, binding.llActEditInfoBirthdayContainer, binding.llActEditInfoHeightContainer, binding.llActEditInfoWeightContainer);
        } else {

            binding.llMoreAboutMe.setVisibility(View.VISIBLE);
            focusViews = Arrays.asList(binding.llActEditInfoHomeContainer, binding.llActEditInfoBirthdayContainer, binding.llActEditInfoHeightContainer, binding.llActEditInfoWeightContainer, binding.llLookingFor, binding.llActEditSmoking, binding.llActEditDrinking, binding.llActEditChildren, binding.llActEditPets);
        }
        /**
         * 编辑nick name
         */
        binding.toLlCheckNickName.setOnClickListener(new View.OnClickListener() {
            // The popup's result is written into the view and then saved; hasNickNameChanged reads
            // it back from there.
            private void applyNickName(String nickName) {
                binding.tvNickName.setText(nickName);
                saveProfile();
            }

            @Override
            public void onClick(View v) {
                EditNicknamePopup editNicknamePopup = new EditNicknamePopup(getActivity(), binding.tvNickName.getText().toString(), nickName -> applyNickName(nickName));
                editNicknamePopup.showPopupWindow();
            }
        });

        /**
         * 编辑Bio
         */
        binding.llAddBioContainer.setOnClickListener(new ClickListener() {
            // The bio is written into the view and then saved; hasPersonalSignatureChanged reads
            // it from the view.
            private void applyBio(String bio) {
                binding.tvMyBio.setText(bio);
                saveProfile();
            }

            @Override
            public void onSingleClick() {
                BioEditPopup bioEditPopup = new BioEditPopup(getActivity(), binding.tvMyBio.getText().toString(), bio -> applyBio(bio));
                bioEditPopup.showPopupWindow();
            }

            @Override
            public void onRepeatClick() {

            }
        });

        //  点击事件
        bindClickListeners();
        //  职业添加长度限制
        limitProfessionLength();
        // 初始化弹窗
        initPopup();
        // 初始化照片列表
        setupPhotoGrid();
        // 拖拽排序
        setupDragSorting();
        //  注册编辑资料打开类型事件
        EventBusHm.registerEvent(this, new EventSubscriber<EditInfoOpenEvent>() {
            @Override
            public String getEventKey() {
                // Events published under this key can open an editor directly; only
                // "personalSignature" is handled, and it opens the bio popup.
                return "EditInfoOpenType";
            }

            @Override
            public void onEvent(EditInfoOpenEvent event) {
                if (event != null && !TextUtils.isEmpty(event.getOpenType())) {

                    Log.e("TAG", "EditInfoOpenType-getType()=: " + event.getOpenType());
                    switch (event.getOpenType()) {
                        case "personalSignature":
                            openSignatureEditor();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onSaveResult(int code, String message) {
        // Only a success code is handled. The result becomes RESULT_OK for the caller; after an
        // exit request the activity finishes, and otherwise the detail reloads to refresh the
        // snapshot.
        if (code == ExceptionUtils.CODE_SUCCESS) {
            PrefsManager.getInstance("magnify_class").putBoolean("key_gallery_audit_fail_flag", true);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                if (finishRequested) {
                    LoadingDialog2.dismiss();
                    getActivity().finish();
                } else {
                    LoadingDialog2.show(getContext());
                    uploadPresenter.loadEditDetail();
                }
            }
        }
    }

    @Override
    public void onUploadSuccess(List<String> urls, List<MultipartBody.Part> parts) {
        // Local paths are paired with the returned URLs by index, and only when the counts match;
        // /a.jpg and /b.jpg with [U1, U2] map /a.jpg to U1. Without a mapping, appendPhotoUrl
        // omits local images. An empty or null URL list triggers no save.
        if (urls != null && !urls.isEmpty()) {
            uploadSucceeded = true;
            List<String> localPaths = uploadPresenter.getNames();
            if (localPaths != null && localPaths.size() == urls.size()) {
                for (int i = 0; i < localPaths.size(); i++) {
                    photoAdapter.putExtra(localPaths.get(i), urls.get(i));
                }
            }
            saveProfile();
        }
    }

    /**
     * 打开个人签名编辑弹窗
     */
    public void openSignatureEditor() {
        // 滚动到底部，让bio可见
        binding.nslActEditInfo.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when the scroll child's height is known;
                // scrolling by that height brings the bio row into view.
                int scrollTo = binding.nslActEditInfo.getChildAt(0).getHeight();
                binding.nslActEditInfo.scrollTo(0, scrollTo);
            }
        });
        BioEditPopup bioEditPopup = new BioEditPopup(getActivity(), binding.tvMyBio.getText().toString(), bio -> updateSignatureAndSave(bio));
        bioEditPopup.showPopupWindow();
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved changes shows the confirm popup and consumes the key. Otherwise false
        // lets the caller handle back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedChanges()) {
            if (tipPopup == null) {
                tipPopup = new PermissionPopup2(this.getContext());
                tipPopup.setListener(this);
            }
            tipPopup.showPopupWindow();
            return true;

        }
        return false;
    }

    @Override
    public void onCancel() {
        // Confirming "cancel" in the popup closes without saving.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void onSelected(@Nullable int[] ints, List<String> list) {
        // Dispatches on the number of picker columns: one for a single field, two for province and
        // city, and otherwise the three-column date. The single-field and region branches reach
        // saveProfile below; the date branch returns without saving.
        if (ints != null && list != null && !list.isEmpty()) {

            if (ints.length == 1) {
                String value = list.get(0);
                if (ints[0] == 4) {
                    setFieldText(binding.tvActEditInfoHeight, value, false);
                    editedDetail.setHeight(value);
                    binding.llActEditInfoHeightContainer.setTag(value);
                    focusNextEmptyField(binding.llActEditInfoHeightContainer);
                } else if (ints[0] == 10) {
                    setFieldText(binding.tvActEditInfoWeight, value, false);
                    // The weight is stored as the number before "lb"; the tag keeps the display
                    // text.
                    editedDetail.setWeight(Integer.parseInt(parseNumericPrefix(value)));
                    binding.llActEditInfoWeightContainer.setTag(value);
                    focusNextEmptyField(binding.llActEditInfoWeightContainer);
                } else if (ints[0] == 5) {
                    setFieldText(binding.tvActEditInfoIncome, value, false);
                    editedDetail.setIncome(toIncomeEnum(value));
                } else if (ints[0] == 9) {
                    setFieldText(binding.tvActEditInfoEducation, value, false);
                } else if (ints[0] == 14) {
                    setFieldText(binding.tvLookingFor, value, false);
                    editedDetail.setLookingFor(value);
                    binding.llLookingFor.setTag(value);
                    focusNextEmptyField(binding.llLookingFor);
                } else if (ints[0] == 15) {
                    setFieldText(binding.tvActEditSmoking, value, false);
                    editedDetail.setSmoking(value);
                    binding.llActEditSmoking.setTag(value);
                    focusNextEmptyField(binding.llActEditSmoking);
                } else if (ints[0] == 16) {
                    setFieldText(binding.tvActEditDrinking, value, false);
                    editedDetail.setDrinking(value);
                    binding.llActEditDrinking.setTag(value);
                    focusNextEmptyField(binding.llActEditDrinking);
                } else if (ints[0] == 17) {
                    setFieldText(binding.tvActEditChildren, value, false);
                    editedDetail.setKids(value);
                    binding.llActEditChildren.setTag(value);
                    focusNextEmptyField(binding.llActEditChildren);
                } else if (ints[0] == 18) {
                    setFieldText(binding.tvActEditPets, value, false);
                    editedDetail.setPets(value);
                    binding.llActEditPets.setTag(value);
                    focusNextEmptyField(binding.llActEditPets);
                } else if (ints[0] == 19) {
                    editedDetail.setBirthday(value);
                    try {
                        // The picker value is "yyyy-MM-dd"; "1995-03-07" is shown as "Mar 07,
                        // 1995" and its epoch millis are stored. If parsing fails, the birthday
                        // string is still kept and only the millis stay as they were.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                        Date date = sdf.parse(value);

                        SimpleDateFormat sdfDisplay
                                = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);

                        binding.tvActEditInfoBirthday.setText(sdfDisplay.format(date));
                        birthdayMillis = String.valueOf(date.getTime());
                        editedDetail.setBirthdayMillis(birthdayMillis);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    binding.llActEditInfoBirthdayContainer.setTag(editedDetail.getBirthday());
                    focusNextEmptyField(binding.llActEditInfoBirthdayContainer);
                }
            } else if (ints.length == 2) {
                if (ints[0] == 6 && ints[1] == 7) {
                    // Two values show as "province city", or just the province when both are
                    // equal; any other count is concatenated without separators.
                    StringBuilder stringBuilder = new StringBuilder();
                    int size = list.size();
                    if (size == 2) {
                        String province = list.get(0);
                        String city = list.get(1);
                        stringBuilder.append(province);
                        if (!TextUtils.equals(province, city)) {
                            stringBuilder.append(" ").append(city);
                        }
                    } else {
                        for (int i = 0; i < size; i++) {
                            stringBuilder.append(list.get(i));
                        }
                    }
                    setProfileText(binding.tvActEditInfoHome, String.valueOf(stringBuilder), false);
                    // The picker's values are stored as labels in editedDetail, and the row is
                    // tagged as filled.
                    applyRegionSelection(list);
                    binding.llActEditInfoHomeContainer.setTag(String.valueOf(stringBuilder));
                    focusNextEmptyField(binding.llActEditInfoHomeContainer);
                }
            } else {
                // This branch reads three type ids, so it expects the three-column picker.
                if (ints[0] == 1 && ints[1] == 2 && ints[2] == 3) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String month = list.get(1);
                    String day = list.get(2);
                    String year = list.get(0);
                    stringBuilder.append(month).append(" ").append(day).append(",").append(year);
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    setFieldText(binding.tvActEditInfoBirthday, String.valueOf(stringBuilder), false);

                    // formatBirthday converts the month name to its number for storage.
                    String birthday = formatBirthday(list);
                    editedDetail.setBirthday(birthday);
                    // 檢查該欄位後是否還有沒有填的
                    focusNextEmptyField(binding.llActEditInfoBirthdayContainer);
                }
                return;
            }
            // 调用保存个人资料接口
            saveProfile();
        }
    }

    @Override
    public void onEnsure() {
        // Unlike handleBack, the exit flag is set only after canExit passes; the activity closes
        // in onSaveResult once the save succeeds.
        if (canExit(false)) {
            finishRequested = true;
            if (uploadSucceeded) {
                saveProfile();
            } else {
                uploadPhotos();
            }
        }
    }

}
