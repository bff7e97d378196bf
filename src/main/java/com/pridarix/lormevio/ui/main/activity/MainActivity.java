/*
 * Runs the app's main tabbed screen. It builds one fragment list per mode (audit, or normal with
 * an optional topic tab), binds that list to the bottom EasyNavigationBar and keeps
 * currentPosition in step with the selected tab. Intents and deep links choose the starting tab
 * and may open a chat, a club page or a URL. NIM custom notifications, NIM broadcasts and in-app
 * custom messages become popups, badges, stored notifications or banners, and the banners are
 * shown one at a time through the static BroadcastQueue and a shared Timer. A picked image or
 * video flows from onActivityResult through uploadMedia and onUploadSuccess to submitReview.
 */
package com.pridarix.lormevio.ui.main.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMBroadModel;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.hm.hol666.lib.hmmodel.HMTopicAutoAModel;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.hm.hol666.lib.hmmodel.HMVisitPopModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.fragment.NimMessageFragment;
import com.pridarix.lormevio.reconfiguration.act.TopicPostAct;
import com.pridarix.lormevio.reconfiguration.dialog.FeedbackDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.reconfiguration.dialog.comment.ReviewsStrongDialog;
import com.pridarix.lormevio.reconfiguration.dialog.comment.ReviewsWeakerDialog;
import com.pridarix.lormevio.reconfiguration.dialog.msg.TopicAutoADialog;
import com.pridarix.lormevio.reconfiguration.frag.card.CardsFrag;
import com.pridarix.lormevio.reconfiguration.frag.explore.ExploreFrag;
import com.pridarix.lormevio.reconfiguration.frag.likes.LikesFrag;
import com.pridarix.lormevio.reconfiguration.start.login.LoginAct;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.home.fragment.AuditHomeFragment;
import com.pridarix.lormevio.ui.medal.fragment.MedalFragment2;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.vip.popup.SeeMeSurplusPop;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.easynavigation.view.EasyNavigationBar;
import com.pridarix.lormevio.widget.popup.ActivityAlertPop;
import com.pridarix.lormevio.widget.popup.ActivityAlertPopNew;
import com.pridarix.lormevio.widget.popup.VipVisitorAvatarPop;
import com.pridarix.lib.common.msg.CustomMessageType;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioActivityAlertModel;
import com.pridarix.lib.network.bean.LormevioActivityAlertNewModel;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.bean.LormevioNotifyPopMsgModel;
import com.pridarix.lib.network.bean.LormevioPlatformModel;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.bean.LormevioVipVisitorAvatarModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.pridarix.module.newmain.NewMainActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.popup.BroadcastPopup;
import app.popup.CustomAlertPopup;
import app.popup.SystemImagePopup;
import app.popup.SystemNotifyPopup;

import app.api.ApiClient;
import app.util.ActivityStack;
import app.util.AppUtils;
import broadcast.BroadcastQueue;
import app.gift.ChatLauncher;
import app.route.SchemeRouter;
import concat.StringConcat;
import app.constants.AppConstants;
import app.util.DisplayUtils;
import app.download2.Downloader;
import app.event.AddTopicInfoEvent;
import app.event.RefreshLikesEvent;
import app.event.RefreshNoticeEvent;
import app.event.RefreshTopicAutoADataEvent;
import app.event.RefreshTopicsEvent;
import app.event.SelectMainTabPosEvent;
import app.event.WindowOperationEvent;
import events.EventSubscriber;
import app.lormevio.misc.FaceLivenessConfigurer;
import app.upload.FormDataParams;
import http.params.ListCallback;
import maps.MapBuilder;
import app.download.DownloadInfo;
import app.download.PathResolver;
import app.download.FileHelper;
import app.message.CustomMessage;
import msgbus.CustomMessageBus;
import nim.NimLoginState;
import app.util2.JsonUtils;
import app.util2.ValueParser;
import profile.VideoVerifyPresenter;
import app.callback.ResultCallback;
import startup.MainLaunchHelper;
import startup.MainStartupHelper;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.account2.LoadingDialog2;
import upload.UploadContract;
import contract.VideoVerifyContract;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

/**
 * The tab index used throughout depends on the order set in initFragments. In normal mode with
 * showTopicV2 it is cards 0, likes 1, explore 2, chat 3 and mine 4. Without showTopicV2 it is
 * cards 0, likes 1, chat 2 and mine 3. In audit mode it is home 0, medal 1, chat 2 and mine 3.
 * onUploadSuccess, called by the presenter after a file upload, drives the second video upload and
 * the final submitReview call.
 */
public class MainActivity extends BaseCustomActivity implements UploadContract.Callback, VideoVerifyContract.Callback {
    /**
     * Intent extra key for the starting tab index. handleIntent reads it only when the intent has
     * no data URI, and values outside the tab range fall back to 0.
     */
    public static final String TAG_DEFAULT_POSITION = "MainActivity.Tag.Default.Position";
    /**
     * Intent extra key holding a chat session id. handleIntent opens that chat unless a club page
     * is pending or is already on the stack.
     */
    public static final String TAG_SESSION_ID = "Tag.SessionId";
    /**
     * Intent extra key for a sub-tab of the message page. It is honoured only when the resolved
     * tab is 2, the intent came through onNewIntent and the value is between 0 and 2.
     */
    public static final String TAG_MESSAGE_TAB_POSITION = "MainActivity.Message.Tab.Tag.Position";
    /**
     * Intent extra flag that offers the visitor purchase dialog after a 150 ms delay. It takes
     * effect only together with tab 2 and message sub-tab 1.
     */
    public static final String TAG_VISITOR_RIGHT_SOON = "MainActivity.popUp.VisitorRight.Soon";
    /**
     * Root constraint layout holding the badges and the avatar. onCreate shifts the horizontal
     * bias of its children to match the tab count, and animateNavigationBar moves the layout
     * together with the bar.
     */
    @BindView(R.id.ct_act_main_cantianer)
    public ConstraintLayout ctContianer;
    @BindView(R.id.iv_act_main_msg_head)
    public CircleImageView ivHead;
    /**
     * Single timer that delays the next broadcast banner by 3 seconds. The tab click listener and
     * the banner dismiss callback both cancel any pending timer before scheduling a new one, so
     * only the newest delayed show stays pending.
     */
    public Timer timer;
    @BindView(R.id.navigation_bar)
    public EasyNavigationBar navigationBar;
    @BindView(R.id.tv_act_main_msg_red)
    public TextView tvRed;
    @BindView(R.id.tv_act_main_like_red)
    public TextView tvLikeNum;
    @BindView(R.id.tvLikeNoticeRed)
    public TextView tvLikeNoticeRed;

    @BindView(R.id.tv_act_main_mine_red)
    public TextView tvActMainMineRed;

    @BindView(R.id.tv_act_main_msg_count_show)
    public TextView tvMsgCountShow;
    @BindView(R.id.view_act_main_line)
    public View viewLine;
    /**
     * Set from the shared view model's follow LiveData. When it is true, a new like count from a
     * stored notification also asks the view model to refresh the see-me list.
     */
    public boolean notificationFlag = false;
    /**
     * Bar titles chosen in initNavigationBar. Their count and order must match the icon arrays and
     * the fragment list.
     */
    public String[] tabTitles;
    /**
     * Both flags are read from preferences in initView. showTopicV2 decides whether initFragments
     * adds the explore tab, so it must be set before initFragments runs. The tab branches below
     * also test it to tell the five-tab layout from the four-tab one.
     */
    public boolean showTopicTab, showTopicV2;
    /**
     * Interrupted in onDestroy when it has been set.
     */
    public Thread backgroundThread;
    /**
     * Tab fragments in bar order. selectTab, onActivityResult and the tab click listener look
     * fragments up by these positions.
     */
    private List<Fragment> fragments;
    /**
     * Time of the last back press that showed the exit toast. onKeyDown measures the gap to the
     * next press from this value.
     */
    private long lastBackPressTime;
    /**
     * Index of the selected tab. selectTab and the tab click listener update it, and it is read
     * when routing results and when deciding whether a banner may show.
     */
    private int currentPosition;
    private SharedViewModel sharedViewModel;
    private VideoVerifyPresenter uploadHelper;
    /**
     * Scale animation on the topic tab, kept so that onDestroy can cancel it.
     */
    private AnimatorSet tabAnimatorSet;
    /**
     * Bar slide animation, kept so that onDestroy can cancel it.
     */
    private ValueAnimator likeAnimator;
    /**
     * URL returned by the first upload. onUploadSuccess checks it to decide whether to build a
     * second video upload.
     */
    private String pendingImageUrl;
    /**
     * Turns a content URI into a DownloadInfo. That object's URI is used for the second video
     * upload and for the cleanup afterwards.
     */
    private FileHelper videoUriHelper;
    /**
     * Maps a content URI back to a file-system path, both for the second upload and for deleting
     * the local video.
     */
    private PathResolver fileHelper;
    /**
     * Kept between the second upload request and its response, so that the success handler can
     * find and delete the uploaded local video.
     */
    private DownloadInfo pendingVideoInfo;
    /**
     * Last picked media path. A video path carries the marker suffix added in onActivityResult;
     * uploadMedia and onUploadSuccess strip it with split to get the real path.
     */
    private String pendingMediaPath;

