/*
 * Connects a MedalFragment2 to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the fragment, then attaches click listeners
 * to two of those views. unbind reverses this: it nulls every view field on the fragment and
 * detaches the two listeners. The constructor needs a view tree that contains every listed id, and
 * unbind may run only once per instance.
 */
package com.pridarix.lormevio.ui.medal.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder. Besides the target, it keeps only the two clickable views,
 * so that unbind can detach their listeners.
 */
public class MedalFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Null marks the binding as already
   * released.
   */
  private MedalFragment2 target;

  /**
   * Kept so unbind can remove the root view's listener after the fragment's own field has been
   * nulled.
   */
  private View flRelocRootView;

  private View tvRelocBtnView;

  @UiThread
  public MedalFragment2_ViewBinding(final MedalFragment2 target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.srl_fg_dynamic_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_fg_dynamic_content, "field 'rlvContent'", RecyclerView.class);
    // One local is reused for the two views that need both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_fg_medal_reloc_root, "field 'flRelocRoot' and method 'doFalseClick'");
    target.flRelocRoot = view;
    flRelocRootView = view;
    // The anonymous listener captures target. It forwards the clicked view to doFalseClick through
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFalseClick( p0);
      }
    });
    // Found as a plain View first, then castView checks that it is a TextView before the field is
    // set. The untyped reference is the one that gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reloca_btn, "field 'tvRelocBtn' and method 'doRequestPermission'");
    target.tvRelocBtn = Utils.castView(view, R.id.tv_reloca_btn, "field 'tvRelocBtn'", TextView.class);
    tvRelocBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap calls doRequestPermission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRequestPermission( p0);
      }
    });
    // positionView, and later viewHeaderviewLeftTxtUnderLine, are stored as plain View, so no type
    // check is made for them.
    target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
    target.ivHeaderviewLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_left_logo, "field 'ivHeaderviewLeftLogo'", ImageView.class);
    target.flHeaderviewLeftLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_left_logo_container, "field 'flHeaderviewLeftLogoContainer'", FrameLayout.class);
    target.tvHeaderviewSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerview_sub_title, "field 'tvHeaderviewSubTitle'", TextView.class);
    target.tvHeaderviewLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_left_txt, "field 'tvHeaderviewLeftTxt'", TextView.class);
    target.tvHeaderviewRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_right_txt, "field 'tvHeaderviewRightTxt'", TextView.class);
    target.viewHeaderviewLeftTxtUnderLine = Utils.findRequiredView(source, R.id.view_headerview_left_txt_under_line, "field 'viewHeaderviewLeftTxtUnderLine'");
    target.tvHeaderviewCenterTxt = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_txt, "field 'tvHeaderviewCenterTxt'", TextView.class);
    target.ivHeaderviewCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_headerview_center_icon, "field 'ivHeaderviewCenterIcon'", ImageView.class);
    target.ivHeaderviewRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerview_right_logo, "field 'ivHeaderviewRightLogo'", ImageView.class);
    target.flHeaderviewRightLogoContainer = Utils.findRequiredViewAsType(source, R.id.fl_headerview_right_logo_container, "field 'flHeaderviewRightLogoContainer'", FrameLayout.class);
    target.viewHeaderCommentRoot = Utils.findRequiredViewAsType(source, R.id.view_header_comment_root, "field 'viewHeaderCommentRoot'", ConstraintLayout.class);
    target.ivRelocaImg = Utils.findRequiredViewAsType(source, R.id.iv_reloca_img, "field 'ivRelocaImg'", ImageView.class);
    target.tvRelocaHint01 = Utils.findRequiredViewAsType(source, R.id.tv_reloca_hint_01, "field 'tvRelocaHint01'", TextView.class);
    target.ctlRequestLocationRoot = Utils.findRequiredViewAsType(source, R.id.ctl_request_location_root, "field 'ctlRequestLocationRoot'", ConstraintLayout.class);
    // The error card views are bound under their item_card ids. They are required like all the
    // others, so the layout must contain them or binding throws.
    target.ctNetErrorView = Utils.findRequiredViewAsType(source, R.id.ctl_item_card_container, "field 'ctNetErrorView'", ConstraintLayout.class);
    target.cvNetErrorView = Utils.findRequiredViewAsType(source, R.id.cv_empty, "field 'cvNetErrorView'", CardView.class);
    target.tvErrorBtn = Utils.findRequiredViewAsType(source, R.id.tv_item_card_error_btn, "field 'tvErrorBtn'", TextView.class);
    target.tvErrorDes = Utils.findRequiredViewAsType(source, R.id.tv_item_card_error_desc, "field 'tvErrorDes'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_fg_moving_top, "field 'rlTop'", RelativeLayout.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_fg_moving_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_fg_moving_message, "field 'tvMessage'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_fg_moving_btn, "field 'tvBtn'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_fg_moving_right_arrow, "field 'ivRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalFragment2 target = this.target;
    // A second call finds target null and throws, so unbind cannot be called twice on the same
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above rejects every later call.
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view tree without holding on to
    // the old views.
    target.refresh = null;
    target.rlvContent = null;
    target.flRelocRoot = null;
    target.tvRelocBtn = null;
    target.positionView = null;
    target.ivHeaderviewLeftLogo = null;
    target.flHeaderviewLeftLogoContainer = null;
    target.tvHeaderviewSubTitle = null;
    target.tvHeaderviewLeftTxt = null;
    target.tvHeaderviewRightTxt = null;
    target.viewHeaderviewLeftTxtUnderLine = null;
    target.tvHeaderviewCenterTxt = null;
    target.ivHeaderviewCenterIcon = null;
    target.ivHeaderviewRightLogo = null;
    target.flHeaderviewRightLogoContainer = null;
    target.viewHeaderCommentRoot = null;
    target.ivRelocaImg = null;
    target.tvRelocaHint01 = null;
    target.ctlRequestLocationRoot = null;
    target.ctNetErrorView = null;
    target.cvNetErrorView = null;
    target.tvErrorBtn = null;
    target.tvErrorDes = null;
    target.rlTop = null;
    target.ivLeftIcon = null;
    target.tvMessage = null;
    target.tvBtn = null;
    target.ivRightArrow = null;

    // Listeners are removed through the saved views because the fragment fields were nulled just
    // above. The anonymous listeners capture target, so detaching them also drops the views' path
    // back to the fragment.
    flRelocRootView.setOnClickListener(null);
    flRelocRootView = null;
    tvRelocBtnView.setOnClickListener(null);
    tvRelocBtnView = null;
  }
}
