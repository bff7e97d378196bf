/*
 * Builds a two-button confirm dialog whose title, content block and cancel button appear only when
 * they hold text. The title, cancel and consent setters each rerun initViews to redo those
 * visibility checks. Both taps go only to the ConfirmListener given by setListener, and the popup
 * does not dismiss itself on either one.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopup extends BasePopupWindow {
    private ConfirmListener listener;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout contentLayout;
    private TextView cancelView;
    private TextView consentView;

    public ConfirmPopup(Context context) {
        super(context);
        initViews();
        // Outside touches and the back key are both disabled, so the popup closes only when code
        // calls dismiss, for example from the listener.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setBackPressEnable(false);
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_popup_left_right_title);
        contentView = findViewById(R.id.tv_popup_left_right_content);
        consentView = findViewById(R.id.tv_popup_left_right_consent);
        cancelView = findViewById(R.id.tv_popup_left_right_cancel);
        contentLayout = findViewById(R.id.ll_left_right_content);
        // Visibility is read from the current text, so each rerun after a setter reflects the
        // latest values.
        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentView.getText())) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cancelView.getText())) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }
        // Each rerun replaces the previous click listeners instead of adding more.
        cancelView.setOnClickListener(this::onCancelClick);
        consentView.setOnClickListener(this::onConsentClick);
    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConsentClick(View v) {
        listener.onConfirm();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_left_right_layout);
    }

    /**
     * Unlike the other setters, this does not rerun initViews, so call it before setTitle,
     * setCancelText or setConsentText if the content block must appear.
     */
    public void setContent(String content) {
        this.contentView.setText(content);
    }

    public void setCancelText(String content) {
        this.cancelView.setText(content);
        initViews();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setConsentText(String content) {
        this.consentView.setText(content);
        initViews();
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
        initViews();
    }

    /**
     * Callbacks for the two buttons; no dismiss follows either of them automatically.
     */
    public interface ConfirmListener {
        public void onConfirm();

        public void onCancel();
    }
}
