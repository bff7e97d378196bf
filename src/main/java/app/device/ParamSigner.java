/*
 * Encrypts outgoing request parameters and decrypts ciphertext with SafeAesUtil. The key is the
 * MD5 of the channel name, app version name and device ID joined by "-". signParams URL-encodes
 * each value into a k=v&k=v query, encrypts it and returns a one-entry map. The key is recomputed
 * on every call, which reads the cached device ID through DeviceIdHelper.
 */
package app.device;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.common.util.string.MD5;

import java.util.HashMap;
import java.util.Map;

import maps.MapBuilder;
import config.AppConfig;
import app.crypto.SafeAesUtil;
import app.util2.ValueParser;

public class ParamSigner {

    /**
     * 解密参数
     */
    public static String sign(String aesCipher) {
        // Decryption only succeeds with the key used for encryption, so a change in version name
        // or device ID gives a different key.
        String signKey = getSignKey();
        return SafeAesUtil.decryptSafe(aesCipher, signKey);
    }

    /** Encrypts request parameters: {@link #signParams(HashMap, boolean)} with encryption on. */
    public static HashMap<String, String> sign(Map<String, String> params) {
        return signParams(new HashMap<>(params), true);
    }

    /**
     * 加密参数
     */
    public static HashMap<String, String> signParams(HashMap<String, String> params, boolean isParamsHasSign) {
        // With signing off, the same map object is returned untouched.
        if (!isParamsHasSign) {
            return params;
        }

        StringBuilder sb = new StringBuilder();
        // HashMap iteration order is not fixed, so the order of pairs in the encrypted query can
        // vary.
        for (Map.Entry<String, String> en : params.entrySet()) {
            String k = en.getKey();
            String v = en.getValue();
            if (isDebug()) {
                System.out.println(k + " -> " +  v);
            }

            sb.append(en.getKey()).append("=").append(ValueParser.encodeUrl(en.getValue())).append("&");
        }

        // Drops the trailing '&'; an empty map skips this and encrypts an empty string.
        if(sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);

        String text = String.valueOf(sb);
        String encryptParams = SafeAesUtil.encryptText(text, getSignKey());
        // The whole query is sent as the single "lormevioParams" entry in place of the original map.
        HashMap<String, String> map = MapBuilder.of("lormevioParams", encryptParams);

        if (isDebug()){
            Log.i("HTTP", "-----------------------------------------（请求的参数）RequestParams--------------------------------------");
            Log.i("HTTP", "请求时未加密的参数==》：" + text);
            Log.w("HTTP", "请求时已加密的参数==》：" + encryptParams);
            Log.i("HTTP", "-----------------------------------------（请求的参数）RequestParams--------------------------------------");
        }

        return map;
    }

    public static boolean isDebug() {
        // Constant false, so the printing and logging branches in signParams never run.
        return false;
    }

    public static String getSignKey() {
        return MD5.getStringMD5(AppConfig.channelName + "-" + AppUtils.getAppVersionName() + "-" + DeviceIdHelper.getDeviceId(Utils.getApp()));
    }
}
