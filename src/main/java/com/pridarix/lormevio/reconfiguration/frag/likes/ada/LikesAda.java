/*
 * Adapter for the likes list that mixes three row kinds in one RecyclerView. Each bean's item type
 * picks one of three registered providers, which supply the row's layout and bind its data. The
 * constructor stores the context before calling finishInitialize, because that library call runs
 * registerItemProvider, which hands the context to each provider. When a holder is created, the
 * layout comes from the multi-type delegate filled from the providers' layouts, and the view type
 * picks the provider's own ViewHolder class.
 */
package com.pridarix.lormevio.reconfiguration.frag.likes.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider.ItemFilterLikesUsers;
import com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider.ItemLikesBorder;
import com.pridarix.lormevio.reconfiguration.frag.likes.ada.provider.ItemLikesUsers;

import java.util.List;

public class LikesAda extends MultipleItemRvAdapter<HMSeeMeChatsModel.DetailsBean, BaseViewHolder> {
    private Context context;

    public LikesAda(@Nullable Context context, @Nullable List<HMSeeMeChatsModel.DetailsBean> data) {
        super(data);
        this.context = context;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ItemFilterLikesUsers(context));
        mProviderDelegate.registerProvider(new ItemLikesBorder(context));
        mProviderDelegate.registerProvider(new ItemLikesUsers(context));
    }

    /**
     * These values must equal the providers' viewType() results (1, 2 and 3) so that the matching
     * holder class is built; any other type falls back to the likes-user holder.
     */
    private static int TYPE_FILTER_USERS = 0x1, TYPE_BORDER = 0x2, TYPE_LIKES_USERS = 0x3;

    @Override
    public int getViewType(HMSeeMeChatsModel.DetailsBean data) {
        // The bean itself carries its row kind, so whoever fills the list decides which provider
        // draws each row.
        return data.getItemTyps();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mLayoutResId is used only if no multi-type delegate exists; after finishInitialize the
        // delegate maps each registered type to its provider's layout.
        int layoutId = mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        if (viewType == TYPE_FILTER_USERS) {
            return new ItemFilterLikesUsers.ViewHolder(view);
        } else if (viewType == TYPE_BORDER) {
            return new ItemLikesBorder.ViewHolder(view);
        } else if (viewType == TYPE_LIKES_USERS) {
            return new ItemLikesUsers.ViewHolder(view);
        } else {
            return new ItemLikesUsers.ViewHolder(view);
        }
    }
}
