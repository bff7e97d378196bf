/*
 * Runs the three requests that finish a registration and sends each result back to the view, which
 * chains them. uploadParts yields the avatar url; saveRegistration sends it with the name, sex,
 * birthday and country code stored in preferences; completeLogin then fetches the user.
 * loginParams adds the stored account and session ids to the last two requests, and each callback
 * does nothing once the view is null. A failure at any step ends in onRegisterFailed, except a
 * transport failure of the upload, which goes to onUploadFailed with the parts so they can be sent
 * again.
 */
package register;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import model.ApiResponse;
import okhttp3.MultipartBody;
import util.PrefsManager;

/**
 * Registration: uploads the avatar (retrying), saves the stored name, sex and birthday with it as
 * the new user's profile, then loads the session user.
 */
public class ImproveInformationPresenter extends BasePresenter<ImproveInformationView> {

    public ImproveInformationPresenter(ImproveInformationView view) {
        super(view);
    }

    /** Sends the avatar parts, retrying up to maxRetries times on a transport error. */
    public void uploadParts(List<MultipartBody.Part> parts, int maxRetries) {
        // retry(maxRetries) resubscribes after an error, so with 2 the upload is tried up to 3
        // times before onError runs. Server error codes arrive in onNext and are not retried.
        ApiClient.getInstance().uploadParts(parts)
                .retry(maxRetries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<String>>() {
                    @Override
                    public void onNext(ResultResponse<String> result) {
                        if (view == null) return;
                        // A success code with an empty url still counts as a failure, because the
                        // next step needs the url.
                        if (result.code == ExceptionUtils.CODE_SUCCESS && !TextUtils.isEmpty(result.data)) {
                            view.onAvatarUploaded(result.data);
                        } else {
                            view.onRegisterFailed(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hands back the same parts and retry count so the view can start the
                        // upload again unchanged.
                        if (view != null) view.onUploadFailed(maxRetries, parts, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Saves the registration fields with the uploaded avatar url. */
    public void saveRegistration(String avatarUrl) {
        PrefsManager prefs = PrefsManager.getInstance();
        HashMap<String, String> params = loginParams();
        // Missing preference values are sent as empty strings, while an empty country code is left
        // out entirely.
        params.put("nickName", prefs.getString("register_name_data_str", ""));
        params.put("sex", prefs.getString("register_sex_data_str", ""));
        params.put("birthday", prefs.getString("register_birthday_data_str", ""));
        String countryCode = prefs.getString("register_country_code_data_str", "");
        if (!TextUtils.isEmpty(countryCode)) params.put("countryCode", countryCode);
        params.put("avatar", avatarUrl);
        // This body is built by buildSignedBody, unlike the login request, which uses
        // toRequestBody.
        ApiClient.getInstance().updateUser(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<String>>() {
                    @Override
                    public void onNext(ResultResponse<String> result) {
                        if (view == null) return;
                        if (result.code == ExceptionUtils.CODE_SUCCESS) {
                            view.onAppLoginReady();
                        } else {
                            view.onRegisterFailed(result.code, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error has no server code, so -1 marks it.
                        if (view != null) view.onRegisterFailed(-1, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Loads the session user now that the profile is complete. */
    public void completeLogin() {
        HashMap<String, String> params = loginParams();
        params.put("login", "true");
        request(ApiClient.getApi().login(ApiClient.toRequestBody(params)), new ApiSubscriber<HMUserModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMUserModel> response) {
                if (ImproveInformationPresenter.this.view != null) ImproveInformationPresenter.this.view.onUserInfoReceived(response.getData());
            }

            @Override
            public void onServerError(int code, String msg) {
                // super runs the base subscriber's own error handling before the view is told that
                // registration failed.
                super.onServerError(code, msg);
                if (ImproveInformationPresenter.this.view != null) ImproveInformationPresenter.this.view.onRegisterFailed(code, msg);
            }
        });
    }

    /**
     * Empty or missing ids are left out of the map rather than sent blank.
     */
    private HashMap<String, String> loginParams() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!TextUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        return params;
    }
}
