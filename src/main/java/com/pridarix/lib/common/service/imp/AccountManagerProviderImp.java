/*
 * Manages the IM session for the app's account through the NIM SDK's AuthService. login reads the
 * stored account id and session token from PrefsManager, hashes the token with HashUtils, and
 * passes a LoginInfo to AuthService through loginNim. The loggedIn field is the shared state:
 * login sets it before the request, failure paths clear it, and logout only acts while it is set.
 * loginNim and logout record the flag in a lazily created PersistentStore. startOnlineObserver
 * registers onlineStatusObserver, which calls logout when the SDK reports a kick or a forbidden
 * status.
 */
package com.pridarix.lib.common.service.imp;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.util2.Logger;

import app.callback.ValueCallback;

import app.provider.AccountInfo;

import app.store.PersistentStore;

import util.PrefsManager;
import tools.HashUtils;

public class AccountManagerProviderImp implements AccountInfo {

    public Context context;
    /**
     * This flag means a login was started or succeeded, not only that one succeeded. isLoggedIn
     * returns it directly.
     */
    public boolean loggedIn = false;

    public AccountManagerProviderImp(Context context){
        this.context = context;
    }

    @Override
    public void startOnlineObserver() {
        observeOnlineStatus(true);
    }

    public static final String TAG = AccountManagerProviderImp.class.getName();

    @Override
    public String getAccountId() {
        return PrefsManager.getInstance().getString("key_login_accountId");

    }

    @Override
    public boolean isVipOnlineAudit() {
        return PrefsManager.getInstance().getBoolean("key_vip_online_audit",false);

    }

    @Override
    public void login(final ValueCallback<LoginInfo, Integer> callback) {
        // If the SDK is already logged in, the old session is ended and the flag reset first, so
        // the isLoggedIn check below lets this new login proceed.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            logoutNim();
            loggedIn = false;
        }
        String account = getAccountId();
        String token = PrefsManager.getInstance().getString("key_login_sessionId");
        String appKey = PrefsManager.getInstance().getString("init_app_key");
        final LoginInfo info;
        // The appKey from preferences is passed only when non-empty. Otherwise the two-argument
        // LoginInfo is used and the SDK's default key applies.
        if(TextUtils.isEmpty(appKey)){
            info = new LoginInfo(account, HashUtils.hash(token).toLowerCase());
        }else {
            info = new LoginInfo(account, HashUtils.hash(token).toLowerCase(), appKey);
        }

        // The flag is set before the asynchronous request. A second login made while one is
        // pending therefore takes the else branch and receives (null, -1).
        if (!isLoggedIn()) {
            loggedIn = true;
            RequestCallback<LoginInfo> wyLoginCallback = new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    if(param != null){
                        if (callback != null) callback.onValue(param, 0);
                        if(param != null){
                            Logger.debug(TAG, "WY登录信息:" + param.getAccount() + " " + param.getAppKey());
                        }
                    }else if (callback != null) {
                        callback.onValue(null,-1);
                    }
                }

                @Override
                public void onFailed(int code) {
                    // Clearing the flag on failure or exception allows a later login attempt to
                    // reach loginNim again.
                    loggedIn = false;
                    if (callback != null) callback.onValue(null, code);
                    Logger.error(TAG, "WY登录code:" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    loggedIn = false;
                    if (callback != null) callback.onValue(null,-1);
                    Logger.error(TAG, "WY登录异常" + exception.toString());
                }
            };
            loginNim(info, wyLoginCallback);
        } else if (callback != null) {
            callback.onValue(null,-1);
        }
    }

    private void logLoginState() {
        Logger.info(TAG, "长链接登录状态:" + "登录");
    }

    private PersistentStore<Boolean> configCache;

    @Override
    public PersistentStore<Boolean> getConfigCache() {
        // Created on first use with the stored context; every later call returns the same
        // instance.
        if (configCache == null) {
            configCache = new PersistentStore<>(context);
        }
        return configCache;
    }

    @Override
    public String getConfigName() {
        return "user_config";
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void autoLogin() {
        // Passing null is allowed because every callback use in login is guarded by a null check.
        login(null);
    }

    public void loginNim(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        AuthService authService = NIMClient.getService(AuthService.class);
        com.netease.nimlib.sdk.RequestCallback<LoginInfo> wyLoginCallback = new com.netease.nimlib.sdk.RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The value saved here is the true set earlier in login. The state log and the
                // save happen only when a callback is given, which login always provides.
                if (callback != null) {
                    logLoginState();
                    getConfigCache().save(loggedIn);
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        };
        authService.login(info).setCallback(wyLoginCallback);
    }

    @Override
    public void logout() {
        // Without an active or pending login this does nothing, so repeated kick events cause only
        // one logout.
        if (loggedIn) {
            logoutNim();
            loggedIn = false;
            getConfigCache().save(loggedIn);

            Logger.error(TAG, "退出登录");
            // Failures while kicking other clients are swallowed, so logout still completes after
            // the local state has been cleared.
            try{
                NIMClient.getService(AuthService.class).kickOtherClient(null);
            }catch (Exception e){

            }
            Logger.error(TAG, "三方登录状态:踢掉多端同时在线的其他端");
        }
    }

    private void logoutNim() {
        try{
            NIMClient.getService(AuthService.class).logout();
        }catch (Exception e){
            e.printStackTrace() ;
        }
        Logger.error(TAG, "三方登录状态:退出网易登录");
    }

    public Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            Logger.info(TAG, "三方登录状态:" + status.toString());
            // Only these three statuses end the session; other statuses, such as network changes,
            // are just logged.
            if (status == StatusCode.KICK_BY_OTHER_CLIENT || status == StatusCode.FORBIDDEN || status == StatusCode.KICKOUT) {
                logout();
            }
        }
    };

    public void observeOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }


}
