/*
 * Multi-type image adapter that picks an item provider by view type. ExploreOneImgAda handles type
 * 1 and ExploreTwoImgAda handles type 2. getViewType returns 1 for every item.
 * onCreateDefViewHolder inflates the layout and wraps it in the holder subclass the matching
 * provider expects.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore.ada;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.hm.hol666.lib.hmmodel.HMTopicModel;

import java.util.List;

public class ExploreImgAda2 extends MultipleItemRvAdapter<HMTopicModel.ImagesBean, BaseViewHolder> {

    public ExploreImgAda2(@Nullable List<HMTopicModel.ImagesBean> data) {
        super(data);
        // Called after super(data) so the provider setup in registerItemProvider takes effect.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ExploreOneImgAda());
        mProviderDelegate.registerProvider(new ExploreTwoImgAda());
    }

    @Override
    public int getViewType(HMTopicModel.ImagesBean imagesBean) {
        return 1;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // The layout comes from the multi-type delegate when one is set; otherwise the adapter's
        // single layout id is used.
        if (getMultiTypeDelegate()!=null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }else{
            layoutId = this.mLayoutResId;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Each provider's convert takes its own ViewHolder subclass, so the holder must match the
        // type. Type 2 gets ExploreTwoImgAda's holder, and every other type gets
        // ExploreOneImgAda's.
        if(viewType == 1){
            return new ExploreOneImgAda.ViewHolder(view);
        }else if(viewType == 2){
            return new ExploreTwoImgAda.ViewHolder(view);
        }else if(viewType == 3){
            return new ExploreOneImgAda.ViewHolder(view);
        }else{
            return new ExploreOneImgAda.ViewHolder(view);
        }
    }
}
