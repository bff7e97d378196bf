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

import io.reactivex.z;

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

/**
 * Endpoint paths begin with "/", so Retrofit resolves them against the host root and drops any
 * path on the base URL. Every call except downloadFile posts a caller-built RequestBody and
 * receives a ResultResponse envelope, so content type and field names are set at each call site.
 */
public interface ApiService {

    // --- Auth / User ---
    @POST("/hm/urc/loginFacebook")
    z<ResultResponse<LormevioUserModel>> loginWithFacebook(@Body RequestBody body);

    @POST("/hm/urc/loginGoogle")
    z<ResultResponse<LormevioUserModel>> loginWithGoogle(@Body RequestBody body);

    @POST("/hm/urc/loginMobile")
    z<ResultResponse<LormevioUserModel>> loginWithMobile(@Body RequestBody body);

    @POST("/hm/urc/loginDevice")
    z<ResultResponse<LormevioUserModel>> loginWithDevice(@Body RequestBody body);

    @POST("/hm/urc/sendMsg")
    z<ResultResponse<Boolean>> sendLoginMessage(@Body RequestBody body);

    @POST("/hm/urc/sms/code")
    z<ResultResponse<Boolean>> sendSmsCode(@Body RequestBody body);

    @POST("/hm/urc/checkSession")
    z<ResultResponse<LormevioUserModel>> checkSession(@Body RequestBody body);

    @POST("/hm/urc/closeAccount")
    z<ResultResponse<Boolean>> closeAccount(@Body RequestBody body);

    @POST("/hm/urc/init")
    z<ResultResponse<LormevioSplashResultModel>> initApp(@Body RequestBody body);

    // --- Cmm ---
    @POST("/hm/cmm/feedback")
    z<ResultResponse<String>> sendFeedback(@Body RequestBody body);

    @Multipart
    @POST("/hm/cmm/file/batch/upload")
    z<ResultResponse<List<String>>> uploadFileBatch(@Part List<MultipartBody.Part> file);

    /**
     * Takes a list of parts, the same as the batch call, but the response holds a single String.
     */
    @Multipart
    @POST("/hm/cmm/file/upload")
    z<ResultResponse<String>> uploadFile(@Part List<MultipartBody.Part> file);

    @POST("/hm/cmm/load/files")
    z<ResultResponse<LormevioSaveModel>> loadFiles(@Body RequestBody body);

    /**
     * Declared as a raw ResultResponse, so no model type is given for the payload; this also
     * applies to the other raw-typed methods.
     */
    @POST("/hm/cmm/action/report")
    z<ResultResponse> reportAction(@Body RequestBody body);

    @POST("/hm/cmm/shortUrl")
    z<ResultResponse> createShortUrl(@Body RequestBody body);

    // --- Hom ---
    @POST("/hm/hom/rec")
    z<ResultResponse<LormevioHomeDataModel>> getHomeRecommendations(@Body RequestBody body);

    @POST("/hm/hom/nearby")
    z<ResultResponse<LormevioNearByDateModel>> getNearby(@Body RequestBody body);

    @POST("/hm/hom/filter/get")
    z<ResultResponse<LormevioFilterModel>> getFilter(@Body RequestBody body);

    @POST("/hm/hom/filter/update")
    z<ResultResponse<Boolean>> updateFilter(@Body RequestBody body);

    /**
     * Returns a lock model for a card. The request body decides which card is checked.
     */
    @POST("/hm/hom/check/card/lock")
    z<ResultResponse<LormevioUserLockModel>> checkCardLock(@Body RequestBody body);

    // --- Oder (Order/Product) ---
    @POST("/hm/oder/add")
    z<ResultResponse<LormevioAddOrderModel>> addOrder(@Body RequestBody body);

    /**
     * Reports success only as a Boolean; the resulting balance is not returned and has to be
     * fetched separately, for example through getCoinInfo.
     */
    @POST("/hm/oder/coin/consume")
    z<ResultResponse<Boolean>> consumeCoins(@Body RequestBody body);

    @POST("/hm/oder/coin/pop")
    z<ResultResponse<HMProductCoinModel>> getCoinPopup(@Body RequestBody body);

