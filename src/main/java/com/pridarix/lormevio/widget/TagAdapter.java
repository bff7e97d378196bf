package com.pridarix.lormevio.widget;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data of a {@link CustomTagFlowLayout}: builds one tag view per item and is told when a tag is selected or unselected.
 * Subclasses build views in {@link #getView} (or {@link #createTagView}, which getView falls back to).
 */
public abstract class TagAdapter<T> {
    private List<T> tags;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private boolean selectable = true;
    private CustomTagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.tags = datas;
    }

    /** Builds the view of one tag. */
    public View getView(FlowLayout parent, int position, T t) {
        return createTagView(parent, position, t);
    }

    /** Builds the view of one tag; override this or {@link #getView}. */
    public View createTagView(FlowLayout parent, int position, T t) {
        throw new IllegalStateException(getClass().getName() + " builds no tag views");
    }

    public void onSelected(int position, View view) {
        onItemSelected(position, view);
    }

    public void unSelected(int position, View view) {
        onItemUnselected(position, view);
    }

    public void onItemSelected(int position, View view) {
    }

    public void onItemUnselected(int position, View view) {
    }

    /** Whether the tag at this position starts checked. */
    public boolean setSelected(int position, T t) {
        return checkedPositions.contains(position);
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public List<T> getData() {
        return tags;
    }

    public void setData(List<T> data) {
        this.tags = data == null ? new ArrayList<>() : data;
        notifyDataChanged();
    }

    public List<T> getTags() {
        return getData();
    }

    public void setTags(List<T> data) {
        setData(data);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** Called by the layout the adapter is set on. */
    public void attachFlowLayout(CustomTagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }
}
