/*
 * Wraps the app's HTTP endpoints for presenters and helps build their request bodies. A lazily
 * created singleton holds an ApiService built by RetrofitWrapper against LormevioConfig.ipBaseUrl.
 * Each instance method passes its argument to one ApiService call and returns the RxJava 2
 * Observable unchanged, most of them wrapped in a ResultResponse. A second, static RawApiService
 * from RetrofitWrapper2 serves callers that read replies raw. Form bodies come from the static
 * helpers: parameters go through ParamSigner.signParams and are joined into an
 * application/x-www-form-urlencoded string, and buildDeviceInfo and the two self-building fetch
 * methods first add the accountId and sessionId stored in PrefsManager.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonElement;
import com.hm.hol666.lib.hmmodel.HMBoostInfoModel;
import com.hm.hol666.lib.hmmodel.HMCheckMsgResModel;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.hm.hol666.lib.hmmodel.HMVisitPopModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lib.network.bean.LormevioAccostChatConfirmModel;
import com.pridarix.lib.network.bean.LormevioAccostChatModel;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioAddOrderModel;
import com.pridarix.lib.network.bean.LormevioBagPopModel;
import com.pridarix.lib.network.bean.LormevioBuyBoomModel;
import com.pridarix.lib.network.bean.LormevioBuySuperRecModel;
import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioCoinInfoModel;
import com.pridarix.lib.network.bean.LormevioContactModel;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioFilterModel;
import com.pridarix.lib.network.bean.LormevioGiftOnePopModel;
import com.pridarix.lib.network.bean.LormevioGiftPopModel;
import com.pridarix.lib.network.bean.LormevioGiftSomePopModel;
import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioLoatheUserModel;
import com.pridarix.lib.network.bean.LormevioMedalModel;
import com.pridarix.lib.network.bean.LormevioMessageBombPopModel;
import com.pridarix.lib.network.bean.LormevioMessageExtraModel;
import com.pridarix.lib.network.bean.LormevioMessageStateModel;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.bean.LormevioMyCardModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.bean.LormevioPrivatePhotoListModel;
import com.pridarix.lib.network.bean.LormevioQuickGiftModel;
import com.pridarix.lib.network.bean.LormevioQuickMatchModel;
import com.pridarix.lib.network.bean.LormevioQuickRecModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.pridarix.lib.network.bean.LormevioRestrainPopModel;
import com.pridarix.lib.network.bean.LormevioSaveModel;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;
import com.pridarix.lib.network.bean.LormevioSendCardModel;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.pridarix.lib.network.bean.LormevioTopicDtoModel;
import com.pridarix.lib.network.bean.LormevioTopicWallModel;
import com.pridarix.lib.network.bean.LormevioUnLockContactModel;
import com.pridarix.lib.network.bean.LormevioUserLockModel;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lib.network.bean.LormevioUserTagsModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.bean.LormevioViewUserPhotoModel;
import com.pridarix.lib.network.bean.LormevioVipDiscountModel;
import com.pridarix.lib.network.bean.LormevioVipPageInfoModel;
import com.pridarix.lib.network.bean.LormevioVisitorModel;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.http.RetrofitWrapper;
import com.hm.hol666.lib.hmhttp.RetrofitWrapper2;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.util2.DisplayDpUtils;
import app.util2.SystemUtils;

import retrofit2.http.Body;

import app.config2.LormevioConfig;
import app.device.ParamSigner;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Instance methods need the service built by a constructor, while the body-building helpers are
 * static and can be used without any ApiClient.
 */
public class ApiClient {

    /**
     * Retrofit proxy created in the constructor; every instance method in this class ends in one
     * call on it.
     */
    private ApiService service;
    /**
     * Shared by getInstance and getInstanceWithBaseUrl: the first call of either sets it, and
     * nothing in this class replaces it afterwards.
     */
    private static ApiClient instance;

    public static String baseUrl = "";

    /**
     * Uses only LormevioConfig.ipBaseUrl. The other constructor passes it together with the given
     * baseUrl.
     */
    public ApiClient() {
        service = RetrofitWrapper.getInstance(LormevioConfig.ipBaseUrl).create(ApiService.class);
    }

