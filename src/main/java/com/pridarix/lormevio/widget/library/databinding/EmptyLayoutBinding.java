/*
 * Holds typed references to the views of the empty_layout resource. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by ID in a fixed
 * order and throws, naming the resource, on the first one missing, so a binding is only returned
 * with every field set.
 */
package com.pridarix.lormevio.widget.library.databinding;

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

import com.pridarix.lormevio.widget.library.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyDir;

  private EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView ivEmptyImage,
      @NonNull TextView tvBtnEmpty, @NonNull TextView tvEmptyDir) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEmptyImage = ivEmptyImage;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyDir = tvEmptyDir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the layout root rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_btn_empty;
      TextView tvBtnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_dir;
      TextView tvEmptyDir = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDir == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((ConstraintLayout) rootView, emptyLayout, ivEmptyImage,
          tvBtnEmpty, tvEmptyDir);
    }
    // Reached only by a break, when id still holds the ID that was just looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
