/*
 * Loads three kinds of data for a SeeMeView. Each method reads the current login account id and
 * session id from PrefsManager, builds a call through ApiClient.getService(), and hands it to
 * BasePresenter.request with an ApiSubscriber that forwards the response's data to a view
 * callback. The view field is checked for null before every callback.
 */
package app.presenter4;

import android.view.View;

import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;

import app.config2.AppConstants;
import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.api.ApiClient;

import model.ApiResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class SeeMePresenter extends BasePresenter <SeeMeView>{

    public SeeMePresenter(SeeMeView view) {
        super(view);
    }

    public void loadSemInfo(String type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString(AppConstants.loginAccountIdKey);
        String sessionId = PrefsManager.getInstance().getString(AppConstants.loginSessionIdKey);
        // Empty ids are left out of the map, so a call with no stored login sends only the type.
        // The other two methods pass the ids through even when they are empty.
        if (!StringUtils.isEmpty(accountId)) {
            paramsMap.put(AppConstants.accountIdName, accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            paramsMap.put(AppConstants.sessionIdName, sessionId);
        }

        paramsMap.put(AppConstants.typeParam, type);
        RequestBody body = ApiClient.createRequestBody(paramsMap);
        request(ApiClient.getService().getSemInfo(body), new ApiSubscriber<HMSemModel>(view) {
            @Override
            public void showToast(String msg) {
                // super runs first, so the base handling of the message happens before the view is
                // told of the failure with null. This way the view hears back on both the success
                // path and the error path.
                super.showToast(msg);
                if (SeeMePresenter.this.view != null) {
                    SeeMePresenter.this.view.onSemLoaded(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMSemModel> result) {
                if (SeeMePresenter.this.view != null) {
                    SeeMePresenter.this.view.onSemLoaded(result.getData());
                }
            }
        });
    }

    public void loadSeeMeChats(String type) {
        String accountId = PrefsManager.getInstance().getString(AppConstants.loginAccountIdKey);
        String sessionId = PrefsManager.getInstance().getString(AppConstants.loginSessionIdKey);
        // The ids go as separate call arguments rather than in a body, and they are not checked,
        // so empty strings are sent as they are.
        request(ApiClient.getService().getSeeMeChats(type, accountId, sessionId),
                new ApiSubscriber<HMSeeMeChatsModel>(view) {

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (SeeMePresenter.this.view != null) {
                            SeeMePresenter.this.view.onSeeMeChatsLoaded(null);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<HMSeeMeChatsModel> result) {
                        if (SeeMePresenter.this.view != null) {
                            SeeMePresenter.this.view.onSeeMeChatsLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * The id and the View are captured by the callback and handed back untouched, which tells the
     * view which item and which widget the result belongs to.
     */
    public void loadSeeMeSurplus(String id, View v) {
        String accountId = PrefsManager.getInstance().getString(AppConstants.loginAccountIdKey);
        String sessionId = PrefsManager.getInstance().getString(AppConstants.loginSessionIdKey);
        // There is no showToast override here, so on a reported error the view gets no
        // onSeeMeSurplusLoaded call at all, unlike the other two loads.
        request(ApiClient.getService().getSeeMeSurplus(id, accountId, sessionId),
                new ApiSubscriber<LormevioSeeMeSurplusModel>(view) {

                    @Override
                    public void onSuccess(ApiResponse<LormevioSeeMeSurplusModel> result) {
                        if (SeeMePresenter.this.view != null) {
                            SeeMePresenter.this.view.onSeeMeSurplusLoaded(id, result.getData(), v);
                        }
                    }
                });
    }
}
