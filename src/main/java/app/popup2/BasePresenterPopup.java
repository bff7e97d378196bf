package app.popup2;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePresenterPopup<T extends PopupPresenter> extends BasePopupWindow {


    public T presenter;

    public BasePresenterPopup(Context context) {
        this(context, false);
    }

    public BasePresenterPopup(Context context, boolean canTranslationY) {
        super(context);
    }

    @Override
    public void onShowing() {
        // A subclass can set presenter only after this class's constructor has run, so the
        // presenter is subscribed once the popup is on screen.
        super.onShowing();
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    @Override
    public void onDismiss() {
        // The base popup handles the dismissal first; only then is a presenter, if set, told.
        super.onDismiss();
        if (presenter != null) {
            presenter.onPopupDismissed();
        }
    }

}
