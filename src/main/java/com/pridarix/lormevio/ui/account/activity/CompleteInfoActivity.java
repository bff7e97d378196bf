/*
 * Walks a user through a profile-completion flow in one activity, showing one panel at a time
 * (sex, nickname, birthday, height, income for male or weight for female, plus a code panel) and
 * swapping them in showStep, which also refreshes a summary header of name, age and a sex icon.
 * Answers accumulate in the shared HmRegisterInfoHolderModel singleton. Its JSON is written to
 * preferences under "key_registerinfoholder" after most steps, so restoreRegisterInfo can resume
 * at the furthest step on the next launch. initView must run before any click: it prepares the
 * picker, income grid and animation, restores progress and creates the settings presenter that
 * submissions go through. Submissions end in onSaveResult, which turns a finished sex step into
 * the name step and any later save into a jump to MainActivity, while the female path and some
 * restored states leave for UpLoadHeadActivity instead.
 */
package com.pridarix.lormevio.ui.account.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.profile.SettingsContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.account.IncomeAdapter;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;
import com.pridarix.lormevio.widget.ClearEditText;
import com.pridarix.lormevio.widget.RulerView;
import com.hm.hol666.lib.hmmodel.HmRegisterInfoHolderModel;
import com.pridarix.lib.network.bean.LormevioSaveModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.popup.PermissionPopup2;

import ib.ViewHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import concat.StringConcat;

import okhttp3.RequestBody;

import app.account2.AccountHelper;
import app.account2.LoadingDialog2;

import app.util2.JsonUtils;
import app.util2.ValueParser;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.lormevio.misc.WheelOptions;
import app.lormevio.misc.ZodiacUtil;

import app.api.ApiClient;

import presenter.SettingsPresenterImpl;

public class CompleteInfoActivity extends BaseCustomActivity implements SettingsContract.SettingsView {

    /**
     * The step numbers must keep these values, because showStep switches on the literals 1 to 6
     * rather than on these names; renumbering one would show the wrong panel.
     */
    private static final int STATE_NAME = 1;
    private static final int STATE_SEX = 2;
    private static final int STATE_BIRTHDAY = 3;
    private static final int STATE_HEIGHT = 4;
    private static final int STATE_INCOME = 5;
    private static final int STATE_CODE = 6;

    @BindView(R.id.ct_complete_info_topinfo)
    public ConstraintLayout ctCompleteInfoTopinfo;
    @BindView(R.id.tv_complete_info_name)
    public TextView tvCompleteInfoName;
    /**
     * Receives the sex icon (man or woman mipmap) as its left compound drawable at the end of
     * showStep and after a sex tap.
     */
    @BindView(R.id.tv_complete_info_constellation)
    public TextView tvCompleteInfoConstellation;
    /**
     * Despite its name, showStep and the birthday button write the computed age here, as the age
     * number followed by the yearold string.
     */
    @BindView(R.id.tv_complete_info_height)
    public TextView tvCompleteInfoHeight;
    @BindView(R.id.tv_complete_info_income)
    public TextView tvCompleteInfoIncome;
    @BindView(R.id.ic_complete_info_head)
    public ImageView icCompleteInfoHead;
    @BindView(R.id.ct_complete_info_name)
    public ConstraintLayout ctCompleteInfoName;
    @BindView(R.id.tv_complete_info_title_sex)
    public TextView tvCompleteInfoTitleSex;
    @BindView(R.id.iv_complete_info_male)
    public ImageView ivCompleteInfoMale;
    @BindView(R.id.rl_complete_info_male)
    public CheckableRelativeLayout rlCompleteInfoMale;
    @BindView(R.id.iv_complete_info_female)
    public ImageView ivCompleteInfoFemale;
    @BindView(R.id.rl_complete_info_female)
    public CheckableRelativeLayout rlCompleteInfoFemale;
    @BindView(R.id.tv_complete_info_btn_sex)
    public Button tvCompleteInfoBtnSex;
    @BindView(R.id.ct_complete_info_sex)
    public ConstraintLayout ctCompleteInfoSex;
    @BindView(R.id.tv_complete_info_title_birthday)
    public TextView tvCompleteInfoTitleBirthday;

    /**
     * Gets the dating hint text in initView with its first four characters coloured red.
     */
    @BindView(R.id.tv_complete_info_hint)
    public TextView tvCompleteInfoHint;

