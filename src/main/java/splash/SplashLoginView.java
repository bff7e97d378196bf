package splash;

import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;

import app.net.ResultView;
import model.ApiResponse;

/**
 * The login-choice screen as its presenter reports to it.
 */
public interface SplashLoginView extends ResultView {
    /** The splash config with the login types to offer. */
    void onLoginTypesLoaded(ApiResponse<HMSplashResultModel> response);

    /** A device, Google or Facebook login succeeded. */
    void onUserLoaded(HMUserModel userModel);

    /** The config could not be loaded; the screen shows its retry view. */
    void showProgress(String msg);
}
