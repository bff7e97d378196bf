/*
 * Builds a device identifier string. getDeviceId() first returns any non-empty value stored under
 * "app_device_id" in PrefsManager. Otherwise it joins the Android ID, the build serial and a UUID
 * derived from build fields with '|', hashes the result with SHA-1 and returns it as 40 uppercase
 * hex characters. If every part is empty, or hashing gives no bytes, it returns a random dashless
 * UUID instead.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import util.PrefsManager;

public class DeviceIdUtils {
    private static String bytesToHex(byte[] bytes) {
        StringBuilder string = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps a negative byte into 0 to 255. So -1 becomes "ff", and 10
            // becomes "a", padded to "0a"; the bytes {10, -1} yield "0AFF".
            String hexString = Integer.toHexString(0x00FF & b);
            if (hexString.length() == 1) {
                string.append("0");
            }
            string.append(hexString);
        }
        return string.toString().toUpperCase(Locale.CHINA);
    }

    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // A failure gives "", which getDeviceId treats the same as a null ID and leaves out.
        return "";
    }

    public static String getDeviceId(Context context) {
        String deviceId = PrefsManager.getInstance().getString("app_device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        StringBuilder sb = new StringBuilder();
        String androidId = getAndroidId(context);
        String serial = getSerial();
        String uuid = getDeviceInfoId().replace("-", "");
        if (androidId != null && !androidId.isEmpty()) {
            sb.append(androidId);
            sb.append("|");
        }
        if (serial != null && !serial.isEmpty()) {
            sb.append(serial);
            sb.append("|");
        }
        if (uuid != null && !uuid.isEmpty()) {
            sb.append(uuid);
        }
        if (sb.length() > 0) {
            try {
                byte[] hashKey = sha1(sb.toString());
                String resultString = bytesToHex(hashKey);
                if (resultString != null && !resultString.isEmpty()) {
                    return resultString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This fallback is not saved here, so each call that reaches it returns a different value.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String getDeviceInfoId() {
        try {
            // Each term is a string length modulo 10, so each one appends a single digit to the
            // fixed prefix.
            String m_szDevIDShort = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            // The two String hash codes become the UUID's high and low 64 bits; getDeviceId then
            // strips the dashes.
            return new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] sha1(String strSrc) {
        MessageDigest msgDigest;
        String algorithm = "SHA1";
        try {
            msgDigest = MessageDigest.getInstance(algorithm);
            byte[] bytes = strSrc.getBytes("UTF-8");
            msgDigest.reset();
            msgDigest.update(bytes);
            return msgDigest.digest();
        } catch (Exception e) {
            // An empty array makes bytesToHex return "", so getDeviceId falls through to the
            // random UUID.
            return "".getBytes();
        }

    }

    private static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
