/*
 * Drives the Explore feed screen: it obtains a device location, stores it in LocationCache, hands
 * it to the presenter, and then pages topic posts into one shared list shown by ExploreAda.
 * Location is tried through a fallback chain: fused current location, then fused last location,
 * then platform LocationManager updates guarded by a 10 second Handler timeout, and finally the
 * presenter's own fetchLocation. Once the presenter reports onLocationUpdated, loadTopicList
 * requests pages by cursor, and onTopicsLoaded or onExploreError return the answer and switch the
 * visible panel through showState. The flags loadingTopics, refreshing, firstLoad and scrolledDown
 * are shared by scroll, refresh, event-bus and click handlers and decide whether a fetch is sent
 * and whether its result replaces or extends the list. Preference flags gate one-time share
 * dialogs and the visible-topic count sent with each fetch.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.hm.hol666.lib.hmmodel.HMTopicPushPopModel;
import com.hm.hol666.lib.hmmodel.HMTopicsModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.FragExploreViewBinding;
import com.pridarix.lormevio.reconfiguration.act.NoticeAct;
import com.pridarix.lormevio.reconfiguration.act.TopicPostAct;
import com.pridarix.lormevio.reconfiguration.dialog.ShareAPostDialog;
import com.pridarix.lormevio.reconfiguration.dialog.VerifyTipsDialog;
import com.pridarix.lormevio.reconfiguration.frag.explore.ada.ExploreAda;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import app.util.ActivityStack;
import app.util.LoggingLocationListener;
import app.util.PermissionRequester;
import app.util.StringUtils;

import app.event.AddTopicInfoEvent;
import app.event.BlockUserEvent;
import app.event.RefreshPermissionsEvent;
import app.event.RefreshTopicsEvent;

import app.constants.AppConstants;
import app.account2.LoadingDialog2;
import app.gift.ChatLauncher;
import app.download2.Downloader;
import app.explore.ExplorePresenter;
import app.explore.ExploreView;
import http.params.ListCallback;
import location.cache.LocationCache;
import com.blankj.utilcode.util.ThreadUtils;
import util.PrefsManager;
import click.ViewClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.apache.http.conn.ConnectTimeoutException;
import org.libpag.PAGFile;
import org.libpag.PAGImageView;
import org.libpag.PAGScaleMode;
import org.libpag.PAGText;

import retrofit2.HttpException;

import events.EventSubscriber;

/**
 * Implements ExploreView so the presenter can report location and topic results back, and
 * Handler.Callback so the location timeout message (what == 100) is handled in handleMessage.
 */
