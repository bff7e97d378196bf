/*
 * Gathers the string keys, request parameter names and numeric codes that the app's classes share,
 * so every caller spells each one the same way. Most members are fixed constants, but a few static
 * fields (two flags, a pending list and two info keys) are writable and so hold process-wide state
 * that every class sees. Four builder methods compose keys at call time: one from the installed
 * version via AppUtils, one from the current date via DateUtils, and two from the logged-in
 * account id read through PrefsManager under loginAccountIdKey, which gives a different key per
 * account.
 */
package app.config2;

import android.Manifest;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.DateUtils;

import util.PrefsManager;

public class AppConstants {

    /**
     * Plain names such as gaId or accountId sit beside key_-prefixed strings further down; the two
     * styles are different strings, so swapping one for the other yields a different key.
     */
    public static final String gaIdName = "gaId";

    public static final String appDeviceIdKey = "app_deviceid";

    public static final String platformName = "platform";

    public static final String regTypeKey = "regType";

    public static final String channelName = "channel";

    public static final String versionName = "version";

    public static final String deviceTypeName = "deviceType";

    public static final String deviceIdName = "deviceId";

    public static final String uniqueIdName = "uniqueID";

    public static final String deviceBrandName = "deviceBrand";

    public static final String systemVersionName = "systemVersion";

    public static final String systemNameName = "systemName";

    public static final String resolutionName = "resolution";

    public static final String imeiName = "imei";

    public static final String queryIdName = "queryId";

    public static final String giftSendedKey = "key_is_gift_sended";

    public static final String fullScreenReplyCloseKey = "fullScreenReplyCloseActionType";

    public static final String checkVpnKey = "isCheckVpn";

    public static final String msgTabName = "msgTab";

    public static final String subTabName = "subTab";

    public static final String typeParam = "type";

    public static final String tabName = "tab";

    public static final String paramsName = "params";

    public static final String firstCardShowPopKey = "isFirstCardShowPop";

    public static final String hasFirstCardShowPopedKey = "hasFirstCardShowPoped";

    public static final String interestShowKey = "isInterestShow";

    public static final String shareTitleName = "sharetitle";

    public static final String sharePhraseName = "sharephrase";

    public static final String shareIconName = "shareicon";

    public static final String shareUrlName = "shareurl";

    public static final String homeName = "home";

    public static final String magnifyClassName = "magnify_class";

    public static final String visitTimesKey = "key_visit_times";

    public static final String screenShotSwitchKey = "screenShotSwitch";

    public static final String wxCheckBoxKey = "wx_check_box";

    public static final String visitedNumberKey = "key_visited_number";

    public static final String replyMsgName = "REPLY_MSG";

    public static final String bombMsgName = "BOMBMSG";

    /**
     * Twelve consecutive codes from 101 to 112, each equal to the number in its name; they can
     * only be told apart while their values stay distinct.
     */
    public static final int pageCode101 = 101;
    public static final int pageCode102 = 102;
    public static final int pageCode103 = 103;
    public static final int pageCode104 = 104;
    public static final int pageCode105 = 105;
    public static final int pageCode106 = 106;
    public static final int pageCode107 = 107;
    public static final int pageCode108 = 108;
    public static final int pageCode109 = 109;
    public static final int pageCode110 = 110;
    public static final int pageCode111 = 111;
    public static final int pageCode112 = 112;

    public static final String productIdName = "productId";
    public static final String productTypeName = "productType";

    public static final String payProductTypeName = "payProductType";
    public static final String payAmountName = "payAmount";
    public static final String payTypeName = "payType";
    public static final String targetAccountIdName = "targetAccountId";
    public static final String vipStatusName = "vipStatus";

    public static final String accostChatName = "ACCOSTCHAT";
    public static final String vMessageName = "VMESSAGE";
    public static final String videoVipName = "VIDEOVIP";

    public static final String likedGotoUrlName = "likedGotoUrl";
    public static final String likeVisitedGotoUrlName = "likeVisitedGotoUrl";
    public static final String visitedGotoUrlName = "visitedGotoUrl";

    public static final String msgName = "msg";
    public static final String msgDetailName = "msgDetail";
    public static final String msgDetailPicName = "msgDetailPic";
    public static final String vibrateMsgName = "VIBRATE_MSG";
    public static final String messagePageVisitedName = "MESSAGE_PAGE_VISITED";
    public static final String lookMePicName = "lookMePic";
    public static final String coinName = "COIN";
    public static final String vipName = "VIP";

    public static final String clubMemberName = "CLUBMEMBER";
    public static final String homeDetailName = "homeDetail";
    public static final String homeDetailPicName = "homeDetailPic";

    public static final String paymethodSelectedClubKey = "key_paymethod_selected_club";
    public static final String paymethodSelectedVipKey = "key_paymethod_selected_vip";

