/*
 * Lets one ItemSelectCallback serve several SmartRefreshLayouts by telling it which position
 * refreshed.
 */
package ui.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Forwards onRefresh calls to the callback together with the position fixed at construction.
 */
public final class ItemSelectListener implements OnRefreshListener {
    public interface ItemSelectCallback {
        void onSelect(int pos, RefreshLayout refreshLayout);
    }

    public final ItemSelectCallback callback;
    public final int position;

    public ItemSelectListener(ItemSelectCallback cb, int pos) {
        callback = cb;
        position = pos;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The callback is dereferenced without a check, so a null cb passed at construction fails
        // here at the first refresh.
        callback.onSelect(position, refreshLayout);
    }
}
