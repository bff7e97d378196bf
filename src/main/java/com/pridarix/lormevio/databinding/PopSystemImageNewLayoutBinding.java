/*
 * Binds pop_system_image_new_layout: a ConstraintLayout root with a main image, a close image and
 * a PAGImageView, all required. The inflate overloads produce the view tree and hand its root to
 * bind. bind looks up the three children in order and constructs the binding only if none is
 * missing. Otherwise it throws a NullPointerException naming the first absent id.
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

import org.libpag.PAGImageView;

/**
 * A view binding object class for the layout {@code pop_system_image_new_layout.xml}.
 */
public final class PopSystemImageNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.iv_system_image, the same id PopSystemImageLayoutBinding uses for its
   * main image.
   */
  @NonNull
  public final ImageView ivSystemImage;

  @NonNull
  public final ImageView ivSystemImageClose;

  /**
   * The PAGImageView is found under R.id.pagview and is checked last, so it is reported only when
   * both images exist.
   */
  @NonNull
  public final PAGImageView pagview;

  /**
   * Called only from bind, once all three children have been found.
   */
  private PopSystemImageNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSystemImage, @NonNull ImageView ivSystemImageClose,
      @NonNull PAGImageView pagview) {
    this.rootView = rootView;
    this.ivSystemImage = ivSystemImage;
    this.ivSystemImageClose = ivSystemImageClose;
    this.pagview = pagview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSystemImageNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSystemImageNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching is done explicitly
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_system_image_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSystemImageNewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A failed lookup exits the block with id still set, so the throw names exactly that view.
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

      id = R.id.pagview;
      PAGImageView pagview = ViewBindings.findChildViewById(rootView, id);
      if (pagview == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new PopSystemImageNewLayoutBinding((ConstraintLayout) rootView, ivSystemImage,
          ivSystemImageClose, pagview);
    }
    // Resource name of the failing id, used for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
