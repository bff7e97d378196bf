/*
 * Requests coin information through ApiClient.fetchCoinInfo and reports the outcome to a
 * CoinContract.CoinView. The caller supplies the request map, and loadCoinInfo adds the stored
 * login account and session ids to it before building the body. The network call runs on the IO
 * scheduler and its callbacks on the main thread. Each subscription goes into one
 * CompositeDisposable that onDestroy disposes. Once that has happened, the container disposes
 * anything added later, so a loadCoinInfo issued afterwards is cancelled as soon as it subscribes.
 */
package profile;

import com.pridarix.lib.network.bean.LormevioCoinInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import contract.CoinContract;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoinInfoPresenter implements CoinContract.CoinPresenterContract {

    private CoinContract.CoinView view;

    /**
     * Holds every in-flight request so they can be cancelled together.
     */
    private CompositeDisposable disposables;

    public CoinInfoPresenter(CoinContract.CoinView view) {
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
    public void loadCoinInfo(HashMap<String, String> data) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The caller's map is changed in place: accountId and sessionId are added when non-empty
        // and overwrite any values the caller put under those keys.
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchCoinInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioCoinInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioCoinInfoModel> resultResponse) {

                        // The loading dialog is dismissed on both the reply and error paths,
                        // whatever the code.
                        LoadingDialog2.dismiss();
                        // The view gets code, message and data even when the code is not
                        // CODE_SUCCESS, so showCoinInfo should check the code before using the
                        // data.
                        view.showCoinInfo(resultResponse.code, resultResponse.msg, resultResponse.data);
                        if (resultResponse.code != ExceptionUtils.CODE_SUCCESS) ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        LoadingDialog2.dismiss();
                        // Errors go to the view only, and ExceptionUtils is not involved here,
                        // unlike the non-success reply.
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
