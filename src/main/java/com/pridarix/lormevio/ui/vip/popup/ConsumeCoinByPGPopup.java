/*
 * Shows a popup where the user spends PG coins for one consume type. The constructor sets a
 * default button label and a horizontal coin list, then requests the products for that type.
 * handleCoinResponse either fills the list with one item preselected, or opens another screen or
 * closes the popup, depending on the response code. The buy button sends the selected product to
 * the purchase endpoint, and the result returns through dispatchResult to handlePayResult.
 * showPopupWindow registers the popup with Analytics as a CoinEventListener and dismiss
 * unregisters it, so a coin purchase reported elsewhere can close it while it is showing.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.vip.adapter.CoinPGAdapter;
import com.pridarix.lib.network.bean.LormevioCoinPGModel;
import com.pridarix.lib.network.bean.LormevioCoinPopModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.util.DisplayUtils;
import app.util.AppUtils;
import app.account2.LoadingDialog2;

import app.util2.ValueParser;

import razerdp.basepopup.BasePopupWindow;

import app.route.SchemeRouter;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;

import listener.Analytics;
import event.CoinEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import maps.MapBuilder;

/**
 * 该页面只使用PG_COIN进行支付
 *
 */
public class ConsumeCoinByPGPopup extends BasePopupWindow implements CoinEventListener {

    // 使用类型
    private String consumeType;
    /**
     * Holds the product list and the selected position; item clicks, the preselection in
     * handleCoinResponse and doBuyCoins all read or change that selection.
     */
    private CoinPGAdapter adapter;

    @BindView(R.id.iv_pop_cs_coin_icon)
    public ImageView    ivTopIcon;
    @BindView(R.id.iv_pop_cs_coin_close)
    public ImageView    ivDismiss;
    @BindView(R.id.rlv_pop_cs_coin)
    public RecyclerView rlvCoins;
    @BindView(R.id.tv_pop_cs_coin_btn)
    public TextView     tvBtn;
    @BindView(R.id.ctl__pop_cs_coin_container)
    public ConstraintLayout ctlContainer;

    /**
     * @param coinUseType PG COIN 的使用类型
     */
    public ConsumeCoinByPGPopup(Activity context,@NonNull String coinUseType) {
        // initButtonText and initCoinList use the bound views right after this call, so the
        // content view must already be created and bound by onCreateContentView at this point.
        super(context);
        this.consumeType = coinUseType;
        initButtonText(context);
        initCoinList(context);
        // The close icon stays hidden until the server response allows closing.
        ivDismiss.setVisibility(View.INVISIBLE);
        // The request starts before the popup is shown, so handleCoinResponse can run before or
        // after showPopupWindow.
        initConsumeType(coinUseType);
    }

    private void initConsumeType(String coinUseType) {
        // the coin products of this use, shown by handleCoinResponse
        HashMap<String, String> params = MapBuilder.newMap("consumeType", coinUseType);
        // Both values are put here even when empty, unlike doBuyCoins, which leaves empty ones
        // out.
        params.put("accountId", PrefsManager.getInstance().getString("key_login_accountId"));
        params.put("sessionId", PrefsManager.getInstance().getString("key_login_sessionId"));
        ApiClient.getInstance().fetchConsumeCoinPop(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioCoinPopModel>>(getActivityLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioCoinPopModel> response) {
                        handleCoinResponse(response.code, response.msg, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure closes the popup first and then passes the throwable
                        // to the shared error handler.
                        dismiss();
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    /**
     * Returns null when the context is not an AppCompatActivity, and that null is handed to each
     * ResponseObserver built here.
     */
    private Lifecycle getActivityLifecycle() {
        if (getContext() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getContext()).getLifecycle();
        }
        return null;
    }

    private void initCoinList(Context context) {
        adapter = new CoinPGAdapter(null);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rlvCoins.setLayoutManager(topLayoutManager);
        rlvCoins.setAdapter(adapter);
        // Each coin item gets 4dp above and 8dp below, with no gap on the left or right.
        int bottomSpace = DisplayUtils.dpToPx(context, 8.0);
        int topSpace    = DisplayUtils.dpToPxOffset(context, 4.0);
        rlvCoins.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = topSpace;
                outRect.bottom = bottomSpace;
                outRect.left = 0;
                outRect.right = 0;
            }
        });
        // The lambda's adapter parameter hides the field, which is why onCoinItemClick works on
        // this.adapter instead.
        adapter.setOnItemClickListener((adapter, view, position) -> onCoinItemClick(adapter, view, position));
    }

