/*
 * Sends the popup's parameters, plus the stored login ids, as the VIP popup request. It uses
 * BasePresenter.request with an ApiSubscriber bound to the view and passes the reply's data to
 * showVipPop. onPopupDismissed calls detachView, and onSuccess checks the view for null before
 * using it.
 */
package presenter;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;

import java.util.HashMap;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import app.vip.VipPopContract;
import model.ApiResponse;
import util.PrefsManager;

/**
 * Loads the VIP popup data with the parameters the popup sends and hands it to the popup.
 */
public class VipPopPresenter extends BasePresenter<VipPopContract.VipPopView> implements VipPopContract.VipPopCallback {

    public VipPopPresenter(VipPopContract.VipPopView view) {
        super(view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void onPopupDismissed() {
        detachView();
    }

    /**
     * Session keys are added when stored; the reply goes to showVipPop.
     */
    @Override
    public void onPopParams(HashMap<String, String> map) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        // Unlike the presenters above, this one wraps the map with ApiClient.toRequestBody rather
        // than buildSignedBody.
        request(ApiClient.getService().getVipPopup(ApiClient.toRequestBody(map)), new ApiSubscriber<HMVipPopDtoModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMVipPopDtoModel> response) {
                // The data may be null. It is passed to showVipPop unchanged.
                if (VipPopPresenter.this.view != null) {
                    VipPopPresenter.this.view.showVipPop(response.getData());
                }
            }
        });
    }
}
