package viewmodel;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import status.RequestStatus;
import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

public class VipViewModel extends ViewModel {

    private final MutableLiveData<LormevioMyVipModel> vip = new MutableLiveData<>();

    public LiveData<LormevioMyVipModel> getVip() {
        return this.vip;
    }

    public void loadVip(VipCenterActivity activity) {
        LormevioProfileRepository.getInstance().getMyVip(new RequestCallback<>((vipModel, status, msg) -> VipViewModel.this.onVipResult(activity, vipModel, status, msg)), activity);
    }

    /**
     * Code 100 is the only success. Any other code shows msg in a long toast and leaves vip
     * unchanged, so observers get no update. status must not be null.
     */
    private void onVipResult(VipCenterActivity activity, LormevioMyVipModel lormevioMyVipModel, RequestStatus status, String msg) {
        if (status.getCode() == 100) {
            this.vip.setValue(lormevioMyVipModel);
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
