/*
 * Feeds a RecyclerView from a mixed list of objects and turns each VipAuthorityItem into a
 * CenterVipHolder row inflated from item_center_vip. On bind, the holder fills the row, and the
 * arrow icon gets a listener that reports the row to the ChildLayoutListener stored by
 * setCallback. The list is held by reference, so getItemCount tracks its current size.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvvip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import click.ClickListener;

import java.util.List;

import app.holder.ChildLayoutListener;

import vip.VipAuthorityItem;

public class CenterVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items;
    private ChildLayoutListener callback;
    private LayoutInflater inflater;
    private Context context;
    private final static int VIEW_TYPE_VIP = 1;
    private final static int VIEW_TYPE_SECOND= 2;
    public CenterVipAdapter(List<Object> items, Context context) {
        super();
        this.items = items;
        this.context=context;
        inflater = LayoutInflater.from(context);

    }

    public static ChildLayoutListener getCallback(CenterVipAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only VipAuthorityItem entries get VIEW_TYPE_VIP (1); any other item falls through to the
        // base adapter's type 0.
        if(items.get(position) instanceof VipAuthorityItem){
            return VIEW_TYPE_VIP;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_VIP) {
            VipAuthorityItem data =(VipAuthorityItem) items.get(position);
            ((CenterVipHolder)holder).bind(data);
            ((CenterVipHolder) holder).arrowIcon.setOnClickListener( new ClickListener() {
                @Override
                public void onRepeatClick() {
                }

                @Override
                public void onSingleClick() {
                    // Reports the row view, a null second argument, the position captured at bind
                    // time and VIEW_TYPE_VIP (1). The listener sits on arrowIcon, which the holder
                    // hides when there is no authority or goto URL. A new listener replaces the
                    // old one on each bind.
                    getCallback(CenterVipAdapter.this).onChildLayoutChanged(holder.itemView, null,position,VIEW_TYPE_VIP);
                }
            });

        }
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context is replaced by the parent's before the holder is built,
        // because the holder keeps it.
        if(context==null){
            context=parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_VIP:
                holder = new CenterVipHolder(inflater.inflate(R.layout.item_center_vip, parent, false),context);
                break;
            case VIEW_TYPE_SECOND:
                break;
            default:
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
