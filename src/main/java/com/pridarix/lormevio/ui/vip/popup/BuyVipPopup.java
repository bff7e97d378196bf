/*
 * Shows a full-screen VIP purchase popup with products in a horizontal list, a benefits banner, a
 * flipping feed of member notices, and a purchase button that opens VipPayPopup for the selected
 * product. Data arrives in one of three ways: as a model passed to the constructor, as a JSON copy
 * cached in preferences for the VIP_START source, or through a showVipPop call on the view
 * contract. All three end in bindModel. Construction must run bindView, then initAdapter, then
 * bindClicks, because each step uses views found by the step before. A billing callback registered
 * in bindView shows a success popup and closes this one after a VIP purchase, and releaseResources
 * undoes the registrations on dismiss or destroy.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.vip.adapter.VipKindAdapter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.widget.ShanView;
import com.pridarix.lib.network.bean.LormevioSaveModel;
import com.pridarix.lib.network.bean.LormevioVideoVoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import presenter.VipPopPresenter;
import app.account2.LoadingDialog2;
import app.constants.AppConstants;
import app.download2.BillingOrderHelper;
import app.event.RefreshBoostStateEvent;
import app.event.RefreshLikesEvent;
import app.popup2.BasePresenterPopup;
import app.util2.JsonUtils;
import app.util2.SpanTextBuilder;
import app.util2.StringUtils;
import app.util2.ValueParser;
import app.vip.VipPopContract;

import maps.MapBuilder;
import listener.ClickListener;
import click.ViewClickListener;
import listener.Analytics;
import event.CoinEventListener;

import util.PrefsManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * VIP 购买弹窗。
 * 展示商品列表、权益轮播与会员动态通知，并发起支付流程。
 */
public class BuyVipPopup extends BasePresenterPopup<VipPopPresenter> implements VipPopContract.VipPopView, CoinEventListener {

    /**
     * Holds one inflated notice row per cached member notice; showNotices refills it and
     * setupFlipper sets its timing and slide animations.
     */
    private ViewFlipper noticeFlipper;

    private RecyclerView kindRecycler;

    private ShanView purchaseButton;
    private TextView cancelButton;

    private ImageView singleKindImage;

    private BGABanner headBanner;
    private VipKindAdapter kindAdapter;
    private Activity activity;

    private TextView autoRenewHintText;
    private View couponContainer;
    private LinearLayout balanceContainer;
    private ImageView balanceImage;
    private TextView couponDescText;
    private CountdownView couponCountdown;
    private LormevioVideoVoModel videoModel;
    private TextView couponHintText;
    private TextView termsText;
    /**
     * Set only by showVipPop; the constructor that takes a model binds it without storing it here.
     */
    private HMVipPopDtoModel popModel;
    private String authorityType;
    /**
     * Created during field initialisation, before any constructor body runs, so onPopParams can be
     * called from the constructor; the anonymous listeners reach it through getPresenter.
     */
    private VipPopContract.VipPopCallback vipPopPresenter = new VipPopPresenter(this);

    /**
     * Starts as the constructor's source and is replaced by the model's own from value in
     * showVipPop; it is sent as the from pay parameter when non-empty.
     */
    private String fromSource;
    /**
     * When true, bindModel blocks outside-tap and back-press dismissal and leaves the cancel
     * button alone; the flag is also passed to VipKindAdapter.
     */
    private boolean restricted;
    private ConstraintLayout rootLayout;
    private TextView coinSaveText;
    /**
     * Captured in bindModel; showSuccess opens SuccessPop1 with it only if it is non-null.
     */
    private HMVipPopDtoModel.AfterVipPopBean afterVipPop;
    private ConstraintLayout payMethodLayout;
    /**
     * Chooses between the renew and open-now default texts in updateButtonText; it is changed
     * through setRenewing.
     */
    private boolean renewing;
    /**
     * Product ids in list order, rebuilt in bindProducts only when the model has products; it
     * stays null until then, and its emptiness decides whether the purchase button opens
     * VipPayPopup.
     */
    private ArrayList<String> productIds;

    /**
     * 静默拉起主流程使用的购买弹窗入口。
     * 适用于已拿到权限口径与来源标识，后续由 Presenter 补齐配置与套餐数据的场景。
     */
    public BuyVipPopup(Activity activity, String authorityType, String popupSource) {
        // Delegates with restricted set to false, so this path registers with Analytics and gets
        // its data from the preference cache or the presenter.
        this(activity, authorityType, popupSource, false);
    }

