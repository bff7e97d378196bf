/*
 * Generic ListAdapter that inflates a data-binding layout per view type and leaves filling each
 * row to subclasses through bindItem. onCreateViewHolder inflates the layout from getLayoutId and
 * puts click and long-click handlers on the row root. onBindViewHolder gets the binding back from
 * the view, calls bindItem and flushes the bindings. Clicks look up the item by the holder's
 * current position.
 */
package com.pridarix.lormevio.ui.mvvm.binding_recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener<M> itemClickListener;
    public OnItemLongClickListener<M> itemLongClickListener;

    public BaseDataBindingAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.context = context;
    }


    @LayoutRes
    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        // attachToParent is false because RecyclerView attaches the row itself; the inflater uses
        // the constructor's context.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        BaseBindingViewHolder layoutHolder = new BaseBindingViewHolder(binding.getRoot());
        layoutHolder.itemView.setOnClickListener(view -> onItemClick(layoutHolder, view));
        layoutHolder.itemView.setOnLongClickListener(view -> onItemLongClick(layoutHolder, view));
        return layoutHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is read back from the row view rather than kept in the holder; it is null
        // when the layout has no data binding, and bindItem receives it as is.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, getItem(position), holder);
        if (null != binding) {
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings();
        }
    }

    private void onItemClick(BaseBindingViewHolder layoutHolder, View view) {
        if (itemClickListener != null) {
            // Read at click time, so moves since binding are reflected; NO_POSITION, as for a row
            // being removed, drops the click.
            int position = layoutHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            M item = getItem(position);
            itemClickListener.onItemClick(layoutHolder.itemView.getId(), item, position);
        }
    }

    private boolean onItemLongClick(BaseBindingViewHolder layoutHolder, View view) {
        if (itemLongClickListener != null) {
            int position = layoutHolder.getAdapterPosition();
            M item = getItem(position);
            itemLongClickListener.onItemLongClick(layoutHolder.itemView.getId(), item, position);
            return true;
        }
        return false;
    }

    @Override
    public void submitList(@Nullable final List<M> list) {
        // Once the list is committed, the callback submits a copy through ListAdapter's own
        // submitList, not this override, so nothing loops; the adapter then holds a different
        // instance, so a caller that changes its own list and submits it again still gets a diff.
        super.submitList(list, () -> BaseDataBindingAdapter.this.submitCopy(list));
    }

    private void submitCopy(List<M> list) {
        // Resubmit a fresh copy of the list (an empty one when null)
        super.submitList(list == null ? new ArrayList<M>() : new ArrayList<>(list));
    }


    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public void setItemClickListener(OnItemClickListener<M> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener<M> listener) {
        this.itemLongClickListener = listener;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M data, int position);
    }

    public interface OnItemLongClickListener<M> {
        void onItemLongClick(int viewId, M data, int position);
    }


    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        public BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
