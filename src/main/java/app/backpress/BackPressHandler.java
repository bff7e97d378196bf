/*
 * Implemented by fragments that can consume a back press, returning true when they do.
 */
package app.backpress;

public interface BackPressHandler {
    boolean onBackPressed();
}
