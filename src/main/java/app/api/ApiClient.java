package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.e_2;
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
import com.pridarix.lib.network.bean.LormevioSplashResultModel;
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

import io.reactivex.z;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.util2.DisplayDpUtils;
import app.util2.PhoneUtils;
import app.util2.SystemUtils;

import retrofit2.http.Body;

import app.config2.LormevioConfig;
import app.device.ParamSigner;
import app.common.PrefsManager;
import app.common.StringUtils;

/**
 * Wraps one Retrofit ApiService created at construction, and also builds the form bodies the
 * service calls take. The service is fixed for the lifetime of the instance.
 */
public class ApiClient {

    private ApiService service;
    private static ApiClient instance;

    public static String baseUrl = "";

    /**
     * Uses only LormevioConfig.ipBaseUrl. The other constructor passes it together with the given
     * baseUrl.
     */
    public ApiClient() {
        service = RetrofitWrapper.getInstance(LormevioConfig.ipBaseUrl).create(ApiService.class);
    }

    public ApiClient(String baseUrl) {
        service = RetrofitWrapper.getInstance(LormevioConfig.ipBaseUrl,baseUrl).create(ApiService.class);
    }

    /**
     * Creates the client lazily on the first call and returns that same object afterwards.
     * Whichever of getInstance or getInstanceWithBaseUrl runs first fixes the base URL for the
     * rest of the process.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }


    /**
     * The baseUrl argument only takes effect when no instance exists yet. If getInstance or this
     * method already ran, the argument is ignored and the existing instance, with its original
     * base URL, is returned.
     */
    public static ApiClient getInstanceWithBaseUrl(String baseUrl) {
        if (instance == null) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    /**
     * This and the other single-line wrappers forward the caller's body unchanged to the service.
     * Nothing here adds accountId, sessionId or a signature; only buildDeviceInfo,
     * fetchSeeMeSurplus and fetchSeeMeChats build their own bodies.
     */
    public z<ResultResponse<String>> fetchCode(RequestBody body) {
        return service.fetchCode(body);
    }

    public z<ResultResponse<String>> fetchToken(RequestBody body) {
        return service.fetchToken(body);
    }

    public z<ResultResponse<Boolean>> fetchOk(RequestBody body) {
        return service.fetchOk(body);
    }

    public z<ResultResponse<LormevioUserModel>> fetchUser(RequestBody body){
        return service.fetchUser(body);
    }


    public z<ResultResponse<HMSemModel>> fetchSem(RequestBody body){
        return service.fetchSem(body);
    }

    public z<ResultResponse<Boolean>> fetchAck(RequestBody body) {
        return service.fetchAck(body);
    }
    public z<ResultResponse<LormevioSplashResultModel>> getSplashResult(RequestBody body){
        return service.getSplashResult(body);
    }

    public z<ResultResponse<HMProductCoinModel>> fetchCoin(RequestBody body){
        return service.fetchCoin(body);
    }

    public z<ResultResponse<LormevioUserModel>> fetchUserProfile(RequestBody body){
        return service.fetchUserProfile(body);
    }

    public z<ResultResponse<LormevioUserModel>> fetchUserDetail(RequestBody body){
        return service.fetchUserDetail(body);
    }

    public z<ResultResponse<LormevioUserModel>> fetchUserInfo(RequestBody body){
        return service.fetchUserInfo(body);
    }

    public z<ResultResponse<LormevioUserModel>> fetchUserData(RequestBody body){
        return service.fetchUserData(body);
    }

    public z<ResultResponse<Boolean>> checkFlag(RequestBody body) {
        return service.checkFlag(body);
    }

    public z<ResultResponse<Boolean>> checkState(RequestBody body) {
        return service.checkState(body);
    }

    public z<ResultResponse<Boolean>> checkEnabled(RequestBody body) {
        return service.checkEnabled(body);
    }

    public z<ResultResponse<Boolean>> checkAllowed(RequestBody body) {
        return service.checkAllowed(body);
    }

    public z<ResultResponse<Boolean>> checkAvailable(RequestBody body) {
        return service.checkAvailable(body);
    }

    public z<ResultResponse<Boolean>> checkValid(RequestBody body) {
        return service.checkValid(body);
    }

    public z<ResultResponse<Boolean>> checkResult(RequestBody body) {
        return service.checkResult(body);
    }

    public z<ResultResponse<Boolean>> submitCheck(@Body RequestBody body) {
        return service.submitCheck(body);
    }

    public z<ResultResponse<Boolean>> fetchSwitch(RequestBody body) {
        return service.fetchSwitch(body);
    }

    public z<ResultResponse<Boolean>> postFlag(RequestBody body) {
        return service.postFlag(body);
    }

    public z<ResultResponse<Boolean>> updateFlag(RequestBody body) {
        return service.updateFlag(body);
    }

    public z<ResultResponse<String>> fetchText(RequestBody body) {
        return service.fetchText(body);
    }

    public z<ResultResponse<String>> fetchValue(RequestBody body) {
        return service.fetchValue(body);
    }

    public z<ResultResponse<String>> fetchContent(RequestBody body) {
        return service.fetchContent(body);
    }

    public z<ResultResponse<String>> fetchStringResult(RequestBody body) {
        return service.fetchStringResult(body);
    }

    public z<ResultResponse<String>> fetchData(RequestBody body) {
        return service.fetchData(body);
    }

    public z<ResultResponse<String>> fetchInfoText(RequestBody body) {
        return service.fetchInfoText(body);
    }

    public z<ResultResponse<String>> fetchLabel(RequestBody body) {
        return service.fetchLabel(body);
    }

    public z<ResultResponse<String>> fetchMessageText(RequestBody body) {
        return service.fetchMessageText(body);
    }

    /**
     * The raw ResultResponse carries no payload type, so callers read the data field without a
     * typed model.
     */
    public z<ResultResponse> submitAction(RequestBody body) {
        return service.submitAction(body);
    }

    public z<ResultResponse> postAction(RequestBody body) {
        return service.postAction(body);
    }

    public z<ResultResponse> sendAction(RequestBody body) {
        return service.sendAction(body);
    }

    public z<ResultResponse> commitAction(RequestBody body) {
        return service.commitAction(body);
    }

    public z<ResultResponse> performAction(RequestBody body) {
        return service.performAction(body);
    }

    public z<ResultResponse> executeAction(RequestBody body) {
        return service.executeAction(body);
    }

    public z<ResultResponse> triggerAction(RequestBody body) {
        return service.triggerAction(body);
    }

    public z<ResultResponse<LormevioTopicWallModel>> fetchTopicWall(RequestBody body) {
        return service.fetchTopicWall(body);
    }

    public z<ResultResponse<LormevioQuickMatchModel>> fetchQuickMatch(RequestBody body) {
        return service.fetchQuickMatch(body);
    }

    public z<ResultResponse<LormevioEditDetailModel>> fetchEditDetail(RequestBody body) {
        return service.fetchEditDetail(body);
    }

    public z<ResultResponse<LormevioFilterModel>> fetchFilter(RequestBody body) {
        return service.fetchFilter(body);
    }

    public z<ResultResponse<JsonElement>> fetchJson(RequestBody body) {
        return service.fetchJson(body);
    }

    public z<ResultResponse<LormevioActivatePopModel>> fetchActivatePop(RequestBody body) {
        return service.fetchActivatePop(body);
    }

    public z<ResultResponse<LormevioGiftPopModel>> fetchGiftPop(RequestBody body) {
        return service.fetchGiftPop(body);
    }

    public z<ResultResponse<LormevioSendCardModel>> fetchSendCard(RequestBody body) {
        return service.fetchSendCard(body);
    }

    public z<ResultResponse<LormevioGiftOnePopModel>> fetchGiftOnePop(RequestBody body) {
        return service.fetchGiftOnePop(body);
    }

    public z<ResultResponse<LormevioMyCardModel>> fetchMyCard(RequestBody body) {
        return service.fetchMyCard(body);
    }

    public z<ResultResponse<LormevioGiftSomePopModel>> fetchGiftSomePop(RequestBody body) {
        return service.fetchGiftSomePop(body);
    }

    public z<ResultResponse<List<LormevioTopicDtoModel>>> fetchTopics(RequestBody body) {
        return service.fetchTopics(body);
    }

    public z<ResultResponse<List<LormevioLoatheUserModel>>> fetchLoatheUsers(RequestBody body) {
        return service.fetchLoatheUsers(body);
    }

    public z<ResultResponse<List<LormevioMedalModel>>> fetchMedals(RequestBody body) {
        return service.fetchMedals(body);
    }

    public z<ResultResponse<LormevioMessageStateModel>> fetchMessageState(RequestBody body) {
        return service.fetchMessageState(body);
    }

    public z<ResultResponse<LormevioMineBriefModel>> fetchMineBrief(RequestBody body) {
        return service.fetchMineBrief(body);
    }

    public z<ResultResponse<LormevioMyVipModel>> fetchMyVip(RequestBody body) {
        return service.fetchMyVip(body);
    }

    public z<ResultResponse<LormevioNearByDateModel>> fetchNearByDate(RequestBody body) {
        return service.fetchNearByDate(body);
    }

    public z<ResultResponse<LormevioMyCardModel>> fetchMyCardInfo(RequestBody body) {
        return service.fetchMyCardInfo(body);
    }

    public z<ResultResponse<LormevioOtherUserModel>> fetchOtherUser(RequestBody body) {
        return service.fetchOtherUser(body);
    }

    public z<ResultResponse<LormevioUnLockContactModel>> fetchUnLockContact(RequestBody body) {
        return service.fetchUnLockContact(body);
    }

    public z<ResultResponse<LormevioMsgUserTopModel>> fetchMsgUserTop(RequestBody body) {
        return service.fetchMsgUserTop(body);
    }

    public z<ResultResponse<LormevioQuickGiftModel>> fetchQuickGift(RequestBody body) {
        return service.fetchQuickGift(body);
    }

    public z<ResultResponse<LormevioQuickRecModel>> fetchQuickRec(RequestBody body) {
        return service.fetchQuickRec(body);
    }

    /**
     * Multipart upload that returns a single string result. uploadFiles takes the same part list
     * and returns one string per result in a list.
     */
    public z<ResultResponse<String>> uploadFile(List<MultipartBody.Part> list) {
        return service.uploadFile(list);
    }

    public z<ResultResponse<List<LormevioQuickRepalyModel>>> fetchQuickReplies(RequestBody body) {
        return service.fetchQuickReplies(body);
    }

    public z<ResultResponse<List<String>>> uploadFiles(List<MultipartBody.Part> list) {
        return service.uploadFiles(list);
    }

    public z<ResultResponse<HMRecReasonModel>> fetchRecReason(RequestBody body) {
        return service.fetchRecReason(body);
    }

    public z<ResultResponse<LormevioMessageExtraModel>> fetchMessageExtra(RequestBody body) {
        return service.fetchMessageExtra(body);
    }

    public z<ResultResponse<LormevioUserVideoVerifyModel>> fetchUserVideoVerify(RequestBody body) {
        return service.fetchUserVideoVerify(body);
    }

    public z<ResultResponse<LormevioHomeDataModel>> fetchHomeData(RequestBody body) {
        return service.fetchHomeData(body);
    }

    public z<ResultResponse<LormevioPrivatePhotoListModel>> fetchPrivatePhotoList(RequestBody body) {
        return service.fetchPrivatePhotoList(body);
    }

    public z<ResultResponse<LormevioViewUserPhotoModel>> fetchViewUserPhoto(RequestBody body) {
        return service.fetchViewUserPhoto(body);
    }

    public z<ResultResponse<LormevioUserLockModel>> fetchUserLock(RequestBody body) {
        return service.fetchUserLock(body);
    }

    public z<ResultResponse<LormevioRestrainPopModel>> fetchRestrainPop(RequestBody body) {
        return service.fetchRestrainPop(body);
    }

    public z<ResultResponse<HMCheckMsgResModel>> fetchCheckMsgRes(RequestBody body) {
        return service.fetchCheckMsgRes(body);
    }

    public z<ResultResponse<LormevioBuySuperRecModel>> fetchBuySuperRec(RequestBody body) {
        return service.fetchBuySuperRec(body);
    }

    public z<ResultResponse<List<LormevioDynamicModel>>> fetchDynamics(RequestBody body) {
        return service.fetchDynamics(body);
    }

    public z<ResultResponse<List<LormevioUserTagsModel>>> fetchUserTags(RequestBody body) {
        return service.fetchUserTags(body);
    }

    public z<ResultResponse<HMVisitPopModel>> fetchVisitPop(RequestBody body) {
        return service.fetchVisitPop(body);
    }

    // Signs the parameters and encodes them as a form body.
    public static RequestBody buildFormBodySigned(HashMap<String, String> variable) {
        // A null map gives a null RequestBody, not an empty one, so callers passing null get null
        // back.
        WeakReference<HashMap<String, String>> map = new WeakReference<>(variable);
        if (map.get() == null) return null;

        // Signing runs before the body is joined, so whatever fields signParams adds or changes
        // are part of the encoded body. The entries written are those of the returned map, not the
        // caller's.
        HashMap<String, String> m = ParamSigner.signParams(map.get(),true);
        StringBuilder bodyString = new StringBuilder();
        // If signing returns null or an empty map, nothing is appended and an empty form body is
        // sent.
        if (m!=null&&!m.isEmpty()) {
            for (Map.Entry<String, String> entry : m.entrySet()) {
                // Keys and values are written unchanged, with no form encoding. A value containing
                // '&' or '=' therefore changes how the body splits. A null value is appended as
                // the text "null". Entries follow HashMap iteration order, which is unspecified.
                bodyString.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }

        // Drops the trailing '&' left by the loop. For example, {a=1, b=2} builds "a=1&b=2&",
        // which becomes "a=1&b=2".
        if (bodyString.length() >= 1) {
            String realBodyString = bodyString.substring(0, bodyString.length() - 1);
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), realBodyString);
        }

        // Only reached when nothing was appended, so this sends an empty form body.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bodyString.toString());
    }


