// Stand-in for the NetEase NIM UI kit: a RecyclerView adapter whose view types each have a layout and an item view
// holder class; one holder instance (built with this adapter) binds each row.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    protected RecyclerView recyclerView;
    /** The view type each item view holder class was added under. */
    protected Map<Class<?>, Integer> holder2ViewType = new HashMap<>();
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<?>> holderClasses = new SparseArray<>();
    private final Map<String, Object> boundHolders = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mData = data;
    }

    /** Rows of this type use this layout and are bound by a new instance of viewHolderClass(adapter). */
    protected void addItemType(int type, int layoutResId, Class<?> viewHolderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, viewHolderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    /** Binds one row; the item view holder of the row does the work in subclasses. */
    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    /** The item view holder that last bound the item with this key, or null. */
    public Object getViewHolder(int viewType, String key) {
        return boundHolders.get(key);
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        try {
            holder.setItemHolder(holderClasses.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
        } catch (Exception e) {
            throw new IllegalStateException("cannot build view holder for type " + viewType, e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        T item = mData.get(position);
        boundHolders.put(getItemKey(item), holder.getItemHolder());
        convert(holder, item, position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }
}
