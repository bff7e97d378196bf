/*
 * Shows a small popup from the add-head-tips layout that fades in and out with the show and
 * dismiss animations built by AnimationProvider, and exposes its text view so callers can set the
 * text.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import py.AnimationProvider;
import py.AnimationType;

import razerdp.basepopup.BasePopupWindow;

public class AddTipsPopup extends BasePopupWindow {
    public TextView addTipView;

    public AddTipsPopup(Context context) {
        super(context);
        // This lookup relies on super having already set up the layout returned by
        // onCreateContentView.
        addTipView = findViewById(R.id.popToAdd);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_add_head_tips_view);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationProvider.create().with(AnimationType.SHOW).build();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationProvider.create().with(AnimationType.DISMISS).build();
    }

}