    @POST("/hm/oder/accostchat/pop")
    z<ResultResponse<LormevioAccostChatModel>> getAccostChatPopup(@Body RequestBody body);

    /**
     * Follows getAccostChatPopup in the accost-chat flow. useAccostChat is a separate call under
     * the same prefix.
     */
    @POST("/hm/oder/accostchat/confirm")
    z<ResultResponse<LormevioAccostChatConfirmModel>> confirmAccostChat(@Body RequestBody body);

    @POST("/hm/oder/accostchat/use")
    z<ResultResponse<Boolean>> useAccostChat(@Body RequestBody body);

    @POST("/hm/oder/prot/boostPop")
    z<ResultResponse<LormevioBuySuperRecModel>> getBoostBuyPopup(@Body RequestBody body);

    @POST("/hm/oder/prot/bombMsg")
    z<ResultResponse<LormevioBuyBoomModel>> getBuyBoomInfo(@Body RequestBody body);

    // --- Bmb ---
    @POST("/hm/bmb/pop")
    z<ResultResponse<LormevioMessageBombPopModel>> getMessageBombPopup(@Body RequestBody body);

    /**
     * saveMessageBomb returns only a Boolean. Current state comes from getMessageBombInfo.
     */
    @POST("/hm/bmb/save")
    z<ResultResponse<Boolean>> saveMessageBomb(@Body RequestBody body);

    @POST("/hm/bmb/info")
    z<ResultResponse<LormevioMessageStateModel>> getMessageBombInfo(@Body RequestBody body);

    // --- Mes (Message) ---
    @POST("/hm/mes/page")
    z<ResultResponse<LormevioChatPageModel>> getChatPage(@Body RequestBody body);

    @POST("/hm/mes/send/random")
    z<ResultResponse> sendRandomMessage(@Body RequestBody body);

    @POST("/hm/mes/list/extra")
    z<ResultResponse<LormevioMessageExtraModel>> getExtraMessages(@Body RequestBody body);

    @POST("/hm/mes/send/vibrate")
    z<ResultResponse> sendVibrate(@Body RequestBody body);

    @POST("/hm/mes/marketing")
    z<ResultResponse<HMSemModel>> getMarketingMessage(@Body RequestBody body);

    @POST("/hm/mes/quickMatch")
    z<ResultResponse<LormevioQuickMatchModel>> getQuickMatch(@Body RequestBody body);

    @POST("/hm/mes/otherInfo")
    z<ResultResponse<LormevioMsgUserTopModel>> getOtherInfo(@Body RequestBody body);

    @POST("/hm/mes/limitCheck")
    z<ResultResponse<HMCheckMsgResModel>> checkMessageLimit(@Body RequestBody body);

    // --- Bst / Rec ---
    @POST("/hm/bst/info")
    z<ResultResponse<LormevioQuickRecModel>> getQuickRecInfo(@Body RequestBody body);

    /**
     * Shares "/hm/bst/info" with getQuickRecInfo. Both parse the same response into different
     * model types, so a change to that payload affects both callers.
     */
    @POST("/hm/bst/info")
    z<ResultResponse<HMBoostInfoModel>> getBoostInfo(@Body RequestBody body);

    @POST("/hm/bst/pop")
    z<ResultResponse<HMRecReasonModel>> getBoostPopup(@Body RequestBody body);

    @POST("/hm/bst/save")
    z<ResultResponse> saveBoost(@Body RequestBody body);

    // --- Conn (Connection/Contact) ---
    @POST("/hm/conn/get")
    z<ResultResponse<LormevioContactModel>> getContact(@Body RequestBody body);

    @POST("/hm/conn/contactInfo/send")
    z<ResultResponse<LormevioMyCardModel>> sendContactInfo(@Body RequestBody body);

    @POST("/hm/conn/contactInfo/unlock")
    z<ResultResponse<LormevioUnLockContactModel>> unlockContactInfo(@Body RequestBody body);

    @POST("/hm/conn/add")
    z<ResultResponse<Boolean>> addContact(@Body RequestBody body);

    @POST("/hm/conn/card/send")
    z<ResultResponse<LormevioSendCardModel>> sendCard(@Body RequestBody body);

