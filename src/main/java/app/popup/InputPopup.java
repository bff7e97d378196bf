/*
 * Asks for one line of text and returns the trimmed input, or a cancel, through an optional
 * InputCallback. Outside taps do not close it.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class InputPopup extends BasePopupWindow {
    private Context context;
    private InputCallback callback;
    private TextView cancelText;
    private TextView ensureText;
    private EditText inputField;
    private TextView titleText;

    public InputPopup(Context context) {
        super(context);
        setOutSideDismiss(false);
        bindViews();
    }

    private void bindViews(){
        cancelText = findViewById(R.id.tv_input_cancel);
        ensureText = findViewById(R.id.tv_input_ensure);
        inputField = findViewById(R.id.et_input);

        cancelText.setSelected(false);
        cancelText.setOnClickListener(this::onCancelClick);
        ensureText.setOnClickListener(this::onEnsureClick);
    }

    /**
     * Dismisses first, then notifies the callback if one is set.
     */
    private void onCancelClick(View v) {
        dismiss();
        if (null != callback) {
            callback.onCancel();
        }
    }

    private void onEnsureClick(View view) {
        String content = inputField.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and keeps the popup open. Otherwise the
        // trimmed text goes to the callback before dismissal.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
        } else {
            if (null != callback) {
                callback.onInput(inputField.getText().toString().trim());
            }
            dismiss();
        }
    }

    public InputCallback getCallback() {
        return callback;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_input_layout);
    }

    /**
     * onInput always receives non-empty trimmed text. onCancel fires only from the cancel button.
     */
    public interface InputCallback {
        void onInput(String input);
        void onCancel();
    }
}
