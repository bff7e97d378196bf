/*
 * Binds pop_system_image_layout: a ConstraintLayout root with two required ImageViews, a main
 * image and a close image. inflate builds the tree and passes the root to bind. bind resolves both
 * children and builds the binding only when both exist, or throws a NullPointerException naming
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
 * A view binding object class for the layout {@code pop_system_image_layout.xml}.
 */
public final class PopSystemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSystemImage;

  @NonNull
  public final ImageView ivSystemImageClose;

  /**
   * Reached only through bind, after both images are confirmed non-null.
   */
  private PopSystemImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSystemImage, @NonNull ImageView ivSystemImageClose) {
    this.rootView = rootView;
    this.ivSystemImage = ivSystemImage;
    this.ivSystemImageClose = ivSystemImageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSystemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSystemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is what gets bound. An attach request is handled by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_system_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSystemImageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A missing image breaks out with id still set to its id. For example, a missing close image
    // yields R.id.iv_system_image_close.
    missingId: {
      id = R.id.iv_system_image;
      ImageView ivSystemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemImage == null) {
        break missingId;
      }

      id = R.id.iv_system_image_close;
      ImageView ivSystemImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemImageClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a ConstraintLayout.
      return new PopSystemImageLayoutBinding((ConstraintLayout) rootView, ivSystemImage,
          ivSystemImageClose);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
