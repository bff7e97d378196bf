/*
 * Holds state for the visitor and like screen. It keeps the loaded user and visitor models,
 * loading and empty flags for a top strip and a detail list, and title, subtitle, goto URL and VIP
 * values. Each list is wrapped in a MergeObservableList and paired with an ItemBinding that maps
 * its item class to a layout, so bound views follow list changes. Nothing is set at construction,
 * so every LiveData and ObservableField starts null.
 */
package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioVisitorModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import viewmodel.SemViewModel;
import viewmodel.VisitorViewModel;

public class LikeYouViewModel extends ViewModel {
    public MutableLiveData<HMSemModel> userInfo = new MutableLiveData<>();
    public MutableLiveData<LormevioVisitorModel> visitorModel = new MutableLiveData<>();

    public final SemViewModel visitorRepository = new SemViewModel();
    public final VisitorViewModel likeRepository = new VisitorViewModel();
    public final ObservableField<Boolean> isEmptyTop = new ObservableField<>();
    public final ObservableField<Boolean> isEmptyDetail = new ObservableField<>();
    public MutableLiveData<Boolean> isLoadingTop = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingDetail = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> subtitleText = new MutableLiveData<>();
    public MutableLiveData<String> gotoUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVip = new MutableLiveData<>();

    // 访客列表（顶部）
    public ObservableList<LormevioVisitorModel.VisitorMsgBean.MsgUsersBean> topUsers = new ObservableArrayList<>();

    // 访客列表（详情）
    public ObservableList<LormevioVisitorModel.DetailsBean> detailItems = new ObservableArrayList<>();
    /**
     * titles is not part of either merged list.
     */
    public ObservableList<String> titles = new ObservableArrayList<>();

    /**
     * Top users bind through item_visitor_top with variable id 15; no other class is mapped for
     * this list.
     */
    public MergeObservableList<Object> mergedTopItems = new MergeObservableList<Object>()
            .insertList(topUsers);

    public ItemBinding<Object> topItemBinding = ItemBinding.of(
            new OnItemBindClass<>()
                    .map(LormevioVisitorModel.VisitorMsgBean.MsgUsersBean.class, 15, R.layout.item_visitor_top)
    );

    /**
     * Detail items bind through item_visitor_detail with variable id 6.
     */
    public MergeObservableList<Object> mergedDetailItems = new MergeObservableList<Object>().insertList(detailItems);

    public ItemBinding<Object> detailItemBinding = ItemBinding.of(
            new OnItemBindClass<>()
                    .map(LormevioVisitorModel.DetailsBean.class, 6, R.layout.item_visitor_detail)
    );


}
