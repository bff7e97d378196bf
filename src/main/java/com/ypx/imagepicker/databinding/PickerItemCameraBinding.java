/*
 * Binds the picker_item_camera layout, a RelativeLayout containing one camera TextView, to a typed
 * field. inflate creates the layout and hands the root to bind. bind looks up the text view and
 * throws a NullPointerException naming its ID when it is absent.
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

import com.ypx.imagepicker.R;

public final class PickerItemCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCamera;

  private PickerItemCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView attaches only if asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemCameraBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; a missing tv_camera throws directly.
    int id = R.id.tv_camera;
    TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
    if (tvCamera == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new PickerItemCameraBinding((RelativeLayout) rootView, tvCamera);
  }
}
