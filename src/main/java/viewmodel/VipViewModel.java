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
        LormevioProfileRepository.getInstance().getMyVip(new RequestCallback<>((vipModel, baseModel, error) -> VipViewModel.this.onVipResult(activity, vipModel, baseModel, error)), activity);
    }

    /**
     * Code 100 is the only success. Any other code shows msg in a long toast and leaves vip
     * unchanged, so observers get no update. baseModel must not be null.
     */
    private void onVipResult(VipCenterActivity activity, LormevioMyVipModel lormevioMyVipModel, RequestStatus baseModel, String msg) {
        if (baseModel.getCode() == 100) {
            this.vip.setValue(lormevioMyVipModel);
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
