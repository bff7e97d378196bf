/*
 * Sends the profile-related requests through one shared singleton, each as a signed request body
 * built from a string map. Every method reads the stored login accountId and sessionId from
 * PrefsManager, adds each only when non-empty, adds its own parameters, signs the map with
 * ApiClient.buildSignedBody, then subscribes to the matching ApiClient call. The call runs on the
 * io scheduler, and results come back on the Android main thread. Methods differ in what reaches
 * the caller: some pass data only on a success code, others pass every response with its code
 * wrapped in RequestStatus. When the stream signals an error, no method invokes its callback.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.util2.SystemUtils;

import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.bean.LormevioVisitorModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import callback.ResponseCallback;

import status.RequestStatus;

public class LormevioProfileRepository {

    /**
     * Created eagerly at class load, so every getInstance call returns this same object. Requests
     * keep no per-call state in the instance, so calls from several screens can overlap.
     */
    private static final LormevioProfileRepository instance = new LormevioProfileRepository();
    /**
     * Read once, when the eager singleton is built at class load; requests read the current VPN
     * state when they are built.
     */
    private final boolean vpnEnabled = SystemUtils.isVpnActive();

    private LormevioProfileRepository() {
    }

    public static LormevioProfileRepository getInstance() {
        return instance;
    }

    /* 会话页 */
    public void getChatPage(ResponseCallback<LormevioChatPageModel> responseCallback) {
        // Keys are added only when PrefsManager returns a non-empty string, so with nothing stored
        // the request goes out without accountId or sessionId rather than with empty values.
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        // Sent as the literal string "true" or "false". Only getChatPage and getMineBrief send
        // vpnSwitch.
        params.put("vpnSwitch", SystemUtils.isVpnActive()?"true":"false");
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs every Observer method below on the main thread, so responseCallback may update
        // views directly. The Disposable from onSubscribe is not stored.
        ApiClient.getInstance().fetchChatPage(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioChatPageModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultResponse<LormevioChatPageModel> chatPageRsp) {
                // Only a CODE_SUCCESS response reaches the callback, and it carries a default
                // RequestStatus rather than the code. Any other code goes to serviceException, and
                // the caller is never called back.
                if (chatPageRsp.code == ExceptionUtils.CODE_SUCCESS) {
                    responseCallback.onResult(chatPageRsp.data, new RequestStatus(), chatPageRsp.msg);
                } else {
                    ExceptionUtils.serviceException(chatPageRsp.code, chatPageRsp.msg, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures are handed to ExceptionUtils, and the callback is
                // skipped here too.
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /* 我的页面 */
    public void getMineBrief(ResponseCallback<LormevioMineBriefModel> responseCallback) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        params.put("vpnSwitch", SystemUtils.isVpnActive()?"true":"false");
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        // Same pipeline and thread switch as getChatPage, with the mine-brief endpoint.
        ApiClient.getInstance().fetchMineBrief(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioMineBriefModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultResponse<LormevioMineBriefModel> mainPageRsp) {
                // Same success-only contract as getChatPage: non-success codes never reach the
                // callback.
                if (mainPageRsp.code == ExceptionUtils.CODE_SUCCESS) {
                    responseCallback.onResult(mainPageRsp.data, new RequestStatus(), mainPageRsp.msg);
                } else {
                    ExceptionUtils.serviceException(mainPageRsp.code, mainPageRsp.msg, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /* 我的VIP */
    public void getMyVip(ResponseCallback<LormevioMyVipModel> responseCallback, Context context) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        // Unlike getChatPage and getMineBrief, no vpnSwitch parameter is added before signing.
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchMyVip(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse<LormevioMyVipModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioMyVipModel> myVipRsp) {
                // Every response reaches the callback, including non-success codes, which travel
                // in RequestStatus(code). For example, a response with a failure code still
                // delivers its data and msg, so callers must check the status first.
                responseCallback.onResult(myVipRsp.data, new RequestStatus(myVipRsp.code), myVipRsp.msg);
            }

            @Override
            public void onError(Throwable e) {
                // Passes true as the extra argument, unlike the one-argument handleException used
                // by getChatPage and getMineBrief. The callback is not invoked.
                ExceptionUtils.handleException(e, true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /* 他人主页信息 */
    public void getOtherUser(Lifecycle lifecycle, ResponseCallback<LormevioOtherUserModel> responseCallback, String viewAccountId) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        // The check runs after the login keys are read but before anything is signed or sent. A
        // null or empty viewAccountId returns silently, so responseCallback is never invoked and
        // the caller receives no result at all.
        if (TextUtils.isEmpty(viewAccountId)) return;
        // The string concatenation leaves the value unchanged here, since null and empty ids were
        // rejected above.
        params.put("viewAccountId", "" + viewAccountId);
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        // ResponseObserver is constructed with the caller's Lifecycle. This is the only request in
        // the class that is given one.
        ApiClient.getInstance().fetchOtherUser(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioOtherUserModel>>(lifecycle) {

                    @Override
                    public void onNext(ResultResponse<LormevioOtherUserModel> otherUserRsp) {
                        // As in getMyVip, the callback runs for every response, and the result
                        // code is carried in RequestStatus.
                        responseCallback.onResult(otherUserRsp.data, new RequestStatus(otherUserRsp.code), otherUserRsp.msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed: the callback is not invoked, and ExceptionUtils
                        // is not involved.
                        e.printStackTrace();
                    }
                });
    }

    /* 按类型获取 Sem 数据 */
    public void getSemData(ResponseCallback<HMSemModel> callback, String chatId) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        // The chatId argument is sent under the key "type" and is not checked for null or empty
        // before signing.
        params.put("type", chatId);
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchSem(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<HMSemModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultResponse<HMSemModel> homeRsp) {
                // The callback runs for every response; the code is passed inside RequestStatus,
                // so the caller must check it before using data.
                callback.onResult(homeRsp.data, new RequestStatus(homeRsp.code), homeRsp.msg);
            }

            @Override
            public void onError(Throwable e) {
                // Only printed, so a caller waiting on callback gets nothing when the request
                // fails.
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /* 访客列表 */
    public void getVisitors(ResponseCallback<LormevioVisitorModel> responseCallback, String lastId, Context context) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            params.put("sessionId", sessionId);
        // An optional lastId: a null or empty value omits the key, and any other value is sent
        // unchanged.
        if (!TextUtils.isEmpty(lastId))
            params.put("lastId", lastId);
        RequestBody signedBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchVisitor(signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioVisitorModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultResponse<LormevioVisitorModel> visitorModelResponseBody) {
                // Every response is forwarded with its code in RequestStatus, so callers must
                // check the status before reading visitor data.
                responseCallback.onResult(visitorModelResponseBody.data, new RequestStatus(visitorModelResponseBody.code), visitorModelResponseBody.msg);


            }

            @Override
            public void onError(Throwable e) {
                // Failures are printed only, and responseCallback is not called.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
