package ib;

import android.app.Activity;

import app.account2.KeyboardHeightProvider;

/**
 * Follows the soft keyboard of an activity and reports how far it pushes up the bottom of the
 * screen.
 */
public class ViewHelper {

    private final KeyboardHeightProvider provider;

    public ViewHelper(Activity activity) {
        provider = new KeyboardHeightProvider(activity);
    }

    public ViewHelper build() {
        provider.init();
        return this;
    }

    public ViewHelper setListener(Listener listener) {
        provider.setHeightListener(listener::onChanged);
        return this;
    }

    public interface Listener {
        void onChanged(int bottomOffset);
    }
}
