/*
 * Sends an account request for a RefreshView, adding the stored login accountId and sessionId to
 * the caller's parameters before the body is built. The presenter opens a loading dialog itself
 * and closes it on both outcomes: after a toast, or before asking the view to refresh on success.
 */
package app.presenter2;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import app.contract2.RefreshView;
import model.ApiResponse;
import util.PrefsManager;

public class AccountPresenter extends BasePresenter<RefreshView> {
    public AccountPresenter(RefreshView view) {
        super(view);
    }

    /**
     * Writes accountId and sessionId into the caller's map in place, so the caller sees them
     * afterwards. showLoadingDialog() runs before the request is built.
     */
    public void submitAccountRequest(HashMap<String, String> params) {
        if (view != null) {
            view.showLoadingDialog();
        }
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().submitAccountRequest(body), new ApiSubscriber<JsonElement>(view) {
            // Returns false so the subscriber does not show its own loading indicator, since the
            // dialog is already open from the start of this method.
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            // The dialog opened before the request is closed here, after the toast, so it does not
            // stay up whenever this callback runs.
            @Override
            public void showToast(String errorMessage) {
                super.showToast(errorMessage);
                if (AccountPresenter.this.view != null) {
                    AccountPresenter.this.view.hideLoading();
                }
            }

            // The response body is ignored; success only closes the dialog and asks the view to
            // reload its data.
            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                if (AccountPresenter.this.view != null) {
                    AccountPresenter.this.view.hideLoading();
                    AccountPresenter.this.view.refresh();
                }
            }
        });
    }
}
