/*
 * Sends fire-and-forget event reports to the reportAction endpoint, but only for actions listed in
 * the string set stored under key_reportaction; any other action makes no request. Each body
 * carries the stored account id when present and is signed by ApiClient.buildSignedBody. Responses
 * and errors are delivered on the main thread and discarded.
 */
package app.report;

import android.text.TextUtils;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

public class ReportHelper {

    /**
     * 事件上报
     *
     * @param action 动作类型
     */
    public static void reportAction(String action) {
        // Membership in the stored set decides whether a request is built at all.
        if (PrefsManager.getInstance().getStringSet("key_reportaction").contains(action)) {
            HashMap<String, String> map = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
            // The action is sent unconditionally here, unlike the detailed variant, which skips an
            // empty action.
            map.put("action", action);

            RequestBody body = ApiClient.buildSignedBody(map);

            ApiClient.getInstance().reportAction(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse>() {

                        @Override
                        public void onNext(ResultResponse result) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * 事件上报 附带其他参数
     *
     * @param action 动作类型
     */
    public static void reportActionWithDetail(String action, String type, String toAccountId, String extend) {
        // Uses the same gate as reportAction; each extra field is added only when non-empty, so
        // null and empty strings are left out of the body.
        if (PrefsManager.getInstance().getStringSet("key_reportaction").contains(action)) {
            HashMap<String, String> map = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
            if (!TextUtils.isEmpty(action)) map.put("action", action);
            if (!TextUtils.isEmpty(type)) map.put("type", type);
            if (!TextUtils.isEmpty(toAccountId)) map.put("toAccountId", toAccountId);
            if (!TextUtils.isEmpty(extend)) map.put("extend", extend);

            RequestBody body = ApiClient.buildSignedBody(map);

            // Result handling matches reportAction: nothing is done with the response or with an
            // error.
            ApiClient.getInstance().reportAction(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse>() {

                        @Override
                        public void onNext(ResultResponse result) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
