/*
 * Caches per-account extras models fetched from the extras endpoint and lets many callers wait on
 * one request. getUserInfo reads the cache only, while loadUserInfo and fetchUserInfo answer from
 * the cache or fall through to fetchUsersInfo. fetchUsersInfo registers the caller's callback in
 * pendingCallbacks under every account it needs and sends one request when some account has no
 * request waiting. On the main thread it then fills userCache and hands results to every waiting
 * callback through releasePending. An account stays in pendingCallbacks from its first request
 * until that request's response or error arrives.
 */
package app.userinfo;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.bean.LormevioExtrasModel;
import com.pridarix.lib.network.bean.LormevioMessageExtraModel;
import com.pridarix.lib.network.http.ResultResponse;

import app.service.AppFacade;
import app.api.ApiClient;
import app.callback.ValueCallback;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.Logger;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;

import app.provider.ContactChangedEvent;

import util.PrefsManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoCache {

    /**
     * By Java class initialization rules, the holder class is loaded, and the single instance
     * created, only on the first call to getInstance.
     */
    public static class InstanceHolder {
        public static final UserInfoCache instance = new UserInfoCache();
    }

    public static UserInfoCache getInstance() {
        return UserInfoCache.InstanceHolder.instance;
    }

    /**
     * Holds at most 200 entries, because androidx LruCache counts each entry as size 1 by default;
     * the least recently used entries are evicted first.
     */
    private LruCache<String, LormevioExtrasModel> userCache = new LruCache<String, LormevioExtrasModel>(200);
    /**
     * Maps each account with a request in flight to the callbacks waiting on it; an absent key
     * means no request is outstanding for that account.
     */
    private Map<String, List<ValueCallback<LormevioExtrasModel, Integer>>> pendingCallbacks = new ConcurrentHashMap<>();

    private void evictAllUsers() {
        userCache.evictAll();
    }

    /**
     * Removes each account's waiting list and notifies it. On success each callback gets the
     * cached model with code 0, or null with -1 if the response did not include that account. On
     * failure every callback gets null and -1, except notified, compared by reference, which the
     * caller has already told directly. A callback waiting on two accounts is called once per
     * account.
     */
    private void releasePending(List<String> accounts, boolean loaded, ValueCallback<LormevioExtrasModel, Integer> notified) {
        for (String account : accounts) {
            List<ValueCallback<LormevioExtrasModel, Integer>> callbacks = pendingCallbacks.remove(account);
            if (callbacks == null) {
                continue;
            }
            for (ValueCallback<LormevioExtrasModel, Integer> pending : callbacks) {
                if (loaded) {
                    LormevioExtrasModel model = userCache.get(account);
                    pending.onValue(model, model != null ? 0 : -1);
                } else if (pending != notified) {
                    pending.onValue(null, -1);
                }
            }
        }
    }

    /**
     * Returns false for an empty account rather than querying the cache.
     */
    private boolean hasUser(String account) {
        if (!TextUtils.isEmpty(account) && userCache != null) {
            return userCache.get(account) != null;
        }
        Logger.debug("VCUserInfoCache", "hasUser null, account=" + account + ", account2UserMap=" + userCache);
        return false;
    }

    public void clear() {
        evictAllUsers();
    }

    /**
     * Reads the cache only and never starts a request; null means the account is not cached or is
     * empty.
     */
    public LormevioExtrasModel getUserInfo(String account) {
        if (!TextUtils.isEmpty(account) && userCache != null) {
            return userCache.get(account);
        }
        Logger.debug("VCUserInfoCache", "getUserInfo null, account=" + account + ", account2UserMap=" + userCache);
        return null;
    }

    public void fetchUserInfo(String account, ValueCallback<LormevioExtrasModel, Integer> callback ) {
        this.loadUserInfo(account, false, callback);
    }

    /**
     * An empty account returns without ever calling the callback.
     */
    public void loadUserInfo(String account, boolean forceRefresh, ValueCallback<LormevioExtrasModel, Integer> callback) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // A cache hit answers synchronously on the caller's thread with code 0; forceRefresh skips
        // the cache and always takes the network path.
        if (!forceRefresh && this.hasUser(account)) {//cache 有数据，只有非强制拉取时才会从cache中拿
            LormevioExtrasModel lormevioExtrasModel = userCache.get(account);
            callback.onValue(lormevioExtrasModel, 0);
        } else {
            ArrayList<String> accounts = new ArrayList<>();
            accounts.add(account);
            this.fetchUsersInfo(accounts, forceRefresh, callback);
        }

    }

    /**
     * Empty or null accounts return without calling the callback.
     */
    public void fetchUsersInfo(List<String> accounts, boolean forceFetch, ValueCallback<LormevioExtrasModel, Integer> callback) {
        if (CollectionUtils.isEmpty(accounts)) {
            return;
        }

        // The login id and session are sent only when they are non-empty in PrefsManager.
        Map<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String token = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(token)) {
            params.put("sessionId", token);
        }

        StringBuilder accountStrBuilder = new StringBuilder();
        ArrayList<String> toLoadAccounts = new ArrayList<>();
        // An account is queued when forceFetch is true or it is not already cached.
        for (String account : accounts) {
            if (forceFetch || !hasUser(account)) {
                toLoadAccounts.add(account);
                accountStrBuilder.append(account);
                accountStrBuilder.append(",");
            }
        }

        String accountStr = accountStrBuilder.toString();
        // With nothing queued, for example when every account is cached and forceFetch is false,
        // the method returns without calling the callback.
        if (TextUtils.isEmpty(accountStr)) {
            return;
        }
        // Drops the trailing comma: for accounts a and b the builder holds "a,b," and otherIds
        // becomes "a,b".
        accountStr = accountStr.substring(0, accountStr.length() - 1);
        params.put("otherIds",accountStr);

        // toFetchKeys collects only accounts that have no waiting list yet. An account that is
        // already pending just gains this callback, yet when any account is new, otherIds still
        // carries every queued account.
        List<String> toFetchKeys = new ArrayList<>();
        for (String toLoadAccount : toLoadAccounts) {
            List<ValueCallback<LormevioExtrasModel, Integer>> callbacks;
            if (pendingCallbacks.containsKey(toLoadAccount)) {
                callbacks = pendingCallbacks.get(toLoadAccount);
                if (callback != null) {
                    callbacks.add(callback);
                }
            } else {
                callbacks = new ArrayList<>();
                if (callback != null) {
                    callbacks.add(callback);
                }
                toFetchKeys.add(toLoadAccount);
                pendingCallbacks.put(toLoadAccount, callbacks);//加这么一层例如Key为aaa在接口请求中，有多个调用者使用key为aaa请求数据
            }
        }

        // Every queued account was already pending, so no second request is sent; this callback is
        // answered when the earlier requests release their lists.
        if (CollectionUtils.isEmpty(toFetchKeys)) {
            return ;
        }

        RequestBody body = ApiClient.toRequestBody(params);
        ApiClient.getInstance().getExtraMessages(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResultResponse<LormevioMessageExtraModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultResponse<LormevioMessageExtraModel> resultResponse) {
                        // A null response or a non-success code is handled the same way as
                        // onError.
                        if (resultResponse == null || resultResponse.code != ExceptionUtils.CODE_SUCCESS) {
                            if (callback != null) {
                                callback.onValue(null, -1);
                            }
                            if (pendingCallbacks != null) {
                                releasePending(toLoadAccounts, false, callback);//清除pending
                            }

                            return;
                        }


                        ArrayList<LormevioExtrasModel> lormevioExtrasModels = new ArrayList<>();
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS && resultResponse.data != null) {
                            lormevioExtrasModels.addAll(resultResponse.data.getExtras());
                        }

                        // Each returned model is cached under its account id, with null mapped by
                        // null2Length0, before releasePending reads the cache.
                        if (!CollectionUtils.isEmpty(lormevioExtrasModels)) {
                            for (LormevioExtrasModel lormevioExtrasModel : lormevioExtrasModels) {
                                userCache.put(StringUtils.null2Length0(lormevioExtrasModel.getAccountId()),lormevioExtrasModel);
                            }

                        }

                        // Posts the whole accounts list passed in, including accounts skipped
                        // because they were cached, to ContactChangedEvent listeners.
                        AppFacade.getService(ContactChangedEvent.class).channel().post(accounts);

                        // Passes null as notified, so on success the caller's callback is reached
                        // only through the pending lists.
                        releasePending(toLoadAccounts, true, null);//清除pending
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller's callback is told once here, and releasePending then skips
                        // it by reference.
                        if (callback != null) {
                            callback.onValue(null, -1);
                        }
                        if (pendingCallbacks != null) {
                            releasePending(toLoadAccounts, false, callback);//清除pending
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
