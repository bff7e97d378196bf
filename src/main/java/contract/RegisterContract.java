package contract;

/**
 * The (new main) screen and the register presenter it hands itself to (app.register.RegisterPresenter).
 */
public interface RegisterContract {

    /** The screen side the presenter reports to. */
    interface View {
        void showToast(String toast);

        void setLoadingState(boolean isLoading);

        void onBeforeNavigate();
    }

    /** The presenter side; the screen calls no member of it. */
    interface Presenter {
    }
}
