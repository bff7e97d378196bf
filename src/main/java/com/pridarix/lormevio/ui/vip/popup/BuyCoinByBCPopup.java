/*
 * Shows a popup that lists coin packages in a three-column grid, shows the account's coin balance
 * and a recharge description with a tappable agreement link, and starts a purchase for the tapped
 * package. Package data comes either from a model passed to the constructor or from a
 * fetchProductCoin request. Either way, applyProductCoin fills the balance, the adapter and
 * productIds. A billing listener is registered in each constructor and removed in onDismiss. The
 * static popupShown flag is set on construction and cleared on dismiss, so other code can read it.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmmodel.HMCoinBCModel;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.vip.adapter.CoinBCAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import account.AccountUtils;
import app.api.ApiClient;
import app.download2.BillingOrderHelper;
import app.util.DisplayUtils;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import maps.MapBuilder;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import app.util2.SpanTextBuilder;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

public class BuyCoinByBCPopup extends BasePopupWindow {

    /**
     * Kept for the loading dialog, the reward popup and VipPayPopup, which are all given an
     * Activity rather than a plain Context.
     */
    private final Activity activity;

    /**
     * Filled by applyProductCoin. The agreement link in the description reads it at click time, so
     * it is null until product data has been applied.
     */
    private String agreementUrl;

    /**
     * Either the model given to the constructor or the last applied response; each
     * applyProductCoin call reassigns it.
     */
    private HMProductCoinModel productCoin;
    private Observer<HashMap<String, String>> resultObserver;

    private CoinBCAdapter coinAdapter;
    /**
     * Set by onCoinItemClick. The billing listener only acts on a successful purchase when this is
     * non-null.
     */
    public HMCoinBCModel selectedCoin;
    /**
     * Ids of every listed package in adapter order, so the grid position passed to VipPayPopup
     * indexes the same product here. It is rebuilt by applyProductCoin and is null before that
     * runs.
     */
    public List<String> productIds;

    @BindView(R.id.tv_pop_buy_coin_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pop_buy_coin_remain)
    public TextView tvRemainCoin;
    @BindView(R.id.iv_pop_buy_coin_dismiss)
    public ImageView ivDismiss;

    @BindView(R.id.rlv_pop_buy_coin)
    public RecyclerView rlvCoins;
    @BindView(R.id.tv_pop_buy_coin_desc)
    public TextView tvDesc;

    /**
     * Static, so it is shared by all instances: set true at the end of either constructor and
     * false in onDismiss.
     */
    public static boolean popupShown = false;


    public BuyCoinByBCPopup(Activity activity) {
        super(activity);

        this.activity = activity;

        // Registered before any data loads so a purchase started from this popup reports back
        // here; onDismiss removes it.
        BillingOrderHelper.addListener(billingListener);

        setOutSideDismiss(true);
        initDescription(activity);
        initCoinList(activity);

        // The popup is not shown here; loadCoinProducts shows it only once a successful response
        // with data arrives.
        loadCoinProducts();

        popupShown = true;
    }

    public BuyCoinByBCPopup(Activity activity, HMProductCoinModel model) {
        super(activity);
        this.activity = activity;

        BillingOrderHelper.addListener(billingListener);

        // A null model leaves productCoin null, which routes to the network load below.
        if (model != null) {
            this.productCoin = model;
        }

        setOutSideDismiss(true);

        initDescription(activity);
        initCoinList(activity);

        if (this.productCoin == null) {
            loadCoinProducts();
        } else {
            // With a model in hand, the popup opens at once and is filled without a request.
            showPopupWindow();
            applyProductCoin(productCoin);
        }

        popupShown = true;
    }

    /**
     * Receives billing results for this popup. On failure it just hides the loading dialog. On
     * success it needs a selected package. If extra's productType is "COIN", it shows a reward
     * popup whose text is built from coinAmount, so "150" gives "Got 150 coins", and then hides
     * the loading dialog.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {

        @Override
        public void onResult(boolean isSuccess, HashMap<String, String> extra) {
            if (!isSuccess) {
                LoadingDialog2.hide();
                return;
            }

            if (selectedCoin == null) return;

            String productType = extra.get("productType");

            // TextUtils.equals tolerates a missing productType, which simply skips the reward
            // popup.
            if (TextUtils.equals(productType, "COIN")) {
                UrlSchemeRouter.showMultiAvatarPopup(activity, false, null, "Got " + extra.get("coinAmount") + " coins", "", "COIN");
            }

            LoadingDialog2.hide();
        }
    };

    private void loadCoinProducts() {
        // Hidden again in every onNext and onError path below.
        LoadingDialog2.show(activity);

        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Account and session ids are sent only when stored and non-empty; otherwise the map is
        // still sent as the request body without them.
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.toRequestBody(params);

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        ApiClient.getInstance().fetchProductCoin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<HMProductCoinModel>>() {

                    @Override
                    public void onNext(@NonNull ResultResponse<HMProductCoinModel> response) {
                        LoadingDialog2.hide();
                        // Only a success code with non-null data opens and fills the popup.
                        // Success without data, or any other code (reported through
                        // serviceException), dismisses it if it is open.
                        if (response.code == ExceptionUtils.CODE_SUCCESS) {
                            if (response.data != null) {
                                showPopupWindow();
                                applyProductCoin(response.data);
                            } else {
                                if (!isShowing()) {
                                    return;
                                }
                                dismiss();
                            }
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg);

                            if (!isShowing()) {
                                return;
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialog2.hide();
                        // Network or parsing failures go to the shared handler, then the popup is
                        // closed if it had been opened.
                        ExceptionUtils.handleException(throwable);

                        if (isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initCoinList(Activity activity) {
        if (activity == null) return;

        // Three columns, vertical scrolling, not reversed.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rlvCoins.setLayoutManager(layoutManager);

        // Starts with no data; applyProductCoin supplies the list later via setNewData.
        coinAdapter = new CoinBCAdapter(null);

        rlvCoins.setAdapter(coinAdapter);

        // -1 marks no selection until data with a checked item arrives or the user taps one.
        coinAdapter.setSelectedPosition(-1);

        coinAdapter.setOnItemClickListener((adapter, view, position) -> onCoinItemClick(activity, adapter, view, position));
    }

    /**
     * Ignores rapid repeat taps, marks the tapped package selected and records it as selectedCoin.
     * It then builds tracking params: productId, productType and payProductType "COIN", payAmount
     * from getRealAmount, and coinAmount. These are passed with the position, the "inapp" type and
     * productIds to a new VipPayPopup.
     */
    private void onCoinItemClick(Activity activity, BaseQuickAdapter adapter, View view, int position) {
        if (AccountUtils.isFastClick()) {
            return;
        }

        coinAdapter.setSelectedPosition(position);

        // A null item stops here, with the adapter selection already moved to this position.
        selectedCoin = coinAdapter.getItem(position);
        if (selectedCoin == null) return;

        HashMap trackParamsItem = MapBuilder.of("productId", selectedCoin.getId(), "productType", "COIN");

        trackParamsItem.put("payProductType", "COIN");
        trackParamsItem.put("payAmount", selectedCoin.getRealAmount());
        trackParamsItem.put("coinAmount", selectedCoin.getCoinAmount());

        // An empty id list shows a toast instead of opening payment.
        if (!productIds.isEmpty()) {
            VipPayPopup vipPayPopup = new VipPayPopup(activity, trackParamsItem, position, "inapp", productIds);
        } else {
            ToastUtils.showShort(this.activity.getString(R.string.please_select_a_product));
        }
    }

    /**
     * Stores the agreement URL and the model, renders the balance line, loads the packages into
     * the adapter and rebuilds productIds in the same order.
     */
    private void applyProductCoin(HMProductCoinModel productCoin) {
        agreementUrl = productCoin.getAgreementUrl();

        this.productCoin = productCoin;

        String leftCoins = productCoin.getLeftCoins();

        Context context = tvRemainCoin.getContext();

        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_coin);
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            // Builds "<balance label>: [coin icon] <leftCoins>" with the icon sized 18dp by 18dp.
            spanTextBuilder.append(context.getString(R.string.balance) + ": ")
                    .appendImageSpan(drawable, 2, DisplayUtils.dp2px(context, 18.0f), DisplayUtils.dp2px(context, 18.0f))
                    .append(" ")
                    .append(leftCoins);

           tvRemainCoin.setText(spanTextBuilder.build());
        }

        List<HMCoinBCModel> productCoins = productCoin.getProductCoins();
        coinAdapter.setNewData(productCoins);

        productIds = new ArrayList<>();
        // Every checked item sets the selection in turn, so with several checked the last one
        // wins. With none checked, the selection is left as it was.
        for (int i = 0; i < productCoins.size(); i++) {
            productIds.add(productCoins.get(i).getId());

            if (productCoins.get(i).isChecked()) {
                coinAdapter.setSelectedPosition(i);
            }
        }

        // Redraws all rows so the selection set after setNewData becomes visible.
        coinAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the protocol phrase inside the recharge description into a link coloured #4678AA with
     * no underline or shadow. posStart is where that phrase first occurs in the description
     * string.
     */
    private void initDescription(final Context context) {
        if (context == null) return;

        String descRaw = context.getString(R.string.coin_recharge_desc);

        SpannableString descNew = new SpannableString(descRaw) ;

        String cIntegrationTxt = context.getString(R.string.coin_recharge_protocol);

        int posStart = descRaw.indexOf(cIntegrationTxt);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Uses agreementUrl as it is when tapped, not as it was when the span was built.
                WebViewH5Activity.openUrl(context, agreementUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4678AA"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

        };

        descNew.setSpan(clickableSpan, posStart, posStart + cIntegrationTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(descNew);

        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());   // without LinkMovementMethod, link can not click
        tvDesc.setHighlightColor(Color.TRANSPARENT); // prevent TextView change background when highlight
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {

        return super.bindLifecycleOwner(lifecycleOwner);
    }

    /**
     * Wired by the binding class, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.iv_pop_buy_coin_dismiss)
    public void doClose(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_pop_buy_coin_remain)
    public void doViewMyCoins(View view) {
    }

    /**
     * Acts only on an empty or null title, choosing the deposit title when granted and the other
     * default otherwise. A non-empty title leaves the current text as it is.
     */
    public void updateTitle(String title, boolean granted) {
        if (TextUtils.isEmpty(title)) {
            if (granted) {
                this.tvTitle.setText(R.string.coins_deposit);
            } else {
                this.tvTitle.setText(R.string.get_more_coins_for_less);
            }
        }
    }

    /**
     * Inflates the layout and binds the annotated fields. The constructors use those fields right
     * after super(), so they depend on this having run by then.
     */
    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.pop_buy_coins_layout);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the shared flag and unregisters the billing listener so later results no longer reach
     * this instance.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        popupShown = false;
        BillingOrderHelper.removeListener(billingListener);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

}
