/*
 * Shows a popup for buying a product described by a LormevioBuySuperRecModel. The constructor
 * builds a three-column product grid, then fills the title, content, login head image, buttons and
 * preselected product from the model. The purchase button sends three values to fetchBoolResponse:
 * the selected product id, its sale price as the coin amount and a consume type from a string
 * array. showPurchaseResult then does one of three things: it signals success through the shared
 * view model and an event and closes, opens a coin purchase dialog for code 112, or reports the
 * error. The secondary button opens the model's URL and closes, while the close and background
 * areas just dismiss.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.mine.adapter.SuperRecKindAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.ShanView;
import com.pridarix.lib.network.bean.LormevioBuySuperRecModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;
import click.ViewClickListener;
import app.event.RefreshBoostStateEvent;
import app.account2.LoadingDialog2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import maps.MapBuilder;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

public class BuySuperRecPop extends BasePopupWindow {
    @BindView(R.id.cardview_pop_buy_superrec)
    public CardView cardView;
    @BindView(R.id.rv_buy_superrec_kind)
    public RecyclerView rvKind;
    @BindView(R.id.tv_buy_superrec_title)
    public TextView tvTitle;
    @BindView(R.id.tv_buy_superrec_content)
    public TextView tvContent;
    @BindView(R.id.btn_buy_superrec_purchase)
    public ShanView btnSuper;
    @BindView(R.id.ct_buy_superrec_cancle)
    public ConstraintLayout ctCancle;
    @BindView(R.id.tv_buy_superrec_cancle)
    public TextView tvCancle;
    @BindView(R.id.tv_buy_superrec_cancle_sub)
    public TextView tvCancleSub;
    @BindView(R.id.iv_buy_superrec_close)
    public ImageView ivClose;
    @BindView(R.id.iv_popup_buy_superrec_head)
    public CircleImageView ivHead;
    @BindView(R.id.clSubView)
    public ConstraintLayout clSubView;

    /**
     * Used for Glide, the grid layout, URL routing and toasts.
     */
    private Context context;
    private LormevioBuySuperRecModel model;
    private boolean initialized;
    private SuperRecKindAdapter kindAdapter;
    /**
     * Application-wide view model taken from MyApplication, used only after a successful purchase.
     */
    private SharedViewModel sharedViewModel;

    public BuySuperRecPop(Context context, LormevioBuySuperRecModel model) {
        super(context);
        this.context = context;
        this.model = model;

        setBackgroundColor(Color.parseColor("#b3000000"));  // 半透明

        // The adapter must exist before bindPopupData, which hands the products to it.
        initKindList();
        bindPopupData();

        // Fetched after binding; only purchase results read it, and those arrive later.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    /**
     * Opens the model's second-button URL through the router, then closes the popup.
     */
    private void onSecondButtonClick(View view) {
        UrlSchemeRouter.openSkipUrl(context, model.getSecondButtonGotoUrl(), false);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Stops the button animation, then sends a purchase request for the selected product. It
     * returns without a request when the adapter gives no item for the selected position.
     */
    private void onPurchaseClick(View view) {
        btnSuper.stopAnimation();

        final LormevioBuySuperRecModel.ProductsBean product = kindAdapter.getItem(kindAdapter.getSelectedPosition());
        if (product == null) {
            return;
        }

        // Index 10 of the CoinUseType array is sent as consumeType.
        String useType = Utils.getApp().getResources().getStringArray(R.array.CoinUseType)[10];

        String productId = product.getProductId();
        // The product's sale price is sent as coinAmount.
        String coinAmount = product.getSalePrice();

        HashMap params = MapBuilder.of("productId", productId, "consumeType", useType);
        params.put("coinAmount", coinAmount);

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        RequestBody requestBody = ApiClient.toRequestBody(params);
        // Hidden in both onNext and onError.
        LoadingDialog2.show(getContext());

        ApiClient.getInstance().fetchBoolResponse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {

                    @Override
                    public void onNext(@NonNull ResultResponse<Boolean> response) {
                        LoadingDialog2.hide();

                        // Every response, success or not, goes to showPurchaseResult with its code
                        // and message.
                        showPurchaseResult(response.code, response.msg, product);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Only moves the selection; the purchase reads it when the button is tapped.
     */
    private void onKindItemClick(BaseQuickAdapter adapter, View view, int pos) {
        kindAdapter.setSelectedPosition(pos);

        LormevioBuySuperRecModel.ProductsBean superRecModel = kindAdapter.getItem(pos);
    }

    /**
     * Preselects the first product flagged as checked, so flags false, true, true select index 1,
     * then loads the list. Null or empty products leave the adapter with no data.
     */
    private void bindProducts(LormevioBuySuperRecModel superRecModel) {
        // 处理列表
        List<LormevioBuySuperRecModel.ProductsBean> products =  superRecModel.getProducts();
        if (products == null || products.isEmpty()) {
            return;
        }

        for (int index = 0; index < products.size() ; index++) {
            if (products.get(index).isChecked()) {
                kindAdapter.setSelectedPosition(index);
                break;
            }
        }

        kindAdapter.setNewData(products);
    }

    /**
     * Dropped if the popup was closed while the request ran.
     */
    private void showPurchaseResult(int codePurchase, String msgPurchase, LormevioBuySuperRecModel.ProductsBean product) {
        if (!isShowing()) {
            return;
        }

        // Code 100 sets the tip, guide and mine-refresh flags on the shared view model, posts a
        // RefreshBoostStateEvent and closes.
        if (codePurchase == 100) {
            sharedViewModel.triggerTip(true);

            sharedViewModel.triggerGuide(true);
            sharedViewModel.setMineRefresh(true);

            EventBusHm.sendEvent(new RefreshBoostStateEvent());

            dismiss();
        } else if (codePurchase == 112) {
            Toast.makeText(context, msgPurchase, Toast.LENGTH_LONG).show();
            if (getContext() != null) {
                FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                BuyCoinDialog.showDefault(fragmentManager);
            }
        } else {
            // Any other code goes to the shared service error handler, leaving the popup open.
            ExceptionUtils.serviceException(codePurchase, msgPurchase);
        }
    }

    private void initKindList() {
        kindAdapter = new SuperRecKindAdapter(null);

        // Three-column grid with the default vertical orientation.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvKind.setLayoutManager(layoutManager);
        rvKind.setAdapter(kindAdapter);

        kindAdapter.setOnItemClickListener((adapter, view, i) ->
                onKindItemClick(adapter, view, i));
    }

    /**
     * Public and called from the constructor. It fills every view from the model and wires the
     * click listeners, and makes outside taps and back press dismiss.
     */
    public void bindPopupData() {
        // 列表
        bindProducts(model);

        initialized = true;

        setOutSideDismiss(true);
        setBackPressEnable(true);

        // 头像
        Glide.with(context).load(MyApplication.getLoginHead()).into(ivHead);

        // 标题
        tvTitle.setText(model.getTitle());

        // 内容描述
        tvContent.setText(model.getContent());

        // The button animates on its own until stopAnimation runs on purchase or dismiss.
        btnSuper.setAutoRun(true);

        // 底部文字
        if (TextUtils.isEmpty(model.getSecondButtonName())) {
            // Without a second button name the whole area is hidden. With one, both the container
            // and the optional sub text route to onSecondButtonClick.
            ctCancle.setVisibility(View.GONE);
        } else {
            ctCancle.setVisibility(View.VISIBLE);
            tvCancle.setText(model.getSecondButtonName());
            ctCancle.setOnClickListener(this::onSecondButtonClick);

            if (TextUtils.isEmpty(model.getSecondButtonSubName())) {
                tvCancleSub.setVisibility(View.GONE);
            } else {
                tvCancleSub.setVisibility(View.VISIBLE);
                tvCancleSub.setText(model.getSecondButtonSubName());
                tvCancleSub.setOnClickListener(this::onSecondButtonClick);
            }
        }

        // Tapping this area dismisses the popup.
        clSubView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                BuySuperRecPop.this.dismiss();
            }
        });
        // An empty buy button name keeps the layout's own text.
        if (!TextUtils.isEmpty(model.getBuyButtonName())) {
            btnSuper.setText(model.getBuyButtonName());
        }
        ivClose.setOnClickListener(this::onCloseClick);
        btnSuper.setOnClickListener(this::onPurchaseClick);
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.popup_buy_superrec_layout);

        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Stops the auto-run animation so it does not continue after closing.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();

        btnSuper.stopAnimation();
    }
}
