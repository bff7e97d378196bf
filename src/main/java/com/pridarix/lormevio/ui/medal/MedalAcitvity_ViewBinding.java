/*
 * Connects the views of MedalAcitvity's layout to its fields with ButterKnife and clears them
 * again on unbind. The constructor looks up each view id under a root view and assigns it to the
 * matching field. unbind nulls the same fields, so both lists must be kept in step when a view is
 * added or removed.
 */
package com.pridarix.lormevio.ui.medal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; a null target means unbind has already
 * run.
 */
public class MedalAcitvity_ViewBinding implements Unbinder {
  private MedalAcitvity target;

  @UiThread
  public MedalAcitvity_ViewBinding(MedalAcitvity target) {
    // With no explicit root, the search covers the whole window through its decor view, so every
    // bound id must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalAcitvity_ViewBinding(MedalAcitvity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is missing.
    // The AsType variant below also fails when the found view is not of the given class, so a
    // layout change that drops or retypes a view fails here, at bind time.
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
    // The list and the refresh layout use ids of the medal_one form, unlike the header ids above,
    // so the bound layout must contain both sets.
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_medal_one_content, "field 'rlvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.srl_medal_one_refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalAcitvity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views while the activity object may still be alive; none of
    // these fields may be used after this.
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
    target.rlvContent = null;
    target.refresh = null;
  }
}
