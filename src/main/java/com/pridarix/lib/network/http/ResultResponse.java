package com.pridarix.lib.network.http;

import java.io.Serializable;

/**
 * The reply envelope after HttpResponseInterceptor has unwrapped it: code 100 is success, data is
 * the decrypted payload (null for any other code).
 */
public class ResultResponse<T> implements Serializable {

    public Integer code;

    public String msg;

    public T data;
}
