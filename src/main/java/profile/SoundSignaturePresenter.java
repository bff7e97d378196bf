/*
 * Saves or clears the user's sound signature through the updateUser endpoint, together with the
 * stored login ids. The constructor accepts any UploadContract2.UploadResultView. Results reach
 * the view only when it also implements SoundSignatureContract.View. The view and disposables
 * fields come from the SoundSignatureContract.Presenter base.
 */
package profile;

import android.text.TextUtils;

import app.api.ApiClient;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import contract.SoundSignatureContract;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import java.util.HashMap;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import app.upload.UploadContract2;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class SoundSignaturePresenter extends SoundSignatureContract.Presenter {

    public SoundSignaturePresenter(UploadContract2.UploadResultView view) {
        super(view);
    }

    @Override
    public void savePersonalSound(String soundSignature) {
        // This is captured once as a final value so that both callbacks can tell the view whether
        // the request cleared the signature or saved one. Both null and "" count as a clear and
        // are sent as "".
        final boolean isEmpty = TextUtils.isEmpty(soundSignature);
        HashMap<String, String> params = new HashMap<>();
        params.put("personalSound", isEmpty ? "" : soundSignature);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().updateUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<String> result) {
                        // The dialog closes on any reply.
                        LoadingDialog2.dismiss();
                        // The raw code and message go to the view. Unlike the other presenters,
                        // onNext does not call serviceException here, so the view alone decides
                        // what a failing code means.
                        if (view instanceof SoundSignatureContract.View) {
                            ((SoundSignatureContract.View) view).onSoundSaved(isEmpty, result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the view hears first, then the shared handler.
                        // Every view call sits behind the instanceof check, which is also false
                        // when view is null.
                        LoadingDialog2.dismiss();
                        if (view instanceof SoundSignatureContract.View) {
                            ((SoundSignatureContract.View) view).onSoundSaveError(isEmpty, e);
                        }
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