    /**
     * Reached through getInstanceWithBaseUrl only while no instance exists yet, or by direct
     * construction.
     */
    public ApiClient(String baseUrl) {
        service = RetrofitWrapper.getInstance(LormevioConfig.ipBaseUrl,baseUrl).create(ApiService.class);
    }

    /**
     * Lazy singleton: the first call builds an ApiClient with the default constructor and later
     * calls return that same object. If getInstanceWithBaseUrl created the instance first, this
     * returns the client built with that base URL.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }


    /**
     * Only the first creator's choice counts. If getInstance ran earlier, baseUrl here is ignored
     * and the existing client is returned. If this runs first, later getInstance calls get the
     * client built with baseUrl.
     */
    public static ApiClient getInstanceWithBaseUrl(String baseUrl) {
        if (instance == null) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    /**
     * Lazily built by getApi and kept afterwards. It does not depend on instance, so both clients
     * can exist at the same time.
     */
    private static RawApiService rawService;

    /**
     * The same endpoints for the presenters that read the raw reply through ApiSubscriber
     * (RetrofitWrapper2: RxJava 3, no converter). getService and getApiService are the same.
     */
    public static synchronized RawApiService getApi() {
        // The check and the creation run under the class lock because getApi is synchronized, so
        // concurrent first calls build a single RawApiService.
        if (rawService == null) {
            rawService = RetrofitWrapper2.Companion.create(LormevioConfig.ipBaseUrl).createService(RawApiService.class);
        }
        return rawService;
    }

    public static RawApiService getService() {
        return getApi();
    }

    public static RawApiService getApiService() {
        return getApi();
    }

    /** The names call sites use for buildFormBodySigned. */
    public static RequestBody buildSignedBody(Map<String, String> params) {
        // A HashMap argument is passed through without copying. Any other Map is copied into a new
        // HashMap, because buildFormBodySigned takes a HashMap. A null map reaches
        // buildFormBodySigned as null and comes back as a null body.
        return buildFormBodySigned(params == null || params instanceof HashMap ? (HashMap<String, String>) params : new HashMap<>(params));
    }

    /**
     * toRequestBody, createRequestBody, buildRequestBody, buildBody and getRequestBody all forward
     * to buildSignedBody unchanged, so each one signs its input and gives the same result for the
     * same map.
     */
    public static RequestBody toRequestBody(Map<String, String> params) {
        return buildSignedBody(params);
    }

    public static RequestBody createRequestBody(Map<String, String> params) {
        return buildSignedBody(params);
    }

    public static RequestBody buildRequestBody(Map<String, String> params) {
        return buildSignedBody(params);
    }

    public static RequestBody buildBody(Map<String, String> params) {
        return buildSignedBody(params);
    }

    public static RequestBody getRequestBody(Map<String, String> params) {
        return buildSignedBody(params);
    }

    /**
     * Takes no parameters from the caller. The body carries only device data and stored login
     * values, signed inside buildDeviceInfo.
     */
    public static RequestBody buildCommonParams(Context context) {
        return buildDeviceInfo(context);
    }

    public Observable<ResultResponse<String>> unloatheUser(RequestBody body) {
        return service.unloatheUser(body);
    }

    public Observable<ResultResponse<String>> reportEvent(RequestBody body) {
        return service.reportEvent(body);
    }

    public Observable<ResultResponse<Boolean>> addContact(RequestBody body) {
        return service.addContact(body);
    }

    /**
     * loginWithDevice, loginWithGoogle, checkSession, loginWithMobile and loginWithFacebook all
     * return LormevioUserModel, so a caller can handle any sign-in reply with the same code.
     */
    public Observable<ResultResponse<LormevioUserModel>> loginWithDevice(RequestBody body){
        return service.loginWithDevice(body);
    }


    public Observable<ResultResponse<HMSemModel>> fetchSem(RequestBody body){
        return service.getMarketingMessage(body);
    }

    public Observable<ResultResponse<Boolean>> fetchBoolAck(RequestBody body) {
        return service.useAccostChat(body);
    }
    public Observable<ResultResponse<HMSplashResultModel>> getSplashResult(RequestBody body){
        return service.initApp(body);
    }

    public Observable<ResultResponse<HMProductCoinModel>> fetchProductCoin(RequestBody body){
        return service.getCoinPopup(body);
    }

    public Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioCoinPopModel>> fetchConsumeCoinPop(RequestBody body) {
        return service.getConsumeCoinPopup(body);
    }

    public Observable<ResultResponse<LormevioUserModel>> loginWithGoogle(RequestBody body){
        return service.loginWithGoogle(body);
    }

    public Observable<ResultResponse<LormevioUserModel>> checkSession(RequestBody body){
        return service.checkSession(body);
    }

    public Observable<ResultResponse<LormevioUserModel>> loginWithMobile(RequestBody body){
        return service.loginWithMobile(body);
    }

    public Observable<ResultResponse<LormevioUserModel>> loginWithFacebook(RequestBody body){
        return service.loginWithFacebook(body);
    }

    public Observable<ResultResponse<Boolean>> setAutoPhoto(RequestBody body) {
        return service.setAutoPhoto(body);
    }

    public Observable<ResultResponse<Boolean>> updateFilter(RequestBody body) {
        return service.updateFilter(body);
    }

    public Observable<ResultResponse<Boolean>> closeAccount(RequestBody body) {
        return service.closeAccount(body);
    }

    /**
     * Same endpoint and return type as fetchBoolResponse, so a change to consumeCoins in
     * ApiService affects both.
     */
    public Observable<ResultResponse<Boolean>> buyGift(RequestBody body) {
        return service.consumeCoins(body);
    }

    public Observable<ResultResponse<Boolean>> publishTopic(RequestBody body) {
        return service.publishTopic(body);
    }

    public Observable<ResultResponse<Boolean>> sendLoginMessage(RequestBody body) {
        return service.sendLoginMessage(body);
    }

    public Observable<ResultResponse<Boolean>> saveMessageBomb(RequestBody body) {
        return service.saveMessageBomb(body);
    }

    public Observable<ResultResponse<Boolean>> likeTopic(@Body RequestBody body) {
        return service.likeTopic(body);
    }

    public Observable<ResultResponse<Boolean>> registerGoogleClient(RequestBody body) {
        return service.registerGoogleClient(body);
    }

    /**
     * Identical to buyGift: both post to consumeCoins.
     */
    public Observable<ResultResponse<Boolean>> fetchBoolResponse(RequestBody body) {
        return service.consumeCoins(body);
    }

    public Observable<ResultResponse<Boolean>> syncTimeZone(RequestBody body) {
        return service.syncTimeZone(body);
    }

    public Observable<ResultResponse<String>> loatheTopic(RequestBody body) {
        return service.loatheTopic(body);
    }

    public Observable<ResultResponse<String>> unloatheTopic(RequestBody body) {
        return service.unloatheTopic(body);
    }

    public Observable<ResultResponse<String>> getUserAuth(RequestBody body) {
        return service.getUserAuth(body);
    }

    /**
     * Makes the same deleteTopic call as deleteTopic below; only the method name differs.
     */
    public Observable<ResultResponse<String>> fetchStringResult(RequestBody body) {
        return service.deleteTopic(body);
    }

    public Observable<ResultResponse<String>> updateUserProfile(RequestBody body) {
        return service.updateUserProfile(body);
    }

    public Observable<ResultResponse<String>> updateUser(RequestBody body) {
        return service.updateUser(body);
    }

    public Observable<ResultResponse<String>> deleteTopic(RequestBody body) {
        return service.deleteTopic(body);
    }

    public Observable<ResultResponse<String>> reportUser(RequestBody body) {
        return service.reportUser(body);
    }

    /**
     * Raw ResultResponse: the payload type is not checked, so a caller reading the data must cast
     * it. The methods from here down to createShortUrl, and uploadFeedback, return this same raw
     * form.
     */
    public Observable<ResultResponse> submitUserAuth(RequestBody body) {
        return service.submitUserAuth(body);
    }

    public Observable<ResultResponse> reportAction(RequestBody body) {
        return service.reportAction(body);
    }

    public Observable<ResultResponse> sendRandomMessage(RequestBody body) {
        return service.sendRandomMessage(body);
    }

    public Observable<ResultResponse> sendConfirm(RequestBody body) {
        return service.giveGiftBag(body);
    }

    public Observable<ResultResponse> saveBoost(RequestBody body) {
        return service.saveBoost(body);
    }

    public Observable<ResultResponse> likeUser(RequestBody body) {
        return service.likeUser(body);
    }

    public Observable<ResultResponse> createShortUrl(RequestBody body) {
        return service.createShortUrl(body);
    }

    public Observable<ResultResponse<LormevioTopicWallModel>> fetchTopicWall(RequestBody body) {
        return service.getTopicWall(body);
    }

    public Observable<ResultResponse<LormevioQuickMatchModel>> fetchQuickMatch(RequestBody body) {
        return service.getQuickMatch(body);
    }

    public Observable<ResultResponse<LormevioEditDetailModel>> fetchEditDetail(RequestBody body) {
        return service.getEditDetail(body);
    }

    public Observable<ResultResponse<LormevioFilterModel>> fetchFilter(RequestBody body) {
        return service.getFilter(body);
    }

    /**
     * The reply data stays a Gson JsonElement, so the caller parses its shape.
     */
    public Observable<ResultResponse<JsonElement>> savePhoto(RequestBody body) {
        return service.savePhoto(body);
    }

    public Observable<ResultResponse<LormevioActivatePopModel>> getClubPopup(RequestBody body) {
        return service.getClubPopup(body);
    }

    public Observable<ResultResponse<LormevioGiftPopModel>> fetchGiftPop(RequestBody body) {
        return service.getGiftPopup(body);
    }

    public Observable<ResultResponse<LormevioSendCardModel>> fetchSendCard(RequestBody body) {
        return service.sendCard(body);
    }

    public Observable<ResultResponse<LormevioGiftOnePopModel>> fetchGiftOnePop(RequestBody body) {
        return service.getGiftOnePopup(body);
    }

    /**
     * Returns the same model type as fetchMyCardInfo, although that method calls unlockCard
     * instead of sendContactInfo.
     */
    public Observable<ResultResponse<LormevioMyCardModel>> sendContactInfo(RequestBody body) {
        return service.sendContactInfo(body);
    }

    public Observable<ResultResponse<LormevioGiftSomePopModel>> fetchGiftSomePop(RequestBody body) {
        return service.getGiftSomePopup(body);
    }

    public Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioUnLockChatModel>> fetchGiftLockInfo(RequestBody body){
        return service.getGiftLockInfo(body);
    }

    public Observable<ResultResponse<List<LormevioTopicDtoModel>>> getTopicLoathes(RequestBody body) {
        return service.getTopicLoathes(body);
    }

    public Observable<ResultResponse<List<LormevioLoatheUserModel>>> fetchLoatheUsers(RequestBody body) {
        return service.getLoatheUsers(body);
    }

    public Observable<ResultResponse<List<LormevioMedalModel>>> getTopicTags(RequestBody body) {
        return service.getTopicTags(body);
    }

    public Observable<ResultResponse<LormevioMessageStateModel>> getMessageBombInfo(RequestBody body) {
        return service.getMessageBombInfo(body);
    }

    public Observable<ResultResponse<LormevioMineBriefModel>> fetchMineBrief(RequestBody body) {
        return service.getMineBrief(body);
    }

    /**
     * Posts to getMemberPage, which is a different endpoint from getVipPage, the one
     * fetchVipPageInfo uses.
     */
    public Observable<ResultResponse<LormevioMyVipModel>> fetchMyVip(RequestBody body) {
        return service.getMemberPage(body);
    }

    public Observable<ResultResponse<LormevioNearByDateModel>> fetchNearByDate(RequestBody body) {
        return service.getNearby(body);
    }

    public Observable<ResultResponse<LormevioMyCardModel>> fetchMyCardInfo(RequestBody body) {
        return service.unlockCard(body);
    }

    public Observable<ResultResponse<LormevioOtherUserModel>> fetchOtherUser(RequestBody body) {
        return service.getOtherUser(body);
    }

    public Observable<ResultResponse<LormevioUnLockContactModel>> fetchUnLockContact(RequestBody body) {
        return service.unlockContactInfo(body);
    }

    public Observable<ResultResponse<LormevioMsgUserTopModel>> getOtherInfo(RequestBody body) {
        return service.getOtherInfo(body);
    }

    public Observable<ResultResponse<LormevioQuickGiftModel>> fetchQuickGift(RequestBody body) {
        return service.getQuickGiftInfo(body);
    }

    public Observable<ResultResponse<LormevioQuickRecModel>> fetchQuickRec(RequestBody body) {
        return service.getQuickRecInfo(body);
    }

    /**
     * Multipart uploads skip buildFormBodySigned, so whatever the parts carry is sent as given.
     * The single-call form returns one String, while uploadFiles uses uploadFileBatch and returns
     * a List of String.
     */
    public Observable<ResultResponse<String>> uploadParts(List<MultipartBody.Part> list) {
        return service.uploadFile(list);
    }

    public Observable<ResultResponse<List<LormevioQuickRepalyModel>>> fetchQuickReplies(RequestBody body) {
        return service.getQuickReplies(body);
    }

    public Observable<ResultResponse<List<String>>> uploadFiles(List<MultipartBody.Part> list) {
        return service.uploadFileBatch(list);
    }

    public Observable<ResultResponse<HMRecReasonModel>> getBoostPopup(RequestBody body) {
        return service.getBoostPopup(body);
    }

    public Observable<ResultResponse<LormevioMessageExtraModel>> getExtraMessages(RequestBody body) {
        return service.getExtraMessages(body);
    }

    public Observable<ResultResponse<LormevioUserVideoVerifyModel>> fetchVideoVerify(RequestBody body) {
        return service.getAuthPage(body);
    }

    public Observable<ResultResponse<LormevioHomeDataModel>> fetchHomeData(RequestBody body) {
        return service.getHomeRecommendations(body);
    }

    public Observable<ResultResponse<LormevioPrivatePhotoListModel>> fetchPrivatePhotos(RequestBody body) {
        return service.viewPrivatePhotos(body);
    }

    public Observable<ResultResponse<LormevioViewUserPhotoModel>> fetchViewPhoto(RequestBody body) {
        return service.getPhotoView(body);
    }

    public Observable<ResultResponse<LormevioUserLockModel>> checkCardLock(RequestBody body) {
        return service.checkCardLock(body);
    }

    public Observable<ResultResponse<LormevioRestrainPopModel>> fetchRestrainPop(RequestBody body) {
        return service.giveBagRestrainPopup(body);
    }

    public Observable<ResultResponse<HMCheckMsgResModel>> checkMessageLimit(RequestBody body) {
        return service.checkMessageLimit(body);
    }

    public Observable<ResultResponse<LormevioBuySuperRecModel>> fetchBuySuperRec(RequestBody body) {
        return service.getBoostBuyPopup(body);
    }

    public Observable<ResultResponse<List<LormevioDynamicModel>>> fetchDynamics(RequestBody body) {
        return service.getUserTopics(body);
    }

    public Observable<ResultResponse<List<LormevioUserTagsModel>>> fetchUserTags(RequestBody body) {
        return service.getUserTags(body);
    }

    public Observable<ResultResponse<HMVisitPopModel>> getLikedPopup(RequestBody body) {
        return service.getLikedPopup(body);
    }

    // Signs the parameters and encodes them as a form body.
    public static RequestBody buildFormBodySigned(HashMap<String, String> variable) {
        // A null variable gives a null referent, so the method returns null and no body is
        // created.
        WeakReference<HashMap<String, String>> map = new WeakReference<>(variable);
        if (map.get() == null) return null;

        // Signing comes before joining, so the body holds the map that signParams returns, not the
        // caller's map. The meaning of the true flag is defined in ParamSigner.
        HashMap<String, String> m = ParamSigner.signParams(map.get(),true);
        StringBuilder bodyString = new StringBuilder();
        // A null or empty signed map leaves bodyString empty, and control falls through to the
        // empty body on the last line.
        if (m!=null&&!m.isEmpty()) {
            for (Map.Entry<String, String> entry : m.entrySet()) {
                // Keys and values are appended as given, with no percent-encoding here, and in
                // HashMap iteration order rather than insertion order. A null value becomes the
                // text null. Example: {a=1, b=2} builds a=1&b=2& before the trim.
                bodyString.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }

        if (bodyString.length() >= 1) {
            // Drops the trailing ampersand, so a=1&b=2& becomes a=1&b=2.
            String realBodyString = bodyString.substring(0, bodyString.length() - 1);
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), realBodyString);
        }

        // Only reached with an empty string, which gives a zero-length form body.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bodyString.toString());
    }


