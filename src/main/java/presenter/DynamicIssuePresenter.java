/*
 * Drives the issue screen through DynamicIssueContract.View. init only selects the image media
 * type. publish builds a parameter map from the stored login ids, signs it with
 * ApiClient.buildSignedBody and sends it on the io scheduler. The reply comes back on the main
 * thread. Loading is switched on before the request and switched off in both onNext and onError.
 */
package presenter;

import com.blankj.utilcode.util.StringUtils;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.module.dynamic.model.LocalMediaContactModel;

import java.util.HashMap;

import app.api.ApiClient;
import contract.DynamicIssueContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * Presenter of the module's issue screen: init tells the view that images are picked, publish
 * sends the moment (/hm/toc/publish) and shows the server's answer.
 */
public class DynamicIssuePresenter implements DynamicIssueContract.Presenter {

    private final DynamicIssueContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DynamicIssuePresenter(DynamicIssueContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.onMediaTypeSelected(LocalMediaContactModel.Type.IMAGE);
    }

    @Override
    public void publish() {
        // Account and session ids are added only when stored and non-empty, so with neither stored
        // the signed body is built from an empty map.
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        view.setLoading(true);
        ApiClient.getInstance()
                .publishTopic(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is collected in disposables with the presenter's other
                        // requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> result) {
                        // Every reply, whatever its code, hides loading and shows result.msg as a
                        // toast. The Boolean data is not read.
                        view.setLoading(false);
                        view.showToast(result.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoading(false);
                        // Transport and parse failures go to the shared handler rather than to a
                        // toast here.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
