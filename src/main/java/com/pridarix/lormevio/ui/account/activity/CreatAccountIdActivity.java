/*
 * Collects a nickname, gender, birthday and cropped head photo on a signup screen, and enables the
 * submit button only when all four are filled. Picking a photo runs a permission check, then the
 * picture selector with request code 188, then a Glide load into ivHead and a multipart upload
 * through uploadPresenter, whose callbacks set or clear headImageUrl. Submitting sends the filled
 * fields through accountInfoPresenter. Its onSaveResult marks the profile finished and requests
 * the session detail, whose response is cached in PrefsManager and MyApplication before
 * MainActivity opens and this screen finishes. updateSubmitButton is called after each input
 * change to recompute the button state.
 */
package com.pridarix.lormevio.ui.account.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import presenter.SettingsPresenterImpl;
import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;
import app.api.ApiClient;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.constants.AppConstants;
import app.contract.profile.SettingsContract;
import app.device.ParamSigner;
import app.lormevio.misc.GlideImageLoader;
import permission.PermissionConstants;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.config.PictureMimeType;
import app.popup.PermissionPopup;
import app.popup.PermissionPopup2;
import app.popup.SystemNotifyPopup;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.upload.UploadContract2;
import app.upload.UploadPresenter;
import text.StringBuilderUtils;
import app.util2.SystemUtils;
import app.util2.ValueParser;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.hm.hol666.lib.hmmodel.HmRegisterInfoHolderModel;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Signup profile screen: collects nickname, gender, birthday and head photo, submits them, then
 * loads the user detail and opens MainActivity. Two presenters are used: uploadPresenter uploads the
 * photo and accountInfoPresenter submits the profile.
 */
public class CreatAccountIdActivity extends BaseCustomActivity<UploadPresenter> implements UploadContract2.UploadResultView, SettingsContract.SettingsView {
    @BindView(R.id.iv_account_cricle)
    public CircleImageView ivHead;
    @BindView(R.id.et_account_name)
    public EditText etName;
    @BindView(R.id.cr_account_male)
    public CheckableRelativeLayout crMale;
    @BindView(R.id.iv_account_male)
    public ImageView ivMale;
    @BindView(R.id.tv_account_male)
    public TextView tvMale;
    @BindView(R.id.cr_account_female)
    public CheckableRelativeLayout crFemale;
    @BindView(R.id.iv_account_female)
    public ImageView ivFemale;
    @BindView(R.id.tv_account_female)
    public TextView tvFemale;
    @BindView(R.id.tv_account_birthday)
    public TextView tvBirthday;
    @BindView(R.id.btn_account)
    public Button tvBtn;
    /**
     * Created in initView and used only when the camera or storage permission is not yet held.
     */
    private RxPermissions permissionRequester;
    /**
     * Built by initBirthdayPicker during initView, so seleteBirthday depends on initView having
     * run first.
     */
    private TimePickerView birthdayPicker;
    /**
     * Created with the field initialisers, so it exists before initView runs; its results come
     * back through onUploadSuccess and onUploadError.
     */
    private UploadContract2.UploadView uploadPresenter=new UploadPresenter(this);
    private SettingsPresenterImpl accountInfoPresenter;
    /**
     * Set only by onUploadSuccess and cleared by onUploadError; sent as userPhoto when non-empty.
     * isHeadSet checks the image view rather than this field, so the two can differ while an
     * upload is still in flight.
     */
    private String headImageUrl;

    /**
     * Static entry point to the private formatDate, called from the picker's selection listener.
     */
    public static String formatBirthday(CreatAccountIdActivity activity, Date date) {
        return activity.formatDate(date);
    }

