package startup;

import android.app.Activity;

/**
 * Start-up step MainActivity runs at the end of initView. Neither the caller nor any other code
 * shows work for it beyond being called with the main activity, so it holds none.
 */
public final class MainStartupHelper {
    private MainStartupHelper() {
    }

    public static void init(Activity activity) {
    }
}
