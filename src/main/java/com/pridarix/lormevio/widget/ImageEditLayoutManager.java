package com.pridarix.lormevio.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout of the profile photo editor: a 3-column grid of square cells where the first photo takes a 2x2 block at the
 * top left, the next two stand in the right column beside it, and the rest follow three to a row below.
 */
public class ImageEditLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0 || width <= 0) return;
        int cell = width / 3;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            int col, row, span;
            if (i == 0) {
                col = 0;
                row = 0;
                span = 2;
            } else if (i <= 2) {
                col = 2;
                row = i - 1;
                span = 1;
            } else {
                col = (i - 3) % 3;
                row = 2 + (i - 3) / 3;
                span = 1;
            }
            int size = cell * span;
            int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
            view.measure(spec, spec);
            int left = getPaddingLeft() + col * cell;
            int top = getPaddingTop() + row * cell;
            layoutDecorated(view, left, top, left + size, top + size);
        }
    }
}
