package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.chats.fragment.RecentChatsFragment;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import viewmodel.ChatPageViewModel;

/**
 * State for the chat screen: refresh and has-items flags, the page model and fragment references.
 * mergedItems shows like items first and interests after. Each class maps to its variable id and
 * layout, and a class with no mapping has no layout.
 */
public class ChatViewModel extends ViewModel {
    /**
     * Holds null until first set.
     */
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasItems = new MutableLiveData<>();
    public MutableLiveData<LormevioChatPageModel> chatPageModel = new MutableLiveData<>();

    public MutableLiveData<ChatFragmentMvvm> chatFragment = new MutableLiveData<>();
    public MutableLiveData<RecentChatsFragment> recentChatsFragment = new MutableLiveData<>();

    // 推荐列表（item_chat_interest.xml）
    public ObservableList<LormevioChatPageModel.InterestsBean> interestItems = new ObservableArrayList<>();

    // 点赞列表（item_header.xml）
    public ObservableList<LormevioChatPageModel.LikeBean> likeItems = new ObservableArrayList<>();

    // 合并列表（点赞在前 + 推荐在后）
    public MergeObservableList<Object> mergedItems = new MergeObservableList<Object>()
            .insertList(likeItems)
            .insertList(interestItems);

    // ItemBinding，多类型绑定
    public ItemBinding<Object> itemBinding = ItemBinding.of(
            new OnItemBindClass<Object>()
                    .map(LormevioChatPageModel.LikeBean.class, 12, R.layout.item_header) // 点赞 item
                    .map(LormevioChatPageModel.InterestsBean.class, 9, R.layout.item_chat_interest) // 推荐 item
    );

    public final ChatPageViewModel chatRepository = new ChatPageViewModel();

}
