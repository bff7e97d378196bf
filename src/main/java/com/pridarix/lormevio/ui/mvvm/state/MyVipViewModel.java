/*
 * Holds state for the VIP center screen: the hosting activity, the VIP and visited tab models, UI
 * texts, tab and page indexes, and three lists. Authorities and products are each wrapped in a
 * MergeObservableList with a class-to-layout ItemBinding, while labels is a plain observable list
 * with no binding here. The initializer sets isLoading to false and buttonText to "Continue", and
 * the other LiveData values start null.
 */
package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import viewmodel.VipViewModel;

public class MyVipViewModel extends ViewModel {
    // 数据状态
    public MutableLiveData<VipCenterActivity> activity = new MutableLiveData<>();
    public final MutableLiveData<LormevioMyVipModel.VipTabBean> vipTab = new MutableLiveData<>();
    public final MutableLiveData<LormevioMyVipModel.VisitedTabBean> visitedTab= new MutableLiveData<>();


    // UI状态
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> buttonText = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleText = new MutableLiveData<>();
    /**
     * selectedTab and pageIndex start null, so anything that reads them must handle a missing
     * value until the screen sets them.
     */
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public final MutableLiveData<String> priceText  = new MutableLiveData<>();
            // List 数据
    public  ObservableList<LormevioMyVipModel.VipTabBean.AuthoritiesBean> authorityItems = new ObservableArrayList<>();

    // Visited Tab 列表
    public ObservableList<LormevioMyVipModel.VisitedTabBean.ProductsNewBean> productItems = new ObservableArrayList<>();
    // 标签列表
    public  ObservableList<String> labels = new ObservableArrayList<>();
    public MergeObservableList<Object> mergedAuthorities = new MergeObservableList<Object>()
            .insertList(authorityItems);

    /**
     * AuthoritiesBean items bind through item_vip_lab_layout with variable id 21.
     */
    public ItemBinding<Object> authorityItemBinding = ItemBinding.of(
            new OnItemBindClass<>()
                    .map(LormevioMyVipModel.VipTabBean.AuthoritiesBean.class, 21, R.layout.item_vip_lab_layout)
    );
    public MergeObservableList<Object> mergedProducts= new MergeObservableList<Object>()
            .insertList(productItems);
    /**
     * ProductsNewBean items bind through item_visited_lab_layout with variable id 22.
     */
    public ItemBinding<Object> productItemBinding = ItemBinding.of(
            new OnItemBindClass<>()
                    .map(LormevioMyVipModel.VisitedTabBean.ProductsNewBean.class, 22, R.layout.item_visited_lab_layout)
    );
    /**
     * vipRepository is final and created with the view model, so it lives exactly as long as the
     * view model.
     */
    public final VipViewModel vipRepository = new VipViewModel();

    {
        isLoading.setValue(false);
        buttonText.setValue("Continue");
    }

}
