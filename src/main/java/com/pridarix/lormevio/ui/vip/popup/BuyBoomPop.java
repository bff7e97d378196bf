/*
 * Shows a purchase popup for one product described by a LormevioBuyBoomModel and sends a coin
 * purchase request when its main button is tapped. The constructor stores the model, looks up the
 * app-wide SharedViewModel and calls refreshView, which fills the bound views and wires both click
 * handlers. A tap on the main button stops its animation and calls buyBoom. buyBoom posts a signed
 * request on an IO thread and hands the server code back on the main thread to handleBuyResult
 * through dispatchResult. The secondary button, when shown, opens the model's link and closes the
 * popup.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.ShanView;
import com.pridarix.lib.network.bean.LormevioBuyBoomModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.util2.SpanTextBuilder;
import maps.MapBuilder;

public class BuyBoomPop extends BasePopupWindow {


    @BindView(R.id.tv_pop_buy_boom_title)
    public TextView tvTiele;

    @BindView(R.id.tv_pop_buy_boom_content)
    public TextView tvContent;

    @BindView(R.id.btn_pop_buy_boom)
    public ShanView btnBuyBoom;

    @BindView(R.id.tv_pop_buy_boom_sub)
    public TextView tvBtnSub;

    @BindView(R.id.iv_pop_buy_boom)
    public ImageView ivTop;

    /**
     * Used for the Glide loads, the toast and link routing; it is whatever context the caller
     * passed in.
     */
    private Context context;

    private LormevioBuyBoomModel model;

    private SharedViewModel sharedViewModel;

    /**
     * The model must be non-null and carry a product, because refreshView reads the product's sale
     * price right away. The bound views are written right after super(context), so they are
     * already bound during that call through onCreateContentView.
     */
    public BuyBoomPop(Context context, LormevioBuyBoomModel model) {
        super(context);
        this.context = context;
        this.model = model;
        setBackgroundColor(Color.parseColor("#b3000000"));
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        refreshView();
    }


    private void buyBoom() {
        // The consume type is read from index 11 of the CoinUseType array resource;
        // BuyChatTimesPopup uses index 9 of the same array.
        String[] coinUseType = Utils.getApp().getResources().getStringArray(R.array.CoinUseType);
        String productId = model.getProduct().getProductId();
        String consumeType = coinUseType[11];
        String price = model.getProduct().getSalePrice();
        HashMap<String, String> map = MapBuilder.of(
                "productId", productId
                , "consumeType", consumeType
        );
        // coinAmount is the same sale-price string that refreshView puts on the button, so the
        // amount sent matches the label the user tapped.
        map.put("coinAmount", price);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Account and session keys are added only when stored non-empty, so a request without them
        // carries just the product fields.
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        // The loading dialog is hidden again in both onNext and onError; onComplete does nothing.
        LoadingDialog2.show(getContext());
        ApiClient.getInstance().fetchBoolResponse(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> r) {
                        LoadingDialog2.hide();
                        // observeOn puts this callback on the main thread, so the handler may
                        // touch views and show dialogs.
                        dispatchResult(BuyBoomPop.this,r.code, r.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        // Transport errors go to the shared exception handler and leave the popup
                        // open with its animation stopped.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * Static entry that forwards a server code and message to the given popup's private handler;
     * the request observer calls it with this popup.
     */
    public static void dispatchResult(BuyBoomPop pop, Integer code, String msg) {
        pop.handleBuyResult(code, msg);
    }

    private void onSubButtonClick(View v) {
        // Opens the model's sub-button link through UrlSchemeRouter with false as the third
        // argument, then closes the popup.
        UrlSchemeRouter.openSkipUrl(context, model.getSubButtonGotoUrl(), false);
        dismiss();
    }


    private void onBuyClick(View v) {
        // The button animation is stopped before the request starts and is not restarted by any
        // result.
        btnBuyBoom.stopAnimation();
        buyBoom();
    }


    private void handleBuyResult(Integer code, String msg) {
        // Results that arrive after the popup has closed are dropped, so a late response neither
        // refreshes shared state nor opens the coin shop.
        if (isShowing()) {
            if (code == 100) {
                // Code 100 sets the chat, guide and mine refresh flags on the shared view model
                // and then closes the popup.
                sharedViewModel.triggerChatRefresh(true);
                sharedViewModel.triggerGuide(true);
                sharedViewModel.setMineRefresh(true);
                dismiss();
            } else if (code == 112) {
                // not enough coins: offer the coin shop
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                // The popup stays open under the coin dialog for this code; getContext() must be a
                // FragmentActivity for the cast to succeed.
                if (null != getContext()) {
                    FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                    BuyCoinDialog.showDefault(fragmentManager);
                }
            } else {
                // Any other code is passed with its message to the shared service error handler,
                // and the popup stays open.
                ExceptionUtils.serviceException(code, msg);
            }
        }
    }


    @Override
    public void dismiss(boolean tryAnimation) {
        super.dismiss(tryAnimation);
        // Stops the button animation after the popup is closed through this overload.
        btnBuyBoom.stopAnimation();
    }


    public void refreshView() {
        tvTiele.setText(model.getTitle());
        tvContent.setText(model.getContent());

        Glide.with(context).load(model.getBannerUrl()).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTop);

        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();

        // Builds a two-line label: the button name at full size, then a line at 0.7 scale. For
        // example, name "Buy" and price "30" give "Buy" over "(", the coin icon, "30" and "/ea)".
        spanTextBuilder.appendScaled(model.getButtonName(), 1).append("\n")
                .appendScaled("(", .7f)
                .appendImage(context.getDrawable(R.mipmap.icon_coin))
                .appendScaled(model.getProduct().getSalePrice(), .7f)
                .appendScaled("/ea)", .7f);

        btnBuyBoom.setText(spanTextBuilder.build());

        // An empty sub-button name hides the secondary button, and its click listener is then
        // never set.
        if (TextUtils.isEmpty(model.getSubButtonName())) {
            tvBtnSub.setVisibility(View.GONE);
        } else {
            tvBtnSub.setVisibility(View.VISIBLE);

            SpanTextBuilder subSpanTextBuilder = new SpanTextBuilder();

            subSpanTextBuilder.appendScaled(model.getSubButtonName(), 1).append("\n")
                    .appendScaled(model.getSubButtonSubName(), .7f);
            tvBtnSub.setText(subSpanTextBuilder.build());
            tvBtnSub.setOnClickListener(v -> onSubButtonClick(v));
        }

        btnBuyBoom.setOnClickListener(v -> onBuyClick(v));
        // Auto-run is turned off for this button, while BuyChatTimesPopup turns it on for its buy
        // button.
        btnBuyBoom.setAutoRun(false);
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popup_buy_boom_layout);
        // Binds the annotated fields to the inflated layout before any of them is used.
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

}
