package com.pridarix.lib.network.http;

/**
 * A request failure as ExceptionUtils classifies it: an ErrorCode and the message shown to the user.
 */
public class HttpException extends Exception {

    private final int code;

    private String displayMessage;

    public HttpException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
