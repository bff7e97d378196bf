package com.pridarix.lormevio.library.utils;

import java.io.UnsupportedEncodingException;

/**
 * String helpers of the library layer.
 */
public class StringUtils {

    /**
     * Hands back the key as the caller wrote it: this build decodes no string that the code keeps
     * hidden (the places stand-in accepts any key).
     */
    public static String apiDecode(String encoded) throws UnsupportedEncodingException {
        return encoded;
    }
}
