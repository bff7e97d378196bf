/*
 * Binds coin recharge items in a popup list, showing the coin amount, the price with its currency
 * label and an optional guide description. The row at selectedPosition gets the selected
 * background. setSelectedPosition stores the index and redraws all rows; the default 0 selects the
 * first row.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.hol666.lib.hmmodel.HMCoinBCModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;

import java.util.List;

/**
 * 说明: 充值弹框金币道具
 */
public class CoinBCAdapter extends MyBaseQuickAdapter<HMCoinBCModel, BaseViewHolder> {

    private int selectedPosition;

    public CoinBCAdapter(@Nullable List<HMCoinBCModel> data) {
        super(R.layout.item_pop_buy_coin, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HMCoinBCModel item) {
        ConstraintLayout root = helper.getView(R.id.ctl_item_pop_coin_root);
        TextView amount = helper.getView(R.id.tv_item_pop_coin_amount);
        TextView money = helper.getView(R.id.tv_item_pop_coin_money);
        TextView discountDir = helper.getView(R.id.tv_item_pop_coin_discount_dir);

        amount.setText(item.getCoinAmount());
        // The price text is the currency label followed directly by the real amount, with no
        // separator.
        money.setText(item.getCurrencyLabel() + item.getRealAmount());
        String discount = item.getGuideDesc();
        // An empty description clears the text and sets the view INVISIBLE. Clearing removes stale
        // text from a recycled row, and INVISIBLE keeps the space so rows keep the same height.
        if (TextUtils.isEmpty(discount)) {
            discountDir.setText("");
            discountDir.setVisibility(View.INVISIBLE);
        } else {
            discountDir.setText(discount);
            discountDir.setVisibility(View.VISIBLE);
        }
        // Only the row whose layout position equals selectedPosition gets the selected background;
        // all others get the unselected one.
        root.setBackgroundResource(helper.getLayoutPosition() == selectedPosition ? R.drawable.coins_selected_bg : R.drawable.coins_unselected_bg);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
