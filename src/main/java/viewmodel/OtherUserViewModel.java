/*
 * Fetches another user's profile by id through the profile repository singleton, passing the
 * caller's Lifecycle along, and exposes the result as read-only LiveData. The repository callback
 * forwards to onOtherUserLoaded, which sets the value, so each response that arrives overwrites
 * the previous one.
 */
package viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import status.RequestStatus;
import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.pridarix.lib.network.bean.LormevioOtherUserModel;

public class OtherUserViewModel extends ViewModel {

    private final MutableLiveData<LormevioOtherUserModel> otherUser = new MutableLiveData<>();

    public LiveData<LormevioOtherUserModel> getOtherUser() {
        return this.otherUser;
    }

    public void loadOtherUser(Lifecycle lifecycle, String id) {
        // The id goes to getOtherUser as the last argument, after the callback.
        LormevioProfileRepository.getInstance().getOtherUser(lifecycle, new RequestCallback<>((otherUserModel, status, msg) ->
                OtherUserViewModel.this.onOtherUserLoaded(otherUserModel, status, msg)), id);
    }

    /**
     * status and msg are ignored, so the model is published whatever the outcome and observers
     * must cope with it.
     */
    private void onOtherUserLoaded(LormevioOtherUserModel otherUserModel, RequestStatus status, String msg) {
        // setValue must run on the main thread, so the repository callback has to be delivered
        // there.
        this.otherUser.setValue(otherUserModel);
    }
}
