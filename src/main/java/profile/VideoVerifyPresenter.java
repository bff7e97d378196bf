/*
 * Three API requests run on an IO thread and answer on the main thread, and each answer or error
 * closes LoadingDialog2. upload sends multipart parts unsigned and without login ids. verify and
 * submitAuth add the stored ids to the caller's map and sign it. They differ in what the view
 * receives. upload reports only success. verify always forwards the reply data. submitAuth
 * forwards the code and the data. On a transport error, upload goes only to the shared handler,
 * while verify and submitAuth go only to onRequestError.
 */
package profile;

import app.api.ApiClient;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import contract.VideoVerifyContract;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import java.util.HashMap;
import java.util.List;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Uploads media parts, submits the verification and the auth form. Every callback runs on the
 * main thread.
 */
public class VideoVerifyPresenter extends VideoVerifyContract.Presenter {

    public VideoVerifyPresenter(VideoVerifyContract.View view) {
        super(view);
    }

    @Override
    public void upload(List<MultipartBody.Part> photoParts) {
        // The parts are passed as given. No signing and no login ids are added.
        ApiClient.getInstance().uploadParts(photoParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> result) {
                        LoadingDialog2.dismiss();
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // view is already used here without a cast, so this check works as a
                            // null guard, because instanceof is false for null.
                            if (view instanceof VideoVerifyContract.View) {
                                view.onUploaded(result.data);
                            }
                        } else {
                            LoadingDialog2.dismiss();
                            // A failing code reaches only serviceException. The view gets no
                            // onUploaded call.
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        // A transport error is not passed to the view.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void verify(HashMap<String, String> params) {
        // The caller's map is changed in place. A blank stored id is left out.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchVideoVerify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioUserVideoVerifyModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioUserVideoVerifyModel> result) {
                        LoadingDialog2.dismiss();
                        if (view instanceof VideoVerifyContract.View) {
                            // This call comes before the code check, so it runs on failure too.
                            // The view then receives whatever data the server sent, which may be
                            // null.
                            view.onVerifyResult(result.data);
                        }
                        if (result.code != ExceptionUtils.CODE_SUCCESS) {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        if (view instanceof VideoVerifyContract.View) {
                            // Only the view hears of a transport error here. handleException is
                            // not called, unlike in upload.
                            view.onRequestError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void submitAuth(HashMap<String, String> params) {
        // The stored login ids are added in the same way as in verify, again into the caller's
        // map.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().getUserAuth(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> result) {
                        LoadingDialog2.dismiss();
                        // The code is passed along with the reply data so the view can tell success
                        // from failure. Codes other than 100 are also reported through
                        // serviceException.
                        if (view instanceof VideoVerifyContract.View) {
                            view.onAuthResult(result.code, result.data);
                        }
                        if (result.code != ExceptionUtils.CODE_SUCCESS) {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        // A transport error goes to the same onRequestError as in verify, so the
                        // view cannot tell from this call which request failed.
                        if (view instanceof VideoVerifyContract.View) {
                            view.onRequestError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
