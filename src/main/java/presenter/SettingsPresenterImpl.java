/*
 * Posts the profile fields given in info, with the stored login ids added in place and the map
 * signed, and answers on the main thread. Each reply or error first hides loading, then calls
 * onSaveResult once. The view therefore tells success from failure only by whether the text equals
 * the FAILED marker. Non-success codes also go through ExceptionUtils.serviceException, and
 * transport errors through handleException. onPopupDismissed clears the disposables, so a
 * dismissed view gets no result.
 */
package presenter;

import com.blankj.utilcode.util.StringUtils;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import app.api.ApiClient;
import app.contract.profile.SettingsContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * Saves the profile fields of registration (/hm/uer/update). The view hears the outcome through
 * onSaveResult: the reply's message on success, "addHeadFailed" on any failure.
 */
public class SettingsPresenterImpl implements SettingsContract.SettingsPresenter {

    /**
     * Marker passed to onSaveResult for both server-code failures and transport failures, in place
     * of a message.
     */
    private static final String FAILED = "addHeadFailed";

    private final SettingsContract.SettingsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingsPresenterImpl(SettingsContract.SettingsView view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void onPopupDismissed() {
        disposables.clear();
    }

    @Override
    public void saveSettings(HashMap<String, String> info) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // info is changed in place, so the caller's map holds the ids after this call.
        if (!StringUtils.isEmpty(accountId)) info.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) info.put("sessionId", sessionId);
        ApiClient.getInstance()
                .updateUser(ApiClient.buildSignedBody(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> result) {
                        view.hideLoading();
                        // Only CODE_SUCCESS counts as saved. result.data is not read, only msg.
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onSaveResult(result.msg);
                        } else {
                            // The server's code and msg go to the shared handler, and the view
                            // gets only the marker.
                            ExceptionUtils.serviceException(result.code, result.msg);
                            view.onSaveResult(FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ExceptionUtils.handleException(e);
                        view.onSaveResult(FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
