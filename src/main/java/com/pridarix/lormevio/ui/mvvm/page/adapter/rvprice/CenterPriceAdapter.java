/*
 * Feeds a RecyclerView from a mixed list of objects. MediaDetail entries become CenterPriceHolder
 * rows inflated from item_center_price, and anything else gets the base view type 0 and an empty
 * placeholder View. On bind, the holder fills a MediaDetail row, and its buy button gets a
 * listener that reports the row to the ChildLayoutListener stored by setCallback. The list passed
 * in is kept by reference, so getItemCount follows its current size.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvprice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import app.model.detail.MediaDetail;

import click.ClickListener;

import java.util.List;

import app.holder.ChildLayoutListener;

public class CenterPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items;
    private ChildLayoutListener callback;
    private LayoutInflater inflater;
    private Context context;
    private final static int VIEW_TYPE_PRICE = 1;
    private final static int VIEW_TYPE_SECOND= 2;
    /**
     * The inflater is built from the given context here; onCreateViewHolder falls back to the
     * parent's context only when context or inflater is null.
     */
    public CenterPriceAdapter(List<Object> items, Context context) {
        super();
        this.items = items;
        this.context=context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Returns the adapter's listener field as it stands, which is null until setCallback has run.
     */
    public static ChildLayoutListener getCallback(CenterPriceAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        if(items.get(position) instanceof MediaDetail){
            return VIEW_TYPE_PRICE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The type is worked out again from the item rather than read from the holder, so only a
        // MediaDetail item is cast and bound.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_PRICE) {
            MediaDetail data =(MediaDetail) items.get(position);
            ((CenterPriceHolder)holder).bind(data);
            ((CenterPriceHolder) holder).buyButton.setOnClickListener( new ClickListener() {
                @Override
                public void onRepeatClick() {
                }

                @Override
                public void onSingleClick() {
                    // Reports the row view, a null second argument, the position captured at bind
                    // time and VIEW_TYPE_SECOND (2). Each bind sets a new listener in place of the
                    // old one, so a recycled holder reports its latest position. setCallback must
                    // have run before the first single click.
                    getCallback(CenterPriceAdapter.this).onChildLayoutChanged(holder.itemView, null,position,VIEW_TYPE_SECOND);
                }
            });

        }
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context is replaced by the parent's, because the holder keeps it for
        // its dp conversion.
        if(context==null){
            context=parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_PRICE:
                holder = new CenterPriceHolder(inflater.inflate(R.layout.item_center_price, parent, false),context);
                break;
            case VIEW_TYPE_SECOND:
                break;
            default:
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                break;
        }
        return holder;

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setCallback(ChildLayoutListener callback) {
        this.callback = callback;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
