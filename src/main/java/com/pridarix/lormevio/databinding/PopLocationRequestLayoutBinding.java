/*
 * Binds pop_location_request_layout to typed fields: one ImageView and three TextViews under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind checks
 * the four children in order and constructs the binding only if every one is found, so callers can
 * use the fields without null checks.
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

public final class PopLocationRequestLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopLocationRequestCancel;

  @NonNull
  public final TextView tvPopLocationRequestContent;

  @NonNull
  public final TextView tvPopLocationRequestEnsure;

  @NonNull
  public final TextView tvPopLocationRequestTitle;

  /**
   * Private. bind calls it only after all four lookups succeed, which is what keeps the final
   * fields non-null.
   */
  private PopLocationRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopLocationRequestCancel,
      @NonNull TextView tvPopLocationRequestContent, @NonNull TextView tvPopLocationRequestEnsure,
      @NonNull TextView tvPopLocationRequestTitle) {
    this.rootView = rootView;
    this.ivPopLocationRequestCancel = ivPopLocationRequestCancel;
    this.tvPopLocationRequestContent = tvPopLocationRequestContent;
    this.tvPopLocationRequestEnsure = tvPopLocationRequestEnsure;
    this.tvPopLocationRequestTitle = tvPopLocationRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLocationRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and the caller must add getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLocationRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent. A given parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_location_request_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLocationRequestLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checks proceed in this order and stop at the first absent view. For example, if
      // iv_pop_location_request_cancel and tv_pop_location_request_title are both absent, the
      // exception names the cancel ID.
      id = R.id.iv_pop_location_request_cancel;
      // The result is cast to ImageView on assignment, so a differently typed view under this ID
      // throws ClassCastException.
      ImageView ivPopLocationRequestCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivPopLocationRequestCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_location_request_content;
      TextView tvPopLocationRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLocationRequestContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_location_request_ensure;
      TextView tvPopLocationRequestEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLocationRequestEnsure == null) {
        break missingId;
      }

      id = R.id.tv_pop_location_request_title;
      TextView tvPopLocationRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLocationRequestTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new PopLocationRequestLayoutBinding((ConstraintLayout) rootView,
          ivPopLocationRequestCancel, tvPopLocationRequestContent, tvPopLocationRequestEnsure,
          tvPopLocationRequestTitle);
    }
    // Reached only by a break, with id still set to the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
