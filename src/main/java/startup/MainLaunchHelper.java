package startup;

import android.app.Activity;

/**
 * Launch step MainActivity runs right after MainStartupHelper. Neither the caller nor any other code
 * shows work for it beyond being called with the main activity, so it holds none.
 */
public final class MainLaunchHelper {
    private MainLaunchHelper() {
    }

    public static void init(Activity activity) {
    }
}
