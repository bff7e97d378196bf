/*
 * Binds the views of popup_activity_alert_layout: a ConstraintLayout root holding a
 * QMUIConstraintLayout, an ImageView and two TextViews. inflate creates the layout and hands its
 * root to bind. bind finds each of the four child views by ID, then either returns one binding
 * with fixed fields or throws, naming the first ID it could not find.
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

public final class PopupActivityAlertLayoutBinding implements ViewBinding {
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
   * Private; bind is the only caller, and it supplies views it has already checked for null.
   */
  private PopupActivityAlertLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull QMUIConstraintLayout ctActivityAlert, @NonNull ImageView ivPopActivityAlert,
      @NonNull TextView tvPopActivityAlertBtn, @NonNull TextView tvPopActivityAlertContent) {
    this.rootLayout = rootLayout;
    this.ctActivityAlert = ctActivityAlert;
    this.ivPopActivityAlert = ivPopActivityAlert;
    this.tvPopActivityAlertBtn = tvPopActivityAlertBtn;
    this.tvPopActivityAlertContent = tvPopActivityAlertContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupActivityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.popup_activity_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivityAlertLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure path after the labeled block can
    // name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If ct_activity_alert and
      // tv_pop_activity_alert_btn were both absent, only ct_activity_alert would be reported.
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

      // The root is not looked up like the child views; it is cast. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, and only after all four
      // lookups have succeeded.
      return new PopupActivityAlertLayoutBinding((ConstraintLayout) rootView, ctActivityAlert,
          ivPopActivityAlert, tvPopActivityAlertBtn, tvPopActivityAlertContent);
    }
    // getResourceName turns the last ID tried into its full resource name for the message, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
