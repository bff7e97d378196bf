/*
 * Shows a row of tag chips and filters a separate list of posts by the chip the user taps, pushing
 * the result into the MyMovingFlowAdapter given at construction. setItems must supply the full
 * post list before any chip is tapped, since filtering walks it. A tap also records the tag and
 * rebinds every chip, so that only the selected one is drawn highlighted.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.ui.dynamic.adapter.MyMovingFlowAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import concat.StringConcat;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {
    private List<LormevioDynamicModel> items;
    private List<LormevioDynamicModel> filteredItems;
    private MyMovingFlowAdapter flowAdapter;
    private String selectedTag;

    public MedalAdapter(@Nullable List data, MyMovingFlowAdapter flowAdapter) {
        super(R.layout.item_medal_select_layout, data);
        this.flowAdapter = flowAdapter;
        this.filteredItems = new ArrayList<>();
    }

    /**
     * Keeps posts whose getTags() equals the tapped name. When the tag equals the localized 'all'
     * string, the whole list is appended after any matches. The same filteredItems instance is
     * cleared and refilled on every tap before being handed to flowAdapter.
     */
    private void onTagSelected(String medalName, View view) {
        this.selectedTag = medalName;
        notifyDataSetChanged();
        filteredItems.clear();
        for (int i = 0; i < items.size(); i++) {
            LormevioDynamicModel item = items.get(i);
            if (item.getTags().equals(medalName)) {
                filteredItems.add(items.get(i));
            }
        }
        if (selectedTag.equals(mContext.getString(R.string.all))) {
            filteredItems.addAll(items);
        }
        flowAdapter.setNewData(filteredItems);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item_medal);
        textView.setText(item);
        // The selected chip gets white text on a dark background and the others get grey text on a
        // grey background; the '# ' prefix keeps one color in both states.
        if (TextUtils.equals(item, selectedTag)) {
            textView.setText(Html.fromHtml(String.format("%s", StringConcat.join("<font color=\"#FE377B\"># </font><font color=\"#ffffff\">" , item , "</font>"))));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_black33_shape_pading));
        } else {
            textView.setText(Html.fromHtml(String.format("%s", StringConcat.join("<font color=\"#FE377B\"># </font><font color=\"#d8d8d8\">", item , "</font>"))));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.text_bg_gray66_shape_padding));
        }
        textView.setOnClickListener(view -> onTagSelected(item, view));
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    /**
     * Only stores the value; chips show it on their next bind.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public void setItems(List<LormevioDynamicModel> items) {
        this.items = items;
    }
}
