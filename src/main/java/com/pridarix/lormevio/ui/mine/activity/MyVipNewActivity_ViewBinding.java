/*
 * Connects MyVipNewActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up each id under a root view, checks its type, and writes it into the
 * matching public field of the activity. unbind nulls every field again and drops the activity
 * reference, so each binding can be cleared only once. No listeners are attached, so clearing the
 * fields is the whole teardown.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayout;

import butterknife.internal.Utils;

public class MyVipNewActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value is how unbind detects a repeat call.
     */
    private MyVipNewActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs or the required lookups fail.
     */
    @UiThread
    public MyVipNewActivity_ViewBinding(MyVipNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view that contains the ids. Each lookup throws if its id is missing,
     * and the quoted field name goes into the error message so the failing binding is
     * identifiable.
     */
    @UiThread
    public MyVipNewActivity_ViewBinding(MyVipNewActivity target, View source) {
        this.target = target;

        // A plain View lookup with no cast, because the field is declared as View. The other
        // lookups also check the found view against the field's type and throw on a mismatch.
        target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
        target.ivHeaderviewLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_left_logo, "field 'ivHeaderviewLeftLogo'", ImageView.class);
        target.flHeaderviewLeftLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_left_logo_container, "field 'flHeaderviewLeftLogoContainer'", FrameLayout.class);
        target.tvHeaderviewSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerview_sub_title, "field 'tvHeaderviewSubTitle'", TextView.class);
        target.tvHeaderviewLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_left_txt, "field 'tvHeaderviewLeftTxt'", TextView.class);
        target.viewHeaderviewLeftTxtUnderLine = Utils.findRequiredView(source, R.id.view_headerview_left_txt_under_line, "field 'viewHeaderviewLeftTxtUnderLine'");
        target.tvHeaderviewCenterTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_txt, "field 'tvHeaderviewCenterTxt'", TextView.class);
        target.ivHeaderviewCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_headerview_center_icon, "field 'ivHeaderviewCenterIcon'", ImageView.class);
        target.ivHeaderviewRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_right_logo, "field 'ivHeaderviewRightLogo'", ImageView.class);
        target.flHeaderviewRightLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_right_logo_container, "field 'flHeaderviewRightLogoContainer'", FrameLayout.class);
        target.tvHeaderviewRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_right_txt, "field 'tvHeaderviewRightTxt'", TextView.class);
        target.viewHeaderCommentRoot = Utils.findRequiredViewAsType(source, R.id.view_header_comment_root, "field 'viewHeaderCommentRoot'", ConstraintLayout.class);
        target.flActMyvipNewTop = Utils.findRequiredViewAsType(source, R.id.fl_act_myvip_new_top, "field 'flActMyvipNewTop'", FrameLayout.class);
        target.stActMyvipNew = Utils.findRequiredViewAsType(source, R.id.st_act_myvip_new, "field 'stActMyvipNew'", SlidingTabLayout.class);
        target.vpActMyvipNewContent = Utils.findRequiredViewAsType(source, R.id.vp_act_myvip_new_content, "field 'vpActMyvipNewContent'", ViewPager.class);
    }

    /**
     * Not repeatable: the first call clears the state and a second throws IllegalStateException.
     * Subclasses that override it must call this version so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyVipNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later call hits the guard above.
        this.target = null;

        // After this the activity holds no references to its view tree, and none of these fields
        // may be used without binding again.
        target.positionView = null;
        target.ivHeaderviewLeftLogo = null;
        target.flHeaderviewLeftLogoContainer = null;
        target.tvHeaderviewSubTitle = null;
        target.tvHeaderviewLeftTxt = null;
        target.viewHeaderviewLeftTxtUnderLine = null;
        target.tvHeaderviewCenterTxt = null;
        target.ivHeaderviewCenterIcon = null;
        target.ivHeaderviewRightLogo = null;
        target.flHeaderviewRightLogoContainer = null;
        target.tvHeaderviewRightTxt = null;
        target.viewHeaderCommentRoot = null;
        target.flActMyvipNewTop = null;
        target.stActMyvipNew = null;
        target.vpActMyvipNewContent = null;
    }
}
