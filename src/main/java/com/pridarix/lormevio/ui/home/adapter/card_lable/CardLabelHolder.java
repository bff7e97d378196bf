/*
 * Holds the tag TextView and writes a StringHolder's value into it, clearing the text when the
 * value is null or empty so a recycled view never shows an earlier tag.
 */
package com.pridarix.lormevio.ui.home.adapter.card_lable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import app.widget.StringHolder;

public class CardLabelHolder extends TypeAbstractViewHolder<StringHolder> {
    private TextView tagText;
    public Context context;

    public CardLabelHolder(View view, Context context) {
        super(view);
        // Looked up once per holder so every bind after a recycle reuses the same view.
        tagText = view.findViewById(R.id.tv_item_flow_tag_content);
        this.context = context;
    }

    /**
     * 显示标签文字，为空时清空
     */
    @Override
    public void bind(StringHolder cardStringHolder) {
        // TextUtils.isEmpty treats null and "" alike, and both clear the text.
        if (!TextUtils.isEmpty(cardStringHolder.getValue())) {
            tagText.setText(cardStringHolder.getValue());
        } else {
            tagText.setText("");
        }

    }
}
