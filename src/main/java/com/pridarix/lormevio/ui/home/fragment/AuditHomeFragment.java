/*
 * Runs a swipeable profile-card home screen whose first load waits on a device location fix. On
 * first visibility it checks location permission and services, then gets a fused or platform
 * location. reportLocation caches the fix and reports it to the server when it is new or at least
 * 2 km from the stored one, then asks HomePresenter for cards; onHomeDataLoaded fills or extends
 * the CardStackAdapter. Each swipe is counted and, for logged-in users, recorded through
 * getUserView, whose result code can trigger an automatic swipe, a toast or a VIP dialog. The
 * shared state is the layout manager's top position, the paging cursor, loadingMore, leftNum and
 * which overlay is visible; initView(View) must build the presenter, adapter, layout manager and
 * location objects before any other entry point runs.
 */
package com.pridarix.lormevio.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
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
import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.bean.LormevioNoticeModel;
import com.pridarix.lib.network.bean.LormevioUserLockModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import de.hdodenhof.circleimageview.CircleImageView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import app.api.ApiClient;
import app.gift.ChatLauncher;
import app.constants.AppConstants;
import contract.HomeContract;
import listener.Analytics;
import event.PageListener;
import listener.ReportListener;
import app.account2.LoadingDialog2;
import helper.LocationUtils;
import app.account2.PermissionUtils;
import app.home.HomePresenter;
import location.cache.LocationCache;
import app.util.ActivityStack;
import io.reactivex.observers.DisposableObserver;
import app.util2.ValueParser;
import app.popup.NoGpsPopup;
import app.popup.SystemNotifyPopup;
import app.route.SchemeRouter;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * Receives card-stack events from CardStackLayoutManager as its CardStackListener and home-data
 * results from HomePresenter as its HomeCallback. It also implements ReportListener, whose
 * onReported removes a reported profile from the cards not yet swiped.
 */
public class AuditHomeFragment extends BaseLazyFragment<HomePresenter> implements CardStackListener, HomeContract.HomeCallback, PageListener, ReportListener {

    /**
     * Hidden (INVISIBLE) by showLoading(true), showNoMoreData and the end-of-stack branch of
     * onCardSwiped, and shown again by showLoading(false) and showCardContent.
     */
    @BindView(R.id.csv_fg_home_content)
    public CardStackView csvContent;

    /**
     * Overlay for the loading, empty and error states. Every method that shows it sets
     * ctlReLocRoot to GONE, and every method that shows ctlReLocRoot sets this overlay to GONE, so
     * at most one of the two is switched on at a time.
     */
    @BindView(R.id.fl_item_card_error_root)
    public View emptyRoot;

    @BindView(R.id.ctl_item_card_container)
    public ConstraintLayout ctlEmptyContainer;

    @BindView(R.id.iv_item_card_error_icon)
    public ImageView ivEmptyImg;

    @BindView(R.id.tv_item_card_error_desc)
    public TextView tvEmptyTxt;

    @BindView(R.id.tv_item_card_error_btn)
    public TextView tvEmptyBtn;

    /**
     * Search animation area shown while loading together with the running waveView; showEmptyView
     * and showCardContent hide it again.
     */
    @BindView(R.id.search_item_card_error)
    public ConstraintLayout searchAnimView;

    @BindView(R.id.wave_home_serch)
    public DiffuseView waveView;

    /**
     * Shown with the spinning rotaryBall while the server answers code 240, and hidden again when
     * a code 100 response arrives.
     */
    @BindView(R.id.ct_fg_home_wide)
    public ConstraintLayout ctWide;

    @BindView(R.id.tv_reloca_btn)
    public TextView tvReloaBtn;

    /**
     * Panel with the relocate button, shown when permission is denied, location services are off
     * or the server answers code 111.
     */
    @BindView(R.id.ctl_request_location_root)
    public ConstraintLayout ctlReLocRoot;

    @BindView(R.id.iv_item_card_error_head)
    public CircleImageView ivHead;

    @BindView(R.id.rb_fg_home_wide)
    public RotaryBall rotaryBall;
    /**
     * Application-scoped model taken from MyApplication in initView(View); initData observes two
     * of its LiveData values, so it must be set before initData runs.
     */
    private SharedViewModel sharedViewModel;

    /**
     * Built in initView(View) with a 5 s interval, a 3 s fastest interval and high accuracy;
     * requestLocation uses it only when the fused client has no last known location.
     */
    public LocationRequest locationRequest;

    private CardStackLayoutManager layoutManager;

    private CardStackAdapter cardAdapter;
    /**
     * Paging cursor taken from the last item of each non-empty logged-in response; loadCards
     * clears both fields when it is called without a complete cursor, as loadMore(null, null)
     * does.
     */
    private String lastId;
    private String lastScore;
    private HomeContract.HomePresenter homePresenter;
    public ImageView imageView;
    private CardScrollListener scrollListener;

    /**
     * Starts at 1 and becomes 0 in initView(View) when key_is_show_vip_pop is true; after each
     * recorded swipe it holds the server's leftNum, or 1 when that value does not parse. A
     * negative value drops viewAccountIds from the swipe record and makes a code 100 answer
     * auto-swipe; a value above 1 lets a lone last card trigger a fresh load.
     */
    private int leftNum = 1;
    /**
     * Set by onCardDisappeared to the position expected on top next (disappeared position + 1),
     * then checked and cleared by CardScrollListener when scrolling becomes idle.
     */
    private boolean cardDisappeared;
    private int disappearedPosition;
    /**
     * Refreshed from the layout manager's stack state on each drag and swipe callback.
     */
    public boolean dragging;
    /**
     * Sent to the server as vpnSwitch "true" or "false" wherever coordinates are added to a
     * home-data request.
     */
    public boolean vpnEnabled;

    /**
     * Fused-location callback created in initView(View); it removes itself after its first
     * non-empty result, and onDestroyView removes it as well.
     */
    private LocationCallback locationCallback;
    private String cachedAccountId;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Both stay null until requestLocation falls back to platform location updates, which is why
     * onDestroyView checks them before calling removeUpdates.
     */
    private LocationManager locationManager;

    private LocationListener locationListener;

    /**
     * Number of swipes a logged-out user may make before onCardSwiped sends them to the login
     * screen.
     */
    private int maxBrowseCount = 9;

    /**
     * Incremented on each swipe but not past Integer.MAX_VALUE, decremented on rewind but not
     * below 0, and reset to 0 in initView().
     */
    private int browsedCount;

    /**
     * True while an appended page is awaited: onHomeDataLoaded then uses addData instead of
     * setNewData and clears the flag.
     */
    private boolean loadingMore = false;

