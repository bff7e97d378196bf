/*
 * Binds popup_activity_detail_layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * two ImageViews, a RecyclerView and a TextView. bind finds the five child views by ID in a fixed
 * order. It stops at the first missing view and throws with its resource name; otherwise it wraps
 * the views together with the root in an instance whose public fields never change. The inflate
 * overloads only create the view tree and delegate to bind.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopupActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A separate view from the root, even though both are ConstraintLayouts: this one is found by ID
   * beneath the root, while the root is taken by a cast.
   */
  @NonNull
  public final ConstraintLayout ctPopActivityDetail;

  @NonNull
  public final ImageView ivPopActivateDetailTitle;

  @NonNull
  public final ImageView ivPopActivityRuleClose;

  @NonNull
  public final RecyclerView rvPopActivityDetail;

  @NonNull
  public final TextView tvPopActivityDetailSubtitle;

  /**
   * Private; bind builds every instance and passes it only non-null views.
   */
  private PopupActivityDetailLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout ctPopActivityDetail, @NonNull ImageView ivPopActivateDetailTitle,
      @NonNull ImageView ivPopActivityRuleClose, @NonNull RecyclerView rvPopActivityDetail,
      @NonNull TextView tvPopActivityDetailSubtitle) {
    this.rootLayout = rootLayout;
    this.ctPopActivityDetail = ctPopActivityDetail;
    this.ivPopActivateDetailTitle = ivPopActivateDetailTitle;
    this.ivPopActivityRuleClose = ivPopActivityRuleClose;
    this.rvPopActivityDetail = rvPopActivityDetail;
    this.tvPopActivityDetailSubtitle = tvPopActivityDetailSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params but never attached there. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_activity_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.ct_pop_activity_detail;
      ConstraintLayout ctPopActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctPopActivityDetail == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens at this assignment. A view of another
      // class under this ID would fail with ClassCastException here, not with the missing-view
      // message.
      id = R.id.iv_pop_activate_detail_title;
      ImageView ivPopActivateDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopActivateDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_pop_activity_rule_close;
      ImageView ivPopActivityRuleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopActivityRuleClose == null) {
        break missingId;
      }

      id = R.id.rv_pop_activity_detail;
      RecyclerView rvPopActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPopActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_pop_activity_detail_subtitle;
      TextView tvPopActivityDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopActivityDetailSubtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type throws here.
      return new PopupActivityDetailLayoutBinding((ConstraintLayout) rootView, ctPopActivityDetail,
          ivPopActivateDetailTitle, ivPopActivityRuleClose, rvPopActivityDetail,
          tvPopActivityDetailSubtitle);
    }
    // Turns the failing ID into its full resource name for the exception; a missing view never
    // yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
