package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.ui.home.fragment.HomeFragment;
import com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm;

import viewmodel.SemViewModel;

/**
 * State for the main screen: tab, page-visible and empty flags, the selected tab and fragment
 * references.
 */
public class MainViewModel extends ViewModel {
    public ObservableBoolean isTabVisible = new ObservableBoolean();
    public ObservableBoolean isPageVisible = new ObservableBoolean();
    public ObservableBoolean isEmpty = new ObservableBoolean();
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public MutableLiveData<MainFragmentMvvm> mvvmFragment = new MutableLiveData<>();
    public MutableLiveData<HMSemModel> semModel = new MutableLiveData<>();
    public MutableLiveData<HomeFragment> homeFragment = new MutableLiveData<>();

    public final SemViewModel mainRepository = new SemViewModel();
    {
        // Tabs start visible, not empty, with tab index 0 selected. isPageVisible keeps the
        // ObservableBoolean default of false.
        isTabVisible.set(true);
        isEmpty.set(false);
        selectedTab.setValue(0);
    }
}
