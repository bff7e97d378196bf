// Stand-in for the NetEase NIM SDK: an InvocationFuture that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