    /**
     * Moves the highlight to the tapped item and relabels the button from that item; the next buy
     * request uses this selection.
     */
    private void onCoinItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        LormevioCoinPGModel model = this.adapter.getItem(position);
        updateButtonText(model);
    }

    /**
     * The width and height passed to Glide come from AppUtils.getSize using the banner URL and the
     * image view's current width, so the view must be laid out first.
     */
    private void loadBanner(String bannerUrl) {
        int[] size = AppUtils.getSize(bannerUrl, ivTopIcon.getWidth(), true);
        Glide.with(getContext())
                .load(bannerUrl)
                .override(size[0], size[1])
                .into(ivTopIcon);
    }

    /**
     * Picks a default label: the special chat text when consumeType equals entry 2 of the
     * CoinUseType array (the array needs at least three entries), otherwise the VIP text.
     * updateButtonText can replace it later.
     */
    private void initButtonText(Context context) {
        String[] array = context.getResources().getStringArray(R.array.CoinUseType);
        if (TextUtils.equals(consumeType, array[2])) {
            tvBtn.setText(R.string.chat_special_desc);
        } else {
            // 其他一律是获取会员
            tvBtn.setText(R.string.open_special_vip);
        }
    }

    private void handleCoinResponse(int code, String msg, LormevioCoinPopModel data) {
        // A null context counts as empty data, so the popup is not filled.
        boolean isDataEmpty = (data == null || data.getConsumeCoinDtos() == null || data.getConsumeCoinDtos().isEmpty() || (getContext() == null));
        if (code == 100 && !isDataEmpty) {
            boolean isClose = ValueParser.toBoolean(data.getClose(), false);
            // A close flag in the data allows outside taps and the back key to close the popup; in
            // the debug environment both are always allowed.
            setOutSideDismiss(isClose || MyApplication.isDebugEnvironment());
            setBackPressEnable(isClose || MyApplication.isDebugEnvironment());
            if (isClose) {
                ivDismiss.setVisibility(View.VISIBLE);
            } else {
                ivDismiss.setVisibility(View.INVISIBLE);
            }

            String icon = data.getBanner();
            // Posted so the banner is sized only after ivTopIcon has been measured.
            ivTopIcon.post(()-> loadBanner(icon));

            List<LormevioCoinPGModel> list = data.getConsumeCoinDtos();
            // Preselects the first item whose checked flag parses as true, else item 0. Example:
            // flags [false, true, true] select index 1, and flags [false, false] select index 0.
            int defaultChecked = 0;
            if (list != null) {
                for (int i = 0; i < list.size(); ++i) {
                    if (ValueParser.toBoolean(list.get(i).getChecked(), false)) {
                        defaultChecked = i;
                        break;
                    }
                }
            }
            adapter.setSelectedPosition(defaultChecked);
            LormevioCoinPGModel buttonText = list.get(defaultChecked);   // the adapter gets the list only below
            updateButtonText(buttonText);
            // The list is shown only after the selection and label are set.
            adapter.setNewData(list);
        } else {
            // Reached for any code other than 100, and for code 100 with empty data.
            if (code == 102) {
                SchemeRouter.openClub(getContext());
            } else if (code == 103) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                }
                // The data may be null here, so empty type and source strings are passed in that
                // case.
                if (data != null) {
                    BuyVIPDialog.showVip(((FragmentActivity)getContext()).getSupportFragmentManager(), data.getType(), data.getFrom());
                } else {
                    BuyVIPDialog.showVip(((FragmentActivity)getContext()).getSupportFragmentManager(), "", "");
                }
            } else if (code != 100) {
                // 其他的都是错误
                dismiss();
                // Any code other than 100, 102 or 103 is reported as a service error, and the
                // return skips the second dismiss below.
                ExceptionUtils.serviceException(code, msg, false);
                return;
            }
            // Closes the popup after code 102 or 103, and after code 100 with empty data.
            dismiss();
        }
    }

    /**
     * Keeps the current label when the model is null or its button name is empty.
     */
    private void updateButtonText(LormevioCoinPGModel buttonText) {
        if (buttonText != null) {
            String desc = buttonText.getButtonName();
            if (!TextUtils.isEmpty(desc)) {
                tvBtn.setText(desc);
            }
        }
    }

    /**
     * Ignored once the popup is no longer showing. Code 100 closes it, code 112 shows a toast and
     * opens the coin purchase dialog, and any other code is reported as a service error.
     */
    private void handlePayResult(int code, String msg) {
        if (isShowing()) {
            if (code == 100) {
                dismiss();
            } else if (code == 112) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                if (getContext() != null) {
                    BuyCoinDialog.showDefault(((FragmentActivity) getContext()).getSupportFragmentManager());
                }
            } else {
                ExceptionUtils.serviceException(code, msg);
            }
        }
    }

    /**
     * Only a "COIN" purchase closes a popup that is showing, after a 50 ms delay posted on the
     * button.
     */
    @Override
    public void onCoinPurchased(String type) {
        if (TextUtils.equals(type, "COIN")) {
            if (isShowing()) {
                tvBtn.postDelayed(this::dismiss, 50);
            }
        }
    }

    /**
     * Every dismiss path unregisters the popup, so onCoinPurchased stops receiving purchases once
     * it is closed.
     */
    @Override
    public void dismiss(boolean tryDismiss) {
        super.dismiss(tryDismiss);
        Analytics.unregister(this);
    }

    @OnClick(R.id.tv_pop_cs_coin_btn)
    public void doBuyCoins(View view) {
        // 调用支付COIN接口
        LormevioCoinPGModel requestModel = adapter.getItem(adapter.getSelectedPosition());
        // getItem gives null when the selected position is outside the loaded list, for example
        // before the products arrive, and then no request is made.
        if (requestModel != null) {
            String productId = requestModel.getId();
            String coin = requestModel.getCoinAmount();
            HashMap params = MapBuilder.newMap("productId", productId);
            params.put("consumeType", consumeType);
            params.put("coinAmount", coin);
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

            // accountId and sessionId are added only when non-empty.
            if (!StringUtils.isEmpty(accountId))
                params.put("accountId", accountId);
            if (!StringUtils.isEmpty(sessionId))
                params.put("sessionId", sessionId);
            RequestBody requestBody = ApiClient.buildSignedBody(params);

            // The loading dialog is closed in both onNext and onError, so every finished request
            // hides it.
            LoadingDialog2.show(getContext()); // 显示加载框
            ApiClient.getInstance()
                    .fetchBoolResponse(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse<Boolean>>(getActivityLifecycle()) {
                        @Override
                        public void onNext(ResultResponse<Boolean> booleanResultResponse) {
                            LoadingDialog2.dismiss(); // 隐藏加载框
                            // 通知事件触发结果
                            dispatchResult(ConsumeCoinByPGPopup.this, booleanResultResponse.code, booleanResultResponse.msg);
                        }

                        // Left empty because onNext has already closed the loading dialog and
                        // handled the result.
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadingDialog2.dismiss();
                            ExceptionUtils.handleException(e);
                        }
                    });
        }
    }

    @OnClick(R.id.iv_pop_cs_coin_close)
    public void doClose(View view) {
        dismiss();
    }

    /**
     * Inflates the popup layout and binds the annotated fields and click handlers to it.
     */
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_consume_coin_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A static entry point to the private handlePayResult, used by the purchase observer to pass
     * the response code and message to a given popup.
     */
    public static void dispatchResult(ConsumeCoinByPGPopup target, int code, String msg) {
        target.handlePayResult(code, msg);
    }

    /**
     * With an empty consumeType the popup is neither shown nor registered with Analytics.
     */
    @Override
    public void showPopupWindow() {
        if (!TextUtils.isEmpty(consumeType)) {
            super.showPopupWindow();
            Analytics.register(this);
        }
    }
}
