/*
 * Declares the Retrofit endpoint table the app uses to reach its backend. Every method except the
 * final downloadFile is a POST to a fixed /hm/... path. Each one takes a body the caller has
 * already built (JSON-style RequestBody or multipart parts) and yields an RxJava Observable of
 * ResultResponse wrapping the decoded payload. Retrofit turns the interface into a proxy, so
 * callers pick the result type by which method they call. Several paths are declared more than
 * once with different result types, so one server reply can be read into different shapes.
 * downloadFile is a GET that takes a full URL, skips the ResultResponse envelope and streams raw
 * bytes.
 */
package app.api;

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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    // --- Auth / User ---
    @POST("/hm/urc/loginFacebook")
    Observable<ResultResponse<LormevioUserModel>> loginWithFacebook(@Body RequestBody body);

    /**
     * Like the other login routes, this yields LormevioUserModel, so one result type covers every
     * sign-in path and only the body contents differ.
     */
    @POST("/hm/urc/loginGoogle")
    Observable<ResultResponse<LormevioUserModel>> loginWithGoogle(@Body RequestBody body);

    @POST("/hm/urc/loginMobile")
    Observable<ResultResponse<LormevioUserModel>> loginWithMobile(@Body RequestBody body);

    @POST("/hm/urc/loginDevice")
    Observable<ResultResponse<LormevioUserModel>> loginWithDevice(@Body RequestBody body);

    /**
     * sendLoginMessage and sendSmsCode hit different paths but both return only a Boolean. The
     * caller learns whether the request succeeded; no code or other data comes back in the
     * payload.
     */
    @POST("/hm/urc/sendMsg")
    Observable<ResultResponse<Boolean>> sendLoginMessage(@Body RequestBody body);

    @POST("/hm/urc/sms/code")
    Observable<ResultResponse<Boolean>> sendSmsCode(@Body RequestBody body);

    /**
     * Returns the same LormevioUserModel as the login calls, so a session check result can go
     * through the same handling as a fresh sign-in.
     */
    @POST("/hm/urc/checkSession")
    Observable<ResultResponse<LormevioUserModel>> checkSession(@Body RequestBody body);

    @POST("/hm/urc/closeAccount")
    Observable<ResultResponse<Boolean>> closeAccount(@Body RequestBody body);

    @POST("/hm/urc/init")
    Observable<ResultResponse<HMSplashResultModel>> initApp(@Body RequestBody body);

    // --- Cmm ---
    @POST("/hm/cmm/feedback")
    Observable<ResultResponse<String>> sendFeedback(@Body RequestBody body);

    /**
     * Posts to the same /hm/cmm/feedback path as sendFeedback but returns a raw ResultResponse, so
     * the payload type is unbound and only the envelope is usable. Call sendFeedback when the
     * returned String matters.
     */
    @POST("/hm/cmm/feedback")
    Observable<ResultResponse> uploadFeedback(@Body RequestBody body);

    @Multipart
    @POST("/hm/cmm/file/batch/upload")
    Observable<ResultResponse<List<String>>> uploadFileBatch(@Part List<MultipartBody.Part> file);

    /**
     * Takes the same part list as uploadFileBatch but expects a single String back, whereas the
     * batch path returns a List<String>. Choosing the wrong variant for a reply leaves the
     * converter facing a mismatched shape.
     */
    @Multipart
    @POST("/hm/cmm/file/upload")
    Observable<ResultResponse<String>> uploadFile(@Part List<MultipartBody.Part> file);

    @POST("/hm/cmm/load/files")
    Observable<ResultResponse<LormevioSaveModel>> loadFiles(@Body RequestBody body);

    /**
     * reportAction and createShortUrl both use a raw ResultResponse. Any data the server returns
     * is not typed for the caller, so these suit fire-and-check calls.
     */
    @POST("/hm/cmm/action/report")
    Observable<ResultResponse> reportAction(@Body RequestBody body);

    @POST("/hm/cmm/shortUrl")
    Observable<ResultResponse> createShortUrl(@Body RequestBody body);

    // --- Hom ---
    @POST("/hm/hom/rec")
    Observable<ResultResponse<LormevioHomeDataModel>> getHomeRecommendations(@Body RequestBody body);

    @POST("/hm/hom/nearby")
    Observable<ResultResponse<LormevioNearByDateModel>> getNearby(@Body RequestBody body);

    @POST("/hm/hom/filter/get")
    Observable<ResultResponse<LormevioFilterModel>> getFilter(@Body RequestBody body);

    /**
     * updateFilter returns only a Boolean and does not echo back the stored filter. To see the
     * values the server now holds, call getFilter again.
     */
    @POST("/hm/hom/filter/update")
    Observable<ResultResponse<Boolean>> updateFilter(@Body RequestBody body);

    @POST("/hm/hom/check/card/lock")
    Observable<ResultResponse<LormevioUserLockModel>> checkCardLock(@Body RequestBody body);

    // --- Oder (Order/Product) ---
    @POST("/hm/oder/add")
    Observable<ResultResponse<LormevioAddOrderModel>> addOrder(@Body RequestBody body);

    /**
     * Returns only a Boolean, so the caller learns whether the coins were spent but gets no
     * updated balance from this call.
     */
    @POST("/hm/oder/coin/consume")
    Observable<ResultResponse<Boolean>> consumeCoins(@Body RequestBody body);

    @POST("/hm/oder/coin/pop")
    Observable<ResultResponse<HMProductCoinModel>> getCoinPopup(@Body RequestBody body);

    /** ConsumeCoinByPGPopup's coin products for a consumeType (LormevioCoinPopModel; the code names no path for it). */
    @POST("/hm/oder/coin/consume/pop")
    Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioCoinPopModel>> getConsumeCoinPopup(@Body RequestBody body);

    /**
     * The accost-chat calls are three separate paths with their own result types: popup data, a
     * confirm model, and a Boolean for use. Nothing in this interface ties them together, so any
     * required order between them is the callers' responsibility.
     */
    @POST("/hm/oder/accostchat/pop")
    Observable<ResultResponse<LormevioAccostChatModel>> getAccostChatPopup(@Body RequestBody body);

    @POST("/hm/oder/accostchat/confirm")
    Observable<ResultResponse<LormevioAccostChatConfirmModel>> confirmAccostChat(@Body RequestBody body);

    @POST("/hm/oder/accostchat/use")
    Observable<ResultResponse<Boolean>> useAccostChat(@Body RequestBody body);

    /**
     * This path sits under /hm/oder/prot, not the /hm/prot prefix the VIP, liked and club popups
     * use further down. A change to one prefix must not be copied onto the other group.
     */
    @POST("/hm/oder/prot/boostPop")
    Observable<ResultResponse<LormevioBuySuperRecModel>> getBoostBuyPopup(@Body RequestBody body);

    @POST("/hm/oder/prot/bombMsg")
    Observable<ResultResponse<LormevioBuyBoomModel>> getBuyBoomInfo(@Body RequestBody body);

    // --- Bmb ---
    @POST("/hm/bmb/pop")
    Observable<ResultResponse<LormevioMessageBombPopModel>> getMessageBombPopup(@Body RequestBody body);

    /**
     * saveMessageBomb reports only a Boolean. The stored state has to be read back through
     * getMessageBombInfo as LormevioMessageStateModel.
     */
    @POST("/hm/bmb/save")
    Observable<ResultResponse<Boolean>> saveMessageBomb(@Body RequestBody body);

    @POST("/hm/bmb/info")
    Observable<ResultResponse<LormevioMessageStateModel>> getMessageBombInfo(@Body RequestBody body);

    // --- Mes (Message) ---
    @POST("/hm/mes/page")
    Observable<ResultResponse<LormevioChatPageModel>> getChatPage(@Body RequestBody body);

    /**
     * sendRandomMessage and sendVibrate return a raw ResultResponse, so only the envelope (success
     * or failure) is meaningful to callers.
     */
    @POST("/hm/mes/send/random")
    Observable<ResultResponse> sendRandomMessage(@Body RequestBody body);

    @POST("/hm/mes/list/extra")
    Observable<ResultResponse<LormevioMessageExtraModel>> getExtraMessages(@Body RequestBody body);

    @POST("/hm/mes/send/vibrate")
    Observable<ResultResponse> sendVibrate(@Body RequestBody body);

    @POST("/hm/mes/marketing")
    Observable<ResultResponse<HMSemModel>> getMarketingMessage(@Body RequestBody body);

    @POST("/hm/mes/quickMatch")
    Observable<ResultResponse<LormevioQuickMatchModel>> getQuickMatch(@Body RequestBody body);

    @POST("/hm/mes/otherInfo")
    Observable<ResultResponse<LormevioMsgUserTopModel>> getOtherInfo(@Body RequestBody body);

    @POST("/hm/mes/limitCheck")
    Observable<ResultResponse<HMCheckMsgResModel>> checkMessageLimit(@Body RequestBody body);

    // --- Bst / Rec ---
    @POST("/hm/bst/info")
    Observable<ResultResponse<LormevioQuickRecModel>> getQuickRecInfo(@Body RequestBody body);

    /**
     * Posts to the same /hm/bst/info path as getQuickRecInfo but decodes the reply into
     * HMBoostInfoModel. Both methods read one reply into two models, so a change to that reply's
     * fields affects both.
     */
    @POST("/hm/bst/info")
    Observable<ResultResponse<HMBoostInfoModel>> getBoostInfo(@Body RequestBody body);

    @POST("/hm/bst/pop")
    Observable<ResultResponse<HMRecReasonModel>> getBoostPopup(@Body RequestBody body);

    /**
     * saveBoost returns a raw ResultResponse and carries no typed result. getBoostInfo is the way
     * to read the boost state afterwards.
     */
    @POST("/hm/bst/save")
    Observable<ResultResponse> saveBoost(@Body RequestBody body);

    // --- Conn (Connection/Contact) ---
    @POST("/hm/conn/get")
    Observable<ResultResponse<LormevioContactModel>> getContact(@Body RequestBody body);

    /**
     * sendContactInfo and unlockCard decode into the same LormevioMyCardModel even though their
     * paths differ, so a change to that model touches both flows.
     */
    @POST("/hm/conn/contactInfo/send")
    Observable<ResultResponse<LormevioMyCardModel>> sendContactInfo(@Body RequestBody body);

    @POST("/hm/conn/contactInfo/unlock")
    Observable<ResultResponse<LormevioUnLockContactModel>> unlockContactInfo(@Body RequestBody body);

    /**
     * Returns only a Boolean; the added contact itself is not echoed back, so getContact is the
     * call that reads it.
     */
    @POST("/hm/conn/add")
    Observable<ResultResponse<Boolean>> addContact(@Body RequestBody body);

    @POST("/hm/conn/card/send")
    Observable<ResultResponse<LormevioSendCardModel>> sendCard(@Body RequestBody body);

    @POST("/hm/conn/card/unlock")
    Observable<ResultResponse<LormevioMyCardModel>> unlockCard(@Body RequestBody body);

    // --- Vst (Visit) ---
    @POST("/hm/vst/visitors")
    Observable<ResultResponse<LormevioVisitorModel>> getVisitors(@Body RequestBody body);

    @POST("/hm/vst/likes")
    Observable<ResultResponse<HMSeeMeChatsModel>> getLikesVisits(@Body RequestBody body);

    @POST("/hm/vst/trial/give")
    Observable<ResultResponse<LormevioSeeMePopwonModel>> giveTrialVisits(@Body RequestBody body);

    /**
     * giveTrialVisits and unlockTrialVisits use different models, LormevioSeeMePopwonModel and
     * LormevioSeeMeSurplusModel. One trial-visit model cannot stand in for the other.
     */
    @POST("/hm/vst/trial/unlock")
    Observable<ResultResponse<LormevioSeeMeSurplusModel>> unlockTrialVisits(@Body RequestBody body);

    // --- Prot ---
    @POST("/hm/prot/vip/pop")
    Observable<ResultResponse<HMVipPopDtoModel>> getVipPopup(@Body RequestBody body);

    @POST("/hm/prot/liked/pop")
    Observable<ResultResponse<HMVisitPopModel>> getLikedPopup(@Body RequestBody body);

    @POST("/hm/prot/club/pop")
    Observable<ResultResponse<LormevioActivatePopModel>> getClubPopup(@Body RequestBody body);

    @POST("/hm/prot/vip/discount")
    Observable<ResultResponse<LormevioVipDiscountModel>> getVipDiscount(@Body RequestBody body);

    /**
     * The result model here is written fully qualified because it is not among the imports. The
     * same holds for getGiftLockInfo, getUserPocket and getConsumeCoinPopup.
     */
    @POST("/hm/prot/vip/retain")
    Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioVipRetainModel>> getVipRetain(@Body RequestBody body);

    // --- Gift ---
    @POST("/hm/gft/popInfo")
    Observable<ResultResponse<LormevioGiftPopModel>> getGiftPopup(@Body RequestBody body);

    @POST("/hm/gft/popOneInfo")
    Observable<ResultResponse<LormevioGiftOnePopModel>> getGiftOnePopup(@Body RequestBody body);

    /**
     * getGiftPopup, getGiftOnePopup and getGiftSomePopup are three distinct paths, each with its
     * own popup model; they share nothing beyond the /hm/gft prefix.
     */
    @POST("/hm/gft/popSomeInfo")
    Observable<ResultResponse<LormevioGiftSomePopModel>> getGiftSomePopup(@Body RequestBody body);

    @POST("/hm/gft/lockInfo")
    Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioUnLockChatModel>> getGiftLockInfo(@Body RequestBody body);

    @POST("/hm/gft/bag/info")
    Observable<ResultResponse<LormevioBagPopModel>> getGiftBagInfo(@Body RequestBody body);

    @POST("/hm/gft/bag/give")
    Observable<ResultResponse> giveGiftBag(@Body RequestBody body);

    /**
     * Posts to the same "/hm/gft/bag/give" as giveGiftBag but reads the payload as
     * LormevioRestrainPopModel. Use this variant when the caller needs the returned data.
     */
    @POST("/hm/gft/bag/give")
    Observable<ResultResponse<LormevioRestrainPopModel>> giveBagRestrainPopup(@Body RequestBody body);

    @POST("/hm/gft/quickInfo")
    Observable<ResultResponse<LormevioQuickGiftModel>> getQuickGiftInfo(@Body RequestBody body);

    // --- Nofy / Pt ---
    @POST("/hm/nofy/google/client")
    Observable<ResultResponse<Boolean>> registerGoogleClient(@Body RequestBody body);

    /**
     * syncTimeZone and registerGoogleClient both report only a Boolean, so a failed sync or
     * registration shows up only through that flag or an error on the Observable.
     */
    @POST("/hm/pt/timeZone")
    Observable<ResultResponse<Boolean>> syncTimeZone(@Body RequestBody body);

    @POST("/hm/pt/report")
    Observable<ResultResponse<String>> reportEvent(@Body RequestBody body);

    // --- Uer (User) ---
    @POST("/hm/uer/unloathe")
    Observable<ResultResponse<String>> unloatheUser(@Body RequestBody body);

    /**
     * The payload is a JSON array decoded into List<LormevioUserTagsModel>, unlike most calls
     * here, which decode a single object.
     */
    @POST("/hm/uer/tags")
    Observable<ResultResponse<List<LormevioUserTagsModel>>> getUserTags(@Body RequestBody body);

    @POST("/hm/uer/auth")
    Observable<ResultResponse<String>> getUserAuth(@Body RequestBody body);

    @POST("/hm/uer/authPage")
    Observable<ResultResponse<LormevioUserVideoVerifyModel>> getAuthPage(@Body RequestBody body);

    @POST("/hm/uer/update")
    Observable<ResultResponse<String>> updateUser(@Body RequestBody body);

    /**
     * Same path, body type and result type as updateUser, so the two are interchangeable at the
     * HTTP level. Editing one declaration does not change the other.
     */
    @POST("/hm/uer/update")
    Observable<ResultResponse<String>> updateUserProfile(@Body RequestBody body);

    @POST("/hm/uer/impeach")
    Observable<ResultResponse<String>> reportUser(@Body RequestBody body);

    @POST("/hm/uer/getOther")
    Observable<ResultResponse<LormevioOtherUserModel>> getOtherUser(@Body RequestBody body);

    @POST("/hm/uer/mineBrief")
    Observable<ResultResponse<LormevioMineBriefModel>> getMineBrief(@Body RequestBody body);

    @POST("/hm/uer/coinInfo")
    Observable<ResultResponse<LormevioCoinInfoModel>> getCoinInfo(@Body RequestBody body);

    @POST("/hm/uer/pocket")
    Observable<ResultResponse<com.pridarix.lib.network.bean.LormevioUserPocketModel>> getUserPocket(@Body RequestBody body);

    @POST("/hm/uer/vipPage")
    Observable<ResultResponse<LormevioVipPageInfoModel>> getVipPage(@Body RequestBody body);

    @POST("/hm/uer/member/page")
    Observable<ResultResponse<LormevioMyVipModel>> getMemberPage(@Body RequestBody body);

    @POST("/hm/uer/editDetail")
    Observable<ResultResponse<LormevioEditDetailModel>> getEditDetail(@Body RequestBody body);

    @POST("/hm/uer/like")
    Observable<ResultResponse> likeUser(@Body RequestBody body);

    /**
     * loatheUser and unloatheUser return a String, while getLoatheUsers returns the list as
     * List<LormevioLoatheUserModel>. The list is where the current state is read.
     */
    @POST("/hm/uer/loathe")
    Observable<ResultResponse<String>> loatheUser(@Body RequestBody body);

    @POST("/hm/uer/loathes")
    Observable<ResultResponse<List<LormevioLoatheUserModel>>> getLoatheUsers(@Body RequestBody body);

    @POST("/hm/uer/topics")
    Observable<ResultResponse<List<LormevioDynamicModel>>> getUserTopics(@Body RequestBody body);

    /**
     * Posts to the same /hm/uer/auth path as getUserAuth but with a raw ResultResponse. The String
     * that getUserAuth decodes is not typed here.
     */
    @POST("/hm/uer/auth")
    Observable<ResultResponse> submitUserAuth(@Body RequestBody body);

    @POST("/hm/uer/view")
    Observable<ResultResponse<HmOtherViewDtoModel>> getUserView(@Body RequestBody body);

    // --- Toc (Topic/Feed) ---
    @POST("/hm/toc/list")
    Observable<ResultResponse<LormevioTopicWallModel>> getTopicWall(@Body RequestBody body);

    @POST("/hm/toc/tags")
    Observable<ResultResponse<List<LormevioMedalModel>>> getTopicTags(@Body RequestBody body);

    @POST("/hm/toc/quick/reply")
    Observable<ResultResponse<List<LormevioQuickRepalyModel>>> getQuickReplies(@Body RequestBody body);

    @POST("/hm/toc/publish")
    Observable<ResultResponse<Boolean>> publishTopic(@Body RequestBody body);

    @POST("/hm/toc/delete")
    Observable<ResultResponse<String>> deleteTopic(@Body RequestBody body);

    @POST("/hm/toc/like")
    Observable<ResultResponse<Boolean>> likeTopic(@Body RequestBody body);

    /**
     * Posts to the same /hm/toc/like path as likeTopic. One decodes the reply as Boolean and the
     * other as String, so the caller picks the type it needs for the same request.
     */
    @POST("/hm/toc/like")
    Observable<ResultResponse<String>> likeTopicText(@Body RequestBody body);

    @POST("/hm/toc/impeach")
    Observable<ResultResponse<String>> reportTopic(@Body RequestBody body);

    @POST("/hm/toc/loathe")
    Observable<ResultResponse<String>> loatheTopic(@Body RequestBody body);

    /**
     * Returns the list of loathed topics as List<LormevioTopicDtoModel>. loatheTopic and
     * unloatheTopic only return a String, so this list is what reflects their effect.
     */
    @POST("/hm/toc/loathes")
    Observable<ResultResponse<List<LormevioTopicDtoModel>>> getTopicLoathes(@Body RequestBody body);

    @POST("/hm/toc/auto/photo")
    Observable<ResultResponse<Boolean>> setAutoPhoto(@Body RequestBody body);

    @POST("/hm/toc/unloathe")
    Observable<ResultResponse<String>> unloatheTopic(@Body RequestBody body);

    // --- Pht (Photo) ---
    @POST("/hm/pht/save")
    Observable<ResultResponse<JsonElement>> savePhoto(@Body RequestBody body);

    /**
     * Decodes into LormevioViewUserPhotoModel, whereas savePhoto just above returns a raw
     * JsonElement. For savePhoto the caller must inspect the JSON tree itself, because no model
     * fixes its shape.
     */
    @POST("/hm/pht/view")
    Observable<ResultResponse<LormevioViewUserPhotoModel>> getPhotoView(@Body RequestBody body);

    // --- Connection / Private Photo ---
    @POST("/hm/conn/privatePhoto/view")
    Observable<ResultResponse<LormevioPrivatePhotoListModel>> viewPrivatePhotos(@Body RequestBody body);

    // --- File Download (streaming) ---
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
