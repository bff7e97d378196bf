/*
 * Gives typed references to the picker_activity_crop layout: a RelativeLayout root holding a
 * CropImageView and a FrameLayout panel. inflate builds the view tree and delegates to bind, which
 * resolves the two children by id and fails fast if either is missing. The root is exposed twice,
 * through getRoot() and through rootLayout.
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

public final class PickerActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout mCropPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  private PickerActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropView,
      @NonNull FrameLayout mCropPanel, @NonNull RelativeLayout rootLayout) {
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
  public static PickerActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot stays false
    // so the returned view is the layout root itself. attachToParent set to true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.picker_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityCropBinding bind(@NonNull View rootView) {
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

      // rootLayout is the root view itself, cast rather than looked up, so it and getRoot() return
      // the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new PickerActivityCropBinding((RelativeLayout) rootView, cropView, mCropPanel,
          rootLayout);
    }
    // Reports the first failed lookup, checking cropView before mCropPanel; a layout lacking both
    // is reported as missing cropView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
