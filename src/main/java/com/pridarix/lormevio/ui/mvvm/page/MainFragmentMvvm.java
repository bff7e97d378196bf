/*
 * Shows the main page as a fragment that hosts a HomeFragment child and copies app-wide shared
 * state into its own MainViewModel. initViewModel registers a billing listener and gets both view
 * models. onViewCreated then feeds the repository's HMSemModel into semModel and mirrors the
 * shared home tab into selectedTab. The layout calls MainActionHandler, which reads semModel's
 * type at click time to pick a destination. A message from the repository, observed from onCreate,
 * decides whether the club page opens. The billing listener added in initViewModel is removed in
 * onDestroyView.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.home.fragment.HomeFragment;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.state.MainViewModel;

import app.download2.BillingOrderHelper;
import app.binding.ViewModelBinding;
import app.account2.LoadingDialog2;
import app.constants.AppConstants;
import location.cache.LocationCache;
import app.util2.ValueParser;
import app.popup.NearbyPopup;
import app.route.SchemeRouter;
import concat.StringConcat;
import util.PrefsManager;

import java.util.HashMap;

public class MainFragmentMvvm extends BaseFragment {
    private MainViewModel viewModel;
    private SharedViewModel sharedViewModel;

    // Called when a billing flow finishes.
    private final PurchaseFlow.PurchaseCallback billingCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> extras) {
            // On success the first-visible work runs again. LoadingDialog2.dismiss() sits outside
            // the branch, so the dialog closes after both success and failure.
            if (success) {
                MainFragmentMvvm.this.onFirstVisible();
                PrefsManager.getInstance().getBoolean("key_is_show_nearby", false);
                PrefsManager.getInstance().getBoolean("key_nearby_focus", false);
                boolean isClubMember = TextUtils.equals(extras.get("productType"), "CLUBMEMBER");
            }
            LoadingDialog2.dismiss();
        }
    };

    /**
     * Static accessor that the inner handler and the anonymous observers use to reach this
     * fragment's view model.
     */
    public static MainViewModel getViewModel(MainFragmentMvvm fragment) {
        return fragment.viewModel;
    }

    /**
     * Target of the shared home-tab observer: each emitted tab index is copied into the fragment's
     * own selectedTab.
     */
    private void setTabValue(Integer integer) {
        viewModel.selectedTab.setValue(integer);
    }

    private void initStatusBar(){
        // The null check skips status-bar styling while no activity is attached, which matters
        // because setUserVisibleHint also calls this method.
        if (getActivity()!=null){
            ImmersionBar.with(this).transparentStatusBar()
                    .fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.black22)
                    .statusBarDarkFont(true).navigationBarDarkIcon(false).init();
        }
    }

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // Attaches the view model and a new MainActionHandler to the fragment_main_mvvm layout
        // under the two binding ids passed here.
        return new ViewModelBinding(R.layout.fragment_main_mvvm, 24, viewModel)
                .addBinding(5, new MainActionHandler());
    }

    /**
     * Click target used by the layout. It reads semModel only when clicked, so it sees the latest
     * value posted by the onViewCreated observer.
     */
    public class MainActionHandler {
        public void onActionClick() {
            // Returns early until a model has been posted into semModel.
            if (getViewModel(MainFragmentMvvm.this).semModel.getValue() == null) return;
            int type = getViewModel(MainFragmentMvvm.this).semModel.getValue().getType();
            // Type 1 switches the host MainActivity to chat tab 1, and type 2 opens WalletActivity
            // with tag "coupon". Any other type does nothing, including the 11 set in sem mode.
            if (type == 1) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).selectChatTab(1, false);
                }
            } else if (type == 2) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                intent.putExtra("tag", "coupon");
                startActivity(intent);
            }
        }
    }

    @Override
    public void initViewModel() {
        // Registration here is paired with removeListener in onDestroyView, so billing results
        // reach this fragment only while that pairing holds.
        BillingOrderHelper.addListener(billingCallback);
        viewModel = getViewModel(MainViewModel.class);
        // SharedViewModel comes from the application object, so other screens use the same
        // instance, unlike the fragment-scoped MainViewModel.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        viewModel.mvvmFragment.setValue(this);
        // These observers use the fragment itself as lifecycle owner, not the view owner, so they
        // last until the fragment is destroyed.
        sharedViewModel.getTipShown().observe(this, MainFragmentMvvm::handleBoolean);
        sharedViewModel.getMessageCount().observe(this, MainFragmentMvvm::handleInteger);
    }

    private static void handleInteger(Integer integer) {
        integer.intValue();
    }

    private static void handleBoolean(Boolean aBoolean) {
        aBoolean.booleanValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BillingOrderHelper.removeListener(billingCallback);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
        // Uses the view lifecycle owner so the observer is dropped with the view and added again
        // on each onViewCreated.
        viewModel.mainRepository.getSem().observe(getViewLifecycleOwner(),new Observer<HMSemModel>(){
            @Override
            public void onChanged(HMSemModel hmSemModel) {
                // In sem mode the repository value is discarded and replaced with a new model of
                // type 11, which onActionClick then ignores.
                if (MyApplication.isSemMode()){
                    hmSemModel = new HMSemModel();
                    hmSemModel.setType(11);
                }
                getViewModel(MainFragmentMvvm.this).semModel.setValue(hmSemModel);
            }
        });
        sharedViewModel.getHomeTab().observe(getViewLifecycleOwner(), this::setTabValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the shared first-visit flag back to true.
        sharedViewModel.setFirstVisit(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a fresh start a new HomeFragment is created. After recreation, the first restored
        // child's container id is used to look up the existing fragment by switcher tag, with a
        // new HomeFragment as fallback.
        if (savedInstanceState == null) {
            viewModel.homeFragment.setValue(new HomeFragment());
        } else {
            Fragment fragment = getChildFragmentManager().getFragments().get(0);
            viewModel.homeFragment.setValue((HomeFragment) findSwitcherFragment(fragment.getId(), 0, new HomeFragment()));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        onFirstVisible();
        // The preference defaults to true and is cleared only after the popup is shown, which also
        // requires isEmpty to be true. The popup therefore appears once, and while isEmpty is
        // false the check repeats on later visits.
        if(PrefsManager.getInstance().getBoolean("key_system_first_Show_nearby", true)){
            if(viewModel.isEmpty.get()) {
                NearbyPopup nearbyPopup = new NearbyPopup(getActivity());
                nearbyPopup.showPopupWindow();
                PrefsManager.getInstance().putBoolean("key_system_first_Show_nearby",false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initStatusBar();
        // viewModel stays null if this hint arrives before initViewModel has run.
        if(null!=viewModel) {
            viewModel.isPageVisible.set(isVisibleToUser);
        }
    }

    @Override
    public void onFirstVisible() {
        LocationCache.getInstance().getLatitude();
        LocationCache.getInstance().getLongitude();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the hosted HomeFragment when one is set.
        if (viewModel.homeFragment.getValue() != null) {
            viewModel.homeFragment.getValue().onActivityResult(requestCode, resultCode,null);
        }
    }

    private Fragment findSwitcherFragment(int container, int index, Fragment fallback) {
        // Builds a tag in the form used by FragmentPagerAdapter; for example, container 7 and
        // index 0 give "android:switcher:7:0".
        String tag = StringConcat.format("android:switcher:", container, ":", index);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : fallback;
    }
    private void handleClubMemberState (String stateJson) {
        // A null or empty message is ignored. Otherwise it is parsed as a boolean (default false)
        // and stored as "true" or "false" under the club-member key, and false also opens the club
        // page.
        if (!TextUtils.isEmpty(stateJson)) {
            boolean isMember = ValueParser.toBoolean(stateJson, false);
            PrefsManager.getInstance().putString(AppConstants.getClubMemberKey(), String.valueOf(isMember));
            if (!isMember) {
                SchemeRouter.openClub(getActivity());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment as owner from onCreate, so results are handled for the
        // fragment's whole life, not just while its view exists.
        viewModel.mainRepository.getMessage().observe(this,(result)->{
            handleClubMemberState(result);
        });
    }
}
