/*
 * Decides where the app goes at launch, while the system splash screen covers the window. The
 * launch intent is read first for a chat deep link, a push notification or a gotoUrl extra, and
 * the results are stored in fields; the presenter then loads the splash config. Its callbacks lead
 * on: showSplashResult logs in with stored credentials, and showUser picks MainActivity or a
 * registration screen and finishes. Each failure path swaps the splash keep-on-screen condition to
 * false, which reveals a retry panel that restarts the load.
 */
package com.pridarix.lormevio.reconfiguration.start.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.core.splashscreen.SplashScreen;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.LaySplashViewBinding;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import app.util2.ValueParser;

import app.util2.JsonUtils;

import app.launch.SplashAndUserView;
import app.launch.LaunchPresenter;

import util.PrefsManager;

import model.ApiResponse;

public class SplashAct extends BaseActivityHm<LaunchPresenter> implements SplashAndUserView {

    private SplashScreen splashScreen;
    private LaySplashViewBinding binding;
    /**
     * A NIM message from a notification tap; set only when the notification carried exactly one
     * message.
     */
    private IMMessage pendingMessage;
    private String gotoUrl;
    private String vipStatus;
    private String targetAccountId;

    @Override
    public LaunchPresenter createPresenter() {
        return new LaunchPresenter(this);
    }

    @Override
    public void initView() {
        // Wipes the stored registration country code each time the view is set up.
        PrefsManager.getDefault().putString("register_country_code_data_str", "");
    }

