package webjs;

import android.app.Activity;

/**
 * The "android" object the H5 pages see. It holds the hosting activity; the pages call no method
 * the app names.
 */
public class WebJsInterface {

    private final Activity activity;

    public WebJsInterface(Activity activity) {
        this.activity = activity;
    }
}
