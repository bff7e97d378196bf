/*
 * Shows the "mine" screen through data binding with a MyViewModel. It reloads the user's brief
 * from the repository when the fragment first becomes visible or becomes visible again, when the
 * app-wide SharedViewModel signals a guide or a video-verify update, and when a purchase succeeds.
 * initViewModel obtains the view models, registers the billing listener and sets up the shared
 * observers. onViewCreated observes the repository's brief, and bindBrief copies each non-null
 * brief into view-model LiveData and preferences. ClickHandler is bound into the layout and opens
 * activities or a popup. The billing listener is removed in onDestroyView.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.mine.activity.ContactInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.state.MyViewModel;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;

import app.popup.ConfirmPopup;
import app.binding.ViewModelBinding;

import java.util.HashMap;
import java.util.List;

import app.account2.LoadingDialog2;

import util.PrefsManager;

import app.download2.BillingOrderHelper;

public class MineFragment3 extends BaseFragment {

    private MyViewModel viewModel;
    private SharedViewModel sharedViewModel;

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // Binds viewModel and a new ClickHandler into fragment_mine3 under the given binding
        // variable ids; a fresh ClickHandler is created each time this runs.
        return new ViewModelBinding(R.layout.fragment_mine3, 24, viewModel).addBinding(19, new ClickHandler());
    }

    /**
     * Static accessor that ClickHandler uses to reach the fragment's current view model.
     */
    public static MyViewModel viewModelOf(MineFragment3 fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onFirstVisible() {
        refreshData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        refreshData();
    }

    public void refreshData() {
        // Only starts the load; the result arrives through the getBrief LiveData observed in
        // onViewCreated and is applied by bindBrief.
        viewModel.myRepository.loadBrief();
    }

    @Override
    public void initViewModel() {
        // The same billingListener instance is registered here and removed in onDestroyView, which
        // is why it is held in a final field.
        BillingOrderHelper.addListener(billingListener);
        viewModel = getViewModel(MyViewModel.class);
        // The shared view model comes from the application object, so its events can come from
        // other screens.
        sharedViewModel = ((MyApplication) Utils.getApp()).getAppViewModel(SharedViewModel.class);

        // Both observers use the fragment itself as lifecycle owner, so they stay attached across
        // view re-creation until the fragment is destroyed.
        sharedViewModel.getShowGuide().observe(this, this::onGuideTriggered);
        sharedViewModel.getVideoVerifyUpdated().observe(this, this::onRefreshRequested);
    }

    private void onGuideTriggered(Boolean triggered) {
        if (triggered) {
            // Goes through onVisible rather than refreshData, so the base class's onVisible also
            // runs.
            onVisible();
        }
    }

    private void onRefreshRequested(Boolean refreshData) {
        if (refreshData) {
            refreshData();
        }
    }

    public class ClickHandler{
        public void openSettings(){
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }

        public void openWallet() {
            Intent intent = new Intent(getActivity(), WalletActivity.class);
            startActivity(intent);
        }

        public void openMedal() {
            Intent intent = new Intent(getActivity(), MyMedalActivity.class);
            startActivity(intent);
        }

        public void openVideoVerify() {
            //视频验证
            Intent intent = new Intent(getActivity(), VideoVerifyActivity.class);
            startActivity(intent);
        }

        public void openVideoVerifyAgain(){
            Intent intent = new Intent(getActivity(), VideoVerifyActivity.class);
            startActivity(intent);
        }


        public void openEditInfo(){
            EditInfoActivity.start(getActivity());
        }

        public void showServiceEmail() {
            ConfirmPopup popup = new ConfirmPopup(getActivity());
            popup.setTitle(getString(R.string.customer_service_email));
            // If the view model, its briefModel or the current brief is missing, the popup is
            // still shown, just without content.
            if (viewModelOf(MineFragment3.this) != null && viewModelOf(MineFragment3.this).briefModel != null && viewModelOf(MineFragment3.this).briefModel.getValue() != null) {
                popup.setContent(viewModelOf(MineFragment3.this).briefModel.getValue().getServiceEmail());
            }
            popup.setConsentText(getString(R.string.ensure));
            popup.showPopupWindow();
            // The listener is attached after the popup is shown. Only confirm dismisses it.
            popup.setListener(new ConfirmPopup.ConfirmListener() {
                @Override
                public void onConfirm() {
                    popup.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        public void refreshMine() {
            viewModel.myRepository.loadBrief();
        }

        // The clicks fragment_mine3 binds: its two top icons, the header (avatar and header
        // row), the verify icon, and the post, contact and profile rows.
        public void onFirstIconClick() {
            openSettings();
        }

        public void onSecondIconClick() {
            openWallet();
        }

        public void onHeaderClick() {
            openEditInfo();
        }

        public void onVipClick() {
            openVideoVerify();
        }

        public void onPostClick() {
            openMedal();
        }

        public void onContactClick() {
            startActivity(new Intent(getActivity(), ContactInfoActivity.class));
        }

        public void onProfileClick() {
            openEditInfo();
        }
    }

    /**
     * Copies one brief into the view-model LiveData and stores a few values in preferences; a null
     * brief changes nothing.
     */
    private void bindBrief(LormevioMineBriefModel model) {
        if (model == null) {
            return;
        }
        viewModel.isEmptyVip.setValue(true);
        viewModel.briefModel.setValue(model);
        // The integrity is shown with a percent sign, for example an integrity of 80 becomes
        // "80%".
        viewModel.buttonText.setValue(model.getIntegrity() + "%");
        // isVip is true exactly when the brief carries a warn object, whatever that object
        // contains.
        if(null == model.getWarnDto()){
            viewModel.isVip.setValue(false);
        }else{
            viewModel.isVip.setValue(true);
        }

        String realPersonStatus = model.getRealPersonStatus();
        // The status is saved to preferences before the comparison below, so it is stored even
        // when it matches none of the array entries.
        PrefsManager.getInstance().putString("key_login_user_video_status", realPersonStatus);
        String[] realValues = getResources().getStringArray(R.array.VideoVerifyStatus);

        // isLoading is true only when the status equals the third entry of the VideoVerifyStatus
        // array; that array needs at least three entries for this index.
        if(TextUtils.equals(realPersonStatus, realValues[2])){
            viewModel.isLoading.setValue(true);
        }else {
            viewModel.isLoading.setValue(false);
        }

        // This flag and the two below follow the same rule: true when the tag is non-empty, false
        // when it is null or empty.
        if (TextUtils.isEmpty(model.getContactInfoTag())){
            viewModel.isShowVisited.setValue(false);
        }else{
            viewModel.isShowVisited.setValue(true);
        }

        //偏好设置
        if (TextUtils.isEmpty(model.getPerferencesTag())){
            viewModel.isShowBadge.setValue(false);
        }else {
            viewModel.isShowBadge.setValue(true);
        }

        //我的发布
        if (TextUtils.isEmpty(model.getMyPostsTag())){
            viewModel.isShowDivider.setValue(false);
        }else{
            viewModel.isShowDivider.setValue(true);
        }

        PrefsManager.getInstance().putString("key_login_head", model.getAvatarGif());

        List<LormevioMineBriefModel.PrivilegesBean> privniliges = model.getPrivileges();

        // On a null or empty list the method returns early, so vipItems and visitedItems keep
        // whatever an earlier brief left in them.
        if (privniliges == null || privniliges.size() == 0) {
            viewModel.isEmptyVisited.setValue(false);
            return;
        }

        viewModel.isEmptyVisited.setValue(true);

        // Type 1 and type 2 privileges each keep only the last matching entry
        for (LormevioMineBriefModel.PrivilegesBean bean : privniliges) {
            // For example, types 1, 2, 1 leave vipItems holding the third entry and visitedItems
            // the second; any other type is ignored, and a missing type leaves its list unchanged.
            if (bean.getType() == 1) {
                viewModel.vipItems.clear();
                viewModel.vipItems.add(bean);
            } else if (bean.getType() == 2) {
                viewModel.visitedItems.clear();
                viewModel.visitedItems.add(bean);
            }
        }
    }

    /**
     * The loading dialog is dismissed on any result, but only a successful purchase reloads the
     * screen.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean result, HashMap<String, String> attrs) {
            if (result) {
                onVisible();
            }
            LoadingDialog2.dismiss();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BillingOrderHelper.removeListener(billingListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes with the view lifecycle, so the observer is dropped when the view is destroyed
        // and added again on the next onViewCreated; it uses viewModel, so initViewModel must
        // already have run.
        viewModel.myRepository.getBrief().observe(getViewLifecycleOwner(), this::bindBrief);
    }
}
