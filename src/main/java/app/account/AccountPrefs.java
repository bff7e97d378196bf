/*
 * Stores the signed-in account name and token as strings in the app's "Demo" shared preferences,
 * which are fetched from the application context on every call. Getters return null when nothing
 * has been stored.
 */
package app.account;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class AccountPrefs {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    public static SharedPreferences getPrefs() {
        return Utils.getApp().getSharedPreferences("Demo", 0);
    }

    private static String getString(String key) {
        return getPrefs().getString(key, null);
    }

    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the value is already on disk when the setter returns.
        editor.commit();
    }

    public static void setAccount(String account) {
            putString(KEY_ACCOUNT, account);
    }

    public static String getAccount() {
        return getString(KEY_ACCOUNT);
    }

    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static String getToken() {
        return getString(KEY_TOKEN);
    }
}
