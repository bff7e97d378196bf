/*
 * Shows a gift panel for sending a gift to targetAccountId, loading its tabs from the server and
 * firing the send as soon as an item is tapped. Construction calls init, which requests the panel
 * through fetchGiftPop when a target id is present. On success, onGiftPopLoaded runs setupTabs,
 * which builds one pager page per server title and then calls fetchBagPop to fill bag pages
 * through updateGiftList. A tap goes through selectGift to sendGift, which either takes the
 * dynamic-mode chat path or calls sendSelectedGift, whose responses reach handleSendResult or
 * handleBagSendResult. showGiftEffects and playGiftEffects play a gift's PAG animation, vibration
 * and audio, caching files under FileDownloader.defaultPath when it is set.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.adapter.MyViewPagerAdapter;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayout;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.adapter.GiftAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.util.FileDownloader;
import com.pridarix.lormevio.widget.MyRecyclerView;
import com.pridarix.lormevio.widget.pagerecycler.PagerGridLayoutManager;
import com.pridarix.lormevio.widget.pagerecycler.PagerGridSnapHelper;
import com.pridarix.lib.network.bean.LormevioBagPopModel;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioGiftNoticeModel;
import com.pridarix.lib.network.bean.LormevioGiftPopModel;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.bean.LormevioSaveModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;

import click.ViewClickListener;

import app.popup.PagPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.util2.JsonUtils;
import app.util2.ValueParser;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.gift.ChatLauncher;
import account.AccountUtils;
import file.util.FileUtils;
import callback.GiftSendCallback;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import ui.message.MessageViewUtils;

/**
 * The per-tab lists pageViews, giftAdapters, recyclerViews and layoutManagers and the titles and
 * titleTypes arrays are parallel: index i in each refers to ViewPager page i, and setupTabs
 * replaces all of them together, so code that indexes one by pager position may index the others
 * the same way.
 */
public class GiftPopupNew extends BasePopupWindow implements PagerGridLayoutManager.OnPageChangedListener {

    // 类型常量
    private static final String TYPE_GIFT = "gift";
    /**
     * Matched against the titleType the server sends for each tab: gift and specialGift pages are
     * filled directly from the panel response in setupTabs, while bag pages stay empty until
     * fetchBagPop returns.
     */
    private static final String TYPE_SPECIAL_GIFT = "specialGift";
    /**
     * Bag pages take a different send request (sendConfirm with giftId), toggle the empty hint and
     * tab dot through updateGiftList, and are the target of preferBag.
     */
    private static final String TYPE_BAG = "bag";
    
    // 页面相关
    private boolean dynamicMode = false;
    private boolean initialized;
    private final String[] tabNames = {
        Utils.getApp().getString(R.string.gift), 
        Utils.getApp().getString(R.string.backpack)
    };
    private AppCompatActivity activity;
    /**
     * Copied from the gift in playGiftEffects so the download-complete callback, which runs after
     * that method has returned, can still decide whether to vibrate.
     */
    public boolean checkVibrate;
    public List<MyRecyclerView> recyclerViews;
    public List<GridLayoutManager> layoutManagers;
    private List<View> pageViews;
    public List<GiftAdapter> giftAdapters;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Server titleType for each page; sendGift, sendSelectedGift, updateGiftList and the page
     * listener all index it with the pager position, so it must stay the same length as
     * giftAdapters.
     */
    public String[] titleTypes;
    public String[] titles;
    @BindView(R.id.tv_pop_gift_deposit)
    public TextView tvPopGiftDeposit;
    @BindView(R.id.stl_pop_gift_top)
    public SlidingTabLayout stlPopGiftTop;
    @BindView(R.id.vp_pop_gift)
    public ViewPager vpPopGift;
    @BindView(R.id.ll_pop_gift_indicator_container)
    public LinearLayout llIndicatorRoot;
    @BindView(R.id.ll_pop_gift_indicator_container2)
    public LinearLayout llIndicatorRoot2;
    
    // 礼物相关
    private List<LormevioGiftVoModel> gifts = new ArrayList();
    public LormevioGiftVoModel currentGift;
    private LormevioDynamicModel dynamicModel;
    /**
     * Page to show after bag data arrives: setupTabs resets it to 0 and then derives it from
     * preferBag or the server's checked flag, and updateGiftList applies it with setCurrentItem.
     */
    public int selectedIndex = 0;
    /**
     * Last successful bag response from fetchBagPop; sendGift reads it in dynamic mode, so that
     * path depends on a bag request having completed first.
     */
    private LormevioBagPopModel bagPopModel;
    public boolean dismissOnSend;
    private GiftSendCallback<LormevioGiftVoModel> giftCallback;
    /**
     * One-shot request set by selectBagTab; setupTabs reads it, clears it and then selects the bag
     * tab instead of the server's checked tab.
     */
    public boolean preferBag = false;
    
    // 其他属性
    private boolean fromTopic = false;
    /**
     * Sent as the "from" parameter in every request when non-empty; defaults to msgDetail unless
     * the five-argument constructor supplies another value, and dynamic mode passes its own labels
     * to ChatLauncher separately.
     */
    private String fromSource = "msgDetail";
    private String targetAccountId;
    /**
     * One-shot flag set through setShowBuyCoinDialog: the first non-refresh panel load opens the
     * coin purchase dialog and clears it, so later refreshes do not reopen it.
     */
    private boolean showBuyCoinDialog;
    private boolean coinRechargePending;
    /**
     * At most one player is held: each new playback releases the previous one first, and
     * completion listeners release it again through releasePlayer.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Local path of the cached audio file found by playGiftEffects; it stays null when the file is
     * not already on disk, and then no sound plays with the animation.
     */
    public Uri audioUri;
    @BindView(R.id.flipper_pop_gift_notices)
    public ViewFlipper flipperNotices;
    @BindView(R.id.ctl_pop_gift_content_root)
    public ConstraintLayout ctlPopGiftContentRoot;
    @BindView(R.id.pbar_pop_gift_loading)
    public ProgressBar progressBar;
    @BindView(R.id.tv_pop_bag_empty_dir)
    public TextView tvEmptyDir;

