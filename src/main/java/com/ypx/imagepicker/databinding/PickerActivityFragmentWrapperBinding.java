/*
 * Gives typed references to the picker_activity_fragment_wrapper layout: a RelativeLayout root
 * with a FrameLayout container and a status bar view. inflate produces the view tree and passes
 * its root to bind. bind finds both children by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has no null
 * field.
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

public final class PickerActivityFragmentWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as a plain View and bound from the mStatusBar id, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View statusBar;

  private PickerActivityFragmentWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View statusBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    // attachToParent set to true then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_activity_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityFragmentWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mStatusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws a ClassCastException.
      return new PickerActivityFragmentWrapperBinding((RelativeLayout) rootView, fragmentContainer,
          statusBar);
    }
    // If fragment_container is found but mStatusBar is not, id holds R.id.mStatusBar when the
    // block is left, and that name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
