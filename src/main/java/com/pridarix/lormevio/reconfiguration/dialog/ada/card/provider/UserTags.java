/*
 * Item provider for the tags row of the profile card. It sets the title and shows the model's
 * other tags as wrapping chips through UserTagsAda, where a tag marked as shared gets the
 * highlighted style.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmUserInfoTagsViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserTagsAda;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签
 */
public class UserTags extends BaseItemProvider<HMCardInfoModel, UserTags.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_tags_view;
    }

    @Override
    public int viewType() {
        return CardInfoAda.TYPE_TAGS;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        HmUserInfoTagsViewBinding binding = HmUserInfoTagsViewBinding.bind(holder.itemView);

        binding.tvTitle.setText(item.getTitle());

        // Flexbox lets chips of varying width wrap onto new lines instead of scrolling in a single
        // row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        binding.rvTags.setLayoutManager(flexboxLayoutManager);

        // The adapter and layout manager are replaced on every bind, dropping whatever a reused
        // holder showed before.
        UserTagsAda tagsAda = new UserTagsAda(item.getOtherTags());
        binding.rvTags.setAdapter(tagsAda);
    }

    /**
     * Holder with no state of its own, created by CardInfoAda for this provider's view type.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
