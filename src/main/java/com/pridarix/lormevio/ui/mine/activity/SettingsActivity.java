/*
 * Drives a settings screen. On start it sets the toolbar, decides which rows are visible, restores
 * a flash-chat switch from preferences and sets fixed agreement labels. It then routes row taps to
 * other screens, web pages or the app store. The binding class wires the annotated click and check
 * handlers, and the rate-us row gets its own listener in initData. The switch state reaches the
 * rest of the app only through the "key_flash_chat_switch_tag" preference, and logging out clears
 * login data, opens the login screen, closes the main screens and signs out of the messaging SDK.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.module.newmain.NewMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import click.ViewClickListener;

import app.util.ActivityStack;

import market.MarketUtils;

import util.PrefsManager;

/**
 * 设置
 */
public class SettingsActivity extends BaseCustomActivity {
    @BindView(R.id.tv_act_set_wallet)
    public TextView tvWallet;
    @BindView(R.id.tv_act_set_version)
    public TextView tvViewVersion;
    @BindView(R.id.tv_act_set_ver_num)
    public TextView tvVerNum;
    @BindView(R.id.tv_act_set_logout)
    public TextView tvLogout;
    @BindView(R.id.switch_act_set_flash_chat)
    public Switch mSwitch;
    @BindView(R.id.tv_act_set_more)
    public TextView tvVipMore;
    @BindView(R.id.test)
    public TextView test;
    @BindView(R.id.tvRateUs)
    public TextView tvRateUs;

    @BindView(R.id.view_act_set_002)
    public View viewDivide02;        //清理分割

    @BindView(R.id.tv_act_set_clear_cache)
    public TextView tvClearCache;        //清理标签
    @BindView(R.id.tv_act_set_cache_size)
    public TextView tvCacheSize;         //缓存大小
    @BindView(R.id.pbar_act_set_update_cache)
    public ProgressBar pbarCache;        //缓存IO进度条
    @BindView(R.id.tv_act_set_badge)
    public TextView tvVersionHint;       //红点角标
    @BindView(R.id.pbar_act_set_update_ver)
    public ProgressBar pbarVersoin;        //版本过度进度条

    @BindView(R.id.tv_act_set_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_act_set_privacy_agreement)
    public TextView tvPrivacyAgreement;

