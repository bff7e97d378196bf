package app.contract2;

import app.net.ResultView;

/**
 * Adds the results of sending a gift to ResultView: the server's error type on failure, or success.
 */
public interface ActionView extends ResultView {
    void onGiftFailed(int errorType);

    void onGiftSent();
}
