package tools;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 digest of a string as hex (upper case).
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String value) {
        return EncryptUtils.encryptMD5ToString(value == null ? "" : value);
    }
}
