/*
 * Shows a VIP subscription popup as a dialog fragment: a carousel of perk banners, a three-column
 * grid of products where one is selected at a time, and a button that orders the selected product
 * as a subscription. The popup model either arrives serialized in the arguments or, when absent,
 * is requested from VipPopPresenter in onStart and handed back through showVipPop, which fills
 * every view. onViewCreated registers billingListener with BillingOrderHelper and onDestroyView
 * removes it, so purchase results reach the dialog only while its view exists. A successful
 * purchase notifies other screens through SharedViewModel and EventBusHm and then closes the
 * dialog, while a failed one reloads the popup model.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogVipViewBinding;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;

import app.download2.BillingOrderHelper;
import app.download2.LinkSpan;

import app.event.BuyVIPSuccessRefreshEvent;
import app.event.RefreshBoostStateEvent;
import app.event.RefreshLikesEvent;

import app.util.ActivityStack;
import app.util.DisplayUtils;

import app.contract2.VipPopView;
import app.presenter2.VipPopPresenter;

import click.ViewClickListener;

import util.PrefsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * createPresenter passes this instance to VipPopPresenter as its VipPopView, which is how
 * showVipPop and showVipCount are reached from the presenter side.
 */
public class BuyVIPDialog extends BaseDialogFragmentHm<VipPopPresenter> implements VipPopView {

    private DialogVipViewBinding binding;
    /**
     * Backing list handed to ProductAdapter; the item click handler and startPurchase both read
     * each item's checked flag from it, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<HMVipPopDtoModel.ProductsBean> products = new ArrayList<>();
    private ProductAdapter adapter;
    /**
     * Null until data comes from the arguments or from showVipPop; onStart loads only while it is
     * null, and billingListener reads its afterVipPop on success.
     */
    private HMVipPopDtoModel vipPop;
    private SharedViewModel sharedViewModel;

    /**
     * Entry with no preloaded model, so the dialog fetches its content itself in onStart.
     */
    public static void showVip(FragmentManager fragmentManager,String authorityType, String from) {
        showVipWithData(fragmentManager,authorityType, from, null);
    }

    /**
     * Both are read from the arguments in onViewCreated, passed to the presenter on every load,
     * and from is also sent with the order.
     */
    private String authorityType;
    private String from;

