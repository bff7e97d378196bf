/*
 * Row provider for view type 2, which inflates the border layout. convert is empty and ignores the
 * bean and position, so the row shows only the static layout, and the stored context is not read.
 * The nested ViewHolder is the class the adapter builds for this type.
 */
package com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ItemLikesBorder extends BaseItemProvider<HMSeeMeChatsModel.DetailsBean, ItemLikesBorder.ViewHolder> {
    private Context context;

    public ItemLikesBorder(Context context) {
        this.context = context;
    }

    @Override
    public int layout() {
        return R.layout.hm_items_likes_border_view;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public void convert(ViewHolder helper, HMSeeMeChatsModel.DetailsBean data, int position) {

    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
