package app.crypto;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM helpers. The output of encryptBytes is a 12-byte random IV followed by the GCM result,
 * which is the ciphertext plus a 16-byte tag.
 */
public class AesUtil {
    private static final int GCM_IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 转换为16进制：字节数组为转为16进制的字符串
     */
    public static String toHexUpper(byte[] b) {
        // Each byte becomes two hex digits. "& 0xFF" stops sign extension, so -1 gives "FF" rather
        // than "FFFFFFFF", and 0x0A is padded to "0A".
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < b.length; i ++) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if(s.length() == 1) {
                sb.append(0);
            }
            sb.append(s);

        }

        return sb.toString().toUpperCase();
    }

    /**
     * 转换为16进制：字节数组为转为16进制的字符串
     */
    public static String toHexLower(byte[] b) {
        // Same as toHexUpper but lower case; e.g. {10, -1} gives "0aff".
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < b.length; i ++) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if(s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);

        }

        return sb.toString().toLowerCase();
    }

    /**
     * 生成随机的秘钥
     */
    public static String generateKey()  {
        // Returns a 128-bit key as 32 upper-case hex digits, or null if no AES key generator can
        // be obtained.
        try {
            KeyGenerator _generator = KeyGenerator.getInstance("AES");
            _generator.init(128);
            SecretKey secretKey = _generator.generateKey();
            byte[] bytes_key = secretKey.getEncoded();
            return toHexUpper(bytes_key);
        } catch (Exception e) {
            e.printStackTrace();
            return (null);
        }
    }

    /**
     * 秘钥自适应
     * @param content 需要加密的内容
     * @param sKey 秘钥
     */
    public static final String encrypt(String content, String sKey) {
        // A null or blank key encrypts nothing and gives null. Keys over 16 chars are cut to 16.
        // Key bytes that are not 16, 24 or 32 long make cipher init throw.
        if(sKey == null || sKey.trim().length() == 0) {
            return null;
        }

        if(sKey.length() > 16) {
            sKey = sKey.substring(0, 16);
        }

        try {
            // Any failure, including a null content, is caught and null is returned.
            return toHexUpper(encryptBytes(content.getBytes(), sKey.getBytes()));
        }catch (Exception e) {
            e.printStackTrace();

            return null;
        }

    }

    /**
     * @param bytes_password 明文
     * @param bytes_key 密钥
     * @return byte[] 密文
     * @throws Exception
     */
    public static byte[] encryptBytes(byte[] bytes_password, byte[] bytes_key)
            throws Exception {
        // A fresh random IV on every call means the same text and key give different output each
        // time.
        SecretKey key = new SecretKeySpec(bytes_key, "AES");
        /** 1. 创建java加密实例 */
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        /** 2. 初始化加密 */
        byte[] iv = new byte[GCM_IV_LENGTH];//加密模式中，GCM模式iv是12位的
        RANDOM.nextBytes(iv);
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);//认证tag长度128
        cipher.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec);

        /** 3. 执行 */
        byte[] bytes = cipher.doFinal(bytes_password);
        // Output length is 12 + plaintext + 16; e.g. 5 bytes in gives 33 bytes, or 66 hex digits.
        // The IV must stay first because decryptBytes reads it from the front.
        byte[] resBytes = new byte[iv.length + bytes.length];
        System.arraycopy(iv, 0, resBytes, 0, iv.length);
        System.arraycopy(bytes, 0, resBytes, iv.length, bytes.length);

        return resBytes;
    }// encrypt

    /**
     * 秘钥自适应
     * @param content 需要解密的内容
     * @param sKey 秘钥
     * @return String 明文
     */
    public static final String decrypt(String content, String sKey) {
        // Key handling must match encrypt exactly, or the tag check fails. Any failure returns an
        // empty string, including a null or blank key, bad hex, null content and a tag mismatch.
        if(sKey == null || sKey.trim().length() == 0) {
            return "";
        }

        if(sKey.length() > 16) {
            sKey = sKey.substring(0, 16);
        }

        try {
            return new String(decryptBytes(hexToBytes(content), sKey.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param bytes_key
     *            密文
     * @param bytes_password
     *            秘钥
     * @return byte[] 明文
     * @throws Exception
     */
    public static byte[] decryptBytes(byte[] bytes_key, byte[] bytes_password)
            throws Exception {
        // bytes_password is used as the key and bytes_key as the IV-prefixed input.
        SecretKey key = new SecretKeySpec(bytes_password, "AES");

        /** 1. 创建java加密实例 */
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");//认证tag长度128
        /** 2. 初始化解密 */
        if (bytes_key.length < GCM_IV_LENGTH) {
            // Input shorter than the IV is rejected here. Input under 28 bytes still reaches
            // doFinal, which then fails the tag check.
            throw new IllegalArgumentException("ciphertext too short");
        }
        byte[] iv = Arrays.copyOfRange(bytes_key, 0, GCM_IV_LENGTH);
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);

        /** 3. 执行 */
        byte[] resBytes = new byte[bytes_key.length - iv.length];
        System.arraycopy(bytes_key, iv.length, resBytes, 0, resBytes.length);

        return cipher.doFinal(resBytes);

    }// decrypt

    /**
     * 将16进制数组转换为二进制数组
     */
    public static byte[] hexToBytes(String hex) {
        // Odd length throws. Each pair of digits becomes one byte, e.g. "0AFF" gives {10, -1}.
        // Either case is accepted. Non-hex characters throw NumberFormatException.
        byte[] b = hex.getBytes();
        if ((b.length % 2) != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个字节
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static void printBytes(byte[] bytes) {
        // Prints signed values, so 0xFF shows as -1.
        for(byte b : bytes) {
            System.out.print(b + " ");
        }

        System.out.println();
    }


}
