/*
 * Binds coupon rows, each showing an amount with a half-size "¥" in front of it, a name, and a
 * second text from getExpText.
 */
package com.pridarix.lormevio.ui.vip.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioCouponsModel;

import java.util.List;

import app.util2.SpanTextBuilder;

public class Success4Adapter extends MyBaseQuickAdapter<LormevioCouponsModel, BaseViewHolder> {
    public Success4Adapter(@Nullable List<LormevioCouponsModel> data) {
        super(R.layout.item_success_4_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioCouponsModel item) {
        TextView amount = helper.getView(R.id.iv_item_success_4_amount);
        TextView name = helper.getView(R.id.tv_item_success_4_name);
        TextView des = helper.getView(R.id.tv_item_sueccess_4_des);

        // The currency sign is scaled to 0.5 so the amount after it reads larger. The amount is
        // appended exactly as getAmount returns it.
        SpanTextBuilder builderAmount = new SpanTextBuilder();
        builderAmount.appendScaled("¥", 0.5f).append(item.getAmount());
        amount.setText(builderAmount.build());
        // The name and description come straight from getText and getExpText, with no formatting.
        name.setText(item.getText());
        des.setText(item.getExpText());

    }
}
