/*
 * A RecyclerView adapter base whose inner holders inflate their own rows, bind by position and
 * forward clicks. The adapter stores the RecyclerView it is attached to, and holders read that
 * view in two places: as the parent when inflating and as the first argument passed to the click
 * listener. onBindViewHolder only delegates to the holder's onBindView, so binding logic lives in
 * each holder subclass.
 */
package com.pridarix.dialog.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter for dialogs: each row's holder inflates its own layout, binds by position and
 * reports clicks to the OnItemClickListener.
 */
public abstract class BaseDialogAdapter<VH extends BaseDialogAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    private final Context context;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. Before attach or
     * after detach it is null, so a holder built from a layout id inflates without a parent and
     * the listener receives a null RecyclerView.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;

    public BaseDialogAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int layoutId) {
            // The parent is passed with attachToRoot false, so the row's XML layout params are
            // resolved while RecyclerView still adds the view itself.
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Each holder registers itself as its row's click listener once, when it is created.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than at bind time, so it reflects later
            // inserts and removals. During a pending layout or after removal it is NO_POSITION,
            // and the click is then dropped.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(recyclerView, v, position);
            }
        }
    }
}
