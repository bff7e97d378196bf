/*
 * A popup with two action texts and a cancel text. The constructor binds the three views of the
 * layout returned by onCreateContentView, and each action text notifies an optional listener
 * before dismissing the popup.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class ActionSheetPopup extends BasePopupWindow {
    private TextView topText;
    private TextView bottomText;
    private TextView cancelText;
    private ActionSheetListener listener;

    public ActionSheetPopup(Context context) {
        super(context);
        // The view lookups run after super(context); if an id is missing from the layout, its
        // field stays null and the next setOnClickListener call throws.
        builderView();
    }

    private void builderView() {
        topText = findViewById(R.id.tv_pop_top);
        bottomText = findViewById(R.id.tv_pop_bottom);
        cancelText = findViewById(R.id.tv_pop_cancle);

        // The listener is read at click time, so setListener can be called any time before the
        // tap; with no listener the tap only dismisses.
        topText.setOnClickListener(view -> {
            if (listener != null)
                listener.onTopClick();
            dismiss();
        });
        bottomText.setOnClickListener(view -> {
            if (listener != null)
                listener.onBottomClick();
            dismiss();
        });
        // Cancel closes the popup without any listener callback.
        cancelText.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_image_picker_select_layout);
        return inflate;
    }

    public ActionSheetListener getListener() {
        return listener;
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public void setButtonTexts(String top, String bottom) {
        topText.setText(top);
        bottomText.setText(bottom);
    }

    public interface ActionSheetListener {
        void onTopClick();

        void onBottomClick();
    }
}
