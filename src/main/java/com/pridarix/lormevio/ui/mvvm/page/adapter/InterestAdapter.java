/*
 * Data-binding list adapter for chat-page interest items. Each row inflates item_chat_interest,
 * and list changes are compared with the interests diff callback taken from the shared
 * DiffCallbacks instance.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.ItemChatInterestBinding;
import com.pridarix.lormevio.ui.mvvm.binding_recyclerview.adapter.SimpleDataBindingAdapter;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import app.diff.DiffCallbacks;

public class InterestAdapter extends SimpleDataBindingAdapter<LormevioChatPageModel.InterestsBean, ItemChatInterestBinding> {


    public InterestAdapter(Context context) {
        super(context, R.layout.item_chat_interest, DiffCallbacks.getInstance().getInterestsCallback());
    }

    @Override
    public void bindItem(ItemChatInterestBinding binding, LormevioChatPageModel.InterestsBean item, RecyclerView.ViewHolder holder) {
        // Each bind sets the row's bean on the generated binding's interest variable, so a
        // recycled row shows the new item.
        binding.setInterest(item);
    }
}
