package app.presenter2;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import app.contract2.LoadView;
import model.ApiResponse;
import util.PrefsManager;

/**
 * Handles user relations for a LoadView: blocking an account, sending feedback or a report, and
 * uploading images before either. Every credentialed request reads the stored login accountId and
 * sessionId and adds them only when they are not empty. Feedback and report both chain into
 * dislikeUser on success, so each ends with the same account being blocked and the view told
 * through onUserBlocked. uploadImages sits in front of that chain and chooses feedback or report
 * itself.
 */
public class UserRelationPresenter extends BasePresenter<LoadView> {
    public UserRelationPresenter(LoadView view) {
        super(view);
    }

    /**
     * Builds its own parameter map, so nothing from a preceding feedback or report call is sent
     * with the block request.
     */
    public void dislikeUser(String loatheAccountId) {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // The target account is added last, after the credentials; the value is put as given.
        params.put("loatheAccountId", loatheAccountId);
        RequestBody body = ApiClient.createRequestBody(params);
        // This request keeps the subscriber's default loading behaviour and error handling, unlike
        // the other three requests here.
        request(ApiClient.getApiService().loatheAccount(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                if (UserRelationPresenter.this.view != null) {
                    // onUserBlocked is the only success signal the view gets, including after
                    // feedback or a report.
                    UserRelationPresenter.this.view.onUserBlocked();
                }
            }
        });
    }

    /**
     * Adds credentials into the caller's map in place; loatheAccountId is not sent with the
     * feedback and is only used for the block that follows.
     */
    public void submitFeedback(HashMap<String, String> params, String loatheAccountId) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().submitFeedback(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            @Override
            public void showToast(String errorMessage) {
                super.showToast(errorMessage);
                if (UserRelationPresenter.this.view != null) {
                    UserRelationPresenter.this.view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                dislikeUser(loatheAccountId);
            }
        });
    }

    /**
     * Works like submitFeedback but sends to the report endpoint; the caller's map is changed in
     * place the same way.
     */
    public void submitReport(HashMap<String, String> params, String loatheAccountId) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().submitReport(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            @Override
            public void showToast(String errorMessage) {
                super.showToast(errorMessage);
                if (UserRelationPresenter.this.view != null) {
                    UserRelationPresenter.this.view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> apiResponse) {
                dislikeUser(loatheAccountId);
            }
        });
    }

    /**
     * Uploads the images first; this request carries no credentials. On success, the returned URLs
     * go into params under imageUrl. Then, as without images, feedback is submitted when
     * loatheMessage (the topic id) is empty and a report otherwise.
     */
    public void uploadImages(List<MultipartBody.Part> parts, HashMap<String, String> params, String loatheMessage, String loatheAccountId) {
        request(ApiClient.getApiService().uploadImages(parts), new ApiSubscriber<List<String>>(view) {
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            @Override
            public void showToast(String errorMessage) {
                super.showToast(errorMessage);
                if (UserRelationPresenter.this.view != null) {
                    UserRelationPresenter.this.view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                // When data is null the chain stops: nothing is submitted and the view is not told.
                if (response.getData() != null) {
                    StringBuilder builder = new StringBuilder();
                    // URLs are joined with commas and the trailing comma dropped, so ["x","y"]
                    // gives "x,y"; an empty list leaves an empty string under imageUrl.
                    for (int i = 0; i < response.getData().size(); i++) {
                        builder.append(response.getData().get(i));
                        builder.append(",");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    params.put("imageUrl", builder.toString());
                    // TextUtils.isEmpty treats null and "" alike: either one sends feedback, any
                    // other value a report.
                    if (TextUtils.isEmpty(loatheMessage)) {
                        submitFeedback(params, loatheAccountId);
                    } else {
                        submitReport(params, loatheAccountId);
                    }
                }
            }
        });
    }
}
