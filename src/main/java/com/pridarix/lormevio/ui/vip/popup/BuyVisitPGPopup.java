/*
 * Shows a purchase popup for the "VISITED" product, fills it from a server response or a given
 * model, and starts payment for the product the user selects. One constructor signs a request with
 * the stored login session and binds the reply later; the other binds a model at once. bindModel
 * fills the header, the product list, the button text and the close rules, and it dismisses the
 * popup when the code is not success or there are no products. The buy handlers read the adapter's
 * selected item and the productIds list and open VipPayPopup; a failed payment reloads the data.
 * billingListener is registered in each constructor and removed in dismiss, so a purchase result
 * reaches the popup only while it is open.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMVisitPopModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.vip.adapter.VisitPAdapter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.widget.ShanView;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.RefreshLikesEvent;
import app.account2.LoadingDialog2;
import app.download2.BillingOrderHelper;
import app.api.ApiClient;
import click.ViewClickListener;
import maps.MapBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * 购买谁访问过我
 */
public class BuyVisitPGPopup extends BasePopupWindow {

    /**
     * Tapping this view closes the popup only in a debug environment or when the model allows
     * closing; bindModel sets that listener.
     */
    @BindView(R.id.clSubView)
    public ConstraintLayout clSubView;
    @BindView(R.id.ctl_pop_buy_visit_container)
    public ConstraintLayout ctlContainer;//容器

    //**********************  头 部 **********************
    @BindView(R.id.banner_popup_buy_visit_head)
    public BGABanner banner;//头部控件

    /**
     * bindModel hides the banner and shows this image with the title and description views in its
     * place.
     */
    @BindView(R.id.iv_popup_buy_visit_head)
    public ImageView ivHead;//头部控件
    @BindView(R.id.tv_visity_top_banner_title_head)
    public TextView tvHeadTitle;//头部banner 标题描述
    @BindView(R.id.tv_visity_top_banner_desc_head)
    public TextView tvHeadDes;//头部banner 内容描述

    //**********************  中 部 **********************
    @BindView(R.id.ll_buy_visit_balance_container)//余额容器
    public LinearLayout llBalanceContainer;
    @BindView(R.id.iv_buy_visit_balance_img)//图片
    public ImageView ivBalance;
    @BindView(R.id.tv_buy_visit_balance_desc)//余额描述
    public TextView tvBalanceDesc;

    @BindView(R.id.rlv_pop_buy_visit)//选择商品
    public RecyclerView rlvProducts;

    /**
     * bindModel always hides this view; a tap on it runs doBuyVisitMethod.
     */
    @BindView(R.id.ct_buy_visitied_pay_method)
    public ConstraintLayout ctPayMethod;//支付方式容器
    @BindView(R.id.iv_buy_visitied_pay_method)//支付方式图标
    public ImageView ivPayMethod;
    @BindView(R.id.tv_buy_visitied_pay_method)// 支付方式
    public TextView tvPayMethod;


    //**********************  底 部 **********************
    @BindView(R.id.tv_pop_cs_coin_btn)
    public ShanView tvBtn;//订阅按钮
    @BindView(R.id.tv_pop_coin_save)
    public TextView tvButtonTips;//订阅按钮描述
    @BindView(R.id.btn_buy_vip_cancle)
    public TextView tvCancel;//取消按钮
    @BindView(R.id.tv_termsDesc)
    public TextView tv_termsDesc;//条款说明


