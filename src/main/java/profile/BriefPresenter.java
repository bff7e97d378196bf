/*
 * Builds a request from the stored login account and session ids plus the device's VPN state,
 * sends it through ApiClient.fetchMineBrief on the IO scheduler and hands the reply to the
 * BriefView on the main thread. Only a reply whose code equals ExceptionUtils.CODE_SUCCESS reaches
 * showBrief, while other codes and stream errors go to ExceptionUtils instead. Apart from the view
 * it was built with, the presenter keeps no state between calls.
 */
package profile;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.util2.SystemUtils;
import io.reactivex.disposables.Disposable;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BriefPresenter {

    private BriefView view;

    public BriefPresenter(BriefView view) {
        this.view = view;
    }


    public void loadBrief() {
        HashMap<String, String> data = new HashMap<>();
        // Empty or missing ids are left out of the map rather than sent blank, so with neither
        // stored the payload carries only vpnSwitch.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) data.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) data.put("sessionId", sessionId);
        // 是否开启VPN
        data.put("vpnSwitch", SystemUtils.isVpnActive() ? "true" : "false");
        // Every key must be in the map before this call, since the body is built from the map
        // here.
        RequestBody requestBody = ApiClient.buildSignedBody(data);
        ApiClient.getInstance()
                .fetchMineBrief(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioMineBriefModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultResponse<LormevioMineBriefModel> resultResponse) {

                        // For a non-success code the view is not called, and the code and message
                        // go to serviceException with false as its third argument.
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) view.showBrief(resultResponse.data);
                        else ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Stream errors are reported only through ExceptionUtils, and the view
                        // gets no callback.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callback for the owning screen; because of observeOn, showBrief runs on the main thread.
     */
    public interface BriefView {

        void showBrief(LormevioMineBriefModel brief);
    }
}
