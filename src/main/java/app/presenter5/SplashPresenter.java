/*
 * Splash presenter holding its view and a CompositeDisposable. loadData clears the container,
 * disposing anything added to it while leaving the container usable for new additions.
 */
package app.presenter5;

import contract.SplashContract;

import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenter implements SplashContract.Presenter {
    private SplashContract.View view;
    private CompositeDisposable model;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
        model = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        model.clear();
    }

    @Override
    public void subscribe() {

    }
}
