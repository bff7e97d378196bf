/*
 * Declares a view that reports a save result message and a presenter that saves settings passed as
 * a string-to-string map.
 */
package app.contract.profile;

import java.util.HashMap;

import app.popup2.PopupPresenter;

import app.popup2.UploadBaseCallback;

public interface SettingsContract {
    public interface SettingsView extends UploadBaseCallback {
        void onSaveResult(String msg);
    }

    public interface SettingsPresenter extends PopupPresenter {
        void saveSettings(HashMap<String, String> info);
    }
}