    @Override
    public View createContentView() {
        binding = LaySplashViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so the splash theme is replaced before content is
        // inflated.
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // The condition is polled; returning true keeps the system splash over the content until
        // an error path installs a false condition or the activity finishes.
        splashScreen.setKeepOnScreenCondition(SplashAct::shouldKeepSplashOnLaunch);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Deep link opening a private chat
                if (TextUtils.equals("sjapp", data.getScheme())) {
                    String host = data.getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(host) && host.contains("chat.p2p.html")) {
                        targetAccountId = data.getQueryParameter("accountId");
                        vipStatus = data.getQueryParameter("vipStatus");
                        // Stored so showUser can read it back as a boolean that allows opening
                        // this chat directly.
                        PrefsManager.getDefault().putString(AppConstants.getChatSwitchKey(), vipStatus);
                    }
                }
            }
            // Runs even when the intent carries no URI; it ends by starting the splash load.
            handleIntentExtras(intent);
        } else {
            handleDefaultLaunch();
        }
    }

    @Override
    public void initListener() {
        // Shown only after an error; each click starts a new load.
        binding.networkErrorBinding.retryButton.setOnClickListener(this::onRetryClick);
    }

    @Override
    public void showSplashError(String msg) {
        showMessage(msg);
        // Lets the system splash go so the retry panel below becomes visible.
        splashScreen.setKeepOnScreenCondition(SplashAct::shouldKeepSplashOnRetry);
        binding.networkErrorBinding.container.setVisibility(View.VISIBLE);
        binding.networkErrorBinding.retryButton.setVisibility(View.VISIBLE);
        binding.networkErrorBinding.retryButton.setEnabled(true);
    }

    @Override
    public void configImmersionBar(ImmersionBar immersionBar) {
        immersionBar.transparentStatusBar().transparentNavigationBar();
    }

    @Override
    public void showSplashResult(ApiResponse<HMSplashResultModel> response) {
        if (response != null && response.getData() != null) {
            // Only reached with non-null data; a null response or null data goes to the retry
            // panel instead.
            PrefsManager.getDefault().putBoolean("init_check_first", response.getData().isCheckFirst());
            MyApplication.getInstance().applySplashConfig(response.getCode(), response.getData());
            reportLocaleLanguage();
            MyApplication.getInstance().preloadAssets();
            String accid = PrefsManager.getDefault().getString("key_login_accountId");
            String sessionId = PrefsManager.getDefault().getString("key_login_sessionId");
            // Both values are needed; for example, account "123" with an empty session id clears
            // the session and goes to the login screen.
            if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(sessionId)) {
                presenter.login(accid, sessionId);
            } else {
                gotoLoginAndClearSession();
            }
        } else {
            splashScreen.setKeepOnScreenCondition(SplashAct::shouldKeepSplashOnFailure);
            binding.networkErrorBinding.container.setVisibility(View.VISIBLE);
            binding.networkErrorBinding.retryButton.setVisibility(View.VISIBLE);
            binding.networkErrorBinding.retryButton.setEnabled(true);
        }
    }

    @Override
    public void showLoginError(int resId, String msg) {
        // This code is treated as a network failure: the stored session is kept and a retry is
        // offered. Any other code clears the session.
        if (resId == -10000) {
            splashScreen.setKeepOnScreenCondition(SplashAct::shouldKeepSplashOnNetworkError);
            binding.networkErrorBinding.container.setVisibility(View.VISIBLE);
            binding.networkErrorBinding.retryButton.setVisibility(View.VISIBLE);
            binding.networkErrorBinding.retryButton.setEnabled(true);
        } else {
            showMessage(msg);
            gotoLoginAndClearSession();
        }
    }

    @Override
    public void showUser(HMUserModel user) {
        if (user != null) {
            // Applied before routing so the next screen sees the current user.
            MyApplication.getInstance().applyUserModel(user, "");
            Intent intent;
            if (user.isFinished()) {
                NIMClient.initSDK();
                // A notification message wins over a deep link target.
                if (pendingMessage != null) {
                    String sessionId = pendingMessage.getSessionId();
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("Tag.SessionId", sessionId);
                    startActivity(intent);
                } else {
                    // Reads back the vipStatus saved from the deep link, with false as the
                    // default; without a target account, the chat tab is not chosen.
                    boolean allowedRight = ValueParser.parseBoolean(PrefsManager.getDefault().getString(AppConstants.getChatSwitchKey()), false);
                    if (!TextUtils.isEmpty(targetAccountId) && allowedRight) {
                        intent = new Intent(this, MainActivity.class);
                        // Opens main at tab position 2 with the deep-linked account as the
                        // session.
                        intent.putExtra("MainActivity.Tag.Default.Position", 2);
                        intent.putExtra("Tag.SessionId", targetAccountId);
                        intent.putExtra("gotoUrl", gotoUrl);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("gotoUrl", gotoUrl);
                        startActivity(intent);
                        targetAccountId = null;
                    }
                }
            } else {
                String type = PrefsManager.getDefault().getStringOrDefault("register_login_type_str", "");
                String sex = PrefsManager.getDefault().getStringOrDefault("register_sex_data_str", "");
                // A device-type login with no stored sex goes back to SplashLoginAct. For example,
                // type "device" with sex "" gives SplashLoginAct, while "device" with "male" gives
                // ImproveInformationAct.
                if (!TextUtils.isEmpty(type) && "device".equals(type) && TextUtils.isEmpty(sex)) {
                    intent = new Intent(this, SplashLoginAct.class);
                } else {
                    intent = new Intent(this, ImproveInformationAct.class);
                }
                startActivity(intent);
            }
            // Removes the splash from the back stack once a target screen is started.
            finish();
        } else {
            gotoLoginAndClearSession();
        }
    }

    /**
     * Clears the session, account and registration holder, so the next launch finds empty
     * credentials in showSplashResult and comes back here.
     */
    private void gotoLoginAndClearSession() {
        PrefsManager.getDefault().putString("key_login_sessionId", "");
        PrefsManager.getDefault().putString("key_login_accountId", "");
        PrefsManager.getDefault().putString("key_registerinfoholder", "");
        startActivity(new Intent(this, SplashLoginAct.class));
        finish();
    }

    private void hideSplashViews() {
        binding.networkErrorBinding.container.setVisibility(View.GONE);
        binding.networkErrorBinding.retryButton.setVisibility(View.GONE);
    }

    /**
     * Installed in onCreate; keeps the system splash up for as long as the load is in progress.
     */
    private static boolean shouldKeepSplashOnLaunch() {
        return true;
    }

    /**
     * Each of these three false conditions dismisses the system splash on an error path so the
     * retry panel can be seen.
     */
    private static boolean shouldKeepSplashOnRetry() {
        return false;
    }

    private static boolean shouldKeepSplashOnFailure() {
        return false;
    }

    private static boolean shouldKeepSplashOnNetworkError() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private void handleIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        // The NIM notification case: gotoUrl comes from the intent extra, and a message is kept
        // only when the list holds exactly one. With two messages, no pendingMessage is set and
        // the user lands on main without a session.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            gotoUrl = intent.getStringExtra("gotoUrl");
            ArrayList<?> messages = (ArrayList<?>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null && messages.size() == 1) {
                pendingMessage = (IMMessage) messages.get(0);
            }
        } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
            String payload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
            // The FCM payload is parsed as JSON into a map, and only its gotoUrl entry is used.
            Map<String, String> params = JsonUtils.getInstance().fromJson(payload, Map.class);
            if (params != null && params.containsKey("gotoUrl")) {
                gotoUrl = params.get("gotoUrl");
            }
        } else {
            gotoUrl = intent.getStringExtra("gotoUrl");
        }
        // Every branch, including a notification with no usable message, goes on to the normal
        // launch.
        handleDefaultLaunch();
    }

    private void handleDefaultLaunch() {
        hideSplashViews();
        // The first-install flag lives in its own preference file and defaults to true when
        // absent.
        PrefsManager installPrefs = PrefsManager.getInstance("magnify_class");
        String firstInstall = AppConstants.getInstallApkKey();
        boolean isFirstInstall = installPrefs.getBoolean(firstInstall, true);
        // Clear the first-install flag when no account has logged in yet
        if (TextUtils.isEmpty(PrefsManager.getDefault().getString("key_login_accountId")) && isFirstInstall) {
            installPrefs.putBoolean(firstInstall, false);
        }
        enterMainFlow();
    }

    private void reportLocaleLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, takes the first locale in the user's preference list rather than
            // the process default.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Joined as language_country, for example "en_US"; a locale without a country gives "en_".
        String lang = locale.getLanguage() + "_" + locale.getCountry();
        UrlSchemeRouter.reportEvent("LOCAL_LANGUAGE", lang, "", "");
    }

    private void enterMainFlow() {
        showLoadingMessage(null);
        presenter.loadSplash(this);
    }

    private void onRetryClick(View view) {
        // Stays disabled until an error callback enables it again, which prevents duplicate loads
        // from repeated taps.
        view.setEnabled(false);
        hideSplashViews();
        showLoadingMessage(null);
        // Repeats the load that enterMainFlow makes; its callbacks route the same way.
        presenter.loadSplash(this);
    }

}
