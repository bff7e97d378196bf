/*
 * A paid-access dialog for the "VISITED" product. It takes a popup model from its arguments, or
 * asks VisitPopPresenter for one in onStart. showVisitPop then fills the terms links, a single
 * banner, the close rules and a three-column product grid. Tapping a product keeps exactly one
 * checked and updates the bottom button. pay() submits the checked product through
 * BillingOrderHelper. The result comes back in purchaseCallback, which onViewCreated registers and
 * onDestroyView removes. createView must run first, because every view update goes through
 * binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hm.hol666.lib.hmmodel.HMVisitPopModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogLikeYouViewBinding;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.contract2.VisitPopView;
import app.event.RefreshLikesEvent;
import app.download2.BillingOrderHelper;
import app.download2.LinkSpan;
import click.ViewClickListener;
import app.presenter2.VisitPopPresenter;
import util.PrefsManager;
import app.util.ActivityStack;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购买观看会员权益弹框
 */
public class BuyVisitedDialog extends BaseDialogFragmentHm<VisitPopPresenter> implements VisitPopView {

    /**
     * Set in createView; showVisitPop and updateButton read it, so they only work once the view
     * exists.
     */
    private DialogLikeYouViewBinding binding;
    /**
     * One list is shared by the adapter, the item click listener and pay(), so selection changes
     * made on it show after notifyDataSetChanged.
     */
    private final List<HMVisitPopModel.ProductsBean> products = new ArrayList<>();
    private ProductsAdapter productAdapter;
    /**
     * Stays "" unless the arguments hold a non-empty "from". It is sent both with the popup
     * request and in the order map.
     */
    private String from = ""; //页面入口
    /**
     * Non-null once a model is passed in or shown; onStart uses null to decide whether to request
     * one.
     */
    private HMVisitPopModel popModel;
    //跨组件共享的数据ViewModel
    private SharedViewModel sharedViewModel;

    //购买权益完成后的监听
    private final PurchaseFlow.PurchaseCallback purchaseCallback = (success, information) -> {
        // On failure it shows loading and asks the presenter for fresh popup data, which arrives
        // in showVisitPop.
        if (!success) {
            showLoadingDialog();
            presenter.loadVisitPopup(from, "");
        } else {
            // On success it notifies the shared view model and stores the
            // "key_login_visit_other_right" flag. It then opens the success popup for the likes
            // list, posts RefreshLikesEvent and closes this dialog.
            sharedViewModel.triggerChatRefresh(true);
            PrefsManager.getInstance().putBoolean("key_login_visit_other_right", true);

            UrlSchemeRouter.showMultiAvatarPopup(getActivity(), false, null, "Payment Successful!", "sjapp:/likes.list.html", "VISITIED");
            EventBusHm.sendEvent(new RefreshLikesEvent());
            dismissAllowingStateLoss();
        }
        // Runs after either branch, clearing the loading that pay() showed.
        hideLoading();
    };


