package com.pridarix.lormevio.bingoogolapple.photopicker.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.pridarix.lormevio.R;

import java.util.List;

/**
 * The quick replies under a moment's input, one chip each: a text (type 1), a coin gift (type 2,
 * shown with its price) or a gift from the bag (type 3).
 */
public class QuickReplayAdapter extends BaseQuickAdapter<LormevioQuickRepalyModel, BaseViewHolder> {

    public QuickReplayAdapter(@Nullable List<LormevioQuickRepalyModel> data) {
        super(R.layout.item_other_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LormevioQuickRepalyModel item) {
        String text = item.getName();
        if (item.getType() == 2 && !TextUtils.isEmpty(item.getCoinAmount())) {
            text = text + " " + item.getCoinAmount();
        }
        helper.setText(R.id.tv_content, text);
    }
}
