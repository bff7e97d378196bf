/*
 * Binds a fixed position to a click, so one PositionClickCallback can serve many views and tell
 * them apart by position.
 */
package ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface PositionClickCallback {
        void handleClick(int position, View view);
    }

    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback cb, int pos) {
        callback = cb;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        callback.handleClick(position, v);
    }
}
