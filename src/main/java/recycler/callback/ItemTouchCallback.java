/*
 * Receives RecyclerView item-touch events: an item moved to a position, swipe offsets with their
 * action state, and a clear-view signal.
 */
package recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback<T> {

    void onItemMoved(RecyclerView.ViewHolder holder, T item, int position);

    void onSwiping(RecyclerView.ViewHolder holder, float dX, int actionState);

    void onClearView();
}
