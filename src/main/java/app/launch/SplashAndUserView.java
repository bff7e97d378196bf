/*
 * Callbacks the launch presenter drives for login and splash requests, one for each success or
 * failure outcome.
 */
package app.launch;

import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;

import app.net.ResultView;
import model.ApiResponse;

public interface SplashAndUserView extends ResultView {
    /**
     * code is the server's error code, or -10000 when the request failed with a thrown error.
     */
    void showLoginError(int code, String message);

    void showUser(HMUserModel user);

    void showSplashResult(ApiResponse<HMSplashResultModel> result);

    void showSplashError(String error);
}