    @BindView(R.id.popGiftHead)
    public ConstraintLayout popGiftHead;
    @BindView(R.id.popGiftHeadTittle)
    public TextView popGiftHeadTittle;
    @BindView(R.id.popGiftHeadSub)
    public TextView popGiftHeadSub;
    @BindView(R.id.popGiftHeadIv)
    public ImageView popGiftHeadIv;
    private List<LormevioMsgUserTopModel.BannerDto> bannerList;
    private List<LormevioGiftVoModel> giftList;
    private SharedViewModel sharedViewModel;

    /**
     * Subscribes to the application-wide SharedViewModel banner list for as long as owner is
     * alive. Updates are applied only while the popup is showing and the list is non-null; an
     * update that arrives while hidden is dropped, not queued.
     */
    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner owner) {
        // The view model is looked up lazily from MyApplication, so binding more than once reuses
        // the same reference while adding one more observer per call.
        if (sharedViewModel == null) {
            sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        }
        sharedViewModel.getBannerList().observe(owner, new Observer<ArrayList<LormevioMsgUserTopModel.BannerDto>>() {
            @Override
            public void onChanged(ArrayList<LormevioMsgUserTopModel.BannerDto> list) {
                if (isShowing() && list != null) {
                    bannerList = list;
                    showBannerHead(list);
                }
            }
        });
        return super.bindLifecycleOwner(owner);
    }

    /**
     * Variant with a transparent background aligned to the popup, where outside taps dismiss it;
     * sendGift uses the regular sendSelectedGift path because dynamicMode stays false.
     */
    public GiftPopupNew(AppCompatActivity activity, String targetAccountId) {
        super(activity);
        this.activity = activity;
        this.targetAccountId = targetAccountId;
        setAlignBackground(true);
        setOutSideTouchable(true);
        setOutSideDismiss(true);//点击外部消失
        setClipChildren(false);
        setBackgroundColor(Color.parseColor("#00000000"));
        // initFlipper dereferences flipperNotices, so it depends on the ButterKnife binding in
        // onCreateContentView having already happened; init then starts the network load.
        initFlipper(activity);
        init();

    }

    /**
     * Variant with a dimmed background in which outside taps still dismiss; it also sets
     * fromSource, fromTopic and dismissOnSend, which the two success handlers read.
     */
    public GiftPopupNew(AppCompatActivity activity, String targetAccountId, String fromSource, boolean fromTopic, boolean dismissOnSend) {
        super(activity);
        this.activity = activity;
        this.targetAccountId = targetAccountId;
        this.fromTopic = fromTopic;
        this.fromSource = fromSource;
        this.dismissOnSend = dismissOnSend;
        setOutSideTouchable(false);
        setOutSideDismiss(true);//点击外部消失
        setClipChildren(false);
        setBackgroundColor(Color.parseColor("#66000000"));
        setOverlayNavigationBarMode(536870912);
        initFlipper(activity);
        init();
    }

    /**
     * Dynamic-mode variant: dynamicModel travels with the gift into ChatLauncher both when sending
     * from the bag and after a paid gift passes the balance check.
     */
    public GiftPopupNew(AppCompatActivity activity, String targetAccountId, boolean dynamicMode, LormevioDynamicModel dynamicModel) {
        super(activity);
        this.activity = activity;
        this.targetAccountId = targetAccountId;
        this.dynamicMode = dynamicMode;
        this.dynamicModel = dynamicModel;
        setAlignBackground(true);
        setOutSideTouchable(true);
        setOutSideDismiss(true);//点击外部消失
        setClipChildren(false);
        setBackgroundColor(Color.parseColor("#00000000"));
        initFlipper(activity);
        init();

    }


    // 辅助方法 - 生命周期
    private Lifecycle getActivityLifecycle() {
        return activity != null ? activity.getLifecycle() : null;
    }
    

    /**
     * Builds every tab from the server model, then requests the bag contents. Each title gets an
     * inflated page with its own GiftAdapter and a four-column vertical grid with pager snapping.
     * A null or empty title list closes the popup instead. Gift and specialGift pages are filled
     * here; bag pages are filled later by updateGiftList when fetchBagPop answers.
     */
    private void setupTabs(LormevioGiftPopModel model, boolean recreate) {
        if (activity == null) return;
        
        // 检查 titles 数据
        if (model.getTitles() == null || model.getTitles().isEmpty()) {
            dismiss();
            return;
        }
        
        // 初始化数据容器
        selectedIndex = 0;
        pageViews = new ArrayList<>();
        giftAdapters = new ArrayList<>();
        layoutManagers = new ArrayList<>();
        recyclerViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);

        titles = new String[model.getTitles().size()];
        titleTypes = new String[model.getTitles().size()];
        
        // 创建页面
        for (int i = 0; i < model.getTitles().size(); i++) {
            // 创建适配器和布局
            GiftAdapter adapter = new GiftAdapter(null);
            View pageView = inflater.inflate(R.layout.viewpager_content_layout, null);
            
            // 配置 RecyclerView
            MyRecyclerView recyclerView = pageView.findViewById(R.id.rlv_viewpager_content);
            // Four columns per row, so for example ten gifts take three rows: 4, 4 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Makes scrolling in each grid snap to page boundaries instead of stopping at
            // arbitrary offsets.
            new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
            
            // 保存引用
            giftAdapters.add(adapter);
            pageViews.add(pageView);
            recyclerViews.add(recyclerView);
            layoutManagers.add(layoutManager);
            
            titles[i] = model.getTitles().get(i).getName();
            titleTypes[i] = model.getTitles().get(i).getTitleType();

            // 设置点击监听
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onGiftItemClick(adapter1, view, position);
            });
        }

        // 配置视图分页器
        viewPagerAdapter = new MyViewPagerAdapter(pageViews);
        vpPopGift.setAdapter(viewPagerAdapter);
        stlPopGiftTop.setViewPager(vpPopGift, titles);

        // 设置默认选中项
        if (preferBag) {
            preferBag = false;
            for (int i = 0; i < titleTypes.length; i++) {
                if (TYPE_BAG.equals(titleTypes[i])) {
                    selectedIndex = i;
                }
            }
        } else {
            // The server's checked flag moves the pager at once; if several titles are checked,
            // the last one wins.
            for (int i = 0; i < model.getTitles().size(); i++) {
                if (model.getTitles().get(i).getChecked()) {
                    selectedIndex = i;
                    vpPopGift.setCurrentItem(i);
                }
            }
        }

        // On each page change, shows the empty-directory hint when that page's adapter has no
        // items and hides it otherwise.
        vpPopGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (TYPE_BAG.equals(titleTypes[i])) {
                    // Visiting a bag page records that the bag tab has been seen, by writing false
                    // under KEY_IS_BAG_FIRST_SHOW.
                    PrefsManager.getInstance().putBoolean(KEY_IS_BAG_FIRST_SHOW, false);
                    if (!giftAdapters.get(i).getData().isEmpty()) {
                        tvEmptyDir.setVisibility(View.INVISIBLE);
                    } else {
                        tvEmptyDir.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (!giftAdapters.get(i).getData().isEmpty()) {
                        tvEmptyDir.setVisibility(View.INVISIBLE);
                    } else {
                        tvEmptyDir.setVisibility(View.VISIBLE);
                    }
                }
            }    

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 填充数据
        for (int i = 0; i < model.getTitles().size(); i++) {

            if (TYPE_GIFT.equals(titleTypes[i])) {
                giftAdapters.get(i).setNewData(model.getGifts());
            }
            if (TYPE_SPECIAL_GIFT.equals(titleTypes[i])) {
                giftAdapters.get(i).setNewData(model.getSpecialGifts());
            }
        }

        // Non-silent bag load: it shows the spinner, and any failure dismisses the whole popup.
        fetchBagPop(false);
    }

    /**
     * Flips notices every 3500 ms, and each new notice slides in from the bottom; showGiftNotices
     * supplies the child views.
     */
    private void initFlipper(Context context) {
        flipperNotices.setFlipInterval(3500);
        flipperNotices.setInAnimation(context, R.anim.animation_bottom_in);
    }


    /**
     * The adapter holds LormevioGiftVoModel items, so the cast takes the tapped model, and
     * selectGift both marks it and sends it.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        LormevioGiftVoModel selectedModel = (LormevioGiftVoModel) adapter.getData().get(position);
        selectGift(selectedModel, adapter, position);
    }

    private void onAudioCompleted(MediaPlayer mp) {
        releasePlayer();
    }

    /**
     * Send path outside dynamic mode. On a non-bag page with a checked item it buys the gift
     * through buyGift; on a bag page it posts sendConfirm with giftId. Whenever the current page
     * has no checked item (checked position -1), execution falls through to the "please choose"
     * toast. Each request shows LoadingDialog2 and hides it in both onNext and onError.
     */
    private void sendSelectedGift() {
        int currentPosition = vpPopGift.getCurrentItem();

        // 判断是购买礼物还是使用背包中的礼物
        if (!TYPE_BAG.equals(titleTypes[currentPosition])) {
            // 购买礼物流程
            int checkedPosition = giftAdapters.get(currentPosition).getCheckedPosition();
            if (giftAdapters.get(currentPosition).getCheckedPosition() != -1) {
                LormevioGiftVoModel gift = giftAdapters.get(currentPosition).getData().get(checkedPosition);
                
                // 准备请求参数
                Resources resources = Utils.getApp().getResources();
                // The consume type is a fixed entry of the CoinUseType string array, sent with the
                // gift id and its coin price.
                final String coinUseType = resources.getStringArray(R.array.CoinUseType)[6];
                String productId = gift.getId();
                String coinAmount = gift.getCoinAmount();
                
                HashMap<String, String> params = new HashMap<>();
                params.put(PARAM_PRODUCT_ID, productId);
                params.put(PARAM_CONSUME_TYPE, coinUseType);
                params.put(PARAM_COIN_AMOUNT, coinAmount);
                
                // 添加用户认证信息
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    params.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    params.put("sessionId", sessionId);
                }
                if (!TextUtils.isEmpty(fromSource)) {
                    params.put("from", fromSource);
                }
                // The buy request sends the target under both toAccountId and targetAccountId,
                // while the bag and fetch requests send only toAccountId.
                if (!TextUtils.isEmpty(targetAccountId)) {
                    params.put(PARAM_TO_ACCOUNT_ID, targetAccountId);
                    params.put("targetAccountId", targetAccountId);
                }

                // 发送购买礼物请求
                RequestBody body = ApiClient.buildSignedBody(params);
                LoadingDialog2.show(getContext());

                // The request runs on the io scheduler and its results arrive on the main thread,
                // so the handlers can touch views and show dialogs.
                ApiClient.getInstance().buyGift(body)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<Boolean>>(getActivityLifecycle()) {
                            @Override
                            public void onNext(ResultResponse<Boolean> tokenResponse) {
                                LoadingDialog2.dismiss();
                                handleSendResult(tokenResponse.code, tokenResponse.msg, gift);
                            }

                            @Override
                            public void onError(Throwable t) {
                                LoadingDialog2.dismiss();
                                ExceptionUtils.handleException(t);
                            }

                            @Override
                            public void onComplete() {

                            }

                        });
                // Returning here keeps the "please choose a gift" toast from showing after a
                // request has started.
                return;
            }
        } else if (giftAdapters.get(currentPosition).getCheckedPosition() != -1) {
            // 使用背包礼物流程
            int checkedPosition = giftAdapters.get(currentPosition).getCheckedPosition();
            LormevioGiftVoModel gift = giftAdapters.get(currentPosition).getData().get(checkedPosition);

            // 发送背包礼物请求
            HashMap<String, String> params = new HashMap<>();
            params.put("giftId", gift.getId());
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
            if (!TextUtils.isEmpty(fromSource)) {
                params.put("from", fromSource);
            }
            if (!TextUtils.isEmpty(targetAccountId)) {
                params.put(PARAM_TO_ACCOUNT_ID, targetAccountId);
            }

            RequestBody body = ApiClient.buildSignedBody(params);
            LoadingDialog2.show(getContext());

            ApiClient.getInstance().sendConfirm(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse>(getActivityLifecycle()) {
                        @Override
                        public void onNext(ResultResponse response) {
                            LoadingDialog2.dismiss();
                            handleBagSendResult(response.code, response.msg, gift);
                        }

                        @Override
                        public void onError(Throwable t) {
                            LoadingDialog2.dismiss();
                            ExceptionUtils.handleException(t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return;
        }

        // 未选择礼物的情况
        Toast.makeText(activity, activity.getString(R.string.please_choose_gift), Toast.LENGTH_LONG).show();
    }


    /**
     * Applies the bag list to every bag tab. A null or empty list clears the adapter and hides the
     * tab badge; a non-empty list shows a dot, sets the data and hides the spinner. It then moves
     * the pager to selectedIndex.
     */
    private void updateGiftList(List<LormevioGiftVoModel> list, boolean showEmptyTip) {
        gifts.clear();
        // Only a null list with showEmptyTip true stops here, after clearing gifts; the callers
        // shown pass false, so they always reach the tab update.
        if (list == null && showEmptyTip){
            return;
        }
        if (list == null || list.isEmpty()) {
            // 如果没有背包礼物，更新UI
            for (int i = 0; i < titleTypes.length; i++) {
                if (TYPE_BAG.equals(titleTypes[i])) {
                    giftAdapters.get(i).setNewData(null);
                    stlPopGiftTop.hideMsg(i);
                }
            }
        } else {
            gifts.addAll(list);
            for (int i = 0; i < titleTypes.length; i++) {
                if (TYPE_BAG.equals(titleTypes[i])) {
                    stlPopGiftTop.showDot(i);
                    giftAdapters.get(i).setNewData(list);
                    // The spinner is hidden only when bag data exists; fetchBagPop has already
                    // hidden it at the start of onNext.
                    progressBar.setVisibility(View.GONE);
                }
            }

        }

        vpPopGift.setCurrentItem(selectedIndex);
    }

    /**
     * Reads the cached JSON stored under FILE_BEAN_KEY and takes its gift notices. A missing
     * object or an empty notice list stops the flipper and removes its views. Otherwise the list
     * is shuffled in place, so each opening shows the notices in a new order.
     */
    private void showGiftNotices() {
        String json = PrefsManager.getInstance().getString(FILE_BEAN_KEY);
        LormevioSaveModel userDto = JsonUtils.getInstance().fromJson(json, LormevioSaveModel.class);
        if (userDto == null || userDto.getGiftNotices() == null || userDto.getGiftNotices().size() == 0) {
            flipperNotices.stopFlipping();
            flipperNotices.removeAllViews();
            return;
        }
        List<LormevioGiftNoticeModel> noticeModels = userDto.getGiftNotices();
        Collections.shuffle(noticeModels);
        MessageViewUtils.showGiftNoticeFlipper(getContext(), flipperNotices, noticeModels);
    }

    /**
     * Checked state is the string "true" or "false". If the tapped item is not already checked, it
     * becomes the only checked item in this adapter; for example, tapping index 2 of 5 marks index
     * 2 true and 0, 1, 3 and 4 false. The send runs whether or not the item was already checked.
     */
    private void selectGift(LormevioGiftVoModel model, BaseQuickAdapter adapter, int position) {

        if (!"true".equals(model.getChecked())) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                LormevioGiftVoModel dto = (LormevioGiftVoModel) adapter.getData().get(i);
                if (position == i) {
                    dto.setChecked("true");
                } else {
                    dto.setChecked("false");
                }
            }
            // Redraws the whole list because up to two rows change: the newly checked item and the
            // one that was checked before.
            adapter.notifyDataSetChanged();
        }

        sendGift();
    }
    
    /**
     * 背包礼物发送结果处理
     */
    private void handleBagSendResult(Integer code, String msg, LormevioGiftVoModel gift) {
        if (!isShowing()) return;
        
        if (code == 100) {
            // 发送成功
            PrefsManager.getInstance().putBoolean(KEY_IS_GIFT_SENDED, true);
            
            // 处理各种业务场景
            if (dynamicMode) {
                // The false flag here differs from the true that sendGift passes for bag gifts in
                // dynamic mode.
                new ChatLauncher(activity, targetAccountId)
                        .withTopicGift(gift, dynamicModel, false)
                        .start();
                dismiss();
            }

            if (fromTopic) {
                new ChatLauncher(activity, targetAccountId).start();
                dismiss();
            }
            
            // 处理关闭弹窗逻辑
            if (dismissOnSend) {
                dismiss();
            }

            // 通知回调
            if (giftCallback != null) {
                giftCallback.accept(new LormevioGiftVoModel[]{gift});
            }

            // Silent reload: no spinner, and failures are ignored, so the bag updates without
            // closing the popup.
            fetchBagPop(true);
        } else {
            // 处理错误码
            ExceptionUtils.serviceException(code, msg);
        }
    }

    /**
     * Releases the player and clears the field; any exception is swallowed, so callers can invoke
     * it at any point, including from completion listeners.
     */
    public void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    private static final String PARAM_PRODUCT_ID = "productId";
    private static final String PARAM_CONSUME_TYPE = "consumeType";
    private static final String PARAM_COIN_AMOUNT = "coinAmount";
    private static final String PARAM_TO_ACCOUNT_ID = "toAccountId";

    // 偏好设置键
    private static final String FILE_BEAN_KEY = "load_file_bean";
    private static final String KEY_IS_BAG_FIRST_SHOW = "key_is_bag_first_show";
    private static final String KEY_IS_GIFT_SENDED = "key_is_gift_sended";

    /**
     * 初始化礼物面板
     */
    public void init() {
        // Without a target account nothing is requested, so the tabs are never built.
        if (!TextUtils.isEmpty(targetAccountId)) {
            fetchGiftPop(false);
        }
    }

    public void selectBagTab(int selectedIndex) {
        // Only index 1 requests the bag tab. Because setupTabs reads the flag when the panel
        // response arrives, this has to be called before that response comes in.
        if (selectedIndex == 1) {
            preferBag = true;
        }
    }

    /**
     * Entry point for sending the checked gift. In dynamic mode, a bag page launches the chat with
     * the gift and no server call; a paid page first fetches the coin balance and launches the
     * chat only if the balance covers the price. The popup is dismissed right after, without
     * waiting for the balance reply. Outside dynamic mode it delegates to sendSelectedGift.
     */
    public void sendGift() {
        int currentPosition = vpPopGift.getCurrentItem();
        if (dynamicMode) {
            if (TYPE_BAG.equals(titleTypes[currentPosition])) {
                // A null or empty bag list in the last bag response only shows the empty-backpack
                // toast; the popup is still dismissed below.
                if (bagPopModel.getGifts() == null || bagPopModel.getGifts().size() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.your_backpack_is_empty), Toast.LENGTH_LONG).show();
                } else {
                    int checkedPosition = giftAdapters.get(currentPosition).getCheckedPosition();
                    LormevioGiftVoModel gift = giftAdapters.get(currentPosition).getData().get(checkedPosition);

                    new ChatLauncher(activity, targetAccountId)
                            .withTopicGift(gift, dynamicModel, true).withFrom("TopicSendGiftBag")
                            .start();

                    if (giftCallback != null) {
                        giftCallback.accept(new LormevioGiftVoModel[]{gift});
                    }

                }
            } else {
                int checkedPosition = giftAdapters.get(currentPosition).getCheckedPosition();
                LormevioGiftVoModel gift = giftAdapters.get(currentPosition).getData().get(checkedPosition);
                LoadingDialog2.show(getContext());

                HashMap<String, String> params = new HashMap<>();
                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                if (!StringUtils.isEmpty(accountId)) {
                    params.put("accountId", accountId);
                }
                if (!StringUtils.isEmpty(sessionId)) {
                    params.put("sessionId", sessionId);
                }
                if (!TextUtils.isEmpty(fromSource)) {
                    params.put("from", fromSource);
                }
                if (!TextUtils.isEmpty(targetAccountId)) {
                    params.put(PARAM_TO_ACCOUNT_ID, targetAccountId);
                }

                RequestBody body = ApiClient.buildSignedBody(params);

                ApiClient.getInstance().fetchProductCoin(body)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<HMProductCoinModel>>(getActivityLifecycle()) {
                            @Override
                            public void onNext(ResultResponse<HMProductCoinModel> response) {
                                LoadingDialog2.dismiss();
                                if (response.code == 100) {
                                    if (response.data != null) {
                                        // 余额足够才发送，否则打开充值
                                        if (ValueParser.toInt(response.data.getLeftCoins()) >= ValueParser.toInt(gift.getCoinAmount())) {
                                            new ChatLauncher(activity, targetAccountId)
                                                    .withFrom("TopicSendGift")
                                                    .withTopicGift(gift, dynamicModel, false)
                                                    .start();

                                            if (giftCallback != null) {
                                                giftCallback.accept(new LormevioGiftVoModel[]{gift});
                                            }

                                        } else {
                                            BuyCoinDialog.showDefault(((FragmentActivity) getContext()).getSupportFragmentManager());
                                        }
                                    }

                                } else {
                                    // 处理错误码
                                    ExceptionUtils.serviceException(response.code, response.msg);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                LoadingDialog2.dismiss();
                                ExceptionUtils.handleException(t);
                            }

                            @Override
                            public void onComplete() {

                            }

                        });


            }

            // Runs synchronously, so the popup closes while the balance request is still in
            // flight; the observer is tied to the activity's lifecycle, not the popup's.
            dismiss();
        } else {
            sendSelectedGift();
        }
    }

    /**
     * After a successful purchase it reloads the panel as a refresh: no spinner, no toast on
     * network errors, and the first-load dialog logic is skipped.
     */
    @OnClick(R.id.tv_pop_gift_deposit)
    public void doDepositCoins(View view) {
        if (getContext() != null) {
            BuyCoinDialog.showDialogWithListener(((FragmentActivity) getContext()).getSupportFragmentManager(), new BuyCoinDialog.PurchaseListener() {
                @Override
                public void onPurchaseSuccess() {

                    fetchGiftPop(true);

                }
            });
        }
    }

    @Override
    public void onPageSelected(int index) {

    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_gift_layout_new);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setShowBuyCoinDialog(boolean showDialog) {
        this.showBuyCoinDialog = showDialog;
    }

    public void setGiftCallback(GiftSendCallback<LormevioGiftVoModel> callback) {
        this.giftCallback = callback;
    }

    public GiftSendCallback<LormevioGiftVoModel> getCallback() {
        return giftCallback;
    }

    /**
     * Plays a gift's effects, using one of two strategies depending on FileDownloader.defaultPath.
     * With a download directory, it makes sure the audio is cached under the audio folder,
     * downloading it first if needed, and then calls playGiftEffects. Without one, it plays the
     * PAG straight from its URL, vibrates if the gift asks for it, and streams the audio from its
     * URL.
     */
    public void showGiftEffects(LormevioGiftVoModel gift) {
        // 保存当前礼物
        currentGift = gift;
        
        if (FileDownloader.defaultPath != null) {

            String audioUrl = gift.getAudioUrl();
            // 音频下载逻辑
            if (!TextUtils.isEmpty(audioUrl)) {
                // The download callback reads currentGift, not the parameter, so it plays
                // whichever gift was stored most recently.
                String audioFileName = FileDownloader.getFileNameFromUrl(currentGift.getAudioUrl());
                String audioFilePath = FileDownloader.defaultPath + File.separator + "audio" + File.separator + audioFileName;
                if (!FileUtils.fileExists(audioFilePath)) {
                    new FileDownloader().setListener(new FileDownloader.DownloadListener() {
                        @Override
                        public void onLength(long len) {

                        }

                        @Override
                        public void onComplete(String success) {
                            Log.e("Test1111111", "downLoadSuccess: " + success);
                            playGiftEffects(currentGift);
                        }
                    }).download(gift.getAudioUrl(), FileDownloader.defaultPath + File.separator + "audio",
                            FileDownloader.getFileNameFromUrl(gift.getAudioUrl()));
                } else {
                    playGiftEffects(currentGift);
                }
            } else {
                playGiftEffects(currentGift);
            }
        }
        else {
            new PagPopup(MyApplication.appContext, gift.getPagUrl()).showPopupWindow();
            boolean checkVibrate = gift.isCheckVibrate();
            if (checkVibrate) {
                Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // A repeat index of -1 tells Vibrator to run the pattern once without
                    // repeating.
                    long[] pattern = {0, 1000, 500}; // 0ms 后开始震动，震动 1 秒，停顿 0.5 秒
                    AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                    vibrator.vibrate(pattern, -1, attr);
                }
            }

            if (mediaPlayer != null) {
                releasePlayer();
            }
            // Audio is started only while the app is in the foreground and the gift has an audio
            // URL; the animation and vibration above play either way.
            if (!MyApplication.isAppInBackground(MyApplication.appContext) && !TextUtils.isEmpty(gift.getAudioUrl())) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setDataSource(gift.getAudioUrl());

                        // prepareAsync returns at once, and playback starts in the prepared
                        // callback so the main thread does not block on the network.
                        mediaPlayer.setOnPreparedListener(mp -> mp.start());
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        releasePlayer();
                        return;

                    }
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            releasePlayer();
                        }
                    });
                }
            }
        }
    }

    /**
     * Plays a gift from cached files. Without a PAG URL it returns before any vibration or sound.
     * Audio is used only if it is already cached; this method never downloads audio. A cached PAG
     * plays at once; otherwise it is downloaded under the giftPag folder and played in the
     * download callback.
     */
    private void playGiftEffects(LormevioGiftVoModel mModel) {
        if (mModel == null) return;
        if (TextUtils.isEmpty(mModel.getPagUrl())) return;


        audioUri = null;
        checkVibrate = mModel.isCheckVibrate();
        String pagUrl = mModel.getPagUrl();
        String pagFileName = FileDownloader.getFileNameFromUrl(pagUrl);
        // The local PAG path is defaultPath, then giftPag, then the file name FileDownloader
        // derives from the URL; the download below writes to the same folder and name, so the
        // check will find it on the next call.
        String savePath = FileDownloader.defaultPath + File.separator + "giftPag" + File.separator + pagFileName;
        File savePathFile = new File(savePath);
        if (!TextUtils.isEmpty(mModel.getAudioUrl())){
            String audioUrl = mModel.getAudioUrl();
            String audioFileName = FileDownloader.getFileNameFromUrl(audioUrl);
            String audioFilePath = FileDownloader.defaultPath + File.separator + "audio" + File.separator + audioFileName;
            if (FileUtils.fileExists(audioFilePath)) {
                audioUri = Uri.parse(audioFilePath);
            }
        }
        if (savePathFile.exists()) {
            // PAG 文件存在
            new PagPopup(MyApplication.appContext,savePath).showPopupWindow();
            if (mModel.isCheckVibrate()){
                Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                if(vibrator != null){
                    long[] pattern = {0, 1000,500}; // 0ms 后开始震动，震动 1 秒，停顿 0.5 秒
                    AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                    vibrator.vibrate(pattern, -1,attr);
                }
            }
            if (audioUri != null) {
                // Audio 文件存在，播放音频
                if ( mediaPlayer != null) {
                    releasePlayer();
                }
                // MediaPlayer.create returns null when it cannot open the source, which is why the
                // player is null-checked before start.
                mediaPlayer = MediaPlayer.create(MyApplication.appContext, audioUri);
                if (!MyApplication.isAppInBackground(MyApplication.appContext)) {
                    if ( mediaPlayer != null) {
                        mediaPlayer.start();
                        // Looping is off, so the completion listener fires after one play and
                        // releases the player.
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
                    }
                }
            }
        } else {
            // PAG 文件不存在，下载文件
            new FileDownloader().setListener(new FileDownloader.DownloadListener() {
                @Override
                public void onLength(long len) {
                }

                @Override
                public void onComplete(String success) {
                    new PagPopup(MyApplication.appContext, savePath).showPopupWindow();
                    // Reads the field set above rather than the model, because the callback runs
                    // after this method has returned.
                    if (checkVibrate){
                        Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                        if(vibrator != null){
                            long[] pattern = {0, 1000,500}; // 0ms 后开始震动，震动 1 秒，停顿 0.5 秒
                            AudioAttributes attr = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
                            vibrator.vibrate(pattern, -1,attr);
                        }
                    }
                    if (audioUri != null) {
                        // Audio 文件存在，播放音频
                        if (mediaPlayer != null) {
                            releasePlayer();
                        }
                        mediaPlayer = MediaPlayer.create(MyApplication.appContext, audioUri);
                        if (!MyApplication.isAppInBackground(MyApplication.appContext)) {
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                                mediaPlayer.setLooping(false);
                                mediaPlayer.setOnCompletionListener(mp -> onPlayCompleted(mp));
                            }
                        }
                    }
                    Log.e("Test1111111", "downLoadSuccess: " + success);
                }
            }).download(mModel.getPagUrl(), FileDownloader.defaultPath + File.separator + "giftPag",
                    FileDownloader.getFileNameFromUrl(mModel.getPagUrl()));
        }
    }

    private void onPlayCompleted(MediaPlayer mp) {
        releasePlayer();
    }
    

    /**
     * Handles the buy result. Late results are ignored once the popup has closed. Code 100 applies
     * the same success steps as the bag handler, but without reloading the bag. Code 112 shows a
     * "Not Enough Coins" toast and then opens BuyCoinDialog unless AccountUtils reports the
     * account as restricted. Other codes go to ExceptionUtils.serviceException.
     */
    private void handleSendResult(Integer code, String msg, LormevioGiftVoModel giftProduct) {
        if (!isShowing()) return;
        
        if (code == 100) {
            PrefsManager.getInstance().putBoolean(KEY_IS_GIFT_SENDED, true);
            // 处理成功情况
            if (dynamicMode) {
                new ChatLauncher(activity, targetAccountId)
                        .withTopicGift(giftProduct, dynamicModel, false)
                        .start();
                dismiss();
            }
            if (fromTopic) {
                new ChatLauncher(activity, targetAccountId).start();
                dismiss();
            }
            
            // 处理关闭弹窗逻辑
            if (dismissOnSend) {
                dismiss();
            }

            // 通知回调
            if (giftCallback != null) {
                giftCallback.accept(new LormevioGiftVoModel[]{giftProduct});
            }

        } else if (code == 112) {
            // 余额不足处理
            Toast.makeText(activity, "Not Enough Coins", Toast.LENGTH_LONG).show();

            if (AccountUtils.isRestricted()){
                return;
            }
            if (getContext()!= null) {
                BuyCoinDialog.showDefault(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        } else {
            // 处理错误码
            ExceptionUtils.serviceException(code, msg);
        }
    }

    /**
     * 统一处理礼物面板数据加载成功
     */
    private void onGiftPopLoaded(LormevioGiftPopModel giftPopModel, boolean isRefresh) {
        // 检查弹窗是否已显示
        if (giftPopModel == null || !isShowing()) return;
        
        // 设置标签导航栏
        setupTabs(giftPopModel, isRefresh);

        // 设置充值按钮文字
        String chargeBtnName = giftPopModel.getChargeBtnName();
        // Falls back to the goto_deposit string when the server sends no label for the deposit
        // button.
        if (TextUtils.isEmpty(chargeBtnName)){
            tvPopGiftDeposit.setText(R.string.goto_deposit);
        } else {
            tvPopGiftDeposit.setText(chargeBtnName);
        }
        
        if (activity != null) {
            // 显示礼物通知栏
            showGiftNotices();

            // 如果不是刷新，处理首次加载逻辑
            if (!isRefresh) {

                // Only on the first load: opens the purchase dialog once, and a successful
                // purchase reloads the panel as a refresh so this branch is not reached again.
                if (showBuyCoinDialog) {
                    showBuyCoinDialog = false;
                    BuyCoinDialog.showDialogWithListener(((FragmentActivity) getContext()).getSupportFragmentManager(), new BuyCoinDialog.PurchaseListener() {
                        @Override
                        public void onPurchaseSuccess() {

                            fetchGiftPop(true);

                        }
                    });
                } else if (coinRechargePending) {
                    coinRechargePending = false;
                }
            }
        }
    }

    /**
     * 获取背包礼物
     */
    private void fetchBagPop(boolean isSilentUpdate) {
        // With isSilentUpdate false, the spinner is shown, and a failure shows an error and
        // dismisses the popup. With true, there is no spinner, errors are ignored, and a
        // successful reply with null data clears the bag tabs.
        if (!isSilentUpdate) {
            progressBar.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(fromSource)) {
            params.put("from", fromSource);
        }
        if (!TextUtils.isEmpty(targetAccountId)) {
            params.put(PARAM_TO_ACCOUNT_ID, targetAccountId);
        }

        RequestBody body = ApiClient.buildSignedBody(params);


        ApiClient.getInstance().fetchBagPop(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioBagPopModel>>(getActivityLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioBagPopModel> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.code == ExceptionUtils.CODE_SUCCESS) {
                            // 处理成功响应
                            bagPopModel = response.data;
                            // A null model in silent mode becomes a null list, and updateGiftList
                            // clears every bag tab and hides its badge.
                            if (isSilentUpdate) {
                                List<LormevioGiftVoModel> list = bagPopModel == null ? null : bagPopModel.getGifts();
                                updateGiftList(list, false);
                                return;
                            }
                            if (bagPopModel != null) {
                                updateGiftList(bagPopModel.getGifts(), false);
                                return;
                            }
                        } else {
                            if (isSilentUpdate) {
                                return;
                            }
                            // 处理错误码
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                        // Reached after a non-silent success with null data or a non-silent error
                        // code: the popup is dismissed.
                        dismiss(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        if (!isSilentUpdate) {
                            ExceptionUtils.handleException(t);
                            dismiss(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 获取礼物列表
     */
    private void fetchGiftPop(boolean isRefresh) {
        // With isRefresh true, the spinner and the network-error toast are suppressed. Null data,
        // an error code or a network failure dismisses the popup if it is showing. Data is handed
        // to onGiftPopLoaded, which itself ignores results once the popup is hidden.
        if (!isRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(fromSource)) {
            params.put("from", fromSource);
        }
        if (!TextUtils.isEmpty(targetAccountId)) {
            params.put(PARAM_TO_ACCOUNT_ID, targetAccountId);
        }

        RequestBody body = ApiClient.buildSignedBody(params);
        ApiClient.getInstance().fetchGiftPop(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioGiftPopModel>>(getActivityLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioGiftPopModel> response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        if (response.code == ExceptionUtils.CODE_SUCCESS) {
                            // 处理成功响应
                            if (response.data != null) {
                                GiftPopupNew.this.onGiftPopLoaded(response.data, isRefresh);
                                return;
                            }
                            if (!isShowing()) return;
                        } else {
                            // 处理业务错误
                            ExceptionUtils.serviceException(response.code, response.msg);
                            if (!isShowing()) return;
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isRefresh) {
                            ExceptionUtils.handleException(t);
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                        if (!isShowing()) return;
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * 显示礼物栏头部
     */
    public void showBannerHead(final ArrayList<LormevioMsgUserTopModel.BannerDto> bannerDtos) {
        // Shows only the first banner, so bannerDtos must not be empty. With an image URL, Glide
        // loads it into the image view and also loads it as a bitmap; the bitmap callback sets the
        // image and shows or hides the title and subtitle, but only if the activity is still
        // alive. Without an image, only non-empty texts are set, and visibility is left as it was.
        bannerList = bannerDtos;
        popGiftHead.setVisibility(View.VISIBLE);

        LormevioMsgUserTopModel.BannerDto banner = bannerDtos.get(0);
        if (!TextUtils.isEmpty(banner.getImgUrl())) {

            Glide.with(getContext()).load(banner.getImgUrl()).into(popGiftHeadIv);

            Glide.with(activity).asBitmap()
                    .load(banner.getImgUrl())
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (activity == null || activity.isDestroyed()){
                                return;
                            }
                            popGiftHeadIv.setImageBitmap(resource);
                            if (!TextUtils.isEmpty(banner.getTitle())) {
                                popGiftHeadTittle.setText(banner.getTitle());
                                popGiftHeadTittle.setVisibility(View.VISIBLE);
                            } else {
                                popGiftHeadTittle.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(banner.getSubTitle())) {
                                popGiftHeadSub.setText(banner.getSubTitle());
                                popGiftHeadSub.setVisibility(View.VISIBLE);
                            } else {
                                popGiftHeadSub.setVisibility(View.GONE);
                            }
                        }


                    });
        } else {
            if (!TextUtils.isEmpty(banner.getTitle())) {
                popGiftHeadTittle.setText(banner.getTitle());
            }

            if (!TextUtils.isEmpty(banner.getSubTitle())) {
                popGiftHeadSub.setText(banner.getSubTitle());
            }
        }

        // The click listener is set only when the first banner has a goto URL; otherwise any
        // listener set by an earlier call stays in place. A click routes the URL through
        // UrlSchemeRouter and then closes the popup if it is showing.
        if (!TextUtils.isEmpty(bannerList.get(0).getGotoUrl())) {
            popGiftHead.setOnClickListener(new ViewClickListener() {

                @Override
                public void onSafeClick(View view) {
                    if (!TextUtils.isEmpty(bannerDtos.get(0).getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getContext(), bannerList.get(0).getGotoUrl(), false);
                        if (isShowing()){
                            dismiss();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void dismiss(boolean tryPop) {
        super.dismiss(tryPop);
        // Stopping the flipper on every dismissal, including the dismiss(true) calls from
        // fetchBagPop, keeps the notices from animating behind a closed popup.
        flipperNotices.stopFlipping();
    }

    @Override
    public void onPageChanged(int currentPageIndex) {

    }

}
