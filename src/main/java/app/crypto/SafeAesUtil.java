/*
 * Thin wrappers over AesUtil. decryptSafe returns AesUtil.decrypt's result, or the input content
 * if that call throws, and encryptText passes straight through.
 */
package app.crypto;

public class SafeAesUtil {

    public static String decryptSafe(String content, String sKey) {
        try {
            return AesUtil.decrypt(content, sKey);
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    public static String encryptText(String content, String sKey) {
        return AesUtil.encrypt(content, sKey);
    }


}