    /**
     * Joins the pairs the same way as buildFormBodySigned but without signing. A null map gives an
     * empty body here instead of null.
     */
    public static RequestBody buildFormBody(HashMap<String, String> variable) {
        StringBuffer bodyString = new StringBuffer();
        if (variable != null && variable.size() > 0) {
            for (Map.Entry<String, String> entry : variable.entrySet()) {
                bodyString.append(entry.getKey() + "=").append(entry.getValue() + "&");
            }
        }

        String realBodyString = bodyString.toString();
        if (bodyString.length() >= 1) {
            realBodyString = bodyString.substring(0, bodyString.length() - 1);
        }
        // Uses the create overload that takes the String first. The overload above takes the
        // MediaType first, but both receive the same kind of text and the same media type.
        return RequestBody.create(realBodyString, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
    }

    @SuppressLint("CheckResult")
    public static RequestBody buildDeviceInfo(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The device_name entry in Settings.Global is read from API 25 (N_MR1) on, and older
        // devices report the Bluetooth name instead. Either lookup can return null, which is
        // stored as is and later joined as the text null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            params.put("systemName", Settings.Global.getString(context.getContentResolver(), "device_name"));
        } else {
            String bluetoothName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            params.put("systemName", bluetoothName);
        }
        // Sent as a decimal string, for example 33.
        params.put("systemVersion", DeviceUtils.getSDKVersionCode() + "");
        // Height comes first, then width, both in dp: a 360 by 800 dp portrait screen gives
        // 800*360.
        params.put("resolution", DisplayDpUtils.getHeightDp() + "*" + DisplayDpUtils.getWidthDp());
        params.put("uniqueID", DeviceUtils.getUniqueDeviceId());
        params.put("deviceType", DeviceUtils.getModel());
        params.put("imei", SystemUtils.getImei(context));
        params.put("deviceBrand", SystemUtils.getBrand());

        // Login values come from PrefsManager, so whatever the last login stored is sent. Each one
        // is added only when non-empty, so the key is left out instead of being sent with an empty
        // value.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }

        Log.e("getGAID", "getGAIdToUse" + PrefsManager.getInstance().getString("key_gaid"));

        // The GAID follows the same rule as the login values and is included only once something
        // non-empty has been stored under key_gaid.
        String gaId = PrefsManager.getInstance().getString("key_gaid");
        if (!StringUtils.isEmpty(gaId)){
            params.put("gaId", gaId);
        }

        if (!StringUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }

        // Goes through the same signing and joining as the bodies made by buildSignedBody.
        return buildFormBodySigned(params);
    }

