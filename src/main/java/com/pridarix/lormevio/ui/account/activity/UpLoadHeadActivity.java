/*
 * Lets a new user pick, upload and save a profile photo during sign-up, then sends them to the
 * main screen. A click on the head area, the upload area or the popup's tip view runs
 * checkPermissionAndPick, which opens the single-image picker. The picked file goes to uploadImage
 * as a signed multipart form, and the returned URL reaches saveHeadImage through onUploadSuccess.
 * saveHeadImage sends the stored registration fields to the settings presenter, and onSaveResult
 * plays the success animation, refreshes session data and exits. The HmRegisterInfoHolderModel
 * singleton and PrefsManager keys such as "key_registerinfoholder" carry the profile fields across
 * these steps and across launches.
 */
package com.pridarix.lormevio.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.contract.profile.SettingsContract;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.dialog.MessageAlertDialog;
import com.pridarix.lormevio.imagepicker.RedBookPresenter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.hm.hol666.lib.hmmodel.HmRegisterInfoHolderModel;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.popup.AddTipsPopup;
import app.popup.PermissionPopup2;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGPlayer;
import org.libpag.PAGView;

import app.account2.PermissionUtils;

import app.util2.JsonUtils;
import app.util2.ValueParser;

import app.upload.UploadContract2;
import app.upload.UploadPresenter;

import app.route.SchemeRouter;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;
import app.constants.AppConstants;
import app.device.ParamSigner;
import permission.PermissionConstants;
import click.ViewClickListener;
import presenter.SettingsPresenterImpl;

public class UpLoadHeadActivity extends BaseCustomActivity<UploadPresenter> implements UploadContract2.UploadResultView, SettingsContract.SettingsView {

    private static final String TAG = UpLoadHeadActivity.class.getName();
    @BindView(R.id.ct_upload_head)
    public ConstraintLayout ctUploadHead;
    @BindView(R.id.rl_upload_head)
    public RelativeLayout rlUploadHead;
    @BindView(R.id.tv_upload_head)
    public TextView tvUploadHead;
    @BindView(R.id.tv_upload_head_des)
    public TextView tvUploadHeadDes;
    @BindView(R.id.cl_upload_pic)
    public ConstraintLayout clUploadPic;
    @BindView(R.id.ct_upload_complete)
    public ConstraintLayout ctUploadComplete;
    @BindView(R.id.ic_upload_head_complete)
    public RoundAngleImageFourView icUploadHeadComplete;
    @BindView(R.id.tv_upload_head_start)
    public TextView tvUploadHeadStart;
    /**
     * Built in the constructor, so it exists before initView runs. Upload outcomes come back
     * through onUploadSuccess and onUploadError.
     */
    private UploadContract2.UploadView uploadPresenter;
    /**
     * Created in initView. saveHeadImage depends on it, so no save may start before initView has
     * run.
     */
    private SettingsContract.SettingsPresenter registerPresenter;
    /**
     * Self-reference set in initView. It serves as the Glide context and as the argument to
     * getAddPhotoIcon inside anonymous listeners.
     */
    private UpLoadHeadActivity activity;
    private int screenHeight;
    private RxPermissions rxPermissions;
    /**
     * One popup is reused for both blurry-photo prompts: the local size check in onActivityResult
     * and the server "106" result in onUploadSuccess. A fresh listener is set each time it is
     * shown.
     */
    private PermissionPopup2 blurryPopup;
    /**
     * Opened from the add-photo icon. Its tip view starts a pick, and uploadImage dismisses it
     * once an upload is dispatched.
     */
    public AddTipsPopup headPopup;
    @BindView(R.id.point1)
    public ImageView point1;
    private ImageView addPhotoIcon;
    private ImageView centerPoint;

    /**
     * The visibility of pagContainer decides whether the animation shows. loadingView plays either
     * the looping "loading.pag" or the one-shot "load_success.pag" through playPag.
     */
    private PAGView loadingView;
    private PAGPlayer pagPlayer;
    private PAGComposition pagComposition;
    private RelativeLayout pagContainer;

    /**
     * The presenter is created here rather than in initView, so upload callbacks can target this
     * instance as soon as it exists.
     */
    public UpLoadHeadActivity() {
        uploadPresenter = new UploadPresenter(this);
    }

