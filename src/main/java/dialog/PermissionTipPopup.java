/*
 * A top-gravity popup whose content is a padded white TextView built in code; setMessage fills in
 * its text.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Banner at the top of the screen telling why a permission is asked for.
 */
public class PermissionTipPopup extends BasePopupWindow {

    private TextView messageView;

    public PermissionTipPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.TOP);
    }

    @Override
    public View onCreateContentView() {
        messageView = new TextView(getContext());
        // Converts 16dp to pixels, so at density 2.0 the padding is 32px on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setBackgroundColor(Color.WHITE);
        messageView.setTextColor(Color.BLACK);
        return messageView;
    }

    public void setMessage(String message) {
        // If setMessage runs before onCreateContentView has set the field, the TextView is fetched
        // from the content view; the cast relies on it being the one built above.
        if (messageView == null) {
            messageView = (TextView) getContentView();
        }
        messageView.setText(message);
    }
}
