/*
 * Works only with PagerGridLayoutManager and returns empty results for any other manager. It reads
 * the manager's offset, page size and per-page count to find the page nearest the offset, the
 * distance to a page's start, and the page a fling should end on.
 */
package com.pridarix.lormevio.widget.pagerecycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Makes a list laid out by {@link PagerGridLayoutManager} stop on whole pages; a fling turns one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (!(layoutManager instanceof PagerGridLayoutManager)) return out;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        // The page holding the target view, so the snap lands on that page's start and not on the
        // view itself.
        int page = lm.getPosition(targetView) / lm.perPage();
        int distance = page * lm.pageSize() - lm.getOffset();
        if (lm.canScrollHorizontally()) out[0] = distance;
        else out[1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int size = Math.max(1, lm.pageSize());
        // The first item of the nearest page is the snap view; it is null if that item is not
        // attached.
        int first = Math.round((float) lm.getOffset() / size) * lm.perPage();
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (child != null && lm.getPosition(child) == first) return child;
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int velocity = lm.canScrollHorizontally() ? velocityX : velocityY;
        int size = Math.max(1, lm.pageSize());
        // Rounds the current offset down, so a forward fling goes to the next page and a backward
        // or zero fling goes to the page start just behind the offset.
        int page = lm.getOffset() / size;
        if (velocity > 0) page++;
        // Kept inside 0 and the last page; with no items this also gives 0.
        page = Math.max(0, Math.min(lm.getPageCount() - 1, page));
        return page * lm.perPage();
    }
}
