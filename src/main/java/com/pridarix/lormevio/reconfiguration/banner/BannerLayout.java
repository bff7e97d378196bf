/*
 * Shows pages in a horizontal RecyclerView with a PagerSnapHelper and advances one page every
 * INTERVAL ms while attached to a window. Both the auto-play step and a manual scroll coming to
 * rest go through select, which stores current and calls the listener only when the page changes.
 * setAdapter and attaching restart the timer, and detaching stops it.
 */
package com.pridarix.lormevio.reconfiguration.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner of pages shown one at a time (a horizontal RecyclerView snapping to pages) that moves to the next page every
 * few seconds, wrapping to the first, and tells its listener which page is shown.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerListener {
        void onBannerChanged(int position);
    }

    private static final long INTERVAL = 3000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private OnBannerListener listener;
    /**
     * -1 means no page is selected yet.
     */
    private int current = -1;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Example: with 3 items, current 2 gives 0 and current -1 gives 1.
                int next = (Math.max(current, 0) + 1) % adapter.getItemCount();
                recyclerView.smoothScrollToPosition(next);
                // The listener hears the new page when the scroll starts. When the scroll comes to
                // rest, select sees the same position and does nothing.
                select(next);
            }
            // The runnable reposts itself even with no adapter or one item, so the loop runs until
            // removeCallbacks.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // When no item is completely visible the result is negative and nothing is
                    // selected.
                    if (pos >= 0) select(pos);
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Resetting to -1 makes select(0) reach the listener even if page 0 was already current.
        current = -1;
        if (adapter != null && adapter.getItemCount() > 0) select(0);
        restart();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        // A listener set later is told the page already shown.
        if (listener != null && current >= 0) listener.onBannerChanged(current);
    }

    private void select(int position) {
        if (position == current) return;
        current = position;
        if (listener != null) listener.onBannerChanged(position);
    }

    private void restart() {
        // Removing first keeps one timer loop. The post waits for onAttachedToWindow when the view
        // is not yet attached.
        removeCallbacks(autoPlay);
        if (isAttachedToWindow()) postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