    /**
     * Returns the raw ResponseBody with no ResultResponse wrapper, so the caller reads the bytes
     * itself. The url is handed to ApiService unchanged.
     */
    public Observable<ResponseBody> downloadFile(@NonNull String url) {
        return service.downloadFile(url);
    }



    public Observable<ResultResponse<LormevioVipPageInfoModel>> fetchVipPageInfo(RequestBody body){
        return service.getVipPage(body);
    }
    public Observable<ResultResponse<HMVipPopDtoModel>> fetchVipPop(RequestBody body){
        return service.getVipPopup(body);
    }

    public Observable<ResultResponse<LormevioAccostChatConfirmModel>> fetchAccostConfirm(RequestBody body) {
        return service.confirmAccostChat(body);
    }

    public Observable<ResultResponse<LormevioVipDiscountModel>> fetchVipDiscount(RequestBody body){
        return service.getVipDiscount(body);
    }

    public Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioVipRetainModel>> fetchVipRetain(RequestBody body){
        return service.getVipRetain(body);
    }

    public Observable<ResultResponse<LormevioAccostChatModel>> fetchAccostChat(RequestBody body){
        return service.getAccostChatPopup(body);
    }

    public Observable<ResultResponse<LormevioAddOrderModel>> fetchAddOrder(RequestBody body){
        return service.addOrder(body);
    }

