/*
 * Shows the signed-in user's own profile page and lets them add profile photos. Each time the
 * screen starts, it sends a signed request with the stored account and session ids. A success
 * binds the returned profile into the header, photo grid, topic strip, tag flow and detail rows.
 * Adding a photo runs a permission check, then the gallery picker under request code 188, then a
 * multipart upload through ProfileEditPresenter. The presenter's callbacks then save the merged,
 * comma-joined photo URL list and reload the profile. The steps share otherUser, avatars (which
 * may end with a null add slot), localPhotoPaths and avatarUrls.
 */
package com.pridarix.lormevio.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.MyLabActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.MyVipActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.adapter.OtherUserTopicAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.MyGridView;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;

import profile.adapters.UserTagAdapter;
import profile.adapters.PhotoAdapter;

import dialog.PermissionTipPopup;

import contract.EditInfoContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import profile.ProfileEditPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.account2.PermissionUtils;
import app.account2.LoadingDialog2;

import app.upload.FormDataParams;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.lormevio.misc.GlideImageLoader;
import app.lormevio.misc.ZodiacUtil;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import permission.PermissionConstants;

import com.luck.picture.lib.config.PictureMimeType;

import lists.ListUtils;

/**
 * Implements EditInfoContract.IView, so ProfileEditPresenter reports upload and save results back
 * through the on* callbacks below. Of those callbacks, only onUploadSuccess and onSaveResult do
 * any work.
 */
public class UserHomeMePinActivity extends BaseCustomActivity implements EditInfoContract.IView {

    private static final String KEY_OTHER_ACCOUNT_ID="tag_user_home_other_accountId";
    private static final String KEY_FROM_TYPE="tag_user_home_from_type_key";
    private static final String KEY_USER_HOME_BEAN="tag_user_home_bean";

    @BindView(R.id.view_header_comment_root)
    public View headerView;
    @BindView(R.id.fl_headerview_right_logo_container)
    public View flHeaderRightContainer;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderLeftIcon;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderRightIcon;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderTitle;
    @BindView(R.id.ll_act_home_me_container)
    public LinearLayout llContainer;

