/*
 * Lists preset quick-reply texts, binding each string into an EmojiTextView in the
 * item_quick_message layout so emoji in the text render through the emoji2 library.
 */
package com.pridarix.lormevio.nimkit.adapter;

import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;

import java.util.List;

public class QuickMessageAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    public QuickMessageAdapter(@Nullable List<String> data) {
        super(R.layout.item_quick_message, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        EmojiTextView textView = helper.getView(R.id.tv_item_quick_message);

        textView.setText(item);
    }
}
