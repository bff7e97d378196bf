/*
 * Numbers client-side failure categories 1000 to 1004 for the HttpException objects that
 * ExceptionUtils builds.
 */
package com.pridarix.lib.network.http;

/**
 * HTTP请求错误
 */
public class ErrorCode {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * ExceptionUtils assigns this to connection, DNS, socket, timeout and TLS handshake failures.
     */
    public static final int SERVER_ERROR = 1004;
    public ErrorCode() {
    }

}
