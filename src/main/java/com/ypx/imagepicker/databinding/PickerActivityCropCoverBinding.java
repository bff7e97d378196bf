/*
 * Gives typed references to the picker_activity_crop_cover layout: a RelativeLayout root, a
 * CropImageView and a FrameLayout panel. Callers go through inflate, which inflates and then calls
 * bind, or call bind on an existing view. bind finds both children by id before building the
 * instance, so a returned binding never holds a null view. rootLayout and getRoot() refer to the
 * same RelativeLayout.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

public final class PickerActivityCropCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout mCropPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  private PickerActivityCropCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropView, @NonNull FrameLayout mCropPanel,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.mCropPanel = mCropPanel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityCropCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityCropCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is handed to bind.
    // Attaching happens afterwards only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.picker_activity_crop_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityCropCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.mCropPanel;
      FrameLayout mCropPanel = ViewBindings.findChildViewById(rootView, id);
      if (mCropPanel == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout, since it is the root view cast to RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws a ClassCastException here, after both children
      // were already found.
      return new PickerActivityCropCoverBinding((RelativeLayout) rootView, cropView, mCropPanel,
          rootLayout);
    }
    // With cropView present and mCropPanel absent, id holds R.id.mCropPanel when the block is
    // left, and that full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