public class ExploreFrag extends BaseFragmentHm<ExplorePresenter> implements ExploreView, Handler.Callback {
    private FragExploreViewBinding binding;
    /**
     * A new source is made for each requestCurrentLocation call, and its token is passed to the
     * fused getCurrentLocation request.
     */
    private CancellationTokenSource cancellationTokenSource;
    /**
     * The platform manager and its listener form the third step of the location chain; the
     * listener is removed before a new one is made, after the first fix, on timeout and in
     * onDestroyView.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Created on the main looper in initView, before any location request can post to it; it
     * carries only the what == 100 timeout that startLocationUpdates posts.
     */
    private Handler handler;
    /**
     * Compared in onActivityResult; a result with this code restarts the permission and location
     * flow.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 887;
    private ExploreAda adapter;
    /**
     * These are final ints with constant initializers, so Java treats them as constant expressions
     * and showState can use them as switch case labels.
     */
    private final int stateContent = 1;
    private final int stateLoading = 2;
    private final int stateEmpty = 3;
    private final int stateError = 4;
    private final int stateNoLocation = 5;
    /**
     * cursor is rebuilt on every loadTopicList call; topicFilter is passed to fetchTopics as it
     * stands.
     */
    private String cursor = null, topicFilter = null;
    /**
     * The same list instance is handed to ExploreAda in initView, so every add, clear or remove
     * here must be followed by a notify call, and the field must not be reassigned.
     */
    private final List<HMTopicModel> topics = new ArrayList<>();
    /**
     * loadingTopics stops a second fetch while one is in flight. Only onTopicsLoaded and
     * onExploreError clear it, and the refresh paths force it false before autoRefresh(). firstLoad
     * is true only for the first loadTopicList call, even if that call sent no request.
     */
    private boolean scrolledDown = false, loadingTopics = false, firstLoad = true;
    /**
     * Set by AddTopicInfoEvent and placed at the top of the list by the next non-empty
     * onTopicsLoaded, after which it is cleared; an empty or failed result leaves it waiting.
     */
    private HMTopicModel pendingTopic = null;
    /**
     * Holds the last non-null pop model from the server; a later result without one keeps the old
     * value. Both share dialogs are skipped while it is null.
     */
    private HMTopicPushPopModel topicPushPop;
    /**
     * Topic ids the user has had on screen, gathered by recordVisibleTopics while there are fewer
     * than 20; its size goes out with each fetch and it is emptied once that size reaches 20.
     */
    private List<Integer> visibleTopicIds = new ArrayList<>();
    /**
     * When true, the next result replaces the list instead of appending. recordVisibleTopics()
     * sets it back to false once no request is out.
     */
    private boolean refreshing = false;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is kept in a field because showState, the listeners and the result callbacks
        // all reach views through it after createView returns.
        binding = FragExploreViewBinding.inflate(inflater, container, false);
        // Pads the title frame below the status bar and sets a white status bar with dark icons
        // and a dark navigation bar with light icons.
        ImmersionBar.with(this)
                .titleBar(binding.frameLayout)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black22)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
        return binding.getRoot();
    }

    /**
     * Third location step, reached when the fused client gives no last location or fails. It
     * returns early when the activity is gone or neither coarse nor fine permission is held, so
     * the lint suppression rests on that check. One listener is put on every enabled provider; its
     * first fix caches the location, passes it to the presenter and unregisters itself, and a 10
     * second timeout covers the case where no fix arrives.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (!PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // Drops the listener from any earlier call before the field is replaced; without this the
        // old listener would stay registered with no reference left to remove it.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LoggingLocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                super.onLocationChanged(location);
                // The first fix also ends the loading dialog that the refresh panels open before a
                // fetch.
                hideLoading();
                if (location != null) {
                    UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                    LocationCache.getInstance().setLocation(location);
                    presenter.updateLocation(location);

                    // removeUpdates with this listener unregisters it from every provider it was
                    // added to, so the first fix from any one of the three providers stops them
                    // all.
                    if (locationManager != null)
                        locationManager.removeUpdates(this);
                    // Cancels the pending timeout so a successful fix does not also trigger the
                    // server fallback in handleMessage.
                    if (handler != null)
                        handler.removeMessages(100);
                } else {
                    // fail to get location
                    UrlSchemeRouter.reportEvent("LOCATION", "origin_fail", "", "");
                }
            }
        };

        // request updates from every enabled provider
        boolean anyProviderEnabled = false;
        // Fetched again on each call, so the field always points to the manager the current
        // listener was registered with.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // One listener is registered on each enabled provider, with a 3000 ms minimum interval and
        // no minimum distance.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0.0f, locationListener);
            anyProviderEnabled = true;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0.0f, locationListener);
            anyProviderEnabled = true;
        }

        if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 3000, 0.0f, locationListener);
            anyProviderEnabled = true;
        }

        // no provider is enabled
        if (!anyProviderEnabled) {
            // With no provider, no listener is registered and no timeout is posted, so the flow
            // stops on the no-location panel until the user retries.
            UrlSchemeRouter.reportEvent("LOCATION", "origin_provider_disable", "", "");
            showState(stateNoLocation);
        } else {
            // After 10000 ms without a fix, handleMessage removes the listener and asks the
            // presenter for a location instead.
            if (handler != null)
                handler.sendEmptyMessageDelayed(100, 10000);
        }
    }
    /**
     * Second location step, reached when getCurrentLocation returns null or fails. It relies on
     * fusedLocationClient having been created by requestCurrentLocation, which is the only path
     * that leads here. A non-null location goes to the cache and the presenter; null or failure
     * falls through to startLocationUpdates.
     */
    @SuppressLint({"MissingPermission"})
    private void fetchLastLocation() {
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> ExploreFrag.this.onLastLocationResult(location)).addOnFailureListener(e -> ExploreFrag.this.onLastLocationFailure(e));
    }
    /**
     * Sends one topic page request when none is in flight and a cached location exists. The result
     * arrives through onTopicsLoaded or onExploreError, which clear loadingTopics again. Without a
     * cached location it clears the flag and sends nothing, so the caller's refresh indicator is
     * not finished by this method.
     */
    private void loadTopicList() {
        if (!loadingTopics) {
            loadingTopics = true;
            Log.e("TAG", "onTopics--initTopicList=: " + (loadingTopics));
            // The cursor is rebuilt from the last loaded topic on every call, e.g. last topicId
            // 512 gives "512". An empty list or a refresh gives "", so a refresh starts from the
            // top.
            cursor = "";
            if (!refreshing && !topics.isEmpty()) {
                // Only an appending load uses a cursor; for example, a list whose last topic has
                // id 512 sends "512", while a refresh sends "" even when topics are shown.
                cursor += topics.get(topics.size() - 1).getTopicId();
            }
            if (refreshing) {
                // A refresh brings the list back to the top, so the flag that shows the refresh
                // tab is reset before the result arrives.
                scrolledDown = false;
            }
            Location location = LocationCache.getInstance().getLocation();
            if (location != null) {
                // The count is read before the clear below, so the server receives the full count,
                // e.g. 23, and the list then starts empty again for the next round.
                presenter.fetchTopics(location, cursor, topicFilter, refreshing, firstLoad, visibleTopicIds.size());
                if (visibleTopicIds.size() >= 20) {
                    visibleTopicIds.clear();
                }
            } else {
                loadingTopics = false;
            }
            firstLoad = false;
        }
    }

    // 获取地图经纬度
    @SuppressLint({"MissingPermission"})
    private void requestCurrentLocation() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            // With no usable activity the client cannot be built, so the network error panel with
            // its retry button is shown instead.
            showState(stateError);
            return;
        }
        CurrentLocationRequest.Builder builder = new CurrentLocationRequest.Builder();
        builder.setDurationMillis(10000);
        cancellationTokenSource = new CancellationTokenSource();
        if (this.fusedLocationClient == null) {
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }
        this.fusedLocationClient.getCurrentLocation(builder.build(), this.cancellationTokenSource.getToken()).addOnSuccessListener(location -> ExploreFrag.this.onCurrentLocationResult(location)).addOnFailureListener(e -> ExploreFrag.this.onCurrentLocationFailure(e));
    }

    /**
     * Hides all five panels first and then shows only those for the requested state, so earlier
     * states never stay visible together. The title bar is shown for every state except
     * no-location. Loading and empty share one animated panel, and each retry button gets a fresh
     * listener on every call, replacing the one set before.
     */
    private void showState(int state) {
        binding.llPagView.setVisibility(View.GONE);
        binding.nullUserError.container.setVisibility(View.GONE);
        binding.networkError.container.setVisibility(View.GONE);
        binding.locationError.container.setVisibility(View.GONE);
        binding.rvRecyclerView.setVisibility(View.GONE);
        binding.ffTitleView.setVisibility(View.GONE);
        switch (state) {
            case stateContent:
                binding.ffTitleView.setVisibility(View.VISIBLE);
                binding.rvRecyclerView.setVisibility(View.VISIBLE);
                break;
            case stateLoading:
            case stateEmpty:
                // The animation file is loaded only when it is not already playing, so repeated
                // loading or empty calls do not restart it from the start.
                if(getActivity() != null && (!getActivity().isDestroyed()) && !binding.pagPAGView.isPlaying()) {
                    PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), "pag/hm_loading_user.pag");
                    // Text layer 0 of the animation is replaced with the loading caption, and a
                    // non-positive repeat count keeps it looping until stopped.
                    PAGText textData = pagFile.getTextData(0);
                    textData.text = "Posts are loading...";
                    pagFile.replaceText(0, textData);
                    binding.pagPAGView.setComposition(pagFile);
                    binding.pagPAGView.setScaleMode(PAGScaleMode.None);
                    binding.pagPAGView.setRepeatCount(-1);
                    binding.pagPAGView.play();
                }
                binding.ffTitleView.setVisibility(View.VISIBLE);
                binding.llPagView.setVisibility(View.VISIBLE);
                // Tapping the loading panel refreshes from the top when a location is cached;
                // otherwise it restarts the permission and location chain.
                binding.llPagView.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (LocationCache.getInstance().getLocation() != null) {
                            showLoadingDialog();
                            refreshing = true;
                            loadTopicList();
                        } else {
                            requestLocationPermission();
                        }
                    }
                });
                break;
            case stateError:
                // Same choice as the loading panel: with a cached location the retry refreshes the
                // feed, without one it goes back to the permission check.
                binding.networkError.retryButton.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (LocationCache.getInstance().getLocation() != null) {
                            showLoadingDialog();
                            refreshing = true;
                            loadTopicList();
                        } else {
                            requestLocationPermission();
                        }
                    }
                });
                binding.ffTitleView.setVisibility(View.VISIBLE);
                binding.networkError.container.setVisibility(View.VISIBLE);
                break;
            case stateNoLocation:
                // Opens a routed page whose query differs depending on whether system location
                // services are currently on.
                binding.locationError.retryButton.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        boolean enabled = UrlSchemeRouter.isLocationEnabled(getActivity());
                        UrlSchemeRouter.openSkipUrl(getActivity(), !enabled ? "sjapp://location.html?from=1" : "sjapp://location.html?from=2", false);
                    }
                });
                binding.locationError.container.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles the fused last location. A null result, which the client returns when it has no
     * stored fix, falls through to platform provider updates.
     */
    private void onLastLocationResult(Location location) {
        if (location != null) {
            hideLoading();
            UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
            LocationCache.getInstance().setLocation(location);
            presenter.updateLocation(location);
        } else {
            UrlSchemeRouter.reportEvent("LOCATION", "fail_sdk", "", "");
            startLocationUpdates();
        }
    }
    /**
     * A failed last-location task also falls through to platform updates, so the chain still
     * continues after a client error.
     */
    private void onLastLocationFailure(Exception exception) {
        startLocationUpdates();
    }

    /**
     * Handles the fused current location. A non-null fix hides loading, is cached and goes to the
     * presenter, whose onLocationUpdated then triggers the first topic refresh.
     */
    private void onCurrentLocationResult(Location location) {
        if (location != null) {
            hideLoading();
            UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
            LocationCache.getInstance().setLocation(location);
            presenter.updateLocation(location);
        } else {
            fetchLastLocation();
        }
    }

    /**
     * A failed current-location task moves on to the stored last location rather than giving up.
     */
    private void onCurrentLocationFailure(Exception exception) {
        fetchLastLocation();
    }

    /**
     * Declares throws Throwable because it is called from an RxJava 3 Consumer. RxPermissions
     * emits true only when every requested permission was granted; granted starts the location
     * chain behind the loading panel, refused leaves the no-location panel.
     */
    private void onPermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            UrlSchemeRouter.reportEvent("LOCATION_ON", "accept", "", "");
            showState(stateLoading);
            requestCurrentLocation();
        } else {
            UrlSchemeRouter.reportEvent("LOCATION_OFF", "refuse", "", "");
            showState(stateNoLocation);
        }
    }
    /**
     * Either coarse or fine permission is enough to start the location chain at once. Otherwise
     * the no-location panel is shown while the system dialog is up; the result is observed on the
     * main thread because onPermissionResult changes views, and AutoDispose ends the subscription
     * at ON_DESTROY.
     */
    private void requestLocationPermission() {
        if (PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ||
                PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showState(stateLoading);
            requestCurrentLocation();
        } else {
            showState(stateNoLocation);
            UrlSchemeRouter.reportEvent("LOCATION_REQUEST", "request", "", "");
            new RxPermissions(ExploreFrag.this)
                    .request(AppConstants.LOCATION_PERMISSIONS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(ExploreFrag.this, Lifecycle.Event.ON_DESTROY)
                    ))
                    .subscribe(granted -> onPermissionResult(granted));
        }
    }

    /**
     * Shows the share dialog at most once per day, only when a pop model and topics exist. The
     * first call ever shows it right away and clears the first-open flag. After that a stored time
     * of 0 just records the current time; for example, stored at T, a call at T+23h does nothing
     * and a call at T+25h shows the dialog and stores T+25h.
     */
    private void showSharePostDialog() {
        if (topicPushPop == null || topics.isEmpty()) {
            return;
        }
        boolean showShareFirstOpen = PrefsManager.getInstance().getBoolean("key_show_share_first_open", true);
        if (showShareFirstOpen) {
            PrefsManager.getInstance().putBoolean("key_show_share_first_open", false);
            ShareAPostDialog.showDialog(getChildFragmentManager(), topicPushPop);
        } else {
            long showSharePostTime = PrefsManager.getInstance().getLong("key_show_share_a_post", 0);
            // 24*60*60*1000 is 86,400,000, which still fits in an int before being widened to
            // long, so the product does not overflow.
            final long oneDayInMillis = 24 * 60 * 60 * 1000;
            Log.e("TAG", "oneDayInMillis=: " + oneDayInMillis + "    time=: " + showSharePostTime + "   new Date().getTime()=: " + new Date().getTime() + "   new Date().getTime() - time >= oneDayInMillis=: " + (new Date().getTime() - showSharePostTime));
            if (showSharePostTime > 0) {
                if (new Date().getTime() - showSharePostTime >= oneDayInMillis) {
                    ShareAPostDialog.showDialog(getChildFragmentManager(), topicPushPop);
                    PrefsManager.getInstance().putLong("key_show_share_a_post", new Date().getTime());
                }
            } else {
                PrefsManager.getInstance().putLong("key_show_share_a_post", new Date().getTime());
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onTopicsLoaded(HMTopicsModel model) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Cleared first so a load started by any handler during the work below is not blocked.
        loadingTopics = false;
        if (model != null && model.getTopicPushPop() != null) {
            topicPushPop = model.getTopicPushPop();
        }
        if (refreshing) {
            // A refresh drops the old list before the new page is added, even when the new page
            // turns out to be empty.
            topics.clear();
        }
        if (model != null && model.getTopics() != null && !model.getTopics().isEmpty()) {
            if (model.getTopics() != null && !model.getTopics().isEmpty()) {
                topics.addAll(model.getTopics());
            }
            // A topic added through AddTopicInfoEvent is placed at the top of the freshly loaded
            // list and then forgotten, so it is inserted once.
            if (pendingTopic != null) {
                if (!topics.isEmpty()) {
                    topics.add(0, pendingTopic);
                } else {
                    topics.add(pendingTopic);
                }
                pendingTopic = null;
            }
            if (!topics.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
            // Runs before showState so the ids on screen are counted against the new data; in
            // refresh mode this also ends refreshing once no request is out.
            recordVisibleTopics();
            showState(!topics.isEmpty() ? stateContent : stateLoading);
        } else {
            if (topics.isEmpty()) {
                showState(stateEmpty);
            }
            // An empty page tells the footer there is no more data; existing content is kept, and
            // the empty panel appears only when nothing is loaded.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onExploreError(int code, String msg, Throwable t) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (t instanceof HttpException
                || t instanceof ConnectTimeoutException
                || t instanceof SocketException
                || t instanceof SSLHandshakeException
                || t instanceof UnknownHostException
                || t instanceof SocketTimeoutException) {
            if (topics.isEmpty()) {
                showState(stateError);
            }
        } else {
            if (topics.isEmpty()) {
                showState(stateEmpty);
            }
        }
        loadingTopics = false;
        Log.e("TAG", "onTopics--onTopicsError=: " + (loadingTopics));
    }

    @Override
    public void onTopicStateChanged(int topicId) {
    }

    @Override
    public void onFirstResume() {
        requestLocationPermission();
        updateNoticeBadge();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 100) {
            if (locationManager != null)
                locationManager.removeUpdates(locationListener);
            // location updates timed out, fetch the position directly
            presenter.fetchLocation();
        }
        return true;
    }

    @Override
    public void onLocationLoadFailed() {
        showState(stateError);
    }

    @Override
    public void onLocationUpdateFailed() {
        showState(stateError);
    }

    @Override
    public ExplorePresenter createPresenter() {
        return new ExplorePresenter(this);
    }

    @Override
    public void onLocationLoaded(HMLocationModel model) {
        if (model != null) {
            UrlSchemeRouter.reportEvent("LOCATION", "getPosition Server", "", "");
            Location location = new Location("");
            location.setLatitude(model.getLatitude());
            location.setLongitude(model.getLongitude());
            LocationCache.getInstance().setLocation(location);
            presenter.updateLocation(location);
        }
    }

    @Override
    public void onCardLoaded(int page, HMCardModel card, HmOtherViewDtoModel heroImage) {
    }

    @Override
    public void onLocationUpdated() {
        refreshing = true;
        loadTopicList();
    }

    @Override
    public void initView() {
        handler = new Handler(Looper.getMainLooper(), this);
        showState(stateNoLocation);
        adapter = new ExploreAda(topics);
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.ffTitleView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Ignored while a refresh or load-more is already showing, so one tap cannot start
                // a second request.
                if (!binding.refreshLayout.isRefreshing() && !binding.refreshLayout.isLoading()) {
                    Log.e("TAG", "onTopics--ffTitleView=: false");
                    if (!topics.isEmpty()) {
                        binding.rvRecyclerView.scrollToPosition(0);
                    }
                    loadingTopics = false;
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
        binding.ivNoticeBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clears the like tip on the main activity before the notice screen opens.
                Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                if (topActivity instanceof MainActivity) {
                    ((MainActivity) topActivity).setLikeTipVisible(false);
                }
                Intent intent = new Intent(getActivity(), NoticeAct.class);
                intent.putExtra("title", "Activity");
                startActivity(intent);
            }
        });

        binding.ivPostBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_Post", "", "");
                Intent intent = new Intent(getActivity(), TopicPostAct.class);
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always replaces the list, starting from an empty cursor.
                refreshing = true;
                loadTopicList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more appends; with no topics there is no last id to page from, so the
                // footer is finished at once with no more data.
                refreshing = false;
                if (topics.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                loadTopicList();
            }
        });
        EventBusHm.registerEvent(this, new EventSubscriber<RefreshPermissionsEvent>() {
            @Override
            public String getEventName() {
                return "RefreshPermissionsEvent";
            }

            @Override
            public void onEvent(RefreshPermissionsEvent event) {
                if (event == null) {
                    return;
                }
                // Only permission level 1 restarts the permission flow; any other level is
                // ignored.
                if (event.getPermissionLevel() == 1) {
                    requestLocationPermission();
                }
            }
        });
        EventBusHm.registerEvent(this, new EventSubscriber<RefreshTopicsEvent>() {
            @Override
            public String getEventName() {
                return "RefreshTopicsEvent";
            }

            @Override
            public void onEvent(RefreshTopicsEvent event) {
                if (event == null) {
                    return;
                }
                // Only topic type 0 acts, and only after the user has scrolled far enough to set
                // scrolledDown; then the list jumps to the top and refreshes.
                if (event.getTopicType() == 0) {
                    if (scrolledDown && !binding.refreshLayout.isRefreshing() && !binding.refreshLayout.isLoading()) {
                        if (!topics.isEmpty()) {
                            binding.rvRecyclerView.scrollToPosition(0);
                        }
                        loadingTopics = false;
                        binding.refreshLayout.autoRefresh();
                    }
                }
            }
        });

        EventBusHm.registerEvent(this, new EventSubscriber<BlockUserEvent>() {
            @Override
            public String getEventName() {
                return "BlockUserEvent";
            }

            @Override
            public void onEvent(BlockUserEvent event) {
                if (event == null) {
                    return;
                }
                if (topics.isEmpty()) {
                    return;
                }
                // Walks from the end so each removal leaves the indexes still to visit unchanged.
                // Example: [A by u1, B by u2, C by u1] with u1 blocked removes C at 2, then A at
                // 0, leaving [B], and each notify uses the index at the moment of removal.
                for (int i = topics.size() - 1; i >= 0; i--) {
                    if (topics.get(i).getTopicUserDto() != null && TextUtils.equals(topics.get(i).getTopicUserDto().getAccountId(), event.getUserId())) {
                        topics.remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                }
            }
        });

        EventBusHm.registerEvent(this, new EventSubscriber<AddTopicInfoEvent>() {
            @Override
            public String getEventName() {
                return "AddTopicInfoEvent";
            }

            @Override
            public void onEvent(AddTopicInfoEvent event) {
                // The new topic is kept and a refresh is forced; it shows at the top only when
                // that refresh returns a non-empty page.
                if (event != null && event.getTopicModel() != null) {
                    // pending topic
                    pendingTopic = event.getTopicModel();
                    if (!topics.isEmpty()) {
                        binding.rvRecyclerView.scrollToPosition(0);
                    }
                    loadingTopics = false;
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list can change between binding and clicking, so stale positions are dropped
                // before any indexing.
                if (position < 0 || position >= topics.size()) {
                    return;
                }
                final HMTopicModel topicModel = topics.get(position);
                if (view.getId() == R.id.llInfoView) {
                    if (topicModel.getTopicUserDto() == null || TextUtils.isEmpty(topicModel.getTopicUserDto().getAccountId())) {
                        return;
                    }
                    UrlSchemeRouter.openOtherUserHome(getActivity(), topicModel.getTopicUserDto().getAccountId());
                } else if (view.getId() == R.id.ivRealPersonStatus) {
                    if (getActivity() == null || topicModel.getTopicUserDto() == null) {
                        return;
                    }
                    VerifyTipsDialog.showVerifyTips(getActivity().getSupportFragmentManager(), topicModel.getTopicUserDto().getNickName(), topicModel.getTopicUserDto().getSex(), topicModel.getTopicUserDto().getAvatarGif());
                } else if (view.getId() == R.id.ivHiBtn) {
                    // The first-hi event is reported once per install, controlled by the
                    // preference flag, before the regular hi event.
                    boolean isFirstClickHi = PrefsManager.getInstance().getBoolean("key_topic_list_first_click_hi", true);
                    if (isFirstClickHi) {
                        PrefsManager.getInstance().putBoolean("key_topic_list_first_click_hi", false);
                        UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_FirstHi", "", "");
                    }
                    UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_Hi", "", "");
                    if (topicModel.getTopicUserDto() == null || TextUtils.isEmpty(topicModel.getTopicUserDto().getAccountId())) {
                        return;
                    }
                    // Reads up to 50 messages of the one-to-one session. Any outgoing message
                    // means a chat already exists, so the chat opens plainly; otherwise it opens
                    // with the topic attached.
                    NIMClient.getService(MsgService.class).queryMessageList(topicModel.getTopicUserDto().getAccountId(), SessionTypeEnum.P2P, 0, 50).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> list, Throwable throwable) {
                            // whether a message has already been sent to this user
                            boolean hasSentMessage = false;
                            if (list != null && !list.isEmpty()) {
                                for (int n = 0; n < list.size(); n++) {
                                    if (list.get(n).getDirect() == MsgDirectionEnum.Out) {
                                        hasSentMessage = true;
                                        break;
                                    }
                                }
                            }
                            if (hasSentMessage) {
                                new ChatLauncher(getActivity(), topicModel.getTopicUserDto().getAccountId())
                                        .withFrom("explore")
                                        .start();
                            } else {
                                // With images, the chat starts only after all image URLs are
                                // downloaded, behind a loading dialog; without images it starts at
                                // once.
                                if (topicModel.getImages() != null && !topicModel.getImages().isEmpty()) {
                                    LoadingDialog2.show(getActivity());
                                    ArrayList<String> imageUrls = new ArrayList<>();
                                    for (int n = 0; n < topicModel.getImages().size(); n++) {
                                        imageUrls.add(topicModel.getImages().get(n).getImageUrl());
                                    }
                                    Downloader.downloadUrls(imageUrls, new ListCallback<String>() {
                                        @Override
                                        public void onLoaded(List<String> list) {
                                            new ChatLauncher(getActivity(), topicModel.getTopicUserDto().getAccountId())
                                                    .withFrom("explore")
                                                    .withTopic(topicModel)
                                                    .start();
                                        }
                                    });
                                } else {
                                    new ChatLauncher(getActivity(), topicModel.getTopicUserDto().getAccountId())
                                            .withFrom("explore")
                                            .withTopic(topicModel)
                                            .start();
                                }
                            }
                        }
                    });
                } else if (view.getId() == R.id.ivLikeBtn) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!topics.get(position).isUserLiked()) {
                        UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_Up", "", "");
                    }
                    // The presenter gets the liked state from before the toggle, then the model is
                    // flipped and its count adjusted. For example, not liked with 10 likes sends
                    // false and becomes liked with 11.
                    presenter.setTopicFollowed(topics.get(position).getTopicId(), topics.get(position).isUserLiked());
                    topics.get(position).setUserLiked(!topics.get(position).isUserLiked());
                    topics.get(position).setTotalLikes(topics.get(position).isUserLiked() ? topics.get(position).getTotalLikes() + 1 : topics.get(position).getTotalLikes() - 1);
                    // The visible row is updated directly instead of rebinding; when the row is
                    // off screen the updated model is drawn on its next bind.
                    BaseViewHolder vh = (BaseViewHolder) binding.rvRecyclerView.findViewHolderForLayoutPosition(position);
                    if (vh == null) {
                        return;
                    }
                    ImageView ivLikeBtn = vh.itemView.findViewById(R.id.ivLikeBtn);
                    TextView tvLikeNum = vh.itemView.findViewById(R.id.tvLikeNum);
                    PAGImageView pagLikedView = vh.itemView.findViewById(R.id.pagLiked);
                    tvLikeNum.setText(StringUtils.formatCount(topics.get(position).getTotalLikes()));
                    ivLikeBtn.setImageResource(topics.get(position).isUserLiked() ? R.mipmap.hm_topic_like_ture : R.mipmap.hm_topic_like_false);
                    // A new like plays a one-time animation in place of the button, and the button
                    // comes back when the animation ends.
                    if (topics.get(position).isUserLiked()) {
                        ivLikeBtn.setVisibility(View.GONE);
                        pagLikedView.setVisibility(View.VISIBLE);
                        pagLikedView.setComposition(PAGFile.Load(getActivity().getAssets(), "pag/hm_topic_like.pag"));
                        pagLikedView.setScaleMode(PAGScaleMode.None);
                        pagLikedView.setRepeatCount(1);
                        pagLikedView.play();
                        pagLikedView.addListener(new PAGImageView.PAGImageViewListener() {
                            @Override
                            public void onAnimationStart(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationEnd(PAGImageView pagImageView) {
                                // The view changes are sent to the UI thread, and the listener
                                // removes itself so listeners do not pile up on a recycled row.
                                ThreadUtils.runOnUiThread(() -> {
                                    ivLikeBtn.setVisibility(View.VISIBLE);
                                    pagLikedView.setVisibility(View.GONE);
                                    pagLikedView.removeListener(this);
                                });
                            }

                            @Override
                            public void onAnimationCancel(PAGImageView pagImageView) {
                                ThreadUtils.runOnUiThread(() -> pagLikedView.removeListener(this));
                            }

                            @Override
                            public void onAnimationRepeat(PAGImageView pagImageView) {

                            }

                            @Override
                            public void onAnimationUpdate(PAGImageView pagImageView) {

                            }
                        });
                    }
                }
            }
        });

        // Each scroll records visible topics, then handles three cases. Position 0 at the top
        // clears scrolledDown and hides the refresh tab. Position 20 coming into view sets it and
        // shows the tab. Otherwise a one-time share dialog opens when position 15 is visible. For
        // example, items 14..18 on screen skip the first two cases and open the dialog if the flag
        // is still set and a pop model exists.
        binding.rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    recordVisibleTopics();

                    if (firstVisibleItemPosition == 0) {
                        if (scrolledDown) {
                            scrolledDown = false;
                            Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                            if (topActivity instanceof MainActivity) {
                                ((MainActivity) topActivity).animateRefreshTab(false);
                            }
                        }
                    } else if (!scrolledDown && 20 >= firstVisibleItemPosition && 20 <= lastVisibleItemPosition) {
                        // position 20 came into view
                        scrolledDown = true;
                        //show refresh tab
                        Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
                        if (topActivity instanceof MainActivity) {
                            ((MainActivity) topActivity).animateRefreshTab(true);
                        }
                    } else {
                        boolean first = PrefsManager.getInstance().getBoolean("key_show_share_scroll_first_open", true);
                        if (first) {
                            if (15 >= firstVisibleItemPosition && 15 <= lastVisibleItemPosition && topicPushPop != null) {
                                PrefsManager.getInstance().putBoolean("key_show_share_scroll_first_open", false);
                                ShareAPostDialog.showDialog(getChildFragmentManager(), topicPushPop);
                            }
                        }
                    }
                    // Prefetches when the second-to-last item is the last one visible; for
                    // example, 30 items with item 28 visible load the next page. The loadingTopics
                    // guard stops repeated scroll events from sending duplicate requests.
                    if (itemCount > 0 && lastVisibleItemPosition == itemCount - 2) {
                        refreshing = false;
                        loadTopicList();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the location settings screen re-checks permission and restarts the
        // location chain.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            requestLocationPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counts distinct topic ids the user has seen while the comment-dialog preference is set and
     * fewer than 20 are stored; reaching 20 clears the preference for good. On a refresh it counts
     * as many items from index 0 as are on screen, e.g. first 0 and last 3 gives ids at 0..3.
     * Otherwise it counts every index up to the last visible one, including items scrolled past.
     */
    public void recordVisibleTopics() {
        boolean isShowComment = PrefsManager.getInstance().getBoolean("key_comment_dialog_show", true);
        if (isShowComment) {
            if (visibleTopicIds.size() < 20) {
                LinearLayoutManager lm = (LinearLayoutManager) binding.rvRecyclerView.getLayoutManager();
                if (lm != null) {
                    int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    // With no visible item both positions are -1, which gives a count of 1, so on
                    // refresh topic 0 is still counted; the other branch counts nothing because
                    // its bound is 0.
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    Log.e("TAG", "firstVisibleItemPosition=: " + (firstVisibleItemPosition) + "  lastVisibleItemPosition=: " + lastVisibleItemPosition + "    visibleItemCount=: " + visibleItemCount);

                    if (refreshing) {
                        for (int i = 0; i < visibleItemCount; i++) {
                            if (!topics.isEmpty() && i < topics.size()) {
                                int topicID = topics.get(i).getTopicId();
                                // contains keeps each id once, so scrolling back over the same
                                // topics does not raise the count.
                                if (!visibleTopicIds.contains(topicID)) {
                                    visibleTopicIds.add(topicID);
                                }
                            }
                        }
                        // A refresh still out keeps replacing; its answer ends it.
                        refreshing = loadingTopics;
                    } else {
                        for (int i = 0; i < lastVisibleItemPosition + 1; i++) {
                            if (!topics.isEmpty() && i < topics.size()) {
                                int topicID = topics.get(i).getTopicId();
                                if (!visibleTopicIds.contains(topicID)) {
                                    visibleTopicIds.add(topicID);
                                }
                            }
                        }
                    }
                    // Clearing the preference stops all later counting in this method; the stored
                    // ids are then emptied by the next loadTopicList.
                    if (visibleTopicIds.size() >= 20) {
                        PrefsManager.getInstance().putBoolean("key_comment_dialog_show", false);
                    }
                }
            }
        }
        Log.e("TAG", "visibleTopicID.size()====: " + visibleTopicIds.size());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showSharePostDialog();
        }
    }

    public void updateNoticeBadge() {
        // The badge shows only when the like-tips preference is true; it defaults to hidden when
        // unset.
        boolean showLikeTips = PrefsManager.getInstance().getBoolean("key_show_notice_like_tips", false);
        binding.tvNoticeTips.setVisibility(showLikeTips ? View.VISIBLE : View.GONE);
    }
}
