/*
 * Fills UnLoginActivity's annotated view fields by looking up each id under a source view and
 * casting it to the field's type. It also routes clicks on the jump button to loginOrGetCode
 * through a debouncing listener. unbind undoes this: it nulls every field and detaches the click
 * listener. A second call to unbind throws.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target is the flag unbind checks: non-null while bound, null after.
 */
public class UnLoginActivity_ViewBinding implements Unbinder {
    private UnLoginActivity target;
    /**
     * Keeps the button as a plain View so unbind can remove its click listener after the typed
     * field is cleared.
     */
    private View jumpButtonView;

    @UiThread
    public UnLoginActivity_ViewBinding(UnLoginActivity target) {
        // Uses the window's decor view as the root, so the lookups only succeed once the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnLoginActivity_ViewBinding(final UnLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.ivHeaderviewLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_left_logo, "field 'ivHeaderviewLeftLogo'", ImageView.class);
        target.flHeaderviewLeftLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_left_logo_container, "field 'flHeaderviewLeftLogoContainer'", FrameLayout.class);
        target.tvHeaderviewSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerview_sub_title, "field 'tvHeaderviewSubTitle'", TextView.class);
        target.tvHeaderviewLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_left_txt, "field 'tvHeaderviewLeftTxt'", TextView.class);
        target.tvHeaderviewCenterTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_txt, "field 'tvHeaderviewCenterTxt'", TextView.class);
        target.ivHeaderviewCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_headerview_center_icon, "field 'ivHeaderviewCenterIcon'", ImageView.class);
        target.ivHeaderviewRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_right_logo, "field 'ivHeaderviewRightLogo'", ImageView.class);
        target.flHeaderviewRightLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_right_logo_container, "field 'flHeaderviewRightLogoContainer'", FrameLayout.class);
        target.tvHeaderviewRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_right_txt, "field 'tvHeaderviewRightTxt'", TextView.class);
        target.viewHeaderCommentRoot = Utils.findRequiredViewAsType(source, R.id.view_header_comment_root, "field 'viewHeaderCommentRoot'", ConstraintLayout.class);
        target.tvActUnloginTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_act_unlogin_type_hint, "field 'tvActUnloginTypeHint'", TextView.class);
        target.tvActUnloginReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_act_unlogin_receive_phone, "field 'tvActUnloginReceivePhone'", TextView.class);
        target.tvActUnloginPhone = Utils.findRequiredViewAsType(source, R.id.tv_act_unlogin_phone, "field 'tvActUnloginPhone'", EditText.class);
        target.rlActUnloginPhone = Utils.findRequiredViewAsType(source, R.id.rl_act_unlogin_phone, "field 'rlActUnloginPhone'", RelativeLayout.class);
        // A single lookup serves both the button field and its click handler, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.btn_act_unlogin_jump, "field 'btnActUnloginJump' and method 'loginOrGetCode'");
        target.btnActUnloginJump = Utils.castView(view, R.id.btn_act_unlogin_jump, "field 'btnActUnloginJump'", Button.class);
        jumpButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls loginOrGetCode
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginOrGetCode();
            }
        });
        target.ctlActUnlogin = Utils.findRequiredViewAsType(source, R.id.ctl_act_unlogin, "field 'ctlActUnlogin'", ConstraintLayout.class);
        target.nestscrollviewActUnlogin = Utils.findRequiredViewAsType(source, R.id.nestscrollview_act_unlogin, "field 'nestscrollviewActUnlogin'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so it can be nulled first and still used to clear the
        // views.
        UnLoginActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivHeaderviewLeftLogo = null;
            target.flHeaderviewLeftLogoContainer = null;
            target.tvHeaderviewSubTitle = null;
            target.tvHeaderviewLeftTxt = null;
            target.tvHeaderviewCenterTxt = null;
            target.ivHeaderviewCenterIcon = null;
            target.ivHeaderviewRightLogo = null;
            target.flHeaderviewRightLogoContainer = null;
            target.tvHeaderviewRightTxt = null;
            target.viewHeaderCommentRoot = null;
            target.tvActUnloginTypeHint = null;
            target.tvActUnloginReceivePhone = null;
            target.tvActUnloginPhone = null;
            target.rlActUnloginPhone = null;
            target.btnActUnloginJump = null;
            target.ctlActUnlogin = null;
            target.nestscrollviewActUnlogin = null;

            // The anonymous listener captures target, so detaching it stops the button from
            // keeping the activity reachable.
            jumpButtonView.setOnClickListener(null);
            jumpButtonView = null;
            return;
        }
    }
}
