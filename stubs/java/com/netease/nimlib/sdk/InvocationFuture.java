// Stand-in for the NetEase NIM SDK: the handle an asynchronous SDK call returns.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
