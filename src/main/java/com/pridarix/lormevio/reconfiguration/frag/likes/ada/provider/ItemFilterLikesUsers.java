/*
 * Row provider for view type 1, which uses the same layout as the type-3 user rows. convert only
 * binds the inflated view through its generated binding and reads no field of the bean, so the row
 * shows the layout's default content. The nested ViewHolder is the class the adapter creates for
 * this type.
 */
package com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsLikesViewBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ItemFilterLikesUsers extends BaseItemProvider<HMSeeMeChatsModel.DetailsBean,
        ItemFilterLikesUsers.ViewHolder> {

    private Context context;

    public ItemFilterLikesUsers(Context context) {
        this.context = context;
    }

    @Override
    public int layout() {
        return R.layout.hm_items_likes_view;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public void convert(ViewHolder helper, HMSeeMeChatsModel.DetailsBean data, int position) {
        HmItemsLikesViewBinding hmItemsLikesViewBinding = HmItemsLikesViewBinding.bind(helper.itemView);
    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
