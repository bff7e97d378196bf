/*
 * Shows a confirmation popup for closing the account, fills its content text from a string
 * resource, and reports the user's choice through a CloseAccountListener. The content view is
 * inflated and click-bound in onCreateContentView. The two click handlers forward to the listener
 * only when one has been set.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class AgreeCloseAccountPopup extends BasePopupWindow {

    private Context context;
    private CloseAccountListener listener;

    public AgreeCloseAccountPopup(Context context) {
        super(context);
        this.context = context;
        // Taps outside the popup leave it open.
        setOutSideDismiss(false);

        bindView();
    }

    /**
     * The content view must already be bound, since this looks up views and sets the content text
     * at once.
     */
    public void bindView() {
        TextView tvConsent = findViewById(R.id.tv_popup_closeaccount_consent);
        TextView tvCancel = findViewById(R.id.tv_popup_closeaccount_cancel);
        TextView tvContent = findViewById(R.id.tv_popup_closeaccount_content);

        bindContentText(tvContent);
    }

    private void bindContentText(TextView tvContent) {
        tvContent.setText(context.getString(R.string.confirm_closeaccount));
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_closeaccount_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bound to the cancel text. With no listener set, a tap does nothing.
     */
    @OnClick(R.id.tv_popup_closeaccount_cancel)
    public void cancle(View v) {
        if (listener != null)
            listener.onCancel();
    }

    /**
     * Handles taps on the consent text and calls onConsent when a listener is set.
     */
    @OnClick(R.id.tv_popup_closeaccount_consent)
    public void addWechat(View v) {
        if (listener != null)
            listener.onConsent();
    }

    public CloseAccountListener getListener() {
        return listener;
    }

    public void setListener(CloseAccountListener listener) {
        this.listener = listener;
    }

    public interface CloseAccountListener {
        void onCancel();

        void onConsent();
    }
}