    @POST("/hm/conn/card/unlock")
    z<ResultResponse<LormevioMyCardModel>> unlockCard(@Body RequestBody body);

    // --- Vst (Visit) ---
    @POST("/hm/vst/visitors")
    z<ResultResponse<LormevioVisitorModel>> getVisitors(@Body RequestBody body);

    @POST("/hm/vst/likes")
    z<ResultResponse<HMSeeMeChatsModel>> getLikesVisits(@Body RequestBody body);

    /**
     * giveTrialVisits and unlockTrialVisits return different models, so each step of the trial
     * flow parses its own response shape.
     */
    @POST("/hm/vst/trial/give")
    z<ResultResponse<LormevioSeeMePopwonModel>> giveTrialVisits(@Body RequestBody body);

    @POST("/hm/vst/trial/unlock")
    z<ResultResponse<LormevioSeeMeSurplusModel>> unlockTrialVisits(@Body RequestBody body);

    // --- Prot ---
    @POST("/hm/prot/vip/pop")
    z<ResultResponse<HMVipPopDtoModel>> getVipPopup(@Body RequestBody body);

    @POST("/hm/prot/liked/pop")
    z<ResultResponse<HMVisitPopModel>> getLikedPopup(@Body RequestBody body);

    @POST("/hm/prot/club/pop")
    z<ResultResponse<LormevioActivatePopModel>> getClubPopup(@Body RequestBody body);

    @POST("/hm/prot/vip/discount")
    z<ResultResponse<LormevioVipDiscountModel>> getVipDiscount(@Body RequestBody body);

    // --- Gift ---
    @POST("/hm/gft/popInfo")
    z<ResultResponse<LormevioGiftPopModel>> getGiftPopup(@Body RequestBody body);

    @POST("/hm/gft/popOneInfo")
    z<ResultResponse<LormevioGiftOnePopModel>> getGiftOnePopup(@Body RequestBody body);

    @POST("/hm/gft/popSomeInfo")
    z<ResultResponse<LormevioGiftSomePopModel>> getGiftSomePopup(@Body RequestBody body);

    @POST("/hm/gft/bag/info")
    z<ResultResponse<LormevioBagPopModel>> getGiftBagInfo(@Body RequestBody body);

    @POST("/hm/gft/bag/give")
    z<ResultResponse> giveGiftBag(@Body RequestBody body);

    /**
     * Posts to the same "/hm/gft/bag/give" as giveGiftBag but reads the payload as
     * LormevioRestrainPopModel. Use this variant when the caller needs the returned data.
     */
    @POST("/hm/gft/bag/give")
    z<ResultResponse<LormevioRestrainPopModel>> giveBagRestrainPopup(@Body RequestBody body);

    @POST("/hm/gft/quickInfo")
    z<ResultResponse<LormevioQuickGiftModel>> getQuickGiftInfo(@Body RequestBody body);

    // --- Nofy / Pt ---
    @POST("/hm/nofy/google/client")
    z<ResultResponse<Boolean>> registerGoogleClient(@Body RequestBody body);

    @POST("/hm/pt/timeZone")
    z<ResultResponse<Boolean>> syncTimeZone(@Body RequestBody body);

    @POST("/hm/pt/report")
    z<ResultResponse<String>> reportEvent(@Body RequestBody body);

    // --- Uer (User) ---
    @POST("/hm/uer/unloathe")
    z<ResultResponse<String>> unloatheUser(@Body RequestBody body);

    /**
     * Returns a bare list inside the envelope; an empty list is a valid result distinct from a
     * failed call.
     */
    @POST("/hm/uer/tags")
    z<ResultResponse<List<LormevioUserTagsModel>>> getUserTags(@Body RequestBody body);

    @POST("/hm/uer/auth")
    z<ResultResponse<String>> getUserAuth(@Body RequestBody body);

    @POST("/hm/uer/authPage")
    z<ResultResponse<LormevioUserVideoVerifyModel>> getAuthPage(@Body RequestBody body);

    @POST("/hm/uer/update")
    z<ResultResponse<String>> updateUser(@Body RequestBody body);

    /**
     * Same path and return type as updateUser, so the two methods send identical requests. Only
     * the body the caller builds tells them apart.
     */
    @POST("/hm/uer/update")
    z<ResultResponse<String>> updateUserProfile(@Body RequestBody body);

