/*
 * Shows a single image over a dark translucent backdrop and closes when that image is tapped; it
 * holds no other state or callbacks.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

public class NearbyPopup extends BasePopupWindow {

    private Context context;
    private ImageView nearbyView;

    public NearbyPopup(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.parseColor("#CC000000"));
        bindView();
    }

    /**
     * Looks the image up in the layout from onCreateContentView and makes it the only close
     * control.
     */
    private void bindView() {
        this.nearbyView = findViewById(R.id.iv_pop_nearby);
        this.nearbyView.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nearby_layout);
    }
}
