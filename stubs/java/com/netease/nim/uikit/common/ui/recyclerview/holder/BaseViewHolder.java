// Stand-in for the NetEase NIM UI kit: a RecyclerView holder of one list row, with its views looked up by id.
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** The item view holder (e.g. a MsgViewHolderBase) that binds this row. */
    private Object itemHolder;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public Object getItemHolder() {
        return itemHolder;
    }

    public void setItemHolder(Object itemHolder) {
        this.itemHolder = itemHolder;
    }
}