    /**
     * Chooses among three paths. With permission, it shows the relocate panel when services are
     * off and the user is logged in, and otherwise starts requestLocation, even with services off
     * when logged out. Without permission, it asks at once unless key_show_nogps_type is 2, in
     * which case it shows NoGpsPopup first and asks only after that popup is dismissed. A grant,
     * or VIP online audit mode, leads to requestLocation; a denial shows the relocate panel.
     */
    @SuppressLint("CheckResult")
    private void checkLocationPermission() {
        if (PermissionUtils.hasPermissions(getActivity(), AppConstants.LOCATION_PERMISSIONS)) {
            Log.e("Homefragment", "有位置权限");
            if (!LocationUtils.isLocationEnabled(getActivity()) && MyApplication.isLoggedIn()) {
                this.ctlReLocRoot.setVisibility(View.VISIBLE);
                this.emptyRoot.setVisibility(View.GONE);
                return;
            } else {
                requestLocation();
                return;
            }
        }
        Log.e("Homefragment", "没有位置权限");
        if (PrefsManager.getInstance().getInt("key_show_nogps_type") != 2) {
            String[] permissions = AppConstants.LOCATION_PERMISSIONS;
            // The result is delivered on the main thread and the subscription is disposed at
            // ON_DESTROY, so onLocationPermissionResult cannot run after the fragment is
            // destroyed.
            new RxPermissions(this).request(permissions)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(this::onLocationPermissionResult);
            return;
        }
        BasePopupWindow window = new NoGpsPopup(getActivity());
        window.showPopupWindow();
        window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The permission request starts only once the popup is dismissed, whatever way it
                // is dismissed.
                new RxPermissions(AuditHomeFragment.this).request(AppConstants.LOCATION_PERMISSIONS)
                        .subscribe(this::handlePermissionResult);
            }

