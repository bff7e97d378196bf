/*
 * Hosts the VIP-center page bound to layout vip_fragment, with an activity-scoped MyVipViewModel
 * and a BuyHandler whose showBuyDialog opens BuyVIPDialog. initViewModel fetches the shared model
 * and registers authorityListener on its authorityItemBinding. When an authority entry with a
 * non-empty gotoUrl is delivered, the listener routes to that URL and, one second later, calls
 * loadVip on the model's vipRepository.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import app.binding.ViewModelBinding;
import app.diff.ValueListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：vip中心会员
 */
public class VipFragment extends BaseFragment {

    /**
     * Stays null until initViewModel runs, so anything reading it before then gets null.
     */
    private MyVipViewModel viewModel;

    /**
     * Static accessor that the anonymous listener and the timer task use to reach the model
     * through the outer fragment instance.
     */
    public static MyVipViewModel getViewModel(VipFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // data-binding variable ids for the view model and the click handler
        return new ViewModelBinding(R.layout.vip_fragment, 24, viewModel)
                .addBinding(5, new BuyHandler());
    }

    @Override
    public void initViewModel() {
        // Scoping the provider to the activity means every fragment of that activity that asks for
        // MyVipViewModel this way gets one shared instance, including VisitedFragment.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(MyVipViewModel.class);
        viewModel.authorityItemBinding.bindExtra(4, authorityListener);
    }

    public ValueListener authorityListener = new ValueListener() {
        @Override
        public void onValue(Object value) {
            LormevioMyVipModel.VipTabBean.AuthoritiesBean authorities = (LormevioMyVipModel.VipTabBean.AuthoritiesBean) value;
            if (!TextUtils.isEmpty(authorities.getGotoUrl())) {
                UrlSchemeRouter.openSkipUrl(getActivity(), authorities.getGotoUrl(), false);
                // refresh the vip state a second after the page has been opened
                final Timer timer = new Timer();
                // The task runs once on the Timer's own background thread, and cancelling inside
                // run ends that thread after this single execution. The reload casts the host
                // activity to VipCenterActivity.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        getViewModel(VipFragment.this).vipRepository.loadVip((VipCenterActivity) getActivity());
                    }
                }, 1000);
            }
        }
    };

    public class BuyHandler {
        public void showBuyDialog() {
            String coinUseType = getResources().getStringArray(R.array.CoinUseType)[4];
            String[] vipForm = getResources().getStringArray(R.array.VipForm);
            // The dialog receives the tag HEADER and entry 15 of the VipForm array. Nothing is
            // shown while the fragment has no activity.
            if(getActivity() != null){
                BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "HEADER", vipForm[15]);
            }
        }
    }
}