    /**
     * The isDestroyed check matters because the 2000 ms delayed runnable from onSaveResult can
     * fire after the user has already left. Without it, the main screen would be opened from a
     * dead activity.
     */
    private void exitActivity() {
        if (!UpLoadHeadActivity.this.isDestroyed()) {
            SchemeRouter.openMain(UpLoadHeadActivity.this);
            UpLoadHeadActivity.this.finish();
        }
    }

    /**
     * Takes the first list element as the head URL, so the list must not be empty. It stores the
     * URL in the singleton and under "key_login_head", then preloads the image. It persists the
     * whole holder as JSON, which restoreRegisterInfo reads back, and finally sends the non-empty
     * profile fields to saveSettings.
     */
    private void saveHeadImage(List<String> imageList) {
        HmRegisterInfoHolderModel.getInstance().setImgUrl(imageList.get(0));
        PrefsManager.getInstance().putString("key_login_head", imageList.get(0));
        // DiskCacheStrategy.ALL with preload() fetches the image into Glide's caches without
        // binding it to any view.
        Glide.with(activity).load(MyApplication.getLoginHead()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
        final HmRegisterInfoHolderModel registerInfoHolderModel = HmRegisterInfoHolderModel.getInstance();
        if (registerInfoHolderModel != null) {
            // This JSON is what restoreRegisterInfo parses on the next launch, so its field names
            // must stay in step with HmRegisterInfoHolderModel.
            String regsiterJson = JsonUtils.getInstance().toJsonAny(registerInfoHolderModel);
            PrefsManager.getInstance().putString("key_registerinfoholder", regsiterJson);
        }

        String sex = HmRegisterInfoHolderModel.getInstance().getSex();
        String birthStr = HmRegisterInfoHolderModel.getInstance().getBirthday();
        String headUrl = HmRegisterInfoHolderModel.getInstance().getImgUrl();
        String height = HmRegisterInfoHolderModel.getInstance().getHeight();
        String nickName = HmRegisterInfoHolderModel.getInstance().getNickName();
        String weight = HmRegisterInfoHolderModel.getInstance().getWeight();
        String income = HmRegisterInfoHolderModel.getInstance().getIncome();
        String interestSex = HmRegisterInfoHolderModel.getInstance().getInterestSex();
        String interestRelationShip = HmRegisterInfoHolderModel.getInstance().getInterestRelationShip();
        // Only non-empty fields are sent. Several request keys differ from the model: imgUrl
        // becomes "userPhoto", interestSex becomes "interest" and interestRelationShip becomes
        // "relationship".
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(nickName)){
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(birthStr)) {
            params.put("birthday", birthStr);
        }
        if (!TextUtils.isEmpty(headUrl)) {
            params.put("userPhoto", headUrl);
        }
        if (!TextUtils.isEmpty(interestSex)) {
            params.put("interest", interestSex);
        }
        if (!TextUtils.isEmpty(interestRelationShip)) {
            params.put("relationship", interestRelationShip);
        }
        // Body fields depend on sex. Example: sex "MALE", height "180", weight "60", no income
        // gives only height=180, and weight is dropped. "FEMALE" sends weight and height. Any
        // other sex value sends neither.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("FEMALE")) {
                if (!TextUtils.isEmpty(weight)) {
                    params.put("weight", weight);
                }
                if (!TextUtils.isEmpty(height)) {
                    params.put("height", height);
                }
            } else if (sex.equals("MALE")) {
                if (!TextUtils.isEmpty(height)) {
                    params.put("height", height);
                }
                if (!TextUtils.isEmpty(income)) {
                    params.put("income", income);
                }
            }
        }
        // The outcome of this request is delivered to onSaveResult.
        registerPresenter.saveSettings(params);
    }

    @SuppressLint("CheckResult")
    private void checkPermissionAndPick() {
        boolean hasPermission = PermissionUtils.hasPermissions(this, PermissionConstants.getStoragePermissions());

        if (hasPermission) {
            openImagePicker();
        } else {
            rxPermissions.requestEachCombined(PermissionConstants.getStoragePermissions())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(permissionResult -> onPermissionResult(hasPermission, permissionResult));
        }
    }

    /**
     * A non-empty faceCheck asks the server for a face check. The popup is dismissed and the loading
     * animation starts before any upload result arrives.
     */
    private void uploadImage(File file , String faceCheck) {
        // Builds the form with the image part "imageFile" first, then one text part per signed
        // parameter. "type" is always "1", and "checkFace"="true" is added only for a non-empty
        // faceCheck.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("imageFile", file.getName(), requestBody);
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        if (!TextUtils.isEmpty(faceCheck)){
            params.put("checkFace","true");
        }
        // The cast holds because params was created as a HashMap. Each entry of the map that
        // ParamSigner.signParams returns becomes its own form field.
        Map<String, String> signedParams = ParamSigner.signParams((HashMap<String, String>) params, true);
        for (Map.Entry<String, String> e : signedParams.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
        }
        MultipartBody multipartBody = builder.build();
        // The parts list, not the built body, goes to the presenter. Index 0 is the image part
        // because it was added first, which is what the log line prints.
        List<MultipartBody.Part> pts = multipartBody.parts();
        com.blankj.utilcode.util.LogUtils.e("upload===" + pts.get(0).toString()+"size==="+pts.size());
        uploadPresenter.uploadImageParts(pts);
        // The tips popup is closed and the loader shown right after dispatch, so the UI changes
        // whether the upload later succeeds or fails.
        BasePopupWindow popup = headPopup;
        if (popup!=null){
            popup.dismiss();
        }
        pagContainer.setVisibility(View.VISIBLE);
        // A repeat count of 0 keeps the loader cycling until onSaveResult stops it on success.
        playPag("loading.pag",0);
    }

    /**
     * These static forwarders let anonymous listeners and popups reach private members through an
     * explicit instance. Each one simply delegates to or returns the matching member.
     */
    public static void startPickWithPermission(UpLoadHeadActivity upLoadHeadActivity) {
        upLoadHeadActivity.checkPermissionAndPick();
    }

    public static ImageView getAddPhotoIcon(UpLoadHeadActivity upLoadHeadActivity) {
        return upLoadHeadActivity.addPhotoIcon;
    }

    public static void uploadImageStatic(UpLoadHeadActivity upLoadHeadActivity, File imgeFile, String faceCheck) {
        upLoadHeadActivity.uploadImage(imgeFile, faceCheck);
    }

    public static PermissionPopup2 getBlurryPopup(UpLoadHeadActivity upLoadHeadActivity) {
        return upLoadHeadActivity.blurryPopup;
    }

    public static void openImagePickerStatic(UpLoadHeadActivity upLoadHeadActivity) {
        upLoadHeadActivity.openImagePicker();
    }

    /**
     * The raw List is passed straight to saveHeadImage, which reads element 0 as a String.
     */
    public static void saveHeadImages(UpLoadHeadActivity upLoadHeadActivity, List imageList) {
        upLoadHeadActivity.saveHeadImage(imageList);
    }

    public static void exitActivityStatic(UpLoadHeadActivity upLoadHeadActivity) {
        upLoadHeadActivity.exitActivity();
    }

    /**
     * Sends a signed body with the stored accountId and sessionId (each skipped when empty) and
     * login="false" to checkSession. The call runs on the IO scheduler and is observed on the main
     * thread. A response with code 100 and data copies server flags into PrefsManager and
     * MyApplication. Any other code toasts response.msg. onError is empty, so a failed refresh
     * leaves every stored value as it was.
     */
    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        params.put("login", "false");
        RequestBody body = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().checkSession(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioUserModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioUserModel> response) {
                if (response.code == 100 && response.data != null) {
                    String pageType = ((LormevioUserModel) response.data).getPageType();
                    // "key_vip_online_audit" is true only when pageType reads as 1. Example: "1"
                    // gives true, while "2" or an unreadable value (which falls back to 0) gives
                    // false.
                    int ptype = ValueParser.toInt(pageType, 0);
                    PrefsManager.getInstance().putBoolean("key_vip_online_audit", ptype == 1);
                    PrefsManager.getInstance().putString("key_login_user_video_status", response.data.getVideoAuthStatus());
                    boolean infoFinish = response.data.isFinished();
                    PrefsManager.getInstance().putBoolean("key_login_user_data_finish", infoFinish);

                    // 是否可以查看他人资料
                    boolean canVisitOtherUserHomePage = ValueParser.toBoolean(response.data.getCheckVisited(), false);
                    PrefsManager.getInstance().putBoolean("key_login_visit_other_right", canVisitOtherUserHomePage);

                    // The nearby flags default to true when the server value cannot be read,
                    // whereas checkVisited above defaults to false.
                    boolean showNearby = ValueParser.toBoolean(response.data.getShowNearBy(), true);
                    boolean focusNearby = ValueParser.toBoolean(response.data.getNearByFocus(), true);
                    PrefsManager.getInstance().putBoolean("key_is_show_nearby", showNearby);
                    PrefsManager.getInstance().putBoolean("key_nearby_focus", focusNearby);

                    PrefsManager.getInstance().putBoolean("key_is_show_mine_red", response.data.isShowMineRedBrage());
                    PrefsManager.getInstance().putBoolean("key_is_show_message_red", response.data.isShowMsgRedBrage());
                    PrefsManager.getInstance().putBoolean("key_is_show_vip_pop", response.data.isCheckVipPop());
                    PrefsManager.getInstance().putBoolean("key_is_show_club_pop", response.data.isCheckClubPop());
                    PrefsManager.getInstance().putBoolean("key_is_show_topic", response.data.isShowTopic());
                    PrefsManager.getInstance().putInt("key_show_nogps_type", response.data.getShowNoGpsType());
                    PrefsManager.getInstance().putString("key_visited_number", response.data.getLikedNewNum());
                    PrefsManager.getInstance().putString("likeVisitedGotoUrl", response.data.getNotifyGotoUrl().getLikeVisitedGotoUrl());
                    PrefsManager.getInstance().putString("likedGotoUrl", response.data.getNotifyGotoUrl().getLikedGotoUrl());
                    PrefsManager.getInstance().putString("visitedGotoUrl", response.data.getNotifyGotoUrl().getVisitedGotoUrl());

                    // Only a tuiguang value of exactly 1 sets the flag; every other value clears
                    // it.
                    boolean isTuiGuang = response.data.getTuiguang() == 1;
                    MyApplication.setTuiguangNew(isTuiGuang);
                    MyApplication.saveCheckVip(response.data.getCheckVip());
                    // The popup beans are stored as Gson JSON only when present, so an absent bean
                    // leaves any earlier stored JSON in place.
                    if (response.data.getActivatePopBean() != null) {
                        PrefsManager.getInstance().putString(AppConstants.CLUB_INFO_KEY, new Gson().toJson(response.data.getActivatePopBean()));
                    }
                    if (response.data.getVipPopDtoBean() != null) {
                        PrefsManager.getInstance().putString(AppConstants.VIP_POP_INFO_KEY, new Gson().toJson(response.data.getVipPopDtoBean()));
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Both upload clicks report the same "REG"/"Choose" event and start the same pick. They differ
     * only in whether the report comes before or after the pick.
     */
    private void onUploadHeadClick(View view) {
        checkPermissionAndPick();
        UrlSchemeRouter.reportEvent("REG", "Choose", "", "");
    }

    private void onUploadAreaClick(View view) {
        UrlSchemeRouter.reportEvent("REG", "Choose", "", "");
        checkPermissionAndPick();
    }

    /**
     * Skips the upload entirely and goes straight to the main screen through the
     * isDestroyed-guarded exit.
     */
    private void onStartClick(View view) {
        UrlSchemeRouter.reportEvent("REG", "start", "", "");
        exitActivity();
    }

    /**
     * A granted result opens the picker. A denied result shows the settings hint when
     * hasPermission is false, and an empty message otherwise.
     */
    private void onPermissionResult(boolean hasPermission, Permission permission) throws Throwable {
        if (permission.granted) {
            openImagePicker();
        } else {
            String permissionHint = !hasPermission ? "You May enable “Storage” Permissions in Settings." : "";
            showMessageDialog(permissionHint);
        }
    }

    /**
     * Configures a single-image pick with a camera tile, 4 columns, JPEG/PNG/BMP/WEBP only, a 3:4
     * crop, and no original or preview mode. onPickFailed does nothing, so a failed pick leaves
     * the screen unchanged.
     */
    private void openImagePicker() {
        HashSet<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        mimeTypeSet.add(MimeType.BMP);
        mimeTypeSet.add(MimeType.WEBP);
        ImagePicker.withMulti(new RedBookPresenter(false, "Done")).setMaxCount(1)
                .showCamera(true).setColumnCount(4).mimeTypes(mimeTypeSet).setOriginal(false).setFirstImageItem(null).setPreview(false).setCropRatio(3, 4)
                .pick(this, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    final String cameraPath = items.get(0).getPath();
                    // The cropped file is preferred and the raw path is the fallback. Example: a
                    // crop URL ".../c.jpg" with path ".../p.jpg" uploads c.jpg, while an empty
                    // crop URL uploads p.jpg.
                    String realPath = !TextUtils.isEmpty(items.get(0).getCropUrl()) ? items.get(0).getCropUrl() : cameraPath;
                    File file = new File(realPath);
                    // Female users upload with a face check. Everyone else uploads without one.
                    if (MyApplication.isFemaleUser()){
                        uploadImageStatic(UpLoadHeadActivity.this, file,"checkFace");
                    } else {
                        uploadImageStatic(UpLoadHeadActivity.this, file,null);
                    }

                }
            }

            @Override
            public void onPickFailed(PickerError error) {

            }
        });
    }

    /**
     * Restores fields from the JSON that saveHeadImage wrote. Only non-empty values are copied, so
     * existing singleton values are never blanked. Income is restored only for MALE and weight
     * only for FEMALE, and the interest fields are not restored. When fromJson yields null,
     * neither view's visibility is touched.
     */
    private void restoreRegisterInfo() {
        String registerInfoJson = PrefsManager.getInstance().getString("key_registerinfoholder");
        HmRegisterInfoHolderModel registerModel = JsonUtils.getInstance().fromJson(registerInfoJson, HmRegisterInfoHolderModel.class);
        if (registerModel != null) {
            if (!TextUtils.isEmpty(registerModel.getNickName())) {
                HmRegisterInfoHolderModel.getInstance().setNickName(registerModel.getNickName());
            }
            if (!TextUtils.isEmpty(registerModel.getSex())) {
                HmRegisterInfoHolderModel.getInstance().setSex(registerModel.getSex());
            }
            if (!TextUtils.isEmpty(registerModel.getBirthday())) {
                HmRegisterInfoHolderModel.getInstance().setBirthday(registerModel.getBirthday());
            }
            if (!TextUtils.isEmpty(registerModel.getHeight())) {
                HmRegisterInfoHolderModel.getInstance().setHeight(registerModel.getHeight());
            }
            if (!TextUtils.isEmpty(registerModel.getSex())) {
                if (TextUtils.equals(registerModel.getSex(), "MALE")) {
                    if (!TextUtils.isEmpty(registerModel.getIncome())) {
                        HmRegisterInfoHolderModel.getInstance().setIncome(registerModel.getIncome());
                    }
                } else if (TextUtils.equals(registerModel.getSex(), "FEMALE")) {
                    if (!TextUtils.isEmpty(registerModel.getWeight())) {
                        HmRegisterInfoHolderModel.getInstance().setWeight(registerModel.getWeight());
                    }
                }
            }
            // A saved image URL switches the screen to the completed state and draws that image.
            // Without one, the upload prompt stays visible.
            if (!TextUtils.isEmpty(registerModel.getImgUrl())) {
                clUploadPic.setVisibility(View.GONE);
                ctUploadComplete.setVisibility(View.VISIBLE);
                HmRegisterInfoHolderModel.getInstance().setImgUrl(registerModel.getImgUrl());
                Glide.with(activity).load(registerModel.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(icUploadHeadComplete);
            } else {
                clUploadPic.setVisibility(View.VISIBLE);
                ctUploadComplete.setVisibility(View.GONE);
            }
        }
    }

    private void showMessageDialog(String errorMessage) {
        MessageAlertDialog.Launcher.show(getSupportFragmentManager(), errorMessage);
    }

    /**
     * The profile-save outcome. Only the exact text "addHeadFailed" counts as
     * failure and just hides the loader. Any other message, null included, is treated as success:
     * it swaps to the success animation, marks the profile finished, refreshes user info and
     * leaves after 2000 ms.
     */
    @Override
    public void onSaveResult(String message) {
        if (message!=null&&message.equals("addHeadFailed")){
            pagContainer.setVisibility(View.GONE);
        } else {
            // The loader is stopped before the composition is swapped. The success animation then
            // plays once (count 1), and the exit runs 2000 ms later through exitActivity's
            // destroyed-check.
            loadingView.stop();
            loadingView.clearAnimation();
            playPag("load_success.pag",1);
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivityStatic(UpLoadHeadActivity.this);
                }
            },2000);
            // Both panels are hidden so that only the success animation is on screen during the
            // delay.
            clUploadPic.setVisibility(View.GONE);
            ctUploadComplete.setVisibility(View.GONE);
            // This is set locally before loadUserInfo, whose successful response then overwrites
            // "key_login_user_data_finish" with the server's isFinished value.
            PrefsManager.getInstance().putBoolean("key_login_user_data_finish", true);
            PrefsManager.getInstance().putBoolean("key_system_show_free_gift", true);
            String headImage = HmRegisterInfoHolderModel.getInstance().getImgUrl();
            handleCustomPush(headImage);
            loadUserInfo();
        }
    }

    @Override
    public void initImmersionBar() {
        // In night mode the light-status-bar flag is left out, so status icons render light.
        // Otherwise SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons over the transparent bar.
        Window window = this.getWindow();
        if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // 白色字体
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        WindowCompat.setDecorFitsSystemWindows(window, true);
        int version = Build.VERSION.SDK_INT;
        // 透明状态栏
        window.setStatusBarColor(Color.TRANSPARENT);
        // 透明导航栏
        window.setNavigationBarColor(Color.TRANSPARENT);
        // 对Android 10进行设置
        if (version >= 29) {
            // setNavigationBarContrastEnforced exists only from API 29, hence the version check.
            window.setNavigationBarContrastEnforced(false);
        }
    }

    @Override
    public void onUploadError(Throwable throwable, List<MultipartBody.Part> parts) {
        // Only the loader is hidden. The pick areas stay usable, so the user can simply try again.
        pagContainer.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // screenHeight and the helpers below are set here. restoreRegisterInfo must run after
        // activity is assigned, because it uses that field as the Glide context.
        screenHeight = ScreenUtils.getScreenHeight();
        rxPermissions = new RxPermissions(this);
        registerPresenter = new SettingsPresenterImpl(this);
        activity = this;
        blurryPopup = new PermissionPopup2(this);
        restoreRegisterInfo();
        addPhotoIcon = findViewById(R.id.to_add_photo);
        centerPoint = findViewById(R.id.point_center);
        loadingView = findViewById(R.id.loadPAG);
        pagContainer = findViewById(R.id.pagContainer);
        // The point1 marker is hidden when AppConstants.SELF_LOGIN_KEY is stored as true, and
        // shown otherwise, including when the key is absent.
        if (PrefsManager.getInstance().getBoolean(AppConstants.SELF_LOGIN_KEY, false)) {
            point1.setVisibility(View.INVISIBLE);
        } else {
            point1.setVisibility(View.VISIBLE);
        }
        headPopup = new AddTipsPopup(this);
        // Tapping the popup's tip view follows the same permission-then-pick path as the screen's
        // own upload areas and reports the same event.
        headPopup.addTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPickWithPermission(UpLoadHeadActivity.this);
                UrlSchemeRouter.reportEvent("REG", "Choose", "", "");
            }
        });
        // Only onSingleClick acts; onRepeatClick is empty, so repeated taps do not reopen the
        // popup. The popup is anchored to the icon's root view.
        addPhotoIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onRepeatClick() {

            }

            @Override
            public void onSingleClick(View v) {
                headPopup.showPopupWindow(getAddPhotoIcon(activity).getRootView());
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Wires the three click targets through method references to the private handlers above.
        ctUploadHead.setOnClickListener(this::onUploadHeadClick);
        rlUploadHead.setOnClickListener(this::onUploadAreaClick);
        tvUploadHeadStart.setOnClickListener(this::onStartClick);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_head;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 188 with RESULT_OK. It reports "Updating", logs every selected
        // item, and then uses the first item's cut path as the upload file.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            UrlSchemeRouter.reportEvent("REG", "Updating", "", "");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "大小:" + media.getSize());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
            }
            File file = new File(selectList.get(0).getCutPath());
            long imageSize = file.length();
            if (MyApplication.isFemaleUser()) {
                // The threshold is 15*1024*2 = 30720 bytes. Example: a 25,000-byte crop shows the
                // blurry popup, where "reselect" reopens the picker and "go on" uploads without a
                // face check. A 40,000-byte crop uploads with a face check.
                if (imageSize < (15 * 1024 * 2)) {
                    blurryPopup.setContentText(getString(R.string.the_photo_is_a_bit_blurry));
                    blurryPopup.setCancelText(getString(R.string.go_on));
                    blurryPopup.setEnsureText(getString(R.string.reselect));
                    blurryPopup.showPopupWindow();
                    blurryPopup.setListener(new PermissionPopup2.PermissionListener() {
                        @Override
                        public void onEnsure() {
                            openImagePickerStatic(UpLoadHeadActivity.this);
                            if (getBlurryPopup(UpLoadHeadActivity.this) != null) {
                                getBlurryPopup(UpLoadHeadActivity.this).dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            uploadImageStatic(UpLoadHeadActivity.this, file,null);
                            if (getBlurryPopup(UpLoadHeadActivity.this) != null) {
                                getBlurryPopup(UpLoadHeadActivity.this).dismiss();
                            }
                        }
                    });
                }else {
                    uploadImage(file,"checkFace");
                }
            } else {
                // Non-female users skip the size check and upload without a face check.
                uploadImage(file,null);
            }
        }
    }

    @Override
    public void onUploadSuccess(List<String> uploadResult, List<MultipartBody.Part> list) {
        // The "photo" event is reported before the result is inspected, so it fires even for an
        // empty result.
        UrlSchemeRouter.reportEvent("REG", "photo", "", "");
        // A null or empty result hides the loader and stops here. Nothing is saved.
        if (uploadResult == null || uploadResult.isEmpty()) {
            pagContainer.setVisibility(View.GONE);
            return;
        } else {
            if (!TextUtils.isEmpty(uploadResult.get(0))) {
                // A first element of "106" shows the blurry popup. "Reselect" reopens the picker,
                // while "go on" saves element 2 as the head URL, so such a result must hold at
                // least three elements. Any other non-empty first element is saved directly
                // through saveHeadImage.
                if (uploadResult.get(0).equals("106")){
                    blurryPopup.setContentText(getString(R.string.the_photo_is_a_bit_blurry));
                    blurryPopup.setCancelText(getString(R.string.go_on));
                    blurryPopup.setEnsureText(getString(R.string.reselect));
                    blurryPopup.showPopupWindow();
                    blurryPopup.setListener(new PermissionPopup2.PermissionListener() {
                        @Override
                        public void onEnsure() {
                            openImagePickerStatic(UpLoadHeadActivity.this);
                            if (getBlurryPopup(UpLoadHeadActivity.this) != null) {
                                getBlurryPopup(UpLoadHeadActivity.this).dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            List<String> imageList = new ArrayList<>();
                            imageList.add(uploadResult.get(2));
                            saveHeadImages(UpLoadHeadActivity.this, imageList);
                            if (getBlurryPopup(UpLoadHeadActivity.this) != null) {
                                getBlurryPopup(UpLoadHeadActivity.this).dismiss();
                            }
                        }
                    });
                }else {
                    saveHeadImage(uploadResult);
                }
            }

        }
    }

    /**
     * Loads the named PAG file from the APK assets, makes it loadingView's composition, sets the
     * repeat count and starts playback. onSaveResult passes 1 so the success animation plays once.
     */
    public void playPag(String assetName,int count) {
        PAGFile pagFile = PAGFile.Load(getAssets(), assetName);
        loadingView.setComposition(pagFile);
        loadingView.setRepeatCount(count);
        loadingView.play();
    }
}
