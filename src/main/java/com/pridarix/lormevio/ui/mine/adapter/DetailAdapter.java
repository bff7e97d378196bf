/*
 * Shows each string item in a row, after passing it through MyApplication.applyMarkupSpans with an
 * orange foreground color span.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;

import java.util.List;

public class DetailAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public DetailAdapter(@Nullable List data) {
        super(R.layout.item_detail_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tv_item_detail_content);

        // A new span is created on every bind, so each row's text gets its own ForegroundColorSpan
        // instance.
        tvContent.setText(MyApplication.applyMarkupSpans(item,
                new ForegroundColorSpan(Color.parseColor("#FE6C2E"))));

    }
}
