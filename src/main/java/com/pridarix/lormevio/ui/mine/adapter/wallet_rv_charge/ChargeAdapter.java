/*
 * Lists wallet recharge options from a mixed List<Object> in which only ChargeItem entries get a
 * view type and a bound view. Each ChargeItem row inflates item_wallet_charge into a ChargeHolder
 * and binds the item. On click, it reports the row's view, position and type to the
 * ChildLayoutListener given through setListener. The listener is read at click time, so it can be
 * set after construction as long as it is set before the first tap.
 */
package com.pridarix.lormevio.ui.mine.adapter.wallet_rv_charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import click.ClickListener;

import charge.ChargeItem;

import java.util.List;

import app.holder.ChildLayoutListener;

public class ChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<Object> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ChargeAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
      // A ChargeItem maps to type 1; any other object gets the base adapter's type, which
      // RecyclerView.Adapter returns as 0, and onBindViewHolder leaves it unbound.
      if (items.get(position) instanceof ChargeItem){
          return ITEM_TYPE_CHARGE;
      }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_CHARGE) {
            final ChargeItem chargeItem = (ChargeItem) items.get(position);
            ChargeHolder chargeHolder = (ChargeHolder) holder;
            chargeHolder.bind(chargeItem);
            // A new click handler is set on every bind, so it captures the position of the current
            // binding; onClicked passes null as the second argument and ITEM_TYPE_CHARGE as the
            // type.
            chargeHolder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void onClicked() {
                    ChargeAdapter.getListener(ChargeAdapter.this).onChildLayoutChanged(holder.itemView,null,position,ITEM_TYPE_CHARGE);
                }
            });
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // If no context was kept from construction, the parent's context is used; the inflater is
        // created from the parent in the same way.
        if(context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case ITEM_TYPE_CHARGE:
                ChargeHolder chargeHolder = new ChargeHolder(inflater.inflate(R.layout.item_wallet_charge, parent, false), context);

                return chargeHolder;
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Static accessor for the private listener, used by the anonymous click handler in
     * onBindViewHolder.
     */
    public static  ChildLayoutListener getListener(ChargeAdapter adapter) {
        return adapter.listener;
    }

    private ChildLayoutListener listener;

    public void setListener(ChildLayoutListener ll) {
       listener = ll;
    }

    /**
     * The only view type this adapter creates and binds.
     */
    private static final int ITEM_TYPE_CHARGE = 1;



}
