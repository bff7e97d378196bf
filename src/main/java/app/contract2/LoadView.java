package app.contract2;

import app.net.ResultView;

/**
 * Adds a single argument-free callback, called once the account is blocked, to the ResultView callbacks.
 */
public interface LoadView extends ResultView {
    void onUserBlocked();
}