    /**
     * 直接使用接口数据渲染的购买弹窗入口。
     * 适用于上游流程已经拿到完整 VIP 弹窗模型，只需同步绑定模型并恢复交互的场景。
     */
    public BuyVipPopup(Activity activity, String authorityType, String popupSource, HMVipPopDtoModel popDtoModel) {
        super(activity, true);
        // Resets the shared static selfLoginFlag before anything else, as the other constructor
        // also does.
        AppConstants.selfLoginFlag = false;
        this.activity = activity;
        this.restricted = false;
        this.authorityType = authorityType;
        this.fromSource = popupSource;
        this.setBackgroundColor(Color.parseColor("#f2000000"));
        // bindView must come first because initAdapter needs kindRecycler, and bindClicks needs
        // purchaseButton, payMethodLayout and cancelButton, all of which are found there.
        bindView();
        initAdapter();
        bindClicks();
        // The window is shown before binding, so the model renders into a visible popup; this
        // constructor never calls registerListener, so isVipPopShowing does not count an instance
        // built this way.
        if (!isShowing()) {
            showPopupWindow();
        }
        // Binds directly instead of going through showVipPop, so popModel stays unset and
        // fromSource keeps the constructor's value.
        bindModel(popDtoModel);
    }

    /**
     * 挂载复合 popup 视图、等待 Presenter 回传配置，
     * 并初始化列表、绑定交互，同时支持显示限制模式与来源差异化逻辑。
     * 来源为 VIP_START 且存在缓存的弹窗数据时，直接使用缓存展示。
     */
    public BuyVipPopup(Activity activity, String authorityType, String from, boolean restricted) {
        super(activity, true);
        this.activity = activity;
        AppConstants.selfLoginFlag = false;
        this.restricted = restricted;
        this.authorityType = authorityType;
        this.fromSource = from;
        // Registering before any data arrives lets isVipPopShowing report this popup while the
        // presenter request is still loading.
        registerListener();
        if (restricted) {
            this.setBackgroundColor(Color.TRANSPARENT);
        }
        this.setBackgroundColor(Color.parseColor("#f2000000"));
        bindView();
        initAdapter();
        bindClicks();
        // from must be non-null, since equals is called on it.
        if (from.equals("VIP_START")) {
            String cachedPopInfo = PrefsManager.getInstance().getString(AppConstants.VIP_POP_INFO_KEY);
            if (!StringUtils.isNullOrEmptyValue(cachedPopInfo)) {
                // The cached JSON is parsed as a whole HMVipPopDtoModel; showVipPop then shows the
                // window, binds the model and replaces fromSource with the model's from value.
                HMVipPopDtoModel hmVipPopDtoModel = new Gson().fromJson(cachedPopInfo, HMVipPopDtoModel.class);
                showVipPop(hmVipPopDtoModel);
                //不管成功失败，只执行一次
                PrefsManager.getInstance().remove(AppConstants.VIP_POP_INFO_KEY);
                // Returning here skips the presenter request, so the cached model is the only data
                // this instance shows.
                return;
            }
        }
        // Request parameters carry authorityType only when it is non-empty and from always; the
        // loading dialog is shown before the request starts.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(authorityType)) {
            map.put("authorityType", authorityType);
        }
        map.put("from", from);
        LoadingDialog2.show(activity);
        vipPopPresenter.onPopParams(map);
    }

    /**
     * 商品点击：更新选中项、优惠说明与按钮文案。
     */
    private void onProductClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Updates the adapter's highlight first; the item at the same position then drives the
        // savings text and the button label.
        kindAdapter.setSelectedPosition(position);
        HMVipPopDtoModel.ProductsBean productsBean = kindAdapter.getItem(position);
        if (productsBean != null) {
            // An empty buttonDesc hides the savings line instead of showing blank text.
            if (TextUtils.isEmpty(productsBean.getButtonDesc())) {
                coinSaveText.setVisibility(View.GONE);
            } else {
                coinSaveText.setVisibility(View.VISIBLE);
                coinSaveText.setText(productsBean.getButtonDesc());
            }
            // A non-empty buttonName replaces the default label, while null or empty keeps the
            // renew or open-now text.
            updateButtonText(productsBean.getButtonName());
        }
    }

    /**
     * 累加会员购买弹窗展示次数。
     * 按 VIP 状态写入弹窗展示计数，并限制上限避免无限增长。
     */
    private void recordShowCount() {
        // The member flag is stored as a string and parsed with false as the fallback, so a
        // missing or unparsable value counts as non-VIP and nothing is written.
        boolean vip = ValueParser.toBoolean(PrefsManager.getInstance().getString(AppConstants.getClubMemberKey()), false);
        if (vip) {
            int cacheNum = PrefsManager.getInstance().getInt(AppConstants.getVipPopAmountKey(), 0);
            cacheNum++;
            // Clamped so repeated showings stop at 10000; for example, a stored 10000 becomes
            // 10001 and is written back as 10000.
            if (cacheNum > 10000) {
                cacheNum = 10000;
            }
            PrefsManager.getInstance().putInt(AppConstants.getVipPopAmountKey(), cacheNum);
        }
    }

    /**
     * 停止横幅轮播、倒计时和通知翻页器，
     * 注销支付与事件监听，并停止购买按钮动效。
     */
    private void releaseResources() {
        // Stops the countdown, the notice flipper and banner autoplay so nothing keeps animating
        // after the popup goes away.
        if (couponCountdown != null) {
            couponCountdown.stop();
        }
        if (noticeFlipper != null) {
            noticeFlipper.stopFlipping();
            noticeFlipper.removeAllViews();
        }
        if (headBanner != null) {
            headBanner.stopAutoPlay();
        }
        // Unregisters the billing callback added in bindView, so later purchase results no longer
        // reach this instance.
        BillingOrderHelper.removeListener(billingCallback);
        Analytics.removeListener(this);
        // Removes every BuyVipPopup from the Analytics list, not just this one, so isVipPopShowing
        // returns false afterwards.
        removeAllInstances();
        purchaseButton.release();
    }

    /**
     * 移除 Analytics 监听中的 VIP 弹窗实例。
     * 便于在销毁或重新激活弹窗时清理旧引用，避免重复接收事件回调。
     */
    public static void removeAllInstances() {
        // Walks backward so that removing an element does not shift the indices still to be
        // visited; a forward loop would skip the item after each removal.
        List<CoinEventListener> listeners = Analytics.getListeners();
        for (int i = listeners.size() - 1; i >= 0; i--) {
            CoinEventListener coinEventListener = listeners.get(i);
            if (coinEventListener instanceof BuyVipPopup) {
                listeners.remove(coinEventListener);
            }
        }
    }

    /**
     * 将当前弹窗实例注册到 Analytics 监听列表。
     */
    private void registerListener() {
        Analytics.addListener(this);
    }

    /**
     * 按续费状态更新购买按钮文案。
     * 续费状态下展示续费文案，否则展示立即开通文案；传入的按钮名不为空时优先使用。
     */
    private void updateButtonText(String buttonName) {
        // Does nothing when activity is null, since the default texts come from its string
        // resources.
        if (activity != null) {
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            String renewStr = activity.getString(R.string.renew_vip_right);
            String openStr = activity.getString(R.string.open_immediately);
            if (renewing) {
                spanTextBuilder.append(renewStr);
            } else {
                spanTextBuilder.append(openStr);
            }
            // The default renew or open-now text is set first and then overwritten when buttonName
            // is non-empty; for example, with renewing false and buttonName null, the button shows
            // the open-now string.
            purchaseButton.setText(spanTextBuilder.build());
            if (!TextUtils.isEmpty(buttonName)) {
                purchaseButton.setText(buttonName);
            }
        }
    }

    /**
     * 累加展示次数，并将本地缓存的会员动态通知随机排序后填充到翻页器中滚动展示。
     */
    private void showNotices(HMVipPopDtoModel popDtoModel) {
        // The count is recorded before the flipper and cache checks, so it grows even when there
        // are no notices to show.
        recordShowCount();
        if (noticeFlipper != null) {
            noticeFlipper.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Notices come from the locally cached load_file_bean JSON rather than from
            // popDtoModel.
            String loadfileBean = PrefsManager.getInstance().getString("load_file_bean");
            LormevioSaveModel model23 = JsonUtils.getInstance().fromJson(loadfileBean, LormevioSaveModel.class);
            // A missing cache or an empty notice list leaves the flipper empty and not flipping.
            if (model23 == null) return;
            if (model23.getVipNotices() == null || model23.getVipNotices().size() == 0) return;
            List<LormevioSaveModel.VipNoticesBean> noticeInfos = model23.getVipNotices();
            // Shuffles the parsed list in place, so each showing starts at a random notice.
            Collections.shuffle(noticeInfos);
            for (int i = 0; i < noticeInfos.size(); i++) {
                LormevioSaveModel.VipNoticesBean noticeInfo = noticeInfos.get(i);
                String avatarGif = noticeInfo.getAvatarGif();
                String nickName = noticeInfo.getNickName();
                String action = noticeInfo.getAction();
                String sonrasi = noticeInfo.getTime();
                View noticeView = inflater.inflate(R.layout.vip_chat_barrage_layout, null);
                CircleImageView avatarImage = noticeView.findViewById(R.id.civ_vip_chat_barrage_avatar);
                TextView usernameText = noticeView.findViewById(R.id.tv_vip_chat_barrage_txt);
                Glide.with(getContext()).load(avatarGif).into(avatarImage);
                // The row text is the nickname, then the time, then the action, joined with no
                // separator.
                usernameText.setText(nickName + sonrasi + action);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                noticeFlipper.addView(noticeView, params);
            }
            //开始循环滚动
            noticeFlipper.startFlipping();
        }
    }

    /**
     * 初始化通知轮播器的间隔与切换动画。
     */
    private void setupFlipper() {
        // Each notice is held 2500 ms between switches; autoStart makes the flipper start flipping
        // when it is attached to its window.
        noticeFlipper.setFlipInterval(2500);
        noticeFlipper.setAutoStart(true);
        noticeFlipper.setInAnimation(createSlideAnimation(true));
        noticeFlipper.setOutAnimation(createSlideAnimation(false));
    }

    /**
     * 为会员协议文案设置可点击的条款跳转行为。
     */
    private void linkTerms() {
        // Works on the text the layout already put in termsText; each phrase gets a span only if
        // it is found, and only at its first occurrence.
        String desc = termsText.getText().toString();
        SpannableString spannableString = new SpannableString(desc);


        // Indices are the start positions of each phrase and the end is start plus phrase length,
        // so a terms phrase found at index 20 gets a span over 20 to 37.
        int termEndIndex = desc.indexOf("Terms Of Purchase");
        int privacyEndIndex = desc.indexOf("Privacy Policy");
        int linkColor = Color.parseColor("#ffffff");
        if (termEndIndex >= 0) {
            ClickableSpan termSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the purchase terms page in the in-app web activity, using the activity
                    // that created this popup.
                    WebViewH5Activity.openUrl(getActivity(BuyVipPopup.this), "https://site.example/value/index.htm");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link white, bold, underlined and without a shadow, overriding the
                    // TextView's default link style.
                    ds.setColor(linkColor);
                    ds.setSubpixelText(true);
                    ds.setFakeBoldText(true);
                    ds.setLinearText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge.
            spannableString.setSpan(termSpan, termEndIndex, termEndIndex + "Terms Of Purchase".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (privacyEndIndex >= 0) {
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewH5Activity.openUrl(getActivity(BuyVipPopup.this), "https://site.example/privacy/index.htm");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setSubpixelText(true);
                    ds.setFakeBoldText(true);
                    ds.setLinearText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            spannableString.setSpan(privacySpan, privacyEndIndex, privacyEndIndex + "Privacy Policy".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        termsText.setText(spannableString);
        // A transparent highlight removes the coloured flash behind a link when it is tapped.
        termsText.setHighlightColor(Color.parseColor("#00000000"));
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // Made visible once both links are in place.
        termsText.setVisibility(View.VISIBLE);
    }

    /**
     * 为购买按钮、支付方式入口与弹窗交互绑定点击行为。
     */
    private void bindClicks() {
        if (purchaseButton != null) {
            purchaseButton.setOnClickListener(new ClickListener() {
                @Override
                public void onConfirm() {
                    // Looks up the product at the adapter's selection when the click happens, so a
                    // later product tap is honoured; a null item makes the click do nothing.
                    HMVipPopDtoModel.ProductsBean productsBean = getKindAdapter(BuyVipPopup.this).getItem(getKindAdapter(BuyVipPopup.this).getSelectedPosition());
                    if (productsBean != null) {
                        // Pay parameters are productId and payAmount from the product, fixed VIP
                        // product types, and from only when it is non-empty.
                        HashMap map = MapBuilder.of("productId", productsBean.getProductId());
                        map.put("payAmount", productsBean.getAmount());
                        map.put("productType", "VIP");
                        map.put("payProductType", "VIP");
                        if (!TextUtils.isEmpty(getFrom(BuyVipPopup.this))) {
                            map.put("from", getFrom(BuyVipPopup.this));
                        }
                        // Needs productIds from bindProducts; when the list is empty, a toast asks
                        // the user to pick a product instead of opening the pay popup.
                        if (!getProductIds(BuyVipPopup.this).isEmpty()) {
                            // Passes the selected position, the subs type and all product ids to
                            // VipPayPopup.
                            VipPayPopup vipPayPopup = new VipPayPopup(getActivity(BuyVipPopup.this), map, getKindAdapter(BuyVipPopup.this).getSelectedPosition(), "subs", getProductIds(BuyVipPopup.this));
                            vipPayPopup.setPayCallback(new VipPayPopup.OnPayCallback() {
                                @Override
                                public void onFailed() {
                                    // On failure the popup data is requested again with
                                    // authorityType only; no from parameter is sent on this retry.
                                    HashMap<String, String> map = new HashMap<>();
                                    if (!TextUtils.isEmpty(getAuthorityType(BuyVipPopup.this))) {
                                        map.put("authorityType", getAuthorityType(BuyVipPopup.this));
                                    }
                                    LoadingDialog2.show(getActivity(BuyVipPopup.this));
                                    getPresenter(BuyVipPopup.this).onPopParams(map);
                                }
                            });
                        } else {
                            ToastUtils.showShort(getActivity(BuyVipPopup.this).getString(R.string.please_select_a_product));
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Method references bind the pay-method row, the cancel button and the countdown end to
        // the handlers below.
        payMethodLayout.setOnClickListener(this::onPurchaseClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        if (couponCountdown != null) {
            couponCountdown.setOnCountdownEndListener(this::onCountdownEnd);
        }
    }

    /**
     * 组装价格选项数据。
     * 根据接口产品列表刷新横向价格列表内容、默认选中项与展示文案。
     */
    private void bindProducts(HMVipPopDtoModel popDtoModel) {
        // Only a non-empty list changes the selection, productIds and adapter data; with null or
        // empty products, the earlier state stays and only the balance row is hidden.
        List<HMVipPopDtoModel.ProductsBean> productsBeans = popDtoModel.getProducts();
        if (productsBeans != null && !productsBeans.isEmpty()) {
            kindRecycler.setVisibility(View.VISIBLE);
            singleKindImage.setVisibility(View.GONE);
            // The first product flagged as checked becomes the selection; if none is flagged, the
            // adapter keeps its previous position, which initAdapter starts at 1.
            for (int i = 0; i < productsBeans.size(); i++) {
                if (productsBeans.get(i).isChecked()) {
                    kindAdapter.setSelectedPosition(i);
                    if (TextUtils.isEmpty(popDtoModel.getProducts().get(i).getButtonDesc())) {
                        coinSaveText.setVisibility(View.GONE);
                    } else {
                        coinSaveText.setVisibility(View.VISIBLE);
                        coinSaveText.setText(popDtoModel.getProducts().get(i).getButtonDesc());
                    }
                    break;
                }
            }
            // Rebuilt on each bind so it mirrors the list just given to the adapter, in the same
            // order.
            productIds = new ArrayList<>();
            for (HMVipPopDtoModel.ProductsBean productsBean : productsBeans) {
                productIds.add(productsBean.getProductId());
            }
            kindAdapter.setNewData(productsBeans);
            kindAdapter.setVipPopModel(popDtoModel);

        }
        // The balance row is hidden on every bind, whether or not products came back.
        balanceContainer.setVisibility(View.GONE);
    }

    /**
     * 将服务端返回的 VIP 弹窗模型同步到弹窗界面，
     * 并完成商品列表、关闭行为、权益轮播与按钮文案的渲染。
     */
    private void bindModel(HMVipPopDtoModel popDtoModel) {
        bindProducts(popDtoModel);
        // Kept for showSuccess, which runs only after a purchase result.
        afterVipPop = popDtoModel.getAfterVipPop();
        // The server's close flag decides whether the user may close the popup when it is not
        // restricted.
        boolean outCancelable = popDtoModel.getClose();
        if (this.restricted) {
            setOutSideDismiss(false);
            setBackPressEnable(false);
        } else {
            // A tap on the root closes the popup in debug builds or when close is true; otherwise
            // the tap does nothing.
            rootLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.isDebugEnvironment()) {
                        dismiss();
                        return;
                    }
                    if (outCancelable) {
                        dismiss();
                    }
                }
            });
            // Outside-tap dismissal is always off, so closing goes through the root listener, back
            // press or the cancel button.
            setOutSideDismiss(false);
            // Back press works in debug builds or when close is true; for example, close false in
            // a release build leaves back press disabled.
            setBackPressEnable(MyApplication.isDebugEnvironment() || outCancelable);
            cancelButton.setVisibility(outCancelable ? View.VISIBLE : View.GONE);
        }
        // The pay-method row is hidden on every bind, so its click handler cannot fire while the
        // row stays hidden.
        payMethodLayout.setVisibility(View.GONE);
        List<HMVipPopDtoModel.BannersBean> bannersBeans = popDtoModel.getBanners();
        if (bannersBeans != null) {
            // With null banners the banner is left untouched; items are bound through
            // bindBannerItem.
            headBanner.setData(R.layout.item_vip_top_banner_layout, bannersBeans, null);
            headBanner.setAdapter(this::bindBannerItem);
        }
        // Runs after bindProducts has settled the selected position, so the button shows that
        // product's name when it has one.
        HMVipPopDtoModel.ProductsBean productsBean = kindAdapter.getItem(kindAdapter.getSelectedPosition());
        if (productsBean != null && !TextUtils.isEmpty(productsBean.getButtonName())) {
            updateButtonText(productsBean.getButtonName());
        }
        // Notices are filled last, after the products and the banner are in place.
        showNotices(popDtoModel);
    }

    /**
     * 绑定复合 popup 根视图、横幅区、商品列表与底部按钮容器，
     * 并注册支付结果监听、初始化翻页器与按钮文案。
     */
    private void bindView() {
        // Registered here and removed in releaseResources; every constructor calls bindView, so
        // each instance listens for purchase results.
        BillingOrderHelper.addListener(billingCallback);
        rootLayout = findViewById(R.id.ctl_pop_buy_vip_root);
        noticeFlipper = findViewById(R.id.flipper_buy_vip);
        couponContainer = findViewById(R.id.ll_buy_vip_coupon_container);
        balanceContainer = findViewById(R.id.ll_buy_vip_balance_container);
        balanceImage = findViewById(R.id.iv_buy_vip_balance_img);
        couponDescText = findViewById(R.id.tv_buy_vip_coupon_desc);
        couponCountdown = findViewById(R.id.cdv_buy_vip_coupon_count);
        couponHintText = findViewById(R.id.tv_buy_vip_coupon_hint);
        // The coupon container and description start hidden, and nothing in this class makes them
        // visible again.
        couponContainer.setVisibility(View.GONE);
        couponDescText.setVisibility(View.GONE);
        kindRecycler = findViewById(R.id.rv_buy_vip_kind);
        termsText = findViewById(R.id.tv_termsDesc);
        singleKindImage = findViewById(R.id.iv_buy_vip_one_kind);
        purchaseButton = findViewById(R.id.btn_buy_vip_purchase);
        cancelButton = findViewById(R.id.btn_buy_vip_cancle);
        headBanner = findViewById(R.id.banner_popup_buy_vip_head);
        autoRenewHintText = findViewById(R.id.tv_buy_vip_auto_hint);
        coinSaveText = findViewById(R.id.tv_pop_coin_save);
        payMethodLayout = findViewById(R.id.ct_buy_vip_pay_method);
        setupFlipper();
        // Passing null gives the default text before any product is known; renewing is still
        // false, so the open-now string appears.
        updateButtonText(null);
        purchaseButton.setAutoRun(true);
        // The terms links are set up only in online-audit mode.
        if (MyApplication.isVipOnlineAudit()) {
            linkTerms();
        }
    }

    /**
     * 初始化商品列表横向滚动器与适配器。
     */
    private void initAdapter() {
        // restricted is read here, so the constructors assign it before this call.
        kindAdapter = new VipKindAdapter(null, restricted);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        kindRecycler.setLayoutManager(layoutManager);
        kindRecycler.setAdapter(kindAdapter);
        // Defaults the selection to the second item, position 1, until bindProducts finds a
        // checked product or the user taps one.
        kindAdapter.setSelectedPosition(1);
        kindAdapter.setOnItemClickListener(this::onProductClick);
    }

    /**
     * Static accessors that read the given instance's fields; the anonymous listeners in
     * bindClicks and onPurchaseClick go through them.
     */
    public static Activity getActivity(BuyVipPopup buyVipPopup) {
        return buyVipPopup.activity;
    }

    public static VipKindAdapter getKindAdapter(BuyVipPopup buyVipPopup) {
        return buyVipPopup.kindAdapter;
    }

    public static String getFrom(BuyVipPopup buyVipPopup) {
        return buyVipPopup.fromSource;
    }

    /**
     * Returns a raw ArrayList, which may be null before bindProducts has seen a non-empty product
     * list.
     */
    public static ArrayList getProductIds(BuyVipPopup buyVipPopup) {
        return buyVipPopup.productIds;
    }

    public static String getAuthorityType(BuyVipPopup buyVipPopup) {
        return buyVipPopup.authorityType;
    }

    public static VipPopContract.VipPopCallback getPresenter(BuyVipPopup buyVipPopup) {
        return buyVipPopup.vipPopPresenter;
    }

    /**
     * 创建通知轮播动画。
     * 根据是否为进入动画生成滑入或滑出样式，供弹窗通知轮播器复用。
     */
    private Animation createSlideAnimation(boolean isIn) {
        // Offsets are relative to the view's own width: the in animation slides from one width to
        // the right into place, and the out animation slides from place to one width to the left;
        // Y never moves.
        TranslateAnimation animation;
        if (isIn) {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
        } else {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
        }
        // Entering takes 1000 ms and leaving takes 500 ms.
        animation.setDuration(isIn ? 1000 : 500);
        return animation;
    }

    /**
     * 判断 Analytics 监听列表中是否存在 VIP 购买弹窗实例。
     */
    public static boolean isVipPopShowing() {
        // Returns true if any registered listener is a BuyVipPopup, whichever instance it is;
        // popups built with a model argument never register, so they are not counted.
        boolean isShown = false;
        List<CoinEventListener> listeners = Analytics.getListeners();
        if (listeners.isEmpty()) {
            return false;
        }
        for (int i = 0; i < listeners.size(); i++) {
            CoinEventListener coinEventListener = listeners.get(i);
            if (coinEventListener instanceof BuyVipPopup) {
                isShown = true;
            }
        }
        return isShown;
    }

    /**
     * 支付方式入口点击：以当前选中商品组装参数并打开支付弹窗，
     * 回调时重新请求弹窗数据。
     */
    private void onPurchaseClick(View view) {
        // Uses the same pay parameters as the purchase button, but VipPayPopup is built without
        // the product id list and no emptiness check is made.
        HMVipPopDtoModel.ProductsBean productsBean = kindAdapter.getItem(kindAdapter.getSelectedPosition());
        if (productsBean != null) {
            HashMap map = MapBuilder.of("productId", productsBean.getProductId());
            map.put("payAmount", productsBean.getAmount());
            map.put("productType", "VIP");
            map.put("payProductType", "VIP");
            if (!TextUtils.isEmpty(fromSource)) {
                map.put("from", fromSource);
            }
            VipPayPopup vipPayPopup = new VipPayPopup(activity, map, kindAdapter.getSelectedPosition(), "subs");
            vipPayPopup.setPayCallback(new VipPayPopup.OnPayCallback() {
                @Override
                public void onFailed() {
                    // The retry after failure mirrors the purchase button: it sends authorityType
                    // only and shows the loading dialog first.
                    HashMap<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(getAuthorityType(BuyVipPopup.this))) {
                        map.put("authorityType", getAuthorityType(BuyVipPopup.this));
                    }
                    LoadingDialog2.show(getActivity(BuyVipPopup.this));
                    getPresenter(BuyVipPopup.this).onPopParams(map);
                }
            });
        }
    }

    /**
     * 响应底部取消按钮点击，关闭当前弹窗。
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 优惠券倒计时结束：弹窗仍在展示时隐藏倒计时并显示优惠已失效的提示。
     */
    private void onCountdownEnd(CountdownView cv) {
        // Acts only while the popup is showing, hiding the countdown and switching the hint to the
        // expired text.
        if (isShowing()) {
            couponCountdown.setVisibility(View.GONE);
            couponHintText.setText(R.string.vip_coupon_expired_desc);
        }
    }

    /**
     * 将接口 Banner 数据绑定到权益轮播图。
     * 按权益类型与当前用户性别选择图标，并设置标题与描述文案。
     */
    private void bindBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // Items that are not a BannersBean are ignored.
        if (model instanceof HMVipPopDtoModel.BannersBean) {
            HMVipPopDtoModel.BannersBean bannersBean = (HMVipPopDtoModel.BannersBean) model;
            AppCompatImageView bannerImage = itemView.findViewById(R.id.iv_vip_top_banner_img);
            TextView titleText = itemView.findViewById(R.id.tv_vip_top_banner_title);
            TextView descText = itemView.findViewById(R.id.tv_vip_top_banner_desc);
            titleText.setText(TextUtils.isEmpty(bannersBean.getName()) ? "" : bannersBean.getName());
            descText.setText(bannersBean.getText());
            // The image is picked by benefit type and by MyApplication.isMaleUser; types not
            // listed leave the image view as it was, and VISITED uses one image for both cases.
            String type = bannersBean.getType();
            switch (type) {
                case "BOOST":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_turbo_boost : R.mipmap.ma_turbo_boost);
                    break;
                case "RECOMMEND":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_high_priority : R.mipmap.ma_high_priority);
                    break;
                case "HEADER":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_exclusive_badge : R.mipmap.ma_exclusive_badge);
                    break;
                case "BOMB_MSG":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_message_bomb : R.mipmap.ma_high_priority);
                    break;
                case "FILTER":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_advanced_filter : R.mipmap.ma_exclusive_badge);
                    break;
                case "CHAT":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_private_chat : R.mipmap.ma_private_chat);
                    break;
                case "VIEW":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_unlimite_viewing : R.mipmap.ma_unlimited_viewing);
                    break;
                case "PRIVACY":
                    bannerImage.setImageResource(MyApplication.isMaleUser() ? R.mipmap.fe_private_chat : R.mipmap.ma_privacy_protection);
                    break;
                case "VISITED":
                    bannerImage.setImageResource(R.mipmap.fe_see_who_like_you);
                    break;
            }
            // Autoplay is restarted on each item bind.
            headBanner.startAutoPlay();
        }
    }

    /**
     * Empty: this view does nothing for this callback.
     */
    @Override
    public void onEmptyCallback(String referralShopId) {

    }

    /**
     * 将余额图标重置为未选中状态，并恢复默认按钮文案。
     */
    public void resetSelection(HMVipPopDtoModel popDtoModel) {
        // Resets only the balance icon and the button label; the product selection is not changed.
        Glide.with(activity).load(R.mipmap.icon_vip_unselected).into(balanceImage);
        updateButtonText(null);
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    /**
     * 切换当前弹窗是否处于续费语义。
     * 更新内部 renewing 标记后按当前选中商品刷新按钮文案。
     */
    public void setRenewing(boolean renewing) {
        // The flag is stored before the label is recomputed, so updateButtonText sees the new
        // value; a selected product's non-empty buttonName still overrides it.
        this.renewing = renewing;
        HMVipPopDtoModel.ProductsBean productsBean = kindAdapter.getItem(kindAdapter.getSelectedPosition());
        updateButtonText(productsBean == null ? null : productsBean.getButtonName());
    }

    @Override
    public void dismiss(boolean immediately) {
        // Releases listeners and animations on every dismissal, before the base class closes the
        // window.
        releaseResources();
        super.dismiss(immediately);
    }

    /**
     * 购买成功后，若有购后弹窗配置则展示成功弹窗，并发送刷新事件。
     */
    public void showSuccess() {
        // Called from the billing callback; the success popup opens only when the model had an
        // after-purchase config, but the boost refresh event is always sent.
        if (afterVipPop != null) {
            SuccessPop1 successPop1 = new SuccessPop1(activity, afterVipPop);
            successPop1.showPopupWindow();
        }
        EventBusHm.sendEvent(new RefreshBoostStateEvent());
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Registered in bindView and removed in releaseResources.
     */
    private final PurchaseFlow.PurchaseCallback billingCallback = new PurchaseFlow.PurchaseCallback() {

        @Override
        public void onResult(boolean res, HashMap<String, String> data) {
            // Only a successful VIP result refreshes likes, shows success and closes this popup;
            // other product types and failures only close the loading dialog.
            if (res) {
                String productType = data.get("productType");
                if (TextUtils.equals(productType, "VIP")) {
                    EventBusHm.sendEvent(new RefreshLikesEvent());
                    showSuccess();
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
            // Runs for every result, including failures, so the loading dialog is closed whatever
            // the outcome.
            LoadingDialog2.dismiss();
        }
    };

    @Override
    public View onCreateContentView() {
        // Layout inflated by the base class as this popup's content.
        return createPopupById(R.layout.popup_buy_vip_layout);
    }

    @Override
    public void onDestroy() {
        // Also releases on destroy, which covers destruction that does not pass through
        // dismiss(boolean).
        releaseResources();
        super.onDestroy();
    }

    public boolean isRenewing() {
        return renewing;
    }

    /**
     * 弹窗未展示且数据不为空时，展示弹窗并绑定接收到的弹窗数据。
     */
    @Override
    public void showVipPop(HMVipPopDtoModel hmVipPopDtoModel) {
        // Ignored while already showing or for a null model, so a second delivery does not rebind
        // a visible popup.
        if (!isShowing() && hmVipPopDtoModel != null) {
            showPopupWindow();
            this.popModel = hmVipPopDtoModel;
            // The model's from value replaces the constructor's source and is used in later pay
            // parameters.
            fromSource = popModel.getFrom();
            bindModel(hmVipPopDtoModel);
        }
    }
}
