/*
 * Loads the logged-in user's brief profile summary and passes it to the view. The view and
 * disposables fields come from the MineContract.MinePresenter base. A server-code failure still
 * calls onBriefLoaded, but with null, so the view must handle null. A transport failure goes to
 * onBriefError instead.
 */
package profile;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import app.api.ApiClient;
import contract.MineContract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import okhttp3.RequestBody;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineBriefPresenter extends MineContract.MinePresenter {

    public MineBriefPresenter(MineContract.MineView mView) {
        super(mView);
    }

    @Override
    public void dispose() {
        // Here dispose() is used, not clear(). A disposed CompositeDisposable disposes anything
        // added later at once, so a loadBrief call after this would have its request cancelled as
        // soon as it subscribes.
        disposables.dispose();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void loadBrief() {
        // A fresh map is built that holds only the stored login ids. A blank id is left out.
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
        ApiClient.getInstance().fetchMineBrief(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioMineBriefModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets dispose() cancel a request that
                        // has not answered yet.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioMineBriefModel> result) {
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onBriefLoaded(result.data);
                        } else {
                            // Null is how the view learns of a server failure. The code and
                            // message also go to serviceException, with false as its third
                            // argument.
                            view.onBriefLoaded(null);
                            ExceptionUtils.serviceException(result.code, result.msg,false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is notified before the shared handler sees the error.
                        view.onBriefError(e);
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
