// Stand-in for the NetEase NIM SDK (not served in a version the code fits): an observer the SDK calls on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
