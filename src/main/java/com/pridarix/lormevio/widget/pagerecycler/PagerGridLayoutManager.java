/*
 * Lays items out in a grid of rows × columns cells per page and scrolls through the pages along
 * one axis. A single pixel offset from the start of the first page holds all the scroll state:
 * layout clamps it, fill places only the one or two pages it overlaps, and scrolling moves it.
 * updatePage sends onPageSelected whenever the nearest page changes, while onPageScrolled reports
 * the page the offset falls in during a scroll.
 */
package com.pridarix.lormevio.widget.pagerecycler;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of {@code rows} x {@code columns} cells, filled row by row, the pages side by side
 * ({@link #HORIZONTAL}) or stacked ({@link #VERTICAL}), each page the size of the list. Scrolling moves through the
 * pages (a {@link PagerGridSnapHelper} makes it stop on whole pages); the listener hears of page changes.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface OnPageChangeListener {
        void onPageSelected(int pageIndex);

        void onPageScrolled(int pageIndex);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int currentPageIndex);

        void onPageSelected(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private int orientation;
    private int offset;
    private int currentPage = -1;
    private OnPageChangeListener listener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // At least one row and one column, so perPage is never zero in the divisions below.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // The old offset was measured along the other axis, so it goes back to the first page.
        offset = 0;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    int perPage() {
        return rows * columns;
    }

    int pageSize() {
        // A page is as big as the list along the scroll axis; it is 0 before the first layout.
        return orientation == HORIZONTAL ? getWidth() : getHeight();
    }

    int getOffset() {
        return offset;
    }

    public int getPageCount() {
        // Rounds up: 10 items at 8 per page gives (10 + 7) / 8 = 2 pages.
        return (getItemCount() + perPage() - 1) / perPage();
    }

    public int getCurrentPage() {
        // Hides the initial -1, which only exists so that the first updatePage always fires.
        return Math.max(0, currentPage);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            updatePage();
            return;
        }
        // Pulls the offset back into range after items are removed or the size changes.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
        updatePage();
    }

    private int maxOffset() {
        // The offset where the last page lines up with the list; for example, 3 pages of 1000px
        // give 2000.
        return Math.max(0, (getPageCount() - 1) * pageSize());
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every view is scrapped first, then the visible ones are placed again, so no view stays
        // where it was.
        detachAndScrapAttachedViews(recycler);
        int size = pageSize();
        // With no size yet, nothing is laid out.
        if (size <= 0) return;
        int cellW = getWidth() / columns;
        int cellH = getHeight() / rows;
        int firstPage = offset / size;
        // The visible pages: offset 1500 with size 1000 gives pages 1 and 2, while offset 2000
        // gives page 2 only.
        int lastPage = Math.min(getPageCount() - 1, (offset + size - 1) / size);
        for (int page = firstPage; page <= lastPage; page++) {
            for (int i = 0; i < perPage(); i++) {
                int position = page * perPage() + i;
                if (position >= getItemCount()) break;
                View view = recycler.getViewForPosition(position);
                addView(view);
                // Counts all but one cell as used space, so each child is measured against a
                // single cell.
                measureChildWithMargins(view, getWidth() - cellW, getHeight() - cellH);
                // Cells fill row by row: with 4 columns, cell 5 is at column 1 of row 1.
                int left = (i % columns) * cellW;
                int top = (i / columns) * cellH;
                // Shifts the cell onto its page along the scroll axis.
                if (orientation == HORIZONTAL) left += page * size - offset;
                else top += page * size - offset;
                layoutDecorated(view, left, top, left + cellW, top + cellH);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamps the move to the pages that exist and returns the part actually used, which
        // RecyclerView needs to see the edge.
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        // Reports the page the offset falls in, rounded down: offset 1500 of 1000 gives 1.
        if (listener != null && consumed != 0) listener.onPageScrolled(offset / Math.max(1, pageSize()));
        updatePage();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page: at 8 per page, position 10 goes to page 1.
        offset = (position / perPage()) * pageSize();
        requestLayout();
    }

    private void updatePage() {
        int size = pageSize();
        // Picks the nearest page, so offset 1500 of 1000 rounds to 2, unlike the rounding down in
        // onPageScrolled.
        int page = size <= 0 ? 0 : Math.round((float) offset / size);
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) listener.onPageSelected(page);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = (targetPosition / perPage()) * pageSize();
        // Gives only the direction toward the target page's start, and 0 when already there.
        int sign = Integer.signum(target - offset);
        return orientation == HORIZONTAL ? new PointF(sign, 0) : new PointF(0, sign);
    }
}
