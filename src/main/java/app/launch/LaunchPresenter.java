/*
 * Presenter for the launch screen that runs two API calls through BasePresenter.request and
 * forwards their outcomes to the SplashAndUserView. login sends the given ids as a request body
 * and reports either the user or an error. loadSplash fetches splash data with retries and reports
 * either the result or a message. Every callback skips the view when it is null.
 */
package app.launch;

import android.content.Context;

import com.hm.hol666.lib.hmhttp.RetryWithDelay;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import model.ApiResponse;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LaunchPresenter extends BasePresenter<SplashAndUserView> {
    public LaunchPresenter(SplashAndUserView view) {
        super(view);
    }

    public void login(String accessToken, String sessionId){
        HashMap<String, String> map = new HashMap<>();
        // Empty or null ids are left out of the body rather than sent as empty values; the "login"
        // entry is always "true".
        if (!StringUtils.isEmpty(accessToken)) map.put("accountId", accessToken);
        if (!StringUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);
        map.put("login", "true");
        RequestBody body = ApiClient.toRequestBody(map);
        request(ApiClient.getApi().login(body), new ApiSubscriber<HMUserModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMUserModel> result) {
                if (view != null)
                    ((SplashAndUserView) view).showUser(result.getData());
            }

            @Override
            public void onServerError(int code, String msg) {
                // The super call runs first, so ApiSubscriber's own handling happens before the
                // view is told.
                super.onServerError(code, msg);
                if (view != null)
                    ((SplashAndUserView) view).showLoginError(code, msg);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A thrown failure carries no server code, so -10000 marks it for showLoginError;
                // the message may be null.
                if (view != null)
                    ((SplashAndUserView) view).showLoginError(-10000, throwable.getMessage());
            }
        });
    }

    public void loadSplash(Context context) {
        // retryWhen resubscribes on errors as RetryWithDelay(10, 1000) directs, so the subscriber
        // sees a failure only once retrying stops.
        request(ApiClient.getApi().getSplash(ApiClient.buildCommonParams(context))
                .retryWhen(new RetryWithDelay(10, 1000)), new ApiSubscriber<HMSplashResultModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMSplashResultModel> result) {
                if (view != null)
                    ((SplashAndUserView) view).showSplashResult(result);
            }

            @Override
            public void showToast(String msg) {
                if (view != null)
                    ((SplashAndUserView) view).showSplashError(msg);
            }
        });
    }
}
