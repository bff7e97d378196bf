/*
 * Item provider for the block and report row of the profile card. Both block views are hidden on
 * each bind, then one of them is shown depending on the model's block-report type, but only for
 * another account that has an id. Taps on the two text views are passed to the parent adapter's
 * child-click handling.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada.card.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.HmUserInfoBlockReportViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 屏蔽举报
 */
public class UserBlockReport extends BaseItemProvider<HMCardInfoModel, UserBlockReport.ViewHolder> {

    @Override
    public int layout() {
        return R.layout.hm_user_info_block_report_view;
    }

    @Override
    public int viewType() {
        return CardInfoAda.TYPE_BLOCK_REPORT;
    }

    @Override
    public void convert(ViewHolder holder, HMCardInfoModel item, int position) {
        HmUserInfoBlockReportViewBinding binding = HmUserInfoBlockReportViewBinding.bind(holder.itemView);
        // Registered before the early return, so the click ids are set up even when both views end
        // up hidden.
        holder.addOnClickListener(R.id.tvBlockTxt1);
        holder.addOnClickListener(R.id.tvBlockTxt2);


        // Both are hidden first because holders are reused and the early return below leaves them
        // in this state.
        binding.llBlockView1.setVisibility(View.GONE);
        binding.llBlockView2.setVisibility(View.GONE);
        // An empty account id, or the logged-in user's own id, shows neither view.
        if (TextUtils.isEmpty(item.getAccountId()) || item.getAccountId().equals(MyApplication.getLoginAccountId())) {
            return;
        }

        // Type 1 shows the first view, type 2 the second, and any other value leaves both hidden.
        if (item.getBlockReportType() == 1) {
            binding.llBlockView1.setVisibility(View.VISIBLE);
        } else if (item.getBlockReportType() == 2) {
            binding.llBlockView2.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
