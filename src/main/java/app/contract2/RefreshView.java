/*
 * Adds to ResultView one argument-free callback telling the view to refresh.
 */
package app.contract2;

import app.net.ResultView;

public interface RefreshView extends ResultView {
    void refresh();
}
