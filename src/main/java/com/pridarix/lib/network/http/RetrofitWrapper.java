/*
 * Each getInstance call builds a new OkHttp client and a Retrofit instance around it, and create
 * hands out service proxies from that instance. Application interceptors wrap one another in the
 * order they are added: common parameters (flag "1" only), headers, reply unwrapping, then
 * logging. The cache interceptor runs at the network level. Nothing is shared between calls, so
 * every instance has its own connection pool and in-memory cookie jar.
 */
package com.pridarix.lib.network.http;

import com.google.gson.GsonBuilder;
import com.hm.hol666.lib.hmhttp.HttpInterceptors;
import com.hm.hol666.lib.hmhttp.MemoryCookieJar;
import com.hm.hol666.lib.hmhttp.RetrofitWrapper2;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of ApiService (after RetrofitWrapper2): replies are unwrapped and decrypted
 * by HttpResponseInterceptor and read into ResultResponse beans with Gson.
 */
public class RetrofitWrapper {

    private final Retrofit retrofit;

    /**
     * paramFlag "1" adds the common parameters to every request; "0" (downloads) leaves them out.
     */
    private RetrofitWrapper(String baseUrl, String paramFlag) {
        // The MemoryCookieJar belongs to this client alone, so cookies set through one instance
        // are not seen by another.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .cookieJar(new MemoryCookieJar());
        if ("1".equals(paramFlag)) {
            builder.addInterceptor(HttpInterceptors.commonParamsInterceptor());
        }
        builder.addInterceptor(HttpInterceptors.getRequestHeader());
        // The interceptor added after it sits closer to the network. That one therefore sees the
        // reply before this interceptor changes it.
        builder.addInterceptor(new HttpResponseInterceptor());
        builder.addInterceptor(HttpInterceptors.getHttpLoggingInterceptor(AppUtils.isDebuggable()));
        builder.addNetworkInterceptor(HttpInterceptors.getCacheInterceptor());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(RetrofitWrapper2.Companion.getIntFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    public static RetrofitWrapper getInstance(String baseUrl) {
        return new RetrofitWrapper(baseUrl, "1");
    }

    /**
     * Only the flag "1" adds the common parameters (AppUpdater passes "0" for downloads).
     */
    public static RetrofitWrapper getInstance(String baseUrl, String paramFlag) {
        return new RetrofitWrapper(baseUrl, paramFlag);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
