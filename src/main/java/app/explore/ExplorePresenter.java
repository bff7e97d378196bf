/*
 * Builds form requests for the explore screen's location lookup, topic feed, topic follow or
 * unfollow, and location update. Each request goes through the inherited request method with an
 * ApiSubscriber, and the result is passed to the ExploreView given to the constructor. Every
 * method reads the logged-in account and session ids from PrefsManager and adds each one only when
 * it is non-empty, so a logged-out user's request carries neither key. Every callback checks the
 * presenter's view field for null before using it.
 */
package app.explore;

import android.location.Location;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HMTopicsModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.api.ApiClient;
import model.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class ExplorePresenter extends BasePresenter<ExploreView> {
    public ExplorePresenter(ExploreView view) {
        super(view);
    }

    /**
     * Sends only the credentials. On success the response data goes to onLocationLoaded. On any
     * error onLocationLoadFailed is called, and unlike the other error handlers here,
     * super.onError is not called first.
     */
    public void fetchLocation(){
        HashMap<String , String> map  = new HashMap<>();

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if(!TextUtils.isEmpty(accountId)){
            map.put("accountId",accountId);
        }
        if(!TextUtils.isEmpty(sessionId)){
            map.put("sessionId",sessionId);
        }
        request(ApiClient.getApi().fetchLocation(ApiClient.buildRequestBody(map)),new ApiSubscriber<HMLocationModel>(view){
            @Override
            public void onSuccess(ApiResponse<HMLocationModel> response) {
                if(ExplorePresenter.this.view!=null){
                    ExplorePresenter.this.view.onLocationLoaded(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(ExplorePresenter.this.view!=null){
                    ExplorePresenter.this.view.onLocationLoadFailed();
                }
            }
        });
    }

    public void fetchTopics(Location location, String lastId, String lastTimestamp, boolean newDirection, boolean fetchPushPost, int viewCounter) {
        HashMap<String, String> map = new HashMap<>();

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        // An empty or null lastId leaves the key out of the request instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(lastId)) {
            map.put("lastId", lastId);
        }
        // viewCounter is capped, not forwarded. Any value of 20 or more sends the string "20", and
        // anything below 20 sends no key at all. For example, 35 sends "20" and 7 sends nothing.
        if(viewCounter >= 20) {
            map.put("viewCounter", "20");
        }
        // A null location leaves out both coordinate keys. Otherwise each double is sent as its
        // String.valueOf text.
        if (location != null) {
            map.put("longitude", String.valueOf(location.getLongitude()));
            map.put("latitude", String.valueOf(location.getLatitude()));
        }

        // Both flags are always sent, as the strings "true" or "false".
        map.put("newDirection", String.valueOf(newDirection));
        map.put("fetchPushPost", String.valueOf(fetchPushPost));

        request(ApiClient.getApi().fetchTopics(ApiClient.buildRequestBody(map)), new ApiSubscriber<HMTopicsModel>(view) {
            @Override
            public void onServerError(int what, String type) {
                // The base server-error handling runs first. The view then gets the server code
                // and type with a null throwable.
                super.onServerError(what, type);
                if (ExplorePresenter.this.view != null) {
                    ExplorePresenter.this.view.onExploreError(what, type, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMTopicsModel> response) {
                if (ExplorePresenter.this.view != null) {
                    ExplorePresenter.this.view.onTopicsLoaded(response.getData());
                }
                // The view is told first, even when the data is null. The analytics event fires
                // only for a non-empty topic list and carries the list size as text; for example,
                // 12 topics sends "12".
                if(response.getData() != null && (response.getData().getTopics() != null && !response.getData().getTopics().isEmpty())){
                    String postIds = String.valueOf(response.getData().getTopics().size());
                    UrlSchemeRouter.reportEvent("EXPLORE_POP","EXPLORE_PostView", "",postIds);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (ExplorePresenter.this.view != null) {
                    // Local failures reach the same view callback as server errors, but with the
                    // fixed code -1000, an empty type and the throwable.
                    ExplorePresenter.this.view.onExploreError(-1000, "", throwable);
                }
            }
        });

    }

    /**
     * isCancel picks the endpoint: false calls followTopic and true calls unfollowTopic. Both send
     * the same body of topicId plus credentials.
     */
    public void setTopicFollowed(final int topicId, boolean isCancel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", String.valueOf(topicId));

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }

        RequestBody body = ApiClient.buildRequestBody(map);
        Observable<ResponseBody> observable;
        ApiSubscriber<JsonElement> subscriber;
        if (!isCancel) {
            observable = ApiClient.getApi().followTopic(body);
            subscriber = new ApiSubscriber<JsonElement>(view) {
                // A server error reports -1 to the view, and success echoes the topicId. Network
                // errors are not overridden, so they reach only the base ApiSubscriber handling.
                @Override
                public void onServerError(int what, String type) {
                    super.onServerError(what, type);
                    if (ExplorePresenter.this.view != null) {
                        ExplorePresenter.this.view.onTopicStateChanged(-1);
                    }
                }
                @Override
                public void onSuccess(ApiResponse<JsonElement> response) {
                    if (ExplorePresenter.this.view != null) {
                        ExplorePresenter.this.view.onTopicStateChanged(topicId);
                    }
                }
            };
        } else {
            observable = ApiClient.getApi().unfollowTopic(body);
            subscriber = new ApiSubscriber<JsonElement>(view) {
                @Override
                public void onServerError(int what, String type) {
                    super.onServerError(what, type);
                    if (ExplorePresenter.this.view != null) {
                        ExplorePresenter.this.view.onTopicStateChanged(-1);
                    }
                }
                @Override
                public void onSuccess(ApiResponse<JsonElement> response) {
                    if (ExplorePresenter.this.view != null) {
                        ExplorePresenter.this.view.onTopicStateChanged(topicId);
                    }
                }
            };
        }
        // One request is sent per call, using whichever observable and subscriber pair the branch
        // chose.
        request(observable, subscriber);
    }

    /**
     * A location is required here: a null Location throws NullPointerException at the first
     * getter, before any request is built.
     */
    public void updateLocation(Location location){
        final double longitude = location.getLongitude();
        final double latitude = location.getLatitude();

        HashMap<String , String> map = new HashMap<>();
        map.put("longitude",String.valueOf(longitude));
        map.put("latitude",String.valueOf(latitude));

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if(!TextUtils.isEmpty(accountId)){
            map.put("accountId",accountId);
        }
        if(!TextUtils.isEmpty(sessionId)){
            map.put("sessionId",sessionId);
        }

        RequestBody body = ApiClient.buildRequestBody(map);
        request(ApiClient.getApi().updateLocation(body),new ApiSubscriber<JsonElement>(view){
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if(ExplorePresenter.this.view!=null){
                    ExplorePresenter.this.view.onLocationUpdated();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs before the view is told that the update failed.
                super.onError(throwable);
                if(ExplorePresenter.this.view!=null){
                    ExplorePresenter.this.view.onLocationUpdateFailed();
                }
            }
        });

    }
}
