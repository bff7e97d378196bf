/*
 * Item provider for the detail-info row of the profile card. It sets the title and fills a
 * horizontal nested list with the model's other tags through UserMoreAboutMeAda, which shows an
 * image, title and description per entry and hides the divider on the last one.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmUserInfoMoreAboutViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserMoreAboutMeAda;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 更多信息
 */
public class UserMoreAboutMe extends BaseItemProvider<HMCardInfoModel, UserMoreAboutMe.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_more_about_view;
    }

    @Override
    public int viewType() {
        return CardInfoAda.TYPE_MORE_ABOUT_ME;
    }

    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        HmUserInfoMoreAboutViewBinding binding = HmUserInfoMoreAboutViewBinding.bind(holder.itemView);

        binding.tvTitle.setText(item.getTitle());

        // Horizontal and not reversed, so entries run left to right in list order.
        LinearLayoutManager tagsLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTags.setLayoutManager(tagsLayoutManager);

        // A new adapter is made on every bind, so the nested list always reflects the current
        // item's tags and never a reused holder's old ones.
        UserMoreAboutMeAda moreAboutAda = new UserMoreAboutMeAda(item.getOtherTags());
        binding.rvTags.setAdapter(moreAboutAda);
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
