/*
 * Runs a coin wallet screen with two tabs: a recharge list of coin packages, and a transaction log
 * inside a pull-to-refresh layout. Each onResume fetches the package list through ApiClient. It
 * also asks CoinInfoPresenter for the balance and log; that presenter was given this fragment as
 * its CoinView, so showCoinInfo and onLoadFailed handle the answers. Tapping a package selects it
 * and opens VipPayPopup. The purchase result comes back through paymentListener, which is
 * registered with BillingOrderHelper in initData and removed in onDestroyView, and which reloads
 * the balance. The agreement link in the description opens agreementUrl, which is only set once a
 * package list has loaded.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.hm.hol666.lib.hmmodel.HMCoinBCModel;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mine.adapter.wallet_rv_charge.ChargeAdapter;
import com.pridarix.lormevio.ui.mine.adapter.wallet_rv_trans.TransAdapter;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lib.network.bean.LormevioCoinInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.CoinContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.holder.ChildLayoutListener;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.download2.BillingOrderHelper;

import account.AccountUtils;

import maps.MapBuilder;

import charge.ChargeItem;

import coin.model.CoinLogHolder;

import profile.CoinInfoPresenter;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

public class GoldFragment1 extends BaseLazyFragment implements CoinContract.CoinView, ChildLayoutListener {

    private ChargeAdapter chargeAdapter;
    /**
     * Backs the recharge list; bindProductCoins clears and refills this same object and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<Object> chargeItems = new ArrayList<>();
    private RecyclerView rechargeRecycler;
    private TextView transButton;
    private TextView rechargeButton;
    private TextView teamTextView;
    private RecyclerView transRecycler;
    private TransAdapter transAdapter;
    /**
     * Backs the transaction list; showCoinInfo refills this same object in place before notifying
     * TransAdapter.
     */
    private List<Object> transItems = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private TextView emptyTransView;
    private TextView goldNumText;
    /**
     * Last package response with a success code and data; it stays null until fetchProductCoins
     * gets one.
     */
    private HMProductCoinModel productCoinModel = null;
    private LormevioCoinInfoModel coinInfo = null;
    private CoinInfoPresenter coinInfoPresenter;
    /**
     * Null until a non-empty package list is bound, so a tap on the agreement link before then
     * passes null to WebViewH5Activity.openUrl.
     */
    private String agreementUrl;

    /**
     * Only a successful result reloads the balance and shows the reward popup; the loading dialog
     * is hidden whether the purchase succeeded or not.
     */
    private final PurchaseFlow.PurchaseCallback paymentListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean succeed, HashMap<String, String> hashMap) {
            if (succeed) {
                //成功
                if (!isDetached()) {
                    // isDetached keeps the presenter call from running once the fragment has left
                    // its activity.
                    loadRechargeData(null);
                }

                // selectedCoinAmount was stored when the package was tapped; for a stored amount
                // of 500 the text reads "Got 500 coins". It is cleared right after, so a later
                // success with no new tap shows an empty amount.
                UrlSchemeRouter.showMultiAvatarPopup(getActivity(), false, null, "Got " + selectedCoinAmount + " coins", "", "COIN");
                selectedCoinAmount = "";
            }
            LoadingDialog2.hide();
        }
    };

    /**
     * Coin amount of the package last sent to VipPayPopup, kept for the success message.
     */
    private String selectedCoinAmount = "";

    /**
     * Styles the recharge button as selected and the transaction button as plain, and shows the
     * package list and agreement text. The refresh layout is hidden with refreshing turned off, so
     * a pull on this tab cannot start a balance reload.
     */
    private void showRechargeTab(View view) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.celebes_bold);
        rechargeButton.setTypeface(typeface);
        rechargeButton.setTextColor(getResources().getColor(R.color.gray9));
        rechargeButton.setBackgroundResource(R.drawable.wallet_select_on);
        typeface = ResourcesCompat.getFont(getContext(), R.font.celebes_regular);
        transButton.setTypeface(typeface);
        transButton.setTextColor(getResources().getColor(R.color.gray7));
        transButton.setBackground(null);
        rechargeRecycler.setVisibility(View.VISIBLE);
        teamTextView.setVisibility(View.VISIBLE);
        transRecycler.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCoinInfo(int code, String msg, LormevioCoinInfoModel coinInfoModel) {
        // Called before the guards so the refresh spinner stops even when the context is gone or
        // no data came back.
        refreshLayout.finishRefresh();
        if (getContext() == null) {
            return;
        }
        if (coinInfoModel == null) {
            return;
        }
        coinInfo = coinInfoModel;
        goldNumText.setText(coinInfoModel.getLeftCoin() == 0 ? "0" : "" + coinInfoModel.getLeftCoin());
        // The empty view is the default, and the list only replaces it when the log has entries.
        // With a null or empty log, transItems keeps its previous rows but they stay hidden.
        emptyTransView.setVisibility(View.VISIBLE);
        transRecycler.setVisibility(View.GONE);
        if (coinInfoModel.getCoinLogs() != null && !coinInfoModel.getCoinLogs().isEmpty()) {
            transItems.clear();
            // Each log entry is wrapped in a CoinLogHolder; for three entries the list is rebuilt
            // with exactly three holders.
            for (LormevioCoinInfoModel.CoinLogsBean items : coinInfoModel.getCoinLogs()) {
                CoinLogHolder transaction = new CoinLogHolder();
                transaction.setCoinLog(items);
                transItems.add(transaction);
            }
            transAdapter.notifyDataSetChanged();
            emptyTransView.setVisibility(View.GONE);
            transRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        // Stops the refresh spinner and hides the shared loading dialog, so neither stays on
        // screen after a failed coin info request.
        refreshLayout.finishRefresh();
        LoadingDialog2.hide();
    }

    /**
     * Requests the balance and log with an empty parameter map. It is called from onResume, from
     * pull-to-refresh and after a successful purchase.
     */
    private void loadRechargeData(@Nullable String orderStatus) {
        HashMap<String, String> map = new HashMap<>();
        coinInfoPresenter.loadCoinInfo(map);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void initData() {
        // This registration pairs with the removal in onDestroyView. initRefresh needs
        // refreshLayout, which initView assigns.
        BillingOrderHelper.addListener(paymentListener);
        initRefresh();
    }

    @Override
    public void initView(View view) {
        // Created here because onResume and the refresh listener both call it.
        coinInfoPresenter = new CoinInfoPresenter(this);
        goldNumText = view.findViewById(R.id.goldNum);
        rechargeButton = view.findViewById(R.id.btRecharge);
        transButton = view.findViewById(R.id.btTrans);
        rechargeRecycler = view.findViewById(R.id.rvRecharge);
        teamTextView = view.findViewById(R.id.toOurTeam);
        transRecycler = view.findViewById(R.id.rvTrans);
        refreshLayout = view.findViewById(R.id.smart_fg_coin);
        emptyTransView = view.findViewById(R.id.tvNullDataTransactions);
        // Load-more stays off; only the pull-down gesture is used, and its onLoadMore handler is
        // empty.
        refreshLayout.setEnableLoadMore(false);
        initRecyclerViews();
        rechargeButton.setOnClickListener(v -> showRechargeTab(v));
        transButton.setOnClickListener(v -> showTransTab(v));
        // Makes the protocol phrase inside the recharge description clickable.
        String text = getString(R.string.coin_recharge_desc);
        SpannableString spannableString = new SpannableString(text);
        String keyword = getString(R.string.coin_recharge_protocol);
        // Tìm vị trí bắt đầu và kết thúc của từ khóa
        int start = text.indexOf(keyword);
        // Đối tượng xử lý liên kết
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Xử lý sự kiện khi từ khóa được click
                if (getContext() != null) {
                    // agreementUrl comes from bindProductCoins and can still be null at this
                    // point.
                    WebViewH5Activity.openUrl(getContext(), agreementUrl);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link style first, and the lines below then override it
                // with the info6 color.
                super.updateDrawState(ds);
                // Đặt màu sắc và kiểu dáng cho từ khóa
                ds.setColor(getResources().getColor(R.color.info6));
                ds.setUnderlineText(false); // Tắt gạch dưới cho từ khóa
                ds.clearShadowLayer(); // Xóa hiệu ứng đổ bóng cho từ khóa
            }
        };
        // Đặt đối tượng ClickableSpan cho từ khóa trong SpannableString
        spannableString.setSpan(clickableSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        teamTextView.setText(spannableString);
        // Đặt Movement Method để xử lý sự kiện click
        teamTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Đặt màu sắc mặc định cho văn bản khi được click
        teamTextView.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold1;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Mirror of showRechargeTab: it selects the transaction button and enables pull-to-refresh,
     * which reloads the balance and log.
     */
    private void showTransTab(View view) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.celebes_bold);
        transButton.setTypeface(typeface);
        transButton.setTextColor(getResources().getColor(R.color.gray9));
        transButton.setBackgroundResource(R.drawable.wallet_select_on);
        typeface = ResourcesCompat.getFont(getContext(), R.font.celebes_regular);
        rechargeButton.setTypeface(typeface);
        rechargeButton.setTextColor(getResources().getColor(R.color.gray7));
        rechargeButton.setBackground(null);
        rechargeRecycler.setVisibility(View.GONE);
        teamTextView.setVisibility(View.GONE);
        transRecycler.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        // Only onRefresh does anything; it reloads coin info, and showCoinInfo or onLoadFailed
        // then ends the spinner.
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRechargeData(null);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Both adapters receive the list objects that bindProductCoins and showCoinInfo later refill
     * in place.
     */
    private void initRecyclerViews() {
        //初始化充值列表
        chargeItems.clear();
        chargeAdapter = new ChargeAdapter(chargeItems, getActivity());
        // Row events go to onChildLayoutChanged, which acts only on type 1.
        chargeAdapter.setListener(this::onChildLayoutChanged);
        LinearLayoutManager slcm = new LinearLayoutManager(getActivity());
        slcm.setOrientation(LinearLayoutManager.VERTICAL);
        rechargeRecycler.setLayoutManager(slcm);
        rechargeRecycler.setAdapter(chargeAdapter);
        //初始化交易记录
        transItems.clear();
        transAdapter = new TransAdapter(transItems, getActivity());
        LinearLayoutManager slcm1 = new LinearLayoutManager(getActivity());
        slcm.setOrientation(LinearLayoutManager.VERTICAL);
        transRecycler.setLayoutManager(slcm1);
        transRecycler.setAdapter(transAdapter);
    }

    /**
     * 获取商品列表
     */
    private void fetchProductCoins() {
        //加载框
        LoadingDialog2.show(getContext());
        // The loading dialog shown above is hidden in onNext and in onError. Account and session
        // ids are added only when non-empty, so with no stored login the map is sent without
        // either key.
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }

        // ApiClient signs the parameter map into the request body.
        RequestBody body = ApiClient.buildSignedBody(map);
        // The call runs on the io scheduler, and results arrive on the main thread, where
        // bindProductCoins can update the adapter.
        ApiClient.getInstance().fetchProductCoin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<HMProductCoinModel>>() {
                    @Override
                    public void onNext(ResultResponse<HMProductCoinModel> response) {
                        //隐藏加载框
                        LoadingDialog2.hide();
                        // Only a success code with data gets bound. Other codes go to
                        // ExceptionUtils.serviceException, and a success with null data changes
                        // nothing.
                        if (response.code == ExceptionUtils.CODE_SUCCESS) {
                            if (response.data != null) {
                                // A null context means the fragment detached during the request,
                                // so the result is dropped.
                                if (getContext() == null) {
                                    return;
                                }
                                productCoinModel = response.data;
                                bindProductCoins();
                            }
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏加载框
                        LoadingDialog2.hide();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindProductCoins() {
        // A missing or empty package list returns early, leaving the previous rows and
        // agreementUrl in place.
        if (productCoinModel == null || productCoinModel.getProductCoins() == null || productCoinModel.getProductCoins().size() <= 0) {
            return;
        }
        chargeItems.clear();
        for (HMCoinBCModel item : productCoinModel.getProductCoins()) {
            ChargeItem chargeItem = new ChargeItem();
            chargeItem.setModel(item);
            // Every package starts unselected; onChildLayoutChanged sets the selection.
            chargeItem.setSelected(false);
            chargeItems.add(chargeItem);
        }
        chargeAdapter.notifyDataSetChanged();
        // This is the only place agreementUrl is set, which is why the agreement link has no URL
        // before a list loads.
        agreementUrl = productCoinModel.getAgreementUrl();
    }

    /**
     * Activity置于前台时，刷新一下接口
     */
    @Override
    public void onResume() {
        // Both requests repeat on every resume, so the balance and packages are refreshed each
        // time the screen comes back.
        super.onResume();
        //请求商品列表
        fetchProductCoins();
        loadRechargeData(null);
    }

    @Override
    public void onChildLayoutChanged(View view, View parent, int position, int type) {
        // Only type 1 events select a package; other types are ignored.
        if (type == 1) {
            if (0 == chargeItems.size() && position >= chargeItems.size()) {
                return;
            } else {
                // A null entry or a non-ChargeItem entry at the tapped position ends the handling.
                Object objectData = chargeItems.get(position);
                if (objectData == null) {
                    return;
                }
                if (!(objectData instanceof ChargeItem)) {
                    return;
                }
            }
            ChargeItem chargeItem = (ChargeItem) chargeItems.get(position);
            // Clears every selection before marking the tapped row, so only one package is
            // highlighted. For a tap on row 2 of three, rows 0, 1 and 2 are cleared, then row 2 is
            // set.
            for (Object item : chargeItems) {
                if (item instanceof ChargeItem) {
                    ((ChargeItem) item).setSelected(false);
                }
            }
            chargeItem.setSelected(true);
            chargeAdapter.notifyDataSetChanged();
            // Blocked accounts still see the highlight but get no payment popup.
            if (!AccountUtils.isBlocked()) {
                ArrayList<String> productIds = new ArrayList<>();
                // Collects every package id in list order; VipPayPopup receives these ids along
                // with the tapped position.
                for (ChargeItem chargeObj : (List<ChargeItem>) (List) chargeItems) {
                    productIds.add(chargeObj.getModel().getId());
                }
                HMCoinBCModel chargeModel = chargeItem.getModel();
                if (chargeModel != null) {
                    // Payment parameters are the product id, productType and payProductType both
                    // set to COIN, and the package's real amount as payAmount.
                    HashMap paymentsParam = MapBuilder.of("productId", chargeModel.getId(), "productType", "COIN");
                    paymentsParam.put("payProductType", "COIN");
                    paymentsParam.put("payAmount", chargeModel.getRealAmount());
                    if (getActivity() != null) {
                        if (!productIds.isEmpty()) {
                            // Stored before the popup opens so paymentListener can name the amount
                            // on success.
                            selectedCoinAmount = chargeModel.getCoinAmount();
                            new VipPayPopup(getActivity(), paymentsParam, position, "inapp", productIds);
                        } else {
                            ToastUtils.showShort(getString(R.string.please_select_a_product));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in initData, so billing results no longer reach a destroyed
        // view.
        BillingOrderHelper.removeListener(paymentListener);
    }
}
