package com.pridarix.lib.network.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the whole reply body once and hands it, with the request URL, to the subclass, which returns
 * the response to pass on.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        String bodyString = body.string();
        Response readable = response.newBuilder()
                .body(ResponseBody.create(bodyString, body.contentType())).build();
        return intercept(readable, chain.request().url().toString(), bodyString);
    }

    public abstract Response intercept(@NonNull Response response, String key, String bodyString);
}
