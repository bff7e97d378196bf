/*
 * Binds pop_match_success_layout to typed fields. The binding holds nineteen child views: image
 * views, two CircleImageViews, a ProgressBar, a RelativeLayout, two nested ConstraintLayout
 * containers and several text views, including an app-specific HeavyTextView. The inflate
 * overloads build the tree and pass its root to bind. bind resolves every child in a fixed order
 * and calls the private constructor only when all are present, so each field is non-null. Both
 * containers and all their children must be in the tree at the same time, whichever one a caller
 * shows. After construction nothing changes, because every field is final.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.HeavyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopMatchSuccessLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMatchClose;

  @NonNull
  public final ImageView ivMatchFail;

  @NonNull
  public final ImageView ivMatchFailClose;

  @NonNull
  public final ImageView ivMatchFailTips;

  @NonNull
  public final CircleImageView ivMatchMe;

  @NonNull
  public final CircleImageView ivMatchShe;

  @NonNull
  public final ImageView ivMatchTips;

  @NonNull
  public final ImageView ivMatchTitleFinish;

  @NonNull
  public final ProgressBar pbarPopH;

  @NonNull
  public final RelativeLayout rlMatchSub;

  /**
   * Typed as ConstraintLayout, and bind casts the looked-up view to that type, so the layout must
   * declare this container with that class.
   */
  @NonNull
  public final ConstraintLayout rlPopMatchFailContainer;

  /**
   * Also a ConstraintLayout. It is looked up under the ID rl_pop_match_sucess_container, so search
   * the layout by that spelling.
   */
  @NonNull
  public final ConstraintLayout rlPopMatchSuccessContainer;

  @NonNull
  public final TextView tvMatchBtn;

  @NonNull
  public final TextView tvMatchSubTitle;

  @NonNull
  public final TextView tvMatchSubTitleSub;

  /**
   * Declared as the app's HeavyTextView rather than a plain TextView. The layout element must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeavyTextView tvMatchTitleFailFinish;

  @NonNull
  public final TextView tvPopHMatching;

  @NonNull
  public final TextView tvPopMatchFailText;

  @NonNull
  public final TextView tvPopMatchSuccessText;

  /**
   * Private, so bind is the only caller. It runs only after all nineteen lookups have succeeded,
   * which is what guarantees the non-null fields.
   */
  private PopMatchSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMatchClose, @NonNull ImageView ivMatchFail,
      @NonNull ImageView ivMatchFailClose, @NonNull ImageView ivMatchFailTips,
      @NonNull CircleImageView ivMatchMe, @NonNull CircleImageView ivMatchShe,
      @NonNull ImageView ivMatchTips, @NonNull ImageView ivMatchTitleFinish,
      @NonNull ProgressBar pbarPopH, @NonNull RelativeLayout rlMatchSub,
      @NonNull ConstraintLayout rlPopMatchFailContainer,
      @NonNull ConstraintLayout rlPopMatchSuccessContainer, @NonNull TextView tvMatchBtn,
      @NonNull TextView tvMatchSubTitle, @NonNull TextView tvMatchSubTitleSub,
      @NonNull HeavyTextView tvMatchTitleFailFinish, @NonNull TextView tvPopHMatching,
      @NonNull TextView tvPopMatchFailText, @NonNull TextView tvPopMatchSuccessText) {
    this.rootView = rootView;
    this.ivMatchClose = ivMatchClose;
    this.ivMatchFail = ivMatchFail;
    this.ivMatchFailClose = ivMatchFailClose;
    this.ivMatchFailTips = ivMatchFailTips;
    this.ivMatchMe = ivMatchMe;
    this.ivMatchShe = ivMatchShe;
    this.ivMatchTips = ivMatchTips;
    this.ivMatchTitleFinish = ivMatchTitleFinish;
    this.pbarPopH = pbarPopH;
    this.rlMatchSub = rlMatchSub;
    this.rlPopMatchFailContainer = rlPopMatchFailContainer;
    this.rlPopMatchSuccessContainer = rlPopMatchSuccessContainer;
    this.tvMatchBtn = tvMatchBtn;
    this.tvMatchSubTitle = tvMatchSubTitle;
    this.tvMatchSubTitleSub = tvMatchSubTitleSub;
    this.tvMatchTitleFailFinish = tvMatchTitleFailFinish;
    this.tvPopHMatching = tvPopHMatching;
    this.tvPopMatchFailText = tvPopMatchFailText;
    this.tvPopMatchSuccessText = tvPopMatchSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMatchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached, without layout params from a
    // container; the caller must add it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMatchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root, never parent. A
    // non-null parent only lends its layout params here.
    View root = inflater.inflate(R.layout.pop_match_success_layout, parent, false);
    if (attachToParent) {
      // Attaches explicitly. If attachToParent is true and parent is null, this throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMatchSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the failing ID. With
      // both iv_match_tips and tv_pop_match_fail_text absent, only iv_match_tips is reported,
      // because it is checked earlier.
      id = R.id.iv_match_close;
      ImageView ivMatchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchClose == null) {
        break missingId;
      }

      id = R.id.iv_match_fail;
      ImageView ivMatchFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchFail == null) {
        break missingId;
      }

      id = R.id.iv_match_fail_close;
      ImageView ivMatchFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchFailClose == null) {
        break missingId;
      }

      id = R.id.iv_match_fail_tips;
      ImageView ivMatchFailTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchFailTips == null) {
        break missingId;
      }

      id = R.id.iv_match_me;
      // Assignment casts the generic result to CircleImageView, so an ordinary ImageView under
      // this ID throws ClassCastException instead of being reported as missing.
      CircleImageView ivMatchMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchMe == null) {
        break missingId;
      }

      id = R.id.iv_match_she;
      CircleImageView ivMatchShe = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchShe == null) {
        break missingId;
      }

      id = R.id.iv_match_tips;
      ImageView ivMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchTips == null) {
        break missingId;
      }

      id = R.id.iv_match_title_finish;
      ImageView ivMatchTitleFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchTitleFinish == null) {
        break missingId;
      }

      id = R.id.pbar_pop_h;
      // The ProgressBar is bound like every other child. If it is absent, the whole bind fails,
      // even though the success and fail containers were found.
      ProgressBar pbarPopH = ViewBindings.findChildViewById(rootView, id);
      if (pbarPopH == null) {
        break missingId;
      }

      id = R.id.rl_match_sub;
      RelativeLayout rlMatchSub = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchSub == null) {
        break missingId;
      }

      id = R.id.rl_pop_match_fail_container;
      // Both containers are required. A layout that omits either one cannot be bound at all, so
      // they cannot be split into separate layouts without changing this method.
      ConstraintLayout rlPopMatchFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchFailContainer == null) {
        break missingId;
      }

      id = R.id.rl_pop_match_sucess_container;
      ConstraintLayout rlPopMatchSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchSuccessContainer == null) {
        break missingId;
      }

      id = R.id.tv_match_btn;
      TextView tvMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchBtn == null) {
        break missingId;
      }

      // tvMatchSubTitle is read from the ID tv_match_sub_tiele, and tvMatchSubTitleSub from
      // tv_match_sub_tiele_sub; search the layout by these IDs.
      id = R.id.tv_match_sub_tiele;
      TextView tvMatchSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_match_sub_tiele_sub;
      TextView tvMatchSubTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSubTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_match_title_fail_finish;
      // Typed lookup: the view under this ID must be a HeavyTextView, not just a TextView.
      HeavyTextView tvMatchTitleFailFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitleFailFinish == null) {
        break missingId;
      }

      id = R.id.tv_pop_h_matching;
      TextView tvPopHMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvPopHMatching == null) {
        break missingId;
      }

      id = R.id.tv_pop_match_fail_text;
      TextView tvPopMatchFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchFailText == null) {
        break missingId;
      }

      // Last lookup in the chain. tvPopMatchSuccessText is read from the ID
      // tv_pop_match_sucess_text.
      id = R.id.tv_pop_match_sucess_text;
      TextView tvPopMatchSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchSuccessText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException here,
      // after all nineteen children were found.
      return new PopMatchSuccessLayoutBinding((ConstraintLayout) rootView, ivMatchClose,
          ivMatchFail, ivMatchFailClose, ivMatchFailTips, ivMatchMe, ivMatchShe, ivMatchTips,
          ivMatchTitleFinish, pbarPopH, rlMatchSub, rlPopMatchFailContainer,
          rlPopMatchSuccessContainer, tvMatchBtn, tvMatchSubTitle, tvMatchSubTitleSub,
          tvMatchTitleFailFinish, tvPopHMatching, tvPopMatchFailText, tvPopMatchSuccessText);
    }
    // Runs only after a break. getResourceName expands the failing numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
