/*
 * Sends the splash config request and the three login requests through the BasePresenter request
 * helper, each with an ApiSubscriber bound to the view. The login methods differ only in the body
 * they build and the action name. They share login(), which hands a successful user to
 * onUserLoaded and reports a failure as an event named after the action.
 */
package splash;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.util.HashMap;

import app.api.ApiClient;
import app.device.DeviceIdHelper;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import io.reactivex.rxjava3.core.Observable;
import model.ApiResponse;
import okhttp3.ResponseBody;

/**
 * Loads the login types for SplashLoginAct and runs the device, Google and Facebook logins; every
 * login ends in onUserLoaded.
 */
public class LoginPresenter extends BasePresenter<SplashLoginView> {

    public LoginPresenter(SplashLoginView view) {
        super(view);
    }

    public void loadSplashConfig(Context context) {
        request(ApiClient.getApi().getSplash(ApiClient.buildCommonParams(context)), new ApiSubscriber<HMSplashResultModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMSplashResultModel> response) {
                if (LoginPresenter.this.view != null) LoginPresenter.this.view.onLoginTypesLoaded(response);
            }

            // Messages the subscriber would show as a toast go to the view's showProgress instead,
            // which the screen uses for its retry state.
            @Override
            public void showToast(String msg) {
                if (LoginPresenter.this.view != null) LoginPresenter.this.view.showProgress(msg);
            }
        });
    }

    public void loginByDevice() {
        HashMap<String, String> params = new HashMap<>();
        // The device id is read with the application context, so no activity is needed.
        params.put("uniqueID", DeviceIdHelper.getDeviceId(Utils.getApp()));
        login(ApiClient.getApi().loginDevice(ApiClient.buildBody(params)), "LOGIN_DEVICE");
    }

    public void loginByGoogle(String googleId, String idToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("googleId", googleId);
        params.put("idToken", idToken);
        login(ApiClient.getApi().loginGoogle(ApiClient.buildBody(params)), "LOGIN_GOOGLE");
    }

    public void loginByFacebook(String accessToken, String userId) {
        HashMap<String, String> params = new HashMap<>();
        // The arguments come as accessToken first and userId second, and userId is what becomes
        // facebookId.
        params.put("facebookId", userId);
        params.put("accessToken", accessToken);
        login(ApiClient.getApi().loginFacebook(ApiClient.buildBody(params)), "LOGIN_FACEBOOK");
    }

    private void login(Observable<ResponseBody> call, String action) {
        request(call, new ApiSubscriber<HMUserModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMUserModel> response) {
                if (LoginPresenter.this.view != null) LoginPresenter.this.view.onUserLoaded(response.getData());
            }

            @Override
            public void onServerError(int code, String msg) {
                super.onServerError(code, msg);
                // After the base handling, the failure is logged under a name such as
                // LOGIN_GOOGLE_FAIL, with the server message.
                UrlSchemeRouter.reportEvent(action + "_FAIL", msg, "", "");
            }
        });
    }
}
