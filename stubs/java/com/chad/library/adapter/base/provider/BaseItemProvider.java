// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): BaseItemProvider.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Binds the rows of one view type inside a MultipleItemRvAdapter. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;
    public List<T> mData;

    /** The view type this provider binds. */
    public abstract int viewType();

    /** The layout inflated for this provider's rows. */
    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    /** Partial rebind when the adapter is notified with a payload. */
    public void convertPayloads(V helper, T data, int position) {
    }

    /** A click on the row. */
    public void onClick(V helper, T data, int position) {
    }

    /** A long click on the row; true consumes it. */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
