/*
 * Runs a swipeable deck of account cards loaded for the device's location. onFirstVisible starts
 * the chain: location permission, a location reading from the fused client or a platform provider,
 * a location report, and then a card query through HomePresenter whose reply fills
 * CardStackAdapter. Paging uses the last loaded card's accountId and score as a cursor, and the
 * next page is requested when four cards remain. Every swipe is reported to the server, and the
 * reply sets leftCount, the remaining quota. While leftCount is 0 or below, a halfway drag sends
 * the report and the reply swipes the card away in code. One shared panel (emptyRoot,
 * searchAnimView, ctlReLocRoot) shows the loading, empty, error and location-permission states.
 */
package com.pridarix.lormevio.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.FreeGiftDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.home.adapter.CardStackAdapter;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.DiffuseView;
import com.pridarix.lormevio.widget.RotaryBall;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.pridarix.lib.network.bean.LormevioGiveGiftModel;
import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.bean.LormevioNoticeModel;
import com.pridarix.lib.network.bean.LormevioUserLockModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.api.ApiClient;
import app.util.ActivityStack;
import app.download2.BillingOrderHelper;
import app.gift.ChatLauncher;
import app.route.SchemeRouter;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.constants.AppConstants;
import contract.HomeContract;
import listener.Analytics;
import listener.ReportListener;
import event.PageListener;
import location.cache.LocationCache;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.RelativeGuide;
import app.account2.LoadingDialog2;
import helper.LocationUtils;
import app.account2.PermissionUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import maps.MapBuilder;
import app.popup.CustomAlertPopup;
import app.popup.NoGpsPopup;
import app.home.HomePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util2.JsonUtils;
import app.util2.SystemUtils;
import app.util2.ValueParser;

/**
 * Acts as the card stack's listener, the presenter's callback and the page and report listener.
 * Analytics.register in initData pairs with Analytics.unregister in onDestroyView, and the billing
 * listener added in initView is removed there as well.
 */
public class HomeFragment extends BaseLazyFragment<HomePresenter> implements CardStackListener, HomeContract.HomeCallback, PageListener, ReportListener {

    /* 定位 */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Built in initView with a 5000 ms interval, a 3000 ms fastest interval and high accuracy. It
     * is used only for the update request made when getLastLocation gives no location.
     */
    public LocationRequest locationRequest;
    /**
     * Takes the first location of a batch, reports it and unregisters itself, so the repeated
     * fused updates stop after one usable result.
     */
    private LocationCallback locationCallback;

    /**
     * Shown with a spinning rotaryBall while a code 240 reply waits two seconds before asking for
     * the location again. A code 100 reply stops the ball and hides this layout.
     */
    @BindView(R.id.ct_fg_home_wide)
    public ConstraintLayout ctWide;
    @BindView(R.id.rb_fg_home_wide)
    public RotaryBall rotaryBall;

    /**
     * showLoading starts this animation; showCardContent and showErrorView stop it.
     */
    @BindView(R.id.wave_home_serch)
    public DiffuseView waveView;

    @BindView(R.id.csv_fg_home_content)
    public CardStackView csvContent;
    /**
     * Its getTopPosition is the index of the card on top. After the last card is swiped it equals
     * the item count, which onCardSwiped and showEndOfCards use as the end-of-deck test.
     */
    private CardStackLayoutManager cardLayoutManager;
    private CardStackAdapter cardAdapter;
    /**
     * Kept in a field so onDestroyView can remove the same instance from csvContent.
     */
    private CardScrollListener scrollListener;
    /**
     * showErrorView clones this container's constraints into a ConstraintSet, edits the error
     * image, description and button, then applies them back.
     */
    @BindView(R.id.ctl_item_card_container)
    public ConstraintLayout ctlEmptyContainer;
    @BindView(R.id.search_item_card_error)
    public ConstraintLayout searchAnimView;
    /**
     * Background panel behind the deck. onCardSwiped and onCardAppeared read its visibility to
     * decide how the end of the deck looks.
     */
    @BindView(R.id.fl_item_card_error_root)
    public View emptyRoot;
    /**
     * Shown when location permission is refused or a reply has code 111. Its button is
     * tv_reloca_btn, handled by doRequestLocationPermiss.
     */
    @BindView(R.id.ctl_request_location_root)
    public ConstraintLayout ctlReLocRoot;//请求定位权限
    @BindView(R.id.iv_item_card_error_icon)
    public ImageView ivEmptyImg;
    @BindView(R.id.iv_item_card_error_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_item_card_error_desc)
    public TextView tvEmptyTxt;
    @BindView(R.id.tv_item_card_error_btn)
    public TextView tvEmptyBtn;
    @BindView(R.id.tv_reloca_btn)
    public TextView tvReloaBtn;

    private int initialCount = 9;
    /**
     * Paging cursor copied from the last card of each loaded page. requestCards sends the pair as
     * lastId and score, and clears both when either is empty.
     */
    private String lastAccountId, lastScore; // 用于分页加载的最后一张卡片
    /**
     * When true, the next loaded page is passed to cardAdapter.addData instead of setNewData, and
     * no tip is triggered.
     */
    private boolean isLoadingMore = false; // 是否正在加载更多
    /**
     * Set by resetState and cleared by fetchCardData after the first logged-in load, so the
     * position -1 browse report goes out only once per reset.
     */
    private boolean needReport;
    /**
     * Read once in initView. Every card query that carries coordinates sends it as vpnSwitch
     * "true" or "false".
     */
    public boolean vpnEnabled; // VPN连接

    /**
     * Points at the iv_fg_home_high view of the card that appeared last. showCardGuide highlights
     * it and does nothing while it is still null.
     */
    public ImageView highImageView;
    /**
     * Copied from the card stack state in onCardSwiped and onCardDragging. showCardGuide skips the
     * guide while it is true.
     */
    public boolean isDragging;  //滑动卡片拖动状态;
    /**
     * leftCount holds the server's remaining quota and starts at 1. Above 0, drags use the normal
     * 0.3 threshold; at 0 or below, onCardDragging takes over. browseCount counts swipes minus
     * rewinds, capped at Integer.MAX_VALUE and kept at 0 or more.
     */
    private int leftCount = 1, browseCount; // 默认剩余1张
    /**
     * Latch for the quota-exhausted drag path. onCardDragging clears it after one report, and
     * handleSwipeResult sets it again for every non-100 code.
     */
    private boolean canSwipe = true;
    private List<String> cachedIds;
    /**
     * Written by onCardDisappeared as the next card's position. CardScrollListener reads it
     * together with hasDismissed once scrolling is idle.
     */
    private int dismissedPosition;
    private boolean hasDismissed;
    /**
     * Fetched from MyApplication in initView. initData calls observe on it, so initView must run
     * before initData.
     */
    private SharedViewModel sharedViewModel;

    /**
     * Registered with BillingOrderHelper in initView. A successful VIP purchase tags the adapter
     * with "true" and rebinds the cards from the top. The loading dialog is dismissed whether or
     * not the purchase succeeded.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = (success, map) -> {
        if (success){
            if(TextUtils.equals(map.get("productType"), "VIP")){
                refreshAfterPurchase("true");
            }else if(TextUtils.equals(map.get("productType"), "CLUBMEMBER")){

            }
        }
        LoadingDialog2.dismiss();
    };
    /**
     * Mirrors the value last passed to setUserVisibleHint.
     */
    private boolean userVisible;
    private HomeContract.HomePresenter homePresenter;
    /**
     * performSwipe calls this with the state passed to scheduleSwipe. Only the value 1 sends the
     * user to the login screen.
     */
    private void redirectIfLoggedOut(int code) {
        if (code == 1) {
            redirectToLogin();
        }
    }

