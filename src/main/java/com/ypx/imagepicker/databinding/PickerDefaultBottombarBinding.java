/*
 * Gives typed references to the picker_default_bottombar layout: a RelativeLayout root with a
 * CheckBox, a Button and a TextView. inflate inflates the layout and hands the root to bind.
 * Callers holding a view already inflated elsewhere can call bind directly. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class PickerDefaultBottombarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the mCheckBox id.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound from the mDirButton id and typed as a Button.
   */
  @NonNull
  public final Button dirButton;

  /**
   * Typed as a TextView and bound from the mPreview id.
   */
  @NonNull
  public final TextView preview;

  private PickerDefaultBottombarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull Button dirButton, @NonNull TextView preview) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dirButton = dirButton;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDefaultBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDefaultBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound.
    // attachToParent set to true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.picker_default_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDefaultBottombarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.mCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mDirButton;
      Button dirButton = ViewBindings.findChildViewById(rootView, id);
      if (dirButton == null) {
        break missingId;
      }

      id = R.id.mPreview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws a ClassCastException otherwise.
      return new PickerDefaultBottombarBinding((RelativeLayout) rootView, checkBox, dirButton,
          preview);
    }
    // If mCheckBox is present but mDirButton is not, id holds R.id.mDirButton and mPreview is
    // never searched, so only mDirButton is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
