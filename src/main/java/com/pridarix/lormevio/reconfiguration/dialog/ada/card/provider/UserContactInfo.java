/*
 * Item provider for the contact row of the profile card. It sets the title and fills a nested list
 * with the model's other tags through UserContactInfoAda, using a Flexbox layout so entries wrap
 * onto new lines.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmUserInfoContactViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserContactInfoAda;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 联系方式
 */
public class UserContactInfo extends BaseItemProvider<HMCardInfoModel, UserContactInfo.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_contact_view;
    }

    @Override
    public int viewType() {
        return CardInfoAda.TYPE_CONTACT_INFO;
    }

    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        HmUserInfoContactViewBinding binding = HmUserInfoContactViewBinding.bind(holder.itemView);

        binding.tvTitle.setText(item.getTitle());

        // A new layout manager and adapter are made on every bind, replacing those from the
        // previous item in a reused holder.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        binding.rvTags.setLayoutManager(flexboxLayoutManager);

        // Each tag's title picks its icon and background inside UserContactInfoAda.
        UserContactInfoAda tagsAda = new UserContactInfoAda(item.getOtherTags());
        binding.rvTags.setAdapter(tagsAda);
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
