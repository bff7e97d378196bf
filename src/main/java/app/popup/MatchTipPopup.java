/*
 * Shows a single tip image over a dim backdrop. Tapping the image dismisses it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class MatchTipPopup extends BasePopupWindow {

    private Context context;
    public MatchTipPopup(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.parseColor("#f2000000"));
        builderView();
    }

    private void builderView() {
        ImageView tipImage = findViewById(R.id.iv_match_tip_content);
        // The image is the only view given a dismiss listener here.
        tipImage.setOnClickListener(v-> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_image_layout);
    }

    /**
     * Adds nothing beyond the base dismissal.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
