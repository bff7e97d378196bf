/*
 * Binds each quick-reply model to a row of item_quick, handing the model's name and the row's text
 * view to MoonUtil so the text can show its expressions.
 */
package com.pridarix.lormevio.ui.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import java.util.List;

public class QuickAdapter extends MyBaseQuickAdapter<LormevioQuickRepalyModel, BaseViewHolder> {
    public QuickAdapter(@Nullable List data) {
        super(R.layout.item_quick, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioQuickRepalyModel item) {
        TextView tv_content = helper.getView(R.id.tv_item_name);

        item.getType();
        // Runs on every bind, so a recycled row gets the new item's name each time.
        MoonUtil.identifyFaceExpression(mContext, tv_content, item.getName(), 0);
    }
}