    @POST("/hm/uer/impeach")
    z<ResultResponse<String>> reportUser(@Body RequestBody body);

    @POST("/hm/uer/getOther")
    z<ResultResponse<LormevioOtherUserModel>> getOtherUser(@Body RequestBody body);

    @POST("/hm/uer/mineBrief")
    z<ResultResponse<LormevioMineBriefModel>> getMineBrief(@Body RequestBody body);

    @POST("/hm/uer/coinInfo")
    z<ResultResponse<LormevioCoinInfoModel>> getCoinInfo(@Body RequestBody body);

    @POST("/hm/uer/vipPage")
    z<ResultResponse<LormevioVipPageInfoModel>> getVipPage(@Body RequestBody body);

    @POST("/hm/uer/member/page")
    z<ResultResponse<LormevioMyVipModel>> getMemberPage(@Body RequestBody body);

    @POST("/hm/uer/editDetail")
    z<ResultResponse<LormevioEditDetailModel>> getEditDetail(@Body RequestBody body);

    @POST("/hm/uer/like")
    z<ResultResponse> likeUser(@Body RequestBody body);

    @POST("/hm/uer/loathe")
    z<ResultResponse<String>> loatheUser(@Body RequestBody body);

    @POST("/hm/uer/loathes")
    z<ResultResponse<List<LormevioLoatheUserModel>>> getLoatheUsers(@Body RequestBody body);

    @POST("/hm/uer/topics")
    z<ResultResponse<List<LormevioDynamicModel>>> getUserTopics(@Body RequestBody body);

    /**
     * Shares "/hm/uer/auth" with getUserAuth. That method declares the payload as a String, while
     * this one declares no payload type.
     */
    @POST("/hm/uer/auth")
    z<ResultResponse> submitUserAuth(@Body RequestBody body);

    @POST("/hm/uer/view")
    z<ResultResponse<HmOtherViewDtoModel>> getUserView(@Body RequestBody body);

    // --- Toc (Topic/Feed) ---
    @POST("/hm/toc/list")
    z<ResultResponse<LormevioTopicWallModel>> getTopicWall(@Body RequestBody body);

    @POST("/hm/toc/tags")
    z<ResultResponse<List<LormevioMedalModel>>> getTopicTags(@Body RequestBody body);

    @POST("/hm/toc/quick/reply")
    z<ResultResponse<List<LormevioQuickRepalyModel>>> getQuickReplies(@Body RequestBody body);

    @POST("/hm/toc/publish")
    z<ResultResponse<Boolean>> publishTopic(@Body RequestBody body);

    @POST("/hm/toc/delete")
    z<ResultResponse<String>> deleteTopic(@Body RequestBody body);

    @POST("/hm/toc/like")
    z<ResultResponse<Boolean>> likeTopic(@Body RequestBody body);

    @POST("/hm/toc/impeach")
    z<ResultResponse<String>> reportTopic(@Body RequestBody body);

    @POST("/hm/toc/loathe")
    z<ResultResponse<String>> loatheTopic(@Body RequestBody body);

    @POST("/hm/toc/loathes")
    z<ResultResponse<List<LormevioTopicDtoModel>>> getTopicLoathes(@Body RequestBody body);

    @POST("/hm/toc/auto/photo")
    z<ResultResponse<Boolean>> setAutoPhoto(@Body RequestBody body);

    @POST("/hm/toc/unloathe")
    z<ResultResponse<String>> unloatheTopic(@Body RequestBody body);

    // --- Pht (Photo) ---
    @POST("/hm/pht/save")
    z<ResultResponse<JsonElement>> savePhoto(@Body RequestBody body);

    @POST("/hm/pht/view")
    z<ResultResponse<LormevioViewUserPhotoModel>> getPhotoView(@Body RequestBody body);

    // --- Connection / Private Photo ---
    @POST("/hm/conn/privatePhoto/view")
    z<ResultResponse<LormevioPrivatePhotoListModel>> viewPrivatePhotos(@Body RequestBody body);

    // --- File Download (streaming) ---
    @Streaming
    @GET
    z<ResponseBody> downloadFile(@Url String url);
}
