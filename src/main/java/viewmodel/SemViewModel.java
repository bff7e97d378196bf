/*
 * Requests SEM data for a bot message through the profile repository singleton and exposes the
 * model as read-only LiveData, alongside a String LiveData named message.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import status.RequestStatus;
import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.hm.hol666.lib.hmmodel.HMSemModel;

public class SemViewModel extends ViewModel {

    /**
     * Holds the last model from a successful response; it is null until one arrives.
     */
    private final MutableLiveData<HMSemModel> sem = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<HMSemModel> getSem() {
        return this.sem;
    }

    public LiveData<String> getMessage() {
        return this.message;
    }

    public void loadSem(String botMessage) {
        // Only code 100 publishes the result; setValue needs the main thread.
        LormevioProfileRepository.getInstance().getSemData(new RequestCallback<>((semModel, status, msg) -> {
            // A failed response leaves sem at its previous value, so observers get no update.
            if (status.getCode() != RequestStatus.SUCCESS) {
                return;
            }
            // On success the model is set as is, so a null semModel would reach observers.
            this.sem.setValue(semModel);
        }), botMessage);
    }
}
