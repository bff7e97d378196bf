/*
 * Turns in-app link strings into navigation, dialogs and popups, and holds the static helpers
 * those routes need. openSkipUrl sorts a URL by scheme: the app scheme goes to routeSchemeUri, web
 * schemes are rewritten to http or https or opened in WebViewH5Activity, and alipays links are
 * launched as intents. routeSchemeUri matches substrings of the lower-cased scheme-specific part
 * in a fixed order. A match either switches MainActivity tabs, starts an activity, or sends a
 * server request whose result code decides which popup appears. The static sharedViewModel is
 * assigned by openSkipUrl and read by the tab branches and the chat-guide callback. Requests use
 * two stacks: ApiClient.getInstance() with RxJava 2, buildSignedBody and ResultResponse codes, or
 * ApiClient.getService() with RxJava 3, buildBody and ApiSubscriber.
 */
package com.pridarix.lormevio.ui.web;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.hm.hol666.lib.hmmodel.HMBoostInfoModel;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.hm.hol666.lib.hmmodel.HMSnapChatModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.pridarix.lormevio.reconfiguration.act.ReportAct;
import com.pridarix.lormevio.reconfiguration.act.TopicPostAct;
import com.pridarix.lormevio.reconfiguration.dialog.UserDetailsDialog;
import com.pridarix.lormevio.reconfiguration.dialog.boost.BoostInfoDialog;
import com.pridarix.lormevio.reconfiguration.dialog.boost.BoostInfoFinishedDialog;
import com.pridarix.lormevio.reconfiguration.dialog.boost.BoostInfoRunningDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.chats.activity.SystemNotifyActivity;
import com.pridarix.lormevio.ui.dynamic.activity.DynamicIssueActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.ui.mine.activity.CustomFaceLivenessActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterNewActivity;
import com.pridarix.lormevio.ui.vip.popup.BoostSelectPopup;
import com.pridarix.lormevio.ui.vip.popup.BuyBoomPop;
import com.pridarix.lormevio.ui.vip.popup.BuyChatTimesPopup;
import com.pridarix.lormevio.ui.vip.popup.BuySuperRecPop;
import com.pridarix.lormevio.ui.vip.popup.GiftPopupNew;
import com.pridarix.lormevio.ui.vip.popup.QuickRecCompletePop;
import com.pridarix.lormevio.ui.vip.popup.QuickRecIngPop;
import com.pridarix.lormevio.ui.vip.popup.QuickSelectPopup;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lormevio.widget.popup.AddCodePopup;
import com.pridarix.lormevio.widget.popup.AddWechatPopup;
import com.pridarix.lormevio.widget.popup.ChatHGuidePop;
import com.pridarix.lormevio.widget.popup.GiftOnePop;
import com.pridarix.lormevio.widget.popup.GiftSomePop;
import com.pridarix.lormevio.widget.popup.MessageBoomEndPop;
import com.pridarix.lormevio.widget.popup.MessageBoomMalePop;
import com.pridarix.lormevio.widget.popup.MessageBoomUseingPop;
import com.pridarix.lormevio.widget.popup.RetainVipPopup;
import com.pridarix.lormevio.widget.popup.SendGiftPopup;
import com.pridarix.lormevio.widget.popup.VipDiscountPop;
import com.pridarix.lib.network.bean.LormevioBuyBoomModel;
import com.pridarix.lib.network.bean.LormevioBuySuperRecModel;
import com.pridarix.lib.network.bean.LormevioGiftOnePopModel;
import com.pridarix.lib.network.bean.LormevioGiftSomePopModel;
import com.pridarix.lib.network.bean.LormevioGuideChatObjModel;
import com.pridarix.lib.network.bean.LormevioMedalModel;
import com.pridarix.lib.network.bean.LormevioMessageBombPopModel;
import com.pridarix.lib.network.bean.LormevioMessageStateModel;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.pridarix.lib.network.bean.LormevioQuickMatchModel;
import com.pridarix.lib.network.bean.LormevioQuickRecModel;
import com.pridarix.lib.network.bean.LormevioSendCardModel;
import com.pridarix.lib.network.bean.LormevioVipDiscountModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.api.ApiClient;
import http.params.ListCallback;
import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;
import app.util2.JsonUtils;
import app.util2.ValueParser;
import app.download2.Downloader;
import app.service.AppFacade;
import app.gift.ChatLauncher;
import app.gift.GiftMapFactory;
import app.lormevio.misc.GlideImageLoader;
import maps.MapBuilder;
import app.net.ApiSubscriber;
import app.net.ResultView;
import app.popup.NoContactPopup;
import app.popup.PermissionPopup;
import app.popup.SendContactPopup;
import model.ApiResponse;
import app.route.SchemeRouter;
import app.util.ActivityStack;
import app.popup3.MessageViews;
import app.popup3.TopMessageDialog;

import io.reactivex.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Every member is static and the class is not instantiated here. Most routes need an Activity
 * context, and many branches cast it to Activity, FragmentActivity or AppCompatActivity without
 * checking, so an application context passed to those routes throws ClassCastException.
 */
public class UrlSchemeRouter {
    /**
     * Equatorial Earth radius in kilometres used by calculateDistanceKm; with it one degree of
     * longitude at the equator comes to about 111.32 km.
     */
    private static final double earthRadiusKm = 6378.137;
    /**
     * Link scheme that openWebUrl turns into https by dropping the URL's first 7 characters, the
     * length of this scheme, and prepending https.
     */
    public static final String secureWebScheme = "fdjwebs";
    /**
     * Assigned from the application on every openSkipUrl call and read by routeSchemeUri's tab
     * branches and through getSharedViewModel. It stays null until openSkipUrl has run once, so
     * calling routeSchemeUri directly before that makes those branches throw NullPointerException.
     */
    private static SharedViewModel sharedViewModel;
    /**
     * Link scheme that openWebUrl turns into http by dropping the URL's first 6 characters, the
     * length of this scheme, and prepending http.
     */
    public static final String webScheme = "fdjweb";
    /**
     * Compared with the scheme-specific part, which for a hierarchical link starts with //. Any
     * link outside the app scheme whose authority begins with wx is refused by openSkipUrl,
     * whatever its scheme.
     */
    private static final String wxPrefix = "//wx";
    /**
     * Links with this scheme are parsed into an Intent with Intent.parseUri and started directly
     * instead of being viewed as web pages.
     */
    private static final String alipayScheme = "alipays";

