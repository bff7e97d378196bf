/*
 * Wraps an inflated item layout whose root is a ConstraintLayout holding three ImageViews, giving
 * typed access to each. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind on a view that already exists. bind is the only place that
 * locates the children and calls the constructor, so every instance holds the non-null references
 * it was built with.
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

public final class ItemImageDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addSignImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView photoImage;

  private ItemImageDynamicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addSignImage, @NonNull ImageView deleteImage,
      @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.addSignImage = addSignImage;
    this.deleteImage = deleteImage;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, a given parent still lets the inflater create layout params for the root without
   * attaching it.
   */
  @NonNull
  public static ItemImageDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_image_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDynamicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_image_dynamic_add_sign;
      ImageView addSignImage = ViewBindings.findChildViewById(rootView, id);
      if (addSignImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_dynamic_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_dynamic_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ItemImageDynamicLayoutBinding((ConstraintLayout) rootView, addSignImage,
          deleteImage, photoImage);
    }
    // id still holds the last ID tried, so if only the delete image is missing, the message names
    // iv_item_image_dynamic_delete in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
