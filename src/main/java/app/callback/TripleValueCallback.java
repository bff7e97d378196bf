/*
 * Callback that receives three values; only the first is marked nullable.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface TripleValueCallback<T, D, C> {
    void onValue(@Nullable T t, D d, C c);
}