    /**
     * Uses the activity on top of ActivityStack and acts only when it is a BaseCustomActivity that
     * is at least RESUMED, so a stopped screen is not redirected. The activity is finished after
     * SplashLoginAct starts.
     */
    private void redirectToLogin() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity instanceof BaseCustomActivity && ((BaseCustomActivity) activity).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            activity.startActivity(new Intent(activity, SplashLoginAct.class));
            activity.finish();
        }
    }

    /**
     * Puts the paging, dismissal and quota state back to its defaults and sets needReport so the
     * next logged-in load sends the position -1 report. initView calls it before building the
     * deck.
     */
    private void resetState() {
        isLoadingMore = false;
        hasDismissed = false;
        dismissedPosition = 0;
        needReport = true;
        cachedIds = new ArrayList<>();
        leftCount = 1;
    }

    /**
     * Order matters: the adapter must exist before setupCardStack attaches it to csvContent and
     * registers its child click listener. browseCount is reset here and not in resetState.
     */
    private void initCardStack() {
        browseCount = 0;
        createCardAdapter();
        setupCardStack();
    }

    private void createCardAdapter() {
        // Starts with null data. Pages arrive later through setNewData or addData in
        // onHomeDataLoaded and onLockedHome.
        cardAdapter = new CardStackAdapter(null);
    }

    private void setupCardStack() {
        // Passing this as the CardStackListener routes swipe, drag, appear, disappear and rewind
        // events back to this fragment.
        cardLayoutManager = new CardStackLayoutManager(getActivity(), this);

        // Three cards are drawn. Each card below the top is shifted by 8 and scaled by 0.95
        // relative to the one above it.
        int visibleCount = 3;
        cardLayoutManager.setStackFrom(StackFrom.Top);
        cardLayoutManager.setVisibleCount(visibleCount);
        cardLayoutManager.setTranslationInterval(8.0f);
        cardLayoutManager.setScaleInterval(0.95f);
        // A drag must cover 0.3 of the swipe distance to count as a swipe. onCardDragging switches
        // between this value and 1.0 depending on leftCount.
        cardLayoutManager.setSwipeThreshold(0.3f);

        cardLayoutManager.setMaxDegree(60f);
        // Any direction is accepted, but vertical scrolling is turned off. onCardAppeared sets
        // both scroll flags again for each card on top.
        cardLayoutManager.setDirections(Direction.FREEDOM);
        cardLayoutManager.setCanScrollHorizontal(true);
        cardLayoutManager.setCanScrollVertical(false);
        // Allows both user drags and the csvContent.swipe() calls that performSwipe makes from
        // code.
        cardLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cardLayoutManager.setOverlayInterpolator(new LinearInterpolator());

        // Rewinds bring a card back from the right at normal speed.
        RewindAnimationSetting rewindAnimation = new RewindAnimationSetting.Builder().setDirection(Direction.Right).setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator()).build();

        // Default animation for swipes. performSwipe and onCardDragging later replace it with a
        // fast, decelerating setting that has a fixed direction.
        SwipeAnimationSetting swipeAnimation = new SwipeAnimationSetting.Builder().setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator()).build();

        cardLayoutManager.setRewindAnimationSetting(rewindAnimation);
        cardLayoutManager.setSwipeAnimationSetting(swipeAnimation);

        csvContent.setLayoutManager(cardLayoutManager);
        scrollListener = new CardScrollListener();
        csvContent.addOnScrollListener(scrollListener);
        csvContent.setAdapter(cardAdapter);

        // With change animations off, notifyItemChanged and notifyItemRangeChanged rebind cards in
        // place instead of cross-fading them.
        RecyclerView.ItemAnimator animator = csvContent.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Child clicks go to onItemChildClick, which reacts only to the chat button.
        cardAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }
    /**
     * Checks each dismissal when scrolling becomes idle. The checks are that layout is not being
     * computed, nothing is animating, the deck is past its first card and the top is the card
     * after the dismissed one.
     */
    public class CardScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int currentPosition = cardLayoutManager.getTopPosition();
                boolean notComputingLayout = !csvContent.isComputingLayout();
                boolean notAnimating = !csvContent.isAnimating();
                // dismissedPosition is the dismissed card's position plus one. This matches when
                // the deck moved forward by exactly one card, for example dismissed card 3 gives 4
                // and the top is 4.
                boolean currentlyAtTopPosition = currentPosition == dismissedPosition;

                if (hasDismissed) {
                    if (notComputingLayout && notAnimating && currentlyAtTopPosition && currentPosition > 0) {

                        int itemCount = cardLayoutManager.getItemCount();
                    }
                    // Cleared whether or not the checks passed, so each dismissal is looked at
                    // only once.
                    hasDismissed = false;
                }
            }
        }
    }

    private void initEmptyHook() {
    }

    /**
     * Hooks the retry button and two shared LiveData streams. The observers use this fragment as
     * their lifecycle owner, so they stop with it.
     */
    @Override
    public void initData() {
        Analytics.register(this);
        tvEmptyBtn.setOnClickListener(this::onRetryClick);
        // Only the value 100 from getMessageCount leads to a new location request, through
        // onFilterUpdated.
        sharedViewModel.getMessageCount().observe(this, this::onFilterUpdated);
        sharedViewModel.getFirstVisit().observe(this, this::onUserLockChanged);

    }

    /**
     * Clears isLoadingMore so the reply replaces the deck through setNewData instead of being
     * appended to it.
     */
    private void onRetryClick(View v) {
        isLoadingMore = false;
        requestCurrentLocation();
    }

    private void onFilterUpdated(Integer code) {
        if (code == 100) {
            requestCurrentLocation();
        }
    }

    /**
     * Looks only at the current top card. The size checks cover an empty deck and a top index
     * equal to the size, which happens after the last swipe. The presenter's loadUserLock runs
     * when the card has a nonzero avatarLock or a userLock.
     */
    private void onUserLockChanged(Boolean unlocked) {
        List<LormevioHomeModel> data = cardAdapter.getData();
        if (data.size() != 0) {
            if (cardLayoutManager.getTopPosition() < data.size()) {
                LormevioHomeModel homeCardMoel = data.get(cardLayoutManager.getTopPosition());

                if (homeCardMoel.getAvatarLock() != 0) {
                    homePresenter.loadUserLock(homeCardMoel.getAccountId(), homeCardMoel);
                }
                if (homeCardMoel.getUserLock() != null) {
                    homePresenter.loadUserLock(homeCardMoel.getAccountId(), homeCardMoel);
                }
            }
        }
    }

    /**
     * The emitted value is ignored. The guide highlights highImageView in a circle using the
     * guide_view_cardview_pop layout. It is skipped during a drag and before any card has
     * appeared. alwaysShow(true) means the label does not limit it to one showing.
     */
    private void showCardGuide(Boolean unuse) {

        if (!isDragging) {
            if (highImageView != null) {
                NewbieGuide.with(this)
                        .setLabel("cardviewpop")
                        .alwaysShow(true)
                        .addPage(
                                GuidePage.newInstance()
                                .addHighLight(highImageView, HighLight.Shape.CIRCLE, 0, new RelativeGuide(R.layout.guide_view_cardview_pop, 3, 0))
                        )
                        .show();
            }

        }

    }

    /**
     * Builds everything the later callbacks depend on, in this order: billing listener, presenter,
     * state reset, card stack, then the shared view model. It also creates the fused client, the
     * request and the callback, so requestCurrentLocation must not run before this.
     */
    @Override
    public void initView(View view) {
        BillingOrderHelper.addListener(billingListener);
        homePresenter = new HomePresenter(this);
        resetState();
        initEmptyHook();
        initCardStack();
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // The logged-in user's avatar fills the round head view in the empty panel and is cached
        // on disk by Glide.
        Glide.with(this).load(MyApplication.getLoginHead())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        // Checked once here. A VPN switched on or off later does not change vpnSwitch until the
        // view is rebuilt.
        vpnEnabled = SystemUtils.isVpnActive();

        sharedViewModel.getShowChatGuide().observe(this, this::showCardGuide);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000);  //设置期望的定位请求的时间间隔，以毫秒为单位。间隔时间为 5000 毫秒
        locationRequest.setFastestInterval(3000); //应用程序可以接受的最快的定位请求间隔为 3000 毫秒
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); //优先考虑高精度的定位结果
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Only the first location in the batch is used, and an empty batch is ignored.
                if (locationResult.getLocations().size() > 0) {
                    UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
                    LoadingDialog2.dismiss();
                    Location location = locationResult.getLocations().get(0);
                    Log.e("location", "locationCallback==success_sdk——repeat");
                    // Latitude is passed first and longitude second, matching the parameter order
                    // of reportLocation.
                    reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);
                    // 获取到了位置信息，停止接收位置更新
                    fusedLocationClient.removeLocationUpdates(locationCallback);

                }
            }
        };
        // A stored key_is_show_vip_pop of true starts the deck with no quota, so the first drag
        // already takes the halfway-report path in onCardDragging.
        if (PrefsManager.getInstance().getBoolean("key_is_show_vip_pop", false)) {
            leftCount = 0;
        }
    }

    /**
     * In audit mode, cards are requested with empty params and no location at all. Otherwise the
     * fused last-known location is tried first. If there is none, fused updates start and one
     * platform provider listener is also registered. The fused callback and that listener each
     * deliver at most one result, and both go to reportLocation.
     */
    private void requestCurrentLocation() {
        showLoading(true);

        // Stays empty in both branches. Coordinates reach the card query later, through
        // LocationCache in loadCardsAtCachedLocation.
        HashMap<String, String> params = new HashMap<>();


        // 检查应用是否处于审核版本
        if (MyApplication.isVipOnlineAudit()) {
            homePresenter.loadHomeData(params);
        } else {
            LoadingDialog2.show(getActivity());
            // The success result can be null when the device has no cached location, which the
            // else branch handles.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                LoadingDialog2.dismiss();
                                UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
                                Log.e("location", "locationCallback==success_sdk——正常");
                                reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);
                            } else {
                                // The alert appears only when location services are off. The
                                // update requests below are made in either case.
                                if (!UrlSchemeRouter.isLocationEnabled(getActivity())) {
                                    LoadingDialog2.dismiss();
                                    LormevioCustomAlertModel lormevioCustomAlertModel = new LormevioCustomAlertModel();
                                    lormevioCustomAlertModel.setCanClose(true);
                                    lormevioCustomAlertModel.setContent("Location Services is not turned on");
                                    lormevioCustomAlertModel.setHasDelButton(false);
                                    ArrayList<LormevioCustomAlertModel.ButtonsBean> BeanList = new ArrayList<>();
                                    LormevioCustomAlertModel.ButtonsBean itemBeanYes = new LormevioCustomAlertModel.ButtonsBean();
                                    itemBeanYes.setName("OK");
                                    itemBeanYes.setGotoUrl("sjapp://location.html");
                                    BeanList.add(itemBeanYes);
                                    lormevioCustomAlertModel.setButtons(BeanList);
                                    // The popup needs a live activity. Without one the alert is
                                    // skipped, but the retry logic still runs.
                                    if (getActivity() != null) {
                                        new CustomAlertPopup(HomeFragment.this.getActivity(), lormevioCustomAlertModel).showPopupWindow();
                                    }
                                }
                                Log.e("location", "locationCallback==fail_sdk——正常");
                                UrlSchemeRouter.reportEvent("LOCATION", "fail_sdk", "", "");
                                //未获取到位置，则进行重试逻辑
                                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                                Log.e("location", "locationCallback==fail_sdk——repeat");
                                // 同时用系统定位服务请求位置
                                if (getActivity() != null) {
                                    // Stored in the field so each anonymous listener can call
                                    // removeUpdates on it.
                                    locationManager = (LocationManager) getActivity().getApplication().getSystemService(Context.LOCATION_SERVICE);
                                    // Only the first enabled provider is used, checked in the
                                    // order network, GPS, passive. With none enabled, only the
                                    // fused retry runs.
                                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                        // Updates come at least 3000 ms and 500 m apart.
                                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                                3000,
                                                500,
                                                new LocationListener() {
                                                    @Override
                                                    public void onLocationChanged(Location location1) {
                                                        if (location1 != null) {
                                                            LoadingDialog2.dismiss();
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                                                            reportLocation(String.valueOf(location1.getLatitude()), String.valueOf(location1.getLongitude()), location1);
                                                            // Removing itself after the first non-null location
                                                            // makes this listener one-shot. The fused request is
                                                            // stopped separately by locationCallback.
                                                            locationManager.removeUpdates(this);
                                                        } else {
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_faile", "", "");
                                                        }
                                                    }
                                                });
                                    } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                                3000,
                                                500,
                                                new LocationListener() {
                                                    @Override
                                                    public void onLocationChanged(Location location1) {
                                                        if (location1 != null) {
                                                            LoadingDialog2.dismiss();
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                                                            reportLocation(String.valueOf(location1.getLatitude()), String.valueOf(location1.getLongitude()), location1);
                                                            locationManager.removeUpdates(this);
                                                        } else {
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_faile", "", "");
                                                        }
                                                    }
                                                });
                                    } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                                        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                                                3000,
                                                500,
                                                new LocationListener() {
                                                    @Override
                                                    public void onLocationChanged(Location location) {
                                                        if (location != null) {
                                                            LoadingDialog2.dismiss();
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                                                            reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);
                                                            locationManager.removeUpdates(this);
                                                        } else {
                                                            UrlSchemeRouter.reportEvent("LOCATION", "origin_faile", "", "");
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    });

        }
    }

    private LocationManager locationManager;
    private String provider;

    /**
     * Shows the deck and hides or clears every part of the panel. It is called right before a
     * loaded page goes into the adapter.
     */
    private void showCardContent() {
        csvContent.setVisibility(View.VISIBLE);
        emptyRoot.setVisibility(View.INVISIBLE);
        ctlReLocRoot.setVisibility(View.GONE);
        searchAnimView.setVisibility(View.INVISIBLE);
        ivEmptyImg.setVisibility(View.INVISIBLE);
        tvEmptyTxt.setText("");
        tvEmptyBtn.setVisibility(View.GONE);
        waveView.stop();
    }

    /**
     * Shows the searching state: the panel and search animation become visible, the error image
     * and button are hidden, and the wave runs. With hideContent false, the current deck stays
     * visible behind the panel.
     */
    private void showLoading(boolean hideContent) {
        if (hideContent)
            csvContent.setVisibility(View.INVISIBLE);
        else
            csvContent.setVisibility(View.VISIBLE);
        emptyRoot.setVisibility(View.VISIBLE);
        ctlReLocRoot.setVisibility(View.GONE);
        searchAnimView.setVisibility(View.VISIBLE);
        ivEmptyImg.setVisibility(View.INVISIBLE);
        tvEmptyBtn.setVisibility(View.GONE);
        tvEmptyTxt.setText("");
        waveView.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Throttles browse reports. A call less than 1000 ms after the last accepted one returns false
     * and leaves lastSwipeTime unchanged. Example: accepted at 5000, a call at 5600 gives 600 and
     * is refused, and a call at 6200 gives 1200 and becomes the new lastSwipeTime. A diff of 0 or
     * less is accepted.
     */
    public boolean shouldReportBrowse() {
        long now = System.currentTimeMillis();
        long diff = now - lastSwipeTime;
        if (diff > 0 && diff < REPORT_MIN_INTERVAL) {
            return false; // 在有效区间内，不上报
        }
        lastSwipeTime = now;
        return true;
    }

    private static final long REPORT_MIN_INTERVAL = 1000L;
    /**
     * Starting at 0 makes the first call's diff the full current time, far above 1000, so it is
     * always accepted.
     */
    private long lastSwipeTime = 0L;

    /**
     * By the time this runs the deck has already moved forward, so topPosition is the next card.
     * That is why reportBrowse reads position - 1 to reach the card that was swiped.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        isDragging = cardLayoutManager.getCardStackState().status.isDragging();
        // The cap keeps the counter from overflowing to a negative value.
        if (browseCount < Integer.MAX_VALUE) {
            browseCount++;
        }
        int topPosition = cardLayoutManager.getTopPosition();
        int totalItemCount = cardAdapter.getItemCount();
        Log.d("TAGG", "onCardSwiped.BrowsedCount=" + browseCount);
        List<LormevioHomeModel> data = cardAdapter.getData();
        // The userLock checked here belongs to the new top card at topPosition. When it has one,
        // no report is sent for this swipe.
        if (data.size() > topPosition) {
            LormevioHomeModel lormevioCardMoel = data.get(topPosition);
            LormevioHomeModel.LormevioUserLockModel  userLock = lormevioCardMoel.getUserLock();
            if (userLock == null) {
                Log.d("TAGG", "onCardSwiped.topPosition=" + topPosition);
                reportBrowse(direction, topPosition);
            }
        }
        // Prefetches when exactly four cards remain. Example: 20 cards with top 16 gives 20 - 16 =
        // 4, so the next page is requested with the stored cursor, and setting isLoadingMore makes
        // the reply append to the deck.
        if (totalItemCount - topPosition == 4) {
            isLoadingMore = true;
            fetchCardData(lastAccountId, lastScore);
        } else if (topPosition == totalItemCount) {
            // If the panel already shows the error image, the deck is hidden, the empty_nothing
            // text fills an empty message and the retry button appears.
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                if (ivEmptyImg.getVisibility() == View.VISIBLE) {
                    csvContent.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(tvEmptyTxt.getText().toString())) {
                        tvEmptyTxt.setText(R.string.empty_nothing);
                    }
                    tvEmptyBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise, a one-card deck with a quota above 1 reloads from the first page,
                // which shows the loading panel.
                if (totalItemCount == 1 && leftCount > 1) {
                    fetchCardData(null, null);
                }
            }
        }
    }

    /**
     * Sends which card was browsed and passes the server's answer to handleSwipeResult. Nothing is
     * sent inside the throttle window or in audit mode. position < 0 sends an empty viewAccountIds
     * and is used once per load from fetchCardData with a null direction, so its result never
     * moves a card.
     */
    private void reportBrowse(Direction dir, int position) {
        if (!shouldReportBrowse()) return;
        if (MyApplication.isVipOnlineAudit()) {
            return;
        }
        // Stays null when position >= 0 and no card exists at position - 1. In that case the check
        // further down sends nothing.
        HashMap<String, String> params = null;
        if (position < 0) {
            params = MapBuilder.of("viewAccountIds", "");
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
        } else {
            // 上报的是刚被划走的那张卡片
            LormevioHomeModel Browsed = cardAdapter.getItem(position - 1);
            if(Browsed!=null){
                String viewAccountIds = Browsed.getAccountId();
                params = new HashMap<>();
                // viewAccountIds is added only while leftCount is not negative. The request still
                // goes out carrying just the login fields.
                if (leftCount >= 0) params.put("viewAccountIds", viewAccountIds);
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    params.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    params.put("sessionId", sessionId);
                }
            }
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        // The body is built first but used only when params has entries. A missing card, or
        // missing login values together with a negative leftCount, sends nothing.
        if (params != null && !params.isEmpty()) {
            // The call runs on the io scheduler and is handled on the main thread. Errors are
            // ignored, so a failed report leaves leftCount unchanged and no swipe is made in code.
            ApiClient.getInstance().getUserView(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse<HmOtherViewDtoModel>>(getLifecycle()) {
                                   @Override
                                   public void onError(Throwable e) {
                                   }

                                   @Override
                                   public void onComplete() {
                                   }

                                   @Override
                                   public void onNext(ResultResponse<HmOtherViewDtoModel> result) {
                                       Log.d("TAGG", "onCardSwiped.endNet=" + browseCount);
                                       handleSwipeResult(dir, result.code, result.msg, result.data);
                                   }
                               }
                    );
        }

    }

    /**
     * Called at the start of every home data reply. On API 33 and above it asks for
     * POST_NOTIFICATIONS only while the permission is missing, and only if the activity is alive.
     * AutoDispose ends the request with the fragment's lifecycle.
     */
    private void requestNotificationPermission() {
        // 仅在 Android 13 及以上系统请求，且 Activity 未销毁
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && getActivity() != null && !getActivity().isDestroyed()) {
            boolean has = PermissionUtils.hasPermissions(getContext(), android.Manifest.permission.POST_NOTIFICATIONS);
            if (!has) {
                UrlSchemeRouter.reportAction("NOTIFY_REQUEST");
                new RxPermissions(this)
                        .request(android.Manifest.permission.POST_NOTIFICATIONS)
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(HomeFragment::onNotifyPermissionResult);
            }
        }
    }


    /**
     * Reports the user's answer as NOTIFY_ON or NOTIFY_OFF.
     */
    private static void onNotifyPermissionResult(Boolean granted) throws Throwable {
        UrlSchemeRouter.reportAction(granted ? "NOTIFY_ON" : "NOTIFY_OFF");
    }
    /**
     * The reply is applied only outside audit mode, while attached and while MainActivity is at
     * least RESUMED; otherwise it is dropped. Code 100 takes leftNum. Every other code sets
     * leftCount to 0, sets canSwipe to true and swipes the card away. When direction is null, as
     * in the position -1 report, scheduleSwipe returns at once and only the counters change.
     */
    private void handleSwipeResult(Direction direction, int code, String msg, HmOtherViewDtoModel data) {
        if (!MyApplication.isVipOnlineAudit() && !isDetached() && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            if (code == 100) {
                if (data != null) {
                    // When data is null, leftCount keeps its value. Example: leftNum "-1" swipes
                    // the card away below, and "0" leaves the card but routes the next drag
                    // through the halfway rule in onCardDragging.
                    leftCount = ValueParser.toInt(data.getLeftNum(), 1);
                    Log.e("cardSwip", "leftNum == " + data.getLeftNum());
                }
                // A negative count swipes the card that was just reported away in code, passing
                // state 3.
                if (leftCount < 0) {
                    scheduleSwipe(direction, 3);
                }
            } else if (code == 113) {
                leftCount = 0;
                canSwipe = true;
                scheduleSwipe(direction, 4);
                String authorityType = getResources().getStringArray(R.array.CoinUseType)[3];
            } else if (code == 116){
                leftCount = 0;
                canSwipe = true;
                scheduleSwipe(direction, 4);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

            } else if (code == 213 || code == 216) {
                leftCount = 0;
                canSwipe = true;
                scheduleSwipe(direction, 4);
                if (code == 216) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
                String authorityType = getResources().getStringArray(R.array.CoinUseType)[3];
                // The dialog's type comes from index 3 of the CoinUseType array and its source
                // from index 14 of the VipForm array.
                BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), authorityType, getResources().getStringArray(R.array.VipForm)[14]);
            } else {
                if (code == -500) {
                    leftCount = 0;
                    canSwipe = true;
                    scheduleSwipe(direction, 4);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                } else {
                    leftCount = 0;
                    canSwipe = true;
                    // Code 103 shows a message only when it is non-empty and opens the VIP dialog
                    // with the reply's type and source, or with empty strings when there is no
                    // data.
                    if (code == 103) {
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }
                        scheduleSwipe(direction, 4);
                        if (data == null) {
                            BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "", "");
                        } else {
                            BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), data.getType(), data.getFrom());
                        }
                    } else {
                        if (code == 102) {
                            scheduleSwipe(direction, 4);
                        }
                        scheduleSwipe(direction, 4);
                        // All remaining codes are passed to ExceptionUtils.serviceException after
                        // the swipe has been scheduled.
                        ExceptionUtils.serviceException(code, msg, true);
                    }
                }
            }
        }
    }

    /**
     * Posting performSwipe, even with no delay, runs it on a later main-thread message, outside
     * the current callback. State 2 with isVipOnlineVisible false shows the end state instead of
     * swiping.
     */
    private void scheduleSwipe(Direction direction, int code) {
        if (direction == null) return;
        if (code == 2) {
            if (!MyApplication.isVipOnlineVisible()) {
                showEndOfCards();
                return;
            }
        }
        csvContent.postDelayed(() -> performSwipe(direction, code), 0);
    }

    /**
     * Acts only when every card has been swiped. The deck is hidden and no_more_data appears in
     * the error panel.
     */
    private void showEndOfCards() {
        if (cardLayoutManager.getTopPosition() == cardAdapter.getItemCount()) {
            csvContent.setVisibility(View.INVISIBLE);
            showErrorText(R.string.no_more_data);
        }
    }

    /**
     * Swipes only when the top is past the first card and the RecyclerView is neither computing
     * layout nor animating. Otherwise the swipe is dropped without a retry. The login redirect
     * check runs in both cases.
     */
    private void performSwipe(Direction direction, int state) {
        int topPosition = cardLayoutManager.getTopPosition();
        boolean notComputingLayout = !csvContent.isComputingLayout();
        boolean notAnimating = !csvContent.isAnimating();
        if (topPosition > 0 && notComputingLayout && notAnimating) {
            SwipeAnimationSetting settings = new SwipeAnimationSetting.Builder()
                    .setDirection(direction)
                    .setDuration(Duration.Fast.duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .build();
            // Replaces the default swipe animation so the card leaves fast in the reported
            // direction. The setting stays in place for later swipes.
            cardLayoutManager.setSwipeAnimationSetting(settings);
            csvContent.swipe();
        }
        redirectIfLoggedOut(state);
    }

    /**
     * An empty accountId means a first page, so the loading panel covers the deck; a cursor load
     * keeps the deck visible. On the first logged-in call after resetState, a position -1 browse
     * report goes out alongside the query.
     */
    private void fetchCardData(@Nullable String accountId, @Nullable String score) {
        int topPosition = cardLayoutManager.getTopPosition();
        int totalItemCount = cardLayoutManager.getItemCount();

        if (TextUtils.isEmpty(accountId)) {
            showLoading(true);
        }
        requestCards(accountId, score);
        if (MyApplication.isLoggedIn()) {
            if (needReport) {
                reportBrowse(null, -1);
                needReport = false;
            }
        }

    }

    /**
     * Builds the card query. lastId and score are sent only when both are non-empty; otherwise the
     * stored cursor is cleared. Coordinates come from LocationCache first, then from
     * MyApplication.getLongitude() and getLatitude().
     */
    private void requestCards(String accountId, String score) {
        HashMap<String, String> params = new HashMap<>();
        // If either part is missing, the cursor is cleared so this and later queries start from
        // the first page.
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(score)) {
            lastAccountId = null;
            lastScore = null;
        } else {
            // 4.9E-324 is the text form of Double.MIN_VALUE. A cursor equal to it is not sent, and
            // in audit mode loadHomeData is also called here with the params built so far.
            if (TextUtils.equals(accountId, "4.9E-324") || TextUtils.equals(score, "4.9E-324")) {
                Log.e("Homefragment", "百度经纬度错误");
                if (MyApplication.isVipOnlineAudit()) {
                    homePresenter.loadHomeData(params);
                }
            } else {
                params.put("lastId", accountId);
                params.put("score", score);
            }
        }
        // Cached coordinates take priority over the strings stored in MyApplication.
        if (LocationCache.getInstance().hasCoordinates()) {
            double longitude = LocationCache.getInstance().getLongitude();
            double latitude = LocationCache.getInstance().getLatitude();
            // Either coordinate equal to the Double.MIN_VALUE text stops the query outside audit
            // mode. In audit mode the query goes out without coordinates or vpnSwitch.
            if (TextUtils.equals(String.valueOf(longitude), "4.9E-324") || TextUtils.equals(String.valueOf(latitude), "4.9E-324")) {
                Log.e("Homefragment", "百度经纬度错误");
                if (MyApplication.isVipOnlineAudit()) {
                    // 审核模式下,仍然请求数据
                }else{
                    return;
                }
            } else {
                params.put("longitude", String.valueOf(longitude));
                params.put("latitude", String.valueOf(latitude));
                Log.e("Homefragment", "带地址去请求数据");
                if (!vpnEnabled) {
                    params.put("vpnSwitch", "false");
                } else {
                    params.put("vpnSwitch", "true");
                }
            }
        } else {
            // With no cached location and an empty stored longitude, the panel shows
            // unable_to_get_location with a Try Again button and nothing is requested, except in
            // audit mode.
            if (TextUtils.isEmpty(MyApplication.getLongitude())) {
                if(MyApplication.isVipOnlineAudit()) {
                    // 审核模式下，仍然请求数据
                }else {
                    Log.e("Homefragment", "地址暂时为空");
                    emptyRoot.setVisibility(View.VISIBLE);
                    ctlReLocRoot.setVisibility(View.GONE);
                    ivEmptyImg.setVisibility(View.VISIBLE);
                    tvEmptyBtn.setVisibility(View.VISIBLE);
                    tvEmptyBtn.setText("Try Again");
                    tvEmptyTxt.setText(getString(R.string.unable_to_get_location));
                    searchAnimView.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                String longitude = MyApplication.getLongitude();
                String latitude = MyApplication.getLatitude();
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                Log.e("Homefragment", "带地址去请求数据");
                if (!vpnEnabled) {
                    params.put("vpnSwitch", "false");
                } else {
                    params.put("vpnSwitch", "true");
                }
            }
        }
        // Reached only when no early return above has fired.
        homePresenter.loadHomeData(params);
    }

    /**
     * With location permission already granted, it moves straight on to requestCurrentLocation.
     * Otherwise it asks through RxPermissions, showing NoGpsPopup first when key_show_nogps_type
     * is 2. The two result handlers have identical bodies, and the subscription ends at
     * ON_DESTROY.
     */
    @SuppressLint("CheckResult")
    private void checkLocationPermission() {
        if (PermissionUtils.hasPermissions(getActivity(), AppConstants.LOCATION_PERMISSIONS)) {
            Log.e("Homefragment", "有位置权限");
            requestCurrentLocation();
        } else {
            Log.e("Homefragment", "没有位置权限");
            if (PrefsManager.getInstance().getInt("key_show_nogps_type") == 2) {
                new NoGpsPopup(getActivity()).showPopupWindow();
                RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
                UrlSchemeRouter.reportEvent("LOCATION", "request", "", "");
                rxPermissions
                        .request(AppConstants.LOCATION_PERMISSIONS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onLocationPermissionResult);
            } else {
                RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
                UrlSchemeRouter.reportEvent("LOCATION", "request", "", "");
                rxPermissions
                        .request(AppConstants.LOCATION_PERMISSIONS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onLocationPermissionRefused);
            }
        }
    }

    /**
     * A grant continues to requestCurrentLocation. A refusal shows the relocation panel and stops,
     * except in audit mode, where it continues anyway.
     */
    private void onLocationPermissionRefused(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            UrlSchemeRouter.reportEvent("LOCATION", "accept", "", "");
        } else {
            UrlSchemeRouter.reportEvent("LOCATION", "refuse", "", "");
            if (MyApplication.isVipOnlineAudit()) {

            } else {
                ctlReLocRoot.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
                return;
            }
        }
        requestCurrentLocation();
    }

    /**
     * Same flow as onLocationPermissionRefused: a grant or audit mode continues, and a refusal
     * outside audit mode shows the relocation panel.
     */
    private void onLocationPermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            UrlSchemeRouter.reportEvent("LOCATION", "accept", "", "");
        } else {
            UrlSchemeRouter.reportEvent("LOCATION", "refuse", "", "");
            if (MyApplication.isVipOnlineAudit()) {

            } else {
                ctlReLocRoot.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
                return;
            }
        }
        requestCurrentLocation();
    }

    /**
     * Caches the location in LocationCache, then compares it with the stored reference pair. Under
     * 2 km away, cards load at once without a report. Otherwise, or when nothing is stored yet,
     * the coordinates are sent first and cards load after the reply. The reference pair is written
     * only when it was empty, so distances are measured from the first stored point.
     */
    private void reportLocation(String finalLatitude, String finalLongitude, Location location) {
        double longitudeA = location.getLongitude();
        double latitudeA = location.getLatitude();
        LocationCache.getInstance().setLongitude(longitudeA);
        LocationCache.getInstance().setLatitude(latitudeA);
        String longitudeB = PrefsManager.getInstance().getString("key_mLongitude");
        String latitudeB = PrefsManager.getInstance().getString("key_mLatitude");
        if (!TextUtils.isEmpty(longitudeB) && !TextUtils.isEmpty(latitudeB)) {
            // Arguments go in this order: stored latitude, new latitude, stored longitude, new
            // longitude. Example: a result of 1.5 loads cards directly, while 2.0 or more sends a
            // report first.
            double distance = UrlSchemeRouter.calculateDistanceKm(Double.parseDouble(latitudeB), Double.parseDouble(finalLatitude),
                    Double.parseDouble(longitudeB), Double.parseDouble(finalLongitude));
            if (distance < 2) {
                //小于2km 不更新
                loadCardsAtCachedLocation(new HashMap<>());
            } else {
                HashMap<String, String> params = MapBuilder.of(
                        "longitude", finalLongitude,
                        "latitude", finalLatitude);
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    params.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    params.put("sessionId", sessionId);
                }
                // The params are signed and sent with the login fields when they are present.
                RequestBody requestBody = ApiClient.buildSignedBody(params);
                ApiClient.getInstance().reportEvent(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<String>>(getLifecycle()) {
                            // A failed report still loads cards one second later from
                            // LocationCache. The report itself is not retried.
                            @Override
                            public void onError(Throwable e) {
                                // 1秒后重试
                                csvContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> params = new HashMap<>();
                                        loadCardsAtCachedLocation(params);
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(ResultResponse<String> result) {
                                // key_is_first_report defaults to true, so the first successful
                                // report delays the card load by 500 ms and then clears the flag.
                                // Later reports load at once.
                                if (PrefsManager.getInstance().getBoolean("key_is_first_report", true)) {
                                    csvContent.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            HashMap<String, String> params = new HashMap<>();
                                            loadCardsAtCachedLocation(params);
                                        }
                                    }, 500);
                                    PrefsManager.getInstance().putBoolean("key_is_first_report", false);
                                } else {
                                    HashMap<String, String> params = new HashMap<>();
                                    loadCardsAtCachedLocation(params);
                                }
                            }
                        });
            }
        } else {
            // First location ever: stored as the reference point for later 2 km checks, and then
            // reported the same way.
            PrefsManager.getInstance().putString("key_mLongitude", finalLongitude);
            PrefsManager.getInstance().putString("key_mLatitude", finalLatitude);
            HashMap<String, String> params = new HashMap<>();
            params.put("longitude", finalLongitude);
            params.put("latitude", finalLatitude);
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(accountId)) params.put("accountId", accountId);
            if (!StringUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
            RequestBody requestBody = ApiClient.buildSignedBody(params);
            ApiClient.getInstance().reportEvent(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse<String>>(getLifecycle()) {
                        @Override
                        public void onError(Throwable e) {

                            // 1秒后重试
                            csvContent.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> params = new HashMap<>();
                                    loadCardsAtCachedLocation(params);
                                }
                            }, 1000);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(ResultResponse<String> result) {
                            if (PrefsManager.getInstance().getBoolean("key_is_first_report", true)) {
                                csvContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> params = new HashMap<>();
                                        loadCardsAtCachedLocation(params);
                                    }
                                }, 500);
                                PrefsManager.getInstance().putBoolean("key_is_first_report", false);
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                loadCardsAtCachedLocation(params);
                            }
                        }
                    });
        }

    }

    /**
     * Reads LocationCache, which reportLocation has just filled. Either coordinate equal to the
     * Double.MIN_VALUE text aborts outside audit mode, and in audit mode the query goes without
     * coordinates. No lastId or score is added here, and isLoadingMore still decides whether the
     * reply appends or replaces.
     */
    private void loadCardsAtCachedLocation(HashMap<String, String> params) {
        // 获取经纬度
        double latitude = LocationCache.getInstance().getLatitude();
        double longitude = LocationCache.getInstance().getLongitude();
        if (TextUtils.equals(String.valueOf(longitude), "4.9E-324") || TextUtils.equals(String.valueOf(latitude), "4.9E-324")) {
            Log.e("HomeFragment", "百度经纬度错误");
            if (MyApplication.isVipOnlineAudit()) {

            } else {
                return;
            }
        } else {
            params.put("longitude", String.valueOf(longitude));
            params.put("latitude", String.valueOf(latitude));
            params.put("vpnSwitch", vpnEnabled ? "true" : "false");
            Log.e("HomeFragment", "带地址去请求数据");
        }
        homePresenter.loadHomeData(params);
    }

    /**
     * Removes the first card with this accountId at or after the top. Cards already swiped keep
     * their positions, so the top index stays valid. Only one match is removed.
     */
    @Override
    public void onReported(String accountId) {
        List<LormevioHomeModel> data = cardAdapter.getData();
        int topPosition = cardLayoutManager.getTopPosition();
        for (int i = 0; i < data.size(); i++) {
            //不能删除 当前卡片之前的
            if (TextUtils.equals(data.get(i).getAccountId(), accountId) && i >= topPosition) {
                data.remove(i);
                cardAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Adds the adapter's header count to turn a data index into an adapter position. Only the
     * first matching card is redrawn.
     */
    @Override
    public void notifyCardChanged(String accountId) {
        for (int i = 0; i < cardAdapter.getData().size(); i++) {
            if (TextUtils.equals(cardAdapter.getData().get(i).getAccountId(), accountId)) {
                cardAdapter.notifyItemChanged(cardAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    /**
     * With quota left (leftCount > 0) a drag behaves normally. With leftCount at 0 or below, a
     * drag past ratio 0.5 is taken as the swipe: the swipe setting is replaced and the current
     * card is reported once. canSwipe latches this until handleSwipeResult reopens it.
     */
    @Override
    public void onCardDragging(Direction direction, float ratio) {
        cardLayoutManager.getCardStackState().getDirection();
        isDragging = cardLayoutManager.getCardStackState().status.isDragging();
        if (leftCount > 0) {
            cardLayoutManager.setSwipeThreshold(0.3f);
        } else {
            // Raised so the default 0.3 threshold no longer decides; the halfway check below
            // handles the swipe instead.
            cardLayoutManager.setSwipeThreshold(1.0f);
            if (ratio >= 0.5) {
                if (canSwipe) {
                    canSwipe = false;

                    SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                            .setDirection(direction)
                            .setDuration(Duration.Fast.duration)
                            .setInterpolator(new DecelerateInterpolator())
                            .build();
                    cardLayoutManager.setSwipeAnimationSetting(setting);
                    // The + 1 offsets the - 1 in reportBrowse. For a top position of 5, 6
                    // is passed, and the card reported is item 5, the one being dragged.
                    int topPosition = cardLayoutManager.getTopPosition() + 1;
                    List<LormevioHomeModel> data = cardAdapter.getData();
                    // The dragged card must not be the last one, because the size check needs a
                    // card at top + 1. That following card's userLock decides whether the report
                    // is sent.
                    if (data.size() > topPosition) {
                        LormevioHomeModel lormevioCardMoel = data.get(topPosition);
                        LormevioHomeModel.LormevioUserLockModel userLock = lormevioCardMoel.getUserLock();
                        if (userLock == null) {
                            Log.d("TAGG", "onCardSwiped.topPosition=" + topPosition);
                            reportBrowse(direction, topPosition);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for each card that becomes the top. It keeps highImageView pointing at the newest card,
     * warms the image cache and sets the scroll flags for the card on top.
     */
    @Override
    public void onCardAppeared(View view, int position) {
        Log.d("TAGG", "onCardAppearedmHadBrowsedCount == " + browseCount);
        List<LormevioHomeModel> cardList = cardAdapter.getData();

        if (view != null) {
            highImageView = view.findViewById(R.id.iv_fg_home_high);
        }
        // 预加载后面两张卡片的头像
        if (cardList.size() > position + 3) {
            List<LormevioHomeModel.LormevioAvatarsModel> avatarList = cardList.get(position + 2).getAvatars();
            String urlLoad = avatarList.get(0).getImageUrl();
            Glide.with(getActivity())
                    .load(urlLoad).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
            List<LormevioHomeModel.LormevioAvatarsModel> avatarList1 = cardList.get(position + 3).getAvatars();
            String urlLoad1 = avatarList1.get(0).getImageUrl();
            Glide.with(getActivity())
                    .load(urlLoad1).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
        }
        if (cardList.size() > cardLayoutManager.getTopPosition()) {
            LormevioHomeModel.LormevioUserLockModel userLock = cardList.get(cardLayoutManager.getTopPosition()).getUserLock();
            Log.d("TAGG", "onCardAppeared  userLock == " + String.valueOf(userLock == null));
            // A locked card that does not allow moving gets setCanScrollHorizontal(false); every
            // other card gets setCanScrollHorizontal(true).
            if (userLock != null && !userLock.isCheckMove()) {
                cardLayoutManager.setCanScrollHorizontal(false);
            } else {
                cardLayoutManager.setCanScrollHorizontal(true);
            }
            cardLayoutManager.setCanScrollVertical(false);
        }
        // When the top is the last card or beyond it, the panel behind the deck is made visible so
        // it shows as the last card leaves.
        if (cardLayoutManager.getTopPosition() >= (cardAdapter.getItemCount() - 1) && emptyRoot.getVisibility() != View.VISIBLE) {
            emptyRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the chat button reacts. It opens a chat with the card's account, marked as coming from
     * home.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LormevioHomeModel bean = cardAdapter.getItem(position);
        int id = view.getId();
        if (bean != null) {
            String accountId = bean.getAccountId();
            if (id == R.id.iv_fg_home_chats) {
                new ChatLauncher(getActivity(), accountId)
                        .withFrom("home")
                        .start();
            }
        }
    }

    /**
     * Records the position after the leaving card and flags the dismissal, so CardScrollListener
     * can compare them once scrolling settles.
     */
    @Override
    public void onCardDisappeared(View view, int position) {
        Log.d("TAGG", "onCardDisappearedmHadBrowsedCount == " + browseCount);
        dismissedPosition = position + 1;
        hasDismissed = true;
    }

    /**
     * Undoes one swipe count and never goes below 0.
     */
    @Override
    public void onCardRewound() {
        if (browseCount > 0) {
            browseCount--;
        } else {
            browseCount = 0;
        }
        Log.d("TAGG", "onCardRewound");
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Request 104 with RESULT_OK restarts the location flow when the deck is empty. Otherwise it
     * rebinds the cards if permission is held, or shows the relocation panel and asks again.
     * Requests 887 and 48 check location permission again; 48 is the app details screen opened by
     * doRequestLocationPermiss.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            List<LormevioHomeModel> cardList = cardAdapter.getData();
            if (cardList.isEmpty()) {
                isLoadingMore = false;
                checkLocationPermission();
            } else {
                final String[] permissions = AppConstants.LOCATION_PERMISSIONS;
                final boolean isGranted = PermissionUtils.hasPermissions(getActivity(), permissions);
                if (isGranted) {
                    refreshVisibleCards(true);
                } else {
                    ctlReLocRoot.setVisibility(View.VISIBLE);
                    new RxPermissions(HomeFragment.this)
                            .request(permissions)
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(this::onPermissionResult);
                }

            }
        } else if (requestCode == 887) {
            checkLocationPermission();
        } else if (requestCode == 108) {
            int position = cardLayoutManager.getTopPosition();
            LormevioHomeModel moel = cardAdapter.getItem(position);
        }else if (requestCode == 48) {
            checkLocationPermission();
            Log.e("location", "applyForPermissions==权限回来");
        }
    }

    // 刷新当前及之后的卡片
    private void refreshVisibleCards(boolean updateCurrent) {
        // Does nothing once the fragment is detached from its activity.
        if (!isAdded()) return;

        int topPos = cardLayoutManager.getTopPosition();
        if (topPos >= 0 && topPos < cardLayoutManager.getItemCount()) {
            // The count is the number of cards from the top to the end, plus one. Example: 10
            // items with top 6 gives 10 - 6 + 1 = 5, starting at position 6.
            int visibleCount = cardLayoutManager.getItemCount() - topPos + 1;
            cardAdapter.notifyItemRangeChanged(topPos, visibleCount);
        }
        PrefsManager.getInstance().getString(AppConstants.getClubMemberKey());
    }

    /**
     * A grant hides the relocation panel and rebinds the cards. A refusal keeps the relocation
     * panel and hides the empty panel.
     */
    private void onPermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            ctlReLocRoot.setVisibility(View.GONE);
            refreshVisibleCards(true);
        } else {
            ctlReLocRoot.setVisibility(View.VISIBLE);
            emptyRoot.setVisibility(View.GONE);
        }
    }

    /**
     * With permission, it fetches the location if location services are on, or opens the system
     * location settings if they are off; both SDK branches do the same. Without permission, it
     * opens this app's details screen with request code 48, which onActivityResult handles.
     */
    @OnClick(R.id.tv_reloca_btn)
    public void doRequestLocationPermiss(View view) {
        if (PermissionUtils.hasPermissions(getActivity(), AppConstants.LOCATION_PERMISSIONS)) {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (LocationUtils.isEnabled(getActivity())) {
                    requestCurrentLocation();
                    return;
                }
                intent = new Intent();
            } else {
                if (LocationUtils.isEnabled(getActivity())) {
                    requestCurrentLocation();
                    return;
                }
                intent = new Intent();
            }
            // 定位服务未开启，打开系统定位设置
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 48);
        }
    }

    @Override
    public void onSemLoaded(HMSemModel model) {

    }

    @Override
    public void onNoticesLoaded(List<LormevioNoticeModel> data) {

    }

    /**
     * Every reply first runs the notification permission check. Code 100 fills or extends the
     * deck, code 240 waits and retries the location, code 111 shows the relocation panel, and any
     * other code shows msg in the error panel.
     */
    @Override
    public void onHomeDataLoaded(int code, String msg, LormevioHomeDataModel data) {
        requestNotificationPermission();
        if (code == 100) {
            List<LormevioHomeModel> dataList = data.getHomeDtoList();
            final boolean nodataEmpty = dataList==null || dataList.isEmpty();

            rotaryBall.stopRotate();
            ctWide.setVisibility(View.GONE);
            if (!nodataEmpty) {
                // 先加载第一张卡片的头像，再展示卡片
                Glide.with(getActivity())
                        .load(dataList.get(0).getAvatars().get(0).getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            // Both listener paths do the same work, so a failed avatar never
                            // blocks the page. Returning true stops Glide from notifying a target;
                            // preload has none to show.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                showCardContent();
                                // Appends when the load was a prefetch. Otherwise it replaces the
                                // deck and fires the tip through the shared view model.
                                if (isLoadingMore) {
                                    cardAdapter.addData(dataList);
                                } else {
                                    cardAdapter.setNewData(dataList);
                                    sharedViewModel.triggerTip(true);
                                }
                                // Moves the cursor to the page's last card; requestCards sends it
                                // as lastId and score.
                                lastAccountId = dataList.get(dataList.size() - 1).getAccountId();
                                lastScore = dataList.get(dataList.size() - 1).getScore();
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                showCardContent();
                                if (isLoadingMore) {
                                    cardAdapter.addData(dataList);
                                } else {
                                    cardAdapter.setNewData(dataList);
                                    sharedViewModel.triggerTip(true);
                                }
                                lastAccountId = dataList.get(dataList.size() - 1).getAccountId();
                                lastScore = dataList.get(dataList.size() - 1).getScore();
                                return true;
                            }
                        }).preload();
            } else {
               // An empty page on top of existing cards means the end of the list. An empty page
               // on an empty deck retries from the cached location after 3 s.
               if(!cardAdapter.getData().isEmpty()) {

                    showErrorText(R.string.no_more_data);

                } else {
                    csvContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String, String> params = new HashMap<>();
                            loadCardsAtCachedLocation(params);
                        }
                    }, 3000);

                }
            }
        }else if(code==240){
            // Shows the spinning ball for 2 s, then requests the location again and fires the tip.
            ctWide.setVisibility(View.VISIBLE);
            rotaryBall.startRotate();
            ctWide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestCurrentLocation();
                    sharedViewModel.triggerTip(true);
                }
            }, 2000);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                // Turns the two-character text backslash-n sent by the server into real line
                // breaks before it is displayed.
                msg = msg.replace("\\n", "\n");
            }
            if (code == 111) { //没有定位
                ctlReLocRoot.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            } else {
                showErrorView(msg);
            }
        }
    }

    private void showErrorText(@StringRes int resId) {
        showErrorView(getString(resId));
    }

    /**
     * Switches the panel from searching to error mode: the wave stops, and the error image,
     * message and card_update button appear. The ConstraintSet centres the image over the search
     * animation's bounds at 30% of the container width, square, with a 3:1 button. The button's
     * click still goes to onRetryClick.
     */
    private void showErrorView(CharSequence msg) {
        waveView.stop();
        emptyRoot.setVisibility(View.VISIBLE);
        ctlReLocRoot.setVisibility(View.GONE);
        tvEmptyTxt.setText(msg);
        ivEmptyImg.setImageResource(R.mipmap.ic_home_card_load_failed);
        tvEmptyBtn.setText(R.string.card_update);
        tvEmptyBtn.setTextColor(Color.parseColor("#333333"));
        tvEmptyBtn.setBackgroundResource(R.drawable.card_error_btn_back_shape);

        ConstraintSet set = new ConstraintSet();
        set.clone(ctlEmptyContainer);
        set.setVisibility(R.id.search_item_card_error, View.INVISIBLE);
        set.setVisibility(R.id.iv_item_card_error_icon, View.VISIBLE);
        set.setVisibility(R.id.tv_item_card_error_btn, View.VISIBLE);
        set.connect(R.id.iv_item_card_error_icon, ConstraintSet.START, R.id.search_item_card_error, ConstraintSet.START);
        set.connect(R.id.iv_item_card_error_icon, ConstraintSet.END, R.id.search_item_card_error, ConstraintSet.END);
        set.connect(R.id.iv_item_card_error_icon, ConstraintSet.TOP, R.id.search_item_card_error, ConstraintSet.TOP);
        set.connect(R.id.iv_item_card_error_icon, ConstraintSet.BOTTOM, R.id.search_item_card_error, ConstraintSet.BOTTOM);
        set.setVerticalBias(R.id.iv_item_card_error_icon, 0.5f);
        set.setHorizontalBias(R.id.iv_item_card_error_icon, 0.5f);
        set.constrainPercentWidth(R.id.iv_item_card_error_icon, 0.3f);
        set.setDimensionRatio(R.id.iv_item_card_error_icon, "1:1");
        set.setVerticalBias(R.id.tv_item_card_error_desc, 0.48f);
        set.setDimensionRatio(R.id.tv_item_card_error_btn, "3:1");
        set.setVerticalBias(R.id.tv_item_card_error_btn, 0.7f);
        set.applyTo(ctlEmptyContainer);

    }

    /**
     * Only code 100 with a non-empty msg has an effect. The msg is parsed as a boolean, stored as
     * text under the club-member key, then passed to handleVideoStatus with the dialog allowed.
     */
    @Override
    public void onCodeError(int code, String msg) {
        if (code == 100) {
            if (!TextUtils.isEmpty(msg)) {
                boolean isBoolean = ValueParser.toBoolean(msg, false);
                PrefsManager.getInstance().putString(AppConstants.getClubMemberKey(), String.valueOf(isBoolean));
                handleVideoStatus(msg, true);
            }
        }
    }

    /**
     * A true value goes to checkVideoVerifyStatus. A false value opens the club screen after a
     * delay when showDialog is set.
     */
    private void handleVideoStatus(String msg, boolean showDialog) {
        if (ValueParser.toBoolean(msg, false)) {
            checkVideoVerifyStatus();
        } else if (showDialog) {
            openClubScreen(null, true);
        }
    }

    /**
     * Both branches open the club screen; delayed adds a 100 ms delay.
     */
    private void openClubScreen(LormevioActivatePopModel popModel, boolean delayed) {
        if (delayed) {
            csvContent.postDelayed(this::openClub, 100);
        } else {
            SchemeRouter.openClub(getActivity());
        }
    }

    private void openClub() {
        SchemeRouter.openClub(getActivity());
    }

    /**
     * Compares the stored video status with entries 0 and 3 of the VideoVerifyStatus array.
     */
    private void checkVideoVerifyStatus() {
        String status = PrefsManager.getInstance().getString("key_login_user_video_status");
        String[] statuses = getResources().getStringArray(R.array.VideoVerifyStatus);

        if (TextUtils.equals(statuses[0], status)) {

        } else if (TextUtils.equals(statuses[3], status)) {

        }
    }

    /**
     * Sets the adapter's tag first, then rebinds the cards from the top so they draw with it.
     * Called with "true" after a VIP purchase and with the server msg from onServerError.
     */
    private void refreshAfterPurchase(String stackTag) {
        cardAdapter.setStackTag(stackTag);
        refreshVisibleCards(false);
    }

    /**
     * Starts the location and card flow. When the free-gift flag is set, audit mode is off and
     * MyApplication.isMaleUser() is true, FreeGiftDialog opens first and the permission check
     * waits for its click. If the stored JSON gives no model, the flow goes straight on.
     */
    @Override
    public void onFirstVisible() {
        if (PrefsManager.getInstance().getBoolean("key_system_show_free_gift", false) && !MyApplication.isVipOnlineAudit() && MyApplication.isMaleUser()) {
            String giveGiftJson = PrefsManager.getInstance().getString("key_system_free_gift");
            LormevioGiveGiftModel giveGiftModel = JsonUtils.getInstance().fromJson(giveGiftJson, LormevioGiveGiftModel.class);
            if (giveGiftModel != null) {
                FreeGiftDialog.open(getChildFragmentManager(), giveGiftModel, new FreeGiftDialog.ClickListener() {
                    @Override
                    public void onClick() {
                        checkLocationPermission();
                    }
                });
                return;
            }
        }

        checkLocationPermission();
    }

    /**
     * Runs only when either unlock flag is set. It fetches a fresh page at the cached location
     * straight through ApiClient, without the presenter or a cursor, and ignores errors.
     */
    @Override
    public void onLockedHome(LormevioUserLockModel lormevioUserLockModel, String oid, LormevioHomeModel mooel) {
        if (lormevioUserLockModel != null) {
            if (lormevioUserLockModel.isUnLocked() || lormevioUserLockModel.isUserUnLocked()) {
                // 解锁后重新请求数据，并把解锁的卡片放在最前面
                HashMap<String, String> params = new HashMap<>();
                double latitude = LocationCache.getInstance().getLatitude();
                double longitude = LocationCache.getInstance().getLongitude();
                params.put("longitude", String.valueOf(longitude));
                params.put("latitude", String.valueOf(latitude));
                params.put("vpnSwitch", vpnEnabled ? "true" : "false");
                Log.e("HomeFragment", "带地址去请求数据");
                ApiClient apiClient = ApiClient.getInstance();
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    params.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    params.put("sessionId", sessionId);
                }
                apiClient
                        .fetchHomeData(ApiClient.buildSignedBody(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<LormevioHomeDataModel>>(getLifecycle()) {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(ResultResponse<LormevioHomeDataModel> result) {
                                // The unlocked card, with both locks cleared, goes first in the
                                // new page, and the whole deck is replaced by it.
                                List<LormevioHomeModel> dataList = result.data.getHomeDtoList();
                                mooel.setAvatarLock(0);
                                mooel.setUserLock(null);
                                dataList.add(0, mooel);
                                cardAdapter.setNewData(dataList);
                            }
                        });
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Nullable
    public String getStackTag() {
        // Returns null until initCardStack has created the adapter.
        return cardAdapter != null ? cardAdapter.getStackTag() : null;
    }

    /**
     * Undoes what initView and initData registered: the billing listener, analytics and the scroll
     * listener. It also cancels the adapter's pulse animator when one exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BillingOrderHelper.removeListener(billingListener);
        homePresenter.onPopupDismissed();
        Analytics.unregister(this);
        if (csvContent != null && scrollListener != null) {
            csvContent.removeOnScrollListener(scrollListener);
        }
        if (cardAdapter.pulseAnimator != null)  cardAdapter.pulseAnimator.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestError(Throwable e) {
    }

    @Override
    public void onServerError(int code, String msg) {
        // The server message becomes the adapter's stack tag, and the cards are rebound from the
        // top.
        refreshAfterPurchase(msg);
    }

    @Override
    public void onNetworkError(Throwable e) {
        // An error code of 1002 from ExceptionUtils.handleException shows net_error; any other
        // code shows server_error.
        if (ExceptionUtils.handleException(e, false).getCode() == 1002) {
            showErrorText(R.string.net_error);
        } else {
            showErrorText(R.string.server_error);
        }
    }
}
