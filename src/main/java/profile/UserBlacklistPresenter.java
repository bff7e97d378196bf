/*
 * Loads the loathe user list and the loathe topic list and removes single entries from each, and
 * every request carries the stored login account and session ids. All four requests run on the IO
 * scheduler, deliver callbacks on the main thread and add their subscriptions to one
 * CompositeDisposable that onDestroy disposes. The two list loaders pass the reply to the view
 * without checking the code. The removals report success only and route failures through
 * ExceptionUtils. Of all four requests, only unloatheTopic dismisses the loading dialog.
 */
package profile;

import com.pridarix.lib.network.bean.LormevioLoatheUserModel;
import com.pridarix.lib.network.bean.LormevioTopicDtoModel;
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
import contract.LoatheContract;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserBlacklistPresenter implements LoatheContract.LoathePresenterContract {

    private LoatheContract.LoatheView view;

    /**
     * Shared by all four requests; after onDestroy disposes it, a request started later is
     * disposed as soon as it subscribes.
     */
    private CompositeDisposable disposables;

    public UserBlacklistPresenter(LoatheContract.LoatheView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void loadBlacklistUsers() {
        // The map starts empty, so the payload holds only the non-empty login ids.
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchLoatheUsers(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioLoatheUserModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioLoatheUserModel>> resultResponse) {

                        // The code goes to the view with the data, unchecked, so showLoatheUsers
                        // decides what a failure code means, and no serviceException is raised
                        // here.
                        view.showLoatheUsers(resultResponse.code, resultResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors go to the view only, with no ExceptionUtils call.
                        view.showLoatheError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * unloatheAccountId is final so the observer can hand the same id back to onRemoveSuccess.
     */
    @Override
    public void removeFromBlacklist(final String unloatheAccountId) {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        // The id is put as given, so a null or empty id is not filtered out the way the login ids
        // are.
        data.put("unloatheAccountId", unloatheAccountId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .unloatheUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> resultResponse) {

                        // On success the view gets the id that was sent together with the reply's
                        // string data, and any other code goes only to serviceException.
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onRemoveSuccess(unloatheAccountId, resultResponse.data);
                        } else ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A stream error gets no view callback and, unlike in unloatheTopic,
                        // LoadingDialog2 is not dismissed.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

        // Disposing here cancels whatever request is still running, so no callback reaches the
        // view after onDestroy.
        disposables.dispose();
    }

    /**
     * Sends the same login-only payload as loadBlacklistUsers, but to getTopicLoathes.
     */
    @Override
    public void loadTopics() {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .getTopicLoathes(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioTopicDtoModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioTopicDtoModel>> resultResponse) {

                        // Only data is passed and the code and message are dropped, so a failure
                        // reply reaches showTopics with whatever data it carries.
                        view.showTopics(resultResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // As with the user list, errors go to the view and not to ExceptionUtils.
                        view.showTopicsError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unloatheTopic(final String topicId) {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        // topicId is added without a check, and the same id, captured through the final parameter,
        // is what onUnloatheSuccess reports.
        data.put("topicId", topicId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .unloatheTopic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> resultResponse) {

                        // The dialog is dismissed before the code is checked, so it closes on
                        // failure codes too.
                        LoadingDialog2.dismiss();
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onUnloatheSuccess(topicId, resultResponse.data);
                        } else {
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors close the dialog and go only to ExceptionUtils.
                        LoadingDialog2.dismiss();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
