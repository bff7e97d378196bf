/*
 * Gathers the shared string keys, numeric result codes and permission lists, and builds a few keys
 * at run time. Most members are compile-time constants. The key builders read live values each
 * time they are called: the stored login account id from PrefsManager, the app version from
 * AppUtils, or today's date from DateUtils. A few static fields hold plain mutable state that
 * lasts for the process and is seen by every caller: the login and pop-up load flags, the pending
 * request list and several non-final key strings.
 */
package app.constants;

import android.Manifest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import util.PrefsManager;
import app.util2.DateUtils;

/**
 * app常量类
 *
 */
public class AppConstants {
    /**
     * These texts are names that values are stored or looked up under, so changing a string
     * changes where data goes, and anything saved under the old text is no longer found.
     */
    public static final String PARAMS = "params";
    public static final String VERSION = "version";
    public static final String PLATFORM = "platform";
    /**
     * Keys with the key_ prefix and the ones without it are separate strings; two keys only
     * collide if their full text is equal.
     */
    public static final String REGIST_CONFIG_KEY = "key_regist_config";//注册常量
    public static final String FIRST_SPLASH_KEY = "key_first_splash";//第一次启动app，true=启动页跳转到登录页，false=启动页跳转到主页
    public static final String FIRST_SMS_CODE_KEY = "key_first_sms_code";//第一次使用验证码登录
    public static final String FIRST_RECOMMEND_KEY = "key_first_recommend";//第一次推荐页面布局
    public static final String FIRST_POP_FLASH_SWITCH_KEY = "key_first_pop_flash_switch";//第一次弹出闪聊开关提示
    public static final String FLASH_CHAT_SWITCH_TAG_KEY = "key_flash_chat_switch_tag";//闪聊开关选中状态：true=显示开启，false=显示关闭
    public static final String FIRST_CHAT_GUIDE_TAG_KEY = "key_first_chat_guide_tag";
    /**
     * String-valued result codes must be compared with equals, not ==. CODE_1 and CODE_12 are
     * distinct whole values, so a startsWith check on 1 would wrongly match 12.
     */
    public static final String CODE_1 = "1";//校验通过（新用户）
    public static final String CODE_12 = "12";//校验不通过（老用户）
    public static final String CODE_2 = "2";//密码错误
    public static final String CODE_3 = "3";//短信未发送
    public static final String CODE_4 = "4";//短信不存在
    public static final String CODE_6 = "6";//被锁定
    public static final String CODE_8 = "8";//短信已过期
    public static final String CODE_10 = "10";//输入号码
    /**
     * 60 seconds times 60 minutes gives 3600.
     */
    public static final int ONE_HOUR_SECONDS = 3600;
    /**
     * The integer codes 101 to 112 are a separate set from the string codes above. Each is
     * distinct, so they can serve directly as switch cases.
     */
    public static final int CODE_101 = 101;//token失效
    public static final int CODE_102 = 102;//全局警示消息
    public static final int CODE_103 = 103;//被举报显示个人资料
    public static final int CODE_104 = 104;//用户账号被锁定
    public static final int CODE_105 = 105;//数据一致性校验失败
    public static final int CODE_106 = 106;//访客
    public static final int CODE_107 = 107;//信号不好检测
    public static final int CODE_108 = 108;//信号好了情况告知
    public static final int CODE_109 = 109;//在其他地方登录了
    public static final int CODE_110 = 110;//图片审核未通过
    public static final int CODE_111 = 111;//vip预约的拒绝
    public static final int CODE_112 = 112;//vip预约的同意
    public static final String TYPE = "type";
    /**
     * Unlike most keys here this field is not final, so any code may reassign it at run time, and
     * every later reader then sees the new text.
     */
    public static String SEX_FIRST_KEY = "sex_first";//性别登录状态存储
    public static final String USER_VIDEO_AUTH_TIP_KEY = "key_user_video_auth_tip";//视频认证提示
    public static final String VIP_ONLINE_AUDIT_KEY = "key_vip_online_audit";//VIP上线审核
    public static final String VIP_TUIGUANG_AUDIT_KEY = "key_vip_tuiguang_audit";
    public static final String CHECK_VIP_KEY = "key_checkVip";//VIP上线审核, true=已经显示过一次，false=未显示过
    public static final String IS_BAG_FIRST_SHOW_KEY = "key_is_bag_first_show";//背包动效首次点击之后结束
    /**
     * Also non-final, like SEX_FIRST_KEY.
     */
    public static String SELF_LOGIN_KEY = "self_login";//自己登录的，该值不为空
    /**
     * This static field starts false and keeps whatever value was last assigned until the process
     * restarts; nothing in this class sets it.
     */
    public static boolean selfLoginFlag = false;//标记是否是自己手动登录的
    /**
     * Plain field names with no key_ prefix, spelled exactly as they must appear wherever they are
     * matched. They are case sensitive, so deviceId and DEVICE_ID would be different names.
     */
    public static final String CHANNEL = "channel";
    public static final String DEVICE_ID = "deviceId";
    public static final String APP_DEVICE_ID_KEY = "app_deviceid";//app设备id
    public static final String OAID = "oaid";
    public static final String DEVICE_BRAND = "deviceBrand";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String RESOLUTION = "resolution";
    public static final String SYSTEM_NAME = "systemName";
    public static final String SYSTEM_VERSION = "systemVersion";
    public static final String OAID_SYSTEM_VERSION_KEY = "oaidSystemVersion";
    public static final String QUERY_ID = "queryId";
    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCT_TYPE = "productType";
    public static final String PAY_PRODUCT_TYPE = "payProductType";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String COIN_AMOUNT = "coinAmount";
    public static final String PAY_TYPE = "payType";
    public static final String TARGET_ACCOUNT_ID = "targetAccountId";
    /**
     * ACCOUNT_ID and LOGIN_ACCOUNT_ID both hold accountId and so are interchangeable today.
     * Editing one does not change the other.
     */
    public static final String ACCOUNT_ID = "accountId";
    public static final String VIP_STATUS = "vipStatus";
    public static final String MSG_TAB = "msgTab";
    public static final String TAB = "tab";
    public static final String SUB_TAB = "subTab";
    public static final String LIKE_VISITED_GOTO_URL = "likeVisitedGotoUrl";
    public static final String VISITED_GOTO_URL = "visitedGotoUrl";
    public static final String LIKED_GOTO_URL = "likedGotoUrl";
    public static final String ME_LOOK_PIC = "meLookPic";
    public static final String LOOK_ME_PIC = "lookMePic";
    public static final String MAGNIFY_CLASS = "magnify_class";
    public static final String SHARE_TITLE = "sharetitle";
    public static final String SHARE_PHRASE = "sharephrase";
    public static final String SHARE_ICON = "shareicon";
    public static final String SHARE_URL = "shareurl";
    public static final String ANDROID = "android";
    public static final String REG_TYPE = "regType";
    public static final String CHECK_BOX_KEY = "wx_check_box";//隐私协议是否勾选
    /**
     * RANDOM_KEY is upper case unlike its neighbours; lookups must use exactly this spelling.
     */
    public static final String RANDOM_KEY = "RANDOM";
    public static final String SESSION_ID = "sessionId";
    public static final String IMEI = "imei";
    public static final String LOAD_FILE_BEAN_KEY = "load_file_bean";//上传文件信息
    /**
     * Two separate keys: one for the has-popped state and one for the first-show state. Reading
     * one never returns the value stored under the other.
     */
    public static final String HAS_FIRST_CARD_SHOW_POPED_KEY = "hasFirstCardShowPoped";//首页连接卡片上方提示只显示几次
    public static final String IS_FIRST_CARD_SHOW_POP_KEY = "isFirstCardShowPop";//第一次在线连接卡片上方提示
    public static final String TUIGUANG_NEW_KEY = "key_tuiguang_new";//首页推广关闭
    public static final String NEARBY_FOCUS_KEY = "key_nearby_focus";//附近关注
    public static final String VISIT_TIMES_KEY = "key_visit_times";
    public static final String GALLERY_AUDIT_FAIL_FLAG_KEY = "key_gallery_audit_fail_flag";//图片审核失败卡片标识
    public static final String IS_CHECK_VPN_KEY = "isCheckVpn";//用户是否打开了vpn
    /**
     * Notification type names keep mixed casing: msg, lookMe and meLook are lower or camel case,
     * while VISITED and FORCELOCK are upper case. Matching code must use the exact spelling,
     * because equals is case sensitive.
     */
    public static final String MSG_TYPE = "msg";//消息通知
    public static final String LOOK_ME = "lookMe";//看过我通知
    public static final String ME_LOOK = "meLook";//我看过通知
    public static final String VISITED = "VISITED";//访客通知
    public static final String FORCE_LOCK = "FORCELOCK";//解锁
    public static final String LOGIN_ACCOUNT_ID = "accountId";//个人主页需要带参accountId
    public static final String HOME = "home";
    public static final String HOME_DETAIL = "homeDetail";//会员详情-资料
    public static final String TOPIC_DETAIL = "topicDetail";//会员详情-话题
    public static final String MSG_DETAIL = "msgDetail";//陌陌
    public static final String HOME_DETAIL_PIC = "homeDetailPic";//会员详情-资料
    public static final String TOPIC_DETAIL_PIC = "topicDetailPic";//会员详情-话题
    public static final String MSG_DETAIL_PIC = "msgDetailPic";//陌陌
    /**
     * These type names are upper case and some run words together without underscores (SUPERREC,
     * CLUBMEMBER, VIDEOVIP), so the field name and its value do not always match letter for
     * letter.
     */
    public static final String VIBRATE_MSG = "VIBRATE_MSG";//振一振
    public static final String GIVE_GIFT_NOTICE = "GIVE_GIFT_NOTICE";//接收礼物通知
    public static final String ROAMING = "ROAMING";//搭讪
    public static final String COIN = "COIN";//金币
    public static final String SUPER_REC = "SUPERREC";
    public static final String VIP = "VIP";
    public static final String CLUB_MEMBER = "CLUBMEMBER";
    /**
     * The two subscription names are lower snake case, unlike the upper-case product types around
     * them.
     */
    public static final String BASIC_SUBSCRIPTION = "basic_subscription";
    public static final String PREMIUM_SUBSCRIPTION = "premium_subscription";
    public static final String VIDEO_VIP = "VIDEOVIP";
    /**
     * Each text chat guide tag is its own upper-case string, so enabling one guide does not affect
     * the others.
     */
    public static final String TEXT_CHAT_A_GUIDE_TAG = "TEXT_CHAT_A_GUIDE";//开启text chat A开关
    public static final String TEXT_CHAT_B_GUIDE_TAG = "TEXT_CHAT_B_GUIDE";//开启text chat B开关
    public static final String TEXT_CHAT_E_GUIDE_TAG = "TEXT_CHAT_E_GUIDE";//开启text chat E开关
    public static final String TEXT_CHAT_F_GUIDE_TAG = "TEXT_CHAT_F_GUIDE";//开启text chat F开关
    public static final String TEXT_CHAT_G_GUIDE_TAG = "TEXT_CHAT_G_GUIDE";//开启text chat G开关
    public static final String TEXT_CHAT_H_GUIDE_TAG = "TEXT_CHAT_H_GUIDE";//开启text chat H开关
    public static final String TEXT_CHAT_J_GUIDE_TAG = "TEXT_CHAT_J_GUIDE";//开启text chat J开关
    public static final String IS_AGREE_KEY = "key_is_agree";//是否同意订阅月刊
    public static final String SHOW_NOGPS_TYPE_KEY = "key_show_nogps_type";//NEARBY是否显示没有GPS状态布局:0=显示到岸，1=显示拒绝授权，2=显示引导开启GPS，3=正常加载列表界面
    public static final String LOGIN_ACCOUNT_SEX_KEY  = "key_login_account_sex";//性别
    public static final String POSITION_ASK_KEY  = "key_positonask";//授权弹窗是否已弹出
    public static final String LONGITUDE_KEY  = "key_mLongitude";//经度
    public static final String LATITUDE_KEY  = "key_mLatitude";//纬度
    public static final String PAYMETHOD_SELECTED_VIP_KEY  = "key_paymethod_selected_vip";//vip已选支付方式
    public static final String PAYMETHOD_SELECTED_CLUB_KEY  = "key_paymethod_selected_club";//club已选支付方式
    public static final String CLUB_TIME_KEY  = "club_time";//club时长
    /**
     * The club and VIP cache key names are non-final and can be reassigned at run time, just as
     * SEX_FIRST_KEY can.
     */
    public static String CLUB_INFO_KEY  = "CLUB_INFO";//club信息
    public static String CLUB_POP_DTO_CACHE_KEY  = "check_clup_pop_dto_data_info";//club缓存key
    public static String VIP_POP_DTO_CACHE_KEY  = "check_vip_pop_dto_data_info";//vip缓存key
    public static String VIP_POP_INFO_KEY  = "VIP_POP_INFO";//vip信息缓存key
    public static final String IS_SHOW_NEARBY_KEY  = "key_is_show_nearby";//是否显示nearby
    public static final String SYSTEM_FIRST_SHOW_NEARBY_KEY  = "key_system_first_Show_nearby";//系统第一次显示nearby
    public static final String VISITOR_VIEW_FINISH_KEY  = "key_visitor_view_finish";//访客动画完成兰台区域已消失，true=兰台区域已消失，false=兰台区域未消失
    /**
     * The three per-account key builders at the end of this class read the entry stored under this
     * key. Renaming it changes every key they produce.
     */
    public static final String LOGIN_ACCOUNT_ID_KEY  = "key_login_accountId";//登录用户的accountId
    public static final String LOGIN_SESSION_ID_KEY  = "key_login_sessionId";//登录用户的sessionId
    public static final String LOGIN_HEAD_KEY  = "key_login_head";//登录用户的头像
    public static final String LOGIN_TELEPHONE_KEY  = "key_login_telephone";//登录用户的电话号码
    public static final String LOGIN_USER_DATA_FINISH_KEY  = "key_login_user_data_finish";//登录用户的资料是否达到80%
    public static final String LOGIN_USER_VIDEO_STATUS_KEY  = "key_login_user_video_status";//登录用户的是否视频认证
    public static final String LOGIN_VISIT_OTHER_RIGHT_KEY  = "key_login_visit_other_right";//登录用户查看他人详细资料权限
    public static final String SHOW_PRIVACY_KEY  = "key_show_privacy";//隐私协议是否已经弹过了
    public static final String ANTI_SPAM_REMIND_KEY = "key_anti_spam_remind";//防骗提醒
    /**
     * GA_ID and GAID_KEY are two different strings, gaId and key_gaid, so a value written under
     * one cannot be read back under the other.
     */
    public static final String GA_ID = "gaId";//googleid
    public static final String GAID_KEY = "key_gaid";//googleid
    public static final String REPORT_ACTION_KEY = "key_reportaction";//举报参数
    public static final String IS_FIRST_REPORT_KEY  = "key_is_first_report";//是否第一次进入举报页
    public static final String SYSTEM_FIRST_SUPER_REC_KEY  = "key_system_first_Super_rec";//首推推荐
    public static final String IS_INTEREST_SHOW_KEY  = "isInterestShow";//是否有感兴趣
    public static final String MESSAGE_COUNT_KEY  = "message_count";//推送未读消息数量
    public static final String NICK_NAME_POP_HINT_COUNT_KEY  = "key_nick_name_pop_hint_count";//"昵称弹窗提示"次数
    public static final String FIRST_CLUB_COUNTDOWN_KEY  = "key_first_club_countdown";//第一次获得clubcountdown：true=没连线，false=连线了
    public static final String SYSTEM_FREE_GIFT_KEY  = "key_system_free_gift";//系统赠送免费礼物：true=已经赠送，false=未赠送
    public static final String SYSTEM_SHOW_FREE_GIFT_KEY  = "key_system_show_free_gift";//系统礼物显示:true=显示，false=关闭
    public static final String INIT_INFO_ID = "init_info_id";//初始化POPUS
    public static final String INIT_INFO_KEY = "init_info_key";//存储初始化好的POP
    public static final String INIT_APP_KEY = "init_app_key";//初始化POPUS
    public static final String IS_NEAR_BY_SHOW_KEY = "is_near_by_show";//nearby显示或者去哪里，只显示1次
    public static final String FIRST_SHOW_GUIDE_VIEW_KEY = "key_first_show_guide_view";//第一次进入引导dialog
    public static final String FIRST_PAY_VIP_SUCCESSFUL_KEY = "key_first_pay_vip_successful";//第一次vip付款成功
    public static final String FIRST_PAY_CLUB_SUCCESSFUL_KEY = "key_first_pay_club_successful";//第一次club付款成功
    public static final String IS_SHOW_MINE_RED_KEY = "key_is_show_mine_red";//用户首页是否显示红点
    public static final String IS_SHOW_MESSAGE_RED_KEY = "key_is_show_message_red";//陌陌是否显示红点
    public static final String IS_SHOW_VIP_POP_KEY = "key_is_show_vip_pop";//VIP弹窗是否显示：true=显示，false=没显示
    public static final String IS_SHOW_CLUB_POP_KEY = "key_is_show_club_pop";//club弹窗是否显示：true=显示，false=没显示
    public static final String IS_SHOW_RELATIONSHIP_KEY = "key_is_show_relationship";//编辑资料的感情状态是否显示
    public static final String IS_REPLY_FULL_SCREEN_SHOW_KEY = "key_is_replyFullScreenShow";//全屏回复弹出活动是否显示
    public static final String FULL_SCREEN_REPLY_CLOSE_ACTION_TYPE_KEY = "fullScreenReplyCloseActionType";//全屏回复弹出活动关闭动作type
    public static final String IS_SHOW_TOPIC_KEY = "key_is_show_topic";//是否显示附近话题列表
    public static final String CARD_FIRST_GUIDE_SHOW_KEY = "key_card_first_guide_show";//首次连线引导显示
    public static final String VISITED_NUMBER_KEY = "key_visited_number";//访客数量
    /**
     * Chat type names that must match exactly, including the upper-case and joined spellings such
     * as ACCOSTCHAT and VISITIEDRETAIN.
     */
    public static final String MESSAGE_PAGE_VISITED = "MESSAGE_PAGE_VISITED";//接待聊天类型
    public static final String ACCOST_CHAT = "ACCOSTCHAT";//接待聊天类型
    public static final String REPLY_MSG = "REPLY_MSG";//免费聊天第一条回的消息
    public static final String BOMB_MSG = "BOMBMSG";//付费视频
    public static final String VMESSAGE = "VMESSAGE";//留言
    public static final String RETAIN = "retain";//创建临时会话:这个传retain
    public static final String VISITED_RETAIN = "VISITIEDRETAIN";//访客留急后需要保留聊天框
    /**
     * STATE_ONE and STATE_TWO are the plain ints 1 and 2, and only these two values are defined
     * here.
     */
    public static final int STATE_ONE = 1;//闪聊的时候目前中心显示的是未匹配状态，则传1
    public static final int STATE_TWO = 2;//闪聊的时候目前中心显示的是升级状态，则传2
    public static final String IS_GIFT_SENT_KEY = "key_is_gift_sended";
    public static final String REGISTER_INFO_HOLDER_KEY = "key_registerinfoholder";//注册相关的一些信息