    /**
     * Unsigned variant, so no signing fields are added. A null or empty map yields an empty body
     * rather than null.
     */
    public static RequestBody buildFormBody(HashMap<String, String> variable) {
        StringBuffer bodyString = new StringBuffer();
        if (variable != null && variable.size() > 0) {
            for (Map.Entry<String, String> entry : variable.entrySet()) {
                // String concatenation turns a null value into "null", so a null value is sent as
                // "k=null".
                bodyString.append(entry.getKey() + "=").append(entry.getValue() + "&");
            }
        }

        String realBodyString = bodyString.toString();
        if (bodyString.length() >= 1) {
            realBodyString = bodyString.substring(0, bodyString.length() - 1);
        }
        // Uses the OkHttp (content, mediaType) overload, whereas buildFormBodySigned uses the
        // (mediaType, content) one. Both produce a body with the same media type.
        return RequestBody.create(realBodyString, MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
    }

    @SuppressLint("CheckResult")
    public static RequestBody buildDeviceInfo(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // From API 25 the user-visible device name is read from Settings.Global "device_name".
        // Older releases read Settings.Secure "bluetooth_name" instead. Either lookup can return
        // null when the setting is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            params.put("systemName", Settings.Global.getString(context.getContentResolver(), "device_name"));
        } else {
            String bluetoothName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            params.put("systemName", bluetoothName);
        }
        params.put("systemVersion", e_2.l() + "");
        // Height comes first, then width, both in dp. For example, a 360 x 800 dp portrait screen
        // gives "800*360".
        params.put("resolution", DisplayDpUtils.getHeightDp() + "*" + DisplayDpUtils.getWidthDp());
        params.put("uniqueID", e_2.o());
        params.put("deviceType", e_2.k());
        params.put("imei", PhoneUtils.getImei(context));
        params.put("deviceBrand", SystemUtils.getBrand());

        // Login identifiers are read from preferences on every call, so a body built after logout
        // no longer carries them.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        // accountId, gaId and sessionId are added only when non-empty. This leaves them out of the
        // body rather than sending them as empty values.
        if (!StringUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }

        Log.e("getGAID", "getGAIdToUse" + PrefsManager.getInstance().getString("key_gaid"));

        String gaId = PrefsManager.getInstance().getString("key_gaid");
        if (!StringUtils.isEmpty(gaId)){
            params.put("gaId", gaId);
        }

        if (!StringUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }

        // Every device field goes through the signed builder, so the signature covers all of them.
        return buildFormBodySigned(params);
    }

