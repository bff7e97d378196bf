/*
 * Sends topic delete and like requests and loads lists of dynamics, either for a viewed account or
 * for a medal, and every request carries the stored login account and session ids. Each request
 * runs on the IO scheduler with callbacks on the main thread, and each callback path first
 * dismisses the loading dialog. Delete and like report success only, passing back the topic id the
 * call was made with. The two dynamics loaders share fetchDynamics and differ only in whether
 * viewAccountId or medalId is sent.
 */
package profile;

import android.text.TextUtils;

import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import contract.TopicActionContract;
import contract.TopicActionContract.TopicActionView;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for topic deletes, likes and dynamics lists. Each request adds its subscription to
 * disposables, and onDestroy releases them together.
 */
public class TopicActionPresenter implements TopicActionContract.TopicActionPresenterContract {

    private TopicActionView view;

    /**
     * Collects the subscriptions of all four request methods; once onDestroy has disposed it, any
     * later subscription added to it is disposed at once.
     */
    private CompositeDisposable disposables;

    public TopicActionPresenter(TopicActionView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void onDestroy() {

        // Disposing cancels every request still in flight, so no view callback arrives after
        // onDestroy.
        disposables.dispose();
    }

    /**
     * topicId is final because the anonymous observer captures it to name the deleted topic in
     * onDeleteSuccess.
     */
    @Override
    public void deleteTopic(final String topicId) {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        // topicId is put without an emptiness check, unlike the login ids, so a null or empty id
        // still reaches buildSignedBody.
        data.put("topicId", topicId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        // Subscribing on Schedulers.io() keeps the network call off the main thread, and observeOn
        // moves every callback back to it for the view and the dialog.
        ApiClient.getInstance()
                .deleteTopic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> resultResponse) {

                        LoadingDialog2.dismiss();
                        // A failure code goes to the two-argument serviceException, and the view
                        // is not called.
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            // The code passed here is always CODE_SUCCESS, since this branch runs
                            // only when the two are equal.
                            view.onDeleteSuccess(topicId, resultResponse.code);
                        } else ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // Stream errors reach ExceptionUtils only, so onDeleteSuccess is the
                        // view's sole callback from this request.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Goes through likeTopic (/hm/toc/like) with the same payload as deleteTopic. The Boolean in the reply is
     * not passed on; the view gets only the topic id and the code, which is always 100 at that
     * point.
     */
    @Override
    public void likeTopic(final String topicId) {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        data.put("topicId", topicId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .likeTopic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> booleanResultResponse) {

                        // The dialog is dismissed before the code is checked, so it closes whether
                        // the like succeeded or not.
                        LoadingDialog2.dismiss();
                        if (booleanResultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onLikeSuccess(topicId, booleanResultResponse.code);
                        } else ExceptionUtils.serviceException(booleanResultResponse.code, booleanResultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // As with deleteTopic, errors go to ExceptionUtils without a view
                        // callback.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadViewerDynamics(String viewAccountId, String lastId) {
        HashMap<String, String> data = new HashMap<>();
        // viewAccountId and lastId are sent only when non-empty, so with both null or empty the
        // map holds at most accountId and sessionId.
        if (!TextUtils.isEmpty(viewAccountId)) data.put("viewAccountId", viewAccountId);
        if (!TextUtils.isEmpty(lastId)) data.put("lastId", lastId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchDynamics(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioDynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioDynamicModel>> resultResponse) {

                        LoadingDialog2.dismiss();
                        // showDynamics is called for every reply, success or not, before
                        // serviceException handles a failure code, so the view receives the code
                        // and must check it.
                        view.showDynamics(resultResponse.code, resultResponse.msg, resultResponse.data);
                        if (resultResponse.code != ExceptionUtils.CODE_SUCCESS) ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // The view is told first, then ExceptionUtils handles the same error, and
                        // both run for every stream failure.
                        view.showDynamicsError(e);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request and reply handling as loadViewerDynamics, with medalId in place of
     * viewAccountId; both go to fetchDynamics, so the two calls differ only in which key the map
     * holds.
     */
    @Override
    public void loadMedalDynamics(String medalId, String lastId) {
        HashMap<String, String> data = new HashMap<>();
        // For example, medalId "m1" with an empty lastId gives a map of medalId plus any non-empty
        // login ids, with no lastId key.
        if (!TextUtils.isEmpty(medalId)) data.put("medalId", medalId);
        if (!TextUtils.isEmpty(lastId)) data.put("lastId", lastId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchDynamics(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioDynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioDynamicModel>> resultResponse) {

                        LoadingDialog2.dismiss();
                        view.showDynamics(resultResponse.code, resultResponse.msg, resultResponse.data);
                        if (resultResponse.code != ExceptionUtils.CODE_SUCCESS) ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // Same order as in loadViewerDynamics: view first, then ExceptionUtils.
                        view.showDynamicsError(e);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
