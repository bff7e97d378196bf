/*
 * Runs the splash-and-login screen: it loops a background animation, asks LoginPresenter for the
 * login configuration, and renders one button per login type returned. Each button starts device,
 * mobile, Facebook or Google login, and the presenter answers through onLoginTypesLoaded and
 * onUserLoaded. onUserLoaded then routes to the main screen or to profile completion, or keeps
 * this activity open for the gender picker. The loginType field and the PrefsManager "register_*"
 * keys carry the chosen flow between these steps. binding must be set by createContentView before
 * any other method runs, and callbackManager must be created in initData before onActivityResult
 * runs.
 */
package com.pridarix.lormevio.reconfiguration.start.splashlogin;

import com.facebook.login.LoginResult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.LaySplashLoginViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.OopsDialog;
import com.pridarix.lormevio.reconfiguration.dialog.TipsHorizontalDialog;
import com.pridarix.lormevio.reconfiguration.start.login.LoginAct;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.ada.SplashLoginBtnAda;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.widget.popup.AgreeMentDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.AgreementChecker;
import app.util.AppUtils;

import app.util.DisplayUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;
import org.libpag.PAGScaleMode;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import splash.SplashLoginView;
import splash.LoginPresenter;

import model.ApiResponse;

import util.PrefsManager;

import app.constants.AppConstants;

import click.ViewClickListener;

/**
 * Implements the SplashLoginView callbacks (onLoginTypesLoaded, onUserLoaded, showProgress) that
 * LoginPresenter calls back into.
 */
public class SplashLoginAct extends BaseActivityHm<LoginPresenter> implements SplashLoginView {
    private LaySplashLoginViewBinding binding;
    /**
     * Cleared and refilled on each onLoginTypesLoaded. showLoginOptions may pass this same list to
     * renderLoginButtons, which can append a mobile entry to it. Its emptiness also picks the
     * event name in startMobileLogin.
     */
    public List<HMSplashResultModel.LoginTypesNewBean> loginTypes = new ArrayList<>();
    /**
     * The login type last chosen, set by a button tap or by the automatic device login.
     * onUserLoaded reads it to decide whether the gender picker is shown, so it stays empty when
     * the picker is reached straight from initView.
     */
    private String loginType = "";
    // Animation variable, used to release resources
    private ValueAnimator heightAnimator;
    private AnimatorSet animatorSet;
    // Login type constants
    private static final String DEVICE_LOGIN_TYPE = "device";
    private static final String MOBILE_LOGIN_TYPE = "mobile";
    private static final String FACEBOOK_LOGIN_TYPE = "facebook";
    private static final String GOOGLE_LOGIN_TYPE = "google";