    @BindView(R.id.tv_complete_info_btn_birthday)
    public Button tvCompleteInfoBtnBirthday;
    @BindView(R.id.ct_complete_info_birthday)
    public ConstraintLayout ctCompleteInfoBirthday;
    @BindView(R.id.tv_complete_info_btn_jump)
    public TextView tvCompleteInfoJump;
    @BindView(R.id.tv_complete_info_change)
    public TextView tvCompleteInfoChange;
    @BindView(R.id.tv_complete_info_title_height)
    public TextView tvCompleteInfoTitleHeight;
    /**
     * Mirrors the height ruler's integer value as text; the height button saves whatever this view
     * shows, so the view doubles as the store of the picked height.
     */
    @BindView(R.id.tv_complete_info_height_bottom)
    public TextView tvCompleteInfoHeightBottom;
    @BindView(R.id.tv_complete_info_hint_height)
    public TextView tvCompleteInfoHintHeight;
    @BindView(R.id.tv_complete_info_btn_height)
    public Button tvCompleteInfoBtnHeight;
    @BindView(R.id.ct_complete_info_height)
    public ConstraintLayout ctCompleteInfoHeight;
    @BindView(R.id.tv_complete_info_title_income)
    public TextView tvCompleteInfoTitleIncome;
    /**
     * Three-column grid of the first six income labels, built in initIncomeList.
     */
    @BindView(R.id.rv_login_income)
    public RecyclerView rvIncome;
    @BindView(R.id.tv_complete_info_weight)
    public TextView tvCompleteInfoWeight;
    @BindView(R.id.tv_complete_info_btn_weight)
    public Button tvCompleteInfoBtnWeight;
    @BindView(R.id.ct_complete_info_income)
    public ConstraintLayout ctCompleteInfoIncome;
    @BindView(R.id.tv_complete_info_title_weight)
    public TextView tvCompleteInfoTitleWeight;
    @BindView(R.id.rule_view_weight)
    public RulerView ruleViewWeight;
    /**
     * Mirrors the weight ruler's value; the weight button saves this text as the female user's
     * weight.
     */
    @BindView(R.id.tv_complete_info_weight_bottom)
    public TextView tvCompleteInfoWeightBottom;
    @BindView(R.id.tv_complete_info_hint_weight)
    public TextView tvCompleteInfoHintWeight;
    @BindView(R.id.ct_complete_info_weight)
    public ConstraintLayout ctCompleteInfoWeight;
    @BindView(R.id.et_complete_info_name)
    public ClearEditText etCompleteInfoName;
    @BindView(R.id.tv_complete_info_btn_name)
    public Button tvCompleteInfoBtnName;
    @BindView(R.id.et_complete_info_code)
    public ClearEditText etCompleteInfoCode;
    @BindView(R.id.tv_complete_info_btn_code)
    public Button tvCompleteInfoBtnCode;
    @BindView(R.id.tv_complete_info_btn_jump_code)
    public TextView tvCompleteInfoJumpCode;
    @BindView(R.id.ct_complete_info_code)
    public ConstraintLayout ctCompleteInfoCode;
    @BindView(R.id.view_complete_info_background)
    public View viewCompleteInfoBackground;
    /**
     * Single wheel of year options; the month and day of the birthday are not picked here but
     * taken from today's date.
     */
    @BindView(R.id.picker_login_birthday_left)
    public WheelPicker pickerLoginBirthdayLeft;
    @BindView(R.id.rule_view)
    public RulerView ruleView;
    /**
     * One shared animation for every panel change; each showStep call replaces its listener, so
     * only the panel swap of the latest step runs when it ends. It is null until initView calls
     * initSlideAnimation, so the restore pass shows panels without animation.
     */
    private TranslateAnimation slideAnimation;
    /**
     * Display label from the IncomeStr array, not the enum value; it is mapped to IncomeEnum by
     * index when saved, and it is null before any tap.
     */
    private String selectedIncome;
    private IncomeAdapter incomeAdapter;
    private SettingsContract.SettingsPresenter settingsPresenter;
    /**
     * Trimmed nicknames shorter than this are rejected with a toast; at 1, any non-empty name
     * passes.
     */
    private int nicknameMinLength = 1;
    /**
     * Applied as an InputFilter.LengthFilter in initView, so the field cannot hold more than eight
     * characters.
     */
    private int nicknameMaxLength = 8;

    /**
     * Starts at the sex step; restoreRegisterInfo may move it further before the first showStep.
     */
    private int currentStep = STATE_SEX;

    /**
     * Fills the year wheel from WheelOptions.getOptions(1) and preselects position 15 without
     * animation (the false argument). The position and offset callbacks only log; the chosen year
     * is read later by getPickerValue when the birthday button is pressed.
     */
    private void initBirthdayPicker() {
        List<String> birthdayOptions = WheelOptions.getOptions(1);
        pickerLoginBirthdayLeft.setData(birthdayOptions);
        pickerLoginBirthdayLeft.setSelectedItemPosition(15, false);
        pickerLoginBirthdayLeft.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
                Log.e("TAG", "offset== " + offset);
            }

