/*
 * Loads a user's photo list and sends photo changes through the API. Both requests are signed and
 * carry the stored login ids. Results reach the view only when it implements
 * UserPhotoContract.UserPhotoCheckView. Both methods dismiss LoadingDialog2 on every reply and on
 * every transport error.
 */
package profile;

import android.text.TextUtils;

import app.api.ApiClient;
import com.google.gson.JsonElement;
import com.pridarix.lib.network.bean.LormevioViewUserPhotoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import contract.UserPhotoContract;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import java.util.HashMap;
import java.util.List;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import app.upload.UploadContract2;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class UserPhotoPresenter extends UserPhotoContract.Presenter {

    private List<String> photoUrls;

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public UserPhotoPresenter(UploadContract2.UploadResultView view) {
        super(view);
    }

    @Override
    public void loadUserPhotos(String accountIdExt) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // A null or empty accountIdExt leaves otherAccountId out, so the request then carries only
        // the caller's own login ids.
        if (!TextUtils.isEmpty(accountIdExt)) {
            params.put("otherAccountId", accountIdExt);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchViewPhoto(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<LormevioViewUserPhotoModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<LormevioViewUserPhotoModel> result) {
                        LoadingDialog2.dismiss();
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            // A success reply with null data, or a view without the interface,
                            // ends here silently with no callback at all.
                            if (result.data != null && view instanceof UserPhotoContract.UserPhotoCheckView) {
                                ((UserPhotoContract.UserPhotoCheckView) view).onPhotosLoaded(result.data.getUserPhotoList());
                            }
                        }
                        // A failing code is reported only through serviceException, with false as
                        // its third argument. The view gets no callback.
                        if (result.code != ExceptionUtils.CODE_SUCCESS) {
                            ExceptionUtils.serviceException(result.code, result.msg,false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is handled by the shared handler and the dialog is
                        // closed, but the view is not told.
                        ExceptionUtils.handleException(e);
                        LoadingDialog2.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void checkStatus(HashMap<String, String> params) {
        // The caller's map is sent to the savePhoto endpoint and is changed in place by adding the
        // login ids.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);

        ApiClient.getInstance().savePhoto(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<JsonElement>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultResponse<JsonElement> result) {
                        LoadingDialog2.dismiss();
                        // Success produces no callback. Only failures reach the view, through
                        // onError with the server's code and message.
                        if (result.code != ExceptionUtils.CODE_SUCCESS) {
                            if (view instanceof UserPhotoContract.UserPhotoCheckView) {
                                ((UserPhotoContract.UserPhotoCheckView) view).onError(result.code, new Throwable(result.msg));
                            }
                            // The view is notified first. Then serviceException runs with true as
                            // its third argument, where loadUserPhotos passes false.
                            ExceptionUtils.serviceException(result.code, result.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        // After the shared handler runs, the view receives -100 as the code for
                        // any transport failure. Server failures pass result.code instead, so the
                        // view can tell the two kinds apart by code.
                        ExceptionUtils.handleException(e,true);
                        if (view instanceof UserPhotoContract.UserPhotoCheckView) {
                            ((UserPhotoContract.UserPhotoCheckView) view).onError(-100, e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
