/*
 * Requests visit popup content for an origin and an optional coupon, adding the stored login ids.
 * The result goes to the VisitPopView: the popup model on success, or the server error code on
 * failure.
 */
package app.presenter2;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMVisitPopModel;

import java.util.HashMap;

import util.PrefsManager;

import app.api.ApiClient;

import app.contract2.VisitPopView;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import model.ApiResponse;

public class VisitPopPresenter
        extends BasePresenter<VisitPopView> {
    public VisitPopPresenter(VisitPopView visitPopView) {
        super(visitPopView);
    }

    /**
     * Unlike the VIP popup request, both "from" and "couponId" are left out when null or empty, so
     * the body can hold only login ids.
     */
    public void loadVisitPopup(final String from, final String couponId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(from)) {
            hashMap.put("from", from);
        }
        if (!TextUtils.isEmpty(couponId)) {
            hashMap.put("couponId", couponId);
        }
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            hashMap.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            hashMap.put("sessionId", sessionId);
        }
        // The request body is built inline from the finished map; no field is added after this
        // point.
        this.request(ApiClient.getService().getVisitPopup(ApiClient.toRequestBody(hashMap)), new ApiSubscriber<HMVisitPopModel>(this.view) {
            @Override
            public void onServerError(int code, String message) {
                // After the base handling, the server error code goes to showVisitCount.
                super.onServerError(code, message);
                if (VisitPopPresenter.this.view != null) {
                    ((VisitPopView) VisitPopPresenter.this.view).showVisitCount(code);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMVisitPopModel> apiResponse) {
                // The model from the response data goes to showVisitPop unchecked.
                if (VisitPopPresenter.this.view != null) {
                    ((VisitPopView) VisitPopPresenter.this.view).showVisitPop(apiResponse.getData());
                }
            }
        });
    }
}
