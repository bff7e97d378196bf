/*
 * Loads the user's brief profile through the profile repository singleton and exposes it as
 * read-only LiveData. loadBrief publishes whatever model the callback delivers and ignores status
 * and msg.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public class MineBriefViewModel extends ViewModel {

    private final MutableLiveData<LormevioMineBriefModel> briefInfo = new MutableLiveData<>();

    public LiveData<LormevioMineBriefModel> getBrief() {
        return this.briefInfo;
    }

    public void loadBrief() {
        LormevioProfileRepository.getInstance().getMineBrief(new RequestCallback<>((briefModel, status, msg) -> {
            // setValue must run on the main thread, so this callback has to arrive there.
            MineBriefViewModel.this.briefInfo.setValue(briefModel);
        }));
    }

}
