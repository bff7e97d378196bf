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
     * Shows the service email cached by the last logout() callback; empty until then.
     */
    @Override
    public void loadBrief() {
        if (view != null) view.showNickname(serviceEmail);
    }

    @Override
    public void logout() {
        LormevioProfileRepository.getInstance().getMineBrief(new RequestCallback<>((briefMineModel, otherId, finalFlag) -> {
            // Cached here so loadBrief can show it later.
            serviceEmail = briefMineModel.getServiceEmail();
            view.showBrief(briefMineModel);
        }));
    }

}
