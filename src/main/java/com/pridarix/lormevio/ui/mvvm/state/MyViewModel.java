/*
 * Holds state for the profile screen: the brief model, loading and VIP flags, header texts, show
 * flags, and two privilege lists merged with VIP items first and visited items after. The layout
 * for each item comes from its type, not from the list it sits in. The initializer sets isLoading,
 * isVip and isEmptyVisited to false, and the other LiveData values start null.
 */
package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import viewmodel.MineBriefViewModel;

public class MyViewModel extends ViewModel {
    public MutableLiveData<LormevioMineBriefModel> briefModel = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVip = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmptyVip = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmptyVisited = new MutableLiveData<>();
    public MutableLiveData<String> nameText = new MutableLiveData<>();
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public MutableLiveData<String> subtitleText = new MutableLiveData<>();
    public MutableLiveData<String> buttonText = new MutableLiveData<>();

    public MutableLiveData<Boolean> isShowVip = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowVisited = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowBadge = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowDivider = new MutableLiveData<>();

    public ObservableList<LormevioMineBriefModel.PrivilegesBean> vipItems = new ObservableArrayList<>();
    public ObservableList<LormevioMineBriefModel.PrivilegesBean> visitedItems = new ObservableArrayList<>();

    // 合并列表（VIP 在前 + 访客在后）
    public MergeObservableList<Object> mergedItems = new MergeObservableList<Object>()
            .insertList(vipItems)
            .insertList(visitedItems);

    // 按 type 选择 item 布局
    public final OnItemBind<Object> itemBinding = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // A PrivilegesBean of type 1 binds to item_mine_vip with variable 21, and type 2 binds
            // to item_mine_visitied with variable 23. Any other type, or an item that is not a
            // PrivilegesBean, leaves the binding as it was. Example: a type-2 bean placed in
            // vipItems still gets the visited layout.
            if (item instanceof LormevioMineBriefModel.PrivilegesBean) {
                LormevioMineBriefModel.PrivilegesBean bean=(LormevioMineBriefModel.PrivilegesBean) item;
                if(bean.getType()==1){
                    itemBinding.set(21, R.layout.item_mine_vip);
                }else if(bean.getType()==2){
                    itemBinding.set(23, R.layout.item_mine_visitied);
                }

            }

        }
    };
    {
        isLoading.setValue(false);
        isVip.setValue(false);
        isEmptyVisited.setValue(false);
    }
    /**
     * myRepository is created after the initializer block, which does not read it.
     */
    public MineBriefViewModel myRepository = new MineBriefViewModel();
}