    /**
     * Holds the Activity given to a constructor, so the buy handlers can cast it back to Activity;
     * getContext exposes it to anonymous classes.
     */
    private Context context;
    /**
     * Starts as the constructor argument and is replaced by model.getFrom() in bindModel; later
     * requests and purchase maps send the new value.
     */
    private String from; //入参
    private String couponId; //入参
    /**
     * Holds the ids of every product in server order, rebuilt on each successful bind and passed
     * to VipPayPopup; it stays null until bindModel has run with products.
     */
    public List<String> productIds; // 所有商品ids
    private Observer<HashMap<String, String>> loginObserver;
    // 订阅/支付结果
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> map) {
            // TextUtils.equals tolerates a missing "productType", so only a successful VISITED
            // purchase refreshes likes and closes the popup; other results leave it open.
            if (success && TextUtils.equals(map.get("productType"), "VISITED")) {
                //支付成功
                //发送事件
                EventBusHm.sendEvent(new RefreshLikesEvent());
                //弹窗消失
                BuyVisitPGPopup.this.dismiss();

            }
            // The loading dialog is dismissed on every result, successful or not.
            LoadingDialog2.dismiss();
        }
    };

    public void onCouponChanged(String couponId) {

    }

    /**
     * Builds an empty popup that becomes visible only when bindModel gets a success response from
     * requestVisitInfo.
     */
    public BuyVisitPGPopup(Activity context, String from, String couponId) {
        super(context);
        this.context = context;
        this.from = from;
        this.couponId = couponId;

        // Registered before the request so a purchase can be reported; dismiss(boolean) removes
        // it.
        BillingOrderHelper.addListener(billingListener);
        setupProductList(context);
        requestVisitInfo();
        setBackgroundColor(Color.parseColor("#f2000000"));
    }


    /**
     * Binds a ready model without any network call and starts the button's auto-run effect, which
     * the buy button and dismiss stop.
     */
    public BuyVisitPGPopup(Activity context, String from, HMVisitPopModel model) {
        super(context);
        this.context = context;
        this.from = from;

        BillingOrderHelper.addListener(billingListener);
        setupProductList(context);
        // 设置遮罩颜色
        setBackgroundColor(Color.parseColor("#f2000000"));
        // The value 100 shows the content only if it equals ExceptionUtils.CODE_SUCCESS; the empty
        // message is used only on the failure path.
        bindModel(100, "", model);
        tvBtn.setAutoRun(true);
    }


    /**
     * Sends the session, the source and the coupon as a signed body, then binds the reply on the
     * main thread.
     */
    private void requestVisitInfo() {
        HashMap<String, String> paramMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Empty values are left out of the map rather than sent as blank keys.
        if (!StringUtils.isEmpty(accountId)) {
            paramMap.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            paramMap.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(from)) {
            paramMap.put("from", from);
        }
        if (!TextUtils.isEmpty(couponId)) {
            paramMap.put("couponId", couponId);
        }

        RequestBody body = ApiClient.buildSignedBody(paramMap);
        // The loading dialog is dismissed in onNext; billingListener also dismisses it.
        LoadingDialog2.show(context);
        ApiClient.getInstance().getLikedPopup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<HMVisitPopModel>>() {
                    @Override
                    public void onNext(@NonNull ResultResponse<HMVisitPopModel> response) {
                        LoadingDialog2.dismiss();
                        // The server's code and message go to bindModel unchanged, so a
                        // non-success reply closes the popup there.
                        bindModel(response.code, response.msg, response.data);
                    }

                    // A network or parse failure closes the popup.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        //数据加载失败
                        BuyVisitPGPopup.this.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // This runs right after subscribing, without waiting for the reply, so the terms links
        // depend only on the layout text and the audit flag.
        if (MyApplication.isVipOnlineAudit()) {
            setupTermsLinks();
        }
    }

    /**
     * Created in setupProductList with no data; bindModel fills it and keeps the selected position
     * that the buy handlers read.
     */
    private VisitPAdapter adapter;

    /**
     * Lays the products out in a horizontal row and sends each item tap to onProductSelected.
     */
    private void setupProductList(Context context) {//创建布局管理器
        adapter = new VisitPAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvProducts.setLayoutManager(manager);
        rlvProducts.setAdapter(adapter);
        // The lambda's adapter parameter hides the field; onProductSelected therefore uses
        // this.adapter for its work.
        adapter.setOnItemClickListener((adapter, view, position) -> onProductSelected(adapter, view, position));
    }

    /**
     * Updates the selection and shows the tapped product's button description and button name; the
     * balance row is kept hidden.
     */
    private void onProductSelected(BaseQuickAdapter adapter, View view, int position) {

        // The list is refreshed before the new position is stored.
        this.adapter.notifyDataSetChanged();
        this.adapter.setSelectedPosition(position);
        HMVisitPopModel.ProductsBean visitedBean = this.adapter.getItem(position);

        if (visitedBean != null) {
            //隐藏 余额
            llBalanceContainer.setVisibility(View.GONE);
            //订阅按钮 描述
            if (TextUtils.isEmpty(visitedBean.getButtonDesc())) {
                tvButtonTips.setVisibility(View.GONE);
            } else {
                tvButtonTips.setVisibility(View.VISIBLE);
                tvButtonTips.setText(visitedBean.getButtonDesc());
            }
            //订阅按钮 信息--
            updateButtonText(visitedBean);
        }
    }

    /**
     * Only the button label changes; price and payment data are read again from the adapter at
     * purchase time.
     */
    private void updateButtonText(HMVisitPopModel.ProductsBean selectedPlan) {
        tvBtn.setText(selectedPlan.getButtonName());
    }

    /**
     * Turns the first "Terms Of Purchase" and the first "Privacy Policy" in the layout text into
     * white, bold, underlined links that open in WebViewH5Activity.
     */
    private void setupTermsLinks() {
        // 原始文本
        String content_terms_start = tv_termsDesc.getText().toString();
        // 使用 SpannableString 支持多处点击
        SpannableString spannableString = new SpannableString(content_terms_start);

        // 查找各个链接文本的位置
        String TERMS_OF_PURCHASE = "Terms Of Purchase";
        String PRIVACY_POLICY = "Privacy Policy";

        // indexOf gives -1 when a phrase is absent, and the checks below then skip that link.
        int startTerms = content_terms_start.indexOf(TERMS_OF_PURCHASE);
        int startPrivacy = content_terms_start.indexOf(PRIVACY_POLICY);
        // 创建可点击的 ClickableSpan
        String TERMS_OF_PURCHASE_URL = "https://legal.example/value_hm/index.htm";
        String PRIVACY_POLICY_URL = "https://legal.example/privacy_hm/index.htm";
        final int linkColor = Color.parseColor("#ffffff");

        // 为 Terms Of Purchase 添加点击事件
        if (startTerms >= 0) {
            // The span covers the whole phrase: if the phrase starts at index 10, the span runs
            // from 10 to 27 (17 characters).
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            // Uses the static accessor because this code runs
                                            // inside an anonymous class.
                                            WebViewH5Activity.openUrl(getContext(BuyVisitPGPopup.this), TERMS_OF_PURCHASE_URL);
                                        }

                                        // Clears any shadow and draws the link text white, bold
                                        // and underlined, whatever the TextView's own style.
                                        @Override
                                        public void updateDrawState(@NonNull TextPaint ds) {
                                            ds.setColor(linkColor);
                                            ds.setSubpixelText(true);
                                            ds.setFakeBoldText(true);
                                            ds.setLinearText(true);
                                            ds.setUnderlineText(true);
                                            ds.clearShadowLayer();
                                        }
                                    },
                    startTerms, startTerms + TERMS_OF_PURCHASE.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 为 Privacy Policy 添加点击事件
        if (startPrivacy >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            WebViewH5Activity.openUrl(getContext(BuyVisitPGPopup.this), PRIVACY_POLICY_URL);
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
                                    },
                    startPrivacy, startPrivacy + PRIVACY_POLICY.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_termsDesc.setText(spannableString);
        // A transparent highlight keeps a tapped link from being drawn with a colored background.
        tv_termsDesc.setHighlightColor(Color.parseColor("#00000000"));
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod.
        tv_termsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tv_termsDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Gives anonymous classes in this file the popup's stored context.
     */
    public static Context getContext(BuyVisitPGPopup pg) {
        return pg.context;
    }

    /**
     * On success, shows the popup, applies the model's close rules, header and products, and
     * selects the checked product; on any other code, closes the popup and passes the error to
     * ExceptionUtils.
     */
    private void bindModel(int code, String msg, HMVisitPopModel model) {
        if (code == ExceptionUtils.CODE_SUCCESS) {
            // The popup is shown before the product check, so a success reply with no products
            // opens it and closes it at once.
            if (!isShowing()) {
                showPopupWindow();
            }

            if (model == null || model.getProducts() == null || model.getProducts().isEmpty()) {
                dismiss();
                return;
            }
            // Overwrites the constructor's source, so later requests and purchases carry the
            // server's value.
            from = model.getFrom();

            //顶部banner
            List<HMVisitPopModel.BannerBean> bannerList = new ArrayList<>();
            // The list always holds exactly one entry, model.getBanner(), even when that value is
            // null.
            bannerList.add(model.getBanner());

            //点击
            boolean isCanCancel = model.isClose();
            // isCanCancel is copied into a local, so this listener keeps the rule of this bind
            // even if a later reply changes it.
            clSubView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onClicked(View v) {
                    if (MyApplication.isDebugEnvironment()) {
                        BuyVisitPGPopup.this.dismiss();
                    } else if (isCanCancel) {
                        BuyVisitPGPopup.this.dismiss();
                    }
                }
            });

            // 阻止遮罩层点击关闭
            setOutSideDismiss(false);
            // 设置返回键是否有效
            setBackPressEnable(isCanCancel || MyApplication.isDebugEnvironment());


            //-----------------支付方式

            //支付方式容器 不显示
            ctPayMethod.setVisibility(View.GONE);

            // With one entry the size is always 1, so the header text always comes from the single
            // banner.
            if (bannerList.size() != 0) {
                //banner 图
                banner.setVisibility(View.GONE);

                ivHead.setVisibility(View.VISIBLE);
                tvHeadTitle.setVisibility(View.VISIBLE);
                tvHeadDes.setVisibility(View.VISIBLE);

                //头部图
                ivHead.setImageResource(R.mipmap.fe_see_who_like_you);
                //banner 内容
                tvHeadTitle.setText(bannerList.get(0).getName());
                tvHeadDes.setText(bannerList.get(0).getText());
            }


            // Stays 0 when no product is checked, so the first product is selected by default.
            int len = 0;
            // 查询默认选中的
            List<HMVisitPopModel.ProductsBean> productsList = model.getProducts();

            if (productsList != null) {
                // The loop stops at the first checked product, and each pass sets the button tip
                // from its product. With [A, B checked, C] the tip and button show B and len is 1.
                // With none checked the tip shows C, the button text is not changed and len stays
                // 0.
                for (int i = 0; i < productsList.size(); i++) {
                    HMVisitPopModel.ProductsBean cur = productsList.get(i);
                    boolean checked = cur.isChecked();

                    //隐藏 余额
                    llBalanceContainer.setVisibility(View.GONE);
                    //订阅按钮 描述
                    if (TextUtils.isEmpty(model.getProducts().get(i).getButtonDesc())) {
                        tvButtonTips.setVisibility(View.GONE);
                    } else {
                        tvButtonTips.setVisibility(View.VISIBLE);
                        tvButtonTips.setText(model.getProducts().get(i).getButtonDesc());
                    }


                    if (checked) {
                        //订阅按钮 信息--
                        updateButtonText(cur);

                        len = i;
                        break;
                    }
                }
                // The list is built from all products, not only those before the break.
                this.productIds = new ArrayList<>();
                for (HMVisitPopModel.ProductsBean cur : productsList) {
                    this.productIds.add(cur.getProductId());
                }
            }


            // The selection is stored before the data is set, so the first layout pass already
            // marks the chosen item.
            this.adapter.setSelectedPosition(len);
            this.adapter.setNewData(productsList);

            // The cancel button is shown only when the model allows closing; doClose itself does
            // not check this.
            tvCancel.setVisibility(isCanCancel ? View.VISIBLE : View.GONE);
        } else {
            // Closes the popup only if it is showing, then passes the code and message to
            // ExceptionUtils.
            if (isShowing()) {
                dismiss();
            }
            ExceptionUtils.serviceException(code, msg, false);
        }
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the @BindView fields; setupProductList uses rlvProducts
        // right after super(context), so binding must already be done by then.
        View view = createPopupById(R.layout.pop_buy_visit_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void dismiss(boolean allowAnimate) {
        // Stops the banner, unregisters billingListener and stops the button effect after the
        // superclass dismisses the popup.
        super.dismiss(allowAnimate);
        //轮播图 关闭
        if (banner != null) {
            banner.stopAutoPlay();
        }
        BillingOrderHelper.removeListener(billingListener);
        //关闭 订阅按钮 轮询
        tvBtn.stopAutoRun();
    }

    /**
     * Opens VipPayPopup with a "VISITED" purchase map for the selected product; when that payment
     * fails, requestVisitInfo reloads the popup data.
     */
    @OnClick({R.id.tv_pop_cs_coin_btn})
    public void doBuyVisitP() {
        //关闭 订阅按钮 轮询
        tvBtn.stopAutoRun();

        //1.选中商品信息：
        int position = this.adapter.getSelectedPosition();
        // getItem can return null for a position with no item, and then nothing happens.
        HMVisitPopModel.ProductsBean item = this.adapter.getItem(position);
        if (item != null) {
            String productId = item.getProductId();
            String payAmount = item.getAmount();
            // "productType" must stay "VISITED", because billingListener matches on that value to
            // decide whether to close.
            HashMap<String, String> buyMap = MapBuilder.of("productId", productId, "productType", "VISITED");
            buyMap.put("payAmount", payAmount);
            buyMap.put("payProductType", "VISITED");
            if (!TextUtils.isEmpty(from)) {
                buyMap.put("from", from);
            }

            // VipPayPopup also gets the full productIds list and the selected position, and "subs"
            // as its type.
            if (!productIds.isEmpty()) {
                new VipPayPopup((Activity) context, buyMap, position, "subs", productIds).setPayCallback(new VipPayPopup.OnPayCallback() {
                    @Override
                    public void onFailed() {
                        // A failed payment refetches the popup data through the static helper.
                        loadPopupData(BuyVisitPGPopup.this);
                    }
                });
            } else {
                //未选择商品
                ToastUtils.showShort(context.getString(R.string.please_select_a_product));
            }
        }
    }

    /**
     * Same flow as doBuyVisitP without stopping the button effect; it runs from ctPayMethod, which
     * bindModel hides.
     */
    @OnClick(R.id.ct_buy_visitied_pay_method)
    public void doBuyVisitMethod() {
        //1.选中商品信息：
        int position = this.adapter.getSelectedPosition();
        HMVisitPopModel.ProductsBean item = this.adapter.getItem(position);
        if (item != null) {
            String productId = item.getProductId();
            String payAmount = item.getAmount();
            HashMap<String, String> buyMap = MapBuilder.of("productId", productId, "productType", "VISITED");
            buyMap.put("payAmount", payAmount);
            buyMap.put("payProductType", "VISITED");
            if (!TextUtils.isEmpty(from)) {
                buyMap.put("from", from);
            }

            if (!productIds.isEmpty()) {
                new VipPayPopup((Activity) context, buyMap, position, "subs", productIds).setPayCallback(new VipPayPopup.OnPayCallback() {
                    @Override
                    public void onFailed() {
                        loadPopupData(BuyVisitPGPopup.this);
                    }
                });
            } else {
                //未选择商品
                ToastUtils.showShort(context.getString(R.string.please_select_a_product));
            }
        }
    }


    /**
     * Closes the popup whether or not the model allowed closing; bindModel hides this button when
     * it did not.
     */
    @OnClick({R.id.btn_buy_vip_cancle})
    public void doClose() {
        this.dismiss();
    }

    /**
     * Lets anonymous classes in this file trigger a new request.
     */
    public static void loadPopupData(BuyVisitPGPopup pg) {
        pg.requestVisitInfo();
    }

    /**
     * Lets outside code bind a response it already has, with the same rules as a network reply.
     */
    public static void applyResponse(BuyVisitPGPopup pg, int code, String msg, HMVisitPopModel data) {
        pg.bindModel(code, msg, data);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
}
