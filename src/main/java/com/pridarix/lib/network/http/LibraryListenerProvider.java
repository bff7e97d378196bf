/*
 * Holds application-supplied callbacks in one lazily created, process-wide instance, so library
 * code can reach them without a reference to the app. ExceptionUtils.serviceException reads the
 * error-code listener from it. Either getter returns null until its matching setter is called, and
 * a later set replaces the earlier listener.
 */
package com.pridarix.lib.network.http;

import java.util.Map;

public class LibraryListenerProvider {
    private static LibraryListenerProvider provider;
    private OnServiceResponseErrorCodeListener onServiceResponseErrorCodeListener;
    private OnParamsListener onParamsListener;

    private LibraryListenerProvider() {
    }

    public static LibraryListenerProvider getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (provider == null) {
            synchronized (LibraryListenerProvider.class) {
                if (provider == null) {
                    provider = new LibraryListenerProvider();
                }
            }
        }
        return provider;
    }

    public OnParamsListener getOnParamsListener() {
        return onParamsListener;
    }

    public OnServiceResponseErrorCodeListener getOnServiceResponseErrorCodeListener() {
        return onServiceResponseErrorCodeListener;
    }

    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    public void setOnServiceResponseErrorCodeListener(OnServiceResponseErrorCodeListener onServiceResponseErrorCodeListener) {
        this.onServiceResponseErrorCodeListener = onServiceResponseErrorCodeListener;
    }

    public interface OnParamsListener
    {
        Map<String, String> getCommentParams();
    }
    public interface OnServiceResponseErrorCodeListener
    {
        void onResponseErrorCode(int code, String msg);
    }
}
