/*
 * Binds the picker_item layout to typed final fields: a RelativeLayout with a ShapeableImageView,
 * duration and index texts, and mask and select views. inflate builds the layout and passes the
 * root to bind. bind finds each child by ID in order and constructs the binding once all are
 * found. The root appears both as getRoot() and as the public root field, which refer to one
 * object. A missing child ends binding with a NullPointerException that names its ID.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ypx.imagepicker.R;

public final class PickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  private PickerItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivImage,
      @NonNull TextView mTvDuration, @NonNull TextView mTvIndex, @NonNull RelativeLayout root,
      @NonNull View vMask, @NonNull View vSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.root = root;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup. With iv_image present and mTvDuration missing, the
    // message names mTvDuration.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-RelativeLayout root throws
      // ClassCastException here, before v_mask and v_select are checked, but only if the first
      // three children were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and root hold the same object.
      return new PickerItemBinding((RelativeLayout) rootView, ivImage, mTvDuration, mTvIndex, root,
              vMask, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