    public static final String forceLockName = "FORCELOCK";
    public static final String superRecName = "SUPERREC";
    public static final String retainName = "retain";
    public static final String lookMeName = "lookMe";
    public static final String meLookName = "meLook";
    public static final String visitedName = "VISITED";
    public static final String roamingName = "ROAMING";
    public static final String giveGiftNoticeName = "GIVE_GIFT_NOTICE";
    public static final String textChatAGuideName = "TEXT_CHAT_A_GUIDE";
    public static final String textChatBGuideName = "TEXT_CHAT_B_GUIDE";
    public static final String textChatEGuideName = "TEXT_CHAT_E_GUIDE";
    public static final String textChatFGuideName = "TEXT_CHAT_F_GUIDE";
    public static final String textChatGGuideName = "TEXT_CHAT_G_GUIDE";
    public static final String textChatHGuideName = "TEXT_CHAT_H_GUIDE";
    public static final String textChatJGuideName = "TEXT_CHAT_J_GUIDE";

    public static final String meLookPicName = "meLookPic";

    public static final String visitiedRetainName = "VISITIEDRETAIN";

    public static final String topicDetailName = "topicDetail";
    public static final String topicDetailPicName = "topicDetailPic";

    public static final String nickNamePopHintCountKey = "key_nick_name_pop_hint_count";

    public static final String initAppKeyName = "init_app_key";
    public static final String initInfoIdName = "init_info_id";
    public static final String initInfoKeyName = "init_info_key";

    /**
     * Unlike its neighbours, this constant is named in capitals and its value is exactly its own
     * name.
     */
    public static final String RANDOM = "RANDOM";

    public static final String androidName = "android";

    public static final String basicSubscriptionName = "basic_subscription";
    public static final String premiumSubscriptionName = "premium_subscription";

    /**
     * accountIdName here and accountIdQuery further down hold the same text, accountId.
     * SeeMePresenter uses accountIdName as a request map key, so either constant would produce the
     * same parameter.
     */
    public static final String accountIdName = "accountId";
    public static final String sessionIdName = "sessionId";

    /**
     * loginAccountIdKey and loginSessionIdKey are the names that SeeMePresenter and the two
     * account-based builders below pass to PrefsManager.getString to read the current login.
     * Changing either value makes those reads look under a different name.
     */
    public static final String loginAccountIdKey = "key_login_accountId";
    public static final String loginSessionIdKey = "key_login_sessionId";
    public static final String loginTelephoneKey = "key_login_telephone";
    public static final String loginHeadKey = "key_login_head";
    public static final String loginAccountSexKey = "key_login_account_sex";
    public static final String userDataFinishKey = "key_login_user_data_finish";
    public static final String userVideoStatusKey = "key_login_user_video_status";
    public static final String visitOtherRightKey = "key_login_visit_other_right";

    public static final String oaidName = "oaid";

    public static final String showNearbyKey = "key_is_show_nearby";

    public static final String nearByShowKey = "is_near_by_show";

    public static final String isAgreeKey = "key_is_agree";
    public static final String firstShowGuideViewKey = "key_first_show_guide_view";
    public static final String nearbyFocusKey = "key_nearby_focus";
    public static final String mLongitudeKey = "key_mLongitude";
    public static final String mLatitudeKey = "key_mLatitude";
    public static final String positionAskKey = "key_positonask";

    public static final String showNoGpsTypeKey = "key_show_nogps_type";
    public static final String systemFirstSuperRecKey = "key_system_first_Super_rec";

    public static final String flashChatSwitchTagKey = "key_flash_chat_switch_tag";
    public static final String firstChatGuideTagKey = "key_first_chat_guide_tag";

    public static final String firstSmsCodeKey = "key_first_sms_code";
    public static final String firstSplashKey = "key_first_splash";
    public static final String registConfigKey = "key_regist_config";

    /**
     * Load levels are strings, not numbers, so they must be compared with equals(), and sorting
     * them as text puts "10" before "2". The set skips 5, 7 and 9.
     */
    public static final String loadLevel = "1";
    public static final String loadLevelTwo = "2";
    public static final String loadLevelThree = "3";
    public static final String loadLevelFour = "4";
    public static final String loadLevelSix = "6";
    public static final String loadLevelEight = "8";
    public static final String loadLevelTen = "10";

    public static final String oaidSystemVersionKey = "oaidSystemVersion";

    public static final String isFirstReportKey = "key_is_first_report";

    public static final String firstPayVipSuccessfulKey = "key_first_pay_vip_successful";

    public static final String firstPayClubSuccessfulKey = "key_first_pay_club_successful";

    public static final String vipOnlineAuditKey = "key_vip_online_audit";

    public static final String vipTuiguangAuditKey = "key_vip_tuiguang_audit";

    public static final String showRelationshipKey = "key_is_show_relationship";

    public static final String afPerCentName = "afPerCent";

    public static final String showMessageRedKey = "key_is_show_message_red";

    public static final String showMineRedKey = "key_is_show_mine_red";

    public static final String showTopicKey = "key_is_show_topic";

    public static final String galleryAuditFailFlagKey = "key_gallery_audit_fail_flag";

