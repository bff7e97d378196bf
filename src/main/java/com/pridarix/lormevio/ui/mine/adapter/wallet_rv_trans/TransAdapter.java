/*
 * Shows a wallet transaction list in a RecyclerView. Each CoinLogHolder in the list gets a
 * TransHolder inflated from item_wallet_trans, which fills in the title, time and signed amount,
 * and the adapter hides the divider under the last row. Entries of any other type fall to the
 * default view type and are not bound here.
 */
package com.pridarix.lormevio.ui.mine.adapter.wallet_rv_trans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import java.util.List;

import app.holder.ChildLayoutListener;

import coin.model.CoinLogHolder;

public class TransAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as given, not copied, so any change to it needs a matching notify
     * call before the rows update.
     */
    private List<Object> items;
    private ChildLayoutListener listener;

    public TransAdapter(List<Object> list, Context context) {
        this.items = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a CoinLogHolder gets the base class type, 0, which onBindViewHolder
        // skips.
        return items.get(position) instanceof CoinLogHolder ? TYPE_ITEM : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            final CoinLogHolder accountHolder = (CoinLogHolder) items.get(position);
            TransHolder wrapHolder = (TransHolder) holder;
            wrapHolder.bind(accountHolder);
            // The divider is hidden only on the final row. With 3 items, position 2 hides it and
            // positions 0 and 1 show it.
            int lastPosition = items.size() - 1;
            wrapHolder.lineView.setVisibility(position == lastPosition ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was kept, so the holder's resource lookups
        // still have one.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TYPE_ITEM:
                return new TransHolder(inflater.inflate(R.layout.item_wallet_trans, parent, false), context);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setListener(ChildLayoutListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
