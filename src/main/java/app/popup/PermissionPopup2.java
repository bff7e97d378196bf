/*
 * Shows a two-button confirmation dialog whose default text asks whether to save changes; the
 * setters can replace each of its texts. Both buttons dismiss first and then call the
 * PermissionListener if one is set, so the listener runs after the popup has started closing.
 * Outside taps do not dismiss it.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class PermissionPopup2 extends BasePopupWindow {

    private Context context;
    private TextView cancelButton;
    private TextView ensureButton;
    private TextView contentText;
    private PermissionListener listener;

    public PermissionPopup2(Context context) {
        super(context);
        setOutSideDismiss(false);
        initViewData();
    }

    private void initViewData() {
            this.contentText = findViewById(R.id.tv_pop_permission_content);
            this.cancelButton = findViewById(R.id.tv_pop_permission_cancel);
            this.ensureButton = findViewById(R.id.tv_pop_permission_ensure);

            // The cancel button starts unselected, and the default texts set here stay until
            // setCancelText, setContentText or setEnsureText replaces them.
            cancelButton.setSelected(false);
            contentText.setText(R.string.want_to_save_the_changes);
            ensureButton.setText(R.string.save);
            cancelButton.setOnClickListener(view -> onCancelClick(view));
            ensureButton.setOnClickListener(view -> onEnsureClick(view));
    }

    private void onCancelClick(View v) {
            dismiss();
            if(listener != null)
                    listener.onCancel();
    }

    private void onEnsureClick(View v) {
            dismiss();
            if(listener != null)
                    listener.onEnsure();
    }

    public PermissionListener getListener() {
            return listener;
    }

    public void setCancelText(CharSequence content) {
            if(this.cancelButton != null)
                    this.cancelButton.setText(content);
    }

    /**
     * Unlike the other two setters, this one checks the text rather than the view, so passing null
     * keeps the current message.
     */
    public void setContentText(CharSequence content) {
            if(content != null)
                    this.contentText.setText(content);
    }

    public void setEnsureText(CharSequence content) {
            if(this.ensureButton != null)
                    this.ensureButton.setText(content);
    }

    public void setListener(PermissionListener listener) {
            this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
            return createPopupById(R.layout.pop_permissin_set_layout);
    }

    public interface PermissionListener {
        void onCancel();

        void onEnsure();
    }
}
