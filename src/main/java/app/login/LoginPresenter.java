/*
 * Presenter for SMS-code login that builds unsigned request bodies and runs them through
 * BasePresenter.request with ApiSubscriber callbacks. loginByMobile posts the phone and code and
 * reports success or failure to the view. sendSmsCode asks for a login code and reports a boolean.
 * Each callback checks the view for null before using it.
 */
package app.login;

import android.text.TextUtils;

import maps.MapBuilder;

import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import model.ApiResponse;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.api.ApiClient;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 验证码登录
     */
    public void loginByMobile(String phone, String code, String countryNum) {
        HashMap params = MapBuilder.of("mobile", phone, "smsCode", code);
        // countryNum is sent here only when non-empty, whereas sendSmsCode always sends it.
        if(!TextUtils.isEmpty(countryNum)){
            params.put("countryNum",countryNum);
        }

        RequestBody body = ApiClient.buildBody(params);

        request(
                ApiClient.getService().fetchLogin(body),
                new ApiSubscriber<HMUserModel>(view) {
                    @Override
                    public void showToast(String message) {
                        // This override treats the toast path as a login failure: the message is
                        // still shown, the failure action is reported, and then the view is told.
                        super.showToast(message);
                        UrlSchemeRouter.reportAction("LOGIN_MOBILE_FAIL");
                        if (LoginPresenter.this.view != null) LoginPresenter.this.view.onLoginFailure(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<HMUserModel> response) {
                        UrlSchemeRouter.reportAction("LOGIN_MOBILE_SUCCESS");
                        if (LoginPresenter.this.view != null) LoginPresenter.this.view.onLoginSuccess(response.getData());
                    }
                }
        );
    }

    /**
     * 获取验证码
     */
    public void sendSmsCode(String phone, String countryCode) {
        HashMap params = MapBuilder.of("mobile", phone, "type", "LOGIN");
        // Added even when countryCode is null or empty.
        params.put("countryNum",countryCode);
        RequestBody body = ApiClient.buildBody(params);
        request(
                ApiClient.getService().fetchSmsCode(body),
                new ApiSubscriber<Boolean>(view) {
                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        // The toast path is mapped to a false result, so the view gets a result on
                        // this path too.
                        if (LoginPresenter.this.view != null) LoginPresenter.this.view.onSmsCodeResult(false);
                    }
                    @Override
                    public void onSuccess(ApiResponse<Boolean> response) {
                        // The server's boolean is passed straight through.
                        if (LoginPresenter.this.view != null) LoginPresenter.this.view.onSmsCodeResult(response.getData());
                    }
                }
        );
    }
}
