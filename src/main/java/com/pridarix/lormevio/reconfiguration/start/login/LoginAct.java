/*
 * Runs two-step phone login through LoginPresenter. Which step is shown is set by whether
 * verifyLayout is visible, and nextButton and back both branch on it. A successful code request
 * shows the verify step and starts a 60-second resend countdown whose live timer blocks
 * resendButton. The phone saved at the first step is reused for resending and for login. The
 * presenter answers through onSmsCodeResult, onLoginFailure and onLoginSuccess, and each of these
 * hides the loading dialog.
 */
package com.pridarix.lormevio.reconfiguration.start.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.LayLoginViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ChooseCountryDialog;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import android.os.Bundle;

import app.login.LoginPresenter;
import app.login.LoginView;

import click.ViewClickListener;

import util.PrefsManager;

/**
 * Phone login: the first step takes the number (and the country picked in ChooseCountryDialog) and
 * asks for an SMS code; the second takes the code and logs in. Started from SplashLoginAct with the
 * extra "CanClose" as a string; with "false" going back leaves the app instead of returning.
 */
public class LoginAct extends BaseActivityHm<LoginPresenter> implements LoginView {
    private static final long RESEND_INTERVAL_MS = 60_000L;

    private LayLoginViewBinding binding;
    /**
     * This stays empty until a country is picked, and the empty value is then sent to the
     * presenter as is.
     */
    private String countryCode = "";
    private String countryName = "";
    private String phone = "";
    /**
     * This is non-null only while a countdown runs, which is the rule the resend click checks.
     */
    private CountDownTimer resendTimer;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = LayLoginViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        showPhoneStep();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.areaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                ChooseCountryDialog dialog = new ChooseCountryDialog();
                Bundle args = new Bundle();
                args.putString("name", countryName);
                dialog.setArguments(args);
                dialog.setListener(country -> {
                    countryName = country.getName();
                    countryCode = String.valueOf(country.getCode());
                    binding.areaText.setText("+" + countryCode);
                });
                dialog.show(getSupportFragmentManager(), "ChooseCountryDialog");
            }
        });
        binding.nextButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (binding.verifyLayout.getVisibility() == View.VISIBLE) {
                    String code = String.valueOf(binding.codeInput.getText()).trim();
                    if (TextUtils.isEmpty(code)) return;
                    showLoadingDialog();
                    presenter.loginByMobile(phone, code, countryCode);
                } else {
                    String input = String.valueOf(binding.phoneInput.getText()).trim();
                    if (TextUtils.isEmpty(input)) return;
                    // The number is saved here, so later edits to phoneInput do not change what
                    // resend and login use.
                    phone = input;
                    UrlSchemeRouter.reportAction("LOGIN_MOBILE_SMS");
                    showLoadingDialog();
                    presenter.sendSmsCode(phone, countryCode);
                }
            }
        });
        binding.resendButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resending is ignored until onFinish clears the timer.
                if (resendTimer != null) return;
                showLoadingDialog();
                presenter.sendSmsCode(phone, countryCode);
            }
        });
        binding.verifyEditButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPhoneStep();
            }
        });
    }

    private void showPhoneStep() {
        binding.inputPhoneLayout.setVisibility(View.VISIBLE);
        binding.verifyLayout.setVisibility(View.GONE);
        // The countdown is not cancelled here. It keeps running, and the next successful send
        // restarts it through startResendCountdown.
        binding.codeInput.setText("");
    }

    private void showVerifyStep() {
        binding.inputPhoneLayout.setVisibility(View.GONE);
        binding.verifyLayout.setVisibility(View.VISIBLE);
        // Example: code 44 and phone 7000 show "+44 7000". With no code, only the phone is shown.
        binding.verifyPhoneText.setText(TextUtils.isEmpty(countryCode) ? phone : "+" + countryCode + " " + phone);
        binding.codeInput.requestFocus();
        startResendCountdown();
    }

    private void startResendCountdown() {
        // Cancelling the old timer first stops two timers from writing to the button.
        cancelResendCountdown();
        binding.resendButton.setEnabled(false);
        resendTimer = new CountDownTimer(RESEND_INTERVAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value is whole seconds remaining, rounded down, so 59500 ms shows "59s".
                binding.resendButton.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                resendTimer = null;
                binding.resendButton.setEnabled(true);
                binding.resendButton.setText("Resend");
            }
        };
        resendTimer.start();
    }

    private void cancelResendCountdown() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public void onSmsCodeResult(boolean success) {
        hideLoading();
        // On failure the phone step stays shown with no message here.
        if (success) {
            showVerifyStep();
        }
    }

    @Override
    public void onLoginFailure(String message) {
        hideLoading();
    }

    /** Same ending as SplashLoginAct.onUserLoaded for the other login types. */
    @Override
    public void onLoginSuccess(HMUserModel userModel) {
        hideLoading();
        if (userModel == null) {
            Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
            return;
        }
        MyApplication.getInstance().applyUserModel(userModel, "");
        PrefsManager.getInstance().putBoolean("key_first_sms_code", true);
        // A finished profile logs in to NIM with the stored app key and opens MainActivity.
        // Otherwise the profile step opens. Both paths then finish this activity.
        if (userModel.isFinished()) {
            MyApplication.getInstance().loginNim(PrefsManager.getInstance().getString("init_app_key"));
            startActivity(new Intent(this, MainActivity.class));
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(ImproveInformationAct.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (binding.verifyLayout.getVisibility() == View.VISIBLE) {
            showPhoneStep();
            return;
        }
        // A missing extra gives null, which fails the equals and falls through to the default back
        // behaviour.
        if ("false".equals(getIntent().getStringExtra("CanClose"))) {
            // This sends the task to the background instead of finishing, so the login screen
            // remains.
            moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so its callbacks do not touch the binding after destroy.
        cancelResendCountdown();
        super.onDestroy();
    }
}
