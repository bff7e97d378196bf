/*
 * Generic callback interfaces for zero to four arguments, with and without a return value. The
 * zero-, one- and two-argument forms and the Function3/Function4 forms use apply; Consumer3 and
 * Consumer4 use accept.
 */
package app.util2;

/**
 * Small functional interfaces.
 */
public interface Functions {

    interface Action {
        void apply();
    }

    interface Supplier<R> {
        R apply();
    }

    interface Consumer<T> {
        void apply(T object);
    }

    interface Function<T, R> {
        R apply(T object);
    }

    interface BiConsumer<T, U> {
        void apply(T object1, U object2);
    }

    interface BiFunction<T, U, R> {
        R apply(T object1, U object2);
    }

    interface Consumer3<T, U, V> {
        void accept(T t, U u, V v);
    }

    interface Function3<T, U, V, R> {
        R apply(T t, U u, V v);
    }

    interface Consumer4<T, U, V, M> {
        void accept(T t, U u, V v, M m);
    }

    interface Function4<T, U, V, M, R> {
        R apply(T t, U u, V v, M m);
    }
}
