/*
 * Walks a new user through name, sex, birthday and avatar screens, storing each answer in
 * PrefsManager under the register_* keys. showCurrentStep never advances a counter: it reopens the
 * first step whose stored key is still empty, so the flow resumes from saved answers. The next
 * button saves the current answer and then calls showCurrentStep again. The avatar step runs the
 * permission request, the image picker, an optional file-size check and a signed multipart upload
 * through the presenter, whose callbacks switch the full-screen PAG overlay. When the success
 * animation ends, the register keys are cleared and the main screen opens.
 */
package com.pridarix.lormevio.reconfiguration.start.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.hm.hol666.lib.hmmodel.HmRegisterInfoHolderModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.LayImproveInformationViewBinding;
import com.pridarix.lormevio.imagepicker.RedBookPresenter;
import com.pridarix.lormevio.reconfiguration.dialog.AddHeadTipsDialog;
import com.pridarix.lormevio.reconfiguration.dialog.OopsDialog;
import com.pridarix.lormevio.reconfiguration.dialog.TipsHorizontalDialog;
import com.pridarix.lormevio.reconfiguration.dialog.TipsVerticalDialog;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.brabevia.datepicker.date.DatePicker;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.DisplayUtils;
import app.account2.WindowUtils;
import app.device.ParamSigner;
import app.util.PermissionRequester;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.route.SchemeRouter;
import register.ImproveInformationPresenter;
import register.ImproveInformationView;

import util.PrefsManager;

import click.ViewClickListener;

// 注册完善信息主Act
public class ImproveInformationAct extends BaseActivityHm<ImproveInformationPresenter> implements ImproveInformationView {

    // 顺序枚举
    private final int STEP_NAME = 0;
    private final int STEP_SEX = 1;
    private final int STEP_BIRTHDAY = 2;
    private final int STEP_AVATAR = 3;
    // 动画
    private AnimatorSet animatorSet;
    /**
     * Recomputed from the stored prefs on every showCurrentStep call, so assigning it elsewhere
     * has no lasting effect; it holds STEP_NAME only until initView first runs showCurrentStep.
     */
    private int currentStep = STEP_NAME;
    /**
     * Created on the main looper in initView before showCurrentStep, which posts focusNameInput to
     * it. It also runs clearNameErrorTask, and onDestroy drops everything still queued on it.
     */
    private Handler handler;
    // 两次回退时间
    private long lastBackPressTime;
    /**
     * Posted 3000 ms after an over-long name is cut back. It clears the flag and restores the grey
     * hint colour, because afterTextChanged will not reset the colour while isNameTooLong is true.
     */
    public Runnable clearNameErrorTask = new Runnable() {
        @Override
        public void run() {
            isNameTooLong = false;
            binding.nameErrorText.setTextColor(Color.parseColor("#585858"));
        }
    };
    /**
     * Captured in initView from indicatorView's layout params, so the insets listener can restore
     * it once the keyboard's inset drops back to 0.
     */
    private int defaultBottomMargin = 0;
    /**
     * Read from prefs in initView before the first showCurrentStep. The value "device" makes
     * animateStepViews use a table that has no STEP_SEX row.
     */
    private String loginType = "";
    /**
     * Passed to openAppSettings; when that screen returns with this code, onActivityResult asks
     * for the gallery permission again.
     */
    public static final int PERMISSION_SETTINGS_REQUEST_CODE = 1001;
    /**
     * True while the red length error is showing; only clearNameErrorTask sets it back to false.
     */
    private boolean isNameTooLong = false;
    /**
     * The last picked item, handed back to the picker through setFirstImageItem on later opens; it
     * is set twice in the pick callback to the same item.
     */
    private ImageItem selectedImage = null;
    private LayImproveInformationViewBinding binding;

    //请求相册权限
    private void requestGalleryPermission() {
        // PermissionRequester emits a Boolean that goes to onGalleryPermissionResult; this same
        // entry point is used again after returning from the settings screen.
        PermissionRequester.request(this).subscribe(this::onGalleryPermissionResult);
    }