    /**
     * Takes a full URL instead of a form body. It returns the raw ResponseBody, not a
     * ResultResponse, so callers parse it themselves.
     */
    public z<ResponseBody> fetchBlackCfg(@NonNull String url) {
        return service.fetchBlackCfg(url);
    }



    public z<ResultResponse<LormevioVipPageInfoModel>> fetchVipPageInfo(RequestBody body){
        return service.fetchVipPageInfo(body);
    }
    public z<ResultResponse<HMVipPopDtoModel>> fetchVipPop(RequestBody body){
        return service.fetchVipPop(body);
    }

    public z<ResultResponse<LormevioAccostChatConfirmModel>> fetchAccostChatConfirm(RequestBody body) {
        return service.fetchAccostChatConfirm(body);
    }

    public z<ResultResponse<LormevioVipDiscountModel>> fetchVipDiscount(RequestBody body){
        return service.fetchVipDiscount(body);
    }

    public z<ResultResponse<LormevioAccostChatModel>> fetchAccostChat(RequestBody body){
        return service.fetchAccostChat(body);
    }

    public z<ResultResponse<LormevioAddOrderModel>> fetchAddOrder(RequestBody body){
        return service.fetchAddOrder(body);
    }

    public z<ResultResponse<LormevioBagPopModel>> fetchBagPop(RequestBody body){
        return service.fetchBagPop(body);
    }

