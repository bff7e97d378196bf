/*
 * Wraps a String as an OkHttp request body with the JSON media type in UTF-8. The create method
 * and the constructor are interchangeable, and writeTo encodes the text on each write.
 */
package com.pridarix.lib.network.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class PostJsonBody extends RequestBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(@NonNull String content) {
        return new PostJsonBody(content);
    }

    private String content;

    public PostJsonBody(@NonNull String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return JSON;
    }

    /**
     * contentLength is not overridden, so OkHttp's default of -1 reports the length as unknown.
     */
    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        sink.write(content.getBytes("UTF-8"));
    }

    public String getContent() {
        return content;
    }
}
