/*
 * Sends a gift to another account for an ActionView and reports the result to that view. The gift
 * id, the recipient and the stored login credentials go into one request body; success calls
 * onGiftSent and a server error, after the base handling, calls onGiftFailed with the error type.
 */
package app.presenter2;

import com.google.gson.JsonElement;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import app.contract2.ActionView;
import model.ApiResponse;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class GiftPresenter extends BasePresenter<ActionView> {
    public GiftPresenter(ActionView view) {
        super(view);
    }

    public void sendGift(int giftId, String toAccountId) {
        HashMap<String, String> params = new HashMap<>();
        // The numeric gift id is sent as its decimal string, for example 12 becomes "12".
        params.put("giftId", String.valueOf(giftId));
        params.put("toAccountId", toAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // StringUtils.isEmpty treats null and "" alike, so an absent or blank credential is
        // omitted from the request.
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().sendGift(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public void onServerError(int errorType, String errorMessage) {
                super.onServerError(errorType, errorMessage);
                if (GiftPresenter.this.view != null) {
                    GiftPresenter.this.view.onGiftFailed(errorType);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                if (GiftPresenter.this.view != null) {
                    GiftPresenter.this.view.onGiftSent();
                }
            }
        });
    }
}
