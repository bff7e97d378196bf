/*
 * Binds the picker_item_image_set layout, a RelativeLayout with an image view and count and
 * set-name texts, to typed final fields. inflate builds the layout and delegates to bind, which
 * finds the three children by ID and builds the instance only when all exist. The root is exposed
 * both through getRoot() and through the public root field, which hold the same object. A missing
 * child stops binding with a NullPointerException that names it.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class PickerItemImageSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvSetName;

  @NonNull
  public final RelativeLayout root;

  private PickerItemImageSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView mTvCount, @NonNull TextView mTvSetName, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mTvCount = mTvCount;
    this.mTvSetName = mTvSetName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemImageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemImageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies LayoutParams. addView then attaches if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_item_image_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemImageSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup. With iv_image found and mTvCount missing, the
    // message names mTvCount and mTvSetName is not checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvSetName;
      TextView mTvSetName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type raises ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PickerItemImageSetBinding((RelativeLayout) rootView, ivImage, mTvCount, mTvSetName,
              root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
