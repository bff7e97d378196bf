/*
 * Sends a login text message and closes the current account. Each request is signed with
 * ApiClient.buildSignedBody, runs on an IO thread and answers on the main thread. sendMessage
 * reports its outcome through setLoadingState. closeAccount reports through onAccountClosed and
 * dismisses LoadingDialog2 whatever the outcome.
 */
package profile;

import app.api.ApiClient;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import java.util.HashMap;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import app.contract.medal.SessionContract;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Presenter for the session contract. Every request subscription is kept in one container so that
 * onPopupDismissed() can stop them all together.
 */
public class ProfilePresenter implements SessionContract.SessionPresenter {

    private SessionContract.SessionView view;
    private CompositeDisposable disposables;//所有的一次性观察者在此处理

    public ProfilePresenter(SessionContract.SessionView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onPopupDismissed() {
        // clear() rather than dispose() cancels in-flight requests but leaves the container open,
        // so sendMessage and closeAccount still work after a dismissal.
        disposables.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void sendMessage(String phoneNo,String type) {
        HashMap<String, String> params = new HashMap<>();
        // Only the phone number and type are sent. No stored login ids are added here, unlike
        // closeAccount.
        params.put("mobile", phoneNo);
        params.put("type", type);
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().sendLoginMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // The server's Boolean is passed through as is. Every failure path,
                            // whether a server code or a transport error, passes false instead, so
                            // the view sees false for any failure.
                            view.setLoadingState(result.data);
                        } else {
                            view.setLoadingState(false);
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error also resets the view to false before the shared
                        // handler reports it.
                        view.setLoadingState(false);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void closeAccount() {
        HashMap<String, String> params = new HashMap<>();
        // The stored login ids identify which account to close. A blank id is left out of the
        // request.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().closeAccount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        // The dialog is dismissed before the code check, so it closes on both
                        // success and server error. A server error leaves the account
                        // open.
                        LoadingDialog2.dismiss();
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // Only a successful code reaches the view, carrying the server's
                            // Boolean. A failing code is reported through serviceException alone,
                            // and the view gets no callback.
                            view.onAccountClosed(result.data);
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error closes the dialog and goes to the shared handler.
                        // onAccountClosed is never called, so the view only learns of success.
                        LoadingDialog2.dismiss();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
