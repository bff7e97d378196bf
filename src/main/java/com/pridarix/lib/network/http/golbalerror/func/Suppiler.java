/*
 * Supplies a value of type T on demand through call(), which takes no arguments.
 */
package com.pridarix.lib.network.http.golbalerror.func;

/**
 * 提供者
 */
public interface Suppiler<T> {
    T call();
}
