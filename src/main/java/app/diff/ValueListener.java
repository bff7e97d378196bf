/*
 * Callback that receives a single value of any type.
 */
package app.diff;

public interface ValueListener {
    void onValue(Object value);
}
