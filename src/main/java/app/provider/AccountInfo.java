package app.provider;

import com.netease.nimlib.sdk.auth.LoginInfo;

import app.callback.ValueCallback;
import app.store.PersistentStore;

/**
 * Service (through AppFacade.getService) for the logged-in account and its IM login.
 */
public interface AccountInfo {

    void startOnlineObserver();

    String getAccountId();

    boolean isVipOnlineAudit();

    void login(ValueCallback<LoginInfo, Integer> callback);

    /** Holds the login state: true after IM login, false after logout. */
    PersistentStore<Boolean> getConfigCache();

    String getConfigName();

    boolean isLoggedIn();

    void autoLogin();

    void logout();

    default String getAccount() {
        return getAccountId();
    }

    default PersistentStore<Boolean> getLoginState() {
        return getConfigCache();
    }

    /** The new main screen is the one shown while the account is in online audit. */
    default boolean isNewMainEnabled() {
        return isVipOnlineAudit();
    }
}
