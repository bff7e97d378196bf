/*
 * Shows a bottom-sheet dialog where the user picks a coin package and buys it. If no product data
 * arrives in the arguments, onStart hides the content, shows loading and asks the presenter to
 * load products. The presenter answers through showProductCoin, which fills the balance, the terms
 * link and the product list. Tapping a product checks it and submits an in-app order through
 * BillingOrderHelper. The payment callback is registered in onViewCreated and removed in
 * onDestroyView; it either reloads the products or, on a positive result, shows a reward popup,
 * notifies the listener and dismisses the dialog.
 */
package com.pridarix.lormevio.reconfiguration.dialog.buy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.contract2.ProductCoinView;
import app.download2.BillingOrderHelper;
import app.download2.LinkSpan;
import app.presenter2.CoinPresenter;
import app.util.ActivityStack;
import app.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseSheetDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMCoinBCModel;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogBuyCoinViewBinding;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyCoinDialog extends BaseSheetDialogFragmentHm<CoinPresenter> implements ProductCoinView {
    private DialogBuyCoinViewBinding binding;
    private PurchaseListener listener;
    private HMProductCoinModel productCoin;
    private CoinProductAdapter adapter;
    /**
     * The same list instance is given to each new adapter and is cleared and refilled in place.
     */
    private final List<HMCoinBCModel> products = new ArrayList<>();
    /**
     * Holds the ids of products in the same order, and is sent with every order submission.
     */
    private final List<String> productIds = new ArrayList<>();
    private String agreementUrl;

    /**
     * Receives results only between onViewCreated and onDestroyView, because that is when it is
     * registered with BillingOrderHelper.
     */
    private final PurchaseFlow.PurchaseCallback paymentCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean innerGoogle, HashMap<String, String> innerGoogleSubscriptionData) {
            // When the flag is false the dialog stays open and reloads the products under a
            // loading indicator.
            if (!innerGoogle) {
                showLoadingDialog();
                presenter.loadCoinProducts();
            } else {
                // Only the COIN product type gets the popup; listener notification and dismissal
                // happen for any true result.
                if (TextUtils.equals(innerGoogleSubscriptionData.get("productType"), "COIN")) {
                    UrlSchemeRouter.showMultiAvatarPopup(getActivity(), false, null,
                            "Got " + innerGoogleSubscriptionData.get("coinAmount") + " coins",
                            "sjapp://mine.pocket.html", "COIN");
                }
                if (listener != null) {
                    listener.onPurchaseSuccess();
                }
                dismissAllowingStateLoss();
            }
            // Runs on both branches and clears the loading shown by selectProduct or by the
            // reload.
            hideLoading();
        }
    };


    /**
     * Passes no data and no listener, so the dialog fetches its own products in onStart.
     */
    public static void showDefault(FragmentManager fragmentManager) {
        showDialog(fragmentManager, null, null);
    }


    public static void showDialog(FragmentManager fragmentManager, HMProductCoinModel data, PurchaseListener listener) {
        // The tag lookup stops a second copy from stacking: if one is already showing, the call
        // does nothing.
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag("buy_coin_dialog");
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            return;
        }
        // The dialog is shown on the top activity's fragment manager, which must be a
        // FragmentActivity for the cast; the manager passed in is used only for the duplicate
        // check.
        Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
        if (topActivity == null || topActivity.isDestroyed()) {
            return;
        }
        BuyCoinDialog buyCoinDialog = new BuyCoinDialog();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable("data", data);
        }
        // The listener lives in a field, not in the bundle, so only the data survives in the
        // arguments.
        buyCoinDialog.setListener(listener);
        buyCoinDialog.setArguments(bundle);
        buyCoinDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "buy_coin_dialog");
    }

    public static void showDialogWithListener(FragmentManager fragmentManager, PurchaseListener listener) {
        showDialog(fragmentManager, null, listener);
    }


    @Override
    public void showCoinCount(int coins) {
        // The presenter value -527 closes the dialog; any other count is ignored here.
        if (coins == -527) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showProductCoin(HMProductCoinModel coins) {
        if (coins == null) {
            return;
        }
        // Once productCoin is set, onStart no longer triggers a load.
        this.productCoin = coins;
        agreementUrl = coins.getAgreementUrl();
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.tvLeftCoins.setText(String.valueOf(coins.getLeftCoins()));


        String desc = binding.tvTermsDesc.getText().toString();
        SpannableString spannableString = new SpannableString(desc);
        // The link covers the five characters of "Terms". A match at index 0, or no match (-1),
        // gets no link. For example, "See Terms" gives start 4 and a span from 4 to 9.
        int start = desc.indexOf("Terms");
        if (start > 0) {
            LinkSpan clickableSpan = new LinkSpan(Color.parseColor("#4678AA"), agreementUrl);
            spannableString.setSpan(clickableSpan, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvTermsDesc.setText(spannableString);
        binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());

        products.clear();
        products.addAll(coins.getProductCoins());
        // A grid with span count 1 lays the items out as a single column.
        binding.rvRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new CoinProductAdapter(products);
        binding.rvRecyclerView.setAdapter(adapter);
        // Every valid tap submits an order. Tapping the already checked item resubmits without
        // redrawing. Tapping another item unchecks all items, checks that one, refreshes the list
        // and then submits.
        adapter.setOnItemClickListener((adapter, v, position) -> {
            if (position >= 0 && position < products.size()) {
                if (products.get(position).isChecked()) {
                    selectProduct(products.get(position));
                } else {
                    //取消所有选中状态
                    for (int i = 0; i < products.size(); i++) {
                        products.get(i).setChecked(false);
                    }
                    //设置当前选中状态
                    products.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    selectProduct(products.get(position));
                }
            }
        });
        // Rebuilt after products is refilled so the ids match the current list.
        productIds.clear();
        for (HMCoinBCModel product : products) {
            productIds.add(product.getId());
        }
    }


    private void selectProduct(HMCoinBCModel model) {

        // A null model submits nothing and shows no loading.
        if (model == null) {


            return;
        }
        // The order body takes the id, real amount and coin amount from the model; "from" is added
        // only when the loaded data has a non-empty value.
        HashMap<String, String> body = new HashMap<>();
        String id = model.getId();
        body.put("productId", id);
        body.put("productType", "COIN");
        body.put("payProductType", "COIN");
        body.put("payAmount", model.getRealAmount());
        body.put("coinAmount", model.getCoinAmount());
        if (productCoin != null && !TextUtils.isEmpty(productCoin.getFrom())) {
            body.put("from", productCoin.getFrom());
        }
        // This loading indicator is cleared by hideLoading in paymentCallback.
        showLoadingDialog();
        // Submits as the "inapp" type and passes the whole id list along with the chosen id.
        BillingOrderHelper.submitOrder(this, body, id, "inapp", productIds);
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }


    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Full width, content height, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.8f);
        if (getDialog() != null) {
            // Back press and touches outside both close the dialog.
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public CoinPresenter createPresenter() {
        return new CoinPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom animation style with no frame.
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super tears down the view, so no payment result reaches a dead
        // binding.
        BillingOrderHelper.removeListener(paymentCallback);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // The cast relies on the base class building a BottomSheetDialog.
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog != null) {
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // Peek height is the screen height minus 150dp; for example, 2000px at density
                    // 3 gives 2000 - 450 = 1550px. Expanding the sheet then opens it fully.
                    behavior.setPeekHeight(DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getActivity(), 150.0F));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
        // This can run on every start, but it loads only until productCoin is set. The content
        // stays invisible until showProductCoin makes it visible.
        if (productCoin == null) {
            showLoadingDialog();
            binding.getRoot().setVisibility(View.INVISIBLE);
            presenter.loadCoinProducts();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before any load or order, so no result is missed.
        BillingOrderHelper.addListener(paymentCallback);
        ImmersionBar.with(this).transparentStatusBar().transparentBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
        // onViewCreated runs before onStart, so data taken from the arguments is shown here and
        // onStart then skips the load.
        if (getArguments() != null && getArguments().containsKey("data")) {
            productCoin = (HMProductCoinModel) getArguments().getSerializable("data");
        }
        if (productCoin != null) {
            showProductCoin(productCoin);
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBuyCoinViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * Binds each coin product, with the row background reflecting its checked state.
     */
    public static class CoinProductAdapter extends BaseQuickAdapter<HMCoinBCModel, BaseViewHolder> {

        public CoinProductAdapter(@Nullable List<HMCoinBCModel> data) {
            super(R.layout.hm_items_buy_coin_view, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HMCoinBCModel item) {
            // Logs every bound item as JSON at error level.
            Log.e("TAG", "mProducts=: " + new Gson().toJson(item));

            // Hidden first because rows are recycled; shown again only when the item has a
            // non-empty guide text.
            helper.setVisible(R.id.tvTipsOff, false);
            if (!TextUtils.isEmpty(item.getGuideDesc())) {
                helper.setText(R.id.tvTipsOff, item.getGuideDesc());
                helper.setVisible(R.id.tvTipsOff, true);
            }
            // A trailing space follows the coin amount.
            helper.setText(R.id.tvNum, item.getCoinAmount() + " ");


            // The currency label is joined directly before the amount with no separator.
            helper.setText(R.id.tvCurrencyLabelRealAmount, item.getCurrencyLabel() + item.getRealAmount());
            helper.setBackgroundRes(R.id.llSubView, item.isChecked() ? R.drawable.hm_item_vip_visited_select_border_ture : R.drawable.hm_item_vip_visited_select_border_false);
        }
    }

    public interface PurchaseListener {
        void onPurchaseSuccess();
    }
}
