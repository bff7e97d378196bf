/*
 * Loads dynamics for one medal in two modes: loadDynamics fetches a page and reports it through
 * onDynamicsLoaded or onDynamicsEmpty, while loadMoreDynamics fetches again and passes non-empty
 * results to onDynamicsAppended. Both build a params map from the medal id, an optional viewer
 * account id and the login account and session ids read from PrefsManager, sign it with
 * ApiClient.buildSignedBody and call fetchDynamics. Non-success codes and errors go to
 * ExceptionUtils instead of the view. Every subscription joins one CompositeDisposable, which
 * onPopupDismissed clears.
 */
package app.presenter;

import app.api.ApiClient;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.contract.DynamicContract;
import maps.MapBuilder;

import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MedalDynamicPresenter implements DynamicContract.Presenter {

    private DynamicContract.DynamicListView view;
    /**
     * Collects the subscription of each request; clear() disposes them all yet leaves the set
     * usable, so later loads still register here.
     */
    private CompositeDisposable disposables;

    public MedalDynamicPresenter(DynamicContract.DynamicListView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    /**
     * lastId is put as given with no emptiness check, while viewAccountId, accountId and sessionId
     * are left out when null or empty.
     */
    @Override
    public void loadDynamics(String medalId, String viewAccountId, String lastId) {
        HashMap<String, String> params = MapBuilder.newMap("medalId", medalId);
        if (!StringUtils.isEmpty(viewAccountId)) {
            params.put("viewAccountId", viewAccountId);
        }
        // loadMoreDynamics sends no lastId.
        params.put("lastId", lastId);
        // The login keys are read again on every call, so a session that changed since the last
        // request is picked up.
        String accId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accId)) {
            params.put("accountId", accId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        // subscribeOn runs the network call on an IO thread and observeOn moves every callback
        // below onto the main thread, where the view methods are called.
        ApiClient.getInstance()
                .fetchDynamics(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<List<LormevioDynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here lets onPopupDismissed cancel this request
                        // before its result reaches the view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<List<LormevioDynamicModel>> result) {
                        // A non-100 code is passed to serviceException, as in
                        // loadMoreDynamics.
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // A null list and a zero-size list both count as empty: data [] calls
                            // onDynamicsEmpty, a list of three calls onDynamicsLoaded with all
                            // three.
                            if (result.data != null && result.data.size() > 0) {
                                view.onDynamicsLoaded(result.data);
                            } else {
                                view.onDynamicsEmpty();
                            }
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures reach only ExceptionUtils; the view gets
                        // no callback, so nothing here ends any loading state it shows.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the same body as loadDynamics except that no lastId key is put, then appends what
     * comes back.
     */
    @Override
    public void loadMoreDynamics(String medalId, String viewAccountId) {
        HashMap<String, String> params = MapBuilder.newMap("medalId", medalId);
        if (!StringUtils.isEmpty(viewAccountId)) {
            params.put("viewAccountId", viewAccountId);
        }
        String accId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accId)) {
            params.put("accountId", accId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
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
                    public void onNext(ResultResponse<List<LormevioDynamicModel>> result) {
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // A null or empty page is dropped without any view callback, unlike
                            // loadDynamics, which calls onDynamicsEmpty.
                            if (result.data != null && result.data.size() > 0) {
                                view.onDynamicsAppended(result.data);
                            }
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);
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

    /**
     * Left empty: this presenter starts no request until a load method is called.
     */
    @Override
    public void subscribe() {

    }
}
