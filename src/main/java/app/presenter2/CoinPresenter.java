/*
 * Loads coin product data for a ProductCoinView, sending only the stored login accountId and
 * sessionId. On success the response data goes to showProductCoin; on a server error the base
 * handling runs first and the error type is then passed to showCoinCount. Each view call is
 * skipped when the presenter's view is null.
 */
package app.presenter2;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMProductCoinModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import app.contract2.ProductCoinView;
import model.ApiResponse;
import util.PrefsManager;

public class CoinPresenter extends BasePresenter<ProductCoinView> {
    public CoinPresenter(ProductCoinView view) {
        super(view);
    }

    public void loadCoinProducts() {
        // A fresh map is built on each call, so no parameters carry over between loads.
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // A blank or missing credential is left out of the map rather than sent as an empty value;
        // the same holds for sessionId below.
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().getProductCoins(body), new ApiSubscriber<HMProductCoinModel>(view) {
            @Override
            public void onServerError(int errorType, String errorMessage) {
                super.onServerError(errorType, errorMessage);
                if (CoinPresenter.this.view != null) {
                    CoinPresenter.this.view.showCoinCount(errorType);
                }
            }

            // getData() is passed as is, so the view may receive null if the response carries no
            // data.
            @Override
            public void onSuccess(ApiResponse<HMProductCoinModel> apiResponse) {
                if (CoinPresenter.this.view != null) {
                    CoinPresenter.this.view.showProductCoin(apiResponse.getData());
                }
            }
        });
    }
}
