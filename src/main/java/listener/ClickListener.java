package listener;

import android.view.View;

/**
 * Click listener for a confirm button: a tap calls {@link #onConfirm()}.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onConfirm();
    }

    public abstract void onConfirm();

    public void onCancel() {
    }
}
