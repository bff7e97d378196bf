/*
 * Multi-type RecyclerView adapter over a mixed list of objects. VisitedAvatarItem entries get view
 * type 1 and a CenterLikeHolder inflated from item_center_like, which binds the avatar. Every
 * other entry falls back to the base view type and an empty placeholder view. onCreateViewHolder
 * picks the holder by type, and onBindViewHolder binds only type 1 rows, attaching a click
 * listener to each.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvlike;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import app.holder.ChildLayoutListener;
import click.ClickListener;
import avatar.VisitedAvatarItem;

import java.util.List;

public class CenterLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_LIKE = 1;
    private static final int VIEW_TYPE_OTHER = 2;
    private List<Object> items;

    private Context context;
    private LayoutInflater inflater;


    private ChildLayoutListener itemClickListener;

    public CenterLikeAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-avatar items take the base RecyclerView value 0, which matches no case in
        // onCreateViewHolder.
        if (items.get(position) instanceof VisitedAvatarItem) {
            return VIEW_TYPE_LIKE;
        } else {
            return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Calling getItemViewType again keeps the cast to CenterLikeHolder in step with the holder
        // that was created for that type.
        if (getItemViewType(position) == VIEW_TYPE_LIKE) {
            VisitedAvatarItem item = (VisitedAvatarItem) items.get(position);
            ((CenterLikeHolder) holder).bind(item);
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick() {

                }

                @Override
                public void onRepeatClick() {

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // When the constructor left the context or inflater null, they are filled from the
        // parent's context on the first creation and reused after that.
        if (this.context == null) {
            this.context = parent.getContext();
        }

        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType) {
            case VIEW_TYPE_LIKE:
                return new CenterLikeHolder(
                        inflater.inflate(R.layout.item_center_like, parent, false),
                        this.context);
        }

        // Any type other than 1 gets a bare View wrapped in an anonymous holder, because
        // RecyclerView.ViewHolder is abstract and cannot be created directly.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setItemClickListener(ChildLayoutListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnLikeSelectedListener {
        void onSelected(int position);
    }

}