            // Applies the same rule as onLocationPermissionResult: a grant or VIP online audit
            // mode loads, and a denial shows the relocate panel.
            private void handlePermissionResult(Boolean granted) throws Throwable {
                if (granted || MyApplication.isVipOnlineAudit()) {
                    AuditHomeFragment.this.requestLocation();
                } else {
                    AuditHomeFragment.this.ctlReLocRoot.setVisibility(View.VISIBLE);
                    AuditHomeFragment.this.emptyRoot.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clears the cardDisappeared flag each time scrolling settles to idle, whether or not the
     * nested position check passes. For example, if card 2 disappears, disappearedPosition becomes
     * 3, and the check passes when the idle top position is 3.
     */
    public class CardScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int topPosition = AuditHomeFragment.this.layoutManager.getTopPosition(); // Get the top position from the layout manager

                boolean isNotComputingLayout = !AuditHomeFragment.this.csvContent.isComputingLayout();
                boolean isNotAnimating = !AuditHomeFragment.this.csvContent.isAnimating();
                // True when the new top is the index that onCardDisappeared stored as position +
                // 1.
                boolean atDisappearedPosition = (topPosition == AuditHomeFragment.this.disappearedPosition);

                if (AuditHomeFragment.this.cardDisappeared) {
                    if (isNotComputingLayout && isNotAnimating && atDisappearedPosition && topPosition > 0) {
                        AuditHomeFragment.this.layoutManager.getItemCount();
                    }
                    AuditHomeFragment.this.cardDisappeared = false;
                }
            }
        }

    }


    /**
     * msg is parsed as a boolean defaulting to false. A false value with showDialog set opens the
     * activation route after 100 ms.
     */
    private void handleVideoStatus(String msg, boolean showDialog) {
        // The only caller shown, onCodeError, passes showDialog as true, so a msg that does not
        // parse as true always reaches openClubScreen.
        if (ValueParser.toBoolean(msg, false)) {
            checkVideoVerifyStatus();
        } else if (showDialog) {
            openClubScreen(null, true);
        }
    }

    /**
     * Needs R.array.VideoVerifyStatus to hold at least four entries, since index 3 is read and a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private void checkVideoVerifyStatus() {
        String videoStatus = PrefsManager.getInstance().getString("key_login_user_video_status");
        String[] stringArray = getResources().getStringArray(R.array.VideoVerifyStatus);
        TextUtils.equals(stringArray[0], videoStatus);
        TextUtils.equals(stringArray[3], videoStatus);
    }


    /**
     * Adds the cached coordinates and vpnSwitch to params, which callers in reportLocation always
     * pass empty, so the request carries no paging cursor. Whether the response replaces or
     * extends the cards still depends on loadingMore.
     */
    private void loadCardsAtCachedLocation(HashMap<String, String> params) {
        double latitude = LocationCache.getInstance().getLatitude();
        double longitude = LocationCache.getInstance().getLongitude();

        // "4.9E-324" is the text of String.valueOf(Double.MIN_VALUE); when either coordinate
        // prints that way, only VIP online audit mode goes on and sends the request without
        // coordinates.
        if (!TextUtils.equals(String.valueOf(longitude), "4.9E-324") && !TextUtils.equals(String.valueOf(latitude), "4.9E-324")) {
            params.put("longitude", String.valueOf(longitude));
            params.put("latitude", String.valueOf(latitude));
            params.put("vpnSwitch", vpnEnabled ? "true" : "false");
            Log.e("HomeFragment", "带地址去请求数据");
        } else {
            Log.e("HomeFragment", "百度经纬度错误");
            if (!MyApplication.isVipOnlineAudit()) {
                return;
            }
        }
        homePresenter.loadHomeData(params);
    }


    /**
     * Picks the loading view from how far the stack has been swiped before asking for the next
     * page. With 10 cards, a top position of 10 (all swiped) or an empty adapter calls
     * showLoading(true), which hides the stack. A top position of 9 (one card left) calls
     * showLoading(false), which keeps the last card visible under the loading overlay.
     */
    private void loadMore(@Nullable String lastAccountId, @Nullable String lastScore) {

        int topPosition = this.layoutManager.getTopPosition();
        int itemCount = this.layoutManager.getItemCount();



        if (this.cardAdapter.getData().isEmpty() || topPosition == itemCount) {

            showLoading(true);

        } else if (topPosition == itemCount - 1) {

            showLoading(false);

        }

        // Logged-out users see the loading state, but no request is sent.
        if (MyApplication.isLoggedIn()) {

            loadCards(lastAccountId, lastScore);

        }

    }


    /**
     * Builds the home request: the paging cursor comes first, then coordinates from LocationCache.
     * If the cache is empty, MyApplication.getLongitude() and getLatitude() are used as
     * longitude and latitude.
     */
    private void loadCards(String lastAccountId, String lastScore) {
        HashMap<String, String> params = new HashMap<>();

        // The cursor is used only when both parts are non-empty; if either is empty, the stored
        // cursor fields are cleared instead.
        if (!TextUtils.isEmpty(lastAccountId) && !TextUtils.isEmpty(lastScore)) {
            // A cursor part that reads "4.9E-324" is not sent. In VIP online audit mode
            // loadHomeData is then called with the still empty params, and the method goes on, so
            // the request at the end can also be sent.
            if (!TextUtils.equals(lastAccountId, "4.9E-324") && !TextUtils.equals(lastScore, "4.9E-324")) {
                params.put("lastId", lastAccountId);
                params.put("score", lastScore);
            } else {
                Log.e("Homefragment", "百度经纬度错误");
                if (MyApplication.isVipOnlineAudit()) {
                    homePresenter.loadHomeData(params);
                }
            }
        } else {
            this.lastId = null;
            this.lastScore = null;
        }

        // Without cached coordinates and without a stored longitude, the "unable to get location" view
        // is shown unless in VIP online audit mode. That mode still submits, with no coordinates.
        if (!LocationCache.getInstance().hasCoordinates()) {
            // When LocationCache has no coordinates, the coordinates stored in MyApplication are
            // used. Only the longitude is tested for emptiness, and the latitude is read alongside
            // it.
            if (TextUtils.isEmpty(MyApplication.getLongitude())) {
                // In VIP online audit mode this branch falls through and the request is sent with
                // the cursor only.
                if (!MyApplication.isVipOnlineAudit()) {
                    Log.e("Homefragment", "地址暂时为空");
                    this.emptyRoot.setVisibility(View.VISIBLE);
                    this.ctlReLocRoot.setVisibility(View.GONE);
                    this.ivEmptyImg.setVisibility(View.VISIBLE);
                    this.tvEmptyBtn.setVisibility(View.VISIBLE);
                    this.tvEmptyBtn.setText("Try Again");
                    this.tvEmptyTxt.setText(getString(R.string.unable_to_get_location));
                    this.searchAnimView.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                String longitude = MyApplication.getLongitude();
                String latitude = MyApplication.getLatitude();
                // The same Double.MIN_VALUE text check as for cached values. Here a match shows
                // the "unable to get location" view in every mode, with no VIP audit exception.
                if (!TextUtils.equals(longitude, "4.9E-324") && !TextUtils.equals(latitude, "4.9E-324")) {
                    params.put("longitude", longitude);
                    params.put("latitude", latitude);
                    Log.e("Homefragment", "带地址去请求数据");
                    if (this.vpnEnabled) {
                        params.put("vpnSwitch", "true");
                    } else {
                        params.put("vpnSwitch", "false");
                    }
                } else {
                    Log.e("Homefragment", "地址暂时为空");
                    this.emptyRoot.setVisibility(View.VISIBLE);
                    this.ctlReLocRoot.setVisibility(View.GONE);
                    this.ivEmptyImg.setVisibility(View.VISIBLE);
                    this.tvEmptyBtn.setVisibility(View.VISIBLE);
                    this.tvEmptyBtn.setText("Try Again");
                    this.tvEmptyTxt.setText(getString(R.string.unable_to_get_location));
                    this.searchAnimView.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        } else {
            // Cached coordinates take precedence over the MyApplication values and are checked
            // exactly as in loadCardsAtCachedLocation.
            double longitude = LocationCache.getInstance().getLongitude();
            double latitude = LocationCache.getInstance().getLatitude();
            if (!TextUtils.equals(String.valueOf(longitude), "4.9E-324") && !TextUtils.equals(String.valueOf(latitude), "4.9E-324")) {
                params.put("longitude", String.valueOf(longitude));
                params.put("latitude", String.valueOf(latitude));
                Log.e("Homefragment", "带地址去请求数据");
                if (!this.vpnEnabled) {
                    params.put("vpnSwitch", "false");
                } else {
                    params.put("vpnSwitch", "true");
                }
            } else {
                Log.e("Homefragment", "百度经纬度错误");
                if (!MyApplication.isVipOnlineAudit()) {
                    return;
                }
            }
        }
        // Reached only when a usable location was found or VIP online audit mode allowed sending
        // without one; the response arrives in onHomeDataLoaded.
        this.homePresenter.loadHomeData(params);
    }


    /**
     * Reacts only to the chat icon, and only in VIP online audit mode, opening a chat with that
     * card's accountId from "home". BaseQuickAdapter.getItem returns null for a position out of
     * range, which the null check covers.
     */
    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        LormevioHomeModel item = this.cardAdapter.getItem(position);
        int id = view.getId();
        if (item != null) {
            String accountId = item.getAccountId();
            if (id == R.id.iv_fg_home_chats && MyApplication.isVipOnlineAudit()) {
                new ChatLauncher(getActivity(), accountId).withFrom("home").start();
            }
        }
    }

    /**
     * BaseQuickAdapter turns a null list into an empty one, so getData() is never null. This must
     * run before initCardStack, which attaches the adapter.
     */
    private void initAdapter() {
        this.cardAdapter = new CardStackAdapter(null);

    }

    /**
     * Sets up a stack with two cards visible, horizontal swipes only, a 0.3 swipe threshold and
     * tilt up to 50 degrees, allowing both manual and automatic swipes. Passing this fragment to
     * the layout manager is what routes onCardSwiped, onCardAppeared and the other callbacks here.
     */
    private void initCardStack() {
        this.layoutManager = new CardStackLayoutManager(getActivity(), this);
        this.layoutManager.setStackFrom(StackFrom.None);
        this.layoutManager.setVisibleCount(2);
        this.layoutManager.setScaleInterval(1.0f);
        this.layoutManager.setSwipeThreshold(0.3f);
        this.layoutManager.setMaxDegree(50.0f);
        this.layoutManager.setDirections(Direction.HORIZONTAL);
        this.layoutManager.setCanScrollHorizontal(true);
        this.layoutManager.setCanScrollVertical(false);
        this.layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        this.layoutManager.setOverlayInterpolator(new LinearInterpolator());
        // The 1 and 0.3 values are passed to setScaleInterval and setSwipeThreshold unchanged. The
        // base swipe animation is slow and accelerating; performSwipe swaps in a fast decelerating
        // one for automatic swipes.
        SwipeAnimationSetting settings = new SwipeAnimationSetting.Builder()
                .setDuration(Duration.Slow.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        this.layoutManager.setSwipeAnimationSetting(settings);
        this.csvContent.setLayoutManager(this.layoutManager);
        this.scrollListener = new CardScrollListener();
        this.csvContent.addOnScrollListener(this.scrollListener);
        this.csvContent.setAdapter(this.cardAdapter);
        RecyclerView.ItemAnimator itemAnimator = this.csvContent.getItemAnimator();
        // Turning off change animations makes notifyItemChanged and notifyItemRangeChanged, from
        // notifyCardChanged and refreshCards, rebind cards in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Only child views registered by CardStackAdapter reach this listener; onCardItemClick
        // then filters by view id.
        this.cardAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            AuditHomeFragment.this.onCardItemClick(adapter, view, i);
        });
    }

    private void initStatusBar() {
        setStatusBarTransparent();
    }


    /**
     * Starts the location-driven load. It shows the loading overlay, then in VIP online audit mode
     * skips location and loads with empty params. Otherwise it shows LoadingDialog2 and asks the
     * fused client for the last known fix; a non-null fix goes straight to reportLocation, and a
     * null fix starts the fallback below.
     */
    private void requestLocation() {
        showLoading(true);
        HashMap<String, String> params = new HashMap<>();
        if (MyApplication.isVipOnlineAudit()) {
            homePresenter.loadHomeData(params);
        } else {
            LoadingDialog2.show(getActivity());
            // Binding the success listener to the activity makes Play services drop it when that
            // activity stops.
            this.fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        LoadingDialog2.dismiss();
                        UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
                        Log.e("location", "locationCallback" + "==" + "success_sdk" + "——" + "正常");
                        reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);
                    } else {
                        if (!UrlSchemeRouter.isLocationEnabled(getActivity())) {
                            LoadingDialog2.dismiss();
                            LormevioCustomAlertModel offlinePop = new LormevioCustomAlertModel();
                            offlinePop.setCanClose(true);
                            offlinePop.setContent("Location Services is not turned on");
                            offlinePop.setHasDelButton(false);
                            ArrayList<LormevioCustomAlertModel.ButtonsBean> buttons = new ArrayList<>();
                            LormevioCustomAlertModel.ButtonsBean okButton = new LormevioCustomAlertModel.ButtonsBean();
                            okButton.setName("OK");
                            okButton.setGotoUrl("sjapp://location.html");
                            buttons.add(okButton);
                            offlinePop.setButtons(buttons);
                            new SystemNotifyPopup(getActivity(), offlinePop).showPopupWindow();
                        }
                        Log.e("location", "locationCallback" + "==" + "fail_sdk" + "——" + "正常");
                        UrlSchemeRouter.reportEvent("LOCATION", "fail_sdk", "", "");
                        // Fallback one: continuous fused updates; locationCallback reports the
                        // first non-empty result and unregisters itself.
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                        Log.e("location", "locationCallback" + "==" + "fail_sdk" + "——" + "repeat");
                        // Fallback two: platform updates from the first enabled provider among
                        // network, GPS and passive, every 3 s or 500 m. The listener removes
                        // itself after a non-null fix. When the services are on, LoadingDialog2
                        // stays up until one of these callbacks dismisses it.
                        locationManager = (LocationManager) getActivity().getApplication().getSystemService(Context.LOCATION_SERVICE);
                        locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {

                                if (location != null) {
                                    LoadingDialog2.dismiss();
                                    UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                                    reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);
                                    // 获取位置信息成功后，停止位置更新
                                    locationManager.removeUpdates(this);
                                } else {
                                    UrlSchemeRouter.reportEvent("LOCATION", "origin_faile", "", "");
                                }
                            }
                        };
                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000L, 500.0f, locationListener);
                        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 500.0f, locationListener);
                        } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 3000L, 500.0f, locationListener);
                        } else {
                            // With no provider enabled, only the fused request above is left
                            // waiting.
                            return;
                        }
                    }
                }
            });
        }
    }


    /**
     * Clears swipe bookkeeping when the view is built. browsedCount is reset separately in
     * initView(), and leftNum may be changed to 0 later in initView(View).
     */
    private void resetState() {
        this.loadingMore = false;

        this.cardDisappeared = false;

        this.disappearedPosition = 0;

        this.leftNum = 1;
    }


    /**
     * VIP online audit mode proceeds even on denial, since requestLocation then skips location
     * entirely.
     */
    private void onLocationPermissionResult(Boolean granted) throws Throwable {
        if (granted || MyApplication.isVipOnlineAudit()) {
            requestLocation();
        } else {
            this.ctlReLocRoot.setVisibility(View.VISIBLE);
            this.emptyRoot.setVisibility(View.GONE);
        }
    }


    /**
     * Wired to tvEmptyBtn in initData. Clearing loadingMore makes the next response replace the
     * cards instead of appending to them.
     */
    private void onEmptyButtonClick(View view) {
        this.tvEmptyBtn.getTag();
        loadingMore = false;
        requestLocation();
    }

    /**
     * Observer of sharedViewModel.getMessageCount(); only the value 100 restarts the
     * location-driven load. A null value would throw NullPointerException when unboxed for the
     * comparison.
     */
    private void onFilterUpdated(Integer code) {


        if (code == 100) {
            requestLocation();

        }

    }


    /**
     * Observer of getFirstVisit(). The bounds check keeps data.get from throwing when the top
     * position has moved past the last card.
     */
    private void onDataChanged(Boolean bool) {
        List<LormevioHomeModel> data = this.cardAdapter.getData();
        if (data.size() != 0 && this.layoutManager.getTopPosition() < data.size()) {
            LormevioHomeModel lormevioHomeModel = data.get(this.layoutManager.getTopPosition());
        }
    }



    /**
     * Handles the permission request made from onActivityResult; a grant hides the relocate panel
     * and rebinds the cards left in the stack.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            this.ctlReLocRoot.setVisibility(View.GONE);
            refreshCards(true);
        } else {
            this.ctlReLocRoot.setVisibility(View.VISIBLE);
            this.emptyRoot.setVisibility(View.GONE);
        }
    }


    /**
     * Swipes programmatically only when the top position is above 0 and the stack is neither
     * laying out nor animating. It replaces the swipe animation with a fast decelerating one in
     * the given direction. checkLoginExpired runs even when no swipe happened, so code 1 at top
     * position 0 still sends the user to login.
     */
    private void performSwipe(Direction direction, int code) {
        int top = this.layoutManager.getTopPosition();

        boolean swipeable = top > 0 && !this.csvContent.isComputingLayout() && !this.csvContent.isAnimating();
        if (swipeable) {
            SwipeAnimationSetting settings = new SwipeAnimationSetting.Builder()
                    .setDirection(direction)
                    .setDuration(Duration.Fast.duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .build();
            this.layoutManager.setSwipeAnimationSetting(settings);
            this.csvContent.swipe();
        }

        checkLoginExpired(code);
    }


    /**
     * Only code 1 leads anywhere; codes 3 and 4 from handleSwipeResult end here with no further
     * action.
     */
    private void checkLoginExpired(int code) {
        if (code == 1) {
            navigateToLogin();
        }
    }

    private void openClub() {
        SchemeRouter.openClub(getActivity());
    }



    /**
     * topPosition is the new top index after a swipe, so the card at topPosition - 1 is the one
     * just swiped. Nothing is recorded in VIP online audit mode, or when no params were built.
     */
    private void postSwipeRecord(Direction swipeDirection, int topPosition) {
        if (MyApplication.isVipOnlineAudit()) {
            return;
        }

        HashMap<String, String> params = null;

        // A negative top position sends an empty viewAccountIds with whatever account and session
        // ids are stored.
        if (topPosition < 0) {
            params = new HashMap<>();
            params.put("viewAccountIds", "");
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
        } else {
            // The swiped card is the one before the new top: with top 4 it is item 3. A top of 0
            // gives getItem(-1), which returns null, so params stays null and nothing is sent.
            LormevioHomeModel cardModel = this.cardAdapter.getItem(topPosition - 1);
            if (cardModel != null) {
                String cardAccountId = cardModel.getAccountId();
                params = new HashMap<>();
                // A negative leftNum leaves viewAccountIds out, so only the stored account and
                // session ids, if any, are sent.
                if (this.leftNum >= 0) {
                    params.put("viewAccountIds", cardAccountId);
                }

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

        // The request is sent only when at least one parameter was collected.
        if (params != null && !params.isEmpty()) {
            ApiClient.getInstance().getUserView(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<HmOtherViewDtoModel>>() {
                        @Override
                        public void onNext(ResultResponse<HmOtherViewDtoModel> response) {
                            Log.d("TAGG", "onCardSwiped.endNet=" + AuditHomeFragment.this.browsedCount);
                            // Hands the server code, message and payload to handleSwipeResult;
                            // request errors end in onError with no change to the cards.
                            handleSwipeResult(swipeDirection, response.code, response.msg, response.data);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * Acts only outside VIP online audit mode, while attached and hosted by MainActivity, and
     * leftNum is updated before the activity state is checked. The code then chooses the action:
     * 100 auto-swipes only when leftNum is negative; 116 and -500 swipe and toast; 113 swipes; 213
     * and 216 swipe and open the VIP dialog, with 216 also toasting; 103 toasts, swipes and opens
     * the dialog only without a payload; everything else swipes and goes through ExceptionUtils.
     */
    private void handleSwipeResult(Direction swipeDirection, int resultCode, String message, HmOtherViewDtoModel dtoModel) {
        if (!MyApplication.isVipOnlineAudit() && !this.isDetached() && this.getActivity() instanceof MainActivity) {
            if (dtoModel != null) {
                // Parse leftNum from response
                this.leftNum = ValueParser.toInt(dtoModel.getLeftNum(), 1);

                Log.e("cardSwip", "leftNum == " + dtoModel.getLeftNum());
            }

            // Nothing beyond the leftNum update happens unless MainActivity is at least RESUMED,
            // so a response that lands while it is paused changes no cards and shows no dialog.
            if (((MainActivity) this.getActivity()).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                if (resultCode == 100) {
                    if (this.leftNum < 0) {
                        this.swipeCard(swipeDirection, 3);
                    }

                } else if (resultCode == 116) {
                    this.swipeCard(swipeDirection, 4);
                    Toast.makeText(this.getActivity(), message, Toast.LENGTH_LONG).show();



                } else if (resultCode == 113) {
                    this.swipeCard(swipeDirection, 4);
                    // Needs R.array.CoinUseType to have at least four entries; the value read here
                    // goes no further.
                    String type = this.getResources().getStringArray(R.array.CoinUseType)[3];


                } else {
                    if (resultCode == 213 || resultCode == 216) {
                        this.swipeCard(swipeDirection, 4);

                        if (resultCode == 216) {
                            Toast.makeText(this.getActivity(), message, Toast.LENGTH_LONG).show();
                        }

                        // Needs at least four CoinUseType entries and fifteen VipForm entries, or
                        // these reads throw ArrayIndexOutOfBoundsException before the dialog is
                        // shown.
                        String type = this.getResources().getStringArray(R.array.CoinUseType)[3];

                        String form = this.getResources().getStringArray(R.array.VipForm)[14];
                        // 显示购买 VIP 对话框
                        BuyVIPDialog.showVip(this.getActivity().getSupportFragmentManager(), type, form);

                    } else {
                        if (resultCode == -500) {

                            this.swipeCard(swipeDirection, 4);

                            // Show a toast with the error message
                            Toast.makeText(this.getActivity(), message, Toast.LENGTH_LONG).show();

                        } else if (resultCode == 103) {
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }

                            this.swipeCard(swipeDirection, 4);

                            // With a non-null payload the method returns after the swipe, so the
                            // VIP dialog appears only when code 103 arrives without data.
                            if (dtoModel != null) {
                                return;
                            }

                            // 显示购买 VIP 对话框
                            BuyVIPDialog.showVip(this.getActivity().getSupportFragmentManager(), "", "");

                        } else if (resultCode == 102) {
                            this.swipeCard(swipeDirection, 4);
                            this.swipeCard(swipeDirection, 4);
                            ExceptionUtils.serviceException(resultCode, message, true);
                        } else {
                            // Handle other error codes through the exception handler
                            this.swipeCard(swipeDirection, 4);
                            ExceptionUtils.serviceException(resultCode, message, true);
                        }
                    }
                }
            }
        }
    }






    /**
     * A null direction does nothing. Code 2 outside VIP online visible mode shows the end-of-stack
     * state instead of swiping. Other codes queue performSwipe on the view's message queue, so it
     * runs after the current callback returns and its layout and animation checks see the settled
     * stack.
     */
    private void swipeCard(Direction direction, int code) {
        if (direction == null) {
            return;
        }
        if (code != 2 || MyApplication.isVipOnlineVisible()) {
            this.csvContent.postDelayed(() -> {
                AuditHomeFragment.this.performSwipe(direction, code);
            }, 0L);
        } else {
            showNoMoreData();
        }
    }

    /**
     * Acts only when every card has been swiped: with 5 cards, a top position of 5 hides the stack
     * and shows no_more_data; any smaller top position does nothing.
     */
    private void showNoMoreData() {
        int top = this.layoutManager.getTopPosition();
        int itemCount = this.cardAdapter.getItemCount();
        if (top == itemCount) {
            this.csvContent.setVisibility(View.INVISIBLE);
            showEmptyMessage(R.string.no_more_data);
        }
    }

    /**
     * A status bar colour of 0 is fully transparent. On API 23 and above the second call replaces
     * the first set of UI flags rather than adding to them, and ImmersionBar in initView(View)
     * runs after this and applies its own settings last.
     */
    private void setStatusBarTransparent() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(1280);
        getActivity().getWindow().setStatusBarColor(0);
        if (Build.VERSION.SDK_INT >= 23) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(1024);
        }
    }

    /**
     * activateModel is not read. The delayed path posts openClub 100 ms later on csvContent's
     * queue, and both paths end in SchemeRouter.openClub.
     */
    private void openClubScreen(LormevioActivatePopModel activateModel, boolean delayed) {
        if (delayed) {
            this.csvContent.postDelayed(() -> {
                AuditHomeFragment.this.openClub();
            }, 100L);
        } else {
            SchemeRouter.openClub(getActivity());
        }
    }

    private void showEmptyMessage(@StringRes int messageResId) {
        showEmptyView(getString(messageResId));
    }

    /**
     * Turns the overlay into its error state: the wave stops, the failed-load icon and a
     * card_update button appear, and the relocate panel hides. The stack's own visibility is left
     * to the caller.
     */
    private void showEmptyView(CharSequence charSequence) {
        this.emptyRoot.setVisibility(View.VISIBLE);
        this.ctlReLocRoot.setVisibility(View.GONE);
        this.tvEmptyTxt.setText(charSequence);
        this.waveView.stop();
        this.ivEmptyImg.setImageResource(R.mipmap.ic_home_card_load_failed);
        this.tvEmptyBtn.setText(R.string.card_update);
        this.tvEmptyBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black33));
        this.tvEmptyBtn.setBackgroundResource(R.drawable.card_error_btn_back_shape);
        // Cloning copies the container's current constraints, so applyTo keeps every constraint
        // not changed here. The icon is centred on the search area at 30% of the parent width and
        // kept square, the text sits at vertical bias 0.48, and the button has a 3:1 ratio at bias
        // 0.7.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.ctlEmptyContainer);
        constraintSet.setVisibility(R.id.search_item_card_error, ConstraintSet.INVISIBLE);
        constraintSet.setVisibility(R.id.iv_item_card_error_icon, ConstraintSet.VISIBLE);
        constraintSet.setVisibility(R.id.tv_item_card_error_btn, ConstraintSet.VISIBLE);
        constraintSet.connect(R.id.iv_item_card_error_icon, ConstraintSet.START, R.id.search_item_card_error, ConstraintSet.START);
        constraintSet.connect(R.id.iv_item_card_error_icon, ConstraintSet.END, R.id.search_item_card_error, ConstraintSet.END);
        constraintSet.connect(R.id.iv_item_card_error_icon, ConstraintSet.TOP, R.id.search_item_card_error, ConstraintSet.TOP);
        constraintSet.connect(R.id.iv_item_card_error_icon, ConstraintSet.BOTTOM, R.id.search_item_card_error, ConstraintSet.BOTTOM);
        constraintSet.setVerticalBias(R.id.iv_item_card_error_icon, 0.5f);
        constraintSet.setHorizontalBias(R.id.iv_item_card_error_icon, 0.5f);
        constraintSet.constrainPercentWidth(R.id.iv_item_card_error_icon, 0.3f);
        constraintSet.setDimensionRatio(R.id.iv_item_card_error_icon, "1:1");
        constraintSet.setVerticalBias(R.id.tv_item_card_error_desc, 0.48f);
        constraintSet.setDimensionRatio(R.id.tv_item_card_error_btn, "3:1");
        constraintSet.setVerticalBias(R.id.tv_item_card_error_btn, 0.7f);
        constraintSet.applyTo(this.ctlEmptyContainer);
    }

    /**
     * The reverse of showLoading: cards shown, overlay hidden and cleared, wave stopped.
     */
    private void showCardContent() {
        this.csvContent.setVisibility(View.VISIBLE);
        this.emptyRoot.setVisibility(View.INVISIBLE);
        this.ctlReLocRoot.setVisibility(View.GONE);
        this.searchAnimView.setVisibility(View.INVISIBLE);
        this.ivEmptyImg.setVisibility(View.INVISIBLE);
        this.tvEmptyTxt.setText("");
        this.tvEmptyBtn.setVisibility(View.GONE);
        this.waveView.stop();
    }

    /**
     * Uses the top of ActivityStack rather than this fragment's activity. It opens SplashLoginAct
     * and finishes that activity only if it is a BaseCustomActivity that is at least RESUMED, so a
     * call made in the background does nothing.
     */
    private void navigateToLogin() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity instanceof BaseCustomActivity) {
            BaseCustomActivity mainActivity = (BaseCustomActivity) activity;
            if (mainActivity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                activity.startActivity(new Intent(activity, SplashLoginAct.class));
                activity.finish();
            }
        }
    }

    /**
     * show hides the stack for a full reload; false keeps the remaining card visible beneath the
     * overlay. Both start the wave animation and clear the message text.
     */
    private void showLoading(boolean show) {
        if (show) {
            this.csvContent.setVisibility(View.INVISIBLE);
        } else {
            this.csvContent.setVisibility(View.VISIBLE);
        }
        this.emptyRoot.setVisibility(View.VISIBLE);
        this.ctlReLocRoot.setVisibility(View.GONE);
        this.searchAnimView.setVisibility(View.VISIBLE);
        this.ivEmptyImg.setVisibility(View.INVISIBLE);
        this.tvEmptyBtn.setVisibility(View.GONE);
        this.tvEmptyTxt.setText("");
        this.waveView.start();
    }


    /**
     * The adapter must exist before initCardStack attaches it to csvContent.
     */
    private void initView() {
        this.browsedCount = 0;
        initAdapter();
        initCardStack();
    }


    /**
     * Called from onServerError, which passes the server message as the stack tag before
     * rebinding.
     */
    private void refreshCard(String stackTag) {
        this.cardAdapter.setStackTag(stackTag);
        refreshCards(false);
    }


    /**
     * The isAdded check keeps a call made after detach from touching views. It rebinds only cards
     * not yet swiped: with a top position of 3 and 10 items, positions 3 to 9 are notified (start
     * 3, count 7).
     */
    private void refreshCards(boolean isFromPermissionChange) {
        if (!isAdded()) {
            return;
        }
        int currentPosition = this.layoutManager.getTopPosition();
        if (currentPosition >= 0 && currentPosition < this.layoutManager.getItemCount()) {
            this.cardAdapter.notifyItemRangeChanged(currentPosition, this.layoutManager.getItemCount() - currentPosition);
        }
        String clubMemberKey = AppConstants.getClubMemberKey();
        PrefsManager.getInstance().getString(clubMemberKey);
    }

    /**
     * Caches the fix in LocationCache from the Location object itself, then compares it with the
     * coordinates stored under key_mLongitude and key_mLatitude. Those keys are written only when
     * none are stored yet, so later comparisons are always against that first stored position.
     * Every path ends in loadCardsAtCachedLocation.
     */
    private void reportLocation(String latitude, String longitude, Location location) {
        double fixLongitude = location.getLongitude();
        double fixLatitude = location.getLatitude();

        LocationCache.getInstance().setLongitude(fixLongitude);
        LocationCache.getInstance().setLatitude(fixLatitude);

        String longitudeStr = PrefsManager.getInstance().getString("key_mLongitude");
        String latitudeStr = PrefsManager.getInstance().getString("key_mLatitude");

        if (!TextUtils.isEmpty(longitudeStr) && !TextUtils.isEmpty(latitudeStr)) {
            // Double.parseDouble throws NumberFormatException if a stored coordinate is not
            // numeric text.
            double savedLatitude = Double.parseDouble(latitudeStr);
            double newLatitude = Double.parseDouble(latitude);
            double savedLongitude = Double.parseDouble(longitudeStr);
            double newLongitude = Double.parseDouble(longitude);

            // Calculate distance between the stored location and the new one
            double distance = UrlSchemeRouter.calculateDistanceKm(savedLatitude, newLatitude, savedLongitude, newLongitude);
            if (distance < 2.0) {
                // Close to the stored location: load data without reporting it
                loadCardsAtCachedLocation(new HashMap<>());
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("longitude", longitude);
                map.put("latitude", latitude);
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

                if (!StringUtils.isEmpty(accountId)) {
                    map.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    map.put("sessionId", sessionId);
                }

                RequestBody body = ApiClient.buildSignedBody(map);

                ApiClient.getInstance().reportEvent(body)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<ResultResponse<String>>() {
                            @Override
                            public void onNext(ResultResponse<String> response) {
                                // The first successful report waits 500 ms before loading and
                                // clears key_is_first_report; later reports load immediately.
                                if (PrefsManager.getInstance().getBoolean("key_is_first_report", true)) {
                                    csvContent.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            HashMap<String, String> params = new HashMap<>();
                                            loadCardsAtCachedLocation(params);
                                        }
                                    }, 500L);
                                    PrefsManager.getInstance().putBoolean("key_is_first_report", false);
                                } else {
                                    HashMap<String, String> params = new HashMap<>();
                                    loadCardsAtCachedLocation(params);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Only the card load is retried; the location report itself is not
                                // sent again.
                                csvContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> params = new HashMap<>();
                                        loadCardsAtCachedLocation(params);
                                    }
                                }, 1000L);  // Retry after 1 second
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } else {
            // Save location details for future comparisons
            PrefsManager.getInstance().putString("key_mLongitude", longitude);
            PrefsManager.getInstance().putString("key_mLatitude", latitude);

            HashMap<String, String> params = new HashMap<>();
            params.put("longitude", longitude);
            params.put("latitude", latitude);

            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }

            RequestBody body = ApiClient.buildSignedBody(params);

            // Send request and observe result
            ApiClient.getInstance().reportEvent(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<String>>() {
                        @Override
                        public void onNext(ResultResponse<String> response) {
                            // Same first-report delay as the distant-fix branch above.
                            if (PrefsManager.getInstance().getBoolean("key_is_first_report", true)) {
                                csvContent.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HashMap<String, String> params = new HashMap<>();
                                        loadCardsAtCachedLocation(params);
                                    }
                                }, 500L);
                                PrefsManager.getInstance().putBoolean("key_is_first_report", false);
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                loadCardsAtCachedLocation(params);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            csvContent.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HashMap<String, String> params = new HashMap<>();
                                    loadCardsAtCachedLocation(params);
                                }
                            }, 1000L);  // Retry after 1 second
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }





    /**
     * Removes only the first card with that accountId at or after the top position; cards already
     * swiped are kept so their positions do not shift. With top 4 and matches at 2 and 6, item 6
     * is removed.
     */
    @Override
    public void onReported(String accountId) {
        List<LormevioHomeModel> data = this.cardAdapter.getData();
        int position = this.layoutManager.getTopPosition();

        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getAccountId(), accountId) && i >= position) {
                data.remove(i);
                this.cardAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Undoes one swipe from the count, but never goes below 0.
     */
    @Override
    public void onCardRewound() {
        int count = this.browsedCount > 0 ? this.browsedCount - 1 : 0;
        this.browsedCount = count;
        Log.d("TAGG", "onCardRewound");
    }

    @Override
    public void onCardCanceled() {
    }

    /**
     * Counts the swipe, then branches on login state. Logged-out users are sent to login once the
     * count reaches maxBrowseCount, and otherwise see the end-of-stack state only when top equals
     * itemCount; nothing is recorded or paged. Logged-in users record the swiped card, fetch the
     * next page when one card remains, and handle the end of the stack when none do.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        this.dragging = this.layoutManager.getCardStackState().status.isDragging();
        if (this.browsedCount < Integer.MAX_VALUE) {
            this.browsedCount++;
        }

        final int top = this.layoutManager.getTopPosition();
        final int itemCount = this.cardAdapter.getItemCount();

        Log.d("TAGG", "onCardSwiped.BrowsedCount=" + this.browsedCount);

        if (!MyApplication.isLoggedIn()) {
            if (this.browsedCount >= this.maxBrowseCount) {
                swipeCard(direction, 1);
            } else {
                showNoMoreData();
            }
            if (top >= itemCount) {
                showNoMoreData();
            }
            return;
        }

        final List<LormevioHomeModel> cards = this.cardAdapter.getData();
        if (cards.size() > top) {
            final LormevioHomeModel cardModel = cards.get(top);
            Log.d("TAGG", "onCardSwiped.topPosition=" + top);
            postSwipeRecord(direction, top);
        }

        // With 10 cards, swiping card 8 makes top 9, so loadingMore is set and the next page,
        // fetched with the stored cursor, is appended.
        if (top == itemCount - 1) {
            this.loadingMore = true;
            loadMore(this.lastId, this.lastScore);
        } else if (top == itemCount) {
            // If a load already ended in an error or empty state (overlay and icon both visible),
            // the stack is hidden and the message and retry button are shown, with empty_nothing
            // as the default text.
            if (this.emptyRoot.getVisibility() == View.VISIBLE) {
                if (this.ivEmptyImg.getVisibility() == View.VISIBLE) {
                    this.csvContent.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(this.tvEmptyTxt.getText().toString())) {
                        this.tvEmptyTxt.setText(R.string.empty_nothing);
                    }
                    this.tvEmptyBtn.setVisibility(View.VISIBLE);
                }
            } else if (itemCount == 1 && this.leftNum > 1) {
                loadMore(null, null);
            }
        }
    }




    @Nullable
    public String getStackTag() {
        // Returns null until initAdapter has created the adapter.
        return this.cardAdapter != null ? this.cardAdapter.getStackTag() : null;
    }


    @Override
    public View getContentView() {
        return null;
    }



    @Override
    public void onSemLoaded(HMSemModel hMSemModel) {

    }

    @Override
    public void onCodeError(int code, String msg) {
        // Only code 100 with a non-empty message is handled. The parsed flag is stored as "true"
        // or "false" under the club member key, and handleVideoStatus then runs with showDialog
        // true.
        if (code == 100 && !TextUtils.isEmpty(msg)) {
            boolean isClubMember = ValueParser.toBoolean(msg, false);
            String clubMemberKey = AppConstants.getClubMemberKey();
            PrefsManager.getInstance().putString(clubMemberKey, String.valueOf(isClubMember));
            handleVideoStatus(msg, true);
        }
    }

    @Override
    public void notifyCardChanged(String accountId) {
        for (int i = 0; i < this.cardAdapter.getData().size(); i++) {
            if (TextUtils.equals(this.cardAdapter.getData().get(i).getAccountId(), accountId)) {

                // Adapter positions count header rows, so the header count is added to the data
                // index. Only the first matching card is refreshed.
                this.cardAdapter.notifyItemChanged(this.cardAdapter.getHeaderLayoutCount() + i);
                return;
            }
        }


    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
        this.dragging = this.layoutManager.getCardStackState().status.isDragging();




    }

    /**
     * Shows the overlay once the top position reaches the last card, so it is already in place
     * when that card is swiped away; with 5 cards this happens at top 4. Below that point a
     * visible overlay is hidden.
     */
    @Override
    public void onCardAppeared(View view, int position) {
        Log.d("TAGG", "onCardAppearedmHadBrowsedCount == " + this.browsedCount);
        List<LormevioHomeModel> data = this.cardAdapter.getData();
        if (data.size() > this.layoutManager.getTopPosition()) {
            LormevioHomeModel lormevioHomeModel = data.get(this.layoutManager.getTopPosition());
        }
        if (this.layoutManager.getTopPosition() >= this.cardAdapter.getItemCount() - 1) {
            if (this.emptyRoot.getVisibility() == View.VISIBLE) {
                return;
            }
            this.emptyRoot.setVisibility(View.VISIBLE);
        } else if (this.emptyRoot.getVisibility() != View.VISIBLE) {
        } else {
            this.emptyRoot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        Log.d("TAGG", "onCardDisappearedmHadBrowsedCount == " + this.browsedCount);
        // Stores the index expected on top after this card leaves, for CardScrollListener to
        // compare.
        this.disappearedPosition = position + 1;
        this.cardDisappeared = true;
    }



    @OnClick({R.id.tv_reloca_btn})
    public void doRequestLocationPermiss(View view) {
        if (!PermissionUtils.hasPermissions(getActivity(), AppConstants.LOCATION_PERMISSIONS)) {
            startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getActivity().getPackageName(), null)), 48);
        } else if (Build.VERSION.SDK_INT < 28) {
            if (LocationUtils.isLocationEnabled(getActivity())) {
                loadMore(null, null);
            } else {
                Intent intent = new Intent();
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (LocationUtils.isLocationEnabled(getActivity())) {
            loadMore(null, null);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    public void onLockedHome(LormevioUserLockModel lormevioUserLockModel, String cardAccountId, LormevioHomeModel lormevioHomeModel) {
        // Proceeds only for a non-null lock model whose isUnLocked or isUserUnLocked is true.
        if (lormevioUserLockModel == null || (!lormevioUserLockModel.isUnLocked() && !lormevioUserLockModel.isUserUnLocked())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        double longitude = LocationCache.getInstance().getLongitude();
        double latitude = LocationCache.getInstance().getLatitude();
        // The cached coordinates are sent as they are, without the Double.MIN_VALUE text check
        // used by the other loaders.
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        if (!this.vpnEnabled) {
            params.put("vpnSwitch", "false");
        } else {
            params.put("vpnSwitch", "true");
        }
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
        RequestBody body = ApiClient.buildSignedBody(params);
        apiClient.fetchHomeData(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<LormevioHomeDataModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ResultResponse<LormevioHomeDataModel> resultResponse) {
                List<LormevioHomeModel> list = resultResponse.data.getHomeDtoList();

                // The unlocked card is put at index 0 and the whole list replaces the adapter
                // data, so the stack restarts with that card on top. Request errors are ignored.
                list.add(0, lormevioHomeModel);
                AuditHomeFragment.this.cardAdapter.setNewData(list);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onHomeDataLoaded(int code, String msg, LormevioHomeDataModel lormevioHomeDataModel) {
        // Code 100 stops the wide-search animation and then shows the empty state or the cards. An
        // empty response shows empty_nothing when no cards were loaded before and no_more_data
        // otherwise. A non-empty response replaces the data for logged-out users; for logged-in
        // users it appends while loadingMore is set, else replaces, and then stores the last
        // item's accountId and score as the cursor.
        if (code == 100) {
            List<LormevioHomeModel> list = lormevioHomeDataModel.getHomeDtoList();
            boolean isEmpty = list == null || list.isEmpty();
            this.rotaryBall.stop();
            this.ctWide.setVisibility(View.GONE);
            if (isEmpty) {
                if (this.cardAdapter.getData().isEmpty()) {
                    showEmptyMessage(R.string.empty_nothing);
                } else {
                    showEmptyMessage(R.string.no_more_data);
                }

            } else {
                showCardContent();
                if (!MyApplication.isLoggedIn()) {
                    this.cardAdapter.setNewData(list);
                } else {
                    if (this.loadingMore) {
                        this.cardAdapter.addData(list);
                        this.loadingMore = false;
                    } else {
                        this.cardAdapter.setNewData(list);
                    }
                    this.lastId = list.get(list.size() - 1).getAccountId();
                    this.lastScore = list.get(list.size() - 1).getScore();
                }
            }
        } else if (code == 240) {
            // Code 240 keeps the wide-search animation running and restarts the location-driven
            // load after 2 s, repeating for as long as the server keeps answering 240.
            this.ctWide.setVisibility(View.VISIBLE);
            this.rotaryBall.start();
            this.ctWide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AuditHomeFragment.this.requestLocation();
                }
            }, 2000L);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                // Turns the two characters backslash and n into real line breaks, so "a\nb" as
                // sent shows on two lines.
                msg = msg.replace("\\n", "\n");
            }
            if (code == 111) {
                // Code 111 shows the relocate panel; any other code shows the message in the error
                // view.
                this.ctlReLocRoot.setVisibility(View.VISIBLE);
                this.emptyRoot.setVisibility(View.GONE);
            } else {
                showEmptyView(msg);
            }
        }

    }

    @Override
    public void onNoticesLoaded(List<LormevioNoticeModel> list) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onServerError(int code, String msg) {
        // The server message is used as the stack tag, and the cards left in the stack are
        // rebound.
        refreshCard(msg);

    }

    @Override
    public void onRequestError(Throwable th) {

    }






    @Override
    public void onNetworkError(Throwable th) {
        // Code 1002 from ExceptionUtils picks net_error; every other code picks server_error.
        showEmptyMessage(ExceptionUtils.handleException(th, false).getCode() == 1002 ? R.string.net_error : R.string.server_error);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audit_home;
    }
    @Override
    public void initListener() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    @Override
    public void onFirstVisible() {
        // The location-driven load starts the first time the fragment becomes visible.
        checkLocationPermission();

    }

    @Override
    public void initData() {
        // Registration here is paired with Analytics.unregister in onDestroyView. Both observers
        // use this fragment as lifecycle owner, so they stop when it is destroyed.
        Analytics.register(this);
        tvEmptyBtn.setOnClickListener(v -> {
            onEmptyButtonClick(v);
        });

        this.sharedViewModel.getMessageCount().observe(this, integer -> {
            onFilterUpdated(integer);
        });
        this.sharedViewModel.getFirstVisit().observe(this, aBoolean -> {
            onDataChanged(aBoolean);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down everything that can call back into the views: the presenter's popup,
        // analytics, the scroll listener and both kinds of location updates. The location manager
        // fields are null unless requestLocation reached its fallback.
        this.homePresenter.onPopupDismissed();
        Analytics.unregister(this);
        CardStackView cardStackView = this.csvContent;
        if (cardStackView != null && this.scrollListener != null) {
            cardStackView.removeOnScrollListener(this.scrollListener);
        }
        if (this.fusedLocationClient != null && this.locationCallback != null) {
            this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
        }
        if (this.locationManager != null && this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
    }

    @Override
    public void initView(View view) {
        // Order matters: the presenter and state come first, then the status bar, adapter and
        // stack, the shared model, the avatar, and the location client, request and callback.
        // ImmersionBar runs last, so its status bar settings are the ones left in place.
        this.homePresenter = new HomePresenter(this);
        resetState();
        initStatusBar();
        initView();
        MyApplication myApplication = (MyApplication) Utils.getApp();
        this.sharedViewModel = myApplication.getViewModel(SharedViewModel.class);
        String loginHead = MyApplication.getLoginHead();
        Glide.with(this).load(loginHead).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(this.ivHead);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // 创建一个位置请求对象
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000L); // 更新间隔时间
        locationRequest.setFastestInterval(3000L); // 最快更新时间
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // 设置高精度


        locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }

            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Uses the first location in the batch, reports it and stops further fused
                // updates; an empty batch keeps updates running.
                if (locationResult.getLocations().size() > 0) {
                    //得到位置信息
                    UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
                    LoadingDialog2.dismiss();
                    Location location = locationResult.getLocations().get(0);

                    Log.e("location", "locationCallback" + "==" + "success_sdk" + "——" + "repeat");
                    reportLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location);

                    fusedLocationClient.removeLocationUpdates(locationCallback);//停止位置更新
                }
            }
        };

        if (PrefsManager.getInstance().getBoolean("key_is_show_vip_pop", false)) {
            // With leftNum 0, swipe records still include viewAccountIds, since that needs only
            // zero or more, but the single-card reload in onCardSwiped, which needs more than 1,
            // is blocked.
            this.leftNum = 0;
        }

        ImmersionBar.with(this).titleBar(R.id.clSunView).statusBarColor(R.color.white).navigationBarColor(R.color.black22).statusBarDarkFont(true).navigationBarDarkIcon(false).init();

    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 104 with result -1 (Activity.RESULT_OK) and no cards clears loadingMore and
        // falls through to checkLocationPermission. With cards and permission it rebinds them;
        // with cards but no permission it shows the relocate panel and asks again. Code 106, code
        // 108 and any other unhandled code return, as does 104 with another result; only code 48
        // also reaches checkLocationPermission.
        if (requestCode == 104 && resultCode == -1) {
            if (this.cardAdapter.getData().isEmpty()) {
                this.loadingMore = false;
            } else if (PermissionUtils.hasPermissions(getActivity(), AppConstants.LOCATION_PERMISSIONS)) {
                refreshCards(true);
                return;
            } else {
                this.ctlReLocRoot.setVisibility(View.VISIBLE);
                new RxPermissions(this).request(AppConstants.LOCATION_PERMISSIONS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onPermissionResult);
                return;
            }
        } else if (requestCode == 106 && resultCode == -1) {
            return;
        } else {
            if (requestCode == 108) {
                int position = this.layoutManager.getTopPosition();
                LormevioHomeModel cardModel = this.cardAdapter.getItem(position);
                return;
            } else if (requestCode != 48) {
                return;
            }
        }
        checkLocationPermission();
    }
}
