/*
 * Sets up the app at process start. Every process gets the utility libraries and a lifecycle
 * tracker, and only the main process goes on to wire network listeners, routing, the IM SDK, the
 * Facebook SDK and billing. Account and mode state live only in PrefsManager: applySplashConfig
 * and applyUserModel write it from server replies, and the many static getters read it back,
 * several being plain aliases. The IM login is built from the stored account id and session id, so
 * applyUserModel must have stored them before loginNim does anything.
 */
package com.pridarix.lormevio.base.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.hm.hol666.lib.hmhttp.HttpManager;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pridarix.lib.common.route.RouteAction;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.LibraryListenerProvider;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lormevio.library.base.app.BaseApplication;
import com.pridarix.lormevio.reconfiguration.billing.BillingDataSource;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.location.LocationProviderImpl;
import com.pridarix.lormevio.ui.vip.popup.SeeMeSurplusPop;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.api.ApiClient;
import app.chat.callbacks.CommentParamsProvider;
import app.chat.callbacks.ResponseErrorHandler;
import app.config2.LormevioConfig;
import app.constants.AppConstants;
import app.gift.NimUiSetup;
import app.service.AppFacade;
import app.util.ActivityStack;
import app.util.AppUtils;
import http.params.CommentParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nim.NimLoginState;
import route.Router;
import util.PrefsManager;

/**
 * The app's Application: start-up of the SDKs and services, the logged-in account and the mode
 * flags read from the stored prefs, and the app-wide view models.
 */
public class MyApplication extends BaseApplication {

    /**
     * Set in onCreate and null before it, so static users must not run before
     * Application.onCreate.
     */
    public static Context appContext;

    /**
     * Set in every process, including those that return early from onCreate.
     */
    private static MyApplication instance;

    /** Activities started and not yet stopped; above zero the app is on screen. */
    private static int startedActivities;

