/*
 * Fills MyVipActivity's view fields from the view hierarchy and clears them again. The constructor
 * looks up each view by id, and a missing id or a view of the wrong class fails at once, naming
 * the field. unbind nulls every field and can run only once per instance.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class MyVipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private MyVipActivity target;

    /**
     * Searches the window's decor view, so it must run after the activity's content view has been
     * set, or the lookups fail.
     */
    @UiThread
    public MyVipActivity_ViewBinding(MyVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each assignment fails at once if the id is absent from source or the view is not of the
     * given class. The quoted field name is used only in that error message.
     */
    @UiThread
    public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_act_vip_content, "field 'recyclerView'", RecyclerView.class);
        target.flMoreBtnContainer = Utils.findRequiredViewAsType(source, R.id.fl_act_vip_btn_container, "field 'flMoreBtnContainer'", FrameLayout.class);
        target.tvMoreBtn = Utils.findRequiredViewAsType(source, R.id.tv_act_vip_more_btn, "field 'tvMoreBtn'", TextView.class);
        // Fields declared as plain View use findRequiredView, which checks presence but casts to
        // no subclass.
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
        target.viewActVipTopBack = Utils.findRequiredView(source, R.id.view_act_vip_top_back, "field 'viewActVipTopBack'");
        target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_act_vip_photo, "field 'civPhoto'", CircleImageView.class);
        target.ivPhotoLayer = Utils.findRequiredViewAsType(source, R.id.iv_act_vip_vip_layer, "field 'ivPhotoLayer'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_act_vip_name, "field 'tvName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_act_vip, "field 'progressBar'", ProgressBar.class);
        target.tvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_act_vip_des, "field 'tvVipDes'", TextView.class);
        target.tvisVipData = Utils.findRequiredViewAsType(source, R.id.tv_act_isvip_data, "field 'tvisVipData'", TextView.class);
        target.tvNoVipData = Utils.findRequiredViewAsType(source, R.id.tv_act_novip_data, "field 'tvNoVipData'", QMUIRoundButton.class);
        target.ctTop = Utils.findRequiredViewAsType(source, R.id.ct_act_vip_top, "field 'ctTop'", ConstraintLayout.class);
        target.rlGodness = Utils.findRequiredViewAsType(source, R.id.rl_act_vip_godness, "field 'rlGodness'", RelativeLayout.class);
        target.tvGodness = Utils.findRequiredViewAsType(source, R.id.tv_act_vip_godness, "field 'tvGodness'", TextView.class);
        target.tvGodnessBtn = Utils.findRequiredViewAsType(source, R.id.tv_act_vip_godness_btn, "field 'tvGodnessBtn'", QMUIRoundButton.class);
    }

    /**
     * Lets the activity drop its view references, for example when it is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyVipActivity target = this.target;
        // A second call throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the activity's fields, so it no longer
        // points at the activity.
        this.target = null;

        // After this the activity holds no bound views, and any method that touches these fields
        // would throw a NullPointerException.
        target.recyclerView = null;
        target.flMoreBtnContainer = null;
        target.tvMoreBtn = null;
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
        target.viewActVipTopBack = null;
        target.civPhoto = null;
        target.ivPhotoLayer = null;
        target.tvName = null;
        target.progressBar = null;
        target.tvVipDes = null;
        target.tvisVipData = null;
        target.tvNoVipData = null;
        target.ctTop = null;
        target.rlGodness = null;
        target.tvGodness = null;
        target.tvGodnessBtn = null;
    }
}
