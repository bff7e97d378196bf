package app.account2;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * What a form screen does once it has sent its form: the soft keyboard goes away.
 */
public final class SubmitHelper {
    private SubmitHelper() {
    }

    public static void afterSubmit(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
