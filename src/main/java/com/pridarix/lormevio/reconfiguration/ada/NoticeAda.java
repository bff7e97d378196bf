/*
 * Adapter for a notification list that shows each item with one of two row providers. getViewType
 * returns type 2 only when the push content type is "TOPIC_LIKED_V2"; missing content, "PRODUCT"
 * and any other type fall back to type 1. registerItemProvider adds the two providers, and
 * onCreateDefViewHolder inflates the layout for a type and wraps it in the matching provider's own
 * ViewHolder subclass, which is the holder type each provider's convert receives.
 */
package com.pridarix.lormevio.reconfiguration.ada;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.reconfiguration.ada.itemprovider.ItemsTeam;
import com.pridarix.lormevio.reconfiguration.ada.itemprovider.ItemsTopicLiked;

import java.util.List;

public class NoticeAda extends MultipleItemRvAdapter<NotificationBean, BaseViewHolder> {

    public NoticeAda(@Nullable List<NotificationBean> data) {
        super(data);
        // Runs after super(data) so that the adapter is set up with the providers registered in
        // registerItemProvider.
        finishInitialize();
    }

    /**
     * These values must equal the viewType() of ItemsTeam (1) and ItemsTopicLiked (2), or the
     * layout lookup and holder choice here would disagree with the provider that binds the row.
     */
    private static int viewTypeProduct = 1;
    private static int viewTypeTopicLiked = 2;

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ItemsTeam());
        mProviderDelegate.registerProvider(new ItemsTopicLiked());
    }


    @Override
    public int getViewType(NotificationBean notificationBean) {
        // Items without push content still go to type 1; ItemsTeam.convert then leaves its
        // optional blocks hidden.
        if (notificationBean.getPushContentBean() == null) {
            return viewTypeProduct;
        }
        if ("PRODUCT".equals(notificationBean.getPushContentBean().getType())) {
            return viewTypeProduct;
        } else if ("TOPIC_LIKED_V2".equals(notificationBean.getPushContentBean().getType())) {
            return viewTypeTopicLiked;
        }
        return viewTypeProduct;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        layoutId = this.mLayoutResId;
        // The per-type layout from the multi-type delegate replaces the adapter-wide mLayoutResId
        // whenever a delegate exists.
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        // Any type other than 1 or 2 also gets an ItemsTeam holder.
        if (viewType == viewTypeProduct) {
            return new ItemsTeam.ViewHolder(view);
        } else if (viewType == viewTypeTopicLiked) {
            return new ItemsTopicLiked.ViewHolder(view);
        }
        return new ItemsTeam.ViewHolder(view);
    }


}
