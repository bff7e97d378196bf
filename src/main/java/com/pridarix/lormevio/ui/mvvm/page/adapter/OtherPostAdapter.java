/*
 * Data-binding list adapter for another user's topic posts. Each row inflates item_other_dynamic,
 * and list changes are compared with the user-topic diff callback taken from the shared
 * DiffCallbacks instance.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.ItemOtherDynamicBinding;
import com.pridarix.lormevio.ui.mvvm.binding_recyclerview.adapter.SimpleDataBindingAdapter;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import app.diff.DiffCallbacks;

public class OtherPostAdapter extends SimpleDataBindingAdapter<LormevioOtherUserModel.UserTopicDto, ItemOtherDynamicBinding> {
    public OtherPostAdapter(Context context){
        super(context, R.layout.item_other_dynamic, DiffCallbacks.getInstance().getUserTopicCallback());
    }

    @Override
    public void bindItem(ItemOtherDynamicBinding binding, LormevioOtherUserModel.UserTopicDto item, RecyclerView.ViewHolder holder) {
        // Each bind sets the row's bean on the generated binding's userTopic variable, so a
        // recycled row shows the new item.
        binding.setUserTopic(item);
    }
}
