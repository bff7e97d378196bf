package app.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A value shared inside the app process that observers can follow. Every save/setValue/post stores
 * the value and tells the observers; observe(observer, true) adds one (and tells it the current
 * value when there is one), observe(observer, false) removes it.
 */
public class PersistentStore<T> {

    private final List<ValueObserver<T>> observers = new ArrayList<>();
    private T value;

    public PersistentStore(Context context) {
    }

    public synchronized T getValue() {
        return value;
    }

    public void setValue(T value) {
        List<ValueObserver<T>> targets;
        synchronized (this) {
            this.value = value;
            targets = new ArrayList<>(observers);
        }
        for (ValueObserver<T> observer : targets) {
            observer.onChanged(value);
        }
    }

    public void save(T value) {
        setValue(value);
    }

    public void post(T value) {
        setValue(value);
    }

    public void observe(ValueObserver<T> observer, boolean register) {
        T current;
        synchronized (this) {
            if (!register) {
                observers.remove(observer);
                return;
            }
            if (observers.contains(observer)) {
                return;
            }
            observers.add(observer);
            current = value;
        }
        if (current != null) {
            observer.onChanged(current);
        }
    }
}
