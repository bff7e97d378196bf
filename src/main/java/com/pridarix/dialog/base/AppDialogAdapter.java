/*
 * Keeps the item list behind a dialog list adapter. getItemCount and getItem read from it, and
 * subclasses supply their holders by extending AppViewHolder.
 */
package com.pridarix.dialog.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog list adapter over a list of items.
 *
 * @param <T> the item type
 */
public abstract class AppDialogAdapter<T> extends BaseDialogAdapter<AppDialogAdapter<T>.AppViewHolder> {

    private List<T> data = new ArrayList<>();

    public AppDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        // A null argument becomes an empty list so getItemCount never fails. The given list is
        // stored as-is, so later changes to it appear after the next notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public abstract class AppViewHolder extends BaseDialogAdapter<AppDialogAdapter<T>.AppViewHolder>.ViewHolder {

        public AppViewHolder(int layoutId) {
            super(layoutId);
        }
    }
}
