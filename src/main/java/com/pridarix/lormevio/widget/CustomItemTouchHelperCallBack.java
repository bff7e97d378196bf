package com.pridarix.lormevio.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a photo grid or list (no swipe). Each drag step is handed to {@link #onMove(int, int)} (which
 * by default hands it to {@link #onItemMove(int, int)}); the caller reorders its data there. Items for which
 * {@link #isDraggable(int)} is false neither move nor take a dropped item.
 */
public class CustomItemTouchHelperCallBack extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;

    public CustomItemTouchHelperCallBack(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public boolean isDraggable(int position) {
        return position >= 0 && position < adapter.getItemCount();
    }

    public void onMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition);
    }

    public void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isDraggable(viewHolder.getAdapterPosition())) return makeMovementFlags(0, 0);
        int drag = recyclerView.getLayoutManager() instanceof GridLayoutManager
                || !(recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || !isDraggable(to)) return false;
        onMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
