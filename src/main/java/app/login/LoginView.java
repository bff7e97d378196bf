/*
 * Callbacks that LoginPresenter uses to report login and SMS code results to its view.
 */
package app.login;

import com.hm.hol666.lib.hmmodel.HMUserModel;

import app.net.ResultView;

public interface LoginView extends ResultView {
    void onLoginSuccess(HMUserModel userInfo);
    void onLoginFailure(String message);
    void onSmsCodeResult(boolean success);
}
