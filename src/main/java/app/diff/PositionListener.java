/*
 * Callback that receives a value together with its position index.
 */
package app.diff;

public interface PositionListener {
    void onValueAt(Object value, int position);
}
