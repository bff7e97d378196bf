package com.hm.hol666.lib.hmhttp;

import java.util.Map;

/**
 * Holds the provider of the common request parameters (set by the Application at start-up).
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private CommentParamsProvider commentParamsProvider;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void setCommentParamsProvider(CommentParamsProvider provider) {
        this.commentParamsProvider = provider;
    }

    public CommentParamsProvider getCommentParamsProvider() {
        return commentParamsProvider;
    }

    public interface CommentParamsProvider {
        Map<String, String> getCommentParams();
    }
}
