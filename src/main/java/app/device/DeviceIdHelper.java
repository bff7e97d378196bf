/*
 * Produces a device identifier once and caches it under "app_deviceid" in PrefsManager, returning
 * the cached value on later calls. On the first call it joins the Android ID, Build.SERIAL and a
 * UUID built from Build fields with "|" separators, hashes the result with SHA-1 and stores the
 * uppercase hex. If hashing yields no hex, a random dash-free UUID is stored instead, so the
 * identifier then differs per install.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import util.PrefsManager;

public class DeviceIdHelper {


    public static String getDeviceId(Context ctx){
        String deviceId = "";

        String cacheDeviceID = PrefsManager.getInstance().getString("app_deviceid");
        if (!TextUtils.isEmpty(cacheDeviceID)) {
            return cacheDeviceID;
        }

        StringBuilder deviceIdBuilder = new StringBuilder();
        String androidId = getAndroidId(ctx);
        String serial = getSerial();
        // buildHardwareId returns "" on failure, so the replace and the length check below still
        // work.
        String uuid    = buildHardwareId().replace("-", "");

        if (androidId != null && androidId.length() > 0) {
            deviceIdBuilder.append(androidId);
            deviceIdBuilder.append("|");
        }

        if (serial != null && serial.length() > 0) {
            deviceIdBuilder.append(serial);
            deviceIdBuilder.append("|");
        }

        if (uuid != null && uuid.length() > 0) {
            deviceIdBuilder.append(uuid);
        }

        // Empty parts are skipped, so the joined string holds only the sources that produced a
        // value.
        if (deviceIdBuilder.length() > 0) {
            try {
                byte        hash[]      = sha1(deviceIdBuilder.toString());
                String hex = bytesToHex(hash);
                // sha1 returns an empty array on failure, giving an empty hex string here, which
                // falls through to the random-UUID path.
                if (hex != null && hex.length() > 0) {
                    PrefsManager.getInstance().putString("app_deviceid" , hex);

                    deviceId = hex;
                    return deviceId;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String uuidStr = UUID.randomUUID().toString().replace("-", "");
        PrefsManager.getInstance().putString("app_deviceid" , uuidStr);
        return uuidStr;
    }

    private static String bytesToHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 gives "ff" instead
            // of "ffffffff". A value like 10 gives "a", which is padded to "0a" so each byte takes
            // two characters.
            String hex = Integer.toHexString(0xFF & hash[i]);
            if (hex.length() == 1) {
                hexString.append("0");
            }
            hexString.append(hex);
        }
        // A 20-byte SHA-1 digest becomes 40 uppercase hex characters.
        return hexString.toString().toUpperCase(Locale.CHINA);
    }

    private static String getAndroidId(Context ctx) {
        try {
            // Settings.Secure.getString can return null; getDeviceId checks for null before using
            // the value.
            return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String buildHardwareId() {
        try {
            // Each Build field contributes one digit, its length modulo 10, after the fixed
            // prefix.
            String uuidStr = "3883756" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.HARDWARE.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.SERIAL.length() % 10;
            // The hash codes of that digit string and of the serial become the high and low 64
            // bits of the UUID.
            return new UUID(uuidStr.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    private static byte[] sha1(String data) {
        byte result[] = null;

        try {
            // Any failure here, such as the algorithm being unavailable, is caught below and
            // turned into an empty array.
            MessageDigest digest = MessageDigest.getInstance("SHA1");

            digest.reset();

            digest.update(data.getBytes("utf-8"));

            result = digest.digest();
        } catch (Exception e) {
            result = "".getBytes();
        }
        return result;
    }
}
