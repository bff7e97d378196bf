/*
 * Callback that takes three arguments of independent types and returns nothing.
 */
package app.util2;

public interface TriConsumer<T, V, M> {

    void accept(T t, V v, M m);

}
