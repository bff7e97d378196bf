package profile;

import java.util.HashMap;

import contract.DisposableHolderContract;
import contract.DisposableHolderContract.DisposableHolderView;
import holder.DisposableHolder;

public class DisposableHolderPresenter implements DisposableHolderContract.DisposableHolderPresenterContract {

    private DisposableHolderView view;

    /**
     * Stays null until a holder is assigned. onDestroy checks for null before disposing it.
     */
    private DisposableHolder disposable;

    public DisposableHolderPresenter(DisposableHolderView view) {
        this.view = view;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void onDestroy() {

        if (disposable != null) disposable.dispose();
    }

    @Override
    public void addParams(HashMap<String, String> data) {

    }
}