    public Observable<ResultResponse<LormevioBagPopModel>> fetchBagPop(RequestBody body){
        return service.getGiftBagInfo(body);
    }

    public Observable<ResultResponse<LormevioSeeMePopwonModel>> fetchSeeMePop(RequestBody body){
        // Calls giveTrialVisits, while its counterpart fetchSeeMeSurplus calls unlockTrialVisits
        // with a body it builds itself.
        return service.giveTrialVisits(body);
    }
    /**
     * Builds its own body instead of taking one: toAccountId plus the stored accountId and
     * sessionId, signed by buildFormBodySigned. A null toAccountId is still put in the map and is
     * sent as the text null.
     */
    public Observable<ResultResponse<LormevioSeeMeSurplusModel>> fetchSeeMeSurplus(String toAccountId) {
        RequestBody body = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("toAccountId", toAccountId);


        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The stored login values are added only when non-empty, the same rule buildDeviceInfo
        // applies.
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        // Because params is never null here, buildFormBodySigned always returns a body for this
        // call.
        body = ApiClient.buildFormBodySigned(params);
        return service.unlockTrialVisits(body);
    }

    public Observable<ResultResponse<LormevioMessageBombPopModel>> fetchMessageBombPop(RequestBody body){
        return service.getMessageBombPopup(body);
    }

