/*
 * Binds each coin log entry to a row showing its description, its formatted creation time and a
 * signed amount, using the BaseQuickAdapter convert callback.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioCoinInfoModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

public class CoinRecordAdapter extends MyBaseQuickAdapter<LormevioCoinInfoModel.CoinLogsBean, BaseViewHolder> {
    public CoinRecordAdapter(@Nullable List data) {
        super(R.layout.item_pocket_record_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioCoinInfoModel.CoinLogsBean item) {
        TextView tvTopDesc = helper.getView(R.id.tv_item_pocket_top_desc);
        TextView tvDate = helper.getView(R.id.tv_item_pocket_date);
        TextView tvAmount = helper.getView(R.id.tv_item_pocket_amount);

        tvTopDesc.setText(item.getOperateDesc());
        // createTime must hold a decimal long; a null or non-numeric value makes Long.parseLong
        // throw NumberFormatException and the row fails to bind.
        long time = Long.parseLong(item.getCreateTime());
        tvDate.setText(TimeUtil.getTimeShowString(time,false));

        String inOutType = item.getInOutType();//IN OUT
        // "IN" gets a "+" in orange, "OUT" gets a "-" in green, and any other type gets no sign
        // and no color change; for example, IN with amount 50 shows "+50".
        StringBuilder sb=new StringBuilder();
        if(TextUtils.equals(inOutType,"IN")){
            sb.append("+");
            tvAmount.setTextColor(Color.parseColor("#FE7300"));
        }else if(TextUtils.equals(inOutType,"OUT")){
            sb.append("-");
            tvAmount.setTextColor(Color.parseColor("#52CE46"));
        }else{
            sb.append("");
        }
        tvAmount.setText(sb.append(item.getAmount()));



    }
}
