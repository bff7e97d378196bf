package app.presenter2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.net.BasePresenter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import app.contract2.TagListView;
import model.ApiResponse;
import util.PrefsManager;

/**
 * Publishes a post for a TagListView in two steps: uploadPictures sends the image parts, joins the
 * returned URLs into the images parameter, and then calls publishPost, which adds the stored
 * credentials and submits the post. Both steps turn off the subscriber's loading indicator, hide
 * the view's loading on their own paths, and report an analytics event through UrlSchemeRouter on
 * each outcome. A failure in either step ends in onPublishFailed; success ends in onPublished with
 * the new post id and the uploaded picture URLs.
 */
public class PublishPresenter extends BasePresenter<TagListView> {

    public PublishPresenter(TagListView view) {
        super(view);
    }

    /**
     * Writes accountId and sessionId into the caller's map in place; pictures is only handed back
     * to the view on success.
     */
    public void publishPost(HashMap<String, String> params, final List<String> pictures) {
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.createRequestBody(params);
        request(ApiClient.getApiService().publishPost(body), new ApiSubscriber<String>(view) {
            // Returns false so the subscriber shows no indicator of its own; the view's loading
            // state is closed below on both outcomes.
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            @Override
            public void showToast(String errorMessage) {
                // After the toast, an error event is reported and the view is told the publish
                // failed.
                super.showToast(errorMessage);
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_PublishPost", "", "Error");
                if (PublishPresenter.this.view != null) {
                    PublishPresenter.this.view.hideLoading();
                    PublishPresenter.this.view.onPublishFailed();
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_PublishPost", "", "Success");
                if (PublishPresenter.this.view != null) {
                    PublishPresenter.this.view.hideLoading();
                    // The response data is parsed as the new post's integer id, for example "42"
                    // gives 42, and is passed with the picture URLs.
                    PublishPresenter.this.view.onPublished(Integer.parseInt(response.getData()), pictures);
                }
            }
        });
    }

    /**
     * The upload request carries only the image parts, without the login credentials; those are
     * added later by publishPost.
     */
    public void uploadPictures(List<MultipartBody.Part> parts, HashMap<String, String> params) {
        request(ApiClient.getApiService().uploadImages(parts), new ApiSubscriber<List<String>>(view) {
            @Override
            public boolean shouldShowLoading() {
                return false;
            }

            @Override
            public void showToast(String errorMessage) {
                super.showToast(errorMessage);
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_UploadPic_Fail", "", "");
                if (PublishPresenter.this.view != null) {
                    PublishPresenter.this.view.hideLoading();
                    PublishPresenter.this.view.onPublishFailed();
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<String>> response) {
                // When data is null the chain stops: nothing is published and the view is not
                // told.
                if (response.getData() != null) {
                    UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_UploadPic_Success", "", "");
                    StringBuilder builder = new StringBuilder();
                    // Each URL is followed by a comma and the last comma is removed, so ["a","b"]
                    // gives "a,b," and then "a,b"; an empty list leaves an empty string.
                    for (int i = 0; i < response.getData().size(); i++) {
                        builder.append(response.getData().get(i));
                        builder.append(",");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    params.put("images", builder.toString());
                    // The uploaded URL list becomes the pictures argument that onPublished later
                    // receives.
                    publishPost(params, response.getData());
                }
            }
        });
    }
}
