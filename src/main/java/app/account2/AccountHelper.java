package app.account2;

import android.app.Activity;

import com.pridarix.lormevio.base.app.MyApplication;

/**
 * Hands a screen the id of the signed-in account (empty when nobody is signed in).
 */
public final class AccountHelper {
    private AccountHelper() {
    }

    public interface Callback {
        void onResult(String accountId);
    }

    public static void requestAccount(Activity activity, Callback callback) {
        String accountId = MyApplication.getLoginAccountId();
        activity.runOnUiThread(() -> callback.onResult(accountId));
    }
}
