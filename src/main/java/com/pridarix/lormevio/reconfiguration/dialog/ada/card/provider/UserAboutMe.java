/*
 * Item provider for the introduction row of the profile card: it binds the row's title and
 * introduction text from the card model. CardInfoAda registers it and creates its ViewHolder for
 * the matching view type.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmUserInfoAboutMeViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 关于Me - 介绍
 */
public class UserAboutMe extends BaseItemProvider<HMCardInfoModel, UserAboutMe.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_about_me_view;
    }

    @Override
    public int viewType() {
        // Must equal the value CardInfoAda.onCreateDefViewHolder checks. Otherwise rows of this
        // type get a UserHeads holder.
        return CardInfoAda.TYPE_ABOUT_ME;
    }

    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        // The binding is made again from itemView on each bind rather than stored on the holder.
        HmUserInfoAboutMeViewBinding binding = HmUserInfoAboutMeViewBinding.bind(holder.itemView);

        binding.tvTitle.setText(item.getTitle());

        binding.tvIntroduction.setText(item.getIntroduction());
    }

    /**
     * Holder with no state of its own, created by CardInfoAda.onCreateDefViewHolder for this
     * provider's view type.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
