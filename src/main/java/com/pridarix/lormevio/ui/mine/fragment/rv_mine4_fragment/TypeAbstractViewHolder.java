/*
 * Typed base view holder: each card holder binds its own item class, and the adapter casts before
 * calling bind.
 */
package com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class   TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {

    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T      item);
}
