/*
 * Callback that receives two views together with an int id for each.
 */
package app.widget;

import android.view.View;

public interface ViewPairListener {
    void onViewPair(View coordinate, View aimView, int coordinateId, int aimId);
}
