/*
 * Binds pop_success_3_layout: a ConstraintLayout root, an inner ConstraintLayout and one
 * ImageView. inflate creates the tree and hands its root to bind. bind checks both children in
 * order and builds the binding only when both are found, or throws a NullPointerException naming
 * the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * A view binding object class for the layout {@code pop_success_3_layout.xml}.
 */
public final class PopSuccess3LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPopSuccess3Content;

  /**
   * This field is typed ImageView, and bind fetches it as one under R.id.tv_pop_success_3.
   */
  @NonNull
  public final ImageView tvPopSuccess3;

  /**
   * Only bind calls this, with both children already confirmed non-null.
   */
  private PopSuccess3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopSuccess3Content, @NonNull ImageView tvPopSuccess3) {
    this.rootView = rootView;
    this.ctlPopSuccess3Content = ctlPopSuccess3Content;
    this.tvPopSuccess3 = tvPopSuccess3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSuccess3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSuccess3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned. A true attachToParent then adds it
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_success_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSuccess3LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A failed lookup breaks out with id still set, so the throw below names that view.
    missingId: {
      id = R.id.ctl_pop_success_3_content;
      ConstraintLayout ctlPopSuccess3Content = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopSuccess3Content == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_3;
      ImageView tvPopSuccess3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new PopSuccess3LayoutBinding((ConstraintLayout) rootView, ctlPopSuccess3Content,
          tvPopSuccess3);
    }
    // Resource name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