    /**
     * Asks NotificationManagerCompat whether the user allows notifications for the app. onCreate
     * reports the answer as an ON or OFF event.
     */
    private boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();

    }
    @Override
    public void onPreInit(Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
        Intent intent = getIntent();
        if (intent  != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Log.d("TAGG", "splash.uri=" + uri.toString());
                String scheme = uri.getScheme();
                if (TextUtils.equals(getString(R.string.scheme_fdj), scheme)) {
                    String schemePart = uri.getSchemeSpecificPart();
                    if (!TextUtils.isEmpty(schemePart)) {
                        UrlSchemeRouter.routeSchemeUri(this, uri, schemePart, false);
                    }
                }
            }

        }

    }

    /**
     * Switches to the chat tab, which is index 3 when the explore tab exists and 2 otherwise. The
     * guard compares currentPosition with 2 in both layouts, so a call made while index 2 is
     * selected leaves the selection as it is. Returns false in every case.
     */
    public boolean selectChatTab(int tabIndex, boolean b) {
        if (currentPosition != 2) {
            if(showTopicV2) {
                selectTab(3);
            } else {
                selectTab(2);
            }
        }
        return false;
    }

    /**
     * Performs the same tab switch as selectChatTab but returns nothing.
     */
    public void switchToChatTab(int tabIndex, boolean b, String extra) {
        if (currentPosition != 2) {
            if(showTopicV2) {
                selectTab(3);
            } else {
                selectTab(2);
            }
        }
    }

    /**
     * Selects tab 0. If that fragment is a MainFragmentMvvm that is already attached, it also sets
     * the shared view model's home sub-tab to 1.
     */
    public void selectHomeTab(int tabIndex, boolean b) {
        if (currentPosition != 0) {
            selectTab(0);
        }
        Fragment item = fragments.get(0);
        if (item instanceof MainFragmentMvvm) {
            if (item.isAdded()) {
                sharedViewModel.setHomeTab(1);
            }
        }

    }

    /**
     * Selects a tab in code and records it in currentPosition. While fragments is still null the
     * tab count is taken as 4. On a four-tab layout a request for 4 is mapped to 3, so asking for
     * the last tab of the five-tab layout still reaches the last tab; for example, without the
     * explore tab, 4 selects mine at index 3. Positions outside 0 to count minus 1 are ignored and
     * leave currentPosition unchanged. This method also observes the selected-tab LiveData and
     * handles SelectMainTabPosEvent.
     */
    public void selectTab(int position) {
        // 位置 4 按 3 处理 (only where there are four tabs)
        int tabs = fragments == null ? 4 : fragments.size();
        if (position == 4 && tabs == 4) {
            position = 3;
        }
        if (position >= 0 && position < tabs) {
            currentPosition = position;
            navigationBar.selectTab(position, false);
            Log.e("TAGG", "position:  " + position);
        }
    }
    public int getCurrentTab() {
        return currentPosition;
    }

    /**
     * Does something only when the explore tab is enabled. It shows or hides the like-notice dot
     * and, when index 2 holds an ExploreFrag, asks that fragment to refresh its own badge. Without
     * showTopicV2 the call has no effect.
     */
    public void setLikeTipVisible(boolean visible) {
        if(showTopicV2) {
            tvLikeNoticeRed.setVisibility(visible ? View.VISIBLE : View.GONE);

            //更新话题页签的红点
            if (showTopicV2) {
                if (fragments != null && fragments.size() >= 3 && fragments.get(2) != null) {
                    Fragment fragment = fragments.get(2);
                    if (fragment instanceof ExploreFrag) {
                        ((ExploreFrag) fragment).updateNoticeBadge();
                    }
                }
            }
        }
    }

    /**
     * Shows the avatar over the bar, loaded with Glide using full disk caching and no fade, or
     * hides it when visible is false. The tab click listener hides it when the chat tab is
     * entered.
     */
    public void setHeadImage(boolean visible, String headimage) {
        if (visible) {
            ivHead.setVisibility(View.VISIBLE);
            PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
            Glide.with(this).load(headimage).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate().into(ivHead);
        } else {
            ivHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageUploaded(int i, String imgUrl) {

    }

    /**
     * Slides the bar's add container and the badge layout together over 500 ms. With true they
     * move from 0 down to 60 dp; with false they move back from 60 dp to 0. Each frame converts
     * the animated dp value to pixels, so halfway through a value of 30 becomes dp2px(30) on both
     * views.
     */
    public void animateNavigationBar(boolean isMessageTab) {
        likeAnimator = isMessageTab
                ? ValueAnimator.ofFloat(0.0f, 60.0f)
                : ValueAnimator.ofFloat(60.0f, 0.0f);
        likeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int marginDp = DisplayUtils.dp2px(MainActivity.this, (Float) animation.getAnimatedValue());
                navigationBar.getAddContainerLayout().setTranslationY(marginDp);
                ctContianer.setTranslationY(marginDp);

            }

        });

        likeAnimator.setDuration(500);
        likeAnimator.start();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar().navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initView() {
        tvMsgCountShow.setVisibility(View.GONE);
        showTopicTab = PrefsManager.getInstance().getBoolean("key_is_show_topic", false);
        showTopicV2 = PrefsManager.getInstance().getBoolean("key_is_show_topic_v2", false);
        setMineRedVisible(PrefsManager.getInstance().getBoolean("key_is_show_mine_red", false));
        setMessageRedVisible(PrefsManager.getInstance().getBoolean("key_is_show_message_red", false));
        //判断开club权益是否打开
        if (!TextUtils.isEmpty(PrefsManager.getInstance().getString(AppConstants.CLUB_INFO_KEY))) {
            SchemeRouter.openClubFromCheck(this, "true");
        }
        //判断开VIP权益是否打开
        if (!TextUtils.isEmpty(PrefsManager.getInstance().getString(AppConstants.VIP_POP_INFO_KEY))) {
            // The VIP dialog waits until the login avatar has loaded into a Glide target and opens
            // only in onResourceReady, so no dialog appears if the image never loads. Positions 3
            // and 12 of the CoinUseType and VipForm arrays are passed on as they stand.
            String payType = getResources().getStringArray(R.array.CoinUseType)[3];
            String[] vipResourcesStr = getResources().getStringArray(R.array.VipForm);
            Glide
                    .with(this)
                    .load(MyApplication.getLoginHead())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            BuyVIPDialog.showVip(getSupportFragmentManager(), payType, vipResourcesStr[12]);

                        }
                    });
        }
        // A stored visited count is shown on the like badge at start. The stored value must be a
        // decimal integer string, because Integer.parseInt reads it.
        String visitNum = PrefsManager.getInstance().getString("key_visited_number");
        if (!TextUtils.isEmpty(visitNum)) {
            setLikeBadgeCount(Integer.parseInt(visitNum));
        }
        MainStartupHelper.init(this);
        MainLaunchHelper.init(this);

        //上报时区
        reportTimezoneOffset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == RESULT_OK) {
            Fragment item = fragments.get(0);
            if (item instanceof MainFragmentMvvm) {
                if (item.isAdded()) {
                    item.onActivityResult(requestCode, resultCode, null);
                }
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            // Each picked item starts its own upload through setPendingMediaPath, so with several
            // items pendingMediaPath ends up holding the last one. A video (PictureMimeType 2)
            // gets the marker suffix so that later steps can tell it from an image. On Android Q
            // and later the path comes from getAndroidQToPath instead of getPath.
            List<LocalMedia> result = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : result) {
                int mimeType = com.luck.picture.lib.config.PictureMimeType.getMimeType(media.getMimeType());
                boolean isAndroidQ = com.luck.picture.lib.tools.SdkVersionUtils.isQ();
                String mediaPath ="";
                if (mimeType==2) {
                    if (isAndroidQ) {
                        mediaPath = media.getAndroidQToPath() + "woshishipin";
                    } else {
                        Log.e("insert", "media==" + media + "  path==" + media.getPath());
                        mediaPath = media.getPath() + "woshishipin";
                    }

                } else {
                    if (isAndroidQ) {
                        mediaPath = media.getAndroidQToPath();
                    } else {
                        mediaPath = media.getPath();
                    }
                }

                setPendingMediaPath(mediaPath);
            }

        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            Fragment item = fragments.get(0);
            if (item instanceof MainFragmentMvvm) {
                if (item.isAdded()) {
                    item.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 9991) {
            if (showTopicV2) {
                Fragment itemFragment = fragments.get(1);
                if (itemFragment instanceof MedalFragment2) {
                    if (itemFragment.isAdded()) {
                        itemFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        } else if (requestCode == 887) {
            Fragment nearbyFragment = fragments.get(0);
            if (nearbyFragment instanceof CardsFrag) {
                if (nearbyFragment.isAdded()) {
                    nearbyFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            // Index 2 exists in all three layouts. The instanceof check limits the forwarding to
            // the explore tab.
            Fragment exploreFragment = fragments.get(2);
            if (exploreFragment instanceof ExploreFrag) {
                if (exploreFragment.isAdded()) {
                    exploreFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrefsManager.getInstance().putString("register_login_type_str", "");
        observeNotifications(true);

        FaceLivenessConfigurer.initFaceConfig(this);
        // A non-null saved state means the system is recreating the activity. The app then
        // restarts from SplashAct with NEW_TASK and CLEAR_TASK, which clears the current task.
        // Setup still goes on below for this instance.
        if (null != savedInstanceState) {
            Intent i = new Intent(this, SplashAct.class);// 需要跳转的activity
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);// 设置标志
            startActivity(i);// 重启跳转
        }
        sharedViewModel = ((MyApplication) com.blankj.utilcode.util.Utils.getApp()).getViewModel(SharedViewModel.class);
        videoUriHelper = new FileHelper();
        fileHelper = new PathResolver(this);
        uploadHelper = new VideoVerifyPresenter(this);
        // initFragments depends on showTopicV2 having been read already. The bar is built only
        // when the fragment list is not empty.
        initFragments(savedInstanceState);
        if (fragments != null && fragments.size() != 0) {
            initNavigationBar();
        }

        boolean on = areNotificationsEnabled();

        // The notification switch state is reported once each time the activity is created.
        UrlSchemeRouter.reportEvent("NOTIFY_SWITCH", on ? "ON" : "OFF", "", "");

        // These observers are bound to this activity's lifecycle. The see-me flag opens the popup,
        // the selected tab calls selectTab, the edit-profile flag shows the boom icon and the
        // follow flag sets notificationFlag.
        sharedViewModel.getShowSeeMePopup().observe(this, MainActivity.this::onSeeMePopupRequested);
        sharedViewModel.getSelectedTab().observe(this, MainActivity.this::selectTab);

        sharedViewModel.getShowEditProfile().observe(this, MainActivity.this::showHeadBoom);
        sharedViewModel.getShowFollow().observe(this, MainActivity.this::setNotificationFlag);

        //按页签数量微调红点和头像的水平位置
        if(showTopicV2) {
            // The bias values place the message count, the message dot, the like count and the
            // avatar over their tabs. With five tabs the message badges sit at 0.74 to 0.765 and
            // the like count at 0.34; with four tabs they use 0.665 and 0.42. The ConstraintSet
            // clones the current constraints, changes only the bias values and applies them back.
            ConstraintSet params = new ConstraintSet();
            params.clone(ctContianer);
            params.setHorizontalBias(tvMsgCountShow.getId(), 0.74f);
            params.setHorizontalBias(tvRed.getId(), 0.765f);
            params.setHorizontalBias(tvLikeNum.getId(), 0.34f);
            params.setHorizontalBias(ivHead.getId(), 0.72f);
            params.applyTo(ctContianer);
        } else {
            ConstraintSet params = new ConstraintSet();
            params.clone(ctContianer);
            params.setHorizontalBias(tvMsgCountShow.getId(), 0.665f);
            params.setHorizontalBias(tvRed.getId(), 0.665f);
            params.setHorizontalBias(tvLikeNum.getId(), 0.42f);
            params.setHorizontalBias(ivHead.getId(), 0.64f);
            params.applyTo(ctContianer);
        }
        // Warms Glide's cache with the login avatar, so that later loads of the same URL can be
        // served from the cache.
        Glide.with(this).load(MyApplication.getLoginHead()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();

        // Registered here and removed in onDestroy with the same observer field.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(nimStatusObserver, true);
    }
    /**
     * Reacts to NIM online-status changes. While NimLoginState.loggedIn is true and the status
     * still allows automatic login, the event is only logged. In every other case, including any
     * event while loggedIn is false, it clears the stored login and opens SplashLoginAct. It then
     * logs out of NIM, finishes each MainActivity and NewMainActivity on the stack and finally
     * finishes this one.
     */
    public Observer<StatusCode> nimStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            if (NimLoginState.loggedIn && !status.wontAutoLogin()) {
                Log.e("NimStatus--", status.getDesc());
                return;
            } else {
                Log.e("NimStatus--", NimLoginState.loggedIn + "  " + status.wontAutoLogin());
                MyApplication.clearLoginState();
                // 跳转到登录页面
                Intent intent = new Intent(MainActivity.this, SplashLoginAct.class);
                MainActivity.this.startActivity(intent);
                NIMClient.getService(AuthService.class).logout();
                ActivityStack.getInstance().finishActivities(MainActivity.class);
                ActivityStack.getInstance().finishActivities(NewMainActivity.class);
                MainActivity.this.finish();
            }
        }
    };

    /**
     * Opens the see-me popup only for a true value; false is ignored.
     */
    private void onSeeMePopupRequested(Boolean is) {
        if (is) {
            MyApplication.showSeeMePopup(this);
        }
    }

    /**
     * Shows the avatar slot with a fixed icon when the edit-profile LiveData emits true; false
     * leaves the slot as it is.
     */
    private void showHeadBoom(Boolean aBoolean) {
        if (aBoolean) {
            ivHead.setVisibility(View.VISIBLE);
            ivHead.setImageResource(R.mipmap.icon_message_boom_rec);
        }
    }

    private void setNotificationFlag(Boolean aBoolean) {
        notificationFlag = aBoolean;
    }

    /**
     * Registers or unregisters all three inbound channels with one flag: NIM custom notifications,
     * the app's CustomMessageBus and NIM broadcasts. Unregistering works because each channel gets
     * the same observer object both times, which is why the observers are kept in fields.
     */
    private void observeNotifications(boolean register) {
        //云信自定义通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        //Club 自定义消息
        CustomMessageBus.getInstance().observe(customNotificationListener, register);
        observeBroadcastMessages(register);
    }

    /**
     * Created on the first registration and reused after that, so the unregister call in onDestroy
     * passes the same instance.
     */
    private Observer<BroadcastMessage> broadcastMessageObserver;

    private void observeBroadcastMessages(boolean register) {
        // Parses the broadcast content as JSON and reads its type, data and channels.
        // HORSE_RACE_LAMP is skipped in audit mode, and TEST is handled only in debuggable builds.
        // For both types, channels is a JSON array of platform entries. Each entry whose app name
        // contains lormevio queues one HMBroadModel built from data and tries to show it, so two
        // matching entries queue the same banner twice. Other types are ignored.
        if (broadcastMessageObserver == null) broadcastMessageObserver = new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage broadcastMessage) {
                //获取消息体。
                String content = broadcastMessage.getContent();
                JSONObject jsonObject = JSON.parseObject(content);
                if (jsonObject != null) {
                    Log.e("TAG", "broadcastMessage push=: " + jsonObject);
                    String type = jsonObject.getString("type");
                    String data = jsonObject.getString("data");
                    String channels = jsonObject.getString("channels");
                    if (!TextUtils.isEmpty(type)) {

                        switch (type) {
                            case "HORSE_RACE_LAMP":
                                if (MyApplication.isAuditMode()) {
                                    return;
                                }
                                Type listType = new TypeToken<ArrayList<LormevioPlatformModel>>() {
                                }.getType();
                                Gson gson = new Gson();
                                ArrayList<LormevioPlatformModel> lormevioPlatformList = gson.fromJson(channels, listType);
                                for (LormevioPlatformModel lormevioPlatformModel : lormevioPlatformList) {
                                    if (!TextUtils.isEmpty(lormevioPlatformModel.getApp())) {
                                        if (lormevioPlatformModel.getApp().contains("lormevio")) {
                                            if (data != null) {
                                                HMBroadModel model = JsonUtils.getInstance().fromJson(data, HMBroadModel.class);
                                                BroadcastQueue.queue.add(model);
                                                showNextBroadcast(MainActivity.this);
                                            }
                                        }
                                    }
                                }

                                break;


                            case "TEST":
                                if (AppUtils.isDebuggable()) {
                                    ArrayList<LormevioPlatformModel> lormevioPlatformList2 = new Gson().fromJson(channels, new TypeToken<ArrayList<LormevioPlatformModel>>() {
                                    }.getType());
                                    for (LormevioPlatformModel lormevioPlatformModel : lormevioPlatformList2) {
                                        if (!TextUtils.isEmpty(lormevioPlatformModel.getApp())) {
                                            if (lormevioPlatformModel.getApp().contains("lormevio")) {
                                                if (data != null) {
                                                    HMBroadModel model = JsonUtils.getInstance().fromJson(data, HMBroadModel.class);
                                                    BroadcastQueue.queue.add(model);
                                                    showNextBroadcast(MainActivity.this);
                                                }
                                            }
                                        }
                                    }
                                }

                                break;
                        }
                    }
                }

            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, register);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, true);
    }

    /**
     * Clears any count text so that the view shows as a plain dot.
     */
    public void setMessageRedVisible(boolean visible) {
        tvRed.setText("");
        tvRed.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMineRedVisible(boolean visible) {
        tvActMainMineRed.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (likeAnimator != null) {
            likeAnimator.cancel();

        }
        if (tabAnimatorSet != null) {
            tabAnimatorSet.cancel();
        }
        GSYVideoManager.releaseAllVideos();
        Glide.get(this).clearMemory();
        observeNotifications(false);

        if (backgroundThread != null) {
            backgroundThread.interrupt();
        }
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(nimStatusObserver, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.blankj.utilcode.util.LogUtils.d(currentPosition);
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                Toast.makeText(MainActivity.this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityStack.getInstance().finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        if (BroadcastPopup.getCurrent()!=null) {
            BroadcastPopup.getCurrent().dismiss();
        }

    }

    /**
     * Builds the tab fragments, and their order defines every tab index used elsewhere. Audit mode
     * always gets four tabs. Normal mode gets five with showTopicV2 and four without.
     * initNavigationBar must use icon and title arrays of the same length and order.
     */
    private void initFragments(final Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        if (MyApplication.isAuditMode()) {
            //首页
            fragments.add(new AuditHomeFragment());
            //话题
            fragments.add(new MedalFragment2());
            //消息
            fragments.add(new ChatFragmentMvvm());
            //我的
            fragments.add(new MineFragment());

        } else {
            //首页
            fragments.add(new CardsFrag());
            //喜欢
            fragments.add(new LikesFrag());
            if(showTopicV2) {
                //话题
                fragments.add(new ExploreFrag());
            }
            //消息
            fragments.add(new ChatFragmentMvvm());
            //我的
            fragments.add(new MineFragment4());
        }
    }

    private void initNavigationBar() {
        // Icons and titles are picked by the same audit and showTopicV2 tests as initFragments, so
        // each array has as many entries as there are fragments. The bar starts on tab 0 without
        // writing currentPosition, which is still 0 by default; handleIntent may move it
        // afterwards.
        int[] mIconUnSelectIds;
        int[] mIconSelectIds;
        if (MyApplication.isAuditMode()) {
            mIconUnSelectIds = new int[]{
                    R.mipmap.icon_audit_home_unselected, R.mipmap.icon_audit_dynamic_unselected,
                    R.mipmap.icon_audit_chats_unselected, R.mipmap.icon_audit_mine_unselected};
            mIconSelectIds = new int[]{
                    R.mipmap.icon_audit_home_selected, R.mipmap.icon_audit_dynamic_selected,
                    R.mipmap.icon_audit_chats_selected, R.mipmap.icon_audit_mine_selected};
            tabTitles = new String[]{"LormeVio", "Topic", "Message", "Me"};
        } else {
            if(showTopicV2) {
                mIconUnSelectIds = new int[]{
                        R.mipmap.icon_main_home_unselected,
                        R.mipmap.icon_main_like_unselected,
                        R.mipmap.icon_main_dynamic_unselected,
                        R.mipmap.icon_main_chats_unselected,
                        R.mipmap.icon_main_mine_unselected};
                mIconSelectIds = new int[]{
                        R.mipmap.icon_main_home_selected,
                        R.mipmap.icon_main_like_selected,
                        R.mipmap.icon_main_dynamic_selected,
                        R.mipmap.icon_main_chats_selected,
                        R.mipmap.icon_main_mine_selected};
                tabTitles = new String[]{"LormeVio", "Like", "Topic", "Message", "Me"};
            } else {
                mIconUnSelectIds = new int[]{
                        R.mipmap.icon_main_home_unselected,
                        R.mipmap.icon_main_like_unselected,
                        R.mipmap.icon_main_chats_unselected,
                        R.mipmap.icon_main_mine_unselected};
                mIconSelectIds = new int[]{
                        R.mipmap.icon_main_home_selected,
                        R.mipmap.icon_main_like_selected,
                        R.mipmap.icon_main_chats_selected,
                        R.mipmap.icon_main_mine_selected};
                tabTitles = new String[]{"LormeVio", "Like", "Message", "Me"};
            }
        }

        navigationBar
                .tabTextTop(-5).titleItems(tabTitles).normalIconItems(mIconUnSelectIds).selectIconItems(mIconSelectIds).iconSize(32)
                .normalTextColor(ContextCompat.getColor(this, R.color.color_aaaa))
                .selectTextColor(ContextCompat.getColor(this, R.color.black33))
                .tabTextSize(10).fragmentList(fragments).canScroll(false)
                .navigationBackground(ContextCompat.getColor(this, R.color.black22))
                .smoothScroll(false)
                .lineHeight(0)
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(tabClickListener)
                .build();
        navigationBar.selectTab(0, false);
    }
    @Override
    public void initListener() {
        handleIntent(getIntent(), false);
        setLikeTipVisible(PrefsManager.getInstance().getBoolean("key_show_notice_like_tips", false));
    }

    @Override
    public void initData() {

        EventBusHm.registerEvent(this, new EventSubscriber<RefreshTopicAutoADataEvent>() {
            @Override
            public String getEventName() {
                return "RefreshTopicAutoADataEvent";
            }

            @Override
            public void onEvent(RefreshTopicAutoADataEvent refreshTopicAutoADataEvent) {
                if (refreshTopicAutoADataEvent == null) return;
                //获取对象
                String messageData = PrefsManager.getInstance().getString("key_topic_auto_a_dialog_data", "");
                if (!TextUtils.isEmpty(messageData)) {
                    HMTopicAutoAModel msgModel = JsonUtils.getInstance().fromJson(messageData, HMTopicAutoAModel.class);
                    if (msgModel != null) {
                        ArrayList<String> listImage = new ArrayList<>();
                        listImage.add(msgModel.getAvatarGif());
                        if (!TextUtils.isEmpty(msgModel.getImage())) {
                            listImage.add(msgModel.getImage());
                        }
                        Downloader.downloadUrls(listImage, new ListCallback<String>() {
                            @Override
                            public void onLoaded(final List<String> items) {

                                TopicAutoADialog.showDialog(getSupportFragmentManager(), msgModel);
                            }
                        });

                    }


                }
            }
        });

        EventBusHm.registerEvent(this, new EventSubscriber<WindowOperationEvent>() {
            @Override
            public String getEventName() {
                return "WindowOperationEvent";
            }

            @Override
            public void onEvent(WindowOperationEvent windowOperationEvent) {
                if (windowOperationEvent == null) return;
                // Passes the event's opened flag to the bar.
                navigationBar.setWindowOpened(windowOperationEvent.getOpened());
            }
        });

        EventBusHm.registerEvent(this, new EventSubscriber<SelectMainTabPosEvent>() {
            @Override
            public String getEventName() {
                return "SelectMainTabPosEvent";
            }

            @Override
            public void onEvent(SelectMainTabPosEvent selectMainTabPosEvent) {
                if (selectMainTabPosEvent == null) return;
                // Lets any sender choose a tab, with selectTab applying its range rules.
                selectTab(selectMainTabPosEvent.getPosition());
            }
        });

    }

    /**
     * Static entry point that timers and callbacks use to try the next banner on a given activity.
     */
    public static void showNextBroadcast(MainActivity mainActivity) {
        mainActivity.showBroadcastPopup();
    }

    /**
     * Handles tab taps; onTabSelectEvent returns false. onTabClickEvent resets the system bar
     * colours and handles a repeat tap on the topic tab. On a real tab change it resets the banner
     * state before running the per-tab work.
     */
    public EasyNavigationBar.TabSelectedListener tabClickListener = new EasyNavigationBar.TabSelectedListener() {
        @Override
        public boolean onTabSelectEvent(View view, int position) {
            return false;
        }

        @Override
        public boolean onTabClickEvent(View view, int position, EasyNavigationBar bar) {
            // The colours are reset unless the position equals the number of icons.
            if (position != navigationBar.getSelectIconItems().length) {
                ImmersionBar.with(MainActivity.this)
                        .statusBarColor(R.color.white).navigationBarColor(R.color.black22).statusBarDarkFont(true).navigationBarDarkIcon(false)
                        .init();
            }
            // A second tap on the topic tab while it is already selected, in the five-tab normal
            // layout, hides the like-notice dot and sends RefreshTopicsEvent with 0.
            if (position == 2 && currentPosition == position && showTopicV2 && !MyApplication.isAuditMode() && navigationBar.getSelectIconItems().length >= 4) {
                tvLikeNoticeRed.setVisibility(View.GONE);
                EventBusHm.sendEvent(new RefreshTopicsEvent(0));
            }
            // On a real tab change the banner is unlocked and dismissed. If banners are waiting,
            // the next one is tried after 3000 ms; the task clears the timer and moves to the UI
            // thread, because Timer runs its tasks on its own thread. Selecting the likes fragment
            // also sends RefreshLikesEvent.
            if (currentPosition != position) {
                Fragment item = fragments.get(position);
                if (item instanceof LikesFrag) {
                    EventBusHm.sendEvent(new RefreshLikesEvent());
                }
                //广播动画重置
                BroadcastQueue.locked = false;
                //隐藏当前广播弹窗
                if (BroadcastPopup.getCurrent()!=null) {
                    BroadcastPopup.getCurrent().dismiss();
                }
                //过3s显示下一条
                if (BroadcastQueue.queue != null && !BroadcastQueue.queue.isEmpty()) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // 在主线程中执行业务逻辑
                            runOnUiThread(() -> {
                                showNextBroadcast(MainActivity.this);
                            });
                        }
                    };
                    timer.schedule(task, 3000);
                }

            }
            // currentPosition is updated before the per-tab branches, so those branches and
            // fetchSeeMePopup see the new tab.
            currentPosition = position;

            // Each branch either returns early or falls through to fetchSeeMePopup, and every path
            // returns false. For example, in the four-tab normal layout tab 2 holds the chat
            // fragment, so the pay flags advance, the avatar hides and the see-me request runs. In
            // the five-tab layout, tab 2 only clears the refreshing state and returns.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position == 3) {
                            // Tab 3 holds chat in the five-tab layout and a mine fragment in the
                            // four-tab ones. The type checks decide whether the pay flags advance.
                            if(showTopicV2) {
                                if(!(fragments.get(3) instanceof ChatFragmentMvvm)){
                                    return false;
                                } else {
                                    updatePayFlags();
                                    setHeadImage(false, null);
                                }
                            }else {
                                sharedViewModel.setRefreshing(false);
                                if (!(fragments.get(3) instanceof MineFragment4)){
                                    return false;
                                } else{
                                    updatePayFlags();
                                }
                            }
                        } else if (position == 4){
                            // Tab 4 exists only in the five-tab layout, where it holds
                            // MineFragment4.
                            Fragment item = fragments.get(4);
                            sharedViewModel.setRefreshing(false);
                            if (!(item instanceof MineFragment4)){
                                return false;
                            } else{
                                updatePayFlags();
                            }

                        } else{
                            return false;
                        }

                    }else{
                        if(showTopicV2) {
                            sharedViewModel.setRefreshing(false);
                            return false;
                        }else{
                            if (!(fragments.get(2) instanceof ChatFragmentMvvm)){
                                return false;
                            }else{
                                updatePayFlags();
                                setHeadImage(false, null);
                            }
                        }
                    }
                }else{
                    // With showTopicV2, tab 1 goes on to the see-me request only when it holds
                    // MedalFragment2, after that fragment's relocation permission check. Without
                    // showTopicV2, the refreshing state is cleared and the method returns.
                    Fragment item = fragments.get(1);
                    if(showTopicV2){
                        if (!(item instanceof MedalFragment2)){
                            return false;
                        } else{
                            sharedViewModel.setRefreshing(false);
                            MedalFragment2 medalFragment = (MedalFragment2) item;
                            medalFragment.checkRelocPermission();
                        }

                    } else {
                        sharedViewModel.setRefreshing(false);
                        return false;
                    }

                }
            } else {
                // Tab 0 reaches the see-me request only when it holds MainFragmentMvvm.
                if (!(fragments.get(0) instanceof MainFragmentMvvm)){
                    return false;
                } else {
                    sharedViewModel.setRefreshing(false);
                }
            }

            fetchSeeMePopup();
            return false;
        }
    };

    /**
     * Applies an intent to the screen. The tab comes from the tab query parameter of a
     * main.home.html link with the app scheme, otherwise from the TAG_DEFAULT_POSITION extra. A
     * data URI with any other scheme or path leaves the tab at 0. The later steps run in this
     * order: message sub-tab, visitor dialog, delayed gotoUrl, pending club content, then the chat
     * session.
     */
    private void handleIntent(Intent intent, boolean initEvent) {
        if (intent == null) {
            return;
        }

        int index = 0;
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            if (TextUtils.equals(getString(R.string.scheme_fdj), scheme)) {
                String schemePart = uri.getSchemeSpecificPart();
                if (!TextUtils.isEmpty(schemePart)) {
                    if (schemePart.contains("main.home.html")) {
                        index = ValueParser.toInt(uri.getQueryParameter("tab"), 0);
                    }
                }
            }

        } else {

            index = intent.getIntExtra(TAG_DEFAULT_POSITION, 0);

        }
        // Values out of range, including negative ones, fall back to 0, and the limit is 4 before
        // fragments exists. For example, tab=7 on a four-tab bar becomes 0.
        if (index < 0 || index >= (fragments == null ? 4 : fragments.size())) {
            index = 0;
        }

        // The tab is selected only once the bar has received its fragment list.
        if (navigationBar.getFragmentList().size() != 0) {
            selectTab(index);
        }

        // -1 means no sub-tab. Only 0 to 2 are honoured, and only for tab 2 on a new intent.
        int messageTab = intent.getIntExtra(TAG_MESSAGE_TAB_POSITION, -1);
        if (index == 2 && initEvent && messageTab >= 0 && messageTab < 3) {
            selectChatTab(messageTab, false);
        }
        boolean visitorSoom = intent.getBooleanExtra(TAG_VISITOR_RIGHT_SOON, false);
        if (index == 2 && messageTab == 1 && visitorSoom) {
            // The dialog is posted on viewLine 150 ms later. showVisitBuyDialog still checks the
            // visit right and the foreground state when it runs.
            viewLine.postDelayed(this::showVisitBuyDialog, 150);
        }

        // gotoUrl, when present, is opened through UrlSchemeRouter 2000 ms later, posted on
        // viewLine.
        String url = intent.getStringExtra("gotoUrl");
        Log.d("TAGG", "外部点击跳转gotoUrl = " + url);
        if (!TextUtils.isEmpty(url)) {
            viewLine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlSchemeRouter.openSkipUrl(MainActivity.this, url, false);
                }
            }, 2000);

        }

        // On a new intent, stored club content comes first. It is opened, and the rest of the
        // method, including the chat session, is skipped.
        if (initEvent) {
            String info = PrefsManager.getInstance().getString(AppConstants.CLUB_INFO_KEY, "");
            if (!TextUtils.isEmpty(info)) {
                SchemeRouter.openClubContent(this, info);
                return;
            }

        }

        //判断是否已打开Club页
        if (ActivityStack.getInstance().findBaseActivity(ClubActivity.class) != null) {
            // While a club page is on the stack, the session extra is ignored.
            return;
        }

        //Tag.SessionId
        if (intent.hasExtra(TAG_SESSION_ID)) {
            // An empty session id is ignored. Otherwise ChatLauncher opens that chat with
            // ReceiveNotificationResponse as its source.
            String sessionId = intent.getStringExtra(TAG_SESSION_ID);
            if (!TextUtils.isEmpty(sessionId)) {
                new ChatLauncher(this, sessionId)
                        .withFrom("ReceiveNotificationResponse")
                        .start();
            }
        }
    }

    /**
     * Asks the server for the see-me popup after a tab change, but only when the user is logged in
     * and the VIP popup data has loaded. accountId and sessionId are added only when they are
     * stored and not empty, and ApiClient then signs the map. Code 100 with data stores the visit
     * count and shows SeeMeSurplusPop. Any other code stores 0. Code 100 without data, or a
     * network error, leaves key_visit_times as it was.
     */
    private void fetchSeeMePopup() {
        if (MyApplication.isLogin() && AppConstants.vipPopDataLoaded) {
            HashMap<String, String> map = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(accountId)) {
                map.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                map.put("sessionId", sessionId);
            }
            RequestBody body = ApiClient.buildSignedBody(map);
            ApiClient.getInstance()
                    .fetchSeeMePop(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse<LormevioSeeMePopwonModel>>(getLifecycle()) {
                        @Override
                        public void onNext(ResultResponse<LormevioSeeMePopwonModel> result) {
                            if (result.code == 100) {
                                if (result.data != null) {
                                    //看我次数
                                    PrefsManager.getInstance().putInt("key_visit_times", result.data.getTimes());
                                    //弹窗
                                    new SeeMeSurplusPop(MainActivity.this, result.data).showPopupWindow();
                                }
                            } else {
                                //看我次数
                                PrefsManager.getInstance().putInt("key_visit_times", 0);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Looks up a fragment by the tag format that FragmentPagerAdapter uses: android:switcher:,
     * then the pager id, a colon and the item index. Returns the fallback fm when no fragment has
     * that tag.
     */
    private Fragment findFragmentBySwitcherTag(int vp, int i, Fragment fm) {
        String tag = StringConcat.join("android:switcher:", vp, ":", i);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : fm;
    }

    /**
     * Records the path for the later onUploadSuccess step and starts the first upload at once.
     */
    private void setPendingMediaPath(String mediaPath) {
        this.pendingMediaPath = mediaPath;
        uploadMedia(pendingMediaPath);
    }
    /**
     * Reads the stored visit-other right, which is false when it was never stored.
     */
    private boolean hasVisitOtherRight() {
        return PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
    }

    /**
     * Offers the visitor purchase dialog only to users without that right, and only while this
     * activity is in the foreground. Entry 10 of VisitForm is passed as the source.
     */
    private void showVisitBuyDialog() {
        if (!hasVisitOtherRight() && isForeground()) {
            String[] forms = getResources().getStringArray(R.array.VisitForm);
            BuyVisitedDialog.showFrom(getSupportFragmentManager(), forms[10]);
        }
    }

    /**
     * Moves a first-payment flag from state 2 to 3, club before VIP, and at most one flag per
     * call. Flags that were never set read as 1 and are left alone. For example, with both flags
     * at 2, the first call sets club to 3 and the next call sets VIP to 3.
     */
    private void updatePayFlags() {
        int clubFlag = PrefsManager.getInstance().getInt("key_first_pay_club_successful", 1);
        int vipFlag = PrefsManager.getInstance().getInt("key_first_pay_vip_successful", 1);
        if (clubFlag == 2) {
            PrefsManager.getInstance().putInt("key_first_pay_club_successful", 3);
        } else if (vipFlag == 2) {
            PrefsManager.getInstance().putInt("key_first_pay_vip_successful", 3);
        }
    }

    //云信自定义通知
    public Observer<CustomNotification> customNotificationObserver = notification -> {
        // Forwards each NIM custom notification unchanged.
        handleCustomNotification(notification);
    };

    //Club页面自定义通知
    public ResultCallback<CustomMessage> customNotificationListener = new ResultCallback<CustomMessage>() {
        @Override
        public void onResult(CustomMessage message) {
            // Only CLUB messages are handled. The payload is cast to AfterPopBean, so senders of
            // this type must put that class there.
            if (message.getMessageType().getValue() == CustomMessageType.CLUB.getValue()) {
                SchemeRouter.openSuccess(MainActivity.this, (LormevioActivatePopModel.AfterPopBean) message.getPayload());
            }
        }
    };

    /**
     * Turns one NIM custom notification into UI work, parsing the content with fastjson. The type
     * checks are separate ifs rather than else-ifs, so one type can trigger several blocks. The
     * shared storage and popup rules at the end run for every handled type unless an earlier block
     * has returned. Only JSONException is caught; other exceptions reach the caller.
     */
    private void handleCustomNotification(CustomNotification notification) {
        Log.e("TAG", "PUSH-TAG=: " + notification.getContent());
        //只处理 id 为空或 2 的自定义通知
        try {
            JSONObject jo = JSON.parseObject(notification.getContent());
            if (jo == null) {
                return;
            }
            Integer id = jo.getInteger("id");
            // Notifications whose id is neither absent nor 2 are ignored entirely.
            if (id==null || id == 2) {
                String type = jo.getString("type");

                //自定义Alert
                if (TextUtils.equals(type, "CUSTOM_ALERT")) {
                    // The alert kind comes from the model's type field: 1 is a custom popup, 4 a
                    // small image popup, 5 a weak review guide, 6 a strong review guide and 8 the
                    // feedback dialog. Any other value shows a system notice popup. A model that
                    // fails to parse returns here and skips everything below.
                    NotificationHelper.buildNotificationBean(notification);
                    String obj = jo.getString("data");
                    Activity topActivity = ActivityStack.getInstance().currentActivity();
                    LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(obj, LormevioCustomAlertModel.class);
                    if (model == null) {
                        return;
                    }
                    if (model.getType() == 1) {//自定义弹窗
                        CustomAlertPopup customAlert = new CustomAlertPopup(topActivity, model);
                        customAlert.showPopupWindow();
                    } else if (model.getType() == 4) { //小图弹窗
                        SystemImagePopup systemImageProup = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                        systemImageProup.showPopupWindow();
                    } else if (model.getType() == 5) { //弱引导
                        if ("USER_RATE_GUIDE".equals(model.getSubType())) {//用户评论引导
                            //判断是不是私聊页或发帖页
                            Activity topFragmentActivity = ActivityStack.getInstance().topFragmentActivity();
                            // Both guides store the raw data so that checkCommentGuidance can show
                            // them again on the next onResume. The weak guide is not shown while
                            // the private chat or the topic post page is on top.
                            PrefsManager.getInstance().putString("key_comment_guidance_data", obj);
                            if (topFragmentActivity instanceof NimP2PMessageActivity ||
                                    topFragmentActivity instanceof TopicPostAct
                            ) {

                            } else {
                                ReviewsWeakerDialog.showDialogNoCallback(getSupportFragmentManager(), model);
                            }
                        }
                    } else if (model.getType() == 6) {//强引导
                        if ("USER_RATE_GUIDE".equals(model.getSubType())) {//用户评论引导
                            //判断是不是Topic页
                            Activity topFragmentActivity = ActivityStack.getInstance().topFragmentActivity();
                            PrefsManager.getInstance().putString("key_comment_guidance_data", obj);
                            if (topFragmentActivity instanceof TopicPostAct) {
                                return;
                            } else {
                                // The strong guide returns without showing on the topic post page.
                                // Elsewhere its main, background and list images are downloaded
                                // first, skipping empty URLs, and the dialog opens in the
                                // callback.
                                ArrayList<String> listImage = new ArrayList<>();
                                if (!TextUtils.isEmpty(model.getImageUrl())) {
                                    listImage.add(model.getImageUrl());
                                }
                                if (!TextUtils.isEmpty(model.getBackgroundImageUrl())) {
                                    listImage.add(model.getBackgroundImageUrl());
                                }
                                if (model.getImagesList()!=null && !model.getImagesList().isEmpty()) {
                                    for (int j = 0; j < model.getImagesList().size(); j++) {
                                        if (!TextUtils.isEmpty(model.getImagesList().get(j).getImageUrl())) {
                                            listImage.add(model.getImagesList().get(j).getImageUrl());
                                        }

                                    }
                                }
                                Downloader.downloadUrls(listImage, new ListCallback<String>() {
                                    @Override
                                    public void onLoaded(final List<String> items) {
                                        ReviewsStrongDialog.showDialogNoCallback(getSupportFragmentManager(), model);
                                    }
                                });
                            }
                        }
                    } else if (model.getType() == 8) {
                        //问题反馈
                        FeedbackDialog.open(getSupportFragmentManager());
                    } else {
                        //系统通知弹窗
                        SystemNotifyPopup systemNotifyPopup = new SystemNotifyPopup(topActivity, model);
                        systemNotifyPopup.showPopupWindow();
                    }
                }
                //话题自动推送事件
                if (TextUtils.equals(type, "TOPIC_AUTO_A")) {
                    //审核模式下不处理
                    if (MyApplication.isAuditMode()) {
                        return;
                    }
                    // Builds a topic card from the push and sends it as AddTopicInfoEvent.
                    // TopicAutoADialog then opens after the avatar GIF and the optional image have
                    // downloaded. The post is always IMAGETXT and unliked, with at most one image.
                    String data = jo.getString("data");
                    HMTopicAutoAModel msgModel = JsonUtils.getInstance().fromJson(data, HMTopicAutoAModel.class);
                    if (msgModel != null) {
                        final HMTopicModel tModel = new HMTopicModel();
                        //id
                        tModel.setTopicId(msgModel.getTopicId());
                        //正文
                        tModel.setContent(msgModel.getPostText());
                        //点赞数量
                        tModel.setTotalLikes(msgModel.getLikeNum());
                        //是否点赞
                        tModel.setUserLiked(false);
                        //类型
                        tModel.setType("IMAGETXT");
                        //图片内容
                        ArrayList<HMTopicModel.ImagesBean> images = new ArrayList<>();
                        if (!TextUtils.isEmpty(msgModel.getImage())) {
                            HMTopicModel.ImagesBean image = new HMTopicModel.ImagesBean();
                            image.setImageUrl(msgModel.getImage());
                            image.setLock(null);
                            images.add(image);
                        }
                        tModel.setImages(images);
                        //userDto
                        HMTopicModel.TopicUserDtoBean userDto = new HMTopicModel.TopicUserDtoBean();

                        userDto.setAccountId(msgModel.getFromAccountId());
                        userDto.setNickName(msgModel.getNickName());
                        userDto.setAvatarGif(msgModel.getAvatarGif());

                        // An empty age becomes 18. Any other value must be a decimal integer,
                        // because Integer.parseInt reads it.
                        userDto.setAge(TextUtils.isEmpty(msgModel.getAge()) ? 18 : Integer.parseInt(msgModel.getAge()));
                        userDto.setSex(msgModel.getSex());
                        userDto.setActiveType(0);
                        userDto.setDistanceMile(msgModel.getDistanceMile());
                        userDto.setRealPersonAuthStatus(msgModel.getAuthStatus());
                        tModel.setTopicUserDto(userDto);
                        //发送事件，新增话题
                        EventBusHm.sendEvent(new AddTopicInfoEvent(tModel));

                        //下载图片再弹窗
                        ArrayList<String> listImage = new ArrayList<>();
                        listImage.add(msgModel.getAvatarGif());
                        if (!TextUtils.isEmpty(msgModel.getImage())) {
                            listImage.add(msgModel.getImage());
                        }
                        Downloader.downloadUrls(listImage, new ListCallback<String>() {
                            @Override
                            public void onLoaded(final List<String> items) {

                                TopicAutoADialog.showDialog(getSupportFragmentManager(), msgModel);
                            }
                        });

                    }

                }
                //私聊页礼物营销更新
                if (TextUtils.equals(type, "CHATPAGE_GIFT_FLEXIBLE_UPDATE")) {
                    // Applies a gift marketing update only when a private chat is on top and the
                    // sender is either the logged-in account or that chat's peer. Each marketing
                    // entry is passed to the chat screen. A non-empty banner list replaces the
                    // static NimMessageFragment.giftBannerList and is pushed to the view model. A
                    // payload that fails to parse returns and skips the rest.
                    Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                    if (topActivity instanceof NimP2PMessageActivity) {
                        String fromUser = notification.getFromAccount();
                        if (notification.getFromAccount() != null && (notification.getFromAccount().equals(MyApplication.getLoginAccount()) || notification.getFromAccount().equals(((NimP2PMessageActivity) topActivity).getAccount()))) {
                            String obj = jo.getString("data");
                            LormevioMsgUserTopModel.ChatMarketing chatMarketing = JsonUtils.getInstance().fromJson(obj, LormevioMsgUserTopModel.ChatMarketing.class);
                            if (chatMarketing == null) {
                                return;
                            }
                            if (chatMarketing.getChatMarketingList() != null && !chatMarketing.getChatMarketingList().isEmpty()) {
                                for (LormevioMsgUserTopModel.ChatMarketingInfo info : chatMarketing.getChatMarketingList()) {
                                    ((NimP2PMessageActivity) topActivity).handleMarketingInfo(info, fromUser);
                                }
                            }
                            if (chatMarketing.getGiftBanner() != null && !chatMarketing.getGiftBanner().isEmpty()) {
                                NimMessageFragment.giftBannerList.clear();
                                NimMessageFragment.giftBannerList.addAll(chatMarketing.getGiftBanner());
                                //更新Banner
                                sharedViewModel.setBannerList(chatMarketing.getGiftBanner());
                            }
                        }
                    }


                }
                //跑马灯
                if (TextUtils.equals(type, "HORSE_RACE_LAMP")) {
                    //审核模式下不处理
                    if (MyApplication.isAuditMode()) {
                        return;
                    }
                    // Unlike the broadcast channel, this path queues the banner without a channel
                    // filter and then tries to show it. In audit mode it returns before the shared
                    // rules below.
                    String data = jo.getString("data");
                    if (data != null) {
                        HMBroadModel model = JsonUtils.getInstance().fromJson(data, HMBroadModel.class);
                        BroadcastQueue.queue.add(model);
                        showBroadcastPopup();
                    }
                }
                //ACTIVITY_ALERT
                if (TextUtils.equals(type, "ACTIVITY_ALERT")) {
                    // ACTIVITY_ALERT, INVITE_ALERT and POP_VIP_VISITED_AVATARS read their model
                    // from the content of NotificationHelper's bean. POP_VIP, POP_LIKED, POP_CLUB
                    // and POP_COIN read the data field of the notification JSON.
                    NotificationBean bean = NotificationHelper.buildNotificationBean(notification);
                    String data = bean.getContent();
                    LormevioActivityAlertModel model = JsonUtils.getInstance().fromJson(data, LormevioActivityAlertModel.class);
                    new ActivityAlertPop(ActivityStack.getInstance().currentActivity(), model).showPopupWindow();
                }
                //打开链接
                if (TextUtils.equals(type, "GOTO_URL")) {
                    String data = jo.getString("data");
                    // Opens the data string as a URL on the top activity.
                    UrlSchemeRouter.openSkipUrl(ActivityStack.getInstance().topFragmentActivity(), data, false);
                }
                //CHAT_GUIDE
                if (TextUtils.equals(type, "CHAT_GUIDE")) {
                    // CHAT_GUIDE also contains _GUIDE, so besides setting this flag it is routed
                    // through routeSystemNotification by the rule further down.
                    sharedViewModel.setShowChatGuide(true);
                }
                //INVITE_ALERT
                if (TextUtils.equals(type, "INVITE_ALERT")) {
                    NotificationBean bean = NotificationHelper.buildNotificationBean(notification);
                    String data = bean.getContent();
                    LormevioActivityAlertNewModel model = JsonUtils.getInstance().fromJson(data, LormevioActivityAlertNewModel.class);
                    new ActivityAlertPopNew(ActivityStack.getInstance().currentActivity(), model).showPopupWindow();
                }
                //POP_VIP
                if (TextUtils.equals(type, "POP_VIP")) {
                    NotificationHelper.buildNotificationBean(notification);
                    String data = jo.getString("data");
                    HMVipPopDtoModel hmVipPopDtoModel = JsonUtils.getInstance().fromJson(data, HMVipPopDtoModel.class);
                    // The dialog source is the literal POP_VIP, and the first argument is empty.
                    BuyVIPDialog.showVipWithData(getSupportFragmentManager(), "", "POP_VIP", hmVipPopDtoModel);
                }
                //POP_LIKED
                if (TextUtils.equals(type, "POP_LIKED")) {
                    NotificationHelper.buildNotificationBean(notification);
                    String data = jo.getString("data");
                    HMVisitPopModel visitPopModel = JsonUtils.getInstance().fromJson(data, HMVisitPopModel.class);
                    BuyVisitedDialog.showDialog(getSupportFragmentManager(), "POP_LIKED", visitPopModel);
                }
                //POP_VIP_VISITED_AVATARS
                if (TextUtils.equals(type, "POP_VIP_VISITED_AVATARS")) {
                    NotificationBean bean = NotificationHelper.buildNotificationBean(notification);
                    String data = bean.getContent();
                    LormevioVipVisitorAvatarModel model = JsonUtils.getInstance().fromJson(data, LormevioVipVisitorAvatarModel.class);
                    if (model != null) {
                        // The popup is shown only for a parsed model. This type also contains
                        // VISITED_, so the later rule routes it again.
                        new VipVisitorAvatarPop(this, model).showPopupWindow();
                    }
                }

                //POP_DISTINCT_VIP
                if (TextUtils.equals(type, "POP_DISTINCT_VIP")) {

                    // Opens the discount page through the app's own URL router.
                    UrlSchemeRouter.openSkipUrl(this, "sjapp:/vip.discount.pop.html", false);

                }
                //POP_CLUB
                if (TextUtils.equals(type, "POP_CLUB")) {

                    // Stores the arrival time under club_time and opens the club content unless a
                    // club page is already on top.
                    long time = System.currentTimeMillis();

                    PrefsManager.getInstance().putLong("club_time", time);

                    NotificationBean bean = NotificationHelper.buildNotificationBean(notification);
                    String data = jo.getString("data");
                    LormevioActivatePopModel popModel = JsonUtils.getInstance().fromJson(data, LormevioActivatePopModel.class);
                    if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                        SchemeRouter.openClubContent(this, data);
                    }
                }
                //POP_COIN
                if (TextUtils.equals(type, "POP_COIN")) {
                    String data = jo.getString("data");
                    HMProductCoinModel model = JsonUtils.getInstance().fromJson(data, HMProductCoinModel.class);
                    // Shows the coin dialog only when the current activity is an AppCompatActivity
                    // that has not been destroyed. The dialog itself uses this activity's fragment
                    // manager.
                    Activity currentActivity = ActivityStack.getInstance().currentActivity();
                    if (currentActivity instanceof AppCompatActivity) {
                        if (!currentActivity.isDestroyed()) {
                            BuyCoinDialog.showDialog(getSupportFragmentManager(), model, null);
                        }
                    }
                }
                //CLOSE_CLUB
                if (TextUtils.equals(type, "CLOSE_CLUB")) {
                    SchemeRouter.openClub(this);
                }
                //USER_PRIVILEGE_CHANGED
                if (TextUtils.equals(type, "USER_PRIVILEGE_CHANGED")) {

                    //刷新数据
                    EventBusHm.sendEvent(new RefreshLikesEvent());
                    // A privilege change refreshes likes and chat. A nested type of 5 also clears
                    // the stored review guide, so checkCommentGuidance finds nothing to show.
                    sharedViewModel.triggerChatRefresh(true);
                    //移除评论引导
                    JSONObject jsonObj = JSON.parseObject(jo.getString("data"));
                    if (jsonObj != null) {
                        String subType = jsonObj.getString("type");
                        if ("5".equals(subType)) {
                            PrefsManager.getInstance().putString("key_comment_guidance_data", "");
                        }
                    }

                }

                // The entries of the SystemNotifyTypeEnum array are compared by index below, so
                // their order in the resource must stay fixed.
                String[] systemNotifyTypes = getResources().getStringArray(R.array.SystemNotifyTypeEnum);
                // Types containing _GUIDE or VISITED_ are routed to UrlSchemeRouter unless the
                // loading dialog is showing. If a private chat is the current activity, the method
                // returns at once, which also skips the storage step below. For example,
                // POP_VIP_VISITED_AVATARS shows its popup above and then reaches this rule as
                // well.
                if (!TextUtils.isEmpty(type)) {
                    if (type.contains("_GUIDE") || type.contains("VISITED_")) {
                        boolean loadingShown = LoadingDialog2.isShowing();
                        if (!loadingShown) {
                            Activity activity = ActivityStack.getInstance().currentActivity();
                            if (activity != null && activity instanceof NimP2PMessageActivity) {
                                return;
                            }
                            UrlSchemeRouter.routeSystemNotification(this, type, notification);
                        }
                    }

                }
                //需要保存到本地通知的类型
                boolean isStoredNotify = TextUtils.equals(systemNotifyTypes[0], type) || TextUtils.equals(systemNotifyTypes[1], type)
                        || TextUtils.equals(systemNotifyTypes[2], type) || TextUtils.equals(systemNotifyTypes[30], type)
                        || TextUtils.equals(systemNotifyTypes[31], type);

                //只弹窗的通知类型
                boolean isPopupOnlyNotify = TextUtils.equals(type, systemNotifyTypes[18]);

                // Types at entries 0, 1, 2, 30 and 31 are saved locally as unread. After a
                // successful save, the like badge, the notice refresh, the mine dot and the push
                // popup are updated. A failed save updates none of them.
                if (isStoredNotify) {
                    //保存本地
                    NotificationBean bean = NotificationHelper.buildNotificationBean(notification);
                    LormevioPushContentModel localBean = JsonUtils.getInstance().fromJson(bean.getContent(), LormevioPushContentModel.class);
                    localBean.setRead(false);
                    bean.setContent(JsonUtils.getInstance().toJsonAny(localBean));
                    boolean result = NotificationHelper.saveNotification(bean);
                    if (result) {
                        // The like count is applied when the saved item's own type is entry 1, or
                        // when the notification type is not entry 30. The badge takes the larger
                        // of the new and stored counts: new 3 with stored 5 shows 5, and new 3
                        // with nothing stored shows 3. The merged value is not written back to
                        // key_visited_number.
                        if (TextUtils.equals(systemNotifyTypes[1], localBean.getType()) || !TextUtils.equals(systemNotifyTypes[30], type)) {
                            String num = localBean.getLikedNewNum();
                            if (!TextUtils.isEmpty(num)) {
                                String storeNum = PrefsManager.getInstance().getString("key_visited_number");
                                int number = Integer.parseInt(num);
                                int storeNumInt = TextUtils.isEmpty(storeNum) ? number : Integer.parseInt(storeNum);
                                number = Math.max(number, storeNumInt);
                                if (number > 0) {
                                    setLikeBadgeCount(number);
                                    if (notificationFlag) {
                                        sharedViewModel.setSeeMeRefresh(true);
                                    }
                                }
                            }

                        }
                        // Entries 0 and 31 send RefreshNoticeEvent. Entry 31 with the explore tab
                        // also stores and shows the like-notice dot.
                        if (TextUtils.equals(systemNotifyTypes[0], type) || TextUtils.equals(systemNotifyTypes[31], type)) {

                            if (showTopicV2 && TextUtils.equals(systemNotifyTypes[31], type)) {
                                PrefsManager.getInstance().putBoolean("key_show_notice_like_tips", true);
                                setLikeTipVisible(true);
                            }

                            EventBusHm.sendEvent(new RefreshNoticeEvent());
                        }
                        // The mine dot always follows the saved item's flag, so a notification
                        // without the flag hides a dot that was showing.
                        setMineRedVisible(localBean.isMyRedFlag());
                        // Items of types 1, 2, 30 or 31 are gathered for 2 seconds, and are not
                        // shown while a private chat is on top. The top activity is captured when
                        // each item arrives. Every arrival posts its own runnable; the first one
                        // to fire handles and clears the whole list, so the later ones find it
                        // empty. With three or more items only the last is shown, together with a
                        // copy of the list; with one or two, each top-notify item is shown. For
                        // example, three arrivals within 2 s produce one popup, for the third
                        // item.
                        if (TextUtils.equals(systemNotifyTypes[1], localBean.getType())
                                || TextUtils.equals(systemNotifyTypes[2], localBean.getType())
                                || TextUtils.equals(systemNotifyTypes[30], localBean.getType())
                                || TextUtils.equals(systemNotifyTypes[31], localBean.getType())) {
                            final Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                            if (!(topActivity instanceof NimP2PMessageActivity)) {//非私聊页面
                                pushContentList.add(localBean);
                                // new Handler() uses the looper of the thread that runs this
                                // method.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // isClub tells the popup whether the captured top activity
                                        // is a club page.
                                        boolean isClub = true;
                                        if (topActivity instanceof ClubActivity) {
                                            isClub = true;
                                        } else {
                                            isClub = false;
                                        }
                                        //收到多个消息，只弹最后一个
                                        if (pushContentList.size() >= 3) {
                                            LormevioPushContentModel model = pushContentList.get(pushContentList.size() - 1);
                                            if (model.isTopNotify()) {
                                                UrlSchemeRouter.showPushPopup(topActivity, isClub, model, new ArrayList<>(pushContentList));
                                            }

                                        } else {
                                            for (LormevioPushContentModel model : pushContentList) {
                                                if (model.isTopNotify()) {
                                                    UrlSchemeRouter.showPushPopup(topActivity, isClub, model, null);
                                                }
                                            }
                                        }

                                        pushContentList.clear();
                                    }
                                }, 2000);
                            }
                        } else {
                            //弹窗->PopMsg
                            if (localBean.isTopNotify()) {
                                // Other saved types are shown at once when marked top-notify. On a
                                // club page they show with the club flag, elsewhere without it,
                                // and not at all on a private chat.
                                Activity currentActivity = ActivityStack.getInstance().currentActivity();
                                if (currentActivity instanceof ClubActivity) {
                                    UrlSchemeRouter.showPushPopup(currentActivity, true, localBean, null);
                                } else {
                                    if (!(currentActivity instanceof NimP2PMessageActivity)) {
                                        UrlSchemeRouter.showPushPopup(currentActivity, false, localBean, null);
                                    }
                                }

                            }
                        }

                    }

                } else if (TextUtils.equals(type, systemNotifyTypes[5])) {//Club通知，只更新时间
                    // Entry 5 is not stored. It resets the club notification and records the time
                    // under club_time.
                    NotificationHelper.resetClubNotification();
                    long time = System.currentTimeMillis();
                    PrefsManager.getInstance().putLong("club_time", time);

                } else if (isPopupOnlyNotify) {
                    //显示弹窗，且无需存储
                    LormevioNotifyPopMsgModel popMsgModel = JsonUtils.getInstance().fromJson(notification.getContent(), LormevioNotifyPopMsgModel.class);
                    // Entry 18 is parsed from the whole notification content, not its data field,
                    // and only its pop message is shown.
                    if (popMsgModel != null) {
                        NotificationHelper.showPopMsg(popMsgModel.getPopMsg());
                    }

                }
            }

        } catch (JSONException e) {
            LogUtil.e("TAGG", e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        //检查评论强弱引导标识
        checkCommentGuidance();
    }

    @Override
    public void onRequestError(Throwable throwable) {

    }

    @Override
    public void onUploadFailed(Throwable throwable, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onImagesUploaded(List<String> urls, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onVideoVerifyResult(LormevioUserVideoVerifyModel model) {

    }

    @Override
    public void onUploadSuccess(String imageUrl) {
        //获取该图片路径
        Log.e("insert", "imageUrls" + imageUrl);
        pendingImageUrl = imageUrl;
        //保存为新视频提交
        if (imageUrl.contains(".mp4")) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean hasUpload = false;
            if (!TextUtils.isEmpty(pendingImageUrl)) {
                hasUpload = true;
                if (pendingMediaPath.endsWith("woshishipin")) {
                    // Stripping the marker with split gives the local path: a.mp4 followed by the
                    // marker becomes a.mp4. The file is exposed through the app's FileProvider
                    // authority, resolved to a DownloadInfo and mapped back to a path for the
                    // multipart part.
                    String videoUrl = pendingMediaPath.split("woshishipin")[0];

                    //发送视频
                    Uri uri = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", new File(videoUrl));
                    pendingVideoInfo = videoUriHelper.resolve(this, uri);
                    Uri videoUri = pendingVideoInfo.getUri();
                    Log.e("TAG", "videoUrl==" + pendingImageUrl + "准备上传图片videoUri" + uri.toString());
                    String localMediaFilePath = fileHelper.getPath(videoUri);
                    //文件路径
                    Iterator iterator = FormDataParams.toEntries("type", "3", true);

                    // The form fields come from FormDataParams with type 3. The file part is named
                    // imageFile and uses the full local path as its file name.
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> param = (Map.Entry) iterator.next();
                        builder.addFormDataPart(param.getKey(), param.getValue());
                    }
                    // 获取文件对象
                    File file = new File(localMediaFilePath);
                    // 创建RequestBody对象,指定媒体类型为multipart/form-data
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // 创建MultipartBody.Part对象,添加到MultipartBody.Builder中
                    builder.addFormDataPart("imageFile", localMediaFilePath, requestBody);
                }
            }
            if (hasUpload) {
                List<MultipartBody.Part> list = builder.build().parts();
                // The loading dialog is dismissed on every outcome of this request: success, a
                // code other than 100, or an error.
                LoadingDialog2.show(this);
                ApiClient.getInstance()
                        .uploadParts(list)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<String>>(getLifecycle()) {

                            @Override
                            public void onNext(ResultResponse<String> s) {
                                if (s.code == 100) {
                                    Log.e("TAG", "上传图片成功");
                                    LoadingDialog2.dismiss();
                                    //删除缓存
                                    File videoFile = new File(fileHelper.getPath(pendingVideoInfo.getUri()));
                                    ContentResolver contentResolver = getContentResolver();
                                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                    String where = MediaStore.Video.Media.DATA + "=?";
                                    String[] selectionArgs = new String[]{fileHelper.getPath(pendingVideoInfo.getUri())};
                                    contentResolver.delete(uri, where, selectionArgs);
                                    videoFile.delete();
                                    //提交视频接口
                                    submitReview(imageUrl+"?p="+s.data);
                                } else {
                                    LoadingDialog2.dismiss();
                                    ExceptionUtils.serviceException(s.code, s.msg);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                LoadingDialog2.dismiss();
                                ExceptionUtils.handleException(error);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        } else {
            submitReview(imageUrl);
        }

    }

    /**
     * Push items waiting for the 2-second gathering in handleCustomNotification. The delayed
     * runnable reads and clears this list.
     */
    private List<LormevioPushContentModel> pushContentList = new ArrayList<>();
    /**
     * Shows the stored review guide again: the weak one unless a private chat is on top, the
     * strong one anywhere. This method does not remove the stored entry.
     */
    private void checkCommentGuidance() {
        String obj = PrefsManager.getInstance().getString("key_comment_guidance_data", "");
        if (!TextUtils.isEmpty(obj)) {
            LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(obj, LormevioCustomAlertModel.class);
            if (model != null) {
                if ("USER_RATE_GUIDE".equals(model.getSubType())) {
                    //评论
                    if (model.getType() == 5) {//弱引导
                        //判断是不是私聊页
                        Activity topFragmentActivity = ActivityStack.getInstance().topFragmentActivity();
                        if (topFragmentActivity instanceof NimP2PMessageActivity) {
                            return;
                        }
                        ReviewsWeakerDialog.showDialogNoCallback(getSupportFragmentManager(), model);
                    } else if (model.getType() == 6) {//强引导
                        ReviewsStrongDialog.showDialogNoCallback(getSupportFragmentManager(), model);
                    }
                }

            }
        }
    }
    /**
     * First upload step. A path ending in the video marker uploads the real video file with form
     * type 8; any other non-empty path uploads as an image with type 3. Both use the imageFile
     * field with the file's name, and an empty path sends nothing. The parts go to
     * VideoVerifyPresenter, whose success result arrives in onUploadSuccess. The loading dialog is
     * shown after the request starts.
     */
    private void uploadMedia(String mediaPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasUpload = false;
        if (!TextUtils.isEmpty(mediaPath)) {
            if (mediaPath.endsWith("woshishipin")) {
                //发送视频
                String videoPath = mediaPath.split("woshishipin")[0];
                Iterator iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry<String, String> param = (Map.Entry) iterator.next();
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
                // 获取文件对象
                File file = new File(videoPath);
                // 创建RequestBody对象,指定媒体类型为multipart/form-data
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // 创建MultipartBody.Part对象,添加到MultipartBody.Builder中
                builder.addFormDataPart("imageFile", file.getName(), requestBody);
                hasUpload = true;
                Log.e("TAG", "videoUrl==" + mediaPath + "准备上传视频file" + file.getName());
            } else {
                Iterator iterator = FormDataParams.toEntries("type", "3", true);
                while (iterator.hasNext()) {
                    Map.Entry<String, String> param = (Map.Entry) iterator.next();
                    builder.addFormDataPart(param.getKey(), param.getValue());
                }
                // 获取文件对象
                File file = new File(mediaPath);
                // 创建RequestBody对象,指定媒体类型为multipart/form-data
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // 创建MultipartBody.Part对象,添加到MultipartBody.Builder中
                builder.addFormDataPart("imageFile", file.getName(), requestBody);


                hasUpload = true;
            }

        }

        if (hasUpload) {
            List<MultipartBody.Part> list = builder.build().parts();

            // The list holds at least the file part at this point, so get(0) has an element to
            // read.
            com.blankj.utilcode.util.LogUtils.e("upload===" + list.get(0).toString() + "size===" + list.size());
            uploadHelper.upload(list);
            LoadingDialog2.show(this);


        }
    }


    public void hideLikeBadge() {
        tvLikeNum.setVisibility(View.GONE);
    }

    /**
     * Tries to show the head of BroadcastQueue. It gives up and leaves the queue unchanged in
     * several cases: on login, splash, club, post and profile-completion pages; on tabs 2 and 4
     * with showTopicV2, or tab 3 without it; while the app is in the background; while a banner is
     * locked; or when the queue is empty or its head is null. A waiting head is tried again on the
     * next arrival or tab change.
     */
    private void showBroadcastPopup() {

        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        //club页面 splash login 不显示
        if (activity instanceof ClubActivity
                || activity instanceof SplashAct
                || activity instanceof SplashLoginAct
                || activity instanceof LoginAct
                || activity instanceof TopicPostAct
                || activity instanceof ImproveInformationAct
        ) {
            return;
        }
        if (showTopicV2 && (currentPosition == 2 || currentPosition == 4)) {
            return;
        } else if (!showTopicV2 && (currentPosition == 3)) {
            return;
        }
        if (MyApplication.isAppInBackground(MyApplication.appContext)) {
            return;
        }
        //动画锁定显示
        if (BroadcastQueue.locked) {
            return;
        }
        if (BroadcastQueue.queue.isEmpty()) {
            return;
        }
        HMBroadModel model = BroadcastQueue.queue.get(0);
        if (model == null) {
            return;
        }
        // A head with an empty showType is neither shown nor removed.
        if (!TextUtils.isEmpty(model.getShowType())) {
            // The popup is built on the application context before the page filter runs. Its
            // dismiss callback unlocks the queue, removes the shown head and schedules the next
            // try 3000 ms later through the shared timer.
            BroadcastPopup broastPop = new BroadcastPopup(getApplicationContext(), model, new BroadcastPopup.DismissCallback() {
                @Override
                public void onDismissed() {
                    BroadcastQueue.locked = false;
                    if (!BroadcastQueue.queue.isEmpty()) {
                        BroadcastQueue.queue.remove(0);
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                // 在主线程中执行业务逻辑
                                runOnUiThread(() -> {
                                    showNextBroadcast(MainActivity.this);
                                });
                            }
                        };
                        timer.schedule(task, 3000);
                    }

                }
            });
            // showType decides where the banner may appear, judged by the top activity and, for
            // this screen, its tab index. all shows anywhere; show1 anywhere except a private
            // chat; show2 only in a private chat; show3 on tabs 0 and 1 or a user profile; show4
            // on tab 2 or a private chat; show5 on tabs 0 and 1; show6 on tab 0; show7 on tab 1;
            // show8 on tab 2; show9 on a user profile. A failed filter returns with the head still
            // queued.
            switch (model.getShowType()) {
                case "all":
                    //所有页面
                    break;
                case "show1":
                    //所有页面非私聊
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity) {
                        return;
                    }
                    break;
                case "show2":
                    //私聊页面
                    if (!(ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity)) {
                        return;
                    }
                    break;
                case "show3":
                    //简介页和主页
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        //0,1
                        if (!(mainActivity.getCurrentTab() == 0 || mainActivity.getCurrentTab() == 1)) {
                            return;
                        }
                    } else {//Profile
                        if (!(ActivityStack.getInstance().topFragmentActivity() instanceof UserHomeOtherMvvmActivity)) {
                            return;
                        }
                    }
                    break;
                case "show4":
                    //消息列表页和单聊页
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        if (!(mainActivity.getCurrentTab() == 2)) {
                            return;
                        }
                    } else {//NimP2PMessageActivity
                        if (!(ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity)) {
                            return;
                        }
                    }
                    break;
                case "show5":
                    //主页和喜欢
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        if (!(mainActivity.getCurrentTab() == 0 || mainActivity.getCurrentTab() == 1)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "show6":
                    //主页
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        if (!(mainActivity.getCurrentTab() == 0)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "show7":
                    //喜欢
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        if (!(mainActivity.getCurrentTab() == 1)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "show8":
                    //消息
                    if (ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().topFragmentActivity();
                        if (!(mainActivity.getCurrentTab() == 2)) {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case "show9":
                    //简介页
                    if (!(ActivityStack.getInstance().topFragmentActivity() instanceof UserHomeOtherMvvmActivity)) {
                        return;
                    }
                    break;
                // An unknown showType drops the head and tries the next one at once, so a run of
                // unknown types is cleared within one call.
                default:
                    BroadcastQueue.queue.remove(0);
                    showNextBroadcast(MainActivity.this);
                    return;
            }

            // Locking before showing stops later queue additions from stacking a second banner
            // until this one is dismissed.
            BroadcastQueue.locked = true;
            broastPop.showPopupWindow();
        }


    }
    /**
     * Reports the default zone's standard offset from UTC in seconds as diffSeconds, for example
     * 28800 for UTC+8 and -18000 for UTC-5. getRawOffset leaves out daylight saving, so the value
     * does not change in summer time. Errors go to ExceptionUtils, and a successful result is not
     * read.
     */
    private void reportTimezoneOffset() {
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        int offsetFromUtc = tz.getRawOffset() / 1000;
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("diffSeconds", offsetFromUtc + "");
        RequestBody body = ApiClient.buildSignedBody(map);
        ApiClient.getInstance()
                .syncTimeZone(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<Boolean>>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<Boolean> booleanResultResponse) {

                    }

                    @Override
                    public void onError(Throwable error) {
                        ExceptionUtils.handleException(error);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Submits the uploaded URL as imgUrls with type 5, adding the account and session ids when
     * they are stored. Code 100 shows the submitted toast and any other code shows the review
     * toast. Errors go to ExceptionUtils.
     */
    private void submitReview(String result) {
        HashMap<String, String> map = MapBuilder.of("imgUrls", result, "type", "5");
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.buildSignedBody(map);
        ApiClient.getInstance()
                .submitUserAuth(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse result) {
                        if (result.code == 100) {
                            Toast.makeText(MainActivity.this, R.string.submitted_successfully, Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MainActivity.this, R.string.review_submitted, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        ExceptionUtils.handleException(error);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }
                });
    }

    /**
     * Updates the like badge. Above 99 it reads 99+ on a wrap-content pill with 4 dp side and 2 dp
     * vertical padding. From 1 to 99 it shows the number in a fixed 16 dp circle, and 0 or less
     * hides it. Layout params are replaced only when the size actually changes, which avoids a new
     * layout pass on repeated calls. For example, 150 shows 99+, 7 shows 7 and 0 hides the badge.
     */
    public void setLikeBadgeCount(int count) {
        int visibleType;
        if (count > 99) {
            ViewGroup.LayoutParams params = tvLikeNum.getLayoutParams();
            if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                int padding =  DisplayUtils.dp2px(this, 4.0);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvLikeNum.setPadding(padding, DisplayUtils.dp2px(this, 2.0), padding, DisplayUtils.dp2px(this, 2.0));
                tvLikeNum.setBackgroundResource(R.drawable.round_bg_unread_badge);
                tvLikeNum.setLayoutParams(params);
            }
            tvLikeNum.setText("99+");
            visibleType = View.VISIBLE;
        } else if (count > 0) {
            int size = getResources().getDimensionPixelSize(R.dimen.dp_16);
            ViewGroup.LayoutParams params = tvLikeNum.getLayoutParams();
            if (params.width != size || params.height != size) {
                params.width = size;
                params.height = size;
                tvLikeNum.setPadding(0, 0, 0, 0);
                tvLikeNum.setBackgroundResource(R.drawable.circle_bg_unread_badge);
                tvLikeNum.setLayoutParams(params);
            }
            //1-99
            tvLikeNum.setText(String.valueOf(count));
            visibleType = View.VISIBLE;
        } else {
            visibleType = View.GONE;
        }
        tvLikeNum.setVisibility(visibleType);
    }
    /**
     * Updates the message badge in four cases. From 1 to 99 it shows the number in a 16 dp circle
     * and hides the dot. At 0 it hides both. A negative count shows only the 7 dp dot with no
     * text, so -1 acts as an unread marker without a number. Above 99 it shows 99+ on a padded
     * pill and hides the dot.
     */
    public void setMessageBadgeCount(int count) {
        int size;
        int visibleType;
        // 1-99
        if (count <= 99) {
            // 小于99
            if (count > 0) {
                size = getResources().getDimensionPixelSize(R.dimen.dp_16);
                ViewGroup.LayoutParams params = tvMsgCountShow.getLayoutParams();
                if (params.width != size || params.height != size) {
                    params.width = size;
                    params.height = size;
                    tvMsgCountShow.setPadding(0, 0, 0, 0);
                    tvMsgCountShow.setBackgroundResource(R.drawable.circle_bg_unread_badge);
                    tvMsgCountShow.setLayoutParams(params);
                }
                tvMsgCountShow.setText(String.valueOf(count));
                tvMsgCountShow.setVisibility(View.VISIBLE);
                tvRed.setVisibility(View.GONE);
            } else if (count >= 0) {
                // count == 0
                tvMsgCountShow.setVisibility(View.GONE);
                tvRed.setVisibility(View.GONE);
            } else {
                // 小于 0 只显示红点
                size = getResources().getDimensionPixelSize(R.dimen.dp_size_7);
                ViewGroup.LayoutParams params = tvRed.getLayoutParams();
                if (params.width != size || params.height != size) {
                    params.width = size;
                    params.height = size;
                    tvRed.setBackgroundResource(R.drawable.circle_bg_unread_badge);
                    tvRed.setLayoutParams(params);
                }
                tvMsgCountShow.setVisibility(View.GONE);
                tvRed.setText("");
                tvRed.setVisibility(View.VISIBLE);
            }
        } else {
            ViewGroup.LayoutParams params = tvMsgCountShow.getLayoutParams();
            if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                int padding =  DisplayUtils.dp2px(this, 4.0);
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvMsgCountShow.setPadding(padding, DisplayUtils.dp2px(this, 2.0), padding, DisplayUtils.dp2px(this, 2.0));
                tvMsgCountShow.setBackgroundResource(R.drawable.round_bg_unread_badge);
                tvMsgCountShow.setLayoutParams(params);
            }
            tvMsgCountShow.setText("99+");
            tvRed.setVisibility(View.GONE);
            visibleType = View.VISIBLE;
            tvMsgCountShow.setVisibility(visibleType);
        }

    }

    /**
     * Outside audit mode and only in the five-tab layout, swaps the topic tab's selected icon
     * between the refresh icon and the dynamic icon. It then plays a 200 ms scale from full size
     * to 0 and back. The set is kept in tabAnimatorSet so that onDestroy can cancel it. A missing
     * tab view skips the animation but keeps the new icon.
     */
    public void animateRefreshTab(boolean isMessageTab) {
        if (MyApplication.isAuditMode()) {
            return;
        }
        if (showTopicV2  && navigationBar.getSelectIconItems().length >= 4) {
            navigationBar.setTabIcon(2, false, isMessageTab ? R.mipmap.icon_main_refresh_selected : R.mipmap.icon_main_dynamic_selected);
            //缩放切换图标
            final View tabInfo = navigationBar.getTabView(2);
            if (tabInfo!=null) {
                tabAnimatorSet = new AnimatorSet();
                ObjectAnimator scaleAnimX = ObjectAnimator.ofPropertyValuesHolder(
                        tabInfo,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 0.0F, 1.0F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.0F, 1.0F));
                scaleAnimX.setDuration(200);

                tabAnimatorSet.playTogether(scaleAnimX);
                tabAnimatorSet.start();
            }
        }

    }

}