    /**
     * Sends the stored login accountId and sessionId, each only when non-empty, together with
     * login=false, as a signed body. The call runs on the io scheduler and is observed on the main
     * thread, so the view and preference work in onNext happens on the UI thread.
     */
    private void loadUserInfoAndEnter() {
        HashMap<String, String> requestParams = new HashMap<>();
        String loginIdentifier = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginIdentifier)) {
            requestParams.put("accountId", loginIdentifier);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            requestParams.put("sessionId", sessionId);
        }
        requestParams.put("login", "false");

        RequestBody requestBody = ApiClient.buildSignedBody(requestParams);
        ApiClient.getInstance()
                .checkSession(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioUserModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioUserModel> response) {
                        // Only code 100 with non-null data goes on; any other code is dropped with
                        // no message and no navigation, leaving the user on this screen.
                        if (response.code == 100 && response.data != null) {
                            // Process and store user data
                            int onlineStatus = ValueParser.toInt(response.data.getPageType(), 0);
                            PrefsManager.getInstance().putBoolean("key_vip_online_audit", onlineStatus == 1);
                            PrefsManager.getInstance().put("key_login_user_video_status", response.data.getVideoAuthStatus());
                            PrefsManager.getInstance().putBoolean("key_login_user_data_finish", response.data.isFinished());
                            // The defaults differ: checkVisited falls back to false, while
                            // showNearBy and nearByFocus fall back to true.
                            PrefsManager.getInstance().putBoolean("key_login_visit_other_right", ValueParser.toBoolean(response.data.getCheckVisited(), false));
                            PrefsManager.getInstance().putBoolean("key_is_show_nearby", ValueParser.toBoolean(response.data.getShowNearBy(), true));
                            PrefsManager.getInstance().putBoolean("key_nearby_focus", ValueParser.toBoolean(response.data.getNearByFocus(), true));
                            PrefsManager.getInstance().putBoolean("key_is_show_mine_red", response.data.isShowMineRedBrage());
                            PrefsManager.getInstance().putBoolean("key_is_show_message_red", response.data.isShowMsgRedBrage());
                            PrefsManager.getInstance().putBoolean("key_is_show_vip_pop", response.data.isCheckVipPop());
                            PrefsManager.getInstance().putBoolean("key_is_show_club_pop", response.data.isCheckClubPop());
                            PrefsManager.getInstance().putBoolean("key_is_show_topic", response.data.isShowTopic());
                            PrefsManager.getInstance().put("key_visited_number", response.data.getLikedNewNum());
                            // These three reads require getNotifyGotoUrl() to be non-null in a
                            // code-100 response.
                            PrefsManager.getInstance().put("likeVisitedGotoUrl", response.data.getNotifyGotoUrl().getLikeVisitedGotoUrl());
                            PrefsManager.getInstance().put("likedGotoUrl", response.data.getNotifyGotoUrl().getLikedGotoUrl());
                            PrefsManager.getInstance().put("visitedGotoUrl", response.data.getNotifyGotoUrl().getVisitedGotoUrl());

                            // The flag is true only when tuiguang equals 1.
                            MyApplication.setTuiguangNew((response.data.getTuiguang() == 1));
                            MyApplication.saveCheckVip(response.data.getCheckVip());

                            // Cache popup configs as JSON
                            if (response.data.getActivatePopBean() != null) {
                                String clubInfoJson = new Gson().toJson(response.data.getActivatePopBean());
                                PrefsManager.getInstance().put(AppConstants.CLUB_INFO_KEY, clubInfoJson);
                            }
                            if (response.data.getVipPopDtoBean() != null) {
                                String vipPopInfoJson = new Gson().toJson(response.data.getVipPopDtoBean());
                                PrefsManager.getInstance().put(AppConstants.VIP_POP_INFO_KEY, vipPopInfoJson);
                            }

                            // Navigate to main screen if activity is not destroyed
                            if (!isDestroyed()) {
                                Intent intent = new Intent(CreatAccountIdActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing navigates and the screen stays as it is.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Produces a four-digit year with a two-digit month and day, separated by dashes. This text is
     * what onSubmitClicked sends as birthday and what isBirthdaySet compares against the
     * placeholder.
     */
    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    private void initBackButton() {
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClicked);
    }

    private void initBirthdayPicker() {
        // initialDate is the date the wheels show when the picker first opens.
        Calendar initialDate = Calendar.getInstance();
        // Month 0 is January, since Calendar months are 0-based.
        initialDate.set(1995, 0, 1);
        Calendar earliestDate = Calendar.getInstance();

        Calendar latestDate = Calendar.getInstance();

        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
        int currentDay = now.get(Calendar.DAY_OF_MONTH);

        // The +1 on the month and this decrement cancel out, so the bounds keep today's month. The
        // day, however, ends up one lower: on the 15th of month M in year Y, the bounds become the
        // 14th of M in Y−50 and Y−18. On the 1st, day 0 is rolled back by the lenient Calendar to
        // the last day of the previous month.
        currentMonth--;
        currentDay--;

        // earliestDate is year − 50 and latestDate year − 18, the order setRangeDate takes them in.
        earliestDate.set(currentYear - 50, currentMonth, currentDay);
        latestDate.set(currentYear - 18, currentMonth, currentDay);


        // On selection, the formatted date replaces the tvBirthday text, which is what
        // isBirthdaySet then detects, and the button is recomputed.
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBirthday.setText(formatBirthday(CreatAccountIdActivity.this, date));
                updateSubmitButton();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(initialDate)
                .setTitleText(getString(R.string.your_birthday))
                .setTextSize(18)
                .setSubmitTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(23)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.BLACK)
                .setTitleColor(Color.GRAY)
                .setTextColorCenter(Color.BLUE)
                .setRangeDate(earliestDate, latestDate)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(Color.BLACK)
                .setCyclic(true)
                .build();

        // getDialog is non-null only when the picker is shown as a dialog; in that case the
        // container is stretched and the window is anchored to the bottom with a slide animation
        // and a 0.37 dim.
        Dialog mDialog = birthdayPicker.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            ViewGroup dialogView = birthdayPicker.getDialogContainer();
            dialogView.setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.37f);
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Warns that gender cannot be changed later, but both popup buttons only dismiss the popup.
     * The female selection is applied straight away, whichever button is pressed.
     */
    private void onFemaleClicked(View view) {
        PermissionPopup2 popup = new PermissionPopup2(this);
        popup.setContentText(getString(R.string.cannot_modify_the_gender));
        popup.setEnsureText(getString(R.string.go_on));
        popup.setCancelText(getString(R.string.modify));
        popup.showPopupWindow();
        popup.setListener(new PermissionPopup2.PermissionListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onEnsure() {
                popup.dismiss();
            }
        });
        showFemaleSelected();
        updateSubmitButton();
    }

    private void onMaleClicked(View view) {
        showMaleSelected();
        updateSubmitButton();
    }

    /**
     * The female check runs second, so it would win if both were checked; showMaleSelected and
     * showFemaleSelected keep the two exclusive. Each field is added only when non-empty. The
     * outcome arrives in onSaveResult.
     */
    private void onSubmitClicked(View view) {
        String resultGender = "";
        if (crMale.isChecked()) {
            resultGender = "MALE";
        }
        if (crFemale.isChecked()) {
            resultGender = "FEMALE";
        }
        // If no date was ever picked, this is the placeholder text, but the button stays disabled
        // in that case through isBirthdaySet.
        String birthday = tvBirthday.getText().toString();
        String headImg = this.headImageUrl;
        String nickname = etName.getText().toString();
        HashMap<String, String> queryMap = new HashMap<>();
        if (!TextUtils.isEmpty(nickname)) {
            queryMap.put("nickName", nickname);
        }
        if (!TextUtils.isEmpty(resultGender)) {
            queryMap.put("sex", resultGender);
        }
        if (!TextUtils.isEmpty(birthday)) {
            queryMap.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(headImg)) {
            queryMap.put("userPhoto", headImg);
        }
        LoadingDialog2.show(this, getString(R.string.uploading));
        accountInfoPresenter.saveSettings(queryMap);
    }

    /**
     * Clears the other option in the same step so that isGenderSelected and onSubmitClicked see
     * exactly one choice, then swaps the text colours and icons.
     */
    private void showFemaleSelected() {
        crFemale.setChecked(true);
        crMale.setChecked(false);
        tvFemale.setTextColor(Color.WHITE);
        int selectedFemaleIcon = R.mipmap.icon_female_sel;
        Glide.with(this).load(selectedFemaleIcon).into(ivFemale);
        tvMale.setTextColor(getResources().getColor(R.color.black99));
        int unselectedMaleIcon = R.mipmap.icon_male_unsel;
        Glide.with(this).load(unselectedMaleIcon).into(ivMale);
    }

    private void showMaleSelected() {
        crFemale.setChecked(false);
        crMale.setChecked(true);
        tvMale.setTextColor(Color.WHITE);
        int selectedMaleIcon = R.mipmap.icon_male_sel;
        Glide.with(this).load(selectedMaleIcon).into(ivMale);
        tvFemale.setTextColor(getResources().getColor(R.color.black99));
        int unselectedFemaleIcon = R.mipmap.icon_female_unsel;
        Glide.with(this).load(unselectedFemaleIcon).into(ivFemale);
    }

    private void showTipPopup(CharSequence message) {
        PermissionPopup popup = new PermissionPopup(this);
        popup.setContent(message);
        popup.showPopupWindow();
    }

    /**
     * Takes the fast path only when both permissions are already held. Otherwise only the storage
     * permission is requested, and requestEachCombined emits one combined Permission, which is
     * passed to onPermissionResult together with the flags captured before the request.
     */
    @SuppressLint("CheckResult")
    private void checkPermissionsAndPick() {
        boolean cameraGranted = PermissionUtils.hasPermission(this, Manifest.permission.CAMERA);
        boolean storageGranted = PermissionUtils.hasPermission(this, PermissionConstants.getStoragePermission());
        if (cameraGranted && storageGranted) {
            openPictureSelector();
        } else {
            permissionRequester.requestEachCombined(PermissionConstants.getStoragePermission())
                    .subscribe(it -> onPermissionResult(cameraGranted, storageGranted, it));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void uploadHeadImage(File file, String faceCheck) {
        // The file goes in as the first part, named imageFile, with the form-data media type.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBuilder.addFormDataPart("imageFile", file.getName(), body);
        LoadingDialog2.show(this, getString(R.string.uploading));
        Map<String, String> formFields = new HashMap<>();
        // type is always 1. checkFace=true is added only for a non-empty faceCheck, and
        // onActivityResult passes null, so it is never added from there.
        formFields.put("type", "1");
        if (!TextUtils.isEmpty(faceCheck)) {
            formFields.put("checkFace", "true");
        }
        // Signing receives the whole map, so every field must be added before this call. The
        // returned map replaces formFields and is what gets sent.
        formFields = ParamSigner.signParams((HashMap<String, String>) formFields, true);
        // Each signed entry becomes a plain text part after the file part, which is why
        // parts.get(0) in the log line is the image.
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        MultipartBody requestBody = multipartBuilder.build();
        List<MultipartBody.Part> parts = requestBody.parts();
        com.blankj.utilcode.util.LogUtils.e(StringBuilderUtils.of("upload===").append(parts.get(0).toString()).append("size===").append(parts.size()).toString());
        // The outcome comes back asynchronously to onUploadSuccess or onUploadError.
        uploadPresenter.uploadImageParts(parts);
    }

    /**
     * The message chosen is based on the flags from before the request. When both were missing,
     * the storage text overwrites the camera text, so only the storage message is shown.
     */
    private void onPermissionResult(boolean cameraGranted, boolean storageGranted, Permission permission) throws Throwable {
        if (permission.granted) {
            openPictureSelector();
        } else {
            String message = "";
            if (!cameraGranted) {
                message = getString(R.string.permission_camara);
            }
            if (!storageGranted) {
                message = getString(R.string.permission_sd);
            }
            showTipPopup(message);
        }
    }

    /**
     * Limits the selection to exactly one image and crops it at a 3:5 aspect ratio with
     * compression. The result returns to onActivityResult under request code 188, which must match
     * the check there.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideImageLoader.getInstance())
                .theme(R.style.picture_QQ_style)
                .isUseCustomCamera(false)
                .isCamera(false)
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compressQuality(90)
                .compress(true)
                .minimumCompressSize(700)
                .rotateEnabled(false)
                .withAspectRatio(3, 5)
                .showCropFrame(false)
                .forResult(188);
    }

    /**
     * All four checks must pass. This is recomputed only where it is called: after a date pick, a
     * gender click, the IME next action, the photo load and an upload failure.
     */
    public void updateSubmitButton() {
        boolean enabled = !isNameEmpty()
                && isGenderSelected()
                && isBirthdaySet()
                && isHeadSet();

        tvBtn.setEnabled(enabled);
    }
    //判断名字是否为空

    public boolean isNameEmpty() {
        String name = etName.getText().toString();
        // Only zero length counts as empty, so a name made only of spaces passes this check.
        return name.length() == 0;
    }
    //判断生日是否已经选择

    public boolean isBirthdaySet() {
        // Assumes the unpicked tvBirthday text equals the your_birthday string, which is also the
        // picker title; any other text counts as a chosen date.
        return !getString(R.string.your_birthday).equals(tvBirthday.getText().toString());
    }
    //判断头像是否已经选择

    public boolean isHeadSet() {
        // The drawable appears once Glide delivers the picked image and disappears when
        // onUploadError clears ivHead.
        return ivHead.getDrawable() != null;
    }

    public boolean isGenderSelected() {
        return crFemale.isChecked() || crMale.isChecked();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_accountid;
    }

    @Override
    public void initView() {
        // Builds the picker and presenters here, before initData wires the listeners that use
        // them; the submit button starts disabled until updateSubmitButton enables it.
        initBackButton();
        tvBtn.setEnabled(false);
        permissionRequester = new RxPermissions(this);
        accountInfoPresenter = new SettingsPresenterImpl(this);
        initBirthdayPicker();

        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // Forces the keyboard up with focus on the name field so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etName, 1); //显示软键盘
        // Runs only when the stored isCheckVpn flag is true and a VPN is active. The popup cannot
        // be closed and offers a single OK button that routes to the app-close scheme, and the
        // interception is reported.
        if (PrefsManager.getInstance().getBoolean("isCheckVpn",false) && SystemUtils.isVpnActive()){
            LormevioCustomAlertModel pageModel=new LormevioCustomAlertModel();
            pageModel.setCanClose(false);
            pageModel.setContent(getResources().getString(R.string.checkvpn));
            pageModel.setHasDelButton(false);
            ArrayList<LormevioCustomAlertModel.ButtonsBean> buttons=new ArrayList<>();
            LormevioCustomAlertModel.ButtonsBean button=new LormevioCustomAlertModel.ButtonsBean();
            button.setName("OK");
            button.setGotoUrl("sjapp://close.app.html");
            buttons.add(button);
            pageModel.setButtons(buttons);
            new SystemNotifyPopup(this,pageModel).showPopupWindow();
            UrlSchemeRouter.reportAction("VPN_INTERCEPT");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Reacts only to the IME next action: it writes back the trimmed name when non-empty,
        // hides the keyboard, clears focus and recomputes the button. Typing alone does not
        // re-evaluate the button. Returning false lets default IME handling continue.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String name = etName.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        etName.setText(name);
                    }
                    //隐藏输入法
                    ((InputMethodManager) CreatAccountIdActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CreatAccountIdActivity.this.etName.getWindowToken(), 0);
                    etName.clearFocus();
                    updateSubmitButton();
                }
                return false;
            }
        });

        // Gender and submit clicks are wired here; the photo and birthday taps are wired by the
        // view binding.
        crFemale.setOnClickListener(this::onFemaleClicked);

        crMale.setOnClickListener(this::onMaleClicked);

        tvBtn.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onUploadSuccess(List<String> urls, List<MultipartBody.Part> parts) {
        // Only the first URL is kept; a null or empty result is a failed upload.
        if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(urls.get(0))) {
            headImageUrl = urls.get(0);
        } else {
            onUploadError(null, parts);
        }
    }

    @Override
    public void onUploadError(Throwable throwable, List<MultipartBody.Part> parts) {
        // Clearing ivHead removes its drawable, so isHeadSet turns false and the recomputed button
        // is disabled until a new photo is picked.
        headImageUrl = null;
        Glide.with(this).clear(ivHead);
        updateSubmitButton();
    }

    /**
     * The profile-submit outcome: "addHeadFailed" does nothing. Any other value marks
     * the profile finished and moves on to loading the user detail.
     */
    @Override
    public void onSaveResult(String result) {
        // A null result is treated like success.
        if (result != null && result.equals("addHeadFailed")) {
            return;
        }
        PrefsManager.getInstance().putBoolean("key_login_user_data_finish", true);

        // The registration holder's image URL is handed to handleCustomPush before the user detail
        // request is made.
        String url = HmRegisterInfoHolderModel.getInstance().getImgUrl();
        handleCustomPush(url);
        loadUserInfoAndEnter();
    }

    @OnClick({R.id.iv_account_cricle, R.id.iv_account_camare})
    public void selecePhoto() {
        checkPermissionsAndPick();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in openPictureSelector.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> mediaSelected = PictureSelector.obtainMultipleResult(data);
            // The button is recomputed only once the drawable is ready, because isHeadSet depends
            // on ivHead having a drawable.
            Glide.with(this)
                    .load(mediaSelected.get(0).getCutPath())
                    .into(new DrawableImageViewTarget(ivHead) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            updateSubmitButton();
                        }
                    });
            // The upload starts right away from the cropped file and runs in parallel with the
            // Glide display load.
            File file = new File(mediaSelected.get(0).getCutPath());
            long length = file.length();
            uploadHeadImage(file,null);
        }
    }

    @OnClick({R.id.tv_account_birthday, R.id.iv_account_right_arrow})
    public void seleteBirthday() {
        // Depends on birthdayPicker having been built in initView.
        birthdayPicker.show();
    }
}