    @BindView(R.id.civ_act_home_avatar)
    public CircleImageView civAvatar;
    @BindView(R.id.iv_erify_sign)
    public ImageView ivErifySign;
    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.iv_vip_head)
    public ImageView ivVipHead;

    @BindView(R.id.tv_user_content)
    public TextView tvUserContent;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;

    @BindView(R.id.ll_frind)
    public LinearLayout ll_frind;

    @BindView(R.id.tv_city)
    public TextView tvCity;

    @BindView(R.id.ll_city)
    public LinearLayout ll_city;
    @BindView(R.id.ll_weigh)
    public LinearLayout ll_weigh;
    @BindView(R.id.ll_person_label)
    public LinearLayout llPersonLabel;
    @BindView(R.id.rl_data)
    public RelativeLayout rl_data;
    @BindView(R.id.tv_odd)
    public TextView tvOdd;
    @BindView(R.id.tv_personal_signature)
    public TextView tvPersonalSignature;

    @BindView(R.id.flow_mine_mylable_seleted)
    public CustomTagFlowLayout flowMineMylableSeleted;

    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_profession)
    public TextView tvProfession;
    @BindView(R.id.tv_srman)
    public TextView tvSrman;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.rl_up_photo)
    public RelativeLayout rlUpPhoto;
    @BindView(R.id.tv_up_photo)
    public TextView tv_up_photo;
    @BindView(R.id.gv_user_photo)
    public MyGridView gvUserPhoto;

    @BindView(R.id.rl_other_dynamic)
    public RecyclerView rlOtherDynamic;

    /**
     * Adapter for the photo grid; a new one is built from avatars on every bind.
     */
    private PhotoAdapter avatarAdapter;
    /**
     * Photo entries from the last profile load. When fewer than six come back, bindUserInfo
     * appends a null entry, so the size can be one more than the real photo count.
     */
    private List<LormevioOtherUserModel.AvatarDto> avatars;
    private UserTagAdapter tagAdapter;
    private List<LormevioOtherUserModel.GiftDto> gifts;
    /**
     * Tag list from the last load plus one extra entry carrying the add-label text, appended in
     * bindUserInfo.
     */
    private List<LormevioOtherUserModel.LormevioTagsModel> tags;
    private Context context;
    /**
     * Set in initView from the stored login account id, so the page always shows the current
     * user's own profile.
     */
    private String viewedAccountId;
    private String nickName;
    private OtherUserTopicAdapter topicAdapter;
    private List<LormevioOtherUserModel.UserTopicDto> userTopics;
    private Drawable backDrawable;
    private Drawable placeholderDrawable;
    /**
     * Last successfully loaded profile; it stays as it was when a later load fails, and onError
     * uses it to decide whether to show the container again.
     */
    private LormevioOtherUserModel otherUser;

    private ProfileEditPresenter profileEditPresenter;
    /**
     * File paths picked in the gallery and waiting for upload; created in initClickListeners,
     * appended in onActivityResult and cleared by bindUserInfo.
     */
    private List<String> localPhotoPaths;

    /**
     * Created in initRecyclerView, which must run before checkStoragePermission can request
     * anything.
     */
    private RxPermissions permissionRequester;

    /**
     * Image URLs of the real photos, without the null slot, handed to the full-screen preview;
     * refilled only when the loaded profile has at least one photo.
     */
    private ArrayList<String>avatarUrls=new ArrayList<String>();

    private int maxPhotoCount=6;
    private int uploadCount=0;

    private void requireLogin(int featureId) {
    }

    /**
     * Opens this screen from any context; a null context is ignored without error.
     */
    public static void start(Context context){
        if(context==null){
            return;
        }
        Intent intent=new Intent(context, UserHomeMePinActivity.class);
        context.startActivity(intent);
    }

    /**
     * Picks the permission set by platform level: API 33 and above checks the three media-read
     * permissions, older levels check external-storage read. If everything is already granted, the
     * picker opens at once.
     */
    @SuppressLint("CheckResult")
    private void checkStoragePermission() {
        boolean hasAllGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? PermissionUtils.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
                : PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasAllGranted) {
            openPicker();
            return;
        }
        // RxPermissions emits a single boolean for the request, true only when all the listed
        // permissions were granted; the handler either opens the picker or explains the refusal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequester.request(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            ).subscribe(this::onMediaPermissionResult);
        } else {
            permissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(this::onStoragePermissionResult);
        }
    }

    /**
     * Opens a multi-select image gallery with the camera tile, compression at quality 90 and no
     * crop. The result returns to onActivityResult under request code 188.
     */
    private void openPicker() {
        // Counts every entry in avatars, including the trailing null add slot, so the limit 7 -
        // addedCount works out to room for six photos in total. Example: 3 photos plus the null
        // slot give size 4, so up to 3 more may be picked; an empty profile becomes [null],
        // allowing 6.
        int addedCount = avatars != null&& avatars.size()!=0
                ? avatars.size()
                : 0;
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideImageLoader.getInstance()).theme(R.style.picture_QQ_style).isUseCustomCamera(false).isCamera(true).isWeChatStyle(true).maxSelectNum(7 - addedCount).
                minSelectNum(1).imageSpanCount(4).selectionMode(2).
                isSingleDirectReturn(true).previewImage(true).isCamera(true).enableCrop(false).compressQuality(90).compress(true).
                minimumCompressSize(700).rotateEnabled(false).withAspectRatio(3, 5).
                showCropFrame(false).forResult(188);
    }

    /**
     * Clears the header background, sets a back arrow that finishes the activity, widens its touch
     * area and hides the title.
     */
    private void initHeader() {
        headerView.setBackground(null);
        backDrawable= ContextCompat.getDrawable(this,R.mipmap.ic_back_left_black);
        setLeftIcon(backDrawable, this::onBackClick);
        ZodiacUtil.expandTouchArea(ivHeaderLeftIcon,40);
        tvHeaderTitle.setVisibility(View.GONE);
        // The VIP icon sends a MALE profile to the VIP page and any other profile to video
        // verification; it does nothing until a profile has loaded.
        ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherUser!=null) {
                    if("MALE".equals(otherUser.getSex())) {
                        Intent intent = new Intent(context, MyVipActivity.class);
                        startActivity(intent);
                    }else{
                        openVideoVerify(UserHomeMePinActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Shows the explanation popup used when the storage or media permission request is refused.
     */
    private void showPermissionDialog(String message) {
        PermissionTipPopup permissionDialog = new PermissionTipPopup(this);
        permissionDialog.setMessage(message);
        permissionDialog.showPopupWindow();
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only request code 188 with RESULT_OK is handled; a cancelled pick or any other code leaves
     * state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){

            case 188://头像选择
                switch (resultCode) {
                    case RESULT_OK:
                        List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                        // Each selected item adds exactly one path: the first of getCompressPath(),
                        // getCutPath() or getRealPath() that applies. Paths are appended, never replaced,
                        // and bindUserInfo clears them on the next load.
                        for (int i = 0; i < selectLists.size(); i++) {
                            LocalMedia localMedia = selectLists.get(i);
                            if (localMedia.isCompressed()) {
                                localPhotoPaths.add(localMedia.getCompressPath());

                            } else if (localMedia.isCut()) {
                                localPhotoPaths.add(localMedia.getCutPath());
                            } else {
                                localPhotoPaths.add(localMedia.getRealPath());

                            }

                        }
                        // Uploads everything in localPhotoPaths, which by now holds only this pick
                        // because bindUserInfo cleared it on the last load.
                        uploadPhotos();

                        break;
                }
                break;
        }
    }
    /**
     * Static accessors and openers give the anonymous listeners below access to the activity's
     * private fields and methods.
     */
    public static LormevioOtherUserModel getOtherUser(UserHomeMePinActivity activity) {
        return activity.otherUser;
    }
    public static LormevioOtherUserModel setOtherUser(UserHomeMePinActivity activity, LormevioOtherUserModel value) {
        activity.otherUser = value;
        return value;
    }
    public static Context getContextOf(UserHomeMePinActivity activity) {
        return activity.context;
    }
    public static void openVideoVerify(UserHomeMePinActivity activity) {
        activity.openVideoVerifyPage();
    }
    @Override
    public void onUserInfoLoaded(LormevioUserInfoModel user) {

    }

    @Override
    public void onEditDetailLoaded(LormevioEditDetailModel detail) {

    }

    @Override
    public void onStringLoaded(String ignored) {

    }

    /**
     * Called by the presenter once the picked files are uploaded. It sends the existing photo URLs
     * followed by the new ones, so the saved list keeps the old photos first. Example: two stored
     * photos u1, u2 plus new n1 are saved as "u1,u2,n1".
     */
    @Override
    public void onUploadSuccess(List<String> urls,
                                List<MultipartBody.Part> ignored) {
        Log.e("TAG", "imageUrls===="+urls );
        ArrayList<String> pictureUrls=new ArrayList<String>();
        // The null add slot is skipped here, so only real photo URLs go into the list.
        if(avatars!=null) {
            for (int i = 0; i < avatars.size(); i++) {
                if(avatars.get(i)!=null) {
                    pictureUrls.add(avatars.get(i).getImageUrl());
                }
            }
        }
        uploadCount++;
        pictureUrls.addAll(urls);
        updatePhotos(pictureUrls);
    }

    /**
     * Joins the non-null URLs with commas under the key userPhoto. For example, ["a", null, "b"]
     * becomes "a,b". When the list is empty or every entry is null, an empty map is still passed
     * to saveField.
     */
    private void updatePhotos(List<String> urls){
        HashMap<String, String> params=new HashMap<>();
        if(!urls.isEmpty()) {
            StringBuilder joinedUrls = new StringBuilder();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (url != null) {
                    joinedUrls.append(url).append(",");
                }
            }
            if (joinedUrls.length() > 0) {
                // Drops the trailing comma left by the join loop; the length check ensures at
                // least one URL was appended.
                joinedUrls.deleteCharAt(joinedUrls.length() - 1);
                params.put("userPhoto", String.valueOf(joinedUrls));
            }
        }
        profileEditPresenter.saveField(params);
        LoadingDialog2.show(this);
    }

    @Override
    public void onUploadFailed(Throwable ignored,
                               List<MultipartBody.Part> parts) {

    }

    @Override
    public void onLoadError(Throwable error) {
    }

    /**
     * Reloads the profile after any save result, whatever the code, so the grid shows the server's
     * current photo list.
     */
    @Override
    public void onSaveResult(int code, String msg) {
        loadUserInfo();
    }



    /**
     * Opens the medal page for the viewed account, passing the nickname stored by the last bind.
     */
    @OnClick(R.id.ll_other_medal)
    public void doGoOtherMedal(View view) {
        Intent intent = new Intent(context, MyMedalActivity.class);
        intent.putExtra("viewAccountId", viewedAccountId);
        intent.putExtra("name", nickName);
        startActivity(intent);
    }

    /**
     * Opens video verification only when MyApplication reports a logged-in user.
     */
    @OnClick(R.id.ll_verify_id)
    public void doVerifyId(View view) {
        if (MyApplication.isLoggedIn()) {
            openVideoVerifyPage();
        } else  {
            requireLogin(4);
        }
    }

    /**
     * Several tappable rows share this handler, and each opens the profile editor when a user is
     * logged in.
     */
    @OnClick({R.id.rl_right_open, R.id.ll_write_invite, R.id.tv_female_see, R.id.ll_look, R.id.tv_am_see})
    public void editMyInfo(View view) {
        if (MyApplication.isLoggedIn()) {
            openEditInfo();
        } else  {
            requireLogin(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userhome_mepin;
    }

    /**
     * Order matters: the presenter must exist before any callback, and context is set before
     * initHeader and initRecyclerView, which use it. initClickListeners creates localPhotoPaths,
     * which onActivityResult appends to.
     */
    @Override
    public void initView() {
        initPresenter();

        context = this;
        viewedAccountId= PrefsManager.getInstance().getString("key_login_accountId");
        initHeader();

        initRecyclerView();
        initClickListeners();
    }

    /**
     * Lays out the topic list horizontally. It also creates the RxPermissions instance that
     * checkStoragePermission uses.
     */
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rlOtherDynamic.setLayoutManager(layoutManager);
        rlOtherDynamic.setHasFixedSize(true);
        rlOtherDynamic.setItemAnimator(new DefaultItemAnimator());
        permissionRequester = new RxPermissions(this);
    }

    private void openEditInfo() {
        Intent intent = new Intent(context, EditInfoActivity.class);
        startActivity(intent);
    }
    private void openVideoVerifyPage() {
        Intent intent = new Intent(context, VideoVerifyActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        profileEditPresenter=new ProfileEditPresenter(this);
    }

    /**
     * 是否查看别人资料
     */
    private boolean isOtherUser() {
        // True only when a viewed account id is set and differs from the id MyApplication reports
        // as logged in.
        String currentAccountId = MyApplication.getLoginAccountId();
        if (!TextUtils.isEmpty(viewedAccountId) && !TextUtils.equals(currentAccountId, viewedAccountId)) {
            return true;
        }
        return false;
    }

    /**
     * Reloads on every onStart, so returning from the editor, tag or photo screens refreshes the
     * page.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadUserInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Opens the full-screen preview on a grid tap, starting at the tapped position within
     * avatarUrls. It sets a save folder only when storage permissions are already granted.
     */
    public void initClickListeners() {
        localPhotoPaths = new ArrayList<>();
        gvUserPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(UserHomeMePinActivity.getContextOf(UserHomeMePinActivity.this));
                photoPreviewIntentBuilder.setPhotos(getAvatarUrls(UserHomeMePinActivity.this))
                        .setFrom("my")
                        .setCurrentPosition(position); // 当前预览图片的索引
                if (PermissionUtils.hasPermissions(UserHomeMePinActivity.getContextOf(UserHomeMePinActivity.this), PermissionConstants.getStoragePermissions())) {
                    // 设置照片保存的位置
                    photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
                }
                UserHomeMePinActivity.this.startActivity(photoPreviewIntentBuilder.build());
            }
        });
        // The row opens the profile editor with the extra "frind" set to "true".
        ll_frind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContextOf(UserHomeMePinActivity.this), EditInfoActivity.class);
                intent.putExtra("frind", "true");
                getContextOf(UserHomeMePinActivity.this).startActivity(intent);
            }
        });
    }
    public static String getViewedAccountId(UserHomeMePinActivity activity) {
        return activity.viewedAccountId;
    }

    public static String getNickName(UserHomeMePinActivity activity) {
        return activity.nickName;
    }

    public static void openPhotoPicker(UserHomeMePinActivity activity) {
        activity.checkStoragePermission();
    }
    public static List getTags(UserHomeMePinActivity activity) {
        return activity.tags;
    }
    /**
     * Returns the live list, not a copy, so the preview sees whatever bindUserInfo last filled in.
     */
    public static ArrayList getAvatarUrls(UserHomeMePinActivity activity){
        return activity.avatarUrls;
    }


    /**
     * Shows the loading dialog and hides the content before the request; the container becomes
     * visible again only on success, or on failure when an earlier profile exists.
     */
    public void loadUserInfo() {
        LoadingDialog2.show(context);
        llContainer.setVisibility(View.GONE);

        // Account and session ids are added only when non-empty, and the map is signed by
        // ApiClient.buildSignedBody before sending.
        HashMap parameters = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            parameters.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parameters.put("sessionId", sessionId);
        }
        // With no viewed account id, no request is sent and the method returns after the steps
        // above have run.
        if (TextUtils.isEmpty(viewedAccountId)) {
            return;
        }
        parameters.put("viewAccountId", "" + viewedAccountId);
        okhttp3.RequestBody signedRequestBody=ApiClient.buildSignedBody(parameters);
        // The request runs on the io scheduler and its result is delivered on the main thread; the
        // observer is bound to this activity's lifecycle.
        ApiClient.getInstance()
                .fetchOtherUser(signedRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioOtherUserModel>>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioOtherUserModel> response) {
                        LoadingDialog2.dismiss();
                        // Only response code 100 with non-null data counts as success; any other
                        // code goes to ExceptionUtils.serviceException with the server message.
                        if (response.code == 100 && response.data != null) {
                            llContainer.setVisibility(View.VISIBLE);
                            otherUser = response.data;
                            bindUserInfo();
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        LoadingDialog2.dismiss();
                        if (otherUser != null) {
                            llContainer.setVisibility(View.VISIBLE);
                        }
                        ExceptionUtils.handleException(throwable);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills every section from otherUser: topics, photo grid, avatar, name, verify mark,
     * sex-specific height and VIP rows, age, city, signature, tags and details. Each pass builds
     * new adapters and listeners, so repeated loads replace rather than stack them.
     */
    public void bindUserInfo() {
     int visible   = View.VISIBLE;
     int invisible = View.INVISIBLE;
     int gone = View.GONE;
        if (otherUser != null) {
            userTopics = otherUser.getUserTopics();
            // The topic strip is shown only when the profile has at least one topic; tapping a
            // topic opens the medal page for the viewed account.
            if (userTopics != null && userTopics.size() > 0) {
                rlOtherDynamic.setVisibility(visible);
                topicAdapter = new OtherUserTopicAdapter(context, userTopics);
                rlOtherDynamic.setAdapter(topicAdapter);
                topicAdapter.setListener(new OtherUserTopicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getContextOf(UserHomeMePinActivity.this), MyMedalActivity.class);
                        intent.putExtra("viewAccountId",  getViewedAccountId(UserHomeMePinActivity.this));
                        intent.putExtra("name", getNickName(UserHomeMePinActivity.this));
                        startActivity(intent);

                    }
                });
            } else {
                rlOtherDynamic.setVisibility(gone);
            }
            avatars = otherUser.getAvatars();
            // Any paths left from an earlier pick are cleared here, so the next upload contains
            // only newly picked files.
            if (localPhotoPaths!=null){
                localPhotoPaths.clear();
            }
            if (avatars != null && avatars.size() > 0) {
                // Below six photos a null add slot is appended and the upload prompt shown. At six
                // or more, neither happens. Example: 4 photos become 5 entries with the prompt
                // visible.
                if(avatars.size()<6){
                    avatars.add(null);
                    tv_up_photo.setVisibility(View.VISIBLE);
                }else{
                    tv_up_photo.setVisibility(View.GONE);
                }
                avatarAdapter = new PhotoAdapter(context, avatars);
                gvUserPhoto.setAdapter(avatarAdapter);
                avatarAdapter.setListener(new PhotoAdapter.OnAddClickListener() {
                    @Override
                    public void onAddClick(View view) {
                        openPhotoPicker(UserHomeMePinActivity.this);

                    }
                });
                // avatarUrls is rebuilt from the non-null entries, so it never contains the add
                // slot.
                if(avatarUrls!=null){
                    avatarUrls.clear();
                }
                for (int i = 0; i < avatars.size(); i++) {
                    if(avatars.get(i)!=null) {
                        avatarUrls.add(avatars.get(i).getImageUrl());
                    }
                }
            }else{
                // An empty or missing photo list is replaced by a single null add slot; avatarUrls
                // is left as it was in this branch.
                avatars=new ArrayList<>();
                avatars.add(null);
                avatarAdapter=new PhotoAdapter(context,avatars);
                gvUserPhoto.setAdapter(avatarAdapter);
                avatarAdapter.setListener(new PhotoAdapter.OnAddClickListener() {
                    @Override
                    public void onAddClick(View view) {
                        openPhotoPicker(UserHomeMePinActivity.this);
                    }
                });
            }
            // Loads the avatar URL with Glide when it is non-empty; otherwise shows the bundled
            // default head image.
            if (otherUser.getAvatarGif() != null && !"".equals(otherUser.getAvatarGif())) {
                Glide.with(this).load(otherUser.getAvatarGif()).into(civAvatar);
            } else {
                civAvatar.setImageResource(R.mipmap.icon_madel_head);
            }
            nickName="" + otherUser.getNickName();
            tvName.setText("" + otherUser.getNickName());

            // Compares the real-person status with the first three entries of the
            // VideoVerifyStatus array. The verify mark shows only when the status equals entry 2
            // and matches neither entry 0 nor entry 1.
            String[] strings = getResources().getStringArray(R.array.VideoVerifyStatus);
            String partStatus = otherUser.getRealPersonStatus();
            if (TextUtils.equals(partStatus,strings[0]) || TextUtils.equals(partStatus,strings[1])
                    || !TextUtils.equals(partStatus,strings[2])) {
                ivErifySign.setVisibility(View.GONE);
            } else {
                ivErifySign.setVisibility(View.VISIBLE);
                ivErifySign.setImageResource(R.mipmap.icon_real_verify_small);
            }

            int vipStatusNew = otherUser.getVipStatusNew();

            String sex = otherUser.getSex();
            String level = otherUser.getVipLevel();
            // For MALE the row shows height alone. A vipStatusNew of 1 shows the head VIP badge; 0
            // and 2 keep it invisible. The small VIP icon is gone in all three cases.
            if ("MALE".equals(sex)) {
                ivSex.setImageResource(R.mipmap.man);
                tvUserContent.setText(R.string.str_height);

                if (!TextUtils.isEmpty(otherUser.getHeight())) {
                    tvWeight.setText("" + otherUser.getHeight());
                } else {
                    tvWeight.setText("");
                }
                if (vipStatusNew == 0) {
                    ivVip.setVisibility(gone);
                    ivVipHead.setVisibility(View.INVISIBLE);
                } else if (vipStatusNew == 1) {
                    ivVipHead.setVisibility(visible);
                    ivVip.setVisibility(gone);
                    if ("lv1".equals(level)) {
                    } else if ("lv2".equals(level)) {
                    } else if ("lv3".equals(level)) {
                    } else if ("lv4".equals(level)) {
                    } else if ("lv5".equals(level)) {
                    } else if ("lv6".equals(level)) {
                    }
                } else if (vipStatusNew == 2) {
                    ivVip.setVisibility(gone);
                    ivVipHead.setVisibility(View.INVISIBLE);

                    if ("lv1".equals(level)) {
                    } else if ("lv2".equals(level)) {
                    } else if ("lv3".equals(level)) {
                    } else if ("lv4".equals(level)) {
                    } else if ("lv5".equals(level)) {
                    } else if ("lv6".equals(level)) {
                    }
                }
            } else {
                // Any other sex shows height and weight. Height "170" and weight 120 give
                // "170/120lb". A height with zero weight shows the height alone. No height gives
                // "120lb", or empty text when the weight is also 0.
                ivSex.setImageResource(R.mipmap.woman);
                tvUserContent.setText(R.string.height_and_weight);
                if (!TextUtils.isEmpty(otherUser.getHeight()) && otherUser.getWeight() != 0) {
                    tvWeight.setText(otherUser.getHeight() + "/" + otherUser.getWeight()+"lb");
                } else {
                    if (!TextUtils.isEmpty(otherUser.getHeight())) {
                        tvWeight.setText(otherUser.getHeight());
                    } else {
                        if (otherUser.getWeight() == 0) {
                            tvWeight.setText("");
                        } else {
                            tvWeight.setText(otherUser.getWeight()+"lb");
                        }
                    }
                }

                // Only vipStatusNew 1 shows the head badge here; every other value hides it.
                if (vipStatusNew == 1) {
                    ivVipHead.setVisibility(visible);
                } else {
                    ivVipHead.setVisibility(invisible);
                }
                // The goddess icon is set only when the status equals entry 2 of the status array
                // and matches neither entry 0 nor entry 1.
                String goddessStatus = otherUser.getGoddessStatus();
                if (!TextUtils.equals(goddessStatus,strings[0]) && !TextUtils.equals(goddessStatus,strings[1])
                        && TextUtils.equals(goddessStatus,strings[2])) {
                    ivVip.setImageResource(R.mipmap.icon_godness_small);
                }
            }

            otherUser.isCheckLike();
            // Age, city and signature are written as text; an empty home city clears the field.
            tvOdd.setText("" + otherUser.getAge());
            if (TextUtils.isEmpty(otherUser.getHomeCityName())) {
                tvCity.setText("");
            } else {
                tvCity.setText("" + otherUser.getHomeCityName());
            }
            tvPersonalSignature.setText(otherUser.getPersonalSignature());

            // An add-label entry is always appended last. A list that comes back empty or null is
            // replaced by one holding only that entry.
            tags = otherUser.getTags();
                if(tags!=null&&tags.size()>0){
                    final LormevioOtherUserModel.LormevioTagsModel addTag=new LormevioOtherUserModel.LormevioTagsModel();
                    addTag.setTagName(getString(R.string.add_personal_lab));
                    tags.add(addTag);
                    tagAdapter = new UserTagAdapter(context, tags);
                    flowMineMylableSeleted.setAdapter(tagAdapter);
                    tagAdapter.setListener(new UserTagAdapter.OnTagClickListener() {
                        @Override
                        public void onTagClick(View view) {
                            LormevioUserInfoModel userInfoModel=new LormevioUserInfoModel();
                            // Removes the add-label entry before collecting names, so
                            // MyLabActivity receives only the real tag names.
                            getTags(UserHomeMePinActivity.this).remove(addTag);
                            ArrayList<String>list=new ArrayList<String>();
                            for (LormevioOtherUserModel.LormevioTagsModel label : (List<LormevioOtherUserModel.LormevioTagsModel>) UserHomeMePinActivity.getTags(UserHomeMePinActivity.this)) {
                                list.add(label.getTagName());
                            }
                            userInfoModel.setPersonalLabel(list);
                            Intent intent = new Intent(getContextOf(UserHomeMePinActivity.this), MyLabActivity.class);
                            intent.putExtra("userinfo", userInfoModel);
                            startActivity(intent);
                        }
                    });
                }else{//没有添加特色标签,显示，添加特色入口
                    tags=new ArrayList<>();
                    final LormevioOtherUserModel.LormevioTagsModel addTag=new LormevioOtherUserModel.LormevioTagsModel();
                    addTag.setTagName(getString(R.string.add_personal_lab));
                    tags.add(addTag);
                    tagAdapter=new UserTagAdapter(context,tags);
                    flowMineMylableSeleted.setAdapter(tagAdapter);
                    tagAdapter.setListener(new UserTagAdapter.OnTagClickListener() {
                        @Override
                        public void onTagClick(View view) {
                            LormevioUserInfoModel userInfoModel=new LormevioUserInfoModel();
                            getTags(UserHomeMePinActivity.this).remove(addTag);
                            ArrayList<String>list=new ArrayList<String>();
                            for (LormevioOtherUserModel.LormevioTagsModel label : (List<LormevioOtherUserModel.LormevioTagsModel>) UserHomeMePinActivity.getTags(UserHomeMePinActivity.this)) {
                                list.add(label.getTagName());
                            }
                            userInfoModel.setPersonalLabel(list);
                            Intent intent = new Intent(getContextOf(UserHomeMePinActivity.this), MyLabActivity.class);
                            intent.putExtra("userinfo", userInfoModel);
                            startActivity(intent);
                        }
                    });
                }
            tvAddress.setText(otherUser.getCityName());

            // Each detail row is shown with its text when the value is non-empty and hidden with
            // GONE otherwise.
            if (!TextUtils.isEmpty(otherUser.getHeight())) {
                tvHeight.setVisibility(visible);
                tvHeight.setText(otherUser.getHeight());
            } else {
                tvHeight.setVisibility(View.GONE);
            }
            String profession = otherUser.getProfession();
            if (profession != null && !"".equals(profession)) {
                tvProfession.setText(profession);
                tvProfession.setVisibility(visible);
            } else {
                tvProfession.setVisibility(View.GONE);
            }
            String incomeName = otherUser.getIncomeName();
            if (incomeName != null && !"".equals(incomeName)) {
                tvSrman.setText(incomeName);
                tvSrman.setVisibility(visible);
            } else {
                tvSrman.setVisibility(View.GONE);
            }
            String education = otherUser.getEducation();
            if (education != null && !"".equals(education)) {
                tvEducation.setText(education);
                tvEducation.setVisibility(visible);
            } else {
                tvEducation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Short toast centred on the screen.
     */
    public void showToast(String message) {
        Toast toast=Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }



    /**
     * With fewer than six entries, the tap always starts the permission and picker flow. With six
     * or more, the prompt is hidden when ListUtils.getOrNull returns a non-null entry, and the
     * picker opens otherwise.
     */
    @OnClick(R.id.ll_better)
    public void upPhoto(View view) {
        if(avatars!=null&&avatars.size()>=6) {
            if(ListUtils.getOrNull(avatars,-1)!=null){//是6张照片
                tv_up_photo.setVisibility(View.GONE);
            }else {
                checkStoragePermission();
            }
        }else{
            checkStoragePermission();
        }
    }
    /***
     * 保存用户头像信息
     */
    private void uploadPhotos() {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Iterator entryIterator = FormDataParams.toEntries("type","1",true);
        while(entryIterator.hasNext()) {
            Map.Entry<String, String> next = (Map.Entry)entryIterator.next();
            multipartBuilder.addFormDataPart(next.getKey(), next.getValue());
        }

        List<String> localPaths=new ArrayList<>();
        // Each path becomes a file part named after the file; localPaths keeps the same paths in
        // the same order for setNames.
        for(int i=0;i<localPhotoPaths.size();i++) {
            String path=localPhotoPaths.get(i);
            localPaths.add(path);
            File file = new File(path);
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBuilder.addFormDataPart("imageFile", file.getName(), requestBody);
        }
        MultipartBody multipartBody = multipartBuilder.build();
        // Only the parts of the built body are passed on; the presenter is expected to report back
        // through onUploadSuccess or onUploadFailed.
        List<MultipartBody.Part> parts = multipartBody.parts();

        profileEditPresenter.uploadFileParts(parts);
        profileEditPresenter.setNames(localPaths);
        LoadingDialog2.show(this);
    }

    /**
     * Result of the external-storage request on platform levels below 33.
     */
    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            openPicker();
        } else {
            // The refusal message is built from the permission_show_desc template filled with the
            // gallery and storage permission labels.
            showPermissionDialog((String)getString(R.string.permission_show_desc, ((String)getString(R.string.gallery)), ((String)getString(R.string.sd_permission))));
        }
    }

    /**
     * Result of the media-read request on API 33 and above; it behaves the same as the storage
     * handler.
     */
    private void onMediaPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            openPicker();
        } else {
            showPermissionDialog((String)getString(R.string.permission_show_desc, ((String)getString(R.string.gallery)), ((String)getString(R.string.sd_permission))));
        }
    }

}
