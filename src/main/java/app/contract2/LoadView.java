package app.contract2;

import app.net.ResultView;

/**
 * Adds a single argument-free loading callback to the ResultView callbacks.
 */
public interface LoadView extends ResultView {
    void showLoading();
}
