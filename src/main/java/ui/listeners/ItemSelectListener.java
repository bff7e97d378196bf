package ui.listeners;

import tn.j_2;

import wn.d_2;

/**
 * Forwards o calls to the callback together with the position fixed at construction.
 */
public final class ItemSelectListener implements d_2 {
    public interface ItemSelectCallback {
        void onSelect(int pos, j_2 refreshLayout);
    }

    public final ItemSelectCallback callback;
    public final int position;

    public ItemSelectListener(ItemSelectCallback cb, int pos) {
        callback = cb;
        position = pos;
    }

    @Override
    public void o(j_2 refreshLayout) {
        callback.onSelect(position, refreshLayout);
    }
}
