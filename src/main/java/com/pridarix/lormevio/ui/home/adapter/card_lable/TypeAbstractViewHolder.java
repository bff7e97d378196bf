/*
 * Base ViewHolder tied to one item type T, so an adapter can pass an item to bind after a single
 * cast of the holder.
 */
package com.pridarix.lormevio.ui.home.adapter.card_lable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {
    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
