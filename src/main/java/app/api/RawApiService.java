/*
 * Declares the Retrofit endpoints as POST calls that each return an RxJava Observable of the raw
 * response body. With Retrofit's RxJava adapter, a request is only sent when its Observable is
 * subscribed. The abstract calls take a prepared RequestBody, except uploadImages, which takes
 * multipart parts. Two default methods build their body from named parameters. Several method
 * names share one path, so for those the path alone does not tell the server which action is
 * meant; only the body the caller builds can differ.
 */
package app.api;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The endpoints as the presenters built on BasePresenter/ApiSubscriber call them (through
 * ApiClient.getApi(), getService() or getApiService()): the raw reply body, whose {code, msg, data}
 * envelope ApiSubscriber decrypts and reads itself.
 */
public interface RawApiService {

    /**
     * Paths begin with "/", so Retrofit resolves them from the host root of the base URL, dropping
     * any path the base URL has.
     */
    @POST("/hm/urc/init")
    Observable<ResponseBody> getSplash(@Body RequestBody body);

    @POST("/hm/urc/checkSession")
    Observable<ResponseBody> login(@Body RequestBody body);

    @POST("/hm/urc/loginMobile")
    Observable<ResponseBody> fetchLogin(@Body RequestBody body);

    @POST("/hm/urc/sms/code")
    Observable<ResponseBody> fetchSmsCode(@Body RequestBody body);

    @POST("/hm/cmm/feedback")
    Observable<ResponseBody> submitAccountRequest(@Body RequestBody body);

    /**
     * Each MultipartBody.Part already carries its form name and body, so the list is sent as
     * built.
     */
    @Multipart
    @POST("/hm/cmm/file/batch/upload")
    Observable<ResponseBody> uploadImages(@Part List<MultipartBody.Part> parts);

    @POST("/hm/hom/rec")
    Observable<ResponseBody> getCards(@Body RequestBody body);

    @POST("/hm/oder/add")
    Observable<ResponseBody> addOrder(@Body RequestBody body);

    /** The purchase check after Google Play billing (the code names no path for it). */
    @POST("/hm/oder/google/check")
    Observable<ResponseBody> checkGoogleOrder(@Body RequestBody body);

    @POST("/hm/oder/coin/pop")
    Observable<ResponseBody> getProductCoins(@Body RequestBody body);

    @POST("/hm/mes/send/random")
    Observable<ResponseBody> sendGreeting(@Body RequestBody body);

    /**
     * Same path as sendGreeting; both post whatever body the caller built.
     */
    @POST("/hm/mes/send/random")
    Observable<ResponseBody> sendGreetingMessage(@Body RequestBody body);

    @POST("/hm/mes/marketing")
    Observable<ResponseBody> getSemInfo(@Body RequestBody body);

    @POST("/hm/mes/limitCheck")
    Observable<ResponseBody> checkMessage(@Body RequestBody body);

    @POST("/hm/bst/info")
    Observable<ResponseBody> fetchBoostInfo(@Body RequestBody body);

    @POST("/hm/bst/pop")
    Observable<ResponseBody> fetchBoostReason(@Body RequestBody body);

    @POST("/hm/bst/save")
    Observable<ResponseBody> startBoost(@Body RequestBody body);

    /**
     * This body-taking overload is the request itself; the default overload below builds the body
     * and calls it.
     */
    @POST("/hm/vst/likes")
    Observable<ResponseBody> getSeeMeChats(@Body RequestBody body);

    @POST("/hm/vst/trial/unlock")
    Observable<ResponseBody> getSeeMeSurplus(@Body RequestBody body);

    @POST("/hm/prot/vip/pop")
    Observable<ResponseBody> getVipPopup(@Body RequestBody body);

    @POST("/hm/prot/liked/pop")
    Observable<ResponseBody> getVisitPopup(@Body RequestBody body);

    @POST("/hm/gft/bag/give")
    Observable<ResponseBody> sendGift(@Body RequestBody body);

    @POST("/hm/pt/report")
    Observable<ResponseBody> reportLocation(@Body RequestBody body);

    /**
     * Same path as reportLocation.
     */
    @POST("/hm/pt/report")
    Observable<ResponseBody> updateLocation(@Body RequestBody body);

    /** No path of its own: the user's profile stands in for the single card. */
    @POST("/hm/uer/getOther")
    Observable<ResponseBody> fetchUserCard(@Body RequestBody body);

    @POST("/hm/uer/view")
    Observable<ResponseBody> getOtherView(@Body RequestBody body);

    @POST("/hm/uer/like")
    Observable<ResponseBody> likeUser(@Body RequestBody body);

    /**
     * Same path as likeUser.
     */
    @POST("/hm/uer/like")
    Observable<ResponseBody> likeAccount(@Body RequestBody body);

    @POST("/hm/uer/loathe")
    Observable<ResponseBody> loatheAccount(@Body RequestBody body);

    @POST("/hm/uer/impeach")
    Observable<ResponseBody> submitFeedback(@Body RequestBody body);

    @POST("/hm/toc/list")
    Observable<ResponseBody> getLocation(@Body RequestBody body);

    /**
     * getLocation, fetchLocation and fetchTopics all post to the topic list path.
     */
    @POST("/hm/toc/list")
    Observable<ResponseBody> fetchLocation(@Body RequestBody body);

    @POST("/hm/toc/list")
    Observable<ResponseBody> fetchTopics(@Body RequestBody body);

    @POST("/hm/toc/like")
    Observable<ResponseBody> followTopic(@Body RequestBody body);

    /**
     * Shares its path with followTopic, so following and unfollowing can only differ by the body.
     */
    @POST("/hm/toc/like")
    Observable<ResponseBody> unfollowTopic(@Body RequestBody body);

    @POST("/hm/toc/publish")
    Observable<ResponseBody> publishPost(@Body RequestBody body);

    @POST("/hm/toc/impeach")
    Observable<ResponseBody> submitReport(@Body RequestBody body);

    @POST("/hm/urc/loginDevice")
    Observable<ResponseBody> loginDevice(@Body RequestBody body);

    @POST("/hm/urc/loginGoogle")
    Observable<ResponseBody> loginGoogle(@Body RequestBody body);

    @POST("/hm/urc/loginFacebook")
    Observable<ResponseBody> loginFacebook(@Body RequestBody body);

    /** The liked-me page from lastId, with the login ids the caller read. */
    default Observable<ResponseBody> getSeeMeChats(String lastId, String accountId, String sessionId) {
        // Retrofit runs a default method as written instead of turning it into a request; this one
        // fills a map and calls the abstract overload. HashMap accepts null values, so a null
        // lastId goes in as null and is left to the body builder.
        HashMap<String, String> params = new HashMap<>();
        params.put("lastId", lastId);
        params.put("accountId", accountId);
        params.put("sessionId", sessionId);
        return getSeeMeChats(ApiClient.buildFormBodySigned(params));
    }

    /** Uses a free trial to unlock toAccountId, with the login ids the caller read. */
    default Observable<ResponseBody> getSeeMeSurplus(String toAccountId, String accountId, String sessionId) {
        // Same pattern as the liked-me page, keyed by the account to unlock.
        HashMap<String, String> params = new HashMap<>();
        params.put("toAccountId", toAccountId);
        params.put("accountId", accountId);
        params.put("sessionId", sessionId);
        return getSeeMeSurplus(ApiClient.buildFormBodySigned(params));
    }
}