    @BindView(R.id.tv_act_set_flash_chat)
    public TextView tvFlashChatHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * The back icon only finishes this activity; the title comes from the settings string
     * resource.
     */
    private void initToolbar() {
        setCenterText(R.string.settings);
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Replaces whatever text the layout gave the two agreement rows with fixed English labels.
     */
    private void setAgreementText() {
        final String userAgreement = "Terms of Service";
        final String privacyAgreement = "Privacy Policy";

        tvUserAgreement.setText(userAgreement);
        tvPrivacyAgreement.setText(privacyAgreement);
    }

    /**
     * Runs from initView after binding. Most rows are forced hidden whatever their layout defaults
     * are, while the test row depends on the debug flag.
     */
    private void initVisibility() {

        // The test row is shown only in a debug environment.
        if (MyApplication.isDebugEnvironment()) {
            test.setVisibility(View.VISIBLE);
        } else {
            test.setVisibility(View.GONE);
        }

        viewDivide02.setVisibility(View.VISIBLE);

        //cache
        tvClearCache.setVisibility(View.GONE);
        tvCacheSize.setVisibility(View.GONE);
        pbarCache.setVisibility(View.GONE);

        //version
        tvVersionHint.setVisibility(View.INVISIBLE);
        pbarVersoin.setVisibility(View.INVISIBLE);

        //更多会员
        if (MyApplication.isMaleUser()) {
            MyApplication.isVipOnlineAudit();
        }

        // 闪聊显示 gone
        tvFlashChatHint.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);

        // 默认开启闪聊按钮
        boolean isFlashChatOn = PrefsManager.getInstance().getBoolean("key_flash_chat_switch_tag", true);

        // The switch defaults to on when the preference was never written. If this changes the
        // checked state, the binding's listener fires and checkChange writes the same value back
        // to preferences.
        mSwitch.setChecked(isFlashChatOn);

        boolean isVipOnlineAudit = MyApplication.isVipOnlineAudit();
        // The wallet row here and the more-VIP row below stay hidden in every case, whatever the
        // audit flag is.
        tvWallet.setVisibility(View.GONE);

        if (!isVipOnlineAudit && !MyApplication.isDebugEnvironment()) {
            MyApplication.isMaleUser();
        }

        tvVipMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_act_set_wallet})
    public void doViewMyWallet(View v) {
    }

    /**
     * Both the label and its icon route here, and the page opens in the in-app web view.
     */
    @OnClick({R.id.tv_act_set_user_agreement, R.id.iv_act_set_user_agreement_icon})
    public void doViewUserAgreement(View v) {
        WebViewH5Activity.openUrl(this, "https://docs.example/service/index.htm");
    }

    @OnClick({R.id.tv_act_set_privacy_agreement, R.id.iv_act_set_privacy_agreement_icon})
    public void doViewPrivacyAgreement(View v) {
        // The channel string chooses between two privacy pages and must not be null, since equals
        // is called on it directly.
        MyApplication appInstance = (MyApplication) Utils.getApp();

        String privacyAgreementUrl;
        if (appInstance.getChannel().equals("goo_meizu")) {
            privacyAgreementUrl = "https://static.example/privacy_goo_meizu/index.htm";
        } else {
            privacyAgreementUrl = "https://docs.example/privacy/index.htm";
        }
        WebViewH5Activity.openUrl(this, privacyAgreementUrl);
    }

    /**
     * Starts UnLoginActivity on top of this screen, which stays on the stack.
     */
    @OnClick(R.id.tv_act_set_logout_accound)
    public void doLogoutAccount(View v) {
        Intent intentConfact = new Intent(this, UnLoginActivity.class);
        startActivity(intentConfact);
    }

    @OnClick(R.id.tv_act_set_blocked)
    public void doViewHadBlocked(View v) {
        Intent mintentBlocked = new Intent(this, LoatheActivity.class);
        startActivity(mintentBlocked);
    }

    @OnClick(R.id.tv_act_set_feedback)
    public void doViewFeedBack(View v) {
        openActivity(FeedBackActivity.class);
    }

    @OnClick(R.id.tv_act_set_praise)
    public void doPraise(View v) {
        // Passes this app's own package name, so the store page opened is the one for this app.
        MarketUtils.openAppDetail(this, getPackageName(), null);
    }

    @OnClick(R.id.tv_act_set_version)
    public void doCheckVersion(View v) {
    }

    /**
     * Stored login data is cleared first. The login screen is then started before the main screens
     * are finished by class through the activity stack, so the task still has a screen left. The
     * messaging session is signed out next, and this screen finishes last.
     */
    @OnClick(R.id.tv_act_set_logout)
    public void doLogout(View v) {
        MyApplication.clearLoginData();
        Intent loginIntent = new Intent(this, SplashLoginAct.class);
        startActivity(loginIntent);
        ActivityStack.getInstance().finishActivities(MainActivity.class);
        ActivityStack.getInstance().finishActivities(NewMainActivity.class);
        NIMClient.getService(AuthService.class).logout();
        finish();
    }

    /**
     * Tapping the label only flips the switch. The resulting change reaches checkChange, which
     * persists it, so the preference is written from one place.
     */
    @OnClick(R.id.tv_act_set_flash_chat)
    public void doSwitchFlash(View v) {
        if (mSwitch.isChecked()) {
            mSwitch.setChecked(false);
        } else {
            mSwitch.setChecked(true);
        }
    }

    /**
     * Called on every change of the switch, including changes made from code such as the restore
     * in initVisibility.
     */
    @OnCheckedChanged(R.id.switch_act_set_flash_chat)
    public void checkChange(CompoundButton buttonView, boolean isChecked) {
        PrefsManager.getInstance().putBoolean("key_flash_chat_switch_tag", isChecked);
    }

    /**
     * A logged-out user is sent to the login screen instead of the VIP screen.
     */
    @OnClick(R.id.tv_act_set_more)
    public void doViewMyVip(View v) {
        boolean isLoggedIn = MyApplication.isLoggedIn();
        Intent jumpIntent;
        if (isLoggedIn) {
            jumpIntent = new Intent(this, MyVipActivity.class);
            startActivity(jumpIntent);
        } else {
            jumpIntent = new Intent(this, SplashLoginAct.class);
            startActivity(jumpIntent);
        }
    }

    /**
     * The rate-us row becomes visible only while the VIP audit flag is set; otherwise it keeps its
     * layout visibility.
     */
    @Override
    public void initView() {
        boolean isVipOnlineAudit = MyApplication.isVipOnlineAudit();
        if (isVipOnlineAudit) {
            tvRateUs.setVisibility(View.VISIBLE);
        }

        // These steps touch bound views, so they must run after binding.
        initToolbar();
        initVisibility();
        setAgreementText();
    }

    @Override
    public void initListener() {
        // The version label is a fixed string and is not read from the package info.
        tvVerNum.setText("1.2.0");
    }

    @Override
    public void initData() {
        // This listener replaces nothing set by the binding class, which attaches no listener to
        // tvRateUs.
        tvRateUs.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // The details URL ends with this app's package name, so a package com.a.b yields
                // "...details?id=com.a.b".
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // Limiting the intent to the Play Store package stops other apps from handling it.
                // resolveActivity then returns null when the store is absent, and a toast is shown
                // instead of calling startActivity with nothing to resolve it.
                marketIntent.setPackage("com.android.vending");
                if (marketIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(marketIntent);
                } else {
                    Toast.makeText(SettingsActivity.this, "Google Play is not installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