    /**
     * Fetches the message-bomb offer, tagged with the caller's from value when given. Code 100
     * shows MessageBoomMalePop. Code 242 re-enters openSkipUrl with the bombmsg.buy.pop.html link,
     * which reaches showBuyBoomPop when that link's scheme equals the scheme_fdj resource. Any
     * other code goes to ExceptionUtils.serviceException.
     */
    private static void showMessageBombPop(final Context context, String from) {
        // Starts from the map GiftMapFactory builds for the context. The login account and session
        // ids stored in PrefsManager are added only when non-empty, so without them the request is
        // still sent, just without those keys.
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        if (!TextUtils.isEmpty(from)) {
            map.put("from", from);
        }
        // Subscribes on the RxJava 2 io scheduler and observes on the main thread, which the popup
        // and LoadingDialog2 calls in the callbacks need.
        ApiClient.getInstance().fetchMessageBombPop(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioMessageBombPopModel>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Removes any loading dialog a caller showed before triggering this route. Passing
                // false as the second argument matches the non-100 branch below.
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e, false);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<LormevioMessageBombPopModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    // The popup is built on AppFacade.getContext() rather than on the context
                    // passed in.
                    new MessageBoomMalePop(AppFacade.getContext(), resultResponse.data).showPopupWindow();
                    return;
                }
                // Code 242 hands off by link rather than by calling showBuyBoomPop directly, so it
                // passes through the same scheme check in openSkipUrl.
                if (resultResponse.code.intValue() == 242) {
                    openSkipUrl(context, "sjapp://bombmsg.buy.pop.html", false);
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, false);
                }
            }
        });
    }

    /**
     * Fetches VIP discount data and shows VipDiscountPop on the passed context for code 100.
     * Unlike showMessageBombPop, failures here use ExceptionUtils with true or with its
     * one-argument form.
     */
    private static void showVipDiscountPop(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().fetchVipDiscount(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioVipDiscountModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioVipDiscountModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    new VipDiscountPop(context, resultResponse.data).showPopupWindow();
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * True when either the gps or the network location provider is enabled, and false for a null
     * context. The string location is the value of Context.LOCATION_SERVICE.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            boolean gpsEnabled = locationManager.isProviderEnabled("gps");
            boolean networkEnabled = locationManager.isProviderEnabled("network");
            if (gpsEnabled || networkEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests whether the current activity's local class name contains className. Because this is a
     * substring match, a short name can match several activities. With no activity, or an activity
     * whose name is empty, it reports an event and returns false.
     */
    public static boolean isTopActivityNamed(Context context, String className) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        String extend;
        if (activity == null) {
            extend = "ActivityNull";
        } else {
            String localClassName = activity.getLocalClassName();
            if (!StringUtils.isEmpty(localClassName)) {
                if (TextUtils.isEmpty(className)) {
                    // An empty className while a name exists is reported and then throws
                    // IllegalArgumentException. The report is sent only when CRASHLYTICS is in the
                    // key_reportaction set, but the throw happens either way.
                    reportEvent("CRASHLYTICS", "isTaskTopException", "", "currentActivityNameNull");
                    throw new IllegalArgumentException();
                }
                return localClassName.contains(className);
            }
            extend = "topActivityNameNull";
        }
        reportEvent("CRASHLYTICS", "isTaskTopException", "", extend);
        return false;
    }

    /**
     * Result of the API 33+ media request. RxPermissions request emits one Boolean, true only when
     * all three READ_MEDIA permissions were granted. True opens the picker; false explains the
     * denial.
     */
    private static void onMediaPermissionResultApi33(Context context, Boolean granted) throws Throwable {
        if (granted) {
            openPictureSelector(context);
        } else {
            // The denial text fills the permission_show_desc format with the gallery name and the
            // storage permission name.
            showPermissionDialog(context.getString(R.string.permission_show_desc, new Object[]{context.getString(R.string.gallery), context.getString(R.string.sd_permission) + ""}), context);
        }
    }

    /**
     * Result of the pre-33 READ_EXTERNAL_STORAGE request, handled exactly like the API 33 variant.
     */
    private static void onMediaPermissionResult(Context context, Boolean granted) throws Throwable {
        if (granted) {
            openPictureSelector(context);
        } else {
            showPermissionDialog(context.getString(R.string.permission_show_desc, new Object[]{context.getString(R.string.gallery), context.getString(R.string.sd_permission) + ""}), context);
        }
    }

    /**
     * Completion target for launchReviewFlow; it takes no action.
     */
    private static void onReviewComplete(Task task) {
    }

    /**
     * Second step of the score route, run when requestReviewFlow completes. It removes the loading
     * dialog, and only a successful task's ReviewInfo is passed to launchReviewFlow on the same
     * activity. A failed task ends there without a message.
     */
    private static void launchReviewFlow(ReviewManager reviewManager, Activity activity, Task task) {
        LoadingDialog2.dismiss();
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(flowTask -> onReviewComplete(flowTask));
        }
    }

    /**
     * Failure listener for requestReviewFlow. Its only effect is removing the loading dialog shown
     * in routeSchemeUri.
     */
    private static void onReviewFailed(Exception exc) {
        LoadingDialog2.dismiss();
    }

    /**
     * Result of the combined CAMERA plus READ_MEDIA_VIDEO request on API 33+. permission.granted
     * is true only when every requested permission was granted, and then the liveness screen
     * starts. Otherwise the missing names are built from the flags captured before the prompt.
     */
    private static void onCameraPermissionResultApi33(Context context, boolean cameraGranted, boolean storageGranted, Permission permission) throws Throwable {
        if (permission.granted) {
            ((Activity) context).startActivity(new Intent(context, CustomFaceLivenessActivity.class));
            return;
        }
        String string = context.getString(R.string.video_verify);
        StringBuilder builder = new StringBuilder();
        if (!cameraGranted) {
            builder.append(context.getString(R.string.camera_permission));
            builder.append("、");
        }
        if (!storageGranted) {
            builder.append(context.getString(R.string.sd_permission));
            builder.append("、");
        }
        // Each missing name is followed by 、, so the last character is trimmed. With both missing,
        // camera、storage、 becomes camera、storage. With nothing recorded as missing, the builder is
        // empty and nothing is removed.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        showPermissionDialog(context.getString(R.string.permission_show_desc, new Object[]{string, builder + ""}), context);
    }

    /**
     * Pre-33 variant with identical logic. The request it answers also listed
     * WRITE_EXTERNAL_STORAGE.
     */
    private static void onCameraPermissionResult(Context context, boolean cameraGranted, boolean storageGranted, Permission permission) throws Throwable {
        if (permission.granted) {
            ((Activity) context).startActivity(new Intent(context, CustomFaceLivenessActivity.class));
            return;
        }
        String string = context.getString(R.string.video_verify);
        StringBuilder builder = new StringBuilder();
        if (!cameraGranted) {
            builder.append(context.getString(R.string.camera_permission));
            builder.append("、");
        }
        if (!storageGranted) {
            builder.append(context.getString(R.string.sd_permission));
            builder.append("、");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        showPermissionDialog(context.getString(R.string.permission_show_desc, new Object[]{string, builder + ""}), context);
    }

    /**
     * Entry point for every link. Returns true when the URL was handed to something that can act
     * on it. Returns false for empty input, a null context, an unsupported scheme, a route that
     * reports false, or any exception while parsing or starting an activity.
     */
    public static boolean openSkipUrl(final Context context, String url, boolean fresh) {
        Uri uri;
        String scheme;
        Log.e("TAG", "短链跳转SkipUrl=: " + url);
        // Runs before the null checks, so even a rejected link refreshes the static view model.
        // This line is outside the try, so if Utils.getApp() is not a MyApplication the cast
        // exception reaches the caller.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }
        try {
            String string = context.getString(R.string.scheme_fdj);
            uri = Uri.parse(url);
            scheme = uri.getScheme();
            String schemeSpecificPart = uri.getSchemeSpecificPart();
            // The app's own scheme comes from the scheme_fdj string resource. The route key is the
            // scheme-specific part, which keeps the leading //, the authority and any query.
            if (string.equals(scheme)) {
                String path = uri.getSchemeSpecificPart();
                return TextUtils.isEmpty(path) ? false : routeSchemeUri(context, uri, path, fresh);
            }
            // Checked after the app scheme, so only links outside the app scheme that start with
            // //wx are dropped here.
            if (schemeSpecificPart.startsWith(wxPrefix)) {
                return false;
            }
            if (alipayScheme.equals(scheme)) {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent-style contents of the link are
                // parsed. Adding BROWSABLE and clearing component and selector leaves the system
                // to resolve only activities that accept browsable links.
                Intent intentParseUri = Intent.parseUri(url, 1);
                intentParseUri.addCategory("android.intent.category.BROWSABLE");
                intentParseUri.setComponent(null);
                intentParseUri.setSelector(null);
                context.startActivity(intentParseUri);
                return true;
            }
            // Schemes other than the two web schemes must start with http, which covers http and
            // https, to open inside WebViewH5Activity. Anything else, including a null scheme, is
            // refused. The web schemes skip this block and go to openWebUrl.
            if (!TextUtils.equals(scheme, webScheme) && !TextUtils.equals(scheme, secureWebScheme)) {
                if (TextUtils.isEmpty(scheme) || !scheme.startsWith("http")) {
                    return false;
                }
                Intent intent = new Intent(context, WebViewH5Activity.class);
                // The URL is passed unchanged under the WebViewActivity.Tag.key extra.
                intent.putExtra("WebViewActivity.Tag.key", url);
                context.startActivity(intent);
                return true;
            }
            return openWebUrl(context, url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the single-image picker once read access to media is held. API 33 and up check and
     * request READ_MEDIA_IMAGES, AUDIO and VIDEO together, while older versions use
     * READ_EXTERNAL_STORAGE. The context must be a FragmentActivity for RxPermissions. The
     * CheckResult suppression covers the subscriptions that are not stored.
     */
    @SuppressLint({"CheckResult"})
    public static void requestGalleryPermission(final Context context) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtils.hasPermissions(context, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")) {
                openPictureSelector(context);
                return;
            } else {
                rxPermissions.request("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO").subscribe(granted -> onMediaPermissionResultApi33(context, granted));
                return;
            }
        }
        if (PermissionUtils.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            openPictureSelector(context);
        } else {
            rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> onMediaPermissionResult(context, granted));
        }
    }

    public static boolean openWebUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String scheme = Uri.parse(url).getScheme();
            StringBuilder builder = new StringBuilder();
            // A URL without a scheme makes scheme null and this line throw, which the catch turns
            // into false.
            String rest = url.substring(scheme.length());
            if (TextUtils.equals(scheme, webScheme)) {
                builder.append("http").append(rest);
            } else if (TextUtils.equals(scheme, secureWebScheme)) {
                builder.append("https").append(rest);
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(builder.toString()));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps a scheme-specific part to a tab, screen or popup. Returns false for an empty part, an
     * unknown route, or a branch whose required input is missing. A recognised route returns true
     * even when the branch then does nothing, as chat.html does with an empty other value. Query
     * values are read from the original uri, so parameter names stay case-sensitive while route
     * names do not.
     */
    public static boolean routeSchemeUri(Context context, Uri uri, String schemePart, boolean fresh) {
        if (TextUtils.isEmpty(schemePart)) {
            return false;
        }
        // The contains() checks run from top to bottom and the first hit wins.
        // topic.list.mine.html also contains mine.html and is reachable only because it is tested
        // first, and msg.html has to exclude notifymsg.html explicitly. The part includes the
        // query, so text in a query value can also match a route.
        String path = schemePart.toLowerCase();
        Log.d("TAGG", "path=" + path);
        // Inside MainActivity tab 0 is selected directly. From any other activity the index is
        // stored in the shared view model and the current activity, which must be an Activity, is
        // finished.
        if (path.contains("home.html")) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectTab(0);
            } else {
                sharedViewModel.setSelectedTab(0);
                ((Activity) context).finish();
            }
            return true;
        }
        if (path.contains("msg.html") && !path.contains("notifymsg.html")) {
            // The tab query value is parsed by ValueParser.toInt with 0 as the second argument. It
            // goes to selectChatTab after the main tab has been chosen.
            int tab = ValueParser.toInt(uri.getQueryParameter("tab"), 0);
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.selectTab(2);
                // The key_is_show_topic flag picks the main tab index, 3 when set and 2 otherwise.
                // The selectTab(2) call just above is always followed by this choice.
                if (PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
                    mainActivity.selectTab(3);
                } else {
                    mainActivity.selectTab(2);
                }
                mainActivity.selectChatTab(tab, true);
            } else {
                if (PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
                    sharedViewModel.setSelectedTab(3);
                } else {
                    sharedViewModel.setSelectedTab(2);
                }
                ((Activity) context).finish();
            }
            return true;
        }
        // Without medalId this switches to tab 1. From outside MainActivity that happens only when
        // key_is_show_topic is set, and the current activity is not finished. With a medalId the
        // medal screen opens and the current activity finishes.
        if (path.contains("topic.list.html")) {
            String medalId = uri.getQueryParameter("medalId");
            if (TextUtils.isEmpty(medalId)) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectTab(1);
                } else if (PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
                    sharedViewModel.setSelectedTab(1);
                }
            } else {
                Intent intent = new Intent(context, MedalAcitvity.class);
                intent.putExtra("medalId", "" + medalId);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
            return true;
        }
        // Must stay above the mine.html test, which this path would otherwise match.
        if (path.contains("topic.list.mine.html")) {
            context.startActivity(new Intent(context, MyMedalActivity.class));
            ((Activity) context).finish();
            return true;
        }
        if (path.contains("mine.html")) {
            // Uses key_is_show_topic_v2, not the key read by msg.html, to choose index 4 or 3.
            int mineTab = PrefsManager.getInstance().getBoolean("key_is_show_topic_v2", false) ? 4 : 3;
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectTab(mineTab);
            } else {
                sharedViewModel.setSelectedTab(mineTab);
                ((Activity) context).finish();
            }
            return true;
        }
        // Needs accountId. The route's result is whatever ChatLauncher.start() returns, so a
        // refused launch makes openSkipUrl return false.
        if (path.contains("chat.p2p.html")) {
            String accountId = uri.getQueryParameter("accountId");
            if (TextUtils.isEmpty(accountId)) {
                return false;
            }
            return new ChatLauncher(context, accountId).start();
        }
        if (path.contains("mine.edit.html")) {
            // The type value, possibly null, goes straight to EditInfoActivity.startWithType.
            EditInfoActivity.startWithType(context, uri.getQueryParameter("type"));
            return true;
        }
        // A missing accountId returns false. Otherwise openOtherUserHome chooses between opening
        // the profile directly and asking the server first.
        if (path.contains("other.html")) {
            String otherAccountId = uri.getQueryParameter("accountId");
            if (TextUtils.isEmpty(otherAccountId)) {
                return false;
            }
            openOtherUserHome(context, otherAccountId);
            return true;
        }
        if (path.contains("mine.pocket.html")) {
            // Only tab 1 maps to coupon; 0 and every other value map to gold, so tab=5 opens the
            // gold view.
            int walletTab = ValueParser.toInt(uri.getQueryParameter("tab"), 0);
            Intent walletIntent = new Intent(context, WalletActivity.class);
            if (walletTab == 0) {
                walletIntent.putExtra("tag", "gold");
            } else if (walletTab == 1) {
                walletIntent.putExtra("tag", "coupon");
            } else {
                walletIntent.putExtra("tag", "gold");
            }
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The
            // flag is added only when the context is the MyApplication instance.
            if (context instanceof MyApplication) {
                Log.d("TAGG", "context=" + context);
                walletIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(walletIntent);
            return true;
        }
        if (path.contains("mine.vip.html")) {
            String vipTab = uri.getQueryParameter("tab");
            Intent vipIntent = new Intent(context, VipCenterNewActivity.class);
            // The tab value is passed as given and may be null when absent.
            vipIntent.putExtra("tab", vipTab);
            context.startActivity(vipIntent);
            return true;
        }
        if (path.contains("mine.auth.html")) {
            context.startActivity(new Intent(context, VideoVerifyActivity.class));
            return true;
        }
        // Passes through the camera and storage permission check before the liveness activity,
        // while mine.auth.html opens VideoVerifyActivity without any check.
        if (path.contains("third.auth.html")) {
            requestVideoVerifyPermission(context);
            return true;
        }
        // The only route that uses the fresh flag from openSkipUrl; it becomes an extra on the
        // publishing screen.
        if (path.contains("topic.publish.html")) {
            showFreshMedalsIssue(context, fresh);
            return true;
        }
        // Requires an Activity. The type value picks one of four purchase entry points by exact,
        // case-sensitive match, and an unknown type returns false. VISITED and VIP pass entry 10
        // of VisitForm and entry 15 of VipForm.
        if (path.contains("rmb.pop.html")) {
            if (!(context instanceof Activity)) {
                return false;
            }
            Activity activity = (Activity) context;
            String payType = uri.getQueryParameter("type");
            if (TextUtils.equals("VISITED", payType)) {
                String[] stringArray = context.getResources().getStringArray(R.array.VisitForm);
                BuyVisitedDialog.showFrom(((FragmentActivity) activity).getSupportFragmentManager(), stringArray[10]);
                return true;
            }
            if (TextUtils.equals("CLUBMEMBER", payType)) {
                SchemeRouter.openClub(activity);
                return true;
            }
            if (TextUtils.equals("VIP", payType)) {
                BuyVIPDialog.showVip(((FragmentActivity) activity).getSupportFragmentManager(), "", context.getResources().getStringArray(R.array.VipForm)[15]);
                return true;
            }
            if (TextUtils.equals("retain", payType)) {
                new RetainVipPopup(activity).showPopupWindow();
                return true;
            }
            return false;
        }
        // Requires an Activity. Returns true only when type equals entry 1, 2 or 3 of the
        // CoinUseType array; this branch shows nothing.
        if (path.contains("coins.pop.html")) {
            if (!(context instanceof Activity)) {
                return false;
            }
            String[] coinUseTypes = context.getResources().getStringArray(R.array.CoinUseType);
            String coinType = uri.getQueryParameter("type");
            return TextUtils.equals(coinUseTypes[1], coinType) || TextUtils.equals(coinUseTypes[2], coinType) || TextUtils.equals(coinUseTypes[3], coinType);
        }
        // Inverted test. Paths without message.gift.html run the routes below. A path containing
        // it skips to the sessionId handling at the end of the method.
        if (!path.contains("message.gift.html")) {
            if (path.contains("vip.pop.html")) {
                String vipType = uri.getQueryParameter("type");
                String vipFrom = uri.getQueryParameter("from");
                // Uses the top FragmentActivity from ActivityStack rather than the passed context,
                // so this route also works from a non-activity context. With no such activity
                // nothing is shown, but the route still returns true.
                Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                if (topActivity != null) {
                    BuyVIPDialog.showVip(((FragmentActivity) topActivity).getSupportFragmentManager(), vipType, vipFrom);
                }
                return true;
            }
            if (path.contains("visit.pop.html")) {
                String visitFrom = uri.getQueryParameter("from");
                // Unlike vip.pop.html, this casts the passed context, which must therefore be a
                // FragmentActivity.
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), visitFrom);
                return true;
            }
            if (path.contains("vmsg.pop.html")) {
                String vmsg = uri.getQueryParameter("vmsg");
                // The vmsg value goes to AddWechatPopup as given, possibly null.
                new AddWechatPopup(context, vmsg).showPopupWindow();
                return true;
            }
            if (path.contains("goddess.select.html")) {
                // Runs the same permission-then-picker flow as requestGalleryPermission's public
                // callers.
                requestGalleryPermission(context);
                return true;
            }
            if (path.contains("supperrec.pop.html")) {
                // Casts the context to Activity for QuickSelectPopup.
                QuickSelectPopup.showFromAccount((Activity) context);
                return true;
            }
            if (path.contains("share.code.pop.html")) {
                new AddCodePopup(context).showPopupWindow();
                return true;
            }
            // Both notification list routes start SystemNotifyActivity through ActivityUtils with
            // a type extra, SEEME here and SYSTEM below. They then call markNotificationsRead with
            // 0 and 1 respectively.
            if (path.contains("visitorlikeme.html")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "SEEME");
                ActivityUtils.startActivity(bundle, SystemNotifyActivity.class);
                NotificationHelper.markNotificationsRead(0);
                return true;
            }
            if (path.contains("notifymsg.html")) {
                Log.e("TAGG", "跳转通知页面");
                Bundle systemBundle = new Bundle();
                systemBundle.putString("type", "SYSTEM");
                ActivityUtils.startActivity(systemBundle, SystemNotifyActivity.class);
                NotificationHelper.markNotificationsRead(1);
                return true;
            }
            // An empty other value returns true without opening anything. An empty from becomes
            // null rather than an empty string for ChatLauncher.
            if (path.contains("chat.html")) {
                String other = uri.getQueryParameter("other");
                String chatFrom = uri.getQueryParameter("from");
                if (!TextUtils.isEmpty(other)) {
                    new ChatLauncher(context, other).withFrom(TextUtils.isEmpty(chatFrom) ? null : chatFrom).start();
                }
                return true;
            }
            if (path.contains("vip.retain.pop.html")) {
                new RetainVipPopup(context).showPopupWindow();
                return true;
            }
            // The reported account comes from the other parameter and the nickname extra is sent
            // empty.
            if (path.contains("user.impeach.html")) {
                String reportedAccountId = uri.getQueryParameter("other");
                Intent reportIntent = new Intent(context, ReportAct.class);
                reportIntent.putExtra("loatheAccountId", reportedAccountId);
                reportIntent.putExtra("nickName", "");
                context.startActivity(reportIntent);
                return true;
            }
            // The popup is shown first and then given a success listener that dismisses it.
            if (path.contains("gift.lock.pop.html")) {
                String giftTarget = uri.getQueryParameter("other");
                final SendGiftPopup sendGiftPopup = new SendGiftPopup(context, giftTarget);
                sendGiftPopup.showPopupWindow();
                sendGiftPopup.setListener(new SendGiftPopup.OnSuccessListener2() {
                    @Override
                    public void onSuccess() {
                        sendGiftPopup.dismiss();
                    }
                });
                return true;
            }
            if (path.contains("contact.send.card.html")) {
                // Both ids are read from the query, but sendContactCard sends only toAccountId
                // with the login ids.
                sendContactCard(context, uri.getQueryParameter("accountId"), uri.getQueryParameter("toAccountId"));
                return true;
            }
            if (path.contains("accostchat.pop.html")) {
                new BuyChatTimesPopup((Activity) context);
                return true;
            }
            if (path.contains("supperrec.status.pop.html")) {
                showSuperRecStatus(context);
                return true;
            }
            if (path.contains("bombmsg.status.html")) {
                showBombMessageStatus(context);
                return true;
            }
            if (path.contains("bombmsg.pop.html")) {
                // from is forwarded and added to the request only when non-empty.
                showMessageBombPop(context, uri.getQueryParameter("from"));
                return true;
            }
            if (path.contains("bombmsg.buy.pop.html")) {
                showBuyBoomPop(context);
                return true;
            }
            // boost.buy.pop.html below calls this same handler. showBoostPop's code 241 fallback
            // therefore also ends in showBuySuperRecPop.
            if (path.contains("supperrec.buy.pop.html")) {
                showBuySuperRecPop(context);
                return true;
            }
            if (path.contains("boost.buy.pop.html")) {
                showBuySuperRecPop(context);
                return true;
            }
            if (path.contains("boost.status.pop.html")) {
                showBoostStatusPop(context);
                return true;
            }
            if (path.contains("boost.pop.html")) {
                // Like bombmsg.pop.html, forwards from and adds it only when non-empty.
                showBoostPop(context, uri.getQueryParameter("from"));
                return true;
            }
            if (path.contains("vip.discount.pop.html")) {
                showVipDiscountPop(context);
                return true;
            }
            if (path.contains("guide.topic.photo.html")) {
                // The auditId value is submitted without showing any screen.
                submitTopicPhotoAudit(context, uri.getQueryParameter("auditId"));
                return true;
            }
            if (path.contains("gift.one.pop.html")) {
                // userId becomes toAccountId in the request and is also handed to the popup.
                showGiftOnePop(context, uri.getQueryParameter("userId"));
                return true;
            }
            if (path.contains("gift.some.pop.html")) {
                showGiftSomePop(context, uri.getQueryParameter("userId"));
                return true;
            }
            if (path.contains("close.app.html")) {
                ActivityStack.getInstance().finishAll();
                return true;
            }
            if (path.contains("location.html")) {
                // from defaults to 1. Value 1 opens location source settings with request code 887
                // and falls back to general settings if no activity handles that action. Value 2
                // opens this app's details page with the same code. Any other value does nothing
                // and still returns true.
                int locationFrom = ValueParser.toInt(uri.getQueryParameter("from"), 1);
                Intent settingsIntent = new Intent();
                if (locationFrom == 1) {
                    settingsIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    try {
                        ((Activity) context).startActivityForResult(settingsIntent, 887);
                    } catch (ActivityNotFoundException notFound) {
                        // Retried with the general settings action; a second failure is only
                        // printed.
                        settingsIntent.setAction("android.settings.SETTINGS");
                        try {
                            ((Activity) context).startActivityForResult(settingsIntent, 887);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (locationFrom == 2) {
                    try {
                        Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package: URI with this app's package name selects this app's page in
                        // system settings.
                        detailsIntent.setData(Uri.parse("package:" + ((Activity) context).getPackageName()));
                        ((Activity) context).startActivityForResult(detailsIntent, 887);
                    } catch (Exception ignored) {
                    }
                }
                return true;
            }
            // Acts only inside MainActivity, where it selects tab 0 and then home sub-tab 1. From
            // anywhere else it does nothing and returns true.
            if (path.contains("nearby.html")) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectTab(0);
                    ((MainActivity) context).selectHomeTab(1, false);
                }
                return true;
            }
            if (path.contains("likes.list.html")) {
                Log.e("TAGG", "context:  " + context);
                // Same pattern as home.html, but for tab 1.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectTab(1);
                } else {
                    sharedViewModel.setSelectedTab(1);
                    ((Activity) context).finish();
                }
                return true;
            }
            if (path.contains("visitor.list.html")) {
                context.startActivity(new Intent(context, LikeYouActivity.class));
                return true;
            }
            if (path.contains("chat.guide.h.pop.html")) {
                showChatGuidePop(context, uri.getQueryParameter("type"));
                return true;
            }
            // Copies every query parameter into the request map. For a repeated name
            // getQueryParameter gives the first value, so type=A&type=B sends type=A.
            if (path.contains("common.url.html")) {
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                HashMap<String, String> map = new HashMap<>();
                for (String name : queryParameterNames) {
                    map.put(name, uri.getQueryParameter(name));
                }
                reportCommonUrl(context, map);
                return true;
            }
            if (path.contains("gift.pop.html")) {
                String toAccountId = uri.getQueryParameter("toAccountId");
                String giftFrom = uri.getQueryParameter("from");
                // Each flag reads false when absent or when its value is false or 0 in any case;
                // any other value reads true.
                boolean joinChat = uri.getBooleanQueryParameter("joinChat", false);
                boolean closeAction = uri.getBooleanQueryParameter("closeAction", false);
                // Needs an Activity and a toAccountId, and the cast below also requires an
                // AppCompatActivity.
                if (!(context instanceof Activity) || TextUtils.isEmpty(toAccountId)) {
                    return false;
                }
                new GiftPopupNew((AppCompatActivity) context, toAccountId, giftFrom, joinChat, closeAction).showPopupWindow();
                return true;
            }
            // Second inverted test: add.order.html skips the remaining routes and goes to the
            // order handling after them.
            if (!path.contains("add.order.html")) {
                if (path.contains("club.pop.html")) {
                    SchemeRouter.openClub(context);
                    return true;
                }
                if (path.contains("coin.pop.html")) {
                    if (context instanceof Activity) {
                        BuyCoinDialog.showDefault(((FragmentActivity) context).getSupportFragmentManager());
                    }
                    return true;
                }
                // Requests an in-app review on the top FragmentActivity behind a loading dialog
                // that every outcome dismisses. Completion goes through launchReviewFlow, and the
                // cancel and failure listeners dismiss it otherwise. A missing or destroyed
                // activity skips the request, but the route still returns true.
                if (path.contains("android.score.pop.html")) {
                    final Activity reviewActivity = ActivityStack.getInstance().topFragmentActivity();
                    if (reviewActivity != null && !reviewActivity.isDestroyed()) {
                        final ReviewManager reviewManager = ReviewManagerFactory.create(reviewActivity);
                        LoadingDialog2.show(reviewActivity);
                        reviewManager.requestReviewFlow().addOnCompleteListener(task -> launchReviewFlow(reviewManager, reviewActivity, task))
                                .addOnCanceledListener(LoadingDialog2::dismiss).addOnFailureListener(exc -> onReviewFailed(exc));
                    }
                    return true;
                }
                // Recognised so that it returns true, with no action.
                if (path.contains("contact.info.html")) {
                    return true;
                }
                // Unknown routes return false, which openSkipUrl passes on to its caller.
                return false;
            }
            // Order route. productId and payAmount seed the parameter map, productType is stored
            // under both productType and payProductType, and from is added only when present.
            String productId = uri.getQueryParameter("productId");
            String productType = uri.getQueryParameter("productType");
            String payAmount = uri.getQueryParameter("payAmount");
            uri.getQueryParameter("payType");
            String orderFrom = uri.getQueryParameter("from");
            HashMap orderParams = MapBuilder.of("productId", productId, "payAmount", payAmount);
            orderParams.put("productType", productType);
            orderParams.put("payProductType", productType);
            if (!TextUtils.isEmpty(orderFrom)) {
                orderParams.put("from", orderFrom);
            }
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add(productId);
            // COIN and CLUBMEMBER use the inapp product kind, VIP and VISITED use subs, and each
            // is given a one-element product id list. Any other productType builds nothing but
            // still returns true. The context is cast to Activity.
            if ("COIN".equals(productType) || "CLUBMEMBER".equals(productType)) {
                new VipPayPopup((Activity) context, orderParams, "inapp", productIds);
            } else {
                if (!"VIP".equals(productType) && !"VISITED".equals(productType)) {
                    return true;
                }
                new VipPayPopup((Activity) context, orderParams, "subs", productIds);
            }
            return true;
        }
        // Reached only for message.gift.html. Needs an Activity context and a sessionId, and opens
        // the gift popup in its session form.
        String giftSessionId = uri.getQueryParameter("sessionId");
        if (!(context instanceof Activity) || TextUtils.isEmpty(giftSessionId)) {
            return false;
        }
        new GiftPopupNew((AppCompatActivity) context, giftSessionId).showPopupWindow();
        return true;
    }

    /**
     * Fetches quick-match data, filtered by type when given. Code 100 shows ChatHGuidePop and sets
     * the mine-refresh flag on the shared view model. Code 103 toasts the message and opens the
     * VIP dialog with the type and from the server returned, or empty strings when data is null;
     * this needs a FragmentActivity. Other codes go to serviceException.
     */
    private static void showChatGuidePop(final Context context, String type) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        ApiClient.getInstance().fetchQuickMatch(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioQuickMatchModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioQuickMatchModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    new ChatHGuidePop(context, resultResponse.data, false).showPopupWindow();
                    // getSharedViewModel returns the static that openSkipUrl assigns, so this line
                    // depends on an earlier openSkipUrl call.
                    getSharedViewModel().setMineRefresh(true);
                } else if (resultResponse.code.intValue() == 103) {
                    if (!TextUtils.isEmpty(resultResponse.msg)) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context, resultResponse.msg, 1).show();
                    }
                    if (resultResponse.data != null) {
                        String type = resultResponse.data.getType();
                        String from = resultResponse.data.getFrom();
                        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), type, from);
                    } else {
                        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "", "");
                    }
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Moves the view's Y between fromY and toY over 2000 ms with ease-in and ease-out, without
     * end. Repeat count -1 is ValueAnimator.INFINITE, and the default restart mode jumps back to
     * fromY on each cycle. The caller owns the returned animator and has to cancel it, or the
     * listener keeps moving the view.
     */
    public static ValueAnimator createFloatingAnimator(final View view, float fromX, float toX, float fromY, float toY) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY);
        animator.setDuration(2000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(-1);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setY(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        return animator;
    }

    /**
     * Starts CustomFaceLivenessActivity at once when camera and storage access are already held;
     * otherwise requests them together and leaves the decision to the result handler. On API 33+
     * storage means READ_MEDIA_VIDEO only, so writeGranted simply mirrors it. Older versions also
     * need WRITE_EXTERNAL_STORAGE. The context must be a FragmentActivity.
     */
    @SuppressLint({"CheckResult"})
    private static void requestVideoVerifyPermission(final Context context) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        boolean cameraGranted = PermissionUtils.hasPermissions(context, "android.permission.CAMERA");
        boolean storageGranted;
        boolean writeGranted;
        if (Build.VERSION.SDK_INT >= 33) {
            storageGranted = PermissionUtils.hasPermissions(context, "android.permission.READ_MEDIA_VIDEO");
            writeGranted = storageGranted;
        } else {
            storageGranted = PermissionUtils.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE");
            writeGranted = PermissionUtils.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (cameraGranted && storageGranted && writeGranted) {
            ((Activity) context).startActivity(new Intent(context, CustomFaceLivenessActivity.class));
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                // requestEachCombined emits one Permission whose granted flag is true only if
                // every listed permission was granted. The flags read before the prompt are passed
                // on to build the denial text.
                rxPermissions.requestEachCombined("android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO").subscribe(permission -> onCameraPermissionResultApi33(context, cameraGranted, storageGranted, permission));
                return;
            }
            rxPermissions.requestEachCombined("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> onCameraPermissionResult(context, cameraGranted, storageGranted, permission));
        }
    }

    /**
     * Asks the server to send a contact card to toAccountId. On code 100 with popTips, an empty
     * subBtnName gives NoContactPopup and otherwise SendContactPopup for the same target. Code 103
     * toasts and opens the VIP dialog, which needs a FragmentActivity. Other codes go to
     * serviceException.
     */
    private static void sendContactCard(final Context context, String accountId, final String toAccountId) {
        // Starts from an empty map instead of GiftMapFactory, so only the login ids and
        // toAccountId are sent.
        HashMap<String, String> map = new HashMap<>();
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        map.put("toAccountId", toAccountId);
        ApiClient.getInstance().fetchSendCard(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioSendCardModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioSendCardModel> resultResponse) {
                if (resultResponse.code.intValue() == 100) {
                    LormevioSendCardModel sendCardModel = resultResponse.data;
                    if (sendCardModel.getPopTips() != null) {
                        (TextUtils.isEmpty(sendCardModel.getPopTips().getSubBtnName()) ? new NoContactPopup(context, sendCardModel.getPopTips()) : new SendContactPopup(context, sendCardModel.getPopTips(), toAccountId)).showPopupWindow();
                    }
                } else if (resultResponse.code.intValue() == 103) {
                    if (!TextUtils.isEmpty(resultResponse.msg)) {
                        Toast.makeText(context, resultResponse.msg, 1).show();
                    }
                    if (resultResponse.data != null) {
                        String type = resultResponse.data.getType();
                        String from = resultResponse.data.getFrom();
                        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), type, from);
                    } else {
                        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "", "");
                    }
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Picks a NotificationHelper popup for a custom notification by comparing type with entries of
     * the SystemNotifyTypeEnum array. Nothing happens while TopicPostAct is on top, for a null
     * notification, or for a type that matches none of indexes 11 to 17 and 20 to 29. Every
     * comparison runs first, so the array must hold at least 30 entries.
     */
    public static void routeSystemNotification(Context context, String type, CustomNotification customNotification) {
        if (ActivityStack.getInstance().topFragmentActivity() instanceof TopicPostAct) {
            return;
        }
        if (customNotification == null) {
            return;
        }
        String[] stringArray = context.getResources().getStringArray(R.array.SystemNotifyTypeEnum);
        boolean isType11 = TextUtils.equals(type, stringArray[11]);
        boolean isType12 = TextUtils.equals(type, stringArray[12]);
        boolean isType13 = TextUtils.equals(type, stringArray[13]);
        boolean isType14 = TextUtils.equals(type, stringArray[14]);
        boolean isType15 = TextUtils.equals(type, stringArray[15]);
        boolean isType16 = TextUtils.equals(type, stringArray[16]);
        boolean isType17 = TextUtils.equals(type, stringArray[17]);
        boolean isType20 = TextUtils.equals(type, stringArray[20]);
        boolean isType21 = TextUtils.equals(type, stringArray[21]);
        boolean isType22 = TextUtils.equals(type, stringArray[22]);
        boolean isType23 = TextUtils.equals(type, stringArray[23]);
        boolean isType24 = TextUtils.equals(type, stringArray[24]);
        boolean isType25 = TextUtils.equals(type, stringArray[25]);
        boolean isType26 = TextUtils.equals(type, stringArray[26]);
        boolean isType27 = TextUtils.equals(type, stringArray[27]);
        boolean isType28 = TextUtils.equals(type, stringArray[28]);
        boolean isType29 = TextUtils.equals(type, stringArray[29]);
        // Indexes 11, 12 and 13 share one greeting popup and differ only in the guide type set on
        // the parsed content: 11 gives 1, 12 gives 2 and 13 gives 3. Content that JsonUtils cannot
        // turn into a model shows nothing.
        if (isType11 || isType12 || isType13) {
            LormevioGuideChatObjModel guideChatModel = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);
            if (guideChatModel != null) {
                guideChatModel.setGuideTypeInt(isType11 ? 1 : isType12 ? 2 : 3);
                NotificationHelper.showGreetPopup(context, guideChatModel);
                return;
            }
            return;
        }
        if (isType14) {
            NotificationHelper.showGuideChatPopupN(context, customNotification);
            return;
        }
        if (isType15) {
            NotificationHelper.showGuideChatPopupS(context, customNotification);
            return;
        }
        if (isType16) {
            NotificationHelper.showChatGuideFPopup(context, customNotification);
            return;
        }
        // Indexes 21, 22 and 23 share the visited popup and pass b, c or d to tell it which
        // variant to use.
        if (isType21 || isType22 || isType23) {
            NotificationHelper.showVisitedPopup(context, customNotification, isType21 ? "b" : isType22 ? "c" : "d");
            return;
        }
        if (isType20) {
            NotificationHelper.showVisitedAPopup(context, customNotification);
            return;
        }
        if (isType24) {
            NotificationHelper.showVisitedEPopup(context, customNotification);
            return;
        }
        if (isType25) {
            NotificationHelper.showVisitedAvatarPopup(context, customNotification);
            return;
        }
        if (isType26) {
            NotificationHelper.showGuideAvatarPopupL(context, customNotification);
            return;
        }
        if (isType27) {
            NotificationHelper.openChatGuideWebPage(context, customNotification);
            return;
        }
        // The last three are an else-if chain and need no return, because nothing follows them.
        if (isType28) {
            NotificationHelper.showGuideAvatarPopupQ(context, customNotification);
        } else if (isType29) {
            NotificationHelper.showChatGuideLPopup(context, customNotification);
        } else if (isType17) {
            NotificationHelper.showGuideAvatarPopupY(context, customNotification);
        }
    }

    /**
     * Shows the given explanation in a PermissionPopup built on the context.
     */
    private static void showPermissionDialog(CharSequence charSequence, Context context) {
        PermissionPopup permissionPopup = new PermissionPopup(context);
        permissionPopup.setContent(charSequence);
        permissionPopup.showPopupWindow();
    }

    /**
     * Shows a top banner for an incoming IM message. It returns early for a null message, or when
     * the activity is null, destroyed, or one of the excluded screens: splash, splash login,
     * profile completion, the P2P chat screen and topic posting. The message's images are fetched
     * before the banner is built.
     */
    public static void showMessagePopup(final Activity activity, final boolean isNew, final IMMessage iMMessage) {
        if (activity == null || activity.isDestroyed() || (activity instanceof SplashAct) || (activity instanceof SplashLoginAct) || (activity instanceof ImproveInformationAct) || (activity instanceof NimP2PMessageActivity) || (activity instanceof TopicPostAct) || iMMessage == null) {
            return;
        }
        // Raw list of image URLs to fetch; the Glide path uses only index 0.
        ArrayList arrayList = new ArrayList();
        // Image and video messages preload their thumbnail; other messages load the sender's avatar
        boolean preloadThumb = false;
        // Only image, video and snap-chat custom messages enter this block. Text and other custom
        // messages go straight to the avatar download below.
        if (iMMessage.getMsgType() == MsgTypeEnum.image || (iMMessage.getMsgType() == MsgTypeEnum.custom && (iMMessage.getAttachment() instanceof SnapChatAttachment)) || iMMessage.getMsgType() == MsgTypeEnum.video) {
            if (iMMessage.getMsgType() == MsgTypeEnum.image) {
                MsgAttachment attachment = iMMessage.getAttachment();
                if (attachment != null) {
                    ImageAttachment imageAttachment = (ImageAttachment) attachment;
                    String url = "";
                    // Prefers the local thumbnail, then the local file, then the remote URL. If
                    // all three are empty, an empty string is still added, which keeps index 0
                    // present for Glide.
                    if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                        url = imageAttachment.getThumbPath();
                    } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                        url = imageAttachment.getPath();
                    } else if (!TextUtils.isEmpty(imageAttachment.getUrl())) {
                        url = imageAttachment.getUrl();
                    }
                    arrayList.add(url);
                    preloadThumb = true;
                }
            } else if (iMMessage.getMsgType() == MsgTypeEnum.video) {
                MsgAttachment videoAttachment = iMMessage.getAttachment();
                if (videoAttachment != null) {
                    arrayList.add(((VideoAttachment) videoAttachment).getThumbUrl());
                    preloadThumb = true;
                }
            } else {
                if (iMMessage.getMsgType() == MsgTypeEnum.custom && (iMMessage.getAttachment() instanceof SnapChatAttachment)) {
                    // Snap-chat messages are parsed from the attachment string with fastjson.
                    // Their URL joins the list but preloadThumb stays false, so they take the
                    // Downloader path together with the avatarGif.
                    HMSnapChatModel snapChatModel = com.alibaba.fastjson.JSON.parseObject(iMMessage.getAttachStr(), HMSnapChatModel.class);
                    if (snapChatModel != null && snapChatModel.getData() != null && !TextUtils.isEmpty(snapChatModel.getData().getUrl())) {
                        arrayList.add(snapChatModel.getData().getUrl());
                    }
                }
            }
        }
        // Preloads the image into Glide's disk cache. The message and isNew go to
        // AvatarLoadListener, and this method does nothing further on this path.
        if (preloadThumb) {
            ((RequestBuilder) Glide.with(activity).load((String) arrayList.get(0)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).listener(new AvatarLoadListener(iMMessage, isNew)).preload();
        } else {
            if (iMMessage.getPushPayload() != null) {
                // avatarGif is read from the push payload map; when the key is absent a null entry
                // is added.
                arrayList.add((String) iMMessage.getPushPayload().get("avatarGif"));
            }
            Downloader.downloadUrls(arrayList, new ListCallback<String>() {
                @Override
                public void onLoaded(List<String> list) {
                    // Read again when the downloads finish, because the activity passed in may
                    // have changed or been destroyed meanwhile. The exclusion checks are then
                    // repeated on this activity, and it must also be an AppCompatActivity.
                    Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                    if (topActivity == null || topActivity.isDestroyed() || !(topActivity instanceof AppCompatActivity)) {
                        return;
                    }
                    View messageView = MessageViews.createMessageView(topActivity, isNew, iMMessage);
                    if (messageView == null || topActivity.isDestroyed() || (topActivity instanceof SplashAct) || (topActivity instanceof SplashLoginAct) || (topActivity instanceof ImproveInformationAct) || (topActivity instanceof NimP2PMessageActivity) || (topActivity instanceof TopicPostAct)) {
                        return;
                    }
                    // Shown with 1500, half of the 3000 that the other two banner helpers pass.
                    new TopMessageDialog(topActivity, messageView, 1500).show();
                }
            });
        }
    }

    /**
     * Banner with several avatars. It downloads at most the first three URLs, then builds the view
     * from the full list with title, subtitle and type and shows it with 3000. Only splash, splash
     * login and topic posting are excluded here. A null or empty list still goes through
     * Downloader with nothing to fetch.
     */
    public static void showMultiAvatarPopup(final Activity activity, final boolean isNew, final List<String> avatarUrls, final String title, final String subtitle, final String type) {
        if (activity == null || activity.isDestroyed() || (activity instanceof SplashAct) || (activity instanceof SplashLoginAct) || (activity instanceof TopicPostAct)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (avatarUrls != null && !avatarUrls.isEmpty()) {
            for (int i = 0; i < avatarUrls.size(); i++) {
                arrayList.add(avatarUrls.get(i));
                // The break follows the add, so indexes 0, 1 and 2 are collected: five URLs give
                // three.
                if (i >= 2) {
                    break;
                }
            }
        }
        Downloader.downloadUrls(arrayList, new ListCallback<String>() {
            @Override
            public void onLoaded(List<String> list) {
                Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                if (topActivity == null || topActivity.isDestroyed()) {
                    return;
                }
                View otherView = MessageViews.createOtherView(topActivity, isNew, avatarUrls, title, subtitle, type);
                if (otherView == null || topActivity.isDestroyed() || (topActivity instanceof SplashAct) || (topActivity instanceof SplashLoginAct) || (topActivity instanceof TopicPostAct)) {
                    return;
                }
                new TopMessageDialog(topActivity, otherView, 3000).show();
            }
        });
    }

    /**
     * Push banner. Collects the main item's imgUrl and avatarGif plus up to three imgUrl values
     * from the extra list, so at most five URLs. After the download it shows a view built from
     * both models; the P2P chat screen is excluded here as well.
     */
    public static void showPushPopup(final Activity activity, final boolean isNew, final LormevioPushContentModel lormevioPushContentModel, final List<LormevioPushContentModel> list) {
        if (activity == null || activity.isDestroyed() || (activity instanceof SplashAct) || (activity instanceof SplashLoginAct) || (activity instanceof NimP2PMessageActivity) || (activity instanceof TopicPostAct)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (lormevioPushContentModel != null) {
            arrayList.add(lormevioPushContentModel.getImgUrl());
            arrayList.add(lormevioPushContentModel.getAvatarGif());
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.get(i).getImgUrl());
                if (i >= 2) {
                    break;
                }
            }
        }
        Downloader.downloadUrls(arrayList, new ListCallback<String>() {
            @Override
            public void onLoaded(List<String> loaded) {
                Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                if (topActivity == null || topActivity.isDestroyed()) {
                    return;
                }
                // The view is built from the original model and list, not from the downloaded
                // result passed to onLoaded.
                View pushView = MessageViews.createPushView(topActivity, isNew, lormevioPushContentModel, list);
                if (pushView == null || topActivity.isDestroyed() || (topActivity instanceof SplashAct) || (topActivity instanceof SplashLoginAct) || (topActivity instanceof NimP2PMessageActivity) || (topActivity instanceof TopicPostAct)) {
                    return;
                }
                new TopMessageDialog(topActivity, pushView, 3000).show();
            }
        });
    }

    /**
     * Loads the topic tag list and opens DynamicIssueActivity with it only for code 100 with a
     * non-empty list. An empty list does nothing, and a non-100 code or null data goes to
     * serviceException. A true fresh flag adds the extra fresh with the value fresh.
     */
    private static void showFreshMedalsIssue(final Context context, final boolean fresh) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().getTopicTags(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<List<LormevioMedalModel>>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<List<LormevioMedalModel>> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100 && resultResponse.data != null) {
                    List<LormevioMedalModel> list = resultResponse.data;
                    if (list.size() > 0) {
                        Intent intent = new Intent(context, DynamicIssueActivity.class);
                        // The cast requires the list from the response to be a Serializable
                        // implementation; otherwise it fails at runtime.
                        intent.putExtra("medals", (Serializable) list);
                        if (fresh) {
                            intent.putExtra("fresh", "fresh");
                        }
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
            }
        });
    }

    /**
     * Same request and outcome as showFreshMedalsIssue, without the fresh extra.
     */
    public static void showMedalsIssue(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().getTopicTags(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<List<LormevioMedalModel>>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<List<LormevioMedalModel>> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100 && resultResponse.data != null) {
                    List<LormevioMedalModel> list = resultResponse.data;
                    if (list.size() > 0) {
                        Intent intent = new Intent(context, DynamicIssueActivity.class);
                        intent.putExtra("medals", (Serializable) list);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
            }
        });
    }

    /**
     * Same as showMedalsIssue, but started for a result with request code 108. The context must be
     * an Activity that handles that code, and errors use the two-argument serviceException.
     */
    public static void showMedalsIssueForResult(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().getTopicTags(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<List<LormevioMedalModel>>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<List<LormevioMedalModel>> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100 && resultResponse.data != null) {
                    List<LormevioMedalModel> list = resultResponse.data;
                    if (list.size() > 0) {
                        Intent intent = new Intent(context, DynamicIssueActivity.class);
                        intent.putExtra("medals", (Serializable) list);
                        ((Activity) context).startActivityForResult(intent, 108);
                        return;
                    }
                    return;
                }
                ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg);
            }
        });
    }

    /**
     * Opens PictureSelector's image gallery on the activity for exactly one image, with the camera
     * entry shown and no crop or rotation. Compression is on with quality 90 and
     * minimumCompressSize 700, thumbnails sit four to a row, and single selection returns
     * directly. The result reaches the activity's onActivityResult with request code 188.
     */
    public static void openPictureSelector(Context context) {
        PictureSelector.create((Activity) context).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).loadImageEngine(GlideImageLoader.getInstance()).theme(R.style.picture_QQ_style)
                .isUseCustomCamera(false).isCamera(true).isWeChatStyle(true).maxSelectNum(1).maxVideoSelectNum(1).queryFileSize(10.0f).minSelectNum(1).imageSpanCount(4).selectionMode(1).isSingleDirectReturn(true).isPreviewImage(true).isCamera(true).isEnableCrop(false)
                .compressQuality(90).isCompress(true).minimumCompressSize(700).rotateEnabled(false).withAspectRatio(3, 5).showCropFrame(false).forResult(188);
    }

    /**
     * Opens another user's profile. When MyApplication.isVipOnlineAudit() is true it starts
     * UserHomeOtherMvvmActivity at once with the id in a bundle. Otherwise it shows a loading
     * dialog, asks the server for a view of accountId and hands the response to onOtherViewResult.
     */
    public static void openOtherUserHome(final Context context, final String accountId) {
        if (context == null || TextUtils.isEmpty(accountId)) {
            return;
        }
        if (MyApplication.isVipOnlineAudit()) {
            Intent intent = new Intent(context, UserHomeOtherMvvmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("tag_user_home_other_accountId", accountId);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // The target account is sent under viewAccountIds.
        map.put("viewAccountIds", accountId);
        LoadingDialog2.show(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().getUserView(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<HmOtherViewDtoModel>>() {
            @Override
            public void onNext(ResultResponse<HmOtherViewDtoModel> resultResponse) {
                UrlSchemeRouter.onOtherViewResult(context, accountId, resultResponse.code, resultResponse.msg, resultResponse.data);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error ends the flow here after removing the loading dialog.
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Returns the view model last assigned by openSkipUrl; null until openSkipUrl has run.
     */
    public static SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    /**
     * Public entry for the user-view response; forwards all five values unchanged to
     * handleOtherViewResult.
     */
    public static void onOtherViewResult(Context context, String accountId, Integer code, String msg, HmOtherViewDtoModel hmOtherViewDtoModel) {
        handleOtherViewResult(context, accountId, code, msg, hmOtherViewDtoModel);
    }

    /**
     * Sends a report only when action is in the key_reportaction string set stored in prefs. The
     * response and any error are ignored. Only accountId is attached, not sessionId.
     */
    public static void reportAction(String action) {
        if (PrefsManager.getInstance().getStringSet("key_reportaction").contains(action)) {
            HashMap<String, String> map = new HashMap<>();
            String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
            if (!StringUtils.isEmpty(loginAccountId)) {
                map.put("accountId", loginAccountId);
            }
            map.put("action", action);
            ApiClient.getInstance().reportAction(
                    ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse>() {
                @Override
                public void onNext(ResultResponse resultResponse) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Same gate as reportAction, but also adds type, toAccountId and extend when non-empty.
     * isTopActivityNamed calls it with CRASHLYTICS as the action.
     */
    public static void reportEvent(String action, String type, String toAccountId, String extend) {
        if (PrefsManager.getInstance().getStringSet("key_reportaction").contains(action)) {
            HashMap<String, String> map = new HashMap<>();
            String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
            if (!StringUtils.isEmpty(loginAccountId)) {
                map.put("accountId", loginAccountId);
            }
            if (!TextUtils.isEmpty(action)) {
                map.put("action", action);
            }
            if (!TextUtils.isEmpty(type)) {
                map.put("type", type);
            }
            if (!TextUtils.isEmpty(toAccountId)) {
                map.put("toAccountId", toAccountId);
            }
            if (!TextUtils.isEmpty(extend)) {
                map.put("extend", extend);
            }
            ApiClient.getInstance().reportAction(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse>() {
                @Override
                public void onNext(ResultResponse resultResponse) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Submits the auditId from guide.topic.photo.html through setAutoPhoto. Code 100 produces
     * nothing visible, and other codes and errors are shown through ExceptionUtils. No loading
     * dialog is touched.
     */
    private static void submitTopicPhotoAudit(final Context context, String auditId) {
        HashMap<String, String> map = new HashMap<>();
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        // auditId is added only when a login account id is stored.
        if (!TextUtils.isEmpty(loginAccountId)) {
            map.put("auditId", auditId);
        }
        ApiClient.getInstance().setAutoPhoto(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<Boolean>>() {
            @Override
            public void onNext(ResultResponse<Boolean> resultResponse) {
                if (resultResponse.code.intValue() != 100) {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Uses the RxJava 3 service stack with buildBody and an ApiSubscriber tied to the host
     * ResultView. Code 103 errors stop after dismissing the loading dialog, and other codes go to
     * the default handler. On success a positive leftSeconds shows the running dialog, exactly 0
     * the finished dialog, and a negative value nothing.
     */
    private static void showBoostStatusPop(Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!TextUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        // May be null when no host implements ResultView; ApiSubscriber receives it as is.
        ResultView resultView = resolveHostCallback(context);
        ApiClient.getService().fetchBoostInfo(ApiClient.buildBody(map)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<HMBoostInfoModel>(resultView) {
            @Override
            public void onServerError(int code, String msg) {
                LoadingDialog2.dismiss();
                if (code != 103) {
                    super.onServerError(code, msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMBoostInfoModel> apiResponse) {
                if (apiResponse.getData() != null) {
                    // Dialogs attach to the top FragmentActivity, falling back to the current
                    // activity. When neither is a FragmentActivity, nothing is shown.
                    Activity activity = ActivityStack.getInstance().topFragmentActivity();
                    if (activity == null) {
                        activity = ActivityStack.getInstance().currentActivity();
                    }
                    if (activity instanceof FragmentActivity) {
                        if (apiResponse.getData().getLeftSeconds() > 0) {
                            BoostInfoRunningDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), apiResponse.getData());
                        } else if (apiResponse.getData().getLeftSeconds() == 0) {
                            BoostInfoFinishedDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), apiResponse.getData());
                        }
                    }
                }
                LoadingDialog2.dismiss();
            }
        });
    }

    /**
     * Asks for the boost reason, sending from when given. Code 241 re-enters openSkipUrl with the
     * boost.buy.pop.html link, and other errors use the default handler. On success type 2 shows
     * BoostInfoDialog on the found activity, type 1 shows BoostSelectPopup on the passed context,
     * and any other type nothing.
     */
    private static void showBoostPop(final Context context, String from) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!TextUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        if (!TextUtils.isEmpty(from)) {
            map.put("from", from);
        }
        ResultView resultView = resolveHostCallback(context);
        ApiClient.getService().fetchBoostReason(ApiClient.buildBody(map)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<HMRecReasonModel>(resultView) {
            @Override
            public void onServerError(int code, String msg) {
                if (code == 241) {
                    UrlSchemeRouter.openSkipUrl(context, "sjapp://boost.buy.pop.html", false);
                } else {
                    super.onServerError(code, msg);
                }
                // Dismissed after the re-route call returns; the route it triggers starts its own
                // request.
                LoadingDialog2.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<HMRecReasonModel> apiResponse) {
                if (apiResponse.getData() != null) {
                    Activity activity = ActivityStack.getInstance().topFragmentActivity();
                    if (activity == null) {
                        activity = ActivityStack.getInstance().currentActivity();
                    }
                    if (activity instanceof FragmentActivity) {
                        if (apiResponse.getData().getType() == 2) {
                            BoostInfoDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), apiResponse.getData());
                        } else if (apiResponse.getData().getType() == 1) {
                            new BoostSelectPopup(context, apiResponse.getData()).showPopupWindow();
                        }
                    }
                }
                LoadingDialog2.dismiss();
            }
        });
    }

    /**
     * Fetches purchase options and, for code 100, shows BuyBoomPop on AppFacade.getContext(). It
     * is the target of the 242 fallback in showMessageBombPop.
     */
    private static void showBuyBoomPop(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().fetchBuyBoom(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioBuyBoomModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioBuyBoomModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    new BuyBoomPop(AppFacade.getContext(), resultResponse.data).showPopupWindow();
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Fetches purchase options and, for code 100, shows BuySuperRecPop on the passed context. Both
     * the supperrec and the boost buy routes end up here.
     */
    private static void showBuySuperRecPop(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().fetchBuySuperRec(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioBuySuperRecModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioBuySuperRecModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    new BuySuperRecPop(context, resultResponse.data).showPopupWindow();
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Shows the message-bomb state. For code 100 with data, a missing or empty avatar list picks
     * MessageBoomUseingPop and a non-empty one MessageBoomEndPop; null data shows nothing. Code
     * 103 toasts and opens the VIP dialog, which needs a FragmentActivity. Other codes pass false
     * to serviceException.
     */
    private static void showBombMessageStatus(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().getMessageBombInfo(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioMessageStateModel>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e, false);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<LormevioMessageStateModel> resultResponse) {
                BasePopupWindow statePop;
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    if (resultResponse.data != null) {
                        if (resultResponse.data.getAvatars() == null || resultResponse.data.getAvatars().size() == 0) {
                            MessageBoomUseingPop messageBoomUseingPop = new MessageBoomUseingPop(context);
                            messageBoomUseingPop.bindState(resultResponse.data);
                            statePop = messageBoomUseingPop;
                        } else {
                            MessageBoomEndPop messageBoomEndPop = new MessageBoomEndPop(context);
                            messageBoomEndPop.bindData(resultResponse.data);
                            statePop = messageBoomEndPop;
                        }
                        statePop.showPopupWindow();
                        return;
                    }
                    return;
                }
                if (resultResponse.code.intValue() != 103) {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, false);
                    return;
                }
                if (!TextUtils.isEmpty(resultResponse.msg)) {
                    Toast.makeText(context, resultResponse.msg, 1).show();
                }
                if (resultResponse.data != null) {
                    String type = resultResponse.data.getType();
                    String from = resultResponse.data.getFrom();
                    BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), type, from);
                } else {
                    BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "", "");
                }
            }
        });
    }

    /**
     * Shows the quick-recommend state for code 100. A leftSeconds above 0 gives the in-progress
     * popup, and 0 or below gives the completion popup, whose dismiss listener takes no action.
     * Other codes pass false to serviceException.
     */
    private static void showSuperRecStatus(final Context context) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().fetchQuickRec(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioQuickRecModel>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e, false);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(final ResultResponse<LormevioQuickRecModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    if (resultResponse.data.getLeftSeconds() > 0) {
                        new QuickRecIngPop(context, resultResponse.data).showPopupWindow();
                        return;
                    }
                    QuickRecCompletePop quickRecCompletePop = new QuickRecCompletePop(context, resultResponse.data);
                    quickRecCompletePop.showPopupWindow();
                    quickRecCompletePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                    return;
                }
                ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, false);
            }
        });
    }

    /**
     * Returns false when the user is logged in and the key_login_user_data_finish flag is set.
     * Otherwise it starts SplashLoginAct and returns true, so a true result means the caller has
     * been sent to login and should stop its own action.
     */
    public static boolean ensureLoggedIn(Context context, boolean flag) {
        boolean userDataFinished = PrefsManager.getInstance().getBoolean("key_login_user_data_finish");
        if (MyApplication.isLoggedIn() && userDataFinished) {
            return false;
        }
        context.startActivity(new Intent(context, SplashLoginAct.class));
        return true;
    }

    /**
     * Sends the query map from common.url.html to createShortUrl after adding the login ids, which
     * overwrite query values of the same name. On code 100 with type AUTO_BOMB it shows a
     * message-bomb banner without avatars, casting the context to Activity. Other successful types
     * show nothing.
     */
    private static void reportCommonUrl(final Context context, final HashMap<String, String> map) {
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        ApiClient.getInstance().createShortUrl(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    if (map.containsKey("type") && "AUTO_BOMB".equals(map.get("type"))) {
                        showMultiAvatarPopup((Activity) context, false, null, "Sending Message…", "", "MESSAGE_BOMB");
                        return;
                    }
                    return;
                }
                ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Turns the user-view response into UI and does nothing when the host activity is destroyed or
     * finishing. Code 100, or audit mode, fetches the user card, preloads up to three avatars and
     * shows UserDetailsDialog. Codes 113, 213, 216 and 103 each have their own handling, and any
     * other code goes to serviceException.
     */
    private static void handleOtherViewResult(final Context context, final String targetAccountId, Integer code, String msg, HmOtherViewDtoModel hmOtherViewDtoModel) {
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        // In audit mode this path is taken whatever code the view request returned.
        if (code.intValue() == 100 || MyApplication.isVipOnlineAudit()) {
            HashMap<String, String> map = new HashMap<>();
            String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
            String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(loginAccountId)) {
                map.put("accountId", loginAccountId);
            }
            if (!StringUtils.isEmpty(loginSessionId)) {
                map.put("sessionId", loginSessionId);
            }
            if (TextUtils.isEmpty(targetAccountId)) {
                return;
            }
            map.put("targetAccountId", targetAccountId);
            ResultView resultView = resolveHostCallback(context);
            RequestBody body = ApiClient.buildBody(map);
            ApiClient.getService().fetchUserCard(body).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<HMCardModel>(resultView) {
                @Override
                public void onServerError(int errorCode, String errorMsg) {
                    super.onServerError(errorCode, errorMsg);
                    LoadingDialog2.dismiss();
                }

                @Override
                public void onSuccess(final ApiResponse<HMCardModel> apiResponse) {
                    // Without data or avatars, the flow ends here with only the loading dialog
                    // dismissed.
                    if (apiResponse.getData() == null || apiResponse.getData().getAvatars() == null || apiResponse.getData().getAvatars().isEmpty()) {
                        LoadingDialog2.dismiss();
                        return;
                    }
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only the first three avatars are handled: the break after index 2 stops the
                    // loop, so the fourth and later avatars are neither flagged with setPreloading
                    // nor downloaded.
                    for (int i = 0; i < apiResponse.getData().getAvatars().size(); i++) {
                        apiResponse.getData().getAvatars().get(i).setPreloading(true);
                        arrayList.add(apiResponse.getData().getAvatars().get(i).getImageUrl());
                        if (i >= 2) {
                            break;
                        }
                    }
                    Downloader.downloadUrls(arrayList, new ListCallback<String>() {
                        @Override
                        public void onLoaded(List<String> list) {
                            LoadingDialog2.dismiss();
                            Context hostContext = context;
                            // The details dialog needs the captured context to be a
                            // FragmentActivity; otherwise only the loading dialog is removed.
                            if (hostContext instanceof FragmentActivity) {
                                UserDetailsDialog.showDetails(((FragmentActivity) hostContext).getSupportFragmentManager(), targetAccountId, apiResponse.getData());
                            }
                        }
                    });
                }
            });
            return;
        }
        // Code 113: with an Activity context the method returns after dismissing; only a
        // non-Activity context gets the message as a toast.
        if (code.intValue() == 113) {
            LoadingDialog2.dismiss();
            if (context instanceof Activity) {
                String coinType = context.getResources().getStringArray(R.array.CoinUseType)[3];
                return;
            }
            Toast.makeText(context, msg, 1).show();
            return;
        }
        // Codes 213 and 216 act only for an Activity context. Both toast the message, and 216 also
        // opens the VIP dialog with CoinUseType entry 3 and VipForm entry 14.
        if (code.intValue() == 213 || code.intValue() == 216) {
            LoadingDialog2.dismiss();
            if (context instanceof Activity) {
                if (code.intValue() == 216) {
                    Toast.makeText(context, msg, 1).show();
                    BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), context.getResources().getStringArray(R.array.CoinUseType)[3], context.getResources().getStringArray(R.array.VipForm)[14]);
                    return;
                }
                Toast.makeText(context, msg, 1).show();
            }
            return;
        }
        LoadingDialog2.dismiss();
        // Code 103 toasts the message when present, then opens the VIP dialog with type and from
        // from the view model, or with empty strings when the model is null. This needs a
        // FragmentActivity.
        if (code.intValue() != 103) {
            ExceptionUtils.serviceException(code.intValue(), msg);
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, 1).show();
        }
        if (hmOtherViewDtoModel == null) {
            BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "", "");
            return;
        }
        String type = hmOtherViewDtoModel.getType();
        String from = hmOtherViewDtoModel.getFrom();
        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), type, from);
    }

    /**
     * Finds a ResultView for ApiSubscriber. It tries the context itself, then the top
     * FragmentActivity, then the current activity, using each only if it implements ResultView,
     * and returns null when none does.
     */
    private static ResultView resolveHostCallback(Context context) {
        ResultView resultView = context instanceof ResultView ? (ResultView) context : null;
        if (resultView != null) {
            return resultView;
        }
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().currentActivity();
        }
        return activity instanceof ResultView ? (ResultView) activity : resultView;
    }

    // Haversine distance in kilometres, never less than 0.1
    public static double calculateDistanceKm(double lat1, double lat2, double lng1, double lng2) {
        // A latitude exactly equal to Double.MIN_VALUE, the smallest positive double, returns 0.0;
        // no other input gives a result below the 0.1 floor. Mind the argument order: both
        // latitudes first, then both longitudes.
        if (lat1 == Double.MIN_VALUE || lat2 == Double.MIN_VALUE) {
            return 0.0d;
        }
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double lng1Rad = Math.toRadians(lng1);
        double lng2Rad = Math.toRadians(lng2);
        // Computes 2 r asin(sqrt(sin²(dlat/2) + cos lat1 cos lat2 sin²(dlng/2))). Example: from
        // (0, 0) to (0, 1 degree of longitude), sin² of 0.0087266 is 7.615e-5 and its root
        // 0.0087265. The asin is 0.0087266, and times 2 × 6378.137 that gives about 111.32 km.
        double distance = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1Rad - lat2Rad) / 2.0d), 2.0d) + (Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin((lng1Rad - lng2Rad) / 2.0d), 2.0d)))) * 2.0d * earthRadiusKm;
        // Points less than 100 m apart, including identical points, are reported as 0.1 km: 0.03
        // becomes 0.1.
        return distance < 0.1d ? 0.1d : distance;
    }

    /**
     * Fetches gift data for userId and, for code 100 with non-null data, shows GiftOnePop for that
     * user. toAccountId is added only when a login account id is stored.
     */
    private static void showGiftOnePop(final Context context, final String userId) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        if (!TextUtils.isEmpty(loginAccountId)) {
            map.put("toAccountId", userId);
        }
        ApiClient.getInstance().fetchGiftOnePop(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioGiftOnePopModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioGiftOnePopModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    if (resultResponse.data != null) {
                        new GiftOnePop(context, resultResponse.data, userId).showPopupWindow();
                    }
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Same request shape for the several-gift popup, except that GiftSomePop is built for code 100
     * without a null check on data.
     */
    private static void showGiftSomePop(final Context context, final String userId) {
        HashMap<String, String> map = GiftMapFactory.createMap(context);
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(loginAccountId)) {
            map.put("accountId", loginAccountId);
        }
        if (!StringUtils.isEmpty(loginSessionId)) {
            map.put("sessionId", loginSessionId);
        }
        if (!TextUtils.isEmpty(loginAccountId)) {
            map.put("toAccountId", userId);
        }
        ApiClient.getInstance().fetchGiftSomePop(ApiClient.buildSignedBody(map)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioGiftSomePopModel>>() {
            @Override
            public void onNext(ResultResponse<LormevioGiftSomePopModel> resultResponse) {
                LoadingDialog2.dismiss();
                if (resultResponse.code.intValue() == 100) {
                    new GiftSomePop(context, resultResponse.data, userId).showPopupWindow();
                } else {
                    ExceptionUtils.serviceException(resultResponse.code.intValue(), resultResponse.msg, true);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }
        });
    }

    /**
     * Decodes an asset file into a Bitmap. A missing or unreadable file is caught as IOException
     * and gives null, and data BitmapFactory cannot decode also gives null. If only close() fails,
     * the bitmap already decoded is still returned.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager assets = context.getAssets();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }
}
