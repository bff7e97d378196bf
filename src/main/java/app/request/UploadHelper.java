/*
 * Wraps two background requests behind simple callbacks. uploadFile and uploadFiles hand paths to
 * the UploadService from AppFacade, log the elapsed time, and turn the service's coded result into
 * UploadCallback calls. addUserToTop builds a parameter map from the target id and the stored
 * login values and posts it through ApiClient on an I/O thread. Back on the main thread it either
 * opens a one-to-one chat or reports failure to a SimpleResultListener.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.route.SchemeRouter;
import app.service.AppFacade;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.Logger;

import maps.MapBuilder;

import com.pridarix.lib.common.service.provider.UploadContract;
import com.pridarix.lib.common.service.provider.UploadService;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.http.ResultResponse;
import app.util2.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import upload.UploadTask;

import app.provider.AccountInfo;
import listener.OnUploadListener;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class UploadHelper {
    /**
     * 上传单个文件
     */
    public static <T> void uploadFile(@NonNull String filepath, UploadContract.UPLOAD_TYPE type, UploadContract.FILE_EXTEND extend, UploadCallback callback) {
        // Wraps the single path in a one-element list so single and batch uploads share the same
        // result handling.
        ArrayList<String> filepaths = new ArrayList<>();
        filepaths.add(filepath);
        uploadFiles(filepaths, type, extend, callback);
    }

    /**
     * 上传多个文件
     */
    public static <T> void uploadFiles(@NonNull List<String> filepaths, UploadContract.UPLOAD_TYPE type, UploadContract.FILE_EXTEND extend, UploadCallback callback) {
        // A null or empty list returns before onStart, so the callback receives no call at all.
        if (CollectionUtils.isEmpty(filepaths)) {
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        final int startTime = DateUtils.currentSeconds();
        Logger.error("Upload startTime:", startTime + "");
        AppFacade.getService(UploadService.class).uploadAll(filepaths, type, extend, new OnUploadListener() {
            @Override
            public void onResult(List<UploadTask> files, String errorMessage, int code) {
                Logger.error("Upload", "上传结果code:" + code + "errorMessage:" + errorMessage);
                Logger.error("Upload finishTime:", DateUtils.currentSeconds() - startTime + "秒");
                // Without a callback the upload still runs and its result is only logged.
                if (callback == null) {
                    return;
                }
                // Any non-zero code counts as failure whatever files came back; on failure
                // onFinish precedes onFailure, while on success onSuccess precedes onFinish.
                if (code != 0) {
                    callback.onFinish();
                    callback.onFailure("上传失败!");
                    return;
                }
                // A zero code with a null or empty file list is reported the same way as a failed
                // code.
                if (CollectionUtils.isEmpty(files)) {
                    callback.onFinish();
                    callback.onFailure("上传失败!");
                    return;
                } else {
                    callback.onSuccess(files);
                }
                callback.onFinish();
            }
        });
    }

    /**
     * 请求服务端将该用户置顶，成功后打开与其的单聊
     *
     * @param from      业务类型
     * @param accountId 对方用户id
     */
    public static <T> void addUserToTop(final Context context, String from, String accountId, SimpleResultListener<T> listener) {
        // The listener receives onStart here, and onFailure and onFinish from the request's result.
        if (listener != null) {
            listener.onStart();
        }
        // When the target is the logged-in account, no request is sent and the listener gets no
        // call after onStart.
        if (TextUtils.equals(accountId, AppFacade.getService(AccountInfo.class).getAccountId())) {
            return;
        }
        // toAccountId is always sent; accountId, sessionId and from are added only when non-empty,
        // so missing values are left out rather than sent blank.
        HashMap<String, String> params = MapBuilder.newHashMap("toAccountId", accountId);
        String fromId = PrefsManager.getInstance().getString("key_login_accountId"); // 登录用户id
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId"); // 登录用户sessionId
        if (!StringUtils.isEmpty(fromId)) {
            params.put("accountId", fromId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }

        // The body is built from the map as it stands here, so every parameter must be added
        // before this call.
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().getOtherInfo(requestBody)
                .subscribeOn(Schedulers.io()) // 切换到后台线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程处理请求结果
                .subscribe(new DisposableObserver<ResultResponse<LormevioMsgUserTopModel>>() {
                    // onComplete follows a normal onNext, so onFinish comes after the chat opens
                    // or after onFailure; it does not run after onError.
                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so onFinish is called here
                        // to close the start and finish pair.
                        if (listener != null) {
                            listener.onFailure(ExceptionUtils.handleException(e, false).getDisplayMessage());
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioMsgUserTopModel> response) {
                        // Only code 100 with a payload opens the chat; other replies and errors go
                        // to the listener's onFailure.
                        if (response.data != null && response.code == ExceptionUtils.CODE_SUCCESS) {
                            // 置顶成功
                            SchemeRouter.openP2p(context, accountId);
                        } else if (listener != null) {
                            // The failure carries the server's msg; a successful reply never calls
                            // onSuccess, so a listener sees success only as onFinish with no
                            // onFailure before it.
                            listener.onFailure(response.msg);
                        }
                    }
                });
    }

}
