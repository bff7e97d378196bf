/*
 * Routes account-keyed user profile lookups to the shared UserInfoCache and reports results
 * through callbacks. On construction it observes the login state and clears the cache whenever
 * that state becomes false. A successful loadUser, and a cache miss in getUserInfo, write a
 * one-element list holding the account into a lazily created PersistentStore, so observers of that
 * store learn which account was just refreshed. The current-user methods get the account from the
 * AccountInfo service and then delegate.
 */
package app.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pridarix.lib.network.bean.LormevioExtrasModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.callback.ValueCallback;
import app.service.AppFacade;
import app.userinfo.UserInfoCache;
import app.util2.StringUtils;

import app.annotation.KeyName;

import app.store.PersistentStore;
import app.store.ValueObserver;

import app.provider.AccountInfo;
import app.provider.ContactChangedEvent;

public class UserInfoRepository implements ContactChangedEvent {

    private Context context;
    private PersistentStore<List<String>> stringCache = null;

    public UserInfoRepository(Context context) {
        this.context = context;
        // Cached profiles are dropped whenever the login state turns false.
        AppFacade.getService(AccountInfo.class).getLoginState().observe(new ValueObserver<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (!value) {
                    UserInfoCache.getInstance().clear();
                }
            }
        }, true);
    }

    @Override
    public PersistentStore<List<String>> getStringCache() {
        if (stringCache == null) {
            this.stringCache = new PersistentStore<>(context);
        }
        return this.stringCache;
    }

    @Override
    public void loadCurrentUser(final ResultCallback<LormevioExtrasModel> callback) {
        UserInfoRepository.this.loadUser(AppFacade.getService(AccountInfo.class).getAccount(), callback);
    }

    @Nullable
    @Override
    public LormevioExtrasModel getCurrentUserSync() {
        return null;
    }

    @Override
    public void loadUser(@KeyName String account, final ResultCallback<LormevioExtrasModel> callback) {
        // A null or empty account completes at once with a null result and touches neither the
        // cache nor the store.
        if (StringUtils.isNullOrEmptyValue(account)) {
            callback.onResult(null);
            return;
        }

        UserInfoCache.getInstance().loadUserInfo(account, true, new ValueCallback<LormevioExtrasModel, Integer>() {
            @Override
            public void onValue(@Nullable LormevioExtrasModel item, Integer identify) {
                // An identify of -1 marks a failed load. In that case neither the callback nor the
                // store is touched, so the caller gets no result at all.
                if (identify != -1) { // 未失败
                    if (callback != null) {
                        callback.onResult(item);
                    }
                    List<String> list = new ArrayList<>();
                    list.add(account);
                    // Replaces the store's value with a fresh list holding only this account.
                    UserInfoRepository.this.getStringCache().setValue(list);
                }
            }
        });
    }

    @Override
    public void fetchUserInfo(String account, final ResultCallback<LormevioExtrasModel> callback) {
        // Follows the same failure rule as loadUser, but nothing is written to the string store.
        UserInfoCache.getInstance().fetchUserInfo(account, new ValueCallback<LormevioExtrasModel, Integer>() {
            @Override
            public void onValue(@Nullable LormevioExtrasModel item, Integer identify) {
                if (identify != -1) { // 未失败
                    if (callback != null) {
                        callback.onResult(item);
                    }
                }
            }
        });
    }

    @Override
    public void fetchCurrentUser(ResultCallback<LormevioExtrasModel> callback) {
        // A null callback returns before any fetch starts.
        if (callback == null) {
            return;
        }
        fetchUserInfo(AppFacade.getService(AccountInfo.class).getAccount(), callback);
    }

    @Override
    @Nullable
    public LormevioExtrasModel getUserInfo(final String account) {
        // Returns the cached profile, or null on a miss. A miss also starts a fetch, and that
        // fetch's success is reported only through the string store, not through this return
        // value.
        LormevioExtrasModel user = UserInfoCache.getInstance().getUserInfo(account);
        if (user == null) {
            UserInfoCache.getInstance().fetchUserInfo(account, new ValueCallback<LormevioExtrasModel, Integer>() {
                @Override
                public void onValue(@Nullable LormevioExtrasModel item, Integer identify) {
                    if (identify != -1) { // 未失败
                        List<String> list = new ArrayList<>();
                        list.add(account);
                        UserInfoRepository.this.getStringCache().setValue(list);
                    }
                }
            });
        }
        return user;
    }
}
