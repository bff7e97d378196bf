/*
 * Fills every view field of a MessageBoomMalePop from an inflated view tree, and later clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType. That call
 * fails when the id is missing or its view is not of the named class. unbind nulls the same fields
 * and the stored target, so the popup stops holding references to the views. Both steps run on the
 * UI thread, and unbind works once per binding.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.CheckBox;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;

/** Binds MessageBoomMalePop's fields (every id is in pop_message_boom_male_layout); the popup attaches its own click listeners. */
public class MessageBoomMalePop_ViewBinding implements Unbinder {
    /**
     * The popup whose fields are set. It becomes null in unbind, and that null is how a second
     * unbind is detected.
     */
    private MessageBoomMalePop target;

    /**
     * Fields are assigned in the order written. The first missing or mistyped id stops binding,
     * and every field after it stays unset. The quoted description names the field in the failure
     * message.
     */
    @UiThread
    public MessageBoomMalePop_ViewBinding(MessageBoomMalePop target, View source) {
        this.target = target;
        target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_message_boom_container, "field 'ctContainer'", ConstraintLayout.class);
        target.ctOutside = Utils.findRequiredViewAsType(source, R.id.ct_message_boom_outside, "field 'ctOutside'", ConstraintLayout.class);
        // ivEnd, ivHead and the six numbered heads are bound as CircleImageView. Their views in
        // the layout must be that class, not a plain ImageView, or the lookup fails.
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end, "field 'ivEnd'", CircleImageView.class);
        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_help, "field 'ivHelp'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_icon, "field 'ivIcon'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head, "field 'ivHead'", CircleImageView.class);
        target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_1, "field 'ivHead1'", CircleImageView.class);
        target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_2, "field 'ivHead2'", CircleImageView.class);
        target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_3, "field 'ivHead3'", CircleImageView.class);
        target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_4, "field 'ivHead4'", CircleImageView.class);
        target.ivHead5 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_5, "field 'ivHead5'", CircleImageView.class);
        target.ivHead6 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_6, "field 'ivHead6'", CircleImageView.class);
        target.ctHeadContainer = Utils.findRequiredViewAsType(source, R.id.ct_message_boom_head_container, "field 'ctHeadContainer'", ConstraintLayout.class);
        // The lookup uses the resource id exactly as declared. If the id is renamed in the layout,
        // this argument must change with it, whatever the field is called.
        target.ivSmallCircle = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_small_cirle, "field 'ivSmallCircle'", ImageView.class);
        target.ivBigCircle = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_big_circle, "field 'ivBigCircle'", ImageView.class);
        target.ivMessageBig = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_big, "field 'ivMessageBig'", ImageView.class);
        target.ivHeadBig = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_head_big, "field 'ivHeadBig'", ImageView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_message_boom_content, "field 'rlContent'", RelativeLayout.class);
        // As with every line here, the id must match the layout character for character. The field
        // name tvContent does not have to match the id.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_messag_boom_content, "field 'tvContent'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_change, "field 'tvChange'", TextView.class);
        target.llInterest = Utils.findRequiredViewAsType(source, R.id.ll_message_boom_interest, "field 'llInterest'", LinearLayout.class);
        // The three radio buttons are bound as separate fields, next to the radioGroup bound
        // below. The popup can therefore reach a single button directly or the group as a whole.
        target.rbDating = Utils.findRequiredViewAsType(source, R.id.rb_message_dating, "field 'rbDating'", RadioButton.class);
        target.rbHangOut = Utils.findRequiredViewAsType(source, R.id.rb_message_hang_out, "field 'rbHangOut'", RadioButton.class);
        target.rbHookUp = Utils.findRequiredViewAsType(source, R.id.rb_message_hook_up, "field 'rbHookUp'", RadioButton.class);
        target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_message_boom_age, "field 'rlAge'", RelativeLayout.class);
        target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_message_boom_distance, "field 'rlDistance'", RelativeLayout.class);
        target.tvAgeNum = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_age_num, "field 'tvAgeNum'", TextView.class);
        target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_distance_num, "field 'tvDistanceNum'", TextView.class);
        target.tvBtnSend = Utils.findRequiredViewAsType(source, R.id.tv_btn_message_boom, "field 'tvBtnSend'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_message_boom, "field 'radioGroup'", RadioGroup.class);
        target.rlCheckBox = Utils.findRequiredViewAsType(source, R.id.rl_pop_message_boom_cb, "field 'rlCheckBox'", RelativeLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_pop_message_boom_photo, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the fields can still be nulled after this.target is cleared.
        MessageBoomMalePop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind hits the check above.
        this.target = null;
        // This list of nulled fields mirrors the constructor's list. A field added to one list
        // must be added to the other, or the popup keeps holding that view.
        target.ctContainer = null;
        target.ctOutside = null;
        target.ivEnd = null;
        target.ivHelp = null;
        target.ivIcon = null;
        target.ivHead = null;
        target.ivHead1 = null;
        target.ivHead2 = null;
        target.ivHead3 = null;
        target.ivHead4 = null;
        target.ivHead5 = null;
        target.ivHead6 = null;
        target.ctHeadContainer = null;
        target.ivSmallCircle = null;
        target.ivBigCircle = null;
        target.ivMessageBig = null;
        target.ivHeadBig = null;
        target.rlContent = null;
        target.tvContent = null;
        target.tvChange = null;
        target.llInterest = null;
        target.rbDating = null;
        target.rbHangOut = null;
        target.rbHookUp = null;
        target.rlAge = null;
        target.rlDistance = null;
        target.tvAgeNum = null;
        target.tvDistanceNum = null;
        target.tvBtnSend = null;
        target.radioGroup = null;
        target.rlCheckBox = null;
        target.checkBox = null;
    }
}
