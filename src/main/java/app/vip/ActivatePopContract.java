/*
 * Groups the view and presenter interfaces for an activation popup. The view shows a
 * LormevioActivatePopModel or an error, and the presenter adds requestActivate.
 */
package app.vip;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioActivatePopModel;

public class ActivatePopContract {
    public interface ActivatePopView extends UploadBaseCallback {

        void showActivatePop(LormevioActivatePopModel model);

        void showError(Throwable e);
    }

    public interface ActivatePopPresenter extends PopupPresenter {

        void requestActivate();
    }
}
