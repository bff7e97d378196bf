/*
 * Converts text to and from Base64 through UTF-8 bytes, using Android's Base64 with the NO_WRAP
 * flag.
 */
package com.pridarix.lib.common.route;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {

    /**
     * 编码
     */
    public static String encode(String text) throws UnsupportedEncodingException {
        //转base64
        return Base64.encodeToString(text.getBytes("utf-8"), Base64.NO_WRAP);
    }

    /**
     * 解码
     */
    public static String decode(String text) throws UnsupportedEncodingException {
        // NO_WRAP matches encode, which emits no line breaks; the decoded bytes are read back as
        // UTF-8 text.
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        String str = new String(bytes, "utf-8");
        return str;
    }
}
