/*
 * Declares a view that displays a list of medal models and a presenter with a loadMedals trigger,
 * both built on the shared popup base interfaces.
 */
package app.contract.medal;

import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.List;

import app.popup2.PopupPresenter;

import app.popup2.UploadBaseCallback;

public interface MedalContract {
    public interface MedalView extends UploadBaseCallback {
        void showMedals(List<LormevioMedalModel> models);
    }

    public interface MedalPresenter extends PopupPresenter {
        void loadMedals();
    }
}
