/*
 * Groups an integer code, a message and a typed payload; a null code fails with
 * NullPointerException when unboxed.
 */
package com.pridarix.lib.network.http;

public class Error<T> {
    private  int code;
    private String msg;
    public T data;

    public  Error(Integer code, String msg, T data)
    {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