            @Override
            public void onWheelSelected(int position) {
                Log.e("TAG", "position== " + position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                // Each scroll-state change gives a short tick: the pattern {0, 4} means no delay,
                // then 4 ms of vibration, and -1 means the pattern is not repeated.
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{0, 4}, -1);
                }
            }
        });
    }

    /**
     * Advances from the name step to birthday without storing a nickname; it is used when the name
     * field is empty. The given model is persisted as JSON only when it is non-null, but the step
     * advances either way.
     */
    private void saveRegisterInfoAndNext(HmRegisterInfoHolderModel model) {
        if (model != null) {
            String registerInfoJson = JsonUtils.getInstance().toJsonAny(model);
            PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
        }
        currentStep = STATE_BIRTHDAY;
        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(etCompleteInfoName.getWindowToken(), 0);
        // Focus is dropped after the keyboard is hidden, so the name field does not keep the input
        // method attached once its panel is gone.
        etCompleteInfoName.clearFocus();
        showStep(currentStep);
    }

    /**
     * Makes step the visible panel, hides the others and, for every step except 2, sets the sex
     * icon on the header. When slideAnimation exists, the outgoing panel slides left and the
     * incoming one is made visible only in onAnimationEnd; without it, the swap is immediate.
     * Steps other than 2 call equals on the stored sex, so a sex must already be in the model.
     */
    private void showStep(int step) {
            // Keeps currentStep in line with the shown panel for callers such as showStepOf and
            // onSaveResult, which pass a step without setting the field.
            if (currentStep != step) {
                currentStep = step;
            }
            // Stays null for step 2 and for unknown steps, which is why both of those cases return
            // before the setBounds call at the end.
            Drawable drawable = null;
            switch (step) {
                case 1: {
                    // Only panels that are currently visible are animated out; the listener set
                    // just after startAnimation still receives the end callback once the 200 ms
                    // run finishes.
                    if (slideAnimation != null) {
                        if (ctCompleteInfoSex.getVisibility() == View.VISIBLE) {
                            ctCompleteInfoSex.startAnimation(slideAnimation);
                        }
                        if (ctCompleteInfoCode.getVisibility() == View.VISIBLE) {
                            ctCompleteInfoCode.startAnimation(slideAnimation);
                        }

                        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                ctCompleteInfoName.setVisibility(View.VISIBLE);
                                if (ctCompleteInfoSex.getVisibility() == View.VISIBLE) {
                                    ctCompleteInfoSex.setVisibility(View.GONE);
                                }
                                if (ctCompleteInfoCode.getVisibility() == View.VISIBLE) {
                                    ctCompleteInfoCode.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    } else {
                        // Without the animation, the name panel appears at once and both possible
                        // previous panels are hidden immediately.
                        ctCompleteInfoName.setVisibility(View.VISIBLE);
                        ctCompleteInfoSex.setVisibility(View.GONE);
                        ctCompleteInfoCode.setVisibility(View.GONE);
                    }

                    ctCompleteInfoBirthday.setVisibility(View.GONE);
                    ctCompleteInfoHeight.setVisibility(View.GONE);
                    ctCompleteInfoIncome.setVisibility(View.GONE);
                    ctCompleteInfoWeight.setVisibility(View.GONE);
                    // The focusable flags are set again before requestFocus so the field can take
                    // focus and keyboard input each time this panel comes back.
                    etCompleteInfoName.setFocusable(true);
                    etCompleteInfoName.setFocusableInTouchMode(true);
                    etCompleteInfoName.requestFocus();
                    // The window is asked to keep the keyboard up, and showSoftInput with flag 1
                    // (SHOW_IMPLICIT) opens it for the name field now that the field has focus.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(etCompleteInfoName, 1);
                    // Refills the header name from the model, or clears it when no nickname is
                    // stored.
                    tvCompleteInfoName.setText(HmRegisterInfoHolderModel.getInstance().getNickName() != null ?
                            HmRegisterInfoHolderModel.getInstance().getNickName() : "");
                    new ViewHelper(this).build().setListener(new ViewHelper.Listener() {
                        @Override
                        public void onChanged(int bottomOffset) {

                        }
                    });
                    // The header icon follows the stored sex: man for MALE, woman for any other
                    // value.
                    if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                        drawable = getResources().getDrawable(R.mipmap.man);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.woman);
                    }
                    break;
                }
                // The sex panel needs no header icon, so this case returns before the shared
                // drawable code at the end.
                case 2: {
                    ctCompleteInfoSex.setVisibility(View.VISIBLE);
                    ctCompleteInfoName.setVisibility(View.GONE);
                    ctCompleteInfoBirthday.setVisibility(View.GONE);
                    ctCompleteInfoHeight.setVisibility(View.GONE);
                    ctCompleteInfoIncome.setVisibility(View.GONE);
                    ctCompleteInfoWeight.setVisibility(View.GONE);
                    ctCompleteInfoCode.setVisibility(View.GONE);
                    // The continue button stays disabled until one option is checked;
                    // saveSelectedSex enables it.
                    if (!rlCompleteInfoMale.isChecked() && !rlCompleteInfoFemale.isChecked()) {
                        tvCompleteInfoBtnSex.setEnabled(false);
                    }
                    return;
                }
                case 3: {
                    ctCompleteInfoSex.setVisibility(View.GONE);
                    ctCompleteInfoName.setVisibility(View.GONE);
                    ctCompleteInfoCode.setVisibility(View.GONE);
                    // Slides the name panel out and shows the birthday panel when the slide
                    // finishes; the other panels are hidden at once.
                    if (slideAnimation != null) {
                        ctCompleteInfoName.startAnimation(slideAnimation);
                        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                ctCompleteInfoBirthday.setVisibility(View.VISIBLE);
                                ctCompleteInfoName.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        ctCompleteInfoBirthday.setVisibility(View.VISIBLE);
                        ctCompleteInfoName.setVisibility(View.GONE);
                    }
                    ctCompleteInfoHeight.setVisibility(View.GONE);
                    ctCompleteInfoIncome.setVisibility(View.GONE);
                    ctCompleteInfoWeight.setVisibility(View.GONE);
                    tvCompleteInfoTitleBirthday.setText(getString(R.string.your_birthday));
                    if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                        drawable = getResources().getDrawable(R.mipmap.man);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.woman);
                    }
                    break;
                }
                case 4: {
                    ctCompleteInfoName.setVisibility(View.GONE);
                    ctCompleteInfoSex.setVisibility(View.GONE);
                    ctCompleteInfoCode.setVisibility(View.GONE);
                    // The height ruler gets a sex-dependent starting index (35 for MALE, 25
                    // otherwise), set only once the height panel appears after the slide.
                    if (slideAnimation != null) {
                        ctCompleteInfoBirthday.startAnimation(slideAnimation);
                        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                                    ruleView.setSelectedIndex(35);
                                } else {
                                    ruleView.setSelectedIndex(25);
                                }
                                ctCompleteInfoHeight.setVisibility(View.VISIBLE);
                                ctCompleteInfoBirthday.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        ctCompleteInfoHeight.setVisibility(View.VISIBLE);
                        if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                            ruleView.setSelectedIndex(35);
                        } else {
                            ruleView.setSelectedIndex(25);
                        }
                        ctCompleteInfoBirthday.setVisibility(View.GONE);
                    }
                    ctCompleteInfoIncome.setVisibility(View.GONE);
                    ctCompleteInfoWeight.setVisibility(View.GONE);
                    tvCompleteInfoTitleHeight.setText(R.string.your_height);
                    // The stored birthday is parsed as yyyy-MM-dd to show the age in the header.
                    // On a ParseException the stack trace is printed, and the header keeps its
                    // previous name and age text, because both are set inside the try.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(HmRegisterInfoHolderModel.getInstance().getBirthday());
                        int age = ZodiacUtil.getAge(date);
                        tvCompleteInfoName.setText(HmRegisterInfoHolderModel.getInstance().getNickName() != null ?
                                HmRegisterInfoHolderModel.getInstance().getNickName() : "");
                        tvCompleteInfoHeight.setText(age + getString(R.string.yearold));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                        drawable = getResources().getDrawable(R.mipmap.man);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.woman);
                    }
                    break;
                }
                // Slides the height panel out and shows income for MALE or weight for FEMALE. Here
                // the name gets two trailing spaces, and the age label is made visible, because on
                // the male path, which skips the height step, it may still be hidden.
                case 5: {
                    ctCompleteInfoName.setVisibility(View.GONE);
                    ctCompleteInfoSex.setVisibility(View.GONE);
                    ctCompleteInfoBirthday.setVisibility(View.GONE);
                    ctCompleteInfoCode.setVisibility(View.GONE);
                    if (slideAnimation != null) {
                        ctCompleteInfoHeight.startAnimation(slideAnimation);
                    }
                    String sex = HmRegisterInfoHolderModel.getInstance().getSex();
                    // A sex other than MALE or FEMALE gets no income or weight panel, though the
                    // header is still updated below.
                    if (sex.equals("MALE")) {
                        tvCompleteInfoTitleIncome.setText(R.string.your_income);
                        if (slideAnimation != null) {
                            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    ctCompleteInfoIncome.setVisibility(View.VISIBLE);
                                    ctCompleteInfoHeight.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            ctCompleteInfoIncome.setVisibility(View.VISIBLE);
                            ctCompleteInfoHeight.setVisibility(View.GONE);
                        }
                        TextUtils.isEmpty(selectedIncome);
                        ctCompleteInfoWeight.setVisibility(View.GONE);
                    } else if (sex.equals("FEMALE")) {
                        tvCompleteInfoTitleWeight.setText(R.string.your_weight);
                        if (slideAnimation != null) {
                            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The weight ruler is reset to 50 each time the weight panel
                                    // appears, and the header weight label is hidden.
                                    ruleViewWeight.setSelectedValue(50f);
                                    ctCompleteInfoWeight.setVisibility(View.VISIBLE);
                                    tvCompleteInfoWeight.setVisibility(View.GONE);
                                    ctCompleteInfoHeight.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            ruleViewWeight.setSelectedValue(50f);
                            ctCompleteInfoWeight.setVisibility(View.VISIBLE);
                            tvCompleteInfoWeight.setVisibility(View.GONE);
                            ctCompleteInfoHeight.setVisibility(View.GONE);
                        }
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(HmRegisterInfoHolderModel.getInstance().getBirthday());
                        int age = ZodiacUtil.getAge(date);
                        tvCompleteInfoName.setText(HmRegisterInfoHolderModel.getInstance().getNickName() != null ?
                                HmRegisterInfoHolderModel.getInstance().getNickName() + "  " : "");
                        tvCompleteInfoHeight.setVisibility(View.VISIBLE);
                        tvCompleteInfoHeight.setText(age + getString(R.string.yearold));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                        drawable = getResources().getDrawable(R.mipmap.man);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.woman);
                    }
                    break;
                }
                // The code panel replaces the sex panel, sliding the sex panel out when the
                // animation exists.
                case 6: {
                    if (slideAnimation != null) {
                        ctCompleteInfoSex.startAnimation(slideAnimation);
                        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                ctCompleteInfoCode.setVisibility(View.VISIBLE);
                                ctCompleteInfoSex.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        ctCompleteInfoCode.setVisibility(View.VISIBLE);
                        ctCompleteInfoSex.setVisibility(View.GONE);
                    }

                    ctCompleteInfoBirthday.setVisibility(View.GONE);
                    ctCompleteInfoHeight.setVisibility(View.GONE);
                    ctCompleteInfoIncome.setVisibility(View.GONE);
                    ctCompleteInfoWeight.setVisibility(View.GONE);
                    ctCompleteInfoName.setVisibility(View.GONE);
                    if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                        drawable = getResources().getDrawable(R.mipmap.man);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.woman);
                    }
                    break;
                }
                default: {
                    return;
                }
            }
            // Compound drawables need explicit bounds; using the drawable's minimum width and
            // height draws it at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCompleteInfoConstellation.setCompoundDrawables(drawable, null, null, null);
        }

    /**
     * Applies whichever option is checked: stores the sex in the model and in preferences, swaps
     * the two option images through Glide and enables the continue button. Only the male branch
     * submits straight away; the female choice is submitted from the confirmation popup in
     * onViewClicked.
     */
    private void saveSelectedSex() {
        if (rlCompleteInfoMale.isChecked()) {
            HmRegisterInfoHolderModel.getInstance().setSex("MALE");

            saveLoginSex("MALE");

            Glide.with(this).load(R.mipmap.icon_male_selected).into(ivCompleteInfoMale);
            Glide.with(this).load(R.mipmap.icon_female_unselected_head).into(ivCompleteInfoFemale);
            PrefsManager.getPrefs("magnify_class").putBoolean("key_first_splash", false);
            String[] sex = getResources().getStringArray(R.array.SexEnum);
            // Overwrites what saveLoginSex just stored with the first SexEnum entry; the female
            // branch uses the second entry.
            PrefsManager.getInstance().putString("key_login_account_sex", sex[0]);
            tvCompleteInfoBtnSex.setEnabled(true);
            submitRegisterInfo();
        }

        if (rlCompleteInfoFemale.isChecked()) {
            HmRegisterInfoHolderModel.getInstance().setSex("FEMALE");

            saveLoginSex("FEMALE");
            PrefsManager.getPrefs("magnify_class").putBoolean("key_first_splash", false);
            String[] sex = getResources().getStringArray(R.array.SexEnum);
            PrefsManager.getInstance().putString("key_login_account_sex", sex[1]);
            Glide.with(this).load(R.mipmap.icon_male_unselected_head).into(ivCompleteInfoMale);
            Glide.with(this).load(R.mipmap.icon_female_selected_head).into(ivCompleteInfoFemale);
            tvCompleteInfoBtnSex.setEnabled(true);
        }
    }

    /**
     * Stores the sex under "key_login_account_sex" only when it equals one of the first two
     * SexEnum entries; any other value is ignored.
     */
    private void saveLoginSex(String sex) {
        String[] sexes = getResources().getStringArray(R.array.SexEnum);
        if (TextUtils.equals(sexes[0], sex) || TextUtils.equals(sexes[1], sex)) {
            PrefsManager.getInstance().putString("key_login_account_sex", sex);
        }
    }

    private void verifyCode(String code) {

    }

    private void skipCodeVerification(String code, boolean orLogin) {

    }

    /**
     * Persists the model, then asks AccountHelper for an account id asynchronously. In its
     * callback, it adds the id as "cutContent", shows the loading dialog and sends the map through
     * the presenter. The outcome arrives in onSaveResult, which moves a sex-step submission on to
     * the name step. The presenter must already exist, so this relies on initView having run.
     */
    private void submitRegisterInfo() {
        HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
        if (registerInfo != null) {
            String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
            PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
        }
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(HmRegisterInfoHolderModel.getInstance().getSex())) {
            params.put("", HmRegisterInfoHolderModel.getInstance().getSex());
        }
        AccountHelper.requestAccount(this, new AccountHelper.Callback() {
            @Override
            public void onResult(String accountId) {
                // An empty account id is simply left out; the save request still goes out.
                if (!TextUtils.isEmpty(accountId)) {
                    params.put("cutContent", accountId);
                }
                LoadingDialog2.show(CompleteInfoActivity.this);
                settingsPresenter.saveSettings(params);
            }
        });
    }

    /**
     * Returns the part before the first occurrence of suffix (for example, the digits of a year
     * followed by the year suffix give just the digits), or returns value unchanged when suffix is
     * absent. split treats suffix as a regular expression.
     */
    private String stripSuffix(String value, String suffix) {
        if (value.contains(suffix)) {
            return value.split(suffix)[0];
        }
        return value;
    }

    /**
     * Builds the birthday from its three parts, in year, month, day order, through
     * StringConcat.join.
     */
    private String joinDate(String year, String month, String day) {
        return StringConcat.join(year, "", month, "", day);
    }

    /**
     * Takes only the year from the wheel; month and day come from the current date, with
     * Calendar.MONTH shifted by one because it counts from zero (June gives 5, stored as "6").
     * Each part has its unit suffix stripped before joining, and the numeric month and day
     * normally contain no suffix, so they pass through unchanged.
     */
    private String buildBirthdayString() {
        Calendar calendar = Calendar.getInstance();
        String year = getPickerValue(pickerLoginBirthdayLeft, "");
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        return joinDate(
                stripSuffix(year, getString(R.string.Year)),
                stripSuffix(month, getString(R.string.month)),
                stripSuffix(day, getString(R.string.sun))
        );
    }

    /**
     * Returns the wheel's current item when the data list is non-empty, the position is in range
     * and the item is a String; otherwise it returns defaultValue, so an empty wheel yields the
     * caller's default rather than an exception.
     */
    private String getPickerValue(WheelPicker pickerView, String defaultValue) {
        String value = defaultValue;
        List<?> data = pickerView.getData();
        int position = pickerView.getCurrentItemPosition();
        if (data != null && !data.isEmpty() && position >= 0 && position < data.size()) {
            Object obj = data.get(position);
            if (obj instanceof String) {
                value = (String) obj;
            }
        }
        return value;
    }

    /**
     * The guard drops the navigation when a late onSaveResult arrives after this activity is
     * destroyed; otherwise MainActivity is started and finish removes this screen from the back
     * stack.
     */
    private void goToMain() {
        if (isDestroyed()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Moves a panel left by its full width (X from 0 to -1.0 of its own size, Y unchanged) over
     * 200 ms. With no repeat count it plays once, and because fillAfter is not set the view
     * returns to its place, which is why each listener hides the outgoing panel on end.
     */
    private void initSlideAnimation() {
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setDuration(200);
    }

    /**
     * Reads the number before the year suffix from the wheel's current item through
     * ValueParser.toInt. The check pos > 0 requires at least one character before the suffix; an
     * empty item, a missing suffix or an out-of-range position gives 1.
     */
    private int getSelectedYear() {
        int index = pickerLoginBirthdayLeft.getCurrentItemPosition();
        List<?> data = pickerLoginBirthdayLeft.getData();
        String year = "";
        if (index >= 0 && index < data.size()) {
            year = (String) data.get(index);
        }
        if (!TextUtils.isEmpty(year)) {
            int pos = year.indexOf(getString(R.string.Year));
            if (pos > 0) {
                return ValueParser.toInt(year.substring(0, pos));
            }
        }
        return 1;
    }

    /**
     * A null token, as returned by a view that is not attached to a window, is skipped instead of
     * being passed to the input method manager.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Rebuilds progress from the JSON saved under "key_registerinfoholder". Each present field is
     * copied into the singleton and pushes currentStep further: sex gives the name step, a
     * nickname gives the birthday step, and a birthday gives the income step for MALE or the
     * height step otherwise. A stored height opens UpLoadHeadActivity for a female user, or for a
     * male user who also has an income. For example, saved FEMALE sex, nickname and birthday
     * without height resume at step 4.
     */
    private void restoreRegisterInfo() {
        String registerInfoJson = PrefsManager.getInstance().getString("key_registerinfoholder");
        HmRegisterInfoHolderModel registerInfo = JsonUtils.getInstance().fromJson(registerInfoJson, HmRegisterInfoHolderModel.class);
        if (registerInfo != null) {
            if (!TextUtils.isEmpty(registerInfo.getSex())) {
                HmRegisterInfoHolderModel.getInstance().setSex(registerInfo.getSex());
                saveLoginSex(registerInfo.getSex());
                currentStep = STATE_NAME;
            }
            if (!TextUtils.isEmpty(registerInfo.getNickName())) {
                HmRegisterInfoHolderModel.getInstance().setNickName(registerInfo.getNickName());
                currentStep = STATE_BIRTHDAY;
            }
            if (!TextUtils.isEmpty(registerInfo.getBirthday())) {
                HmRegisterInfoHolderModel.getInstance().setBirthday(registerInfo.getBirthday());
                if (TextUtils.equals(registerInfo.getSex(), "MALE")) {
                    currentStep = STATE_INCOME;
                } else {
                    currentStep = STATE_HEIGHT;
                    // The age label is shown for the non-male path here, matching what the
                    // birthday button does.
                    tvCompleteInfoHeight.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(registerInfo.getHeight())) {
                HmRegisterInfoHolderModel.getInstance().setHeight(registerInfo.getHeight());
                if (TextUtils.equals(registerInfo.getSex(), "MALE")) {
                    if (!TextUtils.isEmpty(registerInfo.getIncome())) {
                        HmRegisterInfoHolderModel.getInstance().setIncome(registerInfo.getIncome());
                        ActivityUtils.startActivity(UpLoadHeadActivity.class);
                        finish();
                    }
                } else if (TextUtils.equals(registerInfo.getSex(), "FEMALE")) {
                    ActivityUtils.startActivity(UpLoadHeadActivity.class);
                    finish();
                }
                // This line and the showStep call below still run after finish() was requested
                // above, because finish only schedules the close and does not leave this method.
                currentStep = STATE_INCOME;
            }
        }
        showStep(currentStep);
    }

    /**
     * Shows the first six IncomeStr labels in a three-column grid (two rows); the array must hold
     * at least six entries or get throws. A tap on a label records it and, for male users, maps it
     * to its IncomeEnum value and immediately submits the profile.
     */
    private void initIncomeList() {
        List<String> incomes = Arrays.asList(getResources().getStringArray(R.array.IncomeStr));
        List<String> validIncomes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            validIncomes.add(incomes.get(i));
        }
        incomeAdapter = new IncomeAdapter(null);
        incomeAdapter.setNewData(validIncomes);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvIncome.setLayoutManager(gridLayoutManager);
        rvIncome.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIncome = incomeAdapter.getData().get(position);
                incomeAdapter.updateSelection(position, incomeAdapter.getData());
                String sex = HmRegisterInfoHolderModel.getInstance().getSex();
                if (sex.equals("MALE")) {
                    String income = "";
                    String incomeselect = selectedIncome;
                    String[] incomes = getResources().getStringArray(R.array.IncomeEnum);
                    String[] incomesStr = getResources().getStringArray(R.array.IncomeStr);
                    // The label and enum arrays are matched by index, so IncomeStr must be at
                    // least as long as IncomeEnum and in the same order; if a label repeats, the
                    // last matching index wins. For example, tapping position 2 selects
                    // IncomeStr[2] and stores IncomeEnum[2].
                    for (int i = 0; i < incomes.length; i++) {
                        if (TextUtils.equals(incomeselect, incomesStr[i])) {
                            income = incomes[i];
                        }
                    }
                    // A label with no enum match shows a toast, but the map below is still built
                    // and submitted with whatever income the model already holds.
                    if (!TextUtils.isEmpty(income)) {
                        HmRegisterInfoHolderModel.getInstance().setIncome(income);
                        tvCompleteInfoIncome.setText(selectedIncome);
                        tvCompleteInfoIncome.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showShort(getString(R.string.please_select_your_income));
                    }
                    String birthday = HmRegisterInfoHolderModel.getInstance().getBirthday();
                    String url = HmRegisterInfoHolderModel.getInstance().getImgUrl();
                    String height = HmRegisterInfoHolderModel.getInstance().getHeight();
                    String nickname = HmRegisterInfoHolderModel.getInstance().getNickName();
                    String weigth = HmRegisterInfoHolderModel.getInstance().getWeight();
                    String saveIncome = HmRegisterInfoHolderModel.getInstance().getIncome();
                    // Only non-empty fields are put in the map, so a missing birthday or photo URL
                    // is left out of the request rather than sent blank.
                    HashMap<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(nickname)) {
                        map.put("nickName", nickname);
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        map.put("", sex);
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        map.put("birthday", birthday);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        map.put("userPhoto", url);
                    }
                    if (!TextUtils.isEmpty(height)) {
                        map.put("height", height);
                    }
                    if (!TextUtils.isEmpty(saveIncome)) {
                        map.put("income", saveIncome);
                    }
                    // The save result comes back through onSaveResult; since the step is no longer
                    // the sex step there, it marks the data finished and opens MainActivity.
                    LoadingDialog2.show(CompleteInfoActivity.this);
                    settingsPresenter.saveSettings(map);
                }
            }
        });
    }

    /**
     * Sees every touch before the views do, so a tap outside the focused text field closes the
     * keyboard; the event is always passed on to super, so the tap still reaches its target.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle as given by getLocationInWindow. The bounds are strict, so a touch exactly on an
     * edge counts as outside. For example, a field at x 40 with width 300 spans 40 to 340, and a
     * touch at x 350 returns true.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        boolean isOutside = false;
        //判断view是否为EditText
        if (view != null && (view instanceof EditText)) {
            int location[] = {0, 0};
            //获取输入框当前的位置
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            //判断触摸点的坐标是否在当前输入框的坐标之外
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                isOutside = true;
            }
        }
        return isOutside;
    }

    /**
     * restoreRegisterInfo runs before initSlideAnimation, so slideAnimation is still null and the
     * restored step is shown without a slide. The presenter is created before the user can trigger
     * any submission.
     */
    @Override
    public void initView() {
        PrefsManager.getPrefs("magnify_class").putBoolean("key_first_splash", false);
        etCompleteInfoName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nicknameMaxLength)});
        initBirthdayPicker();
        initIncomeList();
        restoreRegisterInfo();
        initSlideAnimation();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.filling_in_truthfully_is_helpful_for_dating));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED); //颜色
        // The span over characters 0 to 4 colours the first four characters red; the string must
        // have at least four characters, or setSpan throws.
        spannableStringBuilder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCompleteInfoHint.setText(spannableStringBuilder);
        settingsPresenter = new SettingsPresenterImpl(this);
        // Starts the saved-files request right away; its result only fills caches and preferences
        // and does not change the visible step.
        loadSavedImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    /**
     * Most buttons act only when currentStep matches their panel, so a tap on a button from
     * another panel's step does nothing.
     */
    @OnClick({R.id.rl_complete_info_male, R.id.rl_complete_info_female, R.id.tv_complete_info_btn_name, R.id.tv_complete_info_change, R.id.tv_complete_info_btn_sex, R.id.tv_complete_info_btn_birthday, R.id.tv_complete_info_btn_height, R.id.tv_complete_info_btn_weight, R.id.tv_complete_info_btn_code, R.id.tv_complete_info_btn_jump_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checking female unchecks male and stores the choice, then shows a popup with the
            // cannot_modify_the_gender text. The go_on button submits and sets the woman icon; the
            // modify button just dismisses the popup and leaves female checked.
            case R.id.rl_complete_info_female: {
                rlCompleteInfoFemale.setChecked(true);
                rlCompleteInfoMale.setChecked(false);
                saveSelectedSex();
                PermissionPopup2 genderPopup = new PermissionPopup2(this);
                genderPopup.setContentText(getString(R.string.cannot_modify_the_gender));
                genderPopup.setEnsureText(getString(R.string.go_on));
                genderPopup.setCancelText(getString(R.string.modify));
                genderPopup.showPopupWindow();
                genderPopup.setListener(new PermissionPopup2.PermissionListener() {
                    @Override
                    public void onCancel() {
                        genderPopup.dismiss();
                    }

                    @Override
                    public void onEnsure() {
                        submitRegisterInfoFromPopup(CompleteInfoActivity.this);
                        Drawable drawable;
                        drawable = getResources().getDrawable(R.mipmap.woman);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvCompleteInfoConstellation.setCompoundDrawables(drawable, null, null, null);
                    }
                });
                break;
            }
            // The male choice is submitted inside saveSelectedSex without a popup; the icon is set
            // here because showStep is not called for this step.
            case R.id.rl_complete_info_male: {
                rlCompleteInfoMale.setChecked(true);
                rlCompleteInfoFemale.setChecked(false);
                saveSelectedSex();
                Drawable drawable;
                if (HmRegisterInfoHolderModel.getInstance().getSex().equals("MALE")) {
                    drawable = getResources().getDrawable(R.mipmap.man);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCompleteInfoConstellation.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            }
            // Saves the built birthday, shows the age in the header and persists the model, then
            // branches on sex: MALE goes straight to income, skipping height, and any other value
            // goes to height.
            case R.id.tv_complete_info_btn_birthday: {
                if (currentStep == STATE_BIRTHDAY) {
                    String birthday = buildBirthdayString();
                    HmRegisterInfoHolderModel.getInstance().setBirthday(birthday);
                    String nickname = HmRegisterInfoHolderModel.getInstance().getNickName();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = sdf.parse(birthday);
                        int age = ZodiacUtil.getAge(date);
                        tvCompleteInfoHeight.setText(age + getString(R.string.yearold));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
                    if (registerInfo != null) {
                        String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
                        PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
                    }
                    if (TextUtils.equals(HmRegisterInfoHolderModel.getInstance().getSex(), "MALE")) {
                        currentStep = STATE_INCOME;
                    } else {
                        currentStep = STATE_HEIGHT;
                        tvCompleteInfoHeight.setVisibility(View.VISIBLE);
                    }
                    showStep(currentStep);
                    break;
                }
                break;
            }
            // Saves the height text shown under the ruler; a male user then moves to income, while
            // any other user leaves this screen for UpLoadHeadActivity.
            case R.id.tv_complete_info_btn_height: {
                if (currentStep == STATE_HEIGHT) {
                    String sex = HmRegisterInfoHolderModel.getInstance().getSex();
                    HmRegisterInfoHolderModel.getInstance().setHeight(tvCompleteInfoHeightBottom.getText().toString());
                    HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
                    if (registerInfo != null) {
                        String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
                        PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
                    }
                    if (sex.equals("MALE")) {
                        currentStep = STATE_INCOME;
                        showStep(currentStep);
                    } else {
                        ActivityUtils.startActivity(UpLoadHeadActivity.class);
                        finish();
                    }
                    break;
                }
                break;
            }
            // Confirms the income or weight panel. For a male user it only stores and displays the
            // mapped income, or shows a toast when no label matches; navigation for male users
            // happens through the income grid's submit. For a female user it saves the weight
            // text, persists the model and opens UpLoadHeadActivity.
            case R.id.tv_complete_info_btn_weight: {
                if (currentStep == STATE_INCOME) {
                    String sex = HmRegisterInfoHolderModel.getInstance().getSex();
                    if (sex.equals("MALE")) {
                        String income = "";
                        String incomeselect = selectedIncome;
                        String[] incomes = getResources().getStringArray(R.array.IncomeEnum);
                        String[] incomesStr = getResources().getStringArray(R.array.IncomeStr);
                        for (int i = 0; i < incomes.length; i++) {
                            if (TextUtils.equals(incomeselect, incomesStr[i])) {
                                income = incomes[i];
                            }
                        }
                        if (!TextUtils.isEmpty(income)) {
                            HmRegisterInfoHolderModel.getInstance().setIncome(income);
                            tvCompleteInfoIncome.setText(selectedIncome);
                            tvCompleteInfoIncome.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShort(R.string.please_select_your_income);
                            break;
                        }
                    } else if (sex.equals("FEMALE")) {
                        HmRegisterInfoHolderModel.getInstance().setWeight(tvCompleteInfoWeightBottom.getText().toString());
                        tvCompleteInfoWeight.setText(tvCompleteInfoWeightBottom.getText().toString() + "");
                        HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
                        if (registerInfo != null) {
                            String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
                            PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
                        }
                        ActivityUtils.startActivity(UpLoadHeadActivity.class);
                        finish();
                        break;
                    }
                    break;
                }
                break;
            }
            // A non-empty trimmed nickname that is at least nicknameMinLength long is stored and
            // persisted before the birthday step opens; an empty field skips the nickname through
            // saveRegisterInfoAndNext. The name field's Next action in initData applies the same
            // rules.
            case R.id.tv_complete_info_btn_name: {
                if (currentStep == STATE_NAME) {
                    String nickname = etCompleteInfoName.getText().toString().trim();
                    if (!TextUtils.isEmpty(nickname)) {
                        if (nickname.length() < nicknameMinLength) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showShort(getString(R.string.nickname_length_cannot_less_than)
                                    + nicknameMinLength + getString(R.string.bit));
                            return;
                        }
                        HmRegisterInfoHolderModel.getInstance().setNickName(nickname);
                        tvCompleteInfoName.setText(nickname);
                        HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
                        if (registerInfo != null) {
                            String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
                            PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
                        }
                        currentStep = STATE_BIRTHDAY;
                        showStep(currentStep);
                        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(etCompleteInfoName.getWindowToken(), 0);
                        etCompleteInfoName.clearFocus();
                        return;
                    }
                    // Reached only for an empty nickname, since the non-empty path returns above.
                    saveRegisterInfoAndNext(HmRegisterInfoHolderModel.getInstance());
                    break;
                }
                break;
            }
            // A non-empty code goes to verifyCode and the panel stays; an empty code moves on to
            // the name step.
            case R.id.tv_complete_info_btn_code: {

                if (currentStep == STATE_CODE) {
                    String code = etCompleteInfoCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        verifyCode(code);
                        break;
                    }
                    HmRegisterInfoHolderModel.getInstance();
                    currentStep = STATE_NAME;
                    showStep(currentStep);
                }
                break;
            }
            // Same as the code button, except that a non-empty code is handed to
            // skipCodeVerification with true.
            case R.id.tv_complete_info_btn_jump_code: {
                if (currentStep == STATE_CODE) {
                    String code = etCompleteInfoCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        skipCodeVerification(code, true);
                        break;
                    }
                    HmRegisterInfoHolderModel.getInstance();
                    currentStep = STATE_NAME;
                    showStep(currentStep);
                }
                break;
            }
            // Requires one checked option, otherwise a centred toast is shown. Female asks for
            // confirmation again before submitting; male submits directly.
            case R.id.tv_complete_info_btn_sex: {
                if (currentStep == STATE_SEX) {
                    if (rlCompleteInfoMale.isChecked() || rlCompleteInfoFemale.isChecked()) {
                        if (rlCompleteInfoFemale.isChecked()) {
                            PermissionPopup2 genderPopup = new PermissionPopup2(this);
                            genderPopup.setContentText(getString(R.string.cannot_modify_the_gender));
                            genderPopup.setEnsureText(getString(R.string.go_on));
                            genderPopup.setCancelText(getString(R.string.modify));
                            genderPopup.showPopupWindow();
                            genderPopup.setListener(new PermissionPopup2.PermissionListener() {
                                @Override
                                public void onCancel() {
                                    genderPopup.dismiss();
                                }

                                @Override
                                public void onEnsure() {
                                    submitRegisterInfoFromPopup(CompleteInfoActivity.this);
                                }
                            });
                        } else {
                            submitRegisterInfo();
                        }
                        break;
                    }
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort(R.string.please_your_sex);
                    break;
                }
                break;
            }
            // Delegates to initListener, which only hides this link.
            case R.id.tv_complete_info_change: {
                initListener();
                break;
            }
            default: {
            }
        }
    }

    /**
     * Requests the account's saved files with the stored account and session ids, each added only
     * when non-empty, in a body signed by ApiClient. The call runs on the io scheduler, and
     * results are handled on the main thread. On code 100 with a body, the response is saved as
     * JSON under "load_file_bean" and every image URL is preloaded into Glide's caches; other
     * codes go to ExceptionUtils.serviceException.
     */
    private void loadSavedImages() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        Observer<ResultResponse<LormevioSaveModel>> observer = new Observer<ResultResponse<LormevioSaveModel>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultResponse<LormevioSaveModel> data) {
                if (data.code == 100 && data.data != null) {
                    String saveJson = JsonUtils.getInstance().toJsonAny(data.data);
                    PrefsManager.getInstance().putString("load_file_bean", saveJson);
                    int size = data.data.getImages().size();
                    for (int i = 0; i < size; i++) {
                        // Uses the application context, so the preloads follow the app's lifecycle
                        // rather than this activity, which may finish soon after. Returning true
                        // from both listener methods marks the events as handled; preload has no
                        // view to update.
                        Glide.with(Utils.getApp())
                                .load(data.data.getImages().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Log.d("kkk", "");
                                return true;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Log.d("kkk", "");
                                return true;
                            }
                        }).preload();
                    }
                } else {
                    ExceptionUtils.serviceException(data.code, data.msg, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onComplete() {
            }
        };
        ApiClient.getInstance().loadFiles(signedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Only hides the change link; it is also run from the change link's click.
     */
    @Override
    public void initListener() {
        tvCompleteInfoChange.setVisibility(View.GONE);
    }

    /**
     * Hooks up the two rulers and the two text fields. Each ruler change writes the integer into
     * its bottom TextView, which the height and weight buttons later read, and gives a 4 ms
     * vibration; if a ruler never reports a change, the saved value is whatever text the view
     * already had.
     */
    @Override
    public void initData() {
        ruleView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(RulerView view, int value) {
                // Concatenating with an empty string turns the int into its decimal text, so a
                // value of 170 is shown as "170".
                tvCompleteInfoHeightBottom.setText(value + "");
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(4);
                }
            }
        });
        ruleViewWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(RulerView view, int value) {
                tvCompleteInfoWeightBottom.setText(value + "");
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(4);
                }
            }
        });
        // Mirrors the name button for the keyboard's Next action; returning false in every case
        // lets the default IME handling run as well.
        etCompleteInfoName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String nickname = etCompleteInfoName.getText().toString().trim();

                    if (TextUtils.isEmpty(nickname)) {
                        saveRegisterInfoAndNext(HmRegisterInfoHolderModel.getInstance());
                    } else {
                        // Applies the same minimum-length rule as the name button and leaves the
                        // field in place for correction.
                        if (nickname.length() < nicknameMinLength) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showShort(getString(R.string.nickname_length_cannot_less_than)
                                    + nicknameMinLength + getString(R.string.bit));
                            return false;
                        }
                        HmRegisterInfoHolderModel.getInstance().setNickName(nickname);
                        tvCompleteInfoName.setText(nickname);
                        HmRegisterInfoHolderModel registerInfo = HmRegisterInfoHolderModel.getInstance();
                        if (registerInfo != null) {
                            String registerInfoJson = JsonUtils.getInstance().toJsonAny(registerInfo);
                            PrefsManager.getInstance().putString("key_registerinfoholder", registerInfoJson);
                        }
                        currentStep = STATE_BIRTHDAY;
                        showStep(currentStep);
                        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(etCompleteInfoName.getWindowToken(), 0);
                        etCompleteInfoName.clearFocus();
                    }
                }
                return false;
            }
        });
        // The Next action on the code field submits a non-empty code or moves to the name step,
        // then hides the keyboard and clears focus in both cases.
        etCompleteInfoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String code = etCompleteInfoCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        submitCode(CompleteInfoActivity.this, code);
                    } else {
                        HmRegisterInfoHolderModel.getInstance();
                        currentStep = STATE_NAME;
                        showStep(currentStep);
                    }
                    ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(etCompleteInfoCode.getWindowToken(), 0);
                    etCompleteInfoCode.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * These static helpers give other code access to this instance's private fields and methods
     * without adding checks; setCurrentStep, for instance, changes the step without showing it.
     */
    public static void saveRegisterInfoFromEditor(CompleteInfoActivity activity,
                                                  HmRegisterInfoHolderModel model) {
        activity.saveRegisterInfoAndNext(model);
    }

    public static int getNicknameMinLength(CompleteInfoActivity activity) {
        return activity.nicknameMinLength;
    }

    public static int getCurrentStep(CompleteInfoActivity activity) {
        return activity.currentStep;
    }

    public static int setCurrentStep(CompleteInfoActivity activity, int step) {
        activity.currentStep = step;
        return step;
    }

    public static void showStepOf(CompleteInfoActivity activity, int step) {
        activity.showStep(step);
    }

    public static void submitCode(CompleteInfoActivity activity, String code) {
        activity.verifyCode(code);
    }

    public static void submitRegisterInfoFromPopup(CompleteInfoActivity activity) {
        activity.submitRegisterInfo();
    }

    public static String getSelectedIncome(CompleteInfoActivity activity) {
        return activity.selectedIncome;
    }

    public static String setSelectedIncome(CompleteInfoActivity activity, String income) {
        activity.selectedIncome = income;
        return income;
    }

    public static IncomeAdapter getIncomeAdapter(CompleteInfoActivity activity) {
        return activity.incomeAdapter;
    }

    public static SettingsContract.SettingsPresenter getPresenter(CompleteInfoActivity activity) {
        return activity.settingsPresenter;
    }

    /**
     * "addHeadFailed" results are ignored, so the flow stays where it is. A save made at the sex
     * step moves to the name step; any other save sets "key_login_user_data_finish", passes the
     * photo URL to handleCustomPush and opens MainActivity.
     */
    @Override
    public void onSaveResult(String msg) {
        if (msg != null && msg.equals("addHeadFailed")) {
            return;
        }
        if (currentStep == STATE_SEX) {
            showStep(STATE_NAME);
            return;
        }
        PrefsManager.getInstance().putBoolean("key_login_user_data_finish", true);
        handleCustomPush(HmRegisterInfoHolderModel.getInstance().getImgUrl());
        goToMain();
    }
}