    //套餐列表适配器
    public static class ProductsAdapter extends BaseQuickAdapter<HMVisitPopModel.ProductsBean, BaseViewHolder> {
        /**
         * Each cell inflates hm_items_buy_vip_visited_view, and the list passed in is rendered
         * directly.
         */
        public ProductsAdapter(@Nullable List<HMVisitPopModel.ProductsBean> data) {
            super(R.layout.hm_items_buy_vip_visited_view, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HMVisitPopModel.ProductsBean bean) {
            Log.e("TAG", "mProducts=: " + new Gson().toJson(bean));
            // The discount label is hidden first and shown only for a non-empty discountDesc,
            // because recycled holders keep the previous cell's state.
            helper.setVisible(R.id.tvTipsOff, false);
            if (!TextUtils.isEmpty(bean.getDiscountDesc())) {
                helper.setText(R.id.tvTipsOff, bean.getDiscountDesc());
                helper.setVisible(R.id.tvTipsOff, true);
            }
            helper.setText(R.id.tvValidNumUnit, bean.getValidNums() + " " + bean.getValidUnit());

            // In audit mode the large label shows the total price and the small bottom line shows
            // currency, single price and unit. Otherwise the large label shows currency plus
            // single price, with the unit in its own view.
            if (MyApplication.isVipOnlineAudit()) {
                helper.setText(R.id.tvCurrencyLabelSinglePrice, bean.getShowTotalPrice());
                helper.setText(R.id.tvSinglePriceUnit, "");
                helper.setText(R.id.tvShowTotalPrice, bean.getCurrencyLabel() + bean.getSinglePrice() + bean.getSinglePriceUnit());
            } else {
                helper.setText(R.id.tvCurrencyLabelSinglePrice, bean.getCurrencyLabel() + bean.getSinglePrice());
                helper.setText(R.id.tvSinglePriceUnit, bean.getSinglePriceUnit());
                helper.setText(R.id.tvShowTotalPrice, bean.getShowTotalPrice());
            }
            // The checked state drives background, text sizes, colors, width and margin. Both
            // branches set every value, because views are recycled.
            helper.setBackgroundRes(R.id.llSubView, bean.isChecked() ? R.drawable.hm_item_vip_visited_select_border_ture : R.drawable.hm_item_vip_visited_select_border_false);

            ((TextView) helper.getView(R.id.tvCurrencyLabelSinglePrice)).setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.isChecked() ? 26 : 20);
            ((TextView) helper.getView(R.id.tvSinglePriceUnit)).setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.isChecked() ? 18 : 13);
            ((TextView) helper.getView(R.id.tvValidNumUnit)).setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.isChecked() ? 18 : 14);
            ((TextView) helper.getView(R.id.tvShowTotalPrice)).setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.isChecked() ? 14 : 12);

            ((TextView) helper.getView(R.id.tvCurrencyLabelSinglePrice)).setTextColor(bean.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));
            ((TextView) helper.getView(R.id.tvSinglePriceUnit)).setTextColor(bean.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));
            ((TextView) helper.getView(R.id.tvValidNumUnit)).setTextColor(bean.isChecked() ? ContextCompat.getColor(mContext, R.color.color_gray9) : ContextCompat.getColor(mContext, R.color.color_gray5));

            LinearLayout mLLSubView = helper.getView(R.id.llSubView);
            // The three cells share the screen width minus 72dp. A checked cell is a third plus
            // 8dp, and the others are a third minus 8dp. Example: a 1080px screen at density 3
            // gives 72dp=216px, so mWidth=864. A third is 288px and 8dp is 24px, giving 312px
            // checked and 264px unchecked, or 840px for one checked and two unchecked cells.
            int mWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPx(mContext, 72);
            if (bean.isChecked()) {
                ViewGroup.LayoutParams layoutParams = mLLSubView.getLayoutParams();
                layoutParams.width = mWidth / 3 + DisplayUtils.dpToPx(mContext, 8);
                mLLSubView.setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams margLayoutParams = (ViewGroup.MarginLayoutParams) ((TextView) helper.getView(R.id.tvValidNumUnit)).getLayoutParams();
                // The checked cell pushes the validity text 32dp down; unchecked cells use 12dp.
                margLayoutParams.topMargin = DisplayUtils.dpToPx(mContext, 32);
            } else {
                ViewGroup.LayoutParams layoutParams = mLLSubView.getLayoutParams();
                layoutParams.width = mWidth / 3 - DisplayUtils.dpToPx(mContext, 8);
                mLLSubView.setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams margLayoutParams = (ViewGroup.MarginLayoutParams) ((TextView) helper.getView(R.id.tvValidNumUnit)).getLayoutParams();
                margLayoutParams.topMargin = DisplayUtils.dpToPx(mContext, 12);
            }
        }
    }


    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Full width, content height, centered, with 80% dimming behind.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.8F);
    }


    /**
     * Passes no model, so the dialog fetches its data in onStart.
     */
    public static void showFrom(FragmentManager fm, String from) {
        showDialog(fm, from, null);
    }

    public static void showDialog(FragmentManager fm, String from, HMVisitPopModel newPayVipModel) {
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag("buy_visited_dialog");
        // Returns when a dialog with this tag is already showing, so repeated calls don't stack
        // copies.
        if (fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing()) {
            return;
        }
        // The dialog is shown on the top FragmentActivity's manager; fm is only used for the
        // duplicate check. Nothing is shown if that activity is null or destroyed.
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        BuyVisitedDialog dialog = new BuyVisitedDialog();
        Bundle bundle = new Bundle();
        // Keys are added only when present, so the containsKey checks in onViewCreated leave the
        // defaults in place.
        if (!TextUtils.isEmpty(from)) {
            bundle.putString("from", from);
        }
        if (newPayVipModel != null) {
            bundle.putSerializable("data", newPayVipModel);
        }
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "buy_visited_dialog");
    }

    //支付过程
    private void pay() {
        // Every product id is collected for the order helper, not just the selected one.
        List<String> products = new ArrayList<>();
        HMVisitPopModel.ProductsBean selectedProduct = null;
        for (HMVisitPopModel.ProductsBean product : this.products) {
            // The first checked product is taken; the click listener keeps at most one checked.
            if (product.isChecked() && selectedProduct == null) {
                selectedProduct = product;
            }
            products.add(product.getProductId());
        }
        // With no selection it shows a toast (when a context exists) and submits no order.
        if (selectedProduct == null) {
            if (getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_select_a_product), Toast.LENGTH_LONG).show();
            }
            return;
        }
        String productId = selectedProduct.getProductId();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("payAmount", selectedProduct.getAmount());
        // The order sends "VISITED" as both productType and payProductType.
        map.put("productType", "VISITED");
        map.put("payProductType", "VISITED");
        if (!TextUtils.isEmpty(from)) {
            map.put("from", from);
        }
        // Loading stays on until purchaseCallback hides it. submitOrder gets the selected id,
        // "subs" and the full id list.
        showLoadingDialog();
        BillingOrderHelper.submitOrder(this, map, productId, "subs", products);
    }


    @Override
    public VisitPopPresenter createPresenter() {
        return new VisitPopPresenter(this);
    }

    @Override
    public void showVisitPop(HMVisitPopModel model) {
        // A null model is ignored, so the root stays as it was (invisible while onStart's request
        // is pending).
        if (model == null) {
            return;
        }
        // Reveals the content that onStart hid while loading.
        binding.getRoot().setVisibility(View.VISIBLE);

        //审核模式按钮显示
        binding.tvTermsDesc.setVisibility(View.GONE);

        // The terms text is shown only in audit mode, where two phrases of the layout text become
        // colored link spans. A phrase is linked only when found at an index above 0.
        // LinkMovementMethod lets the spans receive taps.
        if (MyApplication.isVipOnlineAudit()) {
            String tvTermsDescStr = binding.tvTermsDesc.getText().toString();
            SpannableString spannableString = new SpannableString(tvTermsDescStr);

            int termsIndex = tvTermsDescStr.indexOf("Terms Of Purchase");
            if (termsIndex > 0) {
                spannableString.setSpan(new LinkSpan(Color.parseColor("#4678AA"), "https://app.example/terms/index.htm"), termsIndex, termsIndex + "Terms Of Purchase".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int privacyIndex = tvTermsDescStr.indexOf("Privacy Policy");
            if (privacyIndex > 0) {
                spannableString.setSpan(new LinkSpan(Color.parseColor("#4678AA"), "https://app.example/privacy/index.htm"), privacyIndex, privacyIndex + "Privacy Policy".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvTermsDesc.setText(spannableString);
            binding.tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvTermsDesc.setVisibility(View.VISIBLE);
        }

        // Stored so that a later onStart does not request the data again.
        popModel = model;

        //刷新banner栏
        List<HMVisitPopModel.BannersBean> list = new ArrayList<>();
        // The banner has at most one item, copied from model.getBanner() and typed "VISITED",
        // which bindBannerItem maps to its image.
        if (model.getBanner() != null) {
            HMVisitPopModel.BannersBean mProduct = new HMVisitPopModel.BannersBean();
            mProduct.setText(model.getBanner().getText());
            mProduct.setName(model.getBanner().getName());
            mProduct.setType("VISITED");
            list.add(mProduct);
        }

        // Without a banner model the banner view is left untouched.
        if (!list.isEmpty()) {
            //初始化 Banner 数据
            binding.banner.setData(R.layout.item_vip_top_banner_layout, list, null);
            binding.banner.setAdapter(BuyVisitedDialog::bindBannerItem);
            binding.banner.startAutoPlay();
            binding.banner.setAutoPlayAble(false);//关闭自动轮播
        }


        //刷新关闭按钮
        binding.closeImage.setVisibility(model.isClose() ? View.VISIBLE : View.GONE);
        // isClose controls both the close button and whether back or an outside touch can cancel
        // the dialog.
        if (getDialog() != null) {
            getDialog().setCancelable(model.isClose());
            getDialog().setCanceledOnTouchOutside(model.isClose());
        }

        //刷新套餐列表
        List<HMVisitPopModel.ProductsBean> newPayments = model.getProducts();
        // The shared list's contents are replaced in place, so pay() and the listener see the new
        // products. A fresh three-column adapter is attached on each call.
        products.clear();
        products.addAll(newPayments);
        //三列布局
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        productAdapter = new ProductsAdapter(products);
        binding.recyclerView.setAdapter(productAdapter);

        //套餐点击
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions outside the list are ignored.
                if (position < 0 || position >= products.size()) {
                    return;
                }

                // Tapping the checked product does nothing. Otherwise all products are unchecked
                // and the tapped one is checked, keeping a single selection.
                if (products.get(position).isChecked()) {
                    return;
                }
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChecked(false);
                }
                products.get(position).setChecked(true);
                productAdapter.notifyDataSetChanged();
                //套餐点击后刷新底部按钮信息
                updateButton(products.get(position));
            }
        });

        // The first pre-checked product sets the initial button. If none is checked, the button
        // keeps its layout text.
        for (HMVisitPopModel.ProductsBean bean : products) {
            if (bean.isChecked()) {
                //初始化刷新支付按钮信息
                updateButton(bean);
                break;
            }
        }
    }

    /**
     * Binds one banner page and ignores models that are not BannersBean. Only the "VISITED" type
     * sets an image.
     */
    private static void bindBannerItem(BGABanner banner, View itemView, Object model, int position) {
        if (model instanceof HMVisitPopModel.BannersBean) {
            HMVisitPopModel.BannersBean bannerModel = (HMVisitPopModel.BannersBean) model;
            ShapeableImageView isHeader = itemView.findViewById(R.id.iv_vip_top_banner_img); // 获取图片ImageView
            TextView title = itemView.findViewById(R.id.tv_vip_top_banner_title); // 获取标题TextView
            TextView desc = itemView.findViewById(R.id.tv_vip_top_banner_desc); // 获取副标题TextView
            // An empty name shows as "".
            title.setText(TextUtils.isEmpty(bannerModel.getName()) ? "" : bannerModel.getName()); // 设置标题文本
            desc.setText(bannerModel.getText()); // 设置副标题文本
            switch (bannerModel.getType()) {
                case "VISITED":
                    isHeader.setImageResource(R.mipmap.fe_see_who_like_you); // 设置图片资源
                    break;
            }
        }
    }

    //更新套餐数据
    private void updateButton(HMVisitPopModel.ProductsBean bean) {
        // Tips are hidden first, so a product without buttonDesc doesn't keep the previous
        // product's text.
        binding.tvTips.setVisibility(View.GONE);
        if (bean != null) {
            binding.tvNextBtn.setText(bean.getButtonName());
            //更新底部tips信息
            if (!TextUtils.isEmpty(bean.getButtonDesc())) {
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTips.setText(bean.getButtonDesc());
            }
        }
    }

    @Override
    public void showVisitCount(int visitCount) {
        // Only the value -527 closes the dialog; other counts are ignored.
        if (visitCount == -527) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Removes the callback added in onViewCreated, so each created view registers it once and the
     * helper no longer holds it after the view is gone.
     */
    @Override
    public void onDestroyView() {
        //销毁监听
        BillingOrderHelper.removeListener(purchaseCallback);
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated runs first, so a model from the arguments skips this request. Otherwise
        // the content is set INVISIBLE, keeping its size, and loading shows until showVisitPop
        // reveals it.
        if (popModel == null) {
            showLoadingDialog();
            binding.getRoot().setVisibility(View.INVISIBLE);
            presenter.loadVisitPopup(from, "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyApplication application = (MyApplication) Utils.getApp();
        // Taken from the application, so the success path in purchaseCallback reaches components
        // outside this dialog.
        sharedViewModel = application.getViewModel(SharedViewModel.class); //跨组件通信

        //购买权益完成后的监听
        BillingOrderHelper.addListener(purchaseCallback);

        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this).transparentStatusBar().transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(false);
        immersionBar.init();

        //获取页面入口
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                from = getArguments().getString("from");
            }
            if (getArguments().containsKey("data")) {
                popModel = (HMVisitPopModel) getArguments().getSerializable("data");
            }
        }

        // A model passed in the arguments is rendered at once.
        if (popModel != null) {
            showVisitPop(popModel);
        }

        binding.closeImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvNextBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The bottom button goes through pay(), which requires a checked product.
                pay();
            }
        });
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLikeYouViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
