package app.store;

/**
 * Told each time a {@link PersistentStore} value changes.
 */
public interface ValueObserver<T> {

    void onChanged(T value);
}
