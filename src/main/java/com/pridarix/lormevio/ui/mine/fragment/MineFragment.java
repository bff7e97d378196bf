/*
 * Runs the profile screen in MVVM form: the layout receives MyViewModel and a ClickHandler through
 * data binding, and its buttons call the handler to open activities, popups or purchase flows.
 * Brief profile data is reloaded through viewModel.myRepository.loadBrief in four cases: on first
 * and later visibility, on a refresh signal from the application-wide SharedViewModel, and after a
 * club-member purchase. The repository's brief LiveData is observed in onViewCreated, and
 * updateBriefInfo copies each value into the view model fields. purchaseCallback is registered
 * with BillingOrderHelper in onViewCreated and removed in onDestroyView.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account2.LoadingDialog2;
import app.binding.ViewModelBinding;
import app.download2.BillingOrderHelper;
import app.popup.ConfirmPopup;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.state.MyViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;

import java.util.HashMap;

public class MineFragment extends BaseFragment {

    /**
     * Set in initViewModel; getDataBindingConfig, onViewCreated and the click handlers all read
     * it, so it has to be set by then.
     */
    private MyViewModel viewModel;
    /**
     * Taken from the application, so refresh signals posted from other screens reach this
     * fragment.
     */
    private SharedViewModel sharedViewModel;

    /**
     * Registered under binding id 19 in getDataBindingConfig, and the layout calls these methods by
     * name.
     */
    public class ClickHandler {
        public void openEditInfo() {
            EditInfoActivity.start(getActivity());
        }

        public void refreshMine() {
            //刷新数据
            viewModel.myRepository.loadBrief();
        }

        public void openMyMedal() {
            Intent intent = new Intent(getActivity(), MyMedalActivity.class);
            startActivity(intent);
        }

        public void contactService() {
            // Shows the support email in a confirm popup. Without a loaded brief the content stays
            // unset, and only the title and button appear.
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity());
            confirmPopup.setTitle(MineFragment.this.getString(R.string.customer_service_email));
            if (viewModel != null && viewModel.briefModel != null
                    && viewModel.briefModel.getValue() != null)
                confirmPopup.setContent(viewModel.briefModel.getValue().getServiceEmail());

            confirmPopup.setConsentText(MineFragment.this.getString(R.string.ensure));
            confirmPopup.showPopupWindow();
            // Confirm only dismisses the popup, and cancel does nothing here.
            confirmPopup.setListener(new ConfirmPopup.ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmPopup.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        public void openSettings() {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }

        public void openVideoVerify() {
            Intent intent = new Intent(getActivity(), VideoVerifyActivity.class);
            startActivity(intent);
        }

        public void openVipPurchase() {
            // During online VIP audit the purchase dialog opens directly with the sixteenth
            // VipForm entry, so that array needs at least sixteen items. Otherwise the subtitle
            // text is passed to UrlSchemeRouter as a link.
            if (MyApplication.isVipOnlineAudit()) {
                String[] paramList = getResources().getStringArray(R.array.VipForm);
                if (getActivity() != null) {
                    BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", paramList[15]);
                }
            } else {
                UrlSchemeRouter.openSkipUrl(getActivity(), viewModel.subtitleText.getValue(), false);
            }
        }

        public void openHomeTab() {
            // Only acts when the host is MainActivity; anywhere else the tap does nothing.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectChatTab(1, true);
            }
        }

        public void openWallet() {
            Intent intent = new Intent(getActivity(), WalletActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 购买后回调
     */
    private final PurchaseFlow.PurchaseCallback purchaseCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> paramMap) {
            // Failed and VIP results skip the branches, and a club-member purchase reruns
            // onVisible, which reloads the brief. The loading dialog is hidden in every case.
            if (success && !TextUtils.equals(paramMap.get("productType"), "VIP")) {
                if (TextUtils.equals(paramMap.get("productType"), "CLUBMEMBER")) {
                    onVisible();
                } else if (TextUtils.equals(paramMap.get("productType"), "VISITED")) {
                }
            }
            LoadingDialog2.hide();
        }
    };

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // The view model goes in under variable id 24 and the click handler under 19, so viewModel
        // must already be set by initViewModel.
        return new ViewModelBinding(
                R.layout.fragment_mine,
                24,
                viewModel
        ).addBinding(19, new ClickHandler());
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MyViewModel.class);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // Observed with the fragment as lifecycle owner, so the observer lasts until the fragment
        // itself is destroyed, not just its view.
        sharedViewModel.getMineRefresh().observe(this, this::onSharedRefresh);
    }

    @Override
    public void onFirstVisible() {
        refreshMineData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        refreshMineData();
    }

    /**
     * 刷新详情数据
     */
    public void refreshMineData() {
        viewModel.myRepository.loadBrief();
    }

    /**
     * 收到共享刷新通知时刷新
     */
    private void onSharedRefresh(Boolean refresh) {
        // A false signal is ignored.
        if (refresh) {
            refreshMineData();
        }
    }

    private void updateBriefInfo(LormevioMineBriefModel briefModel) {
        // A null brief leaves the current values on screen.
        if (briefModel == null) {
            return;
        }
        viewModel.isEmptyVip.setValue(true);
        viewModel.briefModel.setValue(briefModel);
        // Integrity is shown as a percentage; for example, 80 becomes "80%".
        viewModel.buttonText.setValue(briefModel.getIntegrity() + "%");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removed before super, pairing with addListener in onViewCreated, so the billing callback
        // is not kept for a view being torn down.
        BillingOrderHelper.removeListener(purchaseCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BillingOrderHelper.addListener(purchaseCallback);
        ImmersionBar.with(this)
                .titleBar(R.id.clSunView)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black22)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
        // Observed with the view's lifecycle owner, so the observer is dropped with the view and
        // added again when a new view is created.
        viewModel.myRepository.getBrief().observe(getViewLifecycleOwner(), model -> {
            updateBriefInfo(model);
        });
    }
}
