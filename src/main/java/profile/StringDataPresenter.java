/*
 * Adds the stored login account and session ids to a caller-supplied form map, builds the request
 * body from it and sends it on the IO scheduler, with callbacks delivered on the main thread. A
 * reply with code CODE_SUCCESS hands its string data to showSubmitResult. Any other code, and any
 * stream error, goes only to ExceptionUtils, so the view hears about success alone. The loading
 * dialog is dismissed on both paths.
 */
package profile;

import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import contract.FeedBackContract;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends a form through sendFeedback. Requests are kept in disposables and released together in
 * onDestroy.
 */
public class StringDataPresenter implements FeedBackContract.FeedBackPresenterContract {

    private FeedBackContract.FeedBackView view;

    private CompositeDisposable disposables;

    public StringDataPresenter(FeedBackContract.FeedBackView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void onDestroy() {

        disposables.dispose();
    }

    @Override
    public void submitForm(HashMap<String, String> data) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The caller's map is modified: accountId and sessionId are added when non-empty and
        // replace any entries the caller already set under those names.
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .sendFeedback(requestBody)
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
                        // Failure codes use the two-argument serviceException form.
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            view.showSubmitResult(resultResponse.data);
                        } else ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // No view method is called on an error, so the form screen learns of it
                        // only through ExceptionUtils.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
