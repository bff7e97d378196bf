/*
 * Fetches the medal list, publishes a topic from a caller-built map and uploads multipart parts,
 * reporting results to a MedalListView. loadMedals and publish add the login account and session
 * ids from PrefsManager when non-empty and sign the map with ApiClient.buildSignedBody. Each
 * request runs on an IO thread, calls back on the main thread and registers with one
 * CompositeDisposable that onPopupDismissed clears. publish and upload dismiss LoadingDialog2 on
 * both a response and an error.
 */
package app.presenter;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.contract.MedalContract;

import com.pridarix.lib.network.bean.LormevioMedalModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MedalPresenter implements MedalContract.Presenter {

    private MedalContract.MedalListView view;
    /**
     * Shared by all three requests; clear() in onPopupDismissed disposes them but keeps the set
     * usable for new calls.
     */
    private CompositeDisposable disposables;

    public MedalPresenter(MedalContract.MedalListView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    @Override
    public void loadMedals() {
        // Starts empty, so the request carries nothing but the session keys, either of which may
        // be missing.
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        // getTopicTags is the endpoint whose reply is read here as a list of LormevioMedalModel.
        ApiClient.getInstance()
                .getTopicTags(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioMedalModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioMedalModel>> result) {
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            if (result.data != null) {
                                List<LormevioMedalModel> list = result.data;
                                // A success with an empty list returns without any view callback
                                // and without serviceException: data [] does nothing, while data
                                // of two medals calls onMedalsLoaded once with both.
                                if (list.size() > 0) {
                                    view.onMedalsLoaded(list);
                                }
                                return;
                            }
                        }
                        // a success without data is reported like a failed call
                        ExceptionUtils.serviceException(result.code, result.msg);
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

    /**
     * Writes accountId and sessionId into the caller's own map when they are non-empty, replacing
     * any values the caller stored under those keys.
     */
    @Override
    public void publish(HashMap<String, String> params) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance()
                .publishTopic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        // Closed before the code is checked, so the dialog goes away on success
                        // and on a server error alike.
                        LoadingDialog2.dismiss();
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // A success code with data false gives neither onPublished nor a
                            // serviceException call.
                            if (result.data) {
                                view.onPublished();
                            }
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors close the dialog as well; the view is not told the
                        // publish failed.
                        ExceptionUtils.handleException(e);
                        LoadingDialog2.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subscribe() {

    }

    /**
     * Sends the parts without session keys; uri only serves to tell the view which upload failed.
     */
    @Override
    public void upload(List<MultipartBody.Part> parts, String uri) {
        // Builds no params map: the parts list goes to uploadParts unchanged, and the request
        // joins the same disposable set as the others.
        ApiClient.getInstance()
                .uploadParts(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> t) {
                        LoadingDialog2.dismiss();
                        if (t.code == ExceptionUtils.CODE_SUCCESS) {
                            // On success the returned string goes to the view and uri is unused.
                            view.onUploadSuccess(t.data);
                        } else {
                            LoadingDialog2.dismiss();
                            // On a server error the view gets the uri first, then serviceException
                            // handles the code and message.
                            view.onUploadError(uri);
                            ExceptionUtils.serviceException(t.code, t.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        // Uses the two-argument handleException with true, unlike the other error
                        // paths in this file, before telling the view which uri failed.
                        ExceptionUtils.handleException(e, true);
                        view.onUploadError(uri);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
