/*
 * Binds the views of popup_activity_alert_new_layout under a ConstraintLayout root: a
 * QMUIConstraintLayout, an ImageView and three TextViews. Both inflate overloads end in bind. bind
 * checks the five child IDs one after another, stops at the first ID that has no matching view and
 * throws with its name. When all five are found, it returns an instance whose fields stay fixed
 * for its whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds typed references to the views of popup_activity_alert_new_layout. It uses the same ID
 * names as PopupActivityAlertLayoutBinding plus tv_pop_activity_alert_img. Both classes read the
 * same R.id constants, so renaming a shared ID affects both.
 */
public final class PopupActivityAlertNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final QMUIConstraintLayout ctActivityAlert;

  @NonNull
  public final ImageView ivPopActivityAlert;

  @NonNull
  public final TextView tvPopActivityAlertBtn;

  @NonNull
  public final TextView tvPopActivityAlertContent;

  /**
   * bind requires this view, so a layout without it fails to bind instead of leaving this field
   * null.
   */
  @NonNull
  public final TextView tvPopActivityAlertImg;

  /**
   * Private, so every instance comes from bind with all five child views already found.
   */
  private PopupActivityAlertNewLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull QMUIConstraintLayout ctActivityAlert, @NonNull ImageView ivPopActivityAlert,
      @NonNull TextView tvPopActivityAlertBtn, @NonNull TextView tvPopActivityAlertContent,
      @NonNull TextView tvPopActivityAlertImg) {
    this.rootLayout = rootLayout;
    this.ctActivityAlert = ctActivityAlert;
    this.ivPopActivityAlert = ivPopActivityAlert;
    this.tvPopActivityAlertBtn = tvPopActivityAlertBtn;
    this.tvPopActivityAlertContent = tvPopActivityAlertContent;
    this.tvPopActivityAlertImg = tvPopActivityAlertImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupActivityAlertNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityAlertNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, then attaches by hand. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_activity_alert_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityAlertNewLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.ct_activity_alert;
      QMUIConstraintLayout ctActivityAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctActivityAlert == null) {
        break missingId;
      }

      id = R.id.iv_pop_activity_alert;
      ImageView ivPopActivityAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivPopActivityAlert == null) {
        break missingId;
      }

      id = R.id.tv_pop_activity_alert_btn;
      TextView tvPopActivityAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopActivityAlertBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_activity_alert_content;
      TextView tvPopActivityAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopActivityAlertContent == null) {
        break missingId;
      }

      // Checked last. Because each lookup breaks out on a miss, this ID is reported only when the
      // four IDs before it were all found.
      id = R.id.tv_pop_activity_alert_img;
      TextView tvPopActivityAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (tvPopActivityAlertImg == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, so a root of another class throws
      // ClassCastException here, after every lookup has passed.
      return new PopupActivityAlertNewLayoutBinding((ConstraintLayout) rootView, ctActivityAlert,
          ivPopActivityAlert, tvPopActivityAlertBtn, tvPopActivityAlertContent,
          tvPopActivityAlertImg);
    }
    // Builds the message from the full resource name of the failing ID; no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
