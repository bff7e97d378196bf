package contract;

/**
 * The splash presenter (app.presenter5.SplashPresenter) and its view.
 */
public interface SplashContract {

    interface View {
    }

    interface Presenter {
        void subscribe();

        void loadData();
    }
}
