package com.pridarix.lormevio.ui.account;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;

import java.util.List;

/**
 * The income choices of the registration step, one checkable cell each; updateSelection checks the
 * tapped one and unchecks the rest.
 */
public class IncomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;

    public IncomeAdapter(@Nullable List<String> data) {
        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_income, item);
        ((CheckableRelativeLayout) helper.itemView).setChecked(helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    public void updateSelection(int position, List<String> data) {
        selectedPosition = position;
        setNewData(data);
    }
}
