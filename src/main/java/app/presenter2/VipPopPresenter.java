/*
 * Requests VIP popup content for a banner type and origin, adding the stored login ids. The result
 * goes to the VipPopView: the data on success, or the server error code on failure.
 */
package app.presenter2;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import util.PrefsManager;

import app.api.ApiClient;

import app.contract2.VipPopView;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import model.ApiResponse;

public class VipPopPresenter
        extends BasePresenter<VipPopView> {
    public VipPopPresenter(VipPopView vipPopView) {
        super(vipPopView);
    }

    /**
     * bannerType is left out when null or empty, but "from" is always put, even when it is null.
     */
    public void loadVipPopup(String bannerType, String from) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(bannerType)) {
            hashMap.put("bannerType", bannerType);
        }
        // HashMap accepts a null value, so a null from still becomes an entry under "from".
        hashMap.put("from", from);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            hashMap.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            hashMap.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.toRequestBody(hashMap);
        this.request(ApiClient.getService().getVipPopup(requestBody), new ApiSubscriber<HMVipPopDtoModel>(this.view) {
            @Override
            public void onServerError(int code, String message) {
                // After the base handling, the raw server error code goes to showVipCount rather
                // than to an error callback.
                super.onServerError(code, message);
                if (VipPopPresenter.this.view != null) {
                    ((VipPopView) VipPopPresenter.this.view).showVipCount(code);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMVipPopDtoModel> apiResponse) {
                // The response data goes to showVipPop without a null check in this class.
                if (VipPopPresenter.this.view != null) {
                    ((VipPopView) VipPopPresenter.this.view).showVipPop(apiResponse.getData());
                }
            }
        });
    }
}
