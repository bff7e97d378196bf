/*
 * Item provider for view type 2, registered with ExploreImgAda2 and using the two-image item
 * layout. convert binds that layout to the holder's item view and sets no data from the item.
 */
package com.pridarix.lormevio.reconfiguration.frag.explore.ada;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemsExploreImagesTwoViewBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ExploreTwoImgAda  extends BaseItemProvider<HMTopicModel.ImagesBean, ExploreTwoImgAda.ViewHolder> {

    @Override
    public int viewType() {
        // Paired with ExploreImgAda2.onCreateDefViewHolder, which builds this provider's
        // ViewHolder when the view type is 2.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.hm_items_explore_images_two_view;
    }

    @Override
    public void convert(ExploreTwoImgAda.ViewHolder baseViewHolder, HMTopicModel.ImagesBean item, int size) {
        HmItemsExploreImagesTwoViewBinding.bind(baseViewHolder.itemView);

    }

    /**
     * Separate holder subclass so the holder ExploreImgAda2 builds for type 2 matches this
     * provider's generic holder type.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
