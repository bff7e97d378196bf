/*
 * Callback that receives a child view, its parent, a y position and a height.
 */
package app.holder;

import android.view.View;

public interface ChildLayoutListener {

    void onChildLayoutChanged(View view, View parent, int y, int height);
}