    public Observable<ResultResponse<LormevioVisitorModel>> fetchVisitor(RequestBody body){
        return service.getVisitors(body);
    }

    public Observable<ResultResponse<HMBoostInfoModel>> getBoostInfo(RequestBody body){
        return service.getBoostInfo(body);
    }

    public Observable<ResultResponse<LormevioBuyBoomModel>> fetchBuyBoom(RequestBody body){
        return service.getBuyBoomInfo(body);
    }

    public Observable<ResultResponse<String>> sendFeedback(RequestBody body){
        return service.sendFeedback(body);
    }

    public Observable<ResultResponse<LormevioChatPageModel>> fetchChatPage(RequestBody body){
        return service.getChatPage(body);
    }

    public Observable<ResultResponse> uploadFeedback(@Body RequestBody body) {
        return service.uploadFeedback(body);
    }

    /**
     * Follows the same body-building steps as fetchSeeMeSurplus, with lastId in place of
     * toAccountId, and posts to getLikesVisits.
     */
    public  Observable<ResultResponse<HMSeeMeChatsModel>> fetchSeeMeChats(String lastId) {
        RequestBody body = null;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf takes the Object overload for a String argument, so a null lastId becomes
        // the text null instead of throwing.
        params.put("lastId", String.valueOf(lastId));


        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        // params always holds lastId, so the signed body is never null here.
        body = ApiClient.buildFormBodySigned(params);
        return service.getLikesVisits(body);
    }
    public Observable<ResultResponse<LormevioSaveModel>> loadFiles(RequestBody body){
        return service.loadFiles(body);
    }

    public Observable<ResultResponse<LormevioCoinInfoModel>> fetchCoinInfo(RequestBody body){
        return service.getCoinInfo(body);
    }

    /**
     * The reply model is named with its full package because it is not imported at the top, like
     * the other fully qualified models in this class.
     */
    public Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioUserPocketModel>> fetchUserPocket(RequestBody body){
        return service.getUserPocket(body);
    }

    public Observable<ResultResponse<String>> loatheUser(RequestBody body){
        return service.loatheUser(body);
    }

    public Observable<ResultResponse<LormevioContactModel>> fetchContact(RequestBody body){
        return service.getContact(body);
    }

    public Observable<ResultResponse<HmOtherViewDtoModel>> getUserView(RequestBody body){
        return service.getUserView(body);
    }
}
