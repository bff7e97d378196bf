/*
 * Asks whether to save changes, reusing the permission popup's layout with its content and confirm
 * texts replaced by save wording. Outside touches dismiss it without calling the listener. Both
 * buttons dismiss first and then tell the optional ChangeListener which choice was made.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class SaveChangesPopup extends BasePopupWindow {
    private Context context;
    private TextView titleView;
    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;
    private ChangeListener listener;

    public SaveChangesPopup(Context context) {
        super(context);
        setOutSideDismiss(true);
        initViews();
    }

    private void initViews() {
        contentView = findViewById(R.id.tv_pop_permission_content);
        cancelView = findViewById(R.id.tv_pop_permission_cancel);
        ensureView = findViewById(R.id.tv_pop_permission_ensure);
        // These defaults apply at construction; setContent and setEnsureText can replace them
        // later.
        contentView.setText(R.string.want_to_save_the_changes);
        ensureView.setText(R.string.save);

        cancelView.setOnClickListener(this::onCancelClick);
        ensureView.setOnClickListener(this::onEnsureClick);
    }

    /**
     * Dismiss runs before the listener call, so the listener runs while the popup is already
     * closing.
     */
    private void onCancelClick(View v) {
        this.dismiss();
        if (this.listener != null) {
            listener.onCancel();
        }
    }

    private void onEnsureClick(View v) {
        this.dismiss();
        if (this.listener != null) {
            listener.onEnsure();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_permissin_set_layout);
    }

    public ChangeListener getListener() {
        return listener;
    }

    public void setCancelText(CharSequence content) {
        if (this.cancelView != null) {
            this.cancelView.setText(content);
        }
    }

    public void setContent(CharSequence content) {
        // Null content keeps the current text, which by default is the save prompt.
        if (content != null) {
            this.contentView.setText(content);
        }
    }

    public void setEnsureText(CharSequence content) {
        if (this.ensureView != null) {
            this.ensureView.setText(content);
        }
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence content) {
        if (this.titleView != null) {
            this.titleView.setText(content);
        }

    }

    /**
     * onCancel is for the cancel button and onEnsure for the save button; neither fires on an
     * outside tap.
     */
    public interface ChangeListener {

        public void onCancel();

        public void onEnsure();
    }
}
