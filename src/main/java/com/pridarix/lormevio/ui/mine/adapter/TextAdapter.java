/*
 * Shows each string as a tips row: the text is passed with an orange (#FE6C2E) ForegroundColorSpan
 * to MyApplication.applyMarkupSpans, and the returned CharSequence is set on the row's TextView.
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

public class TextAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    public TextAdapter(@Nullable List data) {
        super(R.layout.item_text_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView text = helper.getView(R.id.tv_item_tips_content);
        // A new span object is created on each bind, so no two rows share a span instance.
        CharSequence sp = MyApplication.applyMarkupSpans(item, new ForegroundColorSpan(Color.parseColor("#FE6C2E")));
        text.setText(sp);
    }
}
