/*
 * Declares how callers load profiles (the current user or any account, by callback or
 * synchronously) and reach the store of changed accounts; channel and getUserInfoObservable both
 * hand back that one store from getStringCache, while getUserInfo bypasses the service.
 */
package app.provider;

import com.pridarix.lib.network.bean.LormevioExtrasModel;

import java.util.List;

import app.callback.ResultCallback;
import app.store.PersistentStore;
import app.userinfo.UserInfoCache;

/**
 * Service (through AppFacade.getService) loading user profiles; the string cache carries the
 * accounts whose profile just changed.
 */
public interface ContactChangedEvent {

    PersistentStore<List<String>> getStringCache();

    void loadCurrentUser(ResultCallback<LormevioExtrasModel> callback);

    LormevioExtrasModel getCurrentUserSync();

    void loadUser(String account, ResultCallback<LormevioExtrasModel> callback);

    void fetchUserInfo(String account, ResultCallback<LormevioExtrasModel> callback);

    void fetchCurrentUser(ResultCallback<LormevioExtrasModel> callback);

    default PersistentStore<List<String>> channel() {
        return getStringCache();
    }

    default PersistentStore<List<String>> getUserInfoObservable() {
        return getStringCache();
    }

    /**
     * Reads from the UserInfoCache singleton directly, not through any method of this interface.
     */
    default LormevioExtrasModel getUserInfo(String account) {
        return UserInfoCache.getInstance().getUserInfo(account);
    }
}
