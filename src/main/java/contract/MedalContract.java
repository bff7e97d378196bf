/*
 * Pairs a callback that receives a list of medal models with a presenter-derived interface that
 * adds a string error hook.
 */
package contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;
import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.List;

public class MedalContract {
    public interface MedalCallback extends UploadBaseCallback {
        void onMedalsLoaded(List<LormevioMedalModel> models);
    }

    public interface MedalView extends PopupPresenter {
        void onError(String error);
    }

}
