/*
 * Adds the stored login ids to the caller's parameter map in place, signs the map and posts the
 * add-order request, with the reply handled on the main thread. payType is not put into the map
 * here. The observer captures it and hands it back with the order in showOrderResult.
 * onPopupDismissed clears the CompositeDisposable, which disposes any request still in flight so
 * its callbacks do not run.
 */
package presenter;

import android.text.TextUtils;

import com.pridarix.lib.network.bean.LormevioAddOrderModel;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import app.api.ApiClient;
import app.vip.AddOrderContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * Creates the order of a purchase before the payment (VipPayPopup); the pay type travels alongside
 * and comes back with the order. A dismissed popup drops the pending request.
 */
public class PayPresenter implements AddOrderContract.AddOrderPresenter {
    private AddOrderContract.AddOrderView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PayPresenter(AddOrderContract.AddOrderView view) {
        this.view = view;
    }

    @Override
    public void submitOrder(HashMap<String, String> params, String payType) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The caller's map is changed, so after this call it holds the ids too.
        if (!TextUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!TextUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        ApiClient.getInstance().fetchAddOrder(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioAddOrderModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioAddOrderModel> rt) {
                        // The field is set only in the constructor, and this check covers a null
                        // view passed there.
                        if (view == null) return;
                        // Success needs both code 100 and non-null data. A code-100 reply without
                        // data is reported through showOrderError with its msg.
                        if (rt.code == 100 && rt.data != null) {
                            view.showOrderResult(rt.data, payType);
                        } else {
                            view.showOrderError(rt.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message, which may be null, is shown as the error text.
                        if (view != null) view.showOrderError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }
}
