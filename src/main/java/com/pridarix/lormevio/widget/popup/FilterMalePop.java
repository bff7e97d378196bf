/*
 * Shows a panel for the male filter: an age range, a distance and four "first" switches. It
 * fetches the saved filter from the server before the panel appears and sends the edited filter
 * back when the panel closes. The constructor calls loadFilters, whose success callback shows the
 * popup, reads the VIP flag, attaches the listeners and fills the controls. The slider listeners
 * then copy values into filterModel as they move, and onDismiss sends filterModel plus the switch
 * states. Non-VIP users tapping a gated row or switch get the VIP purchase dialog, and a
 * successful VIP purchase reported to paymentListener reloads the filter.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow.PurchaseCallback;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lib.network.bean.LormevioFilterModel;
import com.pridarix.lib.network.bean.LormevioMessageFilterModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jaygoo.widget.OnRangeChangedListener;

import java.util.HashMap;

import statusbar.StatusBarUtil;

import app.util.DisplayUtils;
import app.account2.LoadingDialog2;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.gift.GiftMapFactory;

import app.download2.BillingOrderHelper;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

public class FilterMalePop extends BasePopupWindow {
    private Context context;
    @BindView(R.id.fl_headerview_left_logo_container)
    public FrameLayout frameLayoutLeft;
    private Observer<HashMap<String, String>> filterObserver;
    /**
     * Holds the ages and distance between loadFilters or a slider drag and the request built in
     * onDismiss. A field still at zero makes onDismiss send a default instead of that value.
     */
    public LormevioMessageFilterModel filterModel;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivLeft;
    @BindView(R.id.position_view)
    public View positionView;
    @BindView(R.id.rl_filter_male_online)
    public RelativeLayout rlOnline;
    @BindView(R.id.rl_filter_male_photos)
    public RelativeLayout rlPhotos;
    @BindView(R.id.rl_filter_male_posts)
    public RelativeLayout rlPosts;
    @BindView(R.id.rl_filter_male_verify)
    public RelativeLayout rlVerify;
    @BindView(R.id.sb_range_age_male)
    public RangeSeekBar rsAge;
    @BindView(R.id.sb_range_distance_male)
    public RangeSeekBar rsDistance;
    /**
     * Taken from the application object in the constructor; onDismiss uses it only after the
     * server accepts the update.
     */
    private SharedViewModel sharedViewModel;
    @BindView(R.id.sb_filter_male_online)
    public SwitchButton sbOnline;
    @BindView(R.id.sb_filter_male_photos)
    public SwitchButton sbPhotos;
    @BindView(R.id.sb_filter_male_posts)
    public SwitchButton sbPosts;
    @BindView(R.id.sb_filter_male_verify)
    public SwitchButton sbVerify;
    @BindView(R.id.tv_filter_male_age_num)
    public TextView tvAge;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvCenter;
    @BindView(R.id.tv_filter_male_distance_num)
    public TextView tvDistance;
    /**
     * Set from the server's check-VIP flag each time loadFilters succeeds, and read by every row
     * click and switch listener. Until then it is false, so a gated control opens the purchase
     * dialog.
     */
    private boolean vip = false;
    // While set, a switch change passes without the VIP check; the first accepted change clears it
    private boolean initializing = true;
    /**
     * Registered with BillingOrderHelper in setupListeners and removed in onDismiss. Only a
     * successful purchase whose productType is "VIP" shows a long toast (duration 1 is
     * Toast.LENGTH_LONG) and calls loadFilters again, so the VIP flag is reread from the server.
     * Every result, successful or not, hides the loading dialog.
     */
    private final PurchaseCallback paymentListener = new PurchaseCallback() {
        @Override // com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow.PurchaseCallback
        public void onResult(boolean success, HashMap<String, String> orderMap) {
            if (success && TextUtils.equals(orderMap.get("productType"), "VIP")) {
                Toast.makeText(FilterMalePop.this.context, FilterMalePop.this.context.getString(R.string.payment_successful), 1).show();
                FilterMalePop.this.loadFilters();
            }
            LoadingDialog2.dismiss();
        }
    };

    /**
     * Wired to the header's left container. Dismissing runs onDismiss, so leaving through the back
     * button also sends the filter to the server.
     */
    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * If the user is VIP, or initializing is still set, the switch is accepted: its background
     * turns green when on and gray when off, and initializing is cleared. Otherwise the VIP dialog
     * opens with the "FILTER" tag and the switch is forced back off, so a non-VIP user cannot
     * leave it on.
     */
    private void onPhotosChecked(CompoundButton buttonView, boolean isChecked) {
        if (this.vip || this.initializing) {
            SwitchButton switchButton = this.sbPhotos;
            Context context = this.context;
            switchButton.setBackDrawable(context.getDrawable(isChecked ? R.drawable.green_bg_full_corner : R.drawable.gray_bg_full_corner));
            this.initializing = false;
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
        this.sbPhotos.setChecked(false);
    }

    /**
     * Same gate as onPhotosChecked, applied to the posts switch.
     */
    private void onPostsChecked(CompoundButton buttonView, boolean isChecked) {
        if (this.vip || this.initializing) {
            SwitchButton switchButton = this.sbPosts;
            Context context = this.context;
            switchButton.setBackDrawable(context.getDrawable(isChecked ? R.drawable.green_bg_full_corner : R.drawable.gray_bg_full_corner));
            this.initializing = false;
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
        this.sbPosts.setChecked(false);
    }

    /**
     * Same gate as onPhotosChecked, applied to the verify switch, which onDismiss sends as
     * profilesFirst.
     */
    private void onVerifyChecked(CompoundButton buttonView, boolean isChecked) {
        if (this.vip || this.initializing) {
            SwitchButton switchButton = this.sbVerify;
            Context context = this.context;
            switchButton.setBackDrawable(context.getDrawable(isChecked ? R.drawable.green_bg_full_corner : R.drawable.gray_bg_full_corner));
            this.initializing = false;
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
        this.sbVerify.setChecked(false);
    }

    /**
     * Row taps only act for non-VIP users, who get the purchase dialog. For a VIP user the tap
     * returns at once, and the switch inside the row handles its own change.
     */
    private void onOnlineClick(View v) {
        Log.e("filter", "rlOnline_click");
        if (this.vip) {
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
    }

    /**
     * Same as onOnlineClick, for the photos row.
     */
    private void onPhotosClick(View v) {
        Log.e("filter", "rlPhotos_click");
        if (this.vip) {
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
    }

    /**
     * Same as onOnlineClick, for the posts row.
     */
    private void onPostsClick(View v) {
        Log.e("filter", "rlPosts_click");
        if (this.vip) {
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
    }

    /**
     * Same as onOnlineClick, for the verify row.
     */
    private void onVerifyClick(View v) {
        Log.e("filter", "rlVerify_click");
        if (this.vip) {
            return;
        }
        BuyVIPDialog.showVip(((FragmentActivity) this.context).getSupportFragmentManager(), "FILTER", "");
    }

    /**
     * Called from the success path of loadFilters after vip has been set, so every listener
     * attached here decides on the server's VIP flag. It runs before the controls are filled, so
     * the setChecked calls that follow in loadFilters reach the switch listeners whenever a switch
     * changes state. It also registers paymentListener, which onDismiss removes.
     */
    private void setupListeners() {
        BillingOrderHelper.addListener(this.paymentListener);
        this.frameLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterMalePop.this.onBackClick(view);
            }
        });
        this.sbOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The online switch is handled inline, with the same VIP-or-initializing gate and
                // the same green or gray background as onPhotosChecked.
                if (FilterMalePop.this.vip || FilterMalePop.this.initializing) {
                    SwitchButton switchButton = FilterMalePop.this.sbOnline;
                    Context context = FilterMalePop.this.context;
                    switchButton.setBackDrawable(context.getDrawable(isChecked ? R.drawable.green_bg_full_corner : R.drawable.gray_bg_full_corner));
                    FilterMalePop.this.initializing = false;
                    return;
                }
                BuyVIPDialog.showVip(((FragmentActivity) FilterMalePop.this.context).getSupportFragmentManager(), "FILTER", "");
                FilterMalePop.this.sbOnline.setChecked(false);
            }
        });
        this.sbPhotos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                FilterMalePop.this.onPhotosChecked(compoundButton, z);
            }
        });
        this.sbPosts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                FilterMalePop.this.onPostsChecked(compoundButton, z);
            }
        });
        this.sbVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                FilterMalePop.this.onVerifyChecked(compoundButton, z);
            }
        });
        this.rsAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // The casts truncate the float thumbs to whole years. 40 is the top of the range
                // set in loadFilters, so a right thumb there reads as open-ended. For example,
                // left 25.6 and right 40.0 give minAge 25, maxAge 40 and the label "25-40+", while
                // right 33.0 gives "25-33".
                int minAge = (int) leftValue;
                int maxAge = (int) rightValue;
                if (maxAge == 40) {
                    FilterMalePop.this.tvAge.setText(minAge + "-" + maxAge + "+");
                } else {
                    FilterMalePop.this.tvAge.setText(minAge + "-" + maxAge);
                }
                // Stored straight into filterModel, so onDismiss sends the same numbers the label
                // shows.
                FilterMalePop.this.filterModel.setAgeLeft(minAge);
                FilterMalePop.this.filterModel.setAgeRight(maxAge);
            }
        });
        this.rsDistance.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left value is read, so the distance is a single number. For example,
                // leftValue 57.8 becomes 57, the label reads "57 miles" and filterModel stores 57.
                int distance = (int) leftValue;
                FilterMalePop.this.tvDistance.setText(distance + " miles");
                FilterMalePop.this.filterModel.setDistance(distance);
            }
        });
        this.rlOnline.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterMalePop.this.onOnlineClick(view);
            }
        });
        this.rlPhotos.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterMalePop.this.onPhotosClick(view);
            }
        });
        this.rlPosts.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterMalePop.this.onPostsClick(view);
            }
        });
        this.rlVerify.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterMalePop.this.onVerifyClick(view);
            }
        });
    }

    /**
     * First sets up the header with the back icon and title, and sizes positionView to the status
     * bar height. It then asks the server for the saved filter; the popup is shown only when that
     * request returns code 100 with data. It uses the bound views directly, so the views must
     * already be bound when the constructor calls it.
     */
    private void loadFilters() {
        ((RequestBuilder) Glide.with(this.context).load(R.mipmap.bar_icon_back_black).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.ivLeft);
        this.tvCenter.setText(this.context.getString(R.string.data_filters));
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this.context);
        // A height of zero or less falls back to 24 dp, so positionView still pushes the header
        // below the status bar.
        if (statusBarHeight <= 0) {
            statusBarHeight = DisplayUtils.dpToPx(this.context, 24.0d);
        }
        ViewGroup.LayoutParams layoutParams = this.positionView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        this.positionView.setLayoutParams(layoutParams);
        // The request starts from the base map of GiftMapFactory. The account and session ids from
        // preferences are each added only when non-empty, and ApiClient.buildSignedBody turns the
        // map into the request body.
        HashMap<String, String> datasParams = GiftMapFactory.createMap(this.context);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            datasParams.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            datasParams.put("sessionId", sessionId);
        }
        // The network call runs on the io scheduler, and the callbacks run on the main thread
        // because they update views.
        ApiClient.getInstance().fetchFilter(ApiClient.buildSignedBody(datasParams)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse<LormevioFilterModel>>() {
            @Override // io.reactivex.Observer
            public void onNext(ResultResponse<LormevioFilterModel> LormevioFilterModelResultResponse) {
                LoadingDialog2.dismiss();
                // 100 is the success code; any other code goes to ExceptionUtils.serviceException
                // with the server's message. A code 100 with null data only hides the loading
                // dialog, and the popup stays hidden.
                if (LormevioFilterModelResultResponse.code.intValue() == 100) {
                    LormevioFilterModel filterModel = LormevioFilterModelResultResponse.data;
                    if (filterModel != null) {
                        // initializing is cleared and vip is read before setupListeners, so every
                        // switch change from here on is judged by the vip flag alone.
                        FilterMalePop.this.initializing = false;
                        FilterMalePop.this.showPopupWindow();
                        FilterMalePop.this.vip = filterModel.isCheckVip();
                        FilterMalePop.this.setupListeners();
                        FilterMalePop.this.filterModel.setAgeLeft(filterModel.getMinAge());
                        FilterMalePop.this.filterModel.setAgeRight(filterModel.getMaxAge());
                        FilterMalePop.this.filterModel.setDistance(filterModel.getMaxDistance());
                        // The age slider spans 18 to 40 and the distance slider 10 to 200. These
                        // are the values onDismiss falls back to (18, 40 and 200) when a stored
                        // value is zero.
                        FilterMalePop.this.rsAge.setRange(18.0f, 40.0f);
                        FilterMalePop.this.rsAge.setProgress(filterModel.getMinAge(), filterModel.getMaxAge());
                        // Same label rule as the age listener: a maxAge of 40 adds "+".
                        if (filterModel.getMaxAge() == 40) {
                            FilterMalePop.this.tvAge.setText(filterModel.getMinAge() + "-" + filterModel.getMaxAge() + "+");
                        } else {
                            FilterMalePop.this.tvAge.setText(filterModel.getMinAge() + "-" + filterModel.getMaxAge());
                        }
                        FilterMalePop.this.rsDistance.setRange(10.0f, 200.0f);
                        FilterMalePop.this.rsDistance.setProgress(filterModel.getMaxDistance());
                        // Each server flag turns its switch on only when it equals 1; 0, -1 or any
                        // other value leaves the switch off.
                        FilterMalePop.this.sbOnline.setChecked(filterModel.getOnlineFirst() == 1);
                        FilterMalePop.this.sbPhotos.setChecked(filterModel.getPhotosFirst() == 1);
                        FilterMalePop.this.sbPosts.setChecked(filterModel.getPostsFirst() == 1);
                        FilterMalePop.this.sbVerify.setChecked(filterModel.getProfilesFirst() == 1);
                        // A photosFirst of -1 hides the verify row (8 is View.GONE); any other
                        // value shows it (0 is View.VISIBLE).
                        if (filterModel.getPhotosFirst() == -1) {
                            FilterMalePop.this.rlVerify.setVisibility(8);
                        } else {
                            FilterMalePop.this.rlVerify.setVisibility(0);
                        }
                    }
                } else {
                    ExceptionUtils.serviceException(LormevioFilterModelResultResponse.code.intValue(), LormevioFilterModelResultResponse.msg, true);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * super(context) builds the base popup first. loadFilters comes last because it needs context,
     * filterModel and the bound views; the popup appears only when its request succeeds.
     */
    public FilterMalePop(Context context) {
        super(context);
        this.context = context;
        this.sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        this.filterModel = new LormevioMessageFilterModel();
        loadFilters();
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public View onCreateContentView() {
        // Inflates the male filter layout and binds every @BindView field to it. Without this
        // bind, loadFilters and setupListeners would find null fields.
        View view = createPopupById(R.layout.popup_filter_male_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public Animation onCreateShowAnimation() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so Y runs from -1.0, one full popup height above,
        // to 0, sliding the panel down. At the same time alpha rises from 0.8 to 1. Both run
        // together over 300 ms at linear speed, since AnimationSet(true) makes them share one
        // interpolator.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
        AlphaAnimation alpha = new AlphaAnimation(0.8f, 1.0f);
        set.setDuration(300L);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(translate);
        set.addAnimation(alpha);
        return set;
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public Animation onCreateDismissAnimation() {
        // Mirror of the show animation: Y runs from 0 to -1.0 of the panel's own height, sliding
        // it back up while alpha drops to 0.8, over the same 300 ms.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.8f);
        set.setDuration(300L);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(translate);
        set.addAnimation(alpha);
        return set;
    }

    /**
     * Sends the filter on every dismissal. It builds the same base map as loadFilters and adds the
     * ages, the distance and the four switches. super.onDismiss runs right after the update
     * request is subscribed, not after the request returns.
     */
    @Override // razerdp.basepopup.BasePopupWindow, android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        // Unregisters the purchase callback first, so a later purchase no longer reloads this
        // popup.
        BillingOrderHelper.removeListener(this.paymentListener);
        HashMap<String, String> datasParams = GiftMapFactory.createMap(this.context);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            datasParams.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            datasParams.put("sessionId", sessionId);
        }
        // Zero means no value was stored, so the server gets the slider defaults. For example,
        // ageLeft 0 sends "18", ageRight 0 sends "40" and distance 0 sends "200", while ageLeft 25
        // sends "25".
        datasParams.put("minAge", this.filterModel.getAgeLeft() == 0 ? "18" : this.filterModel.getAgeLeft() + "");
        datasParams.put("maxAge", this.filterModel.getAgeRight() == 0 ? "40" : this.filterModel.getAgeRight() + "");
        datasParams.put("maxDistance", this.filterModel.getDistance() == 0 ? "200" : this.filterModel.getDistance() + "");
        // Each switch is sent as "1" when checked and "0" otherwise. The verify switch goes out
        // under profilesFirst, the same key loadFilters reads it from.
        if (this.sbOnline.isChecked()) {
            datasParams.put("onlineFirst", "1");
        } else {
            datasParams.put("onlineFirst", "0");
        }
        if (this.sbVerify.isChecked()) {
            datasParams.put("profilesFirst", "1");
        } else {
            datasParams.put("profilesFirst", "0");
        }
        if (this.sbPosts.isChecked()) {
            datasParams.put("postsFirst", "1");
        } else {
            datasParams.put("postsFirst", "0");
        }
        if (this.sbPhotos.isChecked()) {
            datasParams.put("photosFirst", "1");
        } else {
            datasParams.put("photosFirst", "0");
        }
        ApiClient.getInstance().updateFilter(ApiClient.buildSignedBody(datasParams)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
            @Override // io.reactivex.Observer
            public void onNext(ResultResponse<Boolean> booleanResultResponse) {
                LoadingDialog2.dismiss();
                // Code 100 means the filter was saved, and it sets a message count of 100 on
                // sharedViewModel. Code 103 shows the server message as a long toast when it is
                // non-empty and opens the VIP dialog. Any other code goes to serviceException.
                if (booleanResultResponse.code.intValue() == 100) {
                    FilterMalePop.this.sharedViewModel.setMessageCount(100);
                } else if (booleanResultResponse.code.intValue() == 103) {
                    if (!TextUtils.isEmpty(booleanResultResponse.msg)) {
                        Toast.makeText(FilterMalePop.this.context, booleanResultResponse.msg, 1).show();
                    }
                    Boolean vip = booleanResultResponse.data;
                    BuyVIPDialog.showVip(((FragmentActivity) FilterMalePop.this.getContext()).getSupportFragmentManager(), "FILTER", "");
                } else {
                    ExceptionUtils.serviceException(booleanResultResponse.code.intValue(), booleanResultResponse.msg, true);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
        super.onDismiss();
    }

    /**
     * Adds no behaviour to the base class; it only returns what the base implementation returns.
     */
    @Override // razerdp.basepopup.BasePopupWindow
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        return super.bindLifecycleOwner(lifecycleOwner);
    }
}
