package com.hm.hol666.lib.hmhttp;

import com.pridarix.lib.network.http.HttpLogger;
import com.pridarix.lib.network.http.LibraryListenerProvider;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The OkHttp interceptors both Retrofit wrappers install.
 */
public class HttpInterceptors {

    /**
     * Adds the common parameters (platform, channel, deviceId, version) to the query string in
     * clear: the server derives the body key from them. The app's OnParamsListener is used first,
     * as it reads the same device id as ParamSigner; HttpManager's provider otherwise.
     */
    public static Interceptor commonParamsInterceptor() {
        return chain -> {
            Request request = chain.request();
            Map<String, String> params = null;
            LibraryListenerProvider.OnParamsListener listener = LibraryListenerProvider.getInstance().getOnParamsListener();
            if (listener != null) {
                params = listener.getCommentParams();
            } else if (HttpManager.getInstance().getCommentParamsProvider() != null) {
                params = HttpManager.getInstance().getCommentParamsProvider().getCommentParams();
            }
            if (params == null || params.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.newBuilder().url(url.build()).build());
        };
    }

    /**
     * The code names no request header of its own, so requests go out as built.
     */
    public static Interceptor getRequestHeader() {
        return chain -> chain.proceed(chain.request());
    }

    public static HttpLoggingInterceptor getHttpLoggingInterceptor(boolean debug) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        interceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    /**
     * Replies are per user and encrypted per device: nothing is cached.
     */
    public static Interceptor getCacheInterceptor() {
        return chain -> chain.proceed(chain.request()).newBuilder()
                .header("Cache-Control", "no-store").build();
    }
}