    /**
     * Owned by the application, so view models kept here live as long as the process; nothing here
     * clears the store.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    private PurchaseFlow billingHelper;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code started by the steps below can already reach the instance and
        // context.
        instance = this;
        appContext = getApplicationContext();
        Utils.init(this);
        AppUtils.setApplication(this);
        // Registered before the main-process check, so activity counting and ActivityStack work in
        // every process.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        // When isMainProcess is false, all the setup below is skipped, billing included.
        if (!isMainProcess()) {
            return;
        }
        // The network listeners are set before AppFacade and the router start, so requests sent
        // from later steps already find them.
        LibraryListenerProvider.getInstance().setOnParamsListener(new CommentParamsProvider());
        LibraryListenerProvider.getInstance().setOnServiceResponseErrorCodeListener(new ResponseErrorHandler());
        HttpManager.getInstance().setCommentParamsProvider(new CommentParams());
        AppFacade.init(this);
        Router.init(null, new RouteAction());
        // The app key is the one applySplashConfig stored from an earlier init reply. On a first
        // run it may be empty, and storedNimLogin then builds a LoginInfo without it.
        NIMClient.init(this, storedNimLogin(PrefsManager.getInstance().getString("init_app_key")), null);
        // NimLoginState follows the IM's own status; registered first, so screens observing the status read it updated.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(status -> {
            if (status == StatusCode.LOGINED) {
                NimLoginState.loggedIn = true;
            } else if (status.wontAutoLogin()) {
                NimLoginState.loggedIn = false;
            }
        }, true);
        NimUIKit.setLocationProvider(new LocationProviderImpl());
        NimUiSetup.registerAll();
        // The Facebook login button needs the SDK set up (ids from the manifest meta-data).
        FacebookSdk.sdkInitialize(this);
        billingHelper = new PurchaseFlow(BillingDataSource.getInstance(this), this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Returning the app's own store makes ViewModelProvider(this) in getViewModel keep one
        // instance per class for the whole process.
        return viewModelStore;
    }

    /** A view model shared by the whole app (one per class). */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Building a new provider on each call still yields one model per class: get() returns the
        // model already in the store and creates it with the AndroidViewModelFactory only on first
        // use. Models whose constructors take other arguments cannot be built this way.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this)).get(modelClass);
    }

    /**
     * Alias of getViewModel; both return the same instance for the same class.
     */
    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public String getChannel() {
        return LormevioConfig.channelName;
    }

    public PurchaseFlow getBillingHelper() {
        // Built here when onCreate returned early outside the main process; in the main process
        // onCreate has already set it.
        if (billingHelper == null) {
            billingHelper = new PurchaseFlow(BillingDataSource.getInstance(this), this);
        }
        return billingHelper;
    }

    /**
     * Stores what the init reply configures (code 100 only): ids for billing, the IM app key, the
     * audit mode and the register, report and popup settings.
     */
    public void applySplashConfig(int code, HMSplashResultModel model) {
        // A null model is ignored too, so a failed or empty init keeps the settings from the last
        // good one.
        if (code != ExceptionUtils.CODE_SUCCESS || model == null) {
            return;
        }
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.putString("init_info_id", model.getId());
        prefs.putString("init_info_key", model.getKey());
        // An empty key does not overwrite the stored one, so onCreate and loginNim keep using the
        // last non-empty app key.
        if (!TextUtils.isEmpty(model.getYunxinAppKey())) {
            prefs.putString("init_app_key", model.getYunxinAppKey());
        }
        // pageType "1" turns audit mode on, and any other value, null included, turns it off.
        // applyUserModel can change it again later.
        setOnlineAudit("1".equals(model.getPageType()));
        prefs.putInt("fullScreenReplyCloseActionType", model.getFullScreenReplyCloseActionType());
        // The list is written only when present, so a reply without it keeps the previous set. The
        // register config and gift below follow the same rule.
        if (model.getReportActions() != null) {
            prefs.putStringSet("key_reportaction", new HashSet<>(model.getReportActions()));
        }
        prefs.putInt("key_positonask", model.getPositionReportPosition());
        prefs.putBoolean("screenShotSwitch", model.isScreenShotSwitch());
        prefs.putBoolean("isFirstCardShowPop", model.getFirstHomeRecPopChat() == 1);
        prefs.putBoolean("isCheckVpn", model.getCheckVpn() == 1);
        if (model.getRegisterConfig() != null) {
            prefs.putBoolean("key_is_show_relationship", model.getRegisterConfig().isShowRelation());
            prefs.putInt("regType", model.getRegisterConfig().getRegType());
            // The whole register config is also stored as JSON, beside the two fields read out
            // separately.
            prefs.putString("key_regist_config", new Gson().toJson(model.getRegisterConfig()));
        }
        prefs.putInt("key_show_privacy", model.getShowPrivacy());
        if (model.getGiveGift() != null) {
            prefs.putString("key_system_free_gift", new Gson().toJson(model.getGiveGift()));
        }
        // An empty or missing afPercent is stored as the default "0.5"; any other string is stored
        // as sent, with no check that it is a number.
        prefs.putString("afPerCent", TextUtils.isEmpty(model.getAfPercent()) ? "0.5" : model.getAfPercent());
    }

    /**
     * Stores the logged-in account (id, session, profile basics) and the user's flags from a login
     * or session-check reply.
     */
    public void applyUserModel(HMUserModel user, String from) {
        if (user == null) {
            return;
        }
        PrefsManager prefs = PrefsManager.getInstance();
        // The account and session ids are replaced only by non-empty values, so a reply lacking
        // them keeps the current login. The profile fields below are written whatever they hold.
        if (!TextUtils.isEmpty(user.getAccountId())) {
            prefs.putString("key_login_accountId", user.getAccountId());
        }
        if (!TextUtils.isEmpty(user.getSessionId())) {
            prefs.putString("key_login_sessionId", user.getSessionId());
        }
        prefs.putString("key_login_head", user.getAvatarGif());
        prefs.putString("key_login_account_sex", user.getSex());
        prefs.putString("key_login_account_nickName", user.getNickName());
        prefs.putInt("key_login_account_age", user.getAge());
        // Overwrites the audit flag set by applySplashConfig, so the later of the two replies
        // decides it.
        setOnlineAudit("1".equals(user.getPageType()));
        prefs.putString("key_login_user_video_status", user.getVideoAuthStatus());
        prefs.putBoolean("key_login_user_data_finish", user.isFinished());
        // On only for "true" (any case) or "1"; null or any other string means off.
        prefs.putBoolean("key_login_visit_other_right", "true".equalsIgnoreCase(user.getCheckVisited()) || "1".equals(user.getCheckVisited()));
        // On by default: only "false" (any case) or "0" turn it off, so null or an unknown value
        // leaves it on. The focus flag on the next line uses the same rule.
        prefs.putBoolean("key_is_show_nearby", !"false".equalsIgnoreCase(user.getShowNearBy()) && !"0".equals(user.getShowNearBy()));
        prefs.putBoolean("key_nearby_focus", !"false".equalsIgnoreCase(user.getNearByFocus()) && !"0".equals(user.getNearByFocus()));
        prefs.putBoolean("key_is_show_mine_red", user.isShowMineRedBrage());
        prefs.putBoolean("key_is_show_message_red", user.isShowMsgRedBrage());
        prefs.putBoolean("key_is_show_vip_pop", user.isCheckVipPop());
        prefs.putBoolean("key_is_show_club_pop", user.isCheckClubPop());
        prefs.putBoolean("key_is_show_topic", user.isShowTopic());
        prefs.putBoolean("key_is_show_topic_v2", user.isShowTopicV2());
        prefs.putString("key_visited_number", user.getLikedNewNum());
        prefs.putInt(AppConstants.SHOW_NOGPS_TYPE_KEY, user.getShowNoGpsType());
        // The three goto URLs are kept from the last reply that had a notifyGotoUrl block.
        if (user.getNotifyGotoUrl() != null) {
            prefs.putString("likeVisitedGotoUrl", user.getNotifyGotoUrl().getLikeVisitedGotoUrl());
            prefs.putString("likedGotoUrl", user.getNotifyGotoUrl().getLikedGotoUrl());
            prefs.putString("visitedGotoUrl", user.getNotifyGotoUrl().getVisitedGotoUrl());
        }
        // Only tuiguang == 1 sets the flag; any other number clears it.
        setTuiguangNew(user.getTuiguang() == 1);
        // Stored as the raw string; isCheckVip decides later which values count as true.
        saveCheckVip(user.getCheckVip());
        // The popup beans are kept as JSON and left unchanged when the reply omits them.
        if (user.getActivatePopBean() != null) {
            prefs.putString(AppConstants.CLUB_INFO_KEY, new Gson().toJson(user.getActivatePopBean()));
        }
        if (user.getVipPopDtoBean() != null) {
            prefs.putString(AppConstants.VIP_POP_INFO_KEY, new Gson().toJson(user.getVipPopDtoBean()));
        }
    }

    /**
     * Logs the stored account into the IM server; the IM token is the lower-case MD5 of the
     * session id the backend gave at login.
     */
    public void loginNim(String appKey) {
        // Nothing happens without a stored account and session, and NimLoginState is then left as
        // it was.
        LoginInfo info = storedNimLogin(appKey);
        if (info == null) {
            return;
        }
        // Both failure paths clear the flag; the callback only updates the flag and does not try
        // again.
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                NimLoginState.loggedIn = true;
            }

            @Override
            public void onFailed(int code) {
                NimLoginState.loggedIn = false;
            }

            @Override
            public void onException(Throwable exception) {
                NimLoginState.loggedIn = false;
            }
        });
    }

    /** The IM login of the stored session (null when there is none); the SDK logs it in again at start. */
    private static LoginInfo storedNimLogin(String appKey) {
        String accountId = getLoginAccountId();
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(sessionId)) {
            return null;
        }
        // The app key goes into the LoginInfo only when non-empty; otherwise the two-argument
        // constructor is used.
        return TextUtils.isEmpty(appKey)
                ? new LoginInfo(accountId, MD5.getStringMD5(sessionId))
                : new LoginInfo(accountId, MD5.getStringMD5(sessionId), appKey);
    }

    /** The code names no asset to preload at this point; the splash calls it after the config is stored. */
    public void preloadAssets() {
    }

    /**
     * Asks only on Android 13 (TIRAMISU) and later, and only while the permission is not granted.
     * The answer reaches the activity's onRequestPermissionsResult with request code 1001, and a
     * null activity does nothing.
     */
    public void requestNotificationPermission(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
        }
    }

    // ---- logged-in account ----

    public static boolean isLoggedIn() {
        // Both the account id and the session id must be stored and non-empty; clearLoginData
        // removes both.
        return !TextUtils.isEmpty(getLoginAccountId())
                && !TextUtils.isEmpty(PrefsManager.getInstance().getString("key_login_sessionId"));
    }

    /**
     * Alias of isLoggedIn. Likewise, the account-id getters below all return key_login_accountId.
     */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getLoginAccountId() {
        return PrefsManager.getInstance().getString("key_login_accountId");
    }

    public static String getLoginAccount() {
        return getLoginAccountId();
    }

    public static String getAccountId() {
        return getLoginAccountId();
    }

    public static String getMyAccountId() {
        return getLoginAccountId();
    }

    public static String getLoggedInAccountId() {
        return getLoginAccountId();
    }

    public static String getLoginHead() {
        return PrefsManager.getInstance().getString("key_login_head");
    }

    public static String getAvatar() {
        return getLoginHead();
    }

    /** The stored longitude (callers send it as "longitude"). */
    public static String getLongitude() {
        return PrefsManager.getInstance().getString(AppConstants.LONGITUDE_KEY);
    }

    /** The stored latitude (callers send it as "latitude"). */
    public static String getLatitude() {
        return PrefsManager.getInstance().getString(AppConstants.LATITUDE_KEY);
    }

    public static boolean isMaleUser() {
        // Exact, case-sensitive match on "MALE"; a missing sex makes both isMaleUser and
        // isFemaleUser false.
        return "MALE".equals(PrefsManager.getInstance().getString("key_login_account_sex"));
    }

    public static boolean isMale() {
        return isMaleUser();
    }

    public static boolean isFemaleUser() {
        return "FEMALE".equals(PrefsManager.getInstance().getString("key_login_account_sex"));
    }

    /**
     * Removes only the account basics; age, flags, audit mode and the other stored settings stay.
     * isLoggedIn turns false because the ids are gone, and NimLoginState and the IM session are
     * not touched.
     */
    public static void clearLoginData() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.remove("key_login_accountId");
        prefs.remove("key_login_sessionId");
        prefs.remove("key_login_head");
        prefs.remove("key_login_account_sex");
        prefs.remove("key_login_account_nickName");
    }

    public static void clearLoginState() {
        clearLoginData();
    }

    // ---- mode flags ----

    /** Review (audit) mode: set when the server sends pageType 1. */
    public static boolean isVipOnlineAudit() {
        return PrefsManager.getInstance().getBoolean("key_vip_online_audit", false);
    }

    /**
     * Same pref, but the caller chooses what an unset flag reads as.
     */
    public static boolean getVipOnlineAudit(boolean defValue) {
        return PrefsManager.getInstance().getBoolean("key_vip_online_audit", defValue);
    }

    public static void setOnlineAudit(boolean audit) {
        PrefsManager.getInstance().putBoolean("key_vip_online_audit", audit);
    }

    /**
     * isAuditMode, isVipOnlineVisible, isSemMode and isBackPressAllowed all return this one flag,
     * so changing it changes all four.
     */
    public static boolean isAuditMode() {
        return isVipOnlineAudit();
    }

    public static boolean isVipOnlineVisible() {
        return isVipOnlineAudit();
    }

    public static boolean isSemMode() {
        return isVipOnlineAudit();
    }

    public static boolean isBackPressAllowed() {
        return isVipOnlineAudit();
    }

    public static boolean isTuiguangNew() {
        return PrefsManager.getInstance().getBoolean("key_tuiguang_new", false);
    }

    public static void setTuiguangNew(boolean tuiguangNew) {
        PrefsManager.getInstance().putBoolean("key_tuiguang_new", tuiguangNew);
    }

    /**
     * Reads the same flag that applyUserModel sets when tuiguang is 1.
     */
    public static boolean isLimitedMode() {
        return isTuiguangNew();
    }

    public static void saveCheckVip(String checkVip) {
        PrefsManager.getInstance().putString("key_check_vip", checkVip);
    }

    public static boolean isCheckVip() {
        String checkVip = PrefsManager.getInstance().getString("key_check_vip");
        // Example: "1", "true" or "TRUE" give true; "0", null or any other text give false.
        return "1".equals(checkVip) || "true".equalsIgnoreCase(checkVip);
    }

    public static void saveContactInfos(List<LormevioContactInfosModel> contactInfos) {
        // The whole list replaces the stored JSON; a null list is stored as Gson's "null".
        PrefsManager.getInstance().putString("key_contact_infos", new Gson().toJson(contactInfos));
    }

    public static boolean isDebugEnvironment() {
        return AppUtils.isDebuggable();
    }

    public static boolean isPrivacyShown() {
        // Only the value 1 counts, and 0 is used when the key was never stored.
        return PrefsManager.getInstance().getInt("key_show_privacy", 0) == 1;
    }

    // ---- app state ----

    /**
     * True while none of the app's screens is started (the app is off screen), so the rings play
     * and the broadcast ticker shows only while the app is seen.
     */
    public static boolean isAppInBackground(Context context) {
        // The context is not used. The answer comes only from the counter kept by
        // ForegroundTracker, so it reads true until the first activity starts.
        return startedActivities == 0;
    }

    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Vibrate and silent both count as silent, and only RINGER_MODE_NORMAL does not. A missing
        // audio service reads as not silent.
        return audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /** Asks the server for the free "see me" trial and shows its popup. */
    public static void showSeeMePopup(Context context) {
        // No request without a stored login, since the account id and session id go in the body.
        if (!isLoggedIn()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", getLoginAccountId());
        map.put("sessionId", PrefsManager.getInstance().getString("key_login_sessionId"));
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the popup can be shown.
        ApiClient.getInstance().fetchSeeMePop(ApiClient.buildFormBodySigned(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResultResponse<LormevioSeeMePopwonModel> result) -> {
                    // On success the count is stored and the popup shown. Any other code, or empty
                    // data, stores 0. A network error only reaches printStackTrace and leaves
                    // key_visit_times as it was.
                    if (result.code != null && result.code == ExceptionUtils.CODE_SUCCESS && result.data != null) {
                        PrefsManager.getInstance().putInt("key_visit_times", result.data.getTimes());
                        new SeeMeSurplusPop(context, result.data).showPopupWindow();
                    } else {
                        PrefsManager.getInstance().putInt("key_visit_times", 0);
                    }
                }, Throwable::printStackTrace);
    }

    // ---- text marked up by the server: parts between "<#" and "#>" are coloured ----

    /**
     * With one span the marked parts take its colour. With more, the first colours the unmarked
     * text and the others colour the marked parts in turn (the last one repeating).
     */
    public static CharSequence applyMarkupSpans(String text, ForegroundColorSpan... spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null text gives an empty builder, never null.
        if (text == null) {
            return builder;
        }
        // marked counts the marked parts already handled and picks the span for the next one.
        int marked = 0;
        int pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf("<#", pos);
            // The close marker is searched only after the open marker's two characters, so "<#>"
            // is not read as opened and closed at once.
            int close = open < 0 ? -1 : text.indexOf("#>", open + 2);
            // An open marker without a close, or no marker at all, ends the loop: the rest is
            // appended as unmarked text, any marker included.
            if (open < 0 || close < 0) {
                appendColored(builder, text.substring(pos), spans.length > 1 ? spans[0] : null);
                break;
            }
            appendColored(builder, text.substring(pos, open), spans.length > 1 ? spans[0] : null);
            // Example with spans A, B, C on "x<#a#>y<#b#>z<#c#>": x, y and z take A; a takes B; b
            // and c take C, because the index 1 + marked is capped at the last span. With no spans
            // nothing is coloured.
            ForegroundColorSpan span = spans.length == 0 ? null
                    : spans.length == 1 ? spans[0] : spans[Math.min(1 + marked, spans.length - 1)];
            appendColored(builder, text.substring(open + 2, close), span);
            marked++;
            // Moves past the two-character close marker, so matched markers are dropped from the
            // output.
            pos = close + 2;
        }
        return builder;
    }

    private static void appendColored(SpannableStringBuilder builder, String part, ForegroundColorSpan span) {
        int start = builder.length();
        builder.append(part);
        if (span != null && !part.isEmpty()) {
            // A fresh span is made for each part, copying only the colour, because setting the
            // same span object again would move it instead of adding a second range. Empty parts
            // get no span.
            builder.setSpan(new ForegroundColorSpan(span.getForegroundColor()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * highlightText, buildHighlightText and buildColoredText are the one-span form: only the
     * marked parts are coloured.
     */
    public static CharSequence highlightText(String text, ForegroundColorSpan span) {
        return applyMarkupSpans(text, span);
    }

    public static CharSequence buildHighlightText(String text, ForegroundColorSpan span) {
        return applyMarkupSpans(text, span);
    }

    public static CharSequence buildColoredText(String text, ForegroundColorSpan span) {
        return applyMarkupSpans(text, span);
    }

    public static CharSequence applyHighlightColor(String text) {
        // Marked parts take the fixed colour #FE4567, and the rest stays uncoloured.
        return applyMarkupSpans(text, new ForegroundColorSpan(Color.parseColor("#FE4567")));
    }

    /** Counts the started activities and keeps ActivityStack (the app's list of open screens) in step. */
    private static class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Starts and stops are counted rather than resumes. When the app switches between two
            // activities, the new one starts before the old one stops, so the count does not touch
            // zero.
            startedActivities++;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // Clamped at zero so that an unmatched stop cannot make the count negative.
            startedActivities = Math.max(0, startedActivities - 1);
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // Pushed on create and removed on destroy, so ActivityStack holds the activities that
            // exist in this process, stopped ones included.
            ActivityStack.getInstance().push(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    }
}