    public z<ResultResponse<LormevioSeeMePopwonModel>> fetchSeeMePopwon(RequestBody body){
        return service.fetchSeeMePopwon(body);
    }
    /**
     * Builds its own signed body instead of taking one from the caller. toAccountId is put
     * unconditionally, while accountId and sessionId are added only when stored and non-empty.
     */
    public z<ResultResponse<LormevioSeeMeSurplusModel>> fetchSeeMeSurplus(String toAccountId) {
        RequestBody body = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("toAccountId", toAccountId);


        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        // Signing happens after all fields are put, so every field is covered by the signature.
        body = ApiClient.buildFormBodySigned(params);
        return service.fetchSeeMeSurplus(body);
    }

    public z<ResultResponse<LormevioMessageBombPopModel>> fetchMessageBombPopup(RequestBody body){
        return service.fetchMessageBombPopup(body);
    }

    public z<ResultResponse<LormevioVisitorModel>> fetchVisitor(RequestBody body){
        return service.fetchVisitor(body);
    }

    public z<ResultResponse<HMBoostInfoModel>> fetchBoostInfoViewModel(RequestBody body){
        return service.fetchBoostInfoViewModel(body);
    }

    public z<ResultResponse<LormevioBuyBoomModel>> fetchBuyBoom(RequestBody body){
        return service.fetchBuyBoom(body);
    }

