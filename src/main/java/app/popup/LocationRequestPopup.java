/*
 * A location-permission prompt whose confirmed flag decides which callback a dismissal produces.
 * Each showPopupWindow overload clears the flag, and the ensure button sets it before dismissing.
 * The dismiss(boolean) override reports onCancel only while the flag is false and a listener is
 * set. Without a listener, ensure opens app settings when the context is a BaseActivity. Outside
 * taps are set not to dismiss it.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

import listener.PermissionListener;

public class LocationRequestPopup extends BasePopupWindow {

    private Context context;
    /**
     * True only between an ensure tap and the dismissal that follows. For example, show, tap
     * ensure, dismiss yields onConfirm and no onCancel, while show followed by a tap on the close
     * icon yields a single onCancel.
     */
    private boolean confirmed = false;
    private TextView titleText;
    private TextView contentText;
    private TextView ensureButton;
    private ImageView cancelIcon;

    private PermissionListener listener; //确认或取消的回调

    public LocationRequestPopup(Context context) {
        super(context);
        this.context = context;
        confirmed = false;
        setOutSideDismiss(false);
        bindView();
    }

    private void bindView() {
        titleText = findViewById(R.id.tv_pop_location_request_title);
        contentText = findViewById(R.id.tv_pop_location_request_content);
        ensureButton = findViewById(R.id.tv_pop_location_request_ensure);
        cancelIcon = findViewById(R.id.iv_pop_location_request_cancel);
        ensureButton.setOnClickListener(this::onEnsureClick);
        cancelIcon.setOnClickListener(this::onCancelClick);
    }

    private void onEnsureClick(View view) {
        // Set before dismiss() so the dismiss(boolean) override does not also report a cancel.
        confirmed = true;
        // A listener takes over the confirm action. The settings fallback runs only when no
        // listener is set and the context is a BaseActivity; otherwise ensure just dismisses.
        if (listener != null) {
            listener.onConfirm();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).openAppSettingsForResult(48);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        confirmed = false;
        dismiss();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Reset after the base show so that a confirmation from an earlier showing cannot suppress
        // this showing's cancel report.
        confirmed = false;
    }

    @Override
    public void showPopupWindow(int x, int y) {
        super.showPopupWindow(x, y);
        confirmed = false;
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
        confirmed = false;
    }

    @Override
    public void dismiss(boolean tryBack) {
        super.dismiss(tryBack);
        // Any dismissal not preceded by an ensure tap, including one triggered from code, counts
        // as a cancel.
        if (!confirmed && listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_location_request_layout);
        return inflate;
    }

    public PermissionListener getListener() {
        return listener;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        // These setters skip silently when the view was not found in the layout.
        if (titleText != null) titleText.setText(title);
    }

    public void setTitleResource(@StringRes int resId) {
        if (titleText != null) titleText.setText(resId);
    }

    public void setContent(CharSequence content) {
        if (contentText != null) contentText.setText(content);
    }

    public void setContentResource(@StringRes int resId) {
        if (contentText != null) contentText.setText(resId);
    }

    public void setContentGravity(int gravity) {
        if (contentText != null) contentText.setGravity(gravity);
    }
}