    public static final String SCREENSHOT_SWITCH_KEY = "screenShotSwitch";//截屏开关：true=开启截屏，false=关闭截屏

    public static final String UNIQUE_ID = "uniqueID";//推荐页获取推荐列表，新增column

    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes. This is far below the int maximum of 2,147,483,647, so
     * the int product does not overflow.
     */
    public static final int MAX_FILE_SIZE_BYTES = 30 * 1024 * 1024; //30MB大小限制

    /**
     * The three permission kinds are numbered 1 to 3; the values are distinct so a switch can tell
     * them apart.
     */
    public static final int MIKE_TYPE = 1;//麦克风权限
    public static final int IMAGE_TYPE = 2;//图片权限
    public static final int CAMERA_TYPE = 3;//拍摄权限

    public static final String IMAGE_FILE = "imageFile";//上传图片的key

    /**
     * All three arrays hold the same two permissions, coarse location first and then fine, each as
     * a separate array instance. The String x[] form declares the same type as String[]. final
     * fixes only the array reference, so assigning an element would change it for every caller.
     */
    public static final String LOCATION_PERMISSIONS_HIGH[] = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//定位权限，高精度
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] LOCATION_PERMISSIONS_BACKUP = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Callable only on API 28 and above, so callers on older releases must check
     * Build.VERSION.SDK_INT first. The key embeds AppUtils.getAppVersionCode() and AppUtils.getAppVersionName(), so it changes whenever
     * either of them does.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static String getInstallApkKey() {
        // For version code C and version name N the result is key_install_new_apk_C_N.
        // String.valueOf turns the numeric code into text before it is appended.
        return new StringBuilder("key_install_new_apk").
                append("_").append(String.valueOf(AppUtils.getAppVersionCode())).
                append("_").append(AppUtils.getAppVersionName()).toString();
    }

    /**
     * Joins the DateUtils year, month and day of month with hyphens, so the key stays the same all
     * day and changes with the date. Whether month and day are zero-padded depends on DateUtils.
     * new String(builder) copies the builder's current text, which is equivalent to
     * builder.toString().
     */
    public final static String getScreenSizeKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.getYear()).append("-").append(DateUtils.getMonth()).append("-").append(DateUtils.getDayOfMonth());
        return new String(builder);
    }


    /**
     * Both flags start false and keep their last assigned value for the life of the process;
     * nothing here sets them back.
     */
    public static boolean clubPopDataLoaded = false;//club弹窗配置是否已加载
    public static boolean vipPopDataLoaded = false;//vip弹窗配置是否已加载

    /**
     * A single ArrayList shared across the process. ArrayList has no locking of its own, so
     * callers on different threads have to coordinate access themselves.
     */
    public static List<String> pendingRequestList = new ArrayList<>();//待请求队列


    /**
     * Appends the stored login account id to club_member_id_, so each account gets its own key;
     * for example, account 42 gives club_member_id_42. If the stored id is null, StringBuilder
     * appends the text null, so every call made with no stored id produces one shared key.
     */
    public static String getClubMemberKey() {
        StringBuilder builder = new StringBuilder();
        builder.append("club_member_id_").append(PrefsManager.getInstance().getString(LOGIN_ACCOUNT_ID_KEY));
        return new String(builder);
    }

    /**
     * Same pattern as getClubMemberKey: the chat permission switch of the logged-in account.
     */
    public static String getChatSwitchKey() {
        // Built with the prefix chat_switch_user_id_, so account 42 gives chat_switch_user_id_42.
        // Because the id is read on every call, calling this before the account id is stored
        // yields a key that belongs to no account.
        StringBuilder builder = new StringBuilder();
        builder.append("chat_switch_user_id_").append(PrefsManager.getInstance().getString(LOGIN_ACCOUNT_ID_KEY));
        return new String(builder);
    }

    /**
     * The prefix vip_pop_amount_user_id_ plus the stored account id. A key string obtained before
     * the account changes still points at the previous account's entry.
     */
    public static String getVipPopAmountKey() {
        StringBuilder builder = new StringBuilder();
        builder.append("vip_pop_amount_user_id_").append(PrefsManager.getInstance().getString(LOGIN_ACCOUNT_ID_KEY));
        return new String(builder);
    }

}
