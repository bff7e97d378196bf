package app.presenter3;

import app.api.LormevioProfileRepository;
import app.contract3.MineContract;

import base.RequestCallback;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.View view;
    private String serviceEmail = "";

    public MinePresenter(MineContract.View view) {
        this.view = view;
    }

    /**
     * Shows the service email cached by the last loadBrief() callback; empty until then.
     */
    @Override
    public void showServiceEmail() {
        if (view != null) view.showServiceEmail(serviceEmail);
    }

    @Override
    public void loadBrief() {
        LormevioProfileRepository.getInstance().getMineBrief(new RequestCallback<>((briefMineModel, otherId, finalFlag) -> {
            // Cached here so showServiceEmail can show it later.
            serviceEmail = briefMineModel.getServiceEmail();
            view.showBrief(briefMineModel);
        }));
    }

}