    private CallbackManager callbackManager; // FB login management class
    /**
     * onActivityResult uses this code to separate the Google sign-in result from Facebook results,
     * which go through callbackManager instead.
     */
    private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 600;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Builds the button list and slides the panel in. In audit mode it first appends a "mobile"
     * entry if none is present, changing the caller's list in place. For example, ["google",
     * "facebook"] becomes ["google", "facebook", "mobile"], and tapping position 2 then reads
     * "mobile" from that same list.
     */
    public void renderLoginButtons(List<HMSplashResultModel.LoginTypesNewBean> list) {
        if (MyApplication.getVipOnlineAudit(true)) {
            boolean notHas = true;
            for (int i = 0;i < list.size();i++){
                if(list.get(i).getLoginType().equals("mobile")){
                    notHas = false;
                }
            }
            if(notHas){
                HMSplashResultModel.LoginTypesNewBean haveMobile = new HMSplashResultModel.LoginTypesNewBean();
                haveMobile.setLoginType(MOBILE_LOGIN_TYPE);
                haveMobile.setButtonName(getString(R.string.start_journey_for_friends));
                haveMobile.setLastUsed(false);
                list.add(haveMobile);
            }
        }
        binding.startedTitle.setVisibility(View.GONE);
        // An empty list returns here, leaving the recycler and contentView in their earlier
        // states. showLoginOptions never passes an empty list, because it substitutes a mobile
        // entry.
        if (list.isEmpty()) return;

        // A lone device entry shows the title, hides the terms text and shifts the buttons down by
        // 15 dp. The button list is still built below, even when the device login starts right
        // away.
        if (list.size() == 1 && DEVICE_LOGIN_TYPE.equals(list.get(0).getLoginType())) {
            binding.startedTitle.setVisibility(View.VISIBLE);
            binding.privacyText.setVisibility(View.INVISIBLE);
            binding.recyclerView.setTranslationY(DisplayUtils.dpToPx(this, 15));
            // Log in with the device automatically only on the first start
            if (PrefsManager.getInstance().getBoolean("init_check_first", false)) {
                // Setting loginType lets onUserLoaded take the gender branch later. Clearing sex
                // to empty makes needsGenderSelectionCheck return true if the app restarts before
                // a gender is picked.
                loginType = "device";
                PrefsManager.getInstance().putString("register_login_type_str", loginType);
                PrefsManager.getInstance().putString("register_name_data_str", "");
                PrefsManager.getInstance().putString("register_sex_data_str", "");
                PrefsManager.getInstance().putString("register_birthday_data_str", "");
                finishDeviceLogin();
            }
        }

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(manager);
        SplashLoginBtnAda splashLoginBtnAda = new SplashLoginBtnAda(this, list);
        binding.recyclerView.setAdapter(splashLoginBtnAda);
        splashLoginBtnAda.setItemClickListener(new SplashLoginBtnAda.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list that was given to the adapter, so an appended
                // mobile entry resolves correctly. The chosen type is stored before dispatch so
                // that needsGenderSelectionCheck can see it later.
                loginType = list.get(position).getLoginType();
                PrefsManager.getInstance().putString("register_login_type_str", loginType);
                switch (loginType) {
                    case FACEBOOK_LOGIN_TYPE:
                    loginWithFacebook();
                    break;
                    case DEVICE_LOGIN_TYPE://设备登录
                    PrefsManager.getInstance().putString("register_name_data_str", "");
                    PrefsManager.getInstance().putString("register_sex_data_str", "");
                    PrefsManager.getInstance().putString("register_birthday_data_str", "");
                    finishDeviceLogin();
                    break;
                    case MOBILE_LOGIN_TYPE:
                    // In audit mode, mobile login waits for the agreement dialog. onAgree stores
                    // key_is_agree before calling startMobileLogin, and onCancel only dismisses
                    // the dialog, so nothing else happens.
                    if (MyApplication.isVipOnlineAudit()) {
                        AgreeMentDialog dialog = new AgreeMentDialog();
                        dialog.show(getSupportFragmentManager(), "agreeDialog");
                        dialog.setListener(new AgreeMentDialog.AgreementListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onAgree() {
                                PrefsManager.getInstance().putBoolean("key_is_agree", true);
                                startMobileLogin();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        startMobileLogin();
                    }
                    break;
                    case GOOGLE_LOGIN_TYPE:
                    loginWithGoogle();
                    break;
                    default:
                    break;
                }
            }
        });
        binding.recyclerView.setVisibility(View.VISIBLE);

        // Initialize AnimatorSet
        animatorSet = new AnimatorSet();

        // Slides contentView up from 1000 px below its place to 0 over 300 ms. The view is made
        // visible only after the set has started.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(binding.contentView, "translationY", 1000f, 0);
        translationAnimator.setRepeatCount(0);
        translationAnimator.setDuration(300);

        // Add animation listener to ensure resources are released after animation ends
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clean up AnimatorSet after animation ends
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        });

        // Play in sequence
        animatorSet.playSequentially(translationAnimator);
        animatorSet.start();

        binding.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Adjust view height animation
     */
    public void animateLogoHeight() {
        // Animate from current height to 300dp
        heightAnimator = ValueAnimator.ofFloat(DisplayUtils.pxToDp(this, binding.contentView.getMeasuredHeight()), 300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.contentView.getLayoutParams();
                params.height = DisplayUtils.dpToPx(SplashLoginAct.this, value);
                binding.contentView.setLayoutParams(params);
            }
        });
        heightAnimator.setDuration(400);
        heightAnimator.start();
    }

    @Override
    public void onUserLoaded(HMUserModel userModel) {
        // A null user is ignored, so the activity stays as it is with no routing.
        if (userModel == null) return;
        if (userModel.isCheckFirst()) {
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_1"));
        }
        // The user is applied to the application before any routing. key_first_sms_code is set on
        // every non-null result.
        MyApplication.getInstance().applyUserModel(userModel, "");
        PrefsManager.getInstance().putBoolean("key_first_sms_code", true);
        // Check if user completed profile setup
        if (userModel.isFinished()) {//User completed registration
            MyApplication.getInstance().loginNim(PrefsManager.getInstance().getString("init_app_key"));
            startActivity(new Intent(this, MainActivity.class));
        } else {
            //Device login and missing gender info
            if (!TextUtils.isEmpty(loginType) && loginType.equals("device") && TextUtils.equals("SECRET", userModel.getSex())) {
                // On the first start the flag is cleared, so later starts skip this path, and the
                // picker appears after 500 ms. On other starts it appears at once.
                if (PrefsManager.getInstance().getBoolean("init_check_first", false)) {
                    PrefsManager.getInstance().putBoolean("init_check_first", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGenderSelection();
                        }
                    }, 500);
                } else {
                    showGenderSelection();
                }
                return;
            } else {// Otherwise continue with the profile completion
                // Any other unfinished user goes straight to profile completion, and this activity
                // then finishes.
                com.blankj.utilcode.util.ActivityUtils.startActivity(ImproveInformationAct.class);
            }
        }
        finish();
    }

    /**
     * Swaps the button list for the gender picker and shrinks the panel to 300 dp. The male
     * animation plays once, and each view's end listener starts the other view, so the two take
     * turns for as long as the picker is shown. Tapping male stores MALE at once. Tapping female
     * asks for confirmation first.
     */
    private void showGenderSelection() {

        animateLogoHeight();

        binding.recyclerView.setVisibility(View.GONE);
        binding.startedTitle.setVisibility(View.GONE);

        binding.pagContainer.setVisibility(View.VISIBLE);
        binding.sexTitle.setVisibility(View.VISIBLE);
        binding.privacyText.setVisibility(View.INVISIBLE);

        PAGFile pagFileMale = PAGFile.Load(getAssets(), "male.pag");
        binding.malePagView.setComposition(pagFileMale);
        binding.malePagView.setScaleMode(PAGScaleMode.LetterBox);
        // A repeat count of 1 makes each play() run once. The alternating loop comes from the end
        // listeners, not from repeating.
        binding.malePagView.setRepeatCount(1);
        binding.malePagView.play();

        PAGFile pagFileFemale = PAGFile.Load(getAssets(), "female.pag");
        binding.femalePagView.setComposition(pagFileFemale);
        binding.femalePagView.setScaleMode(PAGScaleMode.LetterBox);
        binding.femalePagView.setRepeatCount(1);


        binding.malePagView.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                // Starts the female animation on the UI thread, and the female listener below
                // starts the male one the same way.
                runOnUiThread(() -> playFemaleAnimation());
            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }

            private void playFemaleAnimation() {
                binding.femalePagView.play();
            }
        });

        binding.femalePagView.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                runOnUiThread(() -> playMaleAnimation());
            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }

            private void playMaleAnimation() {
                binding.malePagView.play();
            }
        });

        binding.malePagView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reports the choice, stores MALE so needsGenderSelectionCheck turns false, opens
                // profile completion, and closes this screen.
                UrlSchemeRouter.reportEvent("REG", "sex_male","","");
                PrefsManager.getInstance().putString("register_sex_data_str", "MALE");
                com.blankj.utilcode.util.ActivityUtils.startActivity(ImproveInformationAct.class);
                finish();
            }
        });

        binding.femalePagView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                TipsHorizontalDialog.showWithListener(getSupportFragmentManager(),
                        new HMDialogModel.DialogBuilder()
                                .imageRes(R.mipmap.hm_female_icon)
                                .desc("Make sure this is your correct gender as you can't change this later")
                                .addButton("Cancel", "").addButton("Confirm", "")
                                .build(), new TipsHorizontalDialog.TipsButtonListener() {
                            @Override
                            public void onSelected(int position, String value) {
                                // Position 1 is the second button, "Confirm". "Cancel" (position
                                // 0) does nothing, so the picker stays on screen.
                                if (position == 1) {
                                    UrlSchemeRouter.reportEvent("REG", "sex_female","","");
                                    PrefsManager.getInstance().putString("register_sex_data_str", "FEMALE");
                                    com.blankj.utilcode.util.ActivityUtils.startActivity(ImproveInformationAct.class);
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Returns true when the stored login type is "device" and the stored sex is empty. That means
     * a device login began but no gender was chosen, even in an earlier run. initView then shows
     * the picker directly, and initData and the retry button skip loading the config.
     */
    private boolean needsGenderSelectionCheck() {
        String loginType = PrefsManager.getInstance().getString("register_login_type_str", "");
        String sexData = PrefsManager.getInstance().getString("register_sex_data_str", "");
        if (!TextUtils.isEmpty(loginType) && DEVICE_LOGIN_TYPE.equals(loginType)
                && TextUtils.isEmpty(sexData)) {
            return true;
        }
        return false;
    }

    /**
     * Hides the terms text unless privacy display is on. It finds both phrases in the text view's
     * current text and gives each one found its own clickable span, while a missing phrase (index
     * -1) gets no span. It runs from initView and again from showLoginOptions, and each run
     * rebuilds the spans from the plain characters.
     */
    private void setupTermsLinks() {
        binding.privacyText.setVisibility(View.GONE);
        if(MyApplication.isPrivacyShown()) {
        // Set terms of service text and privacy policy
            String fullText = binding.privacyText.getText().toString();
            SpannableString spannableString = new SpannableString(fullText);

            int termsIndex = fullText.indexOf("Terms of Service");
            int privacyIndex = fullText.indexOf("Privacy Policy");
            int color = Color.parseColor("#999999");
            if (termsIndex >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        UrlSchemeRouter.reportAction("LOGIN_SERVICE");
                        WebViewH5Activity.openUrl(SplashLoginAct.this, "https://legal.example/service/index.htm");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setSubpixelText(true);
                        ds.setFakeBoldText(true);//加粗
                        ds.setLinearText(true);
                        ds.setUnderlineText(true);
                        ds.clearShadowLayer();
                    }
                }, termsIndex, termsIndex + "Terms of Service".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (privacyIndex >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        UrlSchemeRouter.reportAction("LOGIN_PRIVACY");
                        WebViewH5Activity.openUrl(SplashLoginAct.this, "https://legal.example/privacy/index.htm");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setSubpixelText(true);
                    ds.setFakeBoldText(true);//加粗
                    ds.setLinearText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
                }, privacyIndex, privacyIndex + "Privacy Policy".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            binding.privacyText.setText(spannableString);

            // The transparent highlight removes the tinted press background. LinkMovementMethod is
            // required for the ClickableSpans to receive taps.
            binding.privacyText.setHighlightColor(Color.parseColor("#00000000"));
            binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.privacyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
    }

    @Override
    public void initView() {
        // The test-server label appears only on local builds.
        if (AppUtils.isLocalBuild()) {
            binding.testServerText.setVisibility(View.VISIBLE);
        }
        // 获取 Assets 中的 splash_bg.pag 文件
        PAGFile pagFile = PAGFile.Load(getAssets(), "splash_bg.pag");

        // 设置 PAGImageView 的 Composition 和缩放模式
        binding.pagView.setComposition(pagFile);
        binding.pagView.setScaleMode(PAGScaleMode.Zoom);
        // A repeat count of -1 loops the background until the activity ends, and Zoom fills the
        // view.
        binding.pagView.setRepeatCount(-1); // 无限循环播放
        binding.pagView.play(); // 开始播放动画

        setupTermsLinks();
        //检测gender
        if(needsGenderSelectionCheck()) {
            UrlSchemeRouter.reportAction("LOGIN_DEVICE");
            showGenderSelection();
            binding.contentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View createContentView() {
        // Every other method reads binding, so this inflation has to happen before any of them
        // runs.
        binding = LaySplashLoginViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Facebook results are handed to callbackManager, which initData creates. The Google result is
     * unpacked only for request code 600. On success, the account id and ID token go to the
     * presenter while the loading dialog is shown. Cancelling hides the loading dialog without a
     * message, and any other ApiException shows its message as a toast and is reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 在这里添加 Facebook 登录的回调
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 然后调用 super 方法
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                UrlSchemeRouter.reportAction("LOGIN_GOOGLE_SUCCESS");
                // 获取到 idToken
                showLoadingDialog();
                presenter.loginByGoogle(account.getId(), account.getIdToken());
            } catch (ApiException e) {
                if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    hideLoading();
                    UrlSchemeRouter.reportAction("LOGIN_GOOGLE_CANCEL");
                } else {
                    String message = e.getMessage();
                    // 不是取消的情况，才弹出错误提示
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    hideLoading();
                    UrlSchemeRouter.reportEvent("LOGIN_GOOGLE_FAIL", message, "","");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both animators are cancelled so that the height update listener stops changing layout
        // params after destruction.
        super.onDestroy();
        // Release animation
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void initData() {
        // The config is loaded unless the gender picker is pending. The Facebook callback is
        // registered in every case, so Facebook results reaching onActivityResult always have a
        // callbackManager.
        if (!needsGenderSelectionCheck()) {
            showLoadingDialog();
            presenter.loadSplashConfig(this);
        }
        callbackManager = CallbackManager.Factory.create();
        // 注册回调
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // loginWithFacebook showed a loading dialog, and it is hidden here. When there is
                // a result, the dialog is shown again while the presenter exchanges the token and
                // user id, and the outcome then arrives through onUserLoaded.
                hideLoading();
                UrlSchemeRouter.reportAction("LOGIN_FACEBOOK_SUCCESS");
                if (loginResult != null) {
                    Log.e("TAG", "登录成功: " + loginResult.getAccessToken().getUserId());
                    showLoadingDialog();
                    presenter.loginByFacebook(loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getUserId());
                } else {
                    UrlSchemeRouter.reportEvent("LOGIN_FACEBOOK_FAIL", "loginResult null", "", "");
                }
            }

            @Override
            public void onCancel() {
                Log.e("TAG", "登录取消");
                hideLoading();
                UrlSchemeRouter.reportAction("LOGIN_FACEBOOK_CANCEL");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("TAG", "登录错误");
                hideLoading();
                String message = error.getMessage();
                Toast.makeText(SplashLoginAct.this, message, Toast.LENGTH_LONG).show();
                UrlSchemeRouter.reportEvent("LOGIN_FACEBOOK_FAIL", message, "","");
            }
        });
    }

    @Override
    public void initListener() {
        // Retry does the same as initData: it hides any loading dialog and reloads the config
        // unless the gender picker is pending.
        binding.networkErrorBinding.retryButton.setOnClickListener(new ViewClickListener(600) {
            @Override
            public void onSingleClick(View v) {
                hideLoading();
                if (!needsGenderSelectionCheck()) {
                    showLoadingDialog();
                    presenter.loadSplashConfig(SplashLoginAct.this);
                }
            }
        });
    }

    /**
     * Reloads the splash config only when no init_info_id is stored, then requests location
     * permission. The subscription is disposed at ON_DESTROY, and onLoginPermissionGranted opens
     * the login screen.
     */
    private void requestPermissionAndNavigate() {
        String appId = PrefsManager.getInstance().getString("init_info_id");
        // Load the splash config again only when no init info id is stored
        if(TextUtils.isEmpty(appId)){
            presenter.loadSplashConfig(this);
        }

        // 请求定位权限
        new RxPermissions(this)
                .request(AppConstants.LOCATION_PERMISSIONS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onLoginPermissionGranted);
    }

    /**
     * Shows loading while the presenter logs in by device, and the user arrives through
     * onUserLoaded.
     */
    private void finishDeviceLogin() {
        showLoadingDialog();
        presenter.loginByDevice();
    }

    private void openLoginScreen() {
        Intent intent = new Intent(this, LoginAct.class);
        // The CanClose extra is passed as the string "false". finish() then removes this screen,
        // so going back does not return here.
        intent.putExtra("CanClose", "false");
        startActivity(intent);
        finish();
    }

    private void loginWithFacebook() {
        showLoadingDialog();
        // Logging out first clears any earlier Facebook session before a new login. When
        // key_positonask is 1, location permission is requested first, and the login continues
        // afterwards.
        LoginManager.getInstance().logOut();
        UrlSchemeRouter.reportAction("LOGIN_FACEBOOK");
        if (PrefsManager.getInstance().getInt("key_positonask") == 1) {
            // 请求定位权限
            new RxPermissions(this)
                    .request(AppConstants.LOCATION_PERMISSIONS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::onFacebookPermissionGranted);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        }
    }

    private void loginWithGoogle() {
        showLoadingDialog();
        UrlSchemeRouter.reportAction("LOGIN_GOOGLE");
        if (PrefsManager.getInstance().getInt("key_positonask") == 1) {
            // 请求定位权限
            new RxPermissions(this)
                    .request(AppConstants.LOCATION_PERMISSIONS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::onGooglePermissionGranted);
        } else {
            startGoogleSignIn();
        }
    }

    /**
     * The granted flag is not read, so the login screen opens whether or not permission was
     * granted. The Facebook and Google handlers below do the same for their logins.
     */
    private void onLoginPermissionGranted(Boolean granted) throws Throwable {
            openLoginScreen();
    }

    private void onFacebookPermissionGranted(Boolean granted) throws Throwable {
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    private void onGooglePermissionGranted(Boolean granted) throws Throwable {
            startGoogleSignIn();
    }

    /**
     * Requests an ID token for the server client id along with the email. The sign-in result comes
     * back to onActivityResult under REQUEST_CODE_GOOGLE_SIGN_IN.
     */
    private void startGoogleSignIn() {
        // 配置Google登录选项
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id)) // 添加OAuth客户端ID
                .requestEmail()
                .build();

        // 获取 GoogleSignInClient 客户端
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // 打开 Google 登录界面
        GoogleSignIn.getLastSignedInAccount(this);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
    }

    @Override
    public void showProgress(String msg) {
        showLoadingMessage(msg);
    }

    @Override
    public void onLoginTypesLoaded(ApiResponse<HMSplashResultModel> response) {
        // The response code and data are passed to the application before anything else, and
        // loginTypes is cleared so that stale types never mix with new ones. showLoginOptions runs
        // whether or not data came back, so a failed response still shows the mobile fallback.
        MyApplication.getInstance().applySplashConfig(response.getCode(), response.getData());
        loginTypes.clear();
        if (response.getData() != null) {
            if (response.getData().getLoginTypesNew() != null && !response.getData().getLoginTypesNew().isEmpty()) {
                loginTypes.addAll(response.getData().getLoginTypesNew());
            }
            showLoginOptions();
            if (response.getData().isCheckFirst()) {
                Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_2"));
            }
            // When the config asks for a VPN check (checkVpn is 1) and a VPN is active, a dialog
            // with no close option is opened on top of the login options. Its only button carries
            // a sjapp action URL.
            if (response.getData().getCheckVpn() == 1 && AppUtils.isVpnActive()) {
                OopsDialog.open(getSupportFragmentManager(),
                        new HMDialogModel.DialogBuilder()
                                .canClose(false)
                                .hasCloseButton(false)
                                .title("Oops!")
                                .desc("Something went wrong.")
                                .addButton("OK", "sjapp://close.app.html")
                                .build());
                UrlSchemeRouter.reportAction("VPN_INTERCEPT");
            }
        } else {
            showLoginOptions();
        }
    }

    /**
     * Chooses which list to render. With no types, it builds a separate one-entry mobile list and
     * leaves loginTypes empty. Otherwise it passes loginTypes itself and reports whether there was
     * one type or several.
     */
    private void showLoginOptions() {
        List<HMSplashResultModel.LoginTypesNewBean> loginList;

        // 检查loginTypes是否为空或者长度小于等于0
        if (loginTypes == null || loginTypes.isEmpty()) {
            // 创建一个模拟的 "MOBILE" 登录类型
            loginList = new ArrayList<>();

            HMSplashResultModel.LoginTypesNewBean mobileLogin = new HMSplashResultModel.LoginTypesNewBean();
            mobileLogin.setLoginType("mobile"); // 设置登录类型为 MOBILE
            mobileLogin.setButtonName(getString(R.string.start_journey_for_friends)); // 设置按钮名称
            mobileLogin.setLastUsed(false); // 根据需要设置是否为上次使用的登录类型

            // 仅保留 MOBILE 登录类型
            loginList.add(mobileLogin);
        } else {
            loginList = loginTypes;
            UrlSchemeRouter.reportAction(loginTypes.size() == 1 ? "LOGIN_ONLY_ATOMS" : "LOGIN_THIRD_ATOMS");
        }

        // 设置 Terms of Service 和 Privacy Policy
        setupTermsLinks();
        renderLoginButtons(loginList);
    }

    /**
     * Sends LOGIN_MOBILE, and goes further only when AgreementChecker reports not agreed. Then it
     * reports ONLY or THIRD based on loginTypes, stores agreement, and either asks for location
     * first (key_positonask is 1) or opens the login screen at once.
     */
    private void startMobileLogin() {
        UrlSchemeRouter.reportAction("LOGIN_MOBILE");
        if (!AgreementChecker.isAgreed()) {
            UrlSchemeRouter.reportAction(loginTypes == null || loginTypes.isEmpty() ? "LOGIN_MOBILE_ONLY": "LOGIN_MOBILE_THIRD");
            PrefsManager.getInstance().putBoolean("key_is_agree", true);
            if (PrefsManager.getInstance().getInt("key_positonask") == 1) {
                requestPermissionAndNavigate();
            } else {
                openLoginScreen();
            }
        }
    }
}