    /**
     * The duplicate check looks up the "vip_dialog" tag in the given manager and returns only when
     * that dialog is currently showing, yet the new dialog is shown on the support manager of the
     * top FragmentActivity from ActivityStack. Empty strings and a null model are left out of the
     * bundle, so the containsKey checks in onViewCreated leave those fields null.
     */
    public static void showVipWithData(FragmentManager fragmentManager,String authorityType, String from, HMVipPopDtoModel vipPop) {
        DialogFragment mFunctionDialog = (DialogFragment) fragmentManager.findFragmentByTag("vip_dialog");
        if (mFunctionDialog != null && mFunctionDialog.getDialog() != null && mFunctionDialog.getDialog().isShowing()) {
            return;
        }
        // With a null or destroyed top activity nothing is shown and the call has no effect.
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity != null && !activity.isDestroyed()) {
            BuyVIPDialog buyVIPDialog = new BuyVIPDialog();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(authorityType)) {
                bundle.putString("authorityType", authorityType);
            }
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            if (vipPop != null) {
                bundle.putSerializable("data", vipPop);
            }
            buyVIPDialog.setArguments(bundle);
            buyVIPDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "vip_dialog");
        }

    }

    /**
     * Full screen width, height sized by content, centered, with an 80% dim behind the window.
     */
    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.8F);
    }

    @Override
    public VipPopPresenter createPresenter() {
        return new VipPopPresenter(this);
    }

    @Override
    public void showVipPop(HMVipPopDtoModel vipPop) {
        // Null data is ignored, which leaves the root invisible if onStart hid it.
        if (vipPop == null) {
            return;
        }
        // Reverses the INVISIBLE set in onStart while the model was loading.
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.termsDescText.setVisibility(View.GONE);
        // The terms text stays hidden unless isVipOnlineAudit is true; then "Terms Of Purchase"
        // and "Privacy Policy" inside the layout text become LinkSpan links. Each indexOf result
        // must be greater than 0, so a phrase that is missing (−1) or sits at the very start (0)
        // stays plain. Example: a match at index 28 spans characters 28 to 45, the 17 characters
        // of "Terms Of Purchase".
        if (MyApplication.isVipOnlineAudit()) {
            String content = binding.termsDescText.getText().toString();
            SpannableString spannableString = new SpannableString(content);
            int startIndex_1 = content.indexOf("Terms Of Purchase");
            if (startIndex_1 > 0) {
                spannableString.setSpan(new LinkSpan(Color.parseColor("#4678AA"), "https://legal.example/terms/index.htm"), startIndex_1,
                        startIndex_1 + "Terms Of Purchase".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int startIndex_2 = content.indexOf("Privacy Policy");
            if (startIndex_2 > 0) {
                spannableString.setSpan(new LinkSpan(Color.parseColor("#4678AA"), "https://legal.example/privacy/index.htm"), startIndex_2,
                        startIndex_2 + "Privacy Policy".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.termsDescText.setText(spannableString);
            // LinkMovementMethod routes touches on the text to its clickable spans; without it the
            // spans would only render as styled text.
            binding.termsDescText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.termsDescText.setVisibility(View.VISIBLE);
        }
        this.vipPop = vipPop;
        // Banners are bound only when the list exists; each page is inflated from the item layout
        // and filled by bindBannerItem.
        List<HMVipPopDtoModel.BannersBean> dataList = vipPop.getBanners();
        if (dataList != null) {
            binding.bannerView.setData(R.layout.item_vip_top_banner_layout, dataList, null);
            binding.bannerView.setAdapter((banner, itemView, model, position) -> {
                bindBannerItem(banner, itemView, model, position);
            });
        }
        // getClose drives both the close button and whether back press or an outside tap may
        // dismiss, so with false the dialog cannot be dismissed by back or outside tap.
        binding.closeButton.setVisibility(vipPop.getClose() ? View.VISIBLE : View.GONE);
        if (getDialog() != null) {
            getDialog().setCancelable(vipPop.getClose());
            getDialog().setCanceledOnTouchOutside(vipPop.getClose());
        }
        List<HMVipPopDtoModel.ProductsBean> dataListProduct = vipPop.getProducts();
        // Refilled in place so the list the new ProductAdapter receives is the same instance the
        // click handler and startPurchase read.
        products.clear();
        products.addAll(dataListProduct);
        // Three columns; convert sizes each cell from one third of the usable row width.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ProductAdapter(products);
        binding.recyclerView.setAdapter(adapter);
        // Single choice: tapping the already checked item does nothing; otherwise every flag is
        // cleared, the tapped item is checked and the whole list is redrawn, since both the old
        // and the new selection change width, text size and colour in convert.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position >= products.size()) {
                    return;
                }
                if (products.get(position).isChecked()) {
                    return;
                }
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChecked(false);
                }
                products.get(position).setChecked(true); // 更新 Model 数据
                // 刷新整个列表
                BuyVIPDialog.this.adapter.notifyDataSetChanged();
                updateButtons(products.get(position));
            }
        });
        // Initial button text follows the first product the model marks checked; if none is
        // checked the button keeps its layout text and startPurchase will ask for a selection.
        for (HMVipPopDtoModel.ProductsBean item : products) {
            if (item.isChecked()) {
                updateButtons(item);
                break;
            }
        }
    }

    /**
     * Binds one banner page: name (empty when blank), text, then an icon picked by the banner
     * type, where every case except VISITED chooses between two resources by isMaleUser. An
     * unmatched type leaves the image view untouched, because imageId's default is only applied
     * inside a case. Auto-play is started again each time a page is bound.
     */
    private void bindBannerItem(BGABanner banner, View itemView, Object model, int position) {
        if (model instanceof HMVipPopDtoModel.BannersBean) {
            HMVipPopDtoModel.BannersBean item = (HMVipPopDtoModel.BannersBean) model;
            // 1. 获取并绑定 View
            AppCompatImageView ivImg = (ShapeableImageView) itemView.findViewById(R.id.iv_vip_top_banner_img);
            TextView tvTitle = itemView.findViewById(R.id.tv_vip_top_banner_title);
            TextView tvDesc = itemView.findViewById(R.id.tv_vip_top_banner_desc);
            // 2. 设置文本内容
            tvTitle.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            tvDesc.setText(item.getText());
            // 3. 根据类型设置图片
            String type = item.getType();
            int imageId = R.mipmap.ma_high_priority;
            switch (type) {
                case "PRIVACY":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_private_chat : R.mipmap.ma_privacy_protection;
                    ivImg.setImageResource(imageId);
                    break;
                case "CHAT":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_private_chat : R.mipmap.ma_private_chat;
                    ivImg.setImageResource(imageId);
                    break;
                case "BOOST":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_turbo_boost : R.mipmap.ma_turbo_boost;
                    ivImg.setImageResource(imageId);
                    break;
                case "HEADER":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_exclusive_badge : R.mipmap.ma_exclusive_badge;
                    ivImg.setImageResource(imageId);
                    break;
                case "VISITED":
                    imageId = R.mipmap.fe_see_who_like_you;
                    ivImg.setImageResource(imageId);
                    break;
                case "RECOMMEND":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_high_priority : R.mipmap.ma_high_priority;
                    ivImg.setImageResource(imageId);
                    break;
                case "VIEW":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_unlimite_viewing : R.mipmap.ma_unlimited_viewing;
                    ivImg.setImageResource(imageId);
                    break;
                case "FILTER":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_advanced_filter : R.mipmap.ma_exclusive_badge;
                    ivImg.setImageResource(imageId);
                    break;
                case "BOMB_MSG":
                    imageId = MyApplication.isMaleUser() ? R.mipmap.fe_message_bomb : R.mipmap.ma_high_priority;
                    ivImg.setImageResource(imageId);
                    break;
            }
            binding.bannerView.startAutoPlay();
        }
    }

    /**
     * Every product id goes into productIds, but the order is placed for the first checked product
     * only. Example: products A, B (checked), C give productIds [A, B, C] and an order for B. With
     * nothing checked, a toast asks for a selection and neither the loading dialog nor an order is
     * started.
     */
    private void startPurchase() {
        ArrayList<String> productIds = new ArrayList<>();
        HMVipPopDtoModel.ProductsBean purchaseProduct = null;
        for (HMVipPopDtoModel.ProductsBean product : products) {
            if (product.isChecked() && purchaseProduct == null) {
                purchaseProduct = product;
            }
            productIds.add(product.getProductId());
        }
        if (purchaseProduct == null) {
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_select_a_product), Toast.LENGTH_LONG).show();
            }
            return;
        }
        String productId = purchaseProduct.getProductId();
        // Order parameters are the product id, its amount and the VIP type under two keys, with
        // from added only when non-empty; the order is submitted with the type "subs".
        HashMap<String, String> extendParams = new HashMap<>();
        extendParams.put("productId", productId);
        extendParams.put("payAmount", purchaseProduct.getAmount());
        extendParams.put("productType", "VIP");
        extendParams.put("payProductType", "VIP");
        if (!TextUtils.isEmpty(from)) {
            extendParams.put("from", from);
        }
        // showLoadingDialog is called before the billing flow starts. billingListener calls hideLoading
        // when the result arrives.
        showLoadingDialog();
        BillingOrderHelper.submitOrder(this, extendParams, productId, "subs",productIds);
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. On failure it shows loading and
     * reloads the popup model through the presenter. On success it opens SuccessVipDialog when
     * afterVipPop exists, records the first successful VIP purchase, triggers a chat refresh and
     * posts three refresh events, then uses dismissAllowingStateLoss so dismissing does not throw
     * if the host has already saved its state.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean isSuccess, HashMap<String, String> hashMap) {
            if (!isSuccess) {
                BuyVIPDialog.this.showLoadingDialog();
                presenter.loadVipPopup(authorityType, from);
            } else {
                hideLoading();
                if (vipPop != null && vipPop.getAfterVipPop() != null && getActivity() != null) {
                    SuccessVipDialog.showVip(getActivity().getSupportFragmentManager(), vipPop.getAfterVipPop());
                }
                // The flag reads as 1 when unset, so the first success writes 2 and later
                // successes find 2 and leave it alone.
                if (PrefsManager.getInstance().getInt("key_first_pay_vip_successful", 1) == 1) {
                    PrefsManager.getInstance().putInt("key_first_pay_vip_successful", 2);
                }
                sharedViewModel.triggerChatRefresh(true);
                EventBusHm.sendEvent(new RefreshLikesEvent());
                EventBusHm.sendEvent(new BuyVIPSuccessRefreshEvent());
                EventBusHm.sendEvent(new RefreshBoostStateEvent());
                dismissAllowingStateLoss();
            }
            hideLoading();
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onViewCreated, so each view lifetime registers and removes the
        // same listener once.
        BillingOrderHelper.removeListener(billingListener);
        super.onDestroyView();
    }

    @Override
    public void showVipCount(int consumeCoins) {
        // Only this one value dismisses the dialog; any other count is ignored.
        if (consumeCoins == -527) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogVipViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Runs on every start, but the model is requested only while vipPop is still null, so
        // coming back to the foreground after data has loaded does not load again. INVISIBLE
        // rather than GONE keeps the root's size in the wrap-content window while loading.
        super.onStart();
        if (vipPop == null) {
            showLoadingDialog();
            binding.getRoot().setVisibility(View.INVISIBLE);
            presenter.loadVipPopup(authorityType, from);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication myApplication = (MyApplication) Utils.getApp();
        sharedViewModel = myApplication.getViewModel(SharedViewModel.class);
        BillingOrderHelper.addListener(billingListener);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
        if (getArguments() != null) {
            if (getArguments().containsKey("authorityType")) {
                authorityType = getArguments().getString("authorityType");
            }
            if (getArguments().containsKey("from")) {
                from = getArguments().getString("from");
            }
            if (getArguments().containsKey("data")) {
                vipPop = (HMVipPopDtoModel) getArguments().getSerializable("data");
            }
        }
        if (vipPop != null) {
            showVipPop(vipPop);
        }
        binding.closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.nextButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                startPurchase();
            }
        });
    }

    /**
     * The tips text is hidden first so a description left by the previously selected product
     * disappears when the new one has none; a null product only hides it.
     */
    private void updateButtons(HMVipPopDtoModel.ProductsBean product) {
        binding.tipsText.setVisibility(View.GONE);
        if (product != null) {
            binding.nextButton.setText(product.getButtonName());
            if (!TextUtils.isEmpty(product.getButtonDesc())) {
                binding.tipsText.setVisibility(View.VISIBLE);
                binding.tipsText.setText(product.getButtonDesc());
            }
        }
    }

    /**
     * Grid cell for one product; every visual difference between selected and unselected cells
     * comes from isChecked, which is why the click handler redraws all rows.
     */
    public static class ProductAdapter extends BaseQuickAdapter<HMVipPopDtoModel.ProductsBean, BaseViewHolder> {

        public ProductAdapter(@Nullable List<HMVipPopDtoModel.ProductsBean> data) {
            super(R.layout.hm_items_buy_vip_visited_view, data);
        }

        @Override
        public void convert(BaseViewHolder holder, HMVipPopDtoModel.ProductsBean item) {
            Log.e("TAG", "mProducts=: " + new Gson().toJson(item));
            // Hidden first and shown again only for a non-empty discount, because holders are
            // reused across items.
            holder.setVisible(R.id.tvTipsOff, false);
            if (!TextUtils.isEmpty(item.getDiscountDesc())) {
                holder.setText(R.id.tvTipsOff, item.getDiscountDesc());
                holder.setVisible(R.id.tvTipsOff, true);
            }
            // Example: validNums 3 and validUnit "Months" give "3 Months".
            holder.setText(R.id.tvValidNumUnit, item.getValidNums() + " " + item.getValidUnit());
            // In audit mode the large price field shows the total price and the small field shows
            // the per-unit price, e.g. currency "$", single price "9.99" and unit "/mo" give
            // "$9.99/mo" in tvShowTotalPrice; otherwise the two fields are swapped back.
            if (MyApplication.isVipOnlineAudit()) {
                holder.setText(R.id.tvCurrencyLabelSinglePrice, item.getShowTotalPrice());
                holder.setText(R.id.tvSinglePriceUnit, "");
                holder.setText(R.id.tvShowTotalPrice, item.getCurrencyLabel() + item.getSinglePrice() + item.getSinglePriceUnit());
            } else {
                holder.setText(R.id.tvCurrencyLabelSinglePrice, item.getCurrencyLabel() + item.getSinglePrice());
                holder.setText(R.id.tvSinglePriceUnit, item.getSinglePriceUnit());
                holder.setText(R.id.tvShowTotalPrice, item.getShowTotalPrice());
            }

            // 设置选中/未选中状态的背景
            holder.setBackgroundRes(R.id.llSubView, item.isChecked() ? R.drawable.hm_item_vip_visited_select_border_ture : R.drawable.hm_item_vip_visited_select_border_false);
            ((TextView) holder.getView(R.id.tvCurrencyLabelSinglePrice)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isChecked() ? 26 : 20);
            ((TextView) holder.getView(R.id.tvSinglePriceUnit)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isChecked() ? 18 : 13);
            ((TextView) holder.getView(R.id.tvValidNumUnit)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isChecked() ? 18 : 14);
            ((TextView) holder.getView(R.id.tvShowTotalPrice)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isChecked() ? 14 : 12);
            ((TextView) holder.getView(R.id.tvCurrencyLabelSinglePrice)).setTextColor(item.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));
            ((TextView) holder.getView(R.id.tvSinglePriceUnit)).setTextColor(item.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));
            ((TextView) holder.getView(R.id.tvValidNumUnit)).setTextColor(item.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));
            LinearLayout llSubView = (LinearLayout) holder.getView(R.id.llSubView);
            // Usable row width is the screen minus 72dp; each cell gets a third of it, plus 8dp
            // when checked and minus 8dp otherwise. Example: a 1080px screen where 72dp is 216px
            // leaves 864, so 288 per third, 312px checked and 264px unchecked; one checked and two
            // unchecked cells total 840px.
            int screenWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPx(mContext, 72F);
            // The checked cell also moves the validity text further down, 32dp from its top
            // instead of 12dp.
            if (item.isChecked()) {
                ViewGroup.LayoutParams mLayoutParams = llSubView.getLayoutParams();
                mLayoutParams.width = (screenWidth / 3) + DisplayUtils.dpToPx(mContext, 8F);
                llSubView.setLayoutParams(mLayoutParams);
                ((ViewGroup.MarginLayoutParams) ((TextView) holder.getView(R.id.tvValidNumUnit)).getLayoutParams()).topMargin = DisplayUtils.dpToPx(mContext, 32F);
            } else {
                ViewGroup.LayoutParams mLayoutParams = llSubView.getLayoutParams();
                mLayoutParams.width = (screenWidth / 3) - DisplayUtils.dpToPx(mContext, 8F);
                llSubView.setLayoutParams(mLayoutParams);
                ((ViewGroup.MarginLayoutParams) ((TextView) holder.getView(R.id.tvValidNumUnit)).getLayoutParams()).topMargin = DisplayUtils.dpToPx(mContext, 12F);
            }
        }
    }
}
