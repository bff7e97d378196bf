/*
 * Binds one row per label group: a title plus a flow layout of that group's labels, where checking
 * or unchecking a label edits a shared selected-tag list supplied through bindTags. That list
 * holds the chosen tags followed by an input-item marker string. Selections insert before the
 * marker, and removals add the marker back once there is room. bindTags must run before rows are
 * bound, since convert reads the shared list to restore checked state. A TagChangeListener must be
 * set before the user toggles a label, because both paths call it.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lib.network.bean.LormevioLabModel;

import profile.adapters.LabelTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends MyBaseQuickAdapter<LormevioLabModel, BaseViewHolder> {
    /**
     * Shared adapter whose getItem is what the marker checks below read. It is set only through
     * bindTags, together with flowLayout and tags.
     */
    private LabelTagAdapter tagAdapter;
    private CustomTagFlowLayout flowLayout;
    private List<String> tags;
    private LabelTagAdapter labelTagAdapter;
    /**
     * Overwritten on each bind, so this field and labelTagAdapter hold only the most recently
     * bound row's values.
     */
    private List<String> selectedLabels;
    /**
     * Cap on the shared list's length, counting the input marker while it is present.
     */
    public static int maxTags = 20;

    private TagChangeListener tagChangeListener;

    public LabelAdapter(@Nullable List data) {
        super(R.layout.item_mylabel, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioLabModel item) {
        TextView textView = helper.getView(R.id.tv_item_label_title);
        CustomTagFlowLayout flowLayout = helper.getView(R.id.flow_item_label);
        textView.setText(item.getGroupName());

        // Groups whose name matches the localized education or profession string get single-choice
        // selection, applied once a label in them is selected.
        final boolean isEducation = item.getGroupName().equals(mContext.getString(R.string.education));
        final boolean isProfession = item.getGroupName().equals(mContext.getString(R.string.profession));
        selectedLabels = item.getLabels();
        List<String> showLabels = new ArrayList<>();
        for (String temp : item.getLabels()) {
            showLabels.add(mapLabel(temp));
        }

        flowLayout.setTag(getParentPosition(item));

        // Built per bind around this row's local flowLayout, which the callbacks capture instead
        // of the field of the same name.
        labelTagAdapter = new LabelTagAdapter(mContext, showLabels, 2) {
            @Override
            public void onItemSelected(int position, View view) {
                super.onItemSelected(position, view);
                String itemTag = getItem(position);
                if (isEducation || isProfession) {
                    flowLayout.setMaxSelectCount(1);
                }
                //最多只能包含二十个标签
                if (!tags.contains(itemTag)) {
                    int size = tags.size();
                    if (size >= maxTags) {
                        // At the cap, a trailing marker is swapped for the new tag so the count
                        // stays at 20. Any other full list unchecks the chip instead. The toast
                        // shows in both cases.
                        if (TextUtils.equals(tagAdapter.getItem(size - 1), "FlowTagAdapter.TAG.Edit.input") && size == maxTags) {
                            //将输入项替换成新的选中项目
                            tags.set(size - 1, itemTag);
                        } else {
                            flowLayout.setChecked(position, false);
                        }
                        ToastUtils.showShort(R.string.add_up_to_20_tags);
                    } else {
                        // Inserts just before the last entry, the marker, or at 0 when the list is
                        // empty; e.g. [a, b, marker] becomes [a, b, new, marker].
                        int index = size > 0 ? size - 1 : size;
                        tags.add(index, itemTag);
                    }

                    // Reports the size read before the insert or replacement, not the new size.
                    tagChangeListener.onTagChanged(size);
                    tagAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onItemUnselected(int position, View view) {
                super.onItemUnselected(position, view);
                removeTag(getItem(position));
            }
        };
        flowLayout.setAdapter(labelTagAdapter);
        // Restores checks for labels already in the shared list, mapping each one the same way as
        // the displayed text so the comparison matches.
        for (int i = 0; i < item.getLabels().size(); i++) {
            if (tags.contains(mapLabel(item.getLabels().get(i)))) {
                flowLayout.setChecked(i, true);
            }
        }
    }

    /**
     * Removes the first matching entry; a tag not in the list changes nothing and triggers no
     * listener call. If the list then has room and does not end in the marker, the marker is
     * appended: 20 tags ending in a real tag drop to 19 and get the marker back, giving 20 again.
     */
    private void removeTag(String tag) {
        //在tagLabel中找到对应的就删除
        int index = tags.indexOf(tag);
        if (index >= 0) {
            tags.remove(index);

            int size = tags.size();
            if (size < maxTags) {
                if (size == 0 || !TextUtils.equals(tagAdapter.getItem(size - 1), "FlowTagAdapter.TAG.Edit.input")) {
                    tags.add("FlowTagAdapter.TAG.Edit.input");
                }
            }

            int selectPosition = tags.size() - 1;//因为标签输入项位于最后一项
            tagChangeListener.onTagChanged(selectPosition);
            tagAdapter.notifyDataChanged();
        }
    }

    //取消父level 列表的选择状态
    public void setTagSelected(int parentPosition, int selectIndex, LinearLayoutManager manager) {
        // parentPosition is an index among the layout manager's currently attached children, so
        // the target row must be on screen.
        View parentView = manager.getChildAt(parentPosition);
        CustomTagFlowLayout childFlowLayout = parentView.findViewById(R.id.flow_item_label);
        childFlowLayout.setChecked(selectIndex, false);
    }

    /**
     * Returns the text unchanged; the display text and the checked-state lookup both pass through
     * it.
     */
    public String mapLabel(String content) {
        return content;
    }

    public void setTagChangeListener(TagChangeListener tagChangeListener) {
        this.tagChangeListener = tagChangeListener;
    }

    public void bindTags(LabelTagAdapter tagAdapter, CustomTagFlowLayout flowLayout, List<String> tags) {
        this.tagAdapter = tagAdapter;
        this.flowLayout = flowLayout;
        this.tags = tags;
    }

    public interface TagChangeListener {
        void onTagChanged(int position);
    }
}
