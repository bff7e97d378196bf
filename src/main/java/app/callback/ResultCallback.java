/*
 * Callback that receives a single result value, which may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(@Nullable T value);
}
