/*
 * Shows a title, content and button label taken from the supplied tips bean, and the button only
 * dismisses the popup; outside taps are set not to dismiss it.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioSendCardModel;

import razerdp.basepopup.BasePopupWindow;

public class NoContactPopup extends BasePopupWindow {

    private Context context;
    private TextView titleText;
    private TextView contentText;
    private TextView confirmButton;
    private LormevioSendCardModel.PopTipsBean popTips;

    public NoContactPopup(Context context, LormevioSendCardModel.PopTipsBean popTips) {
        super(context);
        this.context = context;
        // Stored before bindView because bindView reads it; a null tips bean throws
        // NullPointerException as soon as bindView reads the title.
        this.popTips = popTips;
        setOutSideDismiss(false);
        bindView();
    }

    private void bindView() {
        titleText = findViewById(R.id.tv_popup_no_contact_title);
        contentText = findViewById(R.id.tv_popup_no_contact_content);
        confirmButton = findViewById(R.id.tv_popup_no_contact_btn);
        titleText.setText(popTips.getTitle());
        contentText.setText(popTips.getContent());
        confirmButton.setText(popTips.getBtnName());
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * No callback is reported; the confirm tap only closes the popup.
     */
    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popup_no_contact_layout);
        return inflate;
    }
}
