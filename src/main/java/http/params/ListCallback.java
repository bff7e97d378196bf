package http.params;

import java.util.List;

/**
 * Single-method callback that delivers a whole list in one call.
 */
public interface ListCallback<T> {
    /**
     * Invoked with the loaded elements.
     *
     * @param data list of elements loaded
     */
    void onLoaded(List<T> data);
}
