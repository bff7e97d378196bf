/*
 * Implements the DisposableHolder presenter contract around a single optional Disposable:
 * onDestroy disposes it when one is set, while subscribe and loadGifts do nothing.
 */
package profile;

import java.util.HashMap;

import contract.DisposableHolderContract;
import contract.DisposableHolderContract.DisposableHolderView;
import io.reactivex.disposables.Disposable;

public class DisposableHolderPresenter implements DisposableHolderContract.DisposableHolderPresenterContract {

    private DisposableHolderView view;

    private Disposable disposable;

    public DisposableHolderPresenter(DisposableHolderView view) {
        this.view = view;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void onDestroy() {

        // The null check lets onDestroy run when no subscription is held.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void loadGifts(HashMap<String, String> data) {

    }
}
