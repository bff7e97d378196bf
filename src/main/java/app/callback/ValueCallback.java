/*
 * Callback that receives two values; only the first is marked nullable.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface ValueCallback<T, D> {
    void onValue(@Nullable T value, D d);
}