    public z<ResultResponse<String>> fetchMsg(RequestBody body){
        return service.fetchMsg(body);
    }

    public z<ResultResponse<LormevioChatPageModel>> fetchChatPageModel(RequestBody body){
        return service.fetchChatPageModel(body);
    }

    public z<ResultResponse> uploadFeedback(@Body RequestBody body) {
        return service.uploadFeedback(body);
    }

    public  z<ResultResponse<HMSeeMeChatsModel>> fetchSeeMeChats(String lastId) {
        RequestBody body = null;
        HashMap<String, String> params = new HashMap<>();
        // lastId is already a String, so String.valueOf only matters for null, which becomes the
        // text "null" and is sent as lastId=null.
        params.put("lastId", String.valueOf(lastId));


        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        // Same signed-body pattern as fetchSeeMeSurplus. Fields put after this line would not be
        // signed.
        body = ApiClient.buildFormBodySigned(params);
        return service.fetchSeeMeChats(body);
    }
    public z<ResultResponse<LormevioSaveModel>> fetchSaveModel(RequestBody body){
        return service.fetchSaveModel(body);
    }

    public z<ResultResponse<LormevioCoinInfoModel>> fetchLormevioCoinInfoModel(RequestBody body){
        return service.fetchLormevioCoinInfoModel(body);
    }

    public z<ResultResponse<String>> fetchMsgShield(RequestBody body){
        return service.fetchMsgShield(body);
    }

    public z<ResultResponse<LormevioContactModel>> fetchContact(RequestBody body){
        return service.fetchContact(body);
    }

    public z<ResultResponse<HmOtherViewDtoModel>> fetchHmOtherViewDtoModel(RequestBody body){
        return service.fetchHmOtherViewDtoModel(body);
    }
}
