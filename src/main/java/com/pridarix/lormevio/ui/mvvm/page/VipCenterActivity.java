/*
 * Shows the VIP center page, which has a VIP tab and a visited tab. initViewModel registers a
 * billing listener and picks the starting page from the "tab" extra. It then starts loading VIP
 * data and observes it, copying each loaded model into the view model's fields and lists. A
 * successful purchase triggers another load, so the same observer refreshes the page. The listener
 * is removed again in onDestroy.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mvvm.BaseVVCustomActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import app.download2.BillingOrderHelper;
import app.binding.ViewModelBinding;
import app.account2.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

public class VipCenterActivity extends BaseVVCustomActivity {
    private MyVipViewModel viewModel;
    private SharedViewModel sharedViewModel;
    // Reloads the VIP data after a successful purchase.
    private final PurchaseFlow.PurchaseCallback billingCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> extras) {
            // Reloads on success so the observer redraws the page with the new VIP state. The
            // loading dialog is dismissed on both success and failure.
            if (success) {
                getViewModel(VipCenterActivity.this).vipRepository.loadVip(VipCenterActivity.this);
            }
            LoadingDialog2.dismiss();
        }
    };

    public static MyVipViewModel getViewModel(VipCenterActivity activity) {
        return activity.viewModel;
    }

    @Override
    public ViewModelBinding getDataBindingConfig() {
        return new ViewModelBinding(R.layout.activity_vip_center, 24, viewModel).addBinding(14, new VipActionHandler());
    }

    @Override
    public void initViewModel() {
        // Registration here is paired with removeListener in onDestroy.
        BillingOrderHelper.addListener(billingCallback);
        viewModel = getViewModel(MyVipViewModel.class);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        String flag = getIntent().getStringExtra("tab");
        // "VISITED" selects page 1; "VIP", a missing extra or any other value selects page 0.
        if ("VIP".equals(flag)) {
            viewModel.pageIndex.setValue(0);
        } else if ("VISITED".equals(flag)) {
            viewModel.pageIndex.setValue(1);
        } else {
            viewModel.pageIndex.setValue(0);
        }
        viewModel.activity.setValue(this);
        // The load starts before the observer is attached; LiveData still delivers the latest
        // value to an observer once it becomes active.
        viewModel.vipRepository.loadVip(this);
        viewModel.vipRepository.getVip().observe(this, new Observer<LormevioMyVipModel>() {
            @Override
            public void onChanged(LormevioMyVipModel lormevioMyVipModel) {
                LormevioMyVipModel.VipTabBean vipBean = lormevioMyVipModel.getVipTab();
                LormevioMyVipModel.VisitedTabBean visitBean = lormevioMyVipModel.getVisitedTab();
                if (vipBean != null) {
                    getViewModel(VipCenterActivity.this).vipTab.setValue(vipBean);
                    // Status 0 shows the plain text; any other status shows the deadline text.
                    if (vipBean.getVipStatusNew() == 0) {
                        getViewModel(VipCenterActivity.this).priceText.setValue(vipBean.getText());
                    } else {
                        getViewModel(VipCenterActivity.this).priceText.setValue(vipBean.getDeadlineText());
                    }
                    List<LormevioMyVipModel.VipTabBean.AuthoritiesBean> authoritiesBeanList = vipBean.getAuthorities();
                    // The authority list is replaced only when the new list is non-empty. A null
                    // or empty list keeps the previous items.
                    if (authoritiesBeanList != null && authoritiesBeanList.size() != 0) {
                        getViewModel(VipCenterActivity.this).authorityItems.clear();
                        getViewModel(VipCenterActivity.this).authorityItems.addAll(authoritiesBeanList);
                    }
                }
                if (visitBean != null) {
                    getViewModel(VipCenterActivity.this).visitedTab.setValue(visitBean);
                    List<LormevioMyVipModel.VisitedTabBean.ProductsNewBean> productsNewBeanList = visitBean.getProductsNew();
                    if (productsNewBeanList != null && productsNewBeanList.size() != 0) {
                        getViewModel(VipCenterActivity.this).productItems.clear();
                        getViewModel(VipCenterActivity.this).productItems.addAll(productsNewBeanList);
                        // Labels hold each product's id as a string. A checked product sets the
                        // button text, title (its id), subtitle (sale price) and selected tab. If
                        // several products are checked the last one wins, and if none is checked
                        // these fields keep their previous values.
                        getViewModel(VipCenterActivity.this).labels.clear();
                        for (int i = 0; i < productsNewBeanList.size(); i++) {
                            getViewModel(VipCenterActivity.this).labels.add("" + productsNewBeanList.get(i).getId());
                            if (productsNewBeanList.get(i).isChecked()) {
                                getViewModel(VipCenterActivity.this).buttonText.setValue(productsNewBeanList.get(i).getButtonName());
                                getViewModel(VipCenterActivity.this).titleText.setValue("" + productsNewBeanList.get(i).getId());
                                getViewModel(VipCenterActivity.this).subtitleText.setValue(productsNewBeanList.get(i).getSalePrice());
                                getViewModel(VipCenterActivity.this).selectedTab.setValue(i);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handler bound to the layout; its close action just finishes the activity.
     */
    public class VipActionHandler {
        public void onCloseClick() {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingOrderHelper.removeListener(billingCallback);
    }
}
