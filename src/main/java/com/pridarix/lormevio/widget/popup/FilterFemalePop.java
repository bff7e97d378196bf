/*
 * Shows a slide-down filter panel that loads the user's match filters from the server, lets them
 * adjust an age range, a distance limit and several privacy switches, and saves the result when
 * the panel is dismissed. The constructor calls loadFilters, which requests the current settings;
 * only a successful reply with data opens the popup, binds the listeners and fills the controls.
 * Slider moves are copied into filterModel, while switch states are read straight from the views
 * in onDismiss, which posts everything back. The hide and VIP-only switches are gated by isVip and
 * the profile switch by realVerified, while skipVipCheck, as long as it is still true, lets a
 * change through without these checks. A VIP purchase callback and a shared view-model observer
 * both trigger a fresh load.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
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
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.popup.VideoVerifyPop;
import com.pridarix.lib.network.bean.LormevioFilterModel;
import com.pridarix.lib.network.bean.LormevioMessageFilterModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jaygoo.widget.OnRangeChangedListener;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.util.DisplayUtils;

import razerdp.basepopup.BasePopupWindow;

import app.api.ApiClient;
import app.download2.BillingOrderHelper;
import app.gift.GiftMapFactory;
import statusbar.StatusBarUtil;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class FilterFemalePop extends BasePopupWindow {
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvCenter;

    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivLeft;

    @BindView(R.id.position_view)
    public View positionView;

    @BindView(R.id.sb_range_age_female)
    public RangeSeekBar rsAge;

    @BindView(R.id.tv_filter_female_age_num)
    public TextView tvAge;

    @BindView(R.id.sb_range_distance_female)
    public RangeSeekBar rsDistance;

    @BindView(R.id.tv_filter_female_distance_num)
    public TextView tvDistance;

    @BindView(R.id.rl_filter_female_profile)
    public RelativeLayout rlProfile;

    @BindView(R.id.sb_filter_female_profile)
    public SwitchButton sbProfile;

    @BindView(R.id.rl_filter_female_hide_age)
    public RelativeLayout rlHideAge;

    @BindView(R.id.sb_filter_female_hide_age)
    public SwitchButton sbHideAge;

    @BindView(R.id.rl_filter_female_hide_location)
    public RelativeLayout rlHideLocation;

    @BindView(R.id.sb_filter_female_hide_location)
    public SwitchButton sbHideLocation;

    @BindView(R.id.rl_filter_female_hide_seen)
    public RelativeLayout rlHideSeen;

    @BindView(R.id.sb_filter_female_hide_seen)
    public SwitchButton sbHideSeen;

    @BindView(R.id.rl_filter_female_visiable_vip)
    public RelativeLayout rlVisiableVip;

    @BindView(R.id.sb_filter_female_visiable_vip)
    public SwitchButton sbVisiableVip;

    /**
     * Kept from the constructor and cast to FragmentActivity whenever a buy-VIP dialog is opened,
     * so callers must pass an activity of that type.
     */
    private Context mContext;
    /**
     * Rebuilt from each successful filter reply; showVerifyPop reads its statuses and then writes
     * dialog text into it, so it is null until the first load succeeds.
     */
    public LormevioUserVideoVerifyModel verifyModel;
    //是否已通过真人认证
    private boolean realVerified = false;
    //为true时开关切换不做VIP校验
    private boolean skipVipCheck = true;
    //是否VIP用户
    private boolean isVip = false;
    /**
     * Holds the age bounds and the distance that onDismiss sends; it is seeded from the reply and
     * then updated by the slider listeners.
     */
    public LormevioMessageFilterModel filterModel;

    private Observer<HashMap<String, String>> filterObserver;

    /**
     * Registered at most once, in bindListeners; the null check keeps repeated loads from adding
     * more observers.
     */
    private Observer<Boolean> vipEntryObserver;

    /**
     * Set only through bindLifecycleOwner and passed to observe in bindListeners, so it has to be
     * bound before the first successful load.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Application-wide view model taken from MyApplication; it feeds the VIP-entry signal in and
     * receives setMessageCount after a successful save.
     */
    private SharedViewModel sharedViewModel;

    /**
     * Registered with BillingOrderHelper in bindListeners and removed in onDismiss. Only a
     * successful purchase whose productType is VIP shows the toast and reloads, so the switches
     * pick up the new isVip value; the loading dialog is closed on every outcome.
     */
    private final PurchaseFlow.PurchaseCallback purchaseCallback = (isSuccess, data) -> {
        if (isSuccess && TextUtils.equals(data.get("productType"), "VIP")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.payment_successful), Toast.LENGTH_LONG).show();
            loadFilters();
        }
        LoadingDialog2.dismissLoading();
    };


    /**
     * Fetching starts right away and the popup only shows once the reply arrives, so creating this
     * object is enough to open it.
     */
    public FilterFemalePop(Context context) {
        super(context);
        this.mContext = context;
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // A fresh model gives the slider listeners and onDismiss somewhere to write even before a
        // reply arrives.
        filterModel = new LormevioMessageFilterModel();
        loadFilters();
    }

    /**
     * Wires every control and the purchase and VIP-entry hooks; it runs after each successful load
     * and needs the views bound and lifecycleOwner set.
     */
    private void bindListeners() {
        BillingOrderHelper.addListener(purchaseCallback);

        if (vipEntryObserver == null) {
            vipEntryObserver = show -> onLoginChanged(show);
            sharedViewModel.getShowVipEntry().observe(lifecycleOwner, vipEntryObserver);
        }

        //左上角返回按钮监听
        ivLeft.setOnClickListener(view -> onBackClick(view));

        //资料优先开关，未通过真人认证时弹出认证提示
        sbProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Verified users may toggle freely, and skipVipCheck lets a change pass too before
                // it is cleared here. The back drawable turns green when on and gray when off.
                if (realVerified || skipVipCheck) {
                    if (isChecked) {
                        sbProfile.setBackDrawable(mContext.getDrawable(R.drawable.green_bg_full_corner));
                    } else {
                        sbProfile.setBackDrawable(mContext.getDrawable(R.drawable.gray_bg_full_corner));
                    }
                    skipVipCheck = false;
                } else if (isChecked) {
                    showVerifyPop();
                    sbProfile.setChecked(false);
                }
            }
        });

        //隐藏年龄
        sbHideAge.setOnCheckedChangeListener((buttonView, isChecked) -> handleHideAgeChanged(buttonView, isChecked));

        //隐藏位置
        sbHideLocation.setOnCheckedChangeListener((buttonView, isChecked) -> handleHideLocationChanged(buttonView, isChecked));

        //隐藏上次登陆时间
        sbHideSeen.setOnCheckedChangeListener((buttonView, isChecked) -> handleHideSeenChanged(buttonView, isChecked));

        //仅限VIP可见
        sbVisiableVip.setOnCheckedChangeListener((buttonView, isChecked) -> handleVisibleVipChanged(buttonView, isChecked));

        //年龄筛选范围
        rsAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The floats are truncated, so 25.7 becomes 25. The upper bound 40 is the slider
                // maximum and is labelled as open-ended: 25 and 40 show as "25-40+", while 25 and
                // 35 show as "25-35".
                int ml = (int) leftValue;
                int mr = (int) rightValue;
                if (mr == 40) {
                    tvAge.setText(ml + "-" + mr + "+");
                } else {
                    tvAge.setText(ml + "-" + mr);
                }
                // Stored in filterModel because onDismiss reads the ages from there, not from the
                // slider.
                filterModel.setAgeLeft(ml);
                filterModel.setAgeRight(mr);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //距离筛选范围
        rsDistance.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left value is used, as the maximum distance, and it is truncated: 57.8
                // shows "57 miles" and saves 57.
                tvDistance.setText((int) leftValue + " miles");
                filterModel.setDistance((int) leftValue);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //隐藏年龄
        rlHideAge.setOnClickListener(view -> onHideAgeClick(view));

        //隐藏位置
        rlHideLocation.setOnClickListener(view -> onHideLocationClick(view));

        //隐藏上次登录时间
        rlHideSeen.setOnClickListener(view -> onHideSeenClick(view));

        //仅限VIP可见
        rlVisiableVip.setOnClickListener(view -> onVisibleVipClick(view));
    }

    /**
     * Sets up the header and the status-bar spacer, then posts the account and session ids to
     * fetchFilter on an IO thread and handles the reply on the main thread. It relies on the views
     * already being bound when the constructor calls it.
     */
    private void loadFilters() {
        Glide.with(mContext)
                .load(R.mipmap.bar_icon_back_black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLeft);

        tvCenter.setText(mContext.getString(R.string.data_filters));

        // The spacer matches the status bar height so the header sits below it; when the reported
        // height is not positive, 24dp is used instead.
        int height = StatusBarUtil.getStatusBarHeight(mContext);
        if (height <= 0) {
            height = DisplayUtils.dp2px(mContext, 24.0);
        }
        ViewGroup.LayoutParams lp = positionView.getLayoutParams();
        lp.height = height;
        positionView.setLayoutParams(lp);

        // Ids are only added when non-empty, and ApiClient signs the body before it is sent.
        HashMap parmMap = GiftMapFactory.createMap(mContext);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            parmMap.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parmMap.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(parmMap);
        ApiClient.getInstance()
                .fetchFilter(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioFilterModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioFilterModel> baseResultBean) {
                        LoadingDialog2.dismissLoading();
                        // Code 100 means success here, and any other code goes to ExceptionUtils;
                        // a success with null data does nothing, so the popup stays hidden.
                        if (baseResultBean.code == 100) {
                            LormevioFilterModel mFilterModel = baseResultBean.data;
                            if (mFilterModel != null) {
                                //之后的开关切换需要VIP校验
                                skipVipCheck = false;

                                // The popup appears only at this point, once the data is known.
                                showPopupWindow();

                                //是否VIP用户
                                isVip = mFilterModel.isCheckVip();

                                //绑定事件监听器
                                bindListeners();


                                //用户验证信息
                                String avatarVerify = mFilterModel.getAvatarStatus();
                                String identityStatus = mFilterModel.getRealAuthStatus();
                                verifyModel = new LormevioUserVideoVerifyModel();
                                verifyModel.setAvatarStatus(avatarVerify);
                                verifyModel.setRealStatus(identityStatus);
                                verifyModel.setAvatarUrl(mFilterModel.getAvatarGif());
                                verifyModel.setUserLevelUrl(mFilterModel.getAvatarGif());
                                // Only the exact status PASS counts as verified; every other
                                // value, null included, leaves realVerified false.
                                if ("PASS".equals(mFilterModel.getRealAuthStatus())) {
                                    realVerified = true;
                                } else {
                                    realVerified = false;
                                }

                                //加载筛选配置
                                filterModel.setAgeLeft(mFilterModel.getMinAge());
                                filterModel.setAgeRight(mFilterModel.getMaxAge());
                                filterModel.setDistance(mFilterModel.getMaxDistance());

                                // The range has to be set before setProgress so the stored ages
                                // are placed on the 18 to 40 scale.
                                rsAge.setRange(18.0F, 40.0F);
                                rsAge.setProgress(mFilterModel.getMinAge(), mFilterModel.getMaxAge());

                                // Same label rule as the slider listener: a maximum of 40 gets a
                                // trailing plus.
                                if (mFilterModel.getMaxAge() == 40) {
                                    tvAge.setText(mFilterModel.getMinAge() + "-" + mFilterModel.getMaxAge() + "+");
                                } else {
                                    tvAge.setText(mFilterModel.getMinAge() + "-" + mFilterModel.getMaxAge());
                                }

                                // The distance scale runs from 10 to 200, and only a single thumb
                                // value is set.
                                rsDistance.setRange(10.0F, 200.0F);
                                rsDistance.setProgress(mFilterModel.getMaxDistance());
                                // Server flags use 1 for on; any other value leaves the switch
                                // off.
                                sbHideAge.setChecked(mFilterModel.getHideAge() == 1);
                                sbHideLocation.setChecked(mFilterModel.getHideLocation() == 1);
                                sbHideSeen.setChecked(mFilterModel.getHideLastSeen() == 1);
                                sbVisiableVip.setChecked(mFilterModel.getVipOnly() == 1);
                                // Profile-first is only restored for verified users; everyone else
                                // sees it off.
                                if (realVerified) {
                                    sbProfile.setChecked(mFilterModel.getProfilesFirst() == 1);
                                } else {
                                    sbProfile.setChecked(false);

                                }

                                // A photosFirst value of -1 hides the whole profile-first row; any
                                // other value shows it.
                                if (mFilterModel.getPhotosFirst() == -1) {
                                    rlProfile.setVisibility(View.GONE);
                                } else {
                                    rlProfile.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ExceptionUtils.serviceException(baseResultBean.code, baseResultBean.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog2.dismissLoading();
                        ExceptionUtils.handleException(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        Animation alphaAnimation = new AlphaAnimation(0.8f, 1f);
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        return set;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        Animation alphaAnimation = new AlphaAnimation(1f, 0.8f);
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        return set;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_filter_female_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onDismiss() {
        // Removed first so that a later purchase no longer reloads a closed popup.
        BillingOrderHelper.removeListener(purchaseCallback);

        HashMap parmMap = GiftMapFactory.createMap(mContext);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            parmMap.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parmMap.put("sessionId", sessionId);
        }
        // A zero value is replaced by the matching slider end: a minimum age of 0 sends "18", a
        // maximum age of 0 sends "40" and a distance of 0 sends "200", while a minimum age of 30
        // sends "30".
        parmMap.put("minAge", filterModel.getAgeLeft() == 0 ? "18" : ("" + filterModel.getAgeLeft()));
        parmMap.put("maxAge", filterModel.getAgeRight() == 0 ? "40" : ("" + filterModel.getAgeRight()));
        parmMap.put("maxDistance", filterModel.getDistance() == 0 ? "200" : ("" + filterModel.getDistance()));
        // Switch states are read directly from the views and sent as "1" or "0".
        if (sbProfile.isChecked()) {
            parmMap.put("profilesFirst", "1");
        } else {
            parmMap.put("profilesFirst", "0");
        }
        if (sbHideAge.isChecked()) {
            parmMap.put("hideAge", "1");
        } else {
            parmMap.put("hideAge", "0");
        }
        if (sbHideLocation.isChecked()) {
            parmMap.put("hideLocation", "1");
        } else {
            parmMap.put("hideLocation", "0");
        }
        if (sbHideSeen.isChecked()) {
            parmMap.put("hideLastSeen", "1");
        } else {
            parmMap.put("hideLastSeen", "0");
        }
        if (sbVisiableVip.isChecked()) {
            parmMap.put("vipOnly", "1");
        } else {
            parmMap.put("vipOnly", "0");
        }

        RequestBody requestBody = ApiClient.buildSignedBody(parmMap);
        ApiClient.getInstance()
                .updateFilter(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> baseResultBean) {
                        LoadingDialog2.dismissLoading();
                        // Code 100 marks the save as done and pushes 100 to the shared message
                        // count; code 103 shows the server message, if there is one, and opens the
                        // buy-VIP dialog.
                        if (baseResultBean.code == 100) {
                            sharedViewModel.setMessageCount(100);
                        } else if (baseResultBean.code == 103) {
                            if (!TextUtils.isEmpty(baseResultBean.msg)) {
                                Toast.makeText(mContext, baseResultBean.msg, Toast.LENGTH_LONG).show();
                            }
                            Boolean status = baseResultBean.data;
                            // Uses getContext here, which must also be a FragmentActivity for the
                            // cast to succeed.
                            BuyVIPDialog.showVip(((FragmentActivity) getContext()).getSupportFragmentManager(), "FILTER", "");
                        } else {
                            ExceptionUtils.serviceException(baseResultBean.code, baseResultBean.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog2.dismissLoading();
                        ExceptionUtils.handleException(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The base dismissal runs right away; the save reply is handled later on the main thread.
        super.onDismiss();
    }

    /**
     * Fed by the shared VIP-entry signal: true reloads the filters, which calls showPopupWindow
     * again and refills the controls, while false does nothing.
     */
    private void onLoginChanged(Boolean logined) {
        if (logined) {
            loadFilters();
        }
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * Shared pattern for the four hide and VIP-only switches: a VIP user, or a change made while
     * skipVipCheck is still true, gets the colored back drawable and clears the flag. Otherwise
     * the buy-VIP dialog opens and the switch is set back off.
     */
    private void handleHideAgeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isVip || skipVipCheck) {
            if (isChecked) {
                sbHideAge.setBackDrawable(mContext.getDrawable(R.drawable.green_bg_full_corner));
            } else {
                sbHideAge.setBackDrawable(mContext.getDrawable(R.drawable.gray_bg_full_corner));
            }
            skipVipCheck = false;
        } else {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
            sbHideAge.setChecked(false);
        }
    }

    /**
     * Same rule as handleHideAgeChanged, applied to the hide-location switch.
     */
    private void handleHideLocationChanged(CompoundButton buttonView, boolean isChecked) {
        if (isVip || skipVipCheck) {
            if (isChecked) {
                sbHideLocation.setBackDrawable(mContext.getDrawable(R.drawable.green_bg_full_corner));
            } else {
                sbHideLocation.setBackDrawable(mContext.getDrawable(R.drawable.gray_bg_full_corner));
            }
            skipVipCheck = false;
        } else {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
            sbHideLocation.setChecked(false);
        }
    }

    /**
     * Same rule as handleHideAgeChanged, applied to the hide-last-seen switch.
     */
    private void handleHideSeenChanged(CompoundButton buttonView, boolean isChecked) {
        if (isVip || skipVipCheck) {
            if (isChecked) {
                sbHideSeen.setBackDrawable(mContext.getDrawable(R.drawable.green_bg_full_corner));
            } else {
                sbHideSeen.setBackDrawable(mContext.getDrawable(R.drawable.gray_bg_full_corner));
            }
            skipVipCheck = false;
        } else {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
            sbHideSeen.setChecked(false);
        }
    }

    /**
     * Same rule as handleHideAgeChanged, applied to the VIP-only switch.
     */
    private void handleVisibleVipChanged(CompoundButton buttonView, boolean isChecked) {
        if (isVip || skipVipCheck) {
            if (isChecked) {
                sbVisiableVip.setBackDrawable(mContext.getDrawable(R.drawable.green_bg_full_corner));
            } else {
                sbVisiableVip.setBackDrawable(mContext.getDrawable(R.drawable.gray_bg_full_corner));
            }
            skipVipCheck = false;
        } else {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
            sbVisiableVip.setChecked(false);
        }
    }

    /**
     * Tapping the row rather than the switch opens the buy-VIP dialog for non-VIP users; VIP users
     * get no action.
     */
    private void onHideAgeClick(View view) {
        if (!isVip) {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
        }
    }

    /**
     * Row tap for hide-location, with the same non-VIP rule as onHideAgeClick.
     */
    private void onHideLocationClick(View view) {
        if (!isVip) {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
        }
    }

    /**
     * Row tap for hide-last-seen, with the same non-VIP rule as onHideAgeClick.
     */
    private void onHideSeenClick(View view) {
        if (!isVip) {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
        }
    }

    /**
     * Row tap for VIP-only, with the same non-VIP rule as onHideAgeClick.
     */
    private void onVisibleVipClick(View view) {
        if (!isVip) {
            BuyVIPDialog.showVip(((FragmentActivity) mContext).getSupportFragmentManager(), "FILTER", "");
        }
    }

    /**
     * Picks the dialog text and an action type from the real-auth status, and for NONE from the
     * avatar status as well, and writes them into verifyModel before opening a VideoVerifyPop with
     * it. Both statuses must be non-null: a switch on a null String throws NullPointerException,
     * and so does equals on a null avatar status.
     */
    private void showVerifyPop() {
        switch (verifyModel.getRealStatus()) {
            case "NONE":
                // With no real-auth yet, a failed avatar asks for a new photo (action 1), while an
                // audited or waiting avatar asks the user to verify (action 2); any other avatar
                // status shows nothing.
                if (verifyModel.getAvatarStatus().equals("AVATARGIF_FAIL")) {
                    verifyModel.setCertifyGoddessTitle("Oops!");
                    verifyModel.setCertifyGoddessContent("Please choose a pic with your clear face first.");
                    verifyModel.setBtnName("Add Photos");
                    verifyModel.setActionType(1);
                    VideoVerifyPop videoVerifyPop = new VideoVerifyPop(mContext, verifyModel, "other", 100);
                    videoVerifyPop.showPopupWindow();
                } else if (verifyModel.getAvatarStatus().equals("SUCCESS_AUDIT")) {
                    verifyModel.setCertifyGoddessTitle("Please Verify First!");
                    verifyModel.setCertifyGoddessContent("You can use the filter after verifying your photos");
                    verifyModel.setBtnName("Verify Now");
                    verifyModel.setActionType(2);
                    VideoVerifyPop videoVerifyPop = new VideoVerifyPop(mContext, verifyModel, "other", 100);
                    videoVerifyPop.showPopupWindow();
                } else if (verifyModel.getAvatarStatus().equals("WAIT_AUDIT")) {
                    verifyModel.setCertifyGoddessTitle("Please Verify First!");
                    verifyModel.setCertifyGoddessContent("You can use the filter after verifying your photos");
                    verifyModel.setBtnName("Verify Now");
                    verifyModel.setActionType(2);
                    VideoVerifyPop videoVerifyPop = new VideoVerifyPop(mContext, verifyModel, "other", 100);
                    videoVerifyPop.showPopupWindow();
                }
                break;
            // A failed verification sets both buttons: Add Photos as action 1 and Verify Again as
            // cancel type 1.
            case "FAIL":
                verifyModel.setCertifyGoddessTitle("Verified Failed");
                verifyModel.setCertifyGoddessContent("Your photos do not shown your clear face or do not match your selfies");
                verifyModel.setBtnName("Add Photos");
                verifyModel.setCancleName("Verify Again");
                verifyModel.setActionType(1);
                verifyModel.setCancleType(1);
                VideoVerifyPop videoVerifyPop = new VideoVerifyPop(mContext, verifyModel, "other", 100);
                videoVerifyPop.showPopupWindow();
                break;
            // Review still in progress: a single Okay button with action 3.
            case "INIT":
            case "MANUAL":
                verifyModel.setCertifyGoddessTitle("Please Waiting\u2026");
                verifyModel.setCertifyGoddessContent("Your pics are under review, you can use the filter after verification");
                verifyModel.setBtnName("Okay");
                verifyModel.setActionType(3);
                VideoVerifyPop videoVerifyPop1 = new VideoVerifyPop(mContext, verifyModel, "other", 100);
                videoVerifyPop1.showPopupWindow();
                break;
            // Statuses not listed above open no dialog.
            default:
                break;
        }
    }
}