    public static final String accountIdQuery = "accountId";

    /**
     * gaIdKey is key_gaid, a separate string from gaIdName's gaId at the top.
     */
    public static final String gaIdKey = "key_gaid";

    public static final String antiSpamRemindKey = "key_anti_spam_remind";

    public static final String firstRecommendKey = "key_first_recommend";

    public static final String systemFreeGiftKey = "key_system_free_gift";

    public static final String systemFirstShowNearbyKey = "key_system_first_Show_nearby";
    public static final String systemShowFreeGiftKey = "key_system_show_free_gift";

    /**
     * Holds coarse location and then fine location, and locationPermissionList below holds the
     * same two in the same order. The array reference is final, but any caller can still reassign
     * its elements, which changes it for every user.
     */
    public final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Builds key_install_new_apk_<versionCode>_<versionName> from AppUtils. The
     * annotation limits callers to API 28 and above.
     */
    @RequiresApi(api = 28)
    public static String buildInstallKey() {
        // Example: version code 12 and version name 2.3.1 give key_install_new_apk_12_2.3.1, so
        // the key changes whenever either the code or the name changes.
        StringBuilder key = new StringBuilder("key_install_new_apk");
        key.append("_").append(String.valueOf(AppUtils.getAppVersionCode())).append("_").append(AppUtils.getAppVersionName());
        return key.toString();
    }

    /**
     * flagOne and flagTwo start false and are plain static fields, neither volatile nor guarded,
     * so a write from any class is what every other class in the process reads.
     */
    public static boolean flagOne = false;

    public static boolean flagTwo = false;

    public static final String[] locationPermissionList = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * optionOne and optionTwo overlap in value with choiceOne and choiceTwo (1 and 2 appear in
     * both sets), so a check against one set also matches the other.
     */
    public static final int optionTwo = 2;
    public static final int optionOne = 1;

    /**
     * A single mutable ArrayList shared by the whole process; it starts empty, and nothing in this
     * class adds to it or clears it.
     */
    public static List<String> pendingList = new ArrayList <>();

    public static final String REGISTER_INFO_HOLDER_KEY = "key_registerinfoholder";

    public static final String imageFileParam = "imageFile";

    public static final String visitorViewFinishKey = "key_visitor_view_finish";

    public static final String reportActionKey = "key_reportaction";

    public static final String loadFileBeanKey = "load_file_bean";

    public static final int choiceThree = 3;

    public static final int choiceTwo = 2;

    public static final int choiceOne = 1;

    public static final String clubTimeKey = "club_time";
    /**
     * Unlike clubTimeKey and messageCountKey around it, clubInfoKey is not final. Any class can
     * reassign it, and every later reader sees the new value; vipPopInfoKey below works the same
     * way.
     */
    public static String clubInfoKey = "CLUB_INFO";
    public static final String messageCountKey = "message_count";

    public static final String isReplyFullScreenShowKey = "key_is_replyFullScreenShow";

    public static final String firstPopFlashSwitchKey = "key_first_pop_flash_switch";

    public static final String cardFirstGuideShowKey = "key_card_first_guide_show";

    public static final String isBagFirstShowKey = "key_is_bag_first_show";

    public static final String showClubPopKey = "key_is_show_club_pop";

    public static final String showVipPopKey = "key_is_show_vip_pop";

    public static String vipPopInfoKey = "VIP_POP_INFO";

    public static final String firstClubCountdownKey = "key_first_club_countdown";

    public static final String userVideoAuthTipKey = "key_user_video_auth_tip";

    // 30 MB
    public static final int fileSizeLimit = 31457280;

    /**
     * 60 seconds times 60 minutes.
     */
    public static final int oneHourSeconds = 3600;

    // Formatted as "<f>-<e>-<b>" from the date helper, e.g. year-month-day.
    public static String buildDeviceVersionKey() {
        // The parts are joined with hyphens exactly as DateUtils returns them. This method adds no
        // zero padding, so a single-digit month gives a shorter key than a two-digit one unless
        // the helper pads it.
        StringBuilder key = new StringBuilder();
        key.append(DateUtils.getYear()).append("-").append(DateUtils.getMonth()).append("-").append(DateUtils.getDayOfMonth());
        return key.toString();
    }

    public static String buildVipPopAmountKey() {
        // Gives one key per account: a stored account id of 8812 yields
        // vip_pop_amount_user_id_8812. If getString returns null, StringBuilder appends the four
        // letters null, so every such call shares that one key.
        StringBuilder key = new StringBuilder("vip_pop_amount_user_id_");
        key.append(PrefsManager.getInstance().getString(AppConstants.loginAccountIdKey));
        return key.toString();
    }

    public static String buildClubMemberKey() {
        // Same pattern as buildVipPopAmountKey with the prefix club_member_id_; account 8812
        // yields club_member_id_8812.
        StringBuilder key = new StringBuilder("club_member_id_");
        key.append(PrefsManager.getInstance().getString(AppConstants.loginAccountIdKey));
        return key.toString();
    }
}