    /**
     * If granted, the picker opens. If denied, a dialog opens whose first button (index 0) opens
     * the app settings; the second button has no branch and only dismisses the dialog.
     */
    private void onGalleryPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            openImagePicker();
        } else {
            TipsVerticalDialog.showWithListener(getSupportFragmentManager(), new HMDialogModel.DialogBuilder().imageRes(R.mipmap.hm_null_photo_permission_icon).title("Photos Access!").desc("You may enable “Photo Library Access” in Settings.").addButton("Go to Settings", "").addButton("Maybe Later", "").build(), (TipsVerticalDialog.ButtonClickListener) (index, url) -> {
                if (index == 0) {
                    AppUtils.openAppSettings(ImproveInformationAct.this, PERMISSION_SETTINGS_REQUEST_CODE);
                }
            });
        }
    }

    /**
     * Opens a one-image picker limited to JPEG, PNG, BMP and WEBP, with a camera tile, four
     * columns and a 3:4 crop. The chosen file goes to uploadAvatar, either directly or after the
     * small-file dialog.
     */
    private void openImagePicker() {
        UrlSchemeRouter.reportEvent("REG", "Choose", "", "");
        HashSet<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        set.add(MimeType.BMP);
        set.add(MimeType.WEBP);
        ImagePicker.withMulti(new RedBookPresenter(false))
                .setMaxCount(1)
                .showCamera(true)
                .setColumnCount(4)
                .mimeTypes(set)
                .setOriginal(false)
                .setFirstImageItem(selectedImage)
                .setPreview(false)
                .setCropRatio(3, 4)
                .pick(this, new OnImagePickCompleteListener2() {
                    // Failures are ignored, so the screen stays on the avatar step with no overlay
                    // and the user can tap again.
                    @Override
                    public void onPickFailed(PickerError pickerError) {

                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The max count is 1, so the first element is the only pick.
                        selectedImage = items.get(0);
                        UrlSchemeRouter.reportEvent("REG", "Updating", "", "");
                        String path = items.get(0).getPath();
                        selectedImage = items.get(0);
                        // The cropped file is preferred whenever a crop URL is present; otherwise
                        // the original path is uploaded.
                        if (!TextUtils.isEmpty(items.get(0).getCropUrl())) {
                            path = items.get(0).getCropUrl();
                        }
                        final String finalPath = path;
                        // The picker result can arrive after this activity is destroyed; returning
                        // here keeps a dialog from being shown, or an upload from starting, on a
                        // dead screen.
                        if (isDestroyed()) {
                            return;
                        }
                        String checkFaceStr = null;
                        File imageFile = new File(finalPath);
                        // The sex is read from HmRegisterInfoHolderModel, not from the
                        // register_sex_data_str pref written by the next button, so the check
                        // depends on that model being filled.
                        if (TextUtils.equals(HmRegisterInfoHolderModel.getInstance().getSex(), "FEMALE")) {
                            // 30 * 1024 = 30720 bytes. A 20 KB crop opens the blurry-photo dialog,
                            // while a 40 KB crop uploads with the checkFace flag. File.length
                            // returns 0 for a missing file, which also lands in the dialog.
                            if (imageFile.length() < 30 * 1024L) {
                                // Reselect (index 0) reopens the picker. Go on (index 1) uploads
                                // with a null checkFaceStr, so a file accepted this way is sent
                                // without checkFace=true.
                                TipsVerticalDialog.showWithListener(getSupportFragmentManager(), new HMDialogModel.DialogBuilder().imageRes(R.mipmap.hm_null_photo_permission_icon).desc(getString(R.string.the_photo_is_a_bit_blurry)).addButton(getString(R.string.reselect), "").addButton(getString(R.string.go_on), "").build(), (TipsVerticalDialog.ButtonClickListener) (index, url) -> {
                                    if (index == 0) {
                                        openImagePicker();
                                    } else if (index == 1) {
                                        uploadAvatar(finalPath, null);
                                    }
                                });// 提示用户重试
                                return;// 立即退出回调
                            }
                            // Any non-empty string makes uploadAvatar add checkFace=true; for
                            // non-female users the value stays null and the flag is omitted.
                            checkFaceStr = "checkFace";
                        }
                        uploadAvatar(finalPath, checkFaceStr);
                    }
                });
    }

    @Override
    public ImproveInformationPresenter createPresenter() {
        // Builds the presenter with this activity as its ImproveInformationView, so upload and
        // registration results come back through the callbacks at the end of this class.
        return new ImproveInformationPresenter(this);
    }

    /**
     * Slides the three indicator views along X to match currentStep, each from one dp offset to
     * another. The 5 ms duration makes the change close to a jump. If any of the three holders
     * stays null, nothing is animated and the indicators keep their last positions.
     */
    public void animateStepViews() {
        ObjectAnimator objectAnimator1 = null;
        ObjectAnimator objectAnimator2 = null;
        ObjectAnimator objectAnimator3 = null;
        PropertyValuesHolder holder1 = null;
        PropertyValuesHolder holder2 = null;
        PropertyValuesHolder holder3 = null;
        // Device logins use this table, which has rows only for name, birthday and avatar; there
        // STEP_SEX falls to default, so the indicators do not move on the sex screen.
        if (!TextUtils.isEmpty(loginType) && "device".equals(loginType)) {
            switch (currentStep) {
                case STEP_NAME:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 70));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 110));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 150));
                    break;
                // Indicator1 goes from +70 dp to -70 dp, a 140 dp shift left. The start values
                // mirror the end values of the name step, apart from indicator2, which starts at
                // 100 dp.
                case STEP_BIRTHDAY:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 70));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 100), DisplayUtils.dpToPx(this, 70));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 150), DisplayUtils.dpToPx(this, 110));
                    break;
                case STEP_AVATAR:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 110));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 70));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 110), DisplayUtils.dpToPx(this, 70));
                    break;
                default:
                    break;
            }
        } else {
            switch (currentStep) {
                // Name step for both tables: every indicator starts at 0 and moves right, to 70,
                // 110 and 150 dp.
                case STEP_NAME:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 70));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 110));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, DisplayUtils.dpToPx(this, 150));
                    break;
                case STEP_SEX:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 70));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 100), DisplayUtils.dpToPx(this, 70));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 150), DisplayUtils.dpToPx(this, 110));
                    break;
                case STEP_BIRTHDAY:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 110));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 70));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 110), DisplayUtils.dpToPx(this, 70));
                    break;
                // Last step of the four-step table: indicator1 ends at -150 dp, the farthest left
                // in either table.
                case STEP_AVATAR:
                    // Indicator1
                    holder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DisplayUtils.dpToPx(this, 110), -DisplayUtils.dpToPx(this, 150));
                    // Indicator2
                    holder2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 110));
                    // Indicator3
                    holder3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, DisplayUtils.dpToPx(this, 70), -DisplayUtils.dpToPx(this, 70));
                    break;
                default:
                    break;
            }
        }
        // All three holders are set only for the step values listed above; any other case skips
        // creating the animators.
        if (holder1 != null && holder2 != null && holder3 != null) {
            objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(binding.indicator1, holder1);
            objectAnimator1.setDuration(5);
            objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(binding.indicator2, holder2);
            objectAnimator2.setDuration(5);
            objectAnimator3 = ObjectAnimator.ofPropertyValuesHolder(binding.indicator3, holder3);
            objectAnimator3.setDuration(5);
            // The field keeps only the newest set, so onDestroy cancels that one; earlier sets are
            // replaced without being cancelled.
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
            animatorSet.start();
        }
    }

    /**
     * Values accepted by applyOverlayState: 0 removes the overlay and restores the light bars, 1
     * loops the loading animation, and 2 plays the success animation whose end leaves for the main
     * screen.
     */
    private static final int PAG_LOADING_START = 0;
    private static final int PAG_LOADING_ING = 1;
    private static final int PAG_LOADING_FINISH = 2;

    @SuppressLint("ClickableViewAccessibility")
    private void applyOverlayState(int status) {
        // Each call first removes any earlier PAGView and hides the container, so at most one
        // overlay animation exists at a time.
        binding.loadPagView.removeAllViews();
        binding.loadPagView.setVisibility(View.GONE);
        // Only LOADING_ING and LOADING_FINISH are greater than 0; LOADING_START goes to the else
        // branch.
        if (status > 0) {
            ImmersionBar.with(this).titleBar(binding.rootLayout).statusBarColor(R.color.black).navigationBarColor(R.color.black).statusBarDarkFont(false).navigationBarDarkIcon(false).init();
            // Consuming every touch keeps the form underneath unusable while the overlay is shown.
            binding.loadPagView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            PAGView pagView = new PAGView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pagView.setLayoutParams(layoutParams);
            if (status == PAG_LOADING_ING) {
                PAGFile pagFile = PAGFile.Load(getAssets(), "loading.pag");
                pagView.setComposition(pagFile);
                // A repeat count of -1 keeps the loading animation running until the next
                // applyOverlayState call removes it. The success animation is set to play once, so
                // its end listener can fire.
                pagView.setRepeatCount(-1);
            } else if (status == PAG_LOADING_FINISH) {
                PAGFile pagFile = PAGFile.Load(getAssets(), "load_success.pag");
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(1);
            }
            pagView.play();
            pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    // The exit runs through runOnUiThread because it finishes the activity and
                    // starts the main screen from inside the PAG listener.
                    runOnUiThread(()->{
                        //埋点上报
                        UrlSchemeRouter.reportEvent("REG", "start", "", "");

                        // The activity may already be gone by the time the animation ends; the
                        // report above still fires either way.
                        if(isDestroyed()){
                            return;
                        }
                        // Clearing all five register keys means the next registration starts again
                        // at STEP_NAME, with no stale login type or country code.
                        PrefsManager.getInstance().putString("register_login_type_str", "");
                        PrefsManager.getInstance().putString("register_name_data_str", "");
                        PrefsManager.getInstance().putString("register_sex_data_str", "");
                        PrefsManager.getInstance().putString("register_birthday_data_str", "");
                        PrefsManager.getInstance().putString("register_country_code_data_str", "");

                        SchemeRouter.openMain(ImproveInformationAct.this);
                        finish();
                    });
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {
                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {
                }

                @Override
                public void onAnimationUpdate(PAGView pagView) {
                }
            });
            binding.loadPagView.addView(pagView);
            binding.loadPagView.setVisibility(View.VISIBLE);
        } else {
            // LOADING_START restores the same light status and navigation bars as
            // initImmersionBar.
            ImmersionBar.with(this).titleBar(binding.rootLayout).statusBarColor(R.color.color_fafafa).navigationBarColor(R.color.color_fafafa).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCurrentStep() {
        // Disabled on every entry. Each step then enables it in its own way: the name step on
        // non-blank text, the sex step on any radio change, the birthday step at once, and the
        // avatar step never, since the upload starts from the add-photo button.
        binding.nextButton.setEnabled(false);
        // The first empty key picks the step. For example, name "Ann", sex "MALE" and birthday ""
        // give STEP_BIRTHDAY; onRegisterFailed relies on this by clearing only the birthday.
        if (TextUtils.isEmpty(PrefsManager.getInstance().getString("register_name_data_str", ""))) {
            currentStep = STEP_NAME;
        } else if (TextUtils.isEmpty(PrefsManager.getInstance().getString("register_sex_data_str", ""))) {
            currentStep = STEP_SEX;
        } else if (TextUtils.isEmpty(PrefsManager.getInstance().getString("register_birthday_data_str", ""))) {
            currentStep = STEP_BIRTHDAY;
        } else {
            currentStep = STEP_AVATAR;
        }
        // 隐藏键盘
        binding.nameInput.setFocusable(false);
        binding.nameInput.setFocusableInTouchMode(false);
        WindowUtils.hideKeyboard(this, binding.nameInput);
        // 隐藏所有步骤
        binding.nameLayout.setVisibility(View.GONE);
        binding.genderLayout.setVisibility(View.GONE);
        binding.birthdayLayout.setVisibility(View.GONE);
        binding.photoLayout.setVisibility(View.GONE);
        switch (currentStep) {
            case STEP_NAME:
                binding.nameLayout.setVisibility(View.VISIBLE);
                // The filter allows 13 characters so that afterTextChanged can see the 13th.
                // Typing a 13th character turns the hint red, cuts the text back to 12 characters,
                // moves the cursor to the end and restarts the 3-second reset.
                binding.nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                binding.nameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 重置错误样式
                        if (!isNameTooLong) {
                            binding.nameErrorText.setTextColor(Color.parseColor("#585858"));
                        }
                        // Trimmed text decides this, so an input of only spaces keeps the button
                        // disabled.
                        binding.nextButton.setEnabled(false);
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            binding.nextButton.setEnabled(true);
                        }
                        if (s.length() > 12) {
                            // 设置错误状态
                            isNameTooLong = true;
                            binding.nameErrorText.setTextColor(Color.parseColor("#F33B50"));
                            // 删除最后一个字符
                            binding.nameInput.setText(s.toString().substring(0, s.length() - 1));
                            binding.nameInput.setSelection(binding.nameInput.getText().toString().length());
                            // 取消正在运行的任务
                            handler.removeCallbacks(clearNameErrorTask);
                            // 创建新的任务：3秒后恢复样式
                            handler.postDelayed(clearNameErrorTask, 3000);
                        }
                    }
                });
                binding.nameInput.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        return false;
                    }
                });
                binding.nameInput.setFocusable(true);
                binding.nameInput.setFocusableInTouchMode(true);
                // Focus and the keyboard come 300 ms later through the handler, after the
                // hideKeyboard call made at the top of this method.
                handler.postDelayed(this::focusNameInput, 300);
                break;
            case STEP_SEX:
                binding.genderLayout.setVisibility(View.VISIBLE);
                // The choice is only shown here; the next button reads the radio buttons' checked
                // state to store MALE or FEMALE. Any change enables next.
                binding.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rbSexMale:
                                //埋点上报
                                UrlSchemeRouter.reportEvent("REG", "sex_male", "", "");
                                binding.sexIcon.setImageResource(R.mipmap.hm_male_icon);
                                binding.maleRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                binding.femaleRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                break;
                            case R.id.rbSexFemale:
                                binding.sexIcon.setImageResource(R.mipmap.hm_female_icon);
                                binding.maleRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                binding.femaleRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                TipsHorizontalDialog.showWithListener(getSupportFragmentManager(), new HMDialogModel.DialogBuilder().imageRes(R.mipmap.hm_female_tips_icon).desc("Make sure this is your correct gender as you can't change this later").addButton("Cancel", "").addButton("Confirm", "").build(), (TipsHorizontalDialog.TipsButtonListener) (index, url) -> {
                                    if (index == 0) {
                                        // Cancel flips the group back to male, which calls this
                                        // listener again with the new checked id.
                                        binding.maleRadio.setChecked(true);
                                    } else if (index == 1) {
                                        //埋点上报
                                        UrlSchemeRouter.reportEvent("REG", "sex_female", "", "");
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                        binding.nextButton.setEnabled(true);
                    }
                });
                break;
            case STEP_BIRTHDAY:
                binding.datePickerDmy.setVisibility(View.GONE);
                binding.datePickerMdy.setVisibility(View.GONE);
                binding.birthdayLayout.setVisibility(View.VISIBLE);
                // UK or AU selects the day-month-year picker; any other value, empty included,
                // selects month-day-year.
                String country_code = PrefsManager.getInstance().getString("register_country_code_data_str");
                if (!TextUtils.isEmpty(country_code) && ("UK".equals(country_code) || "AU".equals(country_code))) {
                    binding.datePickerDmy.setVisibility(View.VISIBLE);
                    // These listeners are empty; the date is read from whichever picker is visible
                    // when next is pressed.
                    binding.datePickerDmy.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                        }
                    }, "day");
                } else {
                    binding.datePickerMdy.setVisibility(View.VISIBLE);
                    binding.datePickerMdy.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                        }
                    }, "day");
                }
                // Enabled at once, so pressing next without scrolling stores the picker's starting
                // date.
                binding.nextButton.setEnabled(true);
                break;
            case STEP_AVATAR:
                binding.photoLayout.setVisibility(View.VISIBLE);
                // A tap shows the tips dialog, and its confirm callback starts the gallery
                // permission request, which leads to openImagePicker.
                binding.addPhotoButton.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        AddHeadTipsDialog addHeadTipsDialog = new AddHeadTipsDialog();
                        addHeadTipsDialog.setListener(new AddHeadTipsDialog.AddHeadTipsListener() {
                            @Override
                            public void onClick() {
                                //埋点上报
                                UrlSchemeRouter.reportEvent("REG", "Choose", "", "");
                                requestGalleryPermission();
                            }
                        });
                        addHeadTipsDialog.show(getSupportFragmentManager(), "head_tips_dialog");
                    }
                });
                break;
            default:
                break;
        }
        animateStepViews();
    }

    /**
     * Runs from the handler 300 ms after the name step is shown, requesting focus before asking
     * for the keyboard.
     */
    private void focusNameInput() {
        binding.nameInput.requestFocus();
        WindowUtils.showKeyboard(this, binding.nameInput);
    }

    // 上传头像
    private void uploadAvatar(String localPath, String checkFaceStr) {
        // The loading overlay blocks touches until onUserInfoReceived swaps in success,
        // onRegisterFailed clears it, or the second button in onUploadFailed clears it.
        applyOverlayState(PAG_LOADING_ING);
        File file = new File(localPath);
        // 显式构建MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 创建文件上传体（流式传输）
        RequestBody fileBody = RequestBody.create(file, MediaType.get("multipart/form-data"));
        builder.addFormDataPart("imageFile", file.getName(), fileBody);
        Map<String, String> map = new HashMap<>();
        // type is always "1"; checkFace=true is added only when checkFaceStr is non-empty.
        map.put("type", "1");
        if (!TextUtils.isEmpty(checkFaceStr)) {
            map.put("checkFace", "true");
        }
        // sign receives only the text fields, never the file. The map it returns replaces the
        // original, and its entries are added as plain form fields after the image part.
        map = ParamSigner.sign(map);
        for (Map.Entry<String, String> entrySet : map.entrySet()) {
            builder.addFormDataPart(entrySet.getKey(), entrySet.getValue());
        }
        // Only the list of parts is handed over; onUploadFailed resends that same list with the
        // same second argument.
        presenter.uploadParts(builder.build().parts(), 10);
    }

    /**
     * Retry (which == 0) resends the already-signed parts. Try It Later (which == 1) removes the
     * loading overlay and reopens the picker so a new upload is signed afresh.
     */
    @Override
    public void onUploadFailed(int retryCount, List<MultipartBody.Part> parts, Throwable tr) {
        TipsVerticalDialog.showWithListener(getSupportFragmentManager(), new HMDialogModel.DialogBuilder().imageRes(R.mipmap.hm_network_error_6060_icon).title("No Internet Connection").desc("Please check your internet connection and try again.").addButton("Retry", "").addButton("Try It Later", "").build(), (TipsVerticalDialog.ButtonClickListener) (which, url) -> {
            if (which == 0) {
                presenter.uploadParts(parts, 10);
            } else if (which == 1) {
                applyOverlayState(PAG_LOADING_START);
                openImagePicker();
            }
        });
    }

    @Override
    public void initView() {
        // Must be read before showCurrentStep below, because animateStepViews branches on
        // loginType.
        loginType = PrefsManager.getInstance().getString("register_login_type_str", "");
        String sex = PrefsManager.getInstance().getString("register_sex_data_str", "");
        // Indicator3 is hidden only for a device login that already has a stored sex.
        if (!TextUtils.isEmpty(loginType) && "device".equals(loginType) && !TextUtils.isEmpty(sex)) {
            binding.indicator3.setVisibility(View.GONE);
        }
        //埋点上报
        UrlSchemeRouter.reportEvent("REG", "enter", "", "");
        //拦截
        if(PrefsManager.getInstance().getBoolean("isCheckVpn", false) && AppUtils.isVpnActive()){
            OopsDialog.open(getSupportFragmentManager(), new HMDialogModel.DialogBuilder().canClose(false).hasCloseButton(false).title("Oops!").desc("Something went wrong.").addButton("OK", "sjapp://close.app.html").build());
            //埋点
            UrlSchemeRouter.reportAction("VPN_INTERCEPT");
        }
        // Must exist before showCurrentStep, which posts focusNameInput to it on the name step.
        handler = new Handler(getMainLooper());
        showCurrentStep();
        // Read after the first layout pass values are set and before the insets listener is
        // installed, so the hidden-keyboard case restores this margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.indicatorView.getLayoutParams();
        defaultBottomMargin = params.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                int imeInsetsBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                ((ViewGroup.MarginLayoutParams) binding.indicatorView.getLayoutParams()).bottomMargin = (imeInsetsBottom > 0 ? DisplayUtils.dpToPx(ImproveInformationAct.this, 83) : defaultBottomMargin) + imeInsetsBottom;
                binding.indicatorView.requestLayout();
                return insets;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Saves the current step's answer, then always calls showCurrentStep, which picks the step
        // from the prefs. If nothing was saved, the same step is shown again.
        binding.nextButton.setOnClickListener(new ViewClickListener(1000) {
            @Override
            public void onViewClick(View v) {
                switch (currentStep) {
                    case STEP_NAME:
                        // A blank name is not stored, so showCurrentStep stays on the name step.
                        if (!TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                            // 埋点上报
                            UrlSchemeRouter.reportEvent("REG", "name", "", "");
                            PrefsManager.getInstance().putString("register_name_data_str", binding.nameInput.getText().toString().trim());
                        }
                        break;
                    case STEP_SEX:
                        // If neither radio is checked, nothing is stored and the sex step is shown
                        // again.
                        if (binding.maleRadio.isChecked()) {
                            PrefsManager.getInstance().putString("register_sex_data_str", "MALE");
                        } else if (binding.femaleRadio.isChecked()) {
                            PrefsManager.getInstance().putString("register_sex_data_str", "FEMALE");
                        }
                        break;
                    case STEP_BIRTHDAY:
                        UrlSchemeRouter.reportEvent("REG", "birthday", "", "");
                        // Reads whichever picker showCurrentStep made visible for the stored
                        // country code.
                        DatePicker picker = binding.datePickerMdy.getVisibility() == View.VISIBLE ? binding.datePickerMdy : binding.datePickerDmy;
                        int year = picker.getYear();
                        int month = picker.getMonth();
                        int day = picker.getDay();
                        // Stored without zero padding, for example 1995-3-7, using the month
                        // exactly as the picker returns it.
                        PrefsManager.getInstance().putString("register_birthday_data_str", year + "-" + month + "-" + day);
                        break;
                    default:
                        break;
                }
                showCurrentStep();
            }
        });
    }

    @Override
    public View createContentView() {
        // Every other method reaches the views through binding, so this must run before initView,
        // initListener and initImmersionBar touch it.
        binding = LayImproveInformationViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        // Same light bar colours and dark icons that applyOverlayState(PAG_LOADING_START)
        // restores.
        ImmersionBar.with(this).titleBar(binding.rootLayout).statusBarColor(R.color.color_fafafa).navigationBarColor(R.color.color_fafafa).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings re-runs the request; if the permission is still denied, the
        // settings dialog appears again.
        if (requestCode == PERMISSION_SETTINGS_REQUEST_CODE) {
            requestGalleryPermission();  // 重新检测权限
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a pending name-error reset and delayed focus, then every other queued task, and
        // stops the last indicator animation.
        if (handler != null && clearNameErrorTask != null) {
            handler.removeCallbacks(clearNameErrorTask);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press only shows the toast and records the time; a second press within
            // 1000 ms finishes. lastBackPressTime starts at 0, so the first press always toasts.
            if ((System.currentTimeMillis() - lastBackPressTime) > 1000) {
                Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        UrlSchemeRouter.reportEvent("REG", "photo", "", "");
        // Only a non-empty URL continues to saveRegistration.
        if (!TextUtils.isEmpty(avatarUrl)) {
            presenter.saveRegistration(avatarUrl);
        }
    }

    // 收到接口返回的用户信息
    @Override
    public void onUserInfoReceived(HMUserModel userModel) {
        // Applies the returned user, then plays the success animation; its end handler clears the
        // register prefs and opens the main screen.
        if (userModel != null) {
            MyApplication.getInstance().applyUserModel(userModel, "");
            applyOverlayState(PAG_LOADING_FINISH);
        }
    }

    @Override
    public void onRegisterFailed(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

        // Only the birthday is cleared, so showCurrentStep goes back to STEP_BIRTHDAY and keeps
        // the name and sex; the overlay is removed afterwards.
        PrefsManager.getInstance().putString("register_birthday_data_str", "");
        showCurrentStep();
        applyOverlayState(PAG_LOADING_START);
    }

    @Override
    public void onAppLoginReady() {
        // Logs in with the stored init_app_key and sets the free-gift flag before asking the
        // presenter to complete the login.
        MyApplication.getInstance().loginNim(PrefsManager.getInstance().getString("init_app_key"));
        PrefsManager.getInstance().putBoolean("key_system_show_free_gift", true);

        presenter.completeLogin();
    }
}
