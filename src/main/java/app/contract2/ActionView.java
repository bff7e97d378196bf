package app.contract2;

import app.net.ResultView;

/**
 * Adds showing an action with an int value, and hiding it, to ResultView.
 */
public interface ActionView extends ResultView {
    void showAction(int value);

    void hideAction();
}
