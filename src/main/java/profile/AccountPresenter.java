/*
 * Fetches the current user's wallet and reports its balance, the id of the last log entry and the
 * full model to the view. loadAccount adds the stored login ids to the caller's map and sends it
 * as a signed body. The request runs on an IO thread and its result arrives on the main thread.
 * Each subscription goes into one CompositeDisposable so that dispose() can cancel requests still
 * in flight.
 */
package profile;

import contract.AccountContract;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import com.blankj.utilcode.util.StringUtils;
import com.pridarix.lib.network.bean.LormevioUserPocketModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

public class AccountPresenter implements AccountContract.Presenter {

    private CompositeDisposable disposables;//所有的一次性观察者在此处理
    private AccountContract.View view;

    public AccountPresenter(AccountContract.View view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void dispose() {
        // clear() cancels pending requests but keeps the container usable, so loadAccount can
        // still be called after dispose().
        disposables.clear();
    }

    @Override
    public void subscribe() {
    }

    /** Asks for the wallet (with the stored login) and hands the answer or the failure to the view. */
    @Override
    public void loadAccount(HashMap<String, String> params) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The caller's map is changed in place. A blank stored id is left out rather than sent as
        // an empty value.
        if (!StringUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        // Transport errors go straight to view::onPocketError and skip ExceptionUtils. Only
        // server-code failures are routed through serviceException below.
        disposables.add(ApiClient.getInstance()
                .fetchUserPocket(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LormevioUserPocketModel model = result.data;
                    // A success code with null data is reported the same way as a server error.
                    if (result.code != ExceptionUtils.CODE_SUCCESS || model == null) {
                        ExceptionUtils.serviceException(result.code, result.msg);
                        view.onPocketError(new HttpException(new Throwable(result.msg), result.code));
                        return;
                    }
                    List<LormevioUserPocketModel.PocketLogListBean> logs = model.getPocketLogList();
                    // This takes the last entry in list order, not the largest id. For ids 4, 9,
                    // 12 it gives 12, and for a null or empty list it gives 0.
                    int lastId = logs == null || logs.isEmpty() ? 0 : logs.get(logs.size() - 1).getId();
                    view.onPocketResult(lastId, model.getPocketBalance(), model);
                }, view::onPocketError));
    }

}
