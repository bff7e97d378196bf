/*
 * Binds the picker_image_grid_item layout to typed fields, all inside a RelativeLayout root. These
 * are a check box and the FrameLayout around it, a ShowTypeImageView, a video row with its time
 * text, and a masker view. The inflate overloads create the layout and delegate to bind, which can
 * also be used on a view inflated elsewhere. bind resolves six child IDs in sequence and builds
 * the instance only if every one is present; otherwise it throws a NullPointerException naming the
 * first absent ID. The fields are final, so a binding keeps the views of the one root it was built
 * from.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;
import com.ypx.imagepicker.widget.ShowTypeImageView;

public final class PickerImageGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final FrameLayout mCheckBoxPanel;

  @NonNull
  public final ShowTypeImageView mImageView;

  @NonNull
  public final LinearLayout mVideoLayout;

  @NonNull
  public final TextView mVideoTime;

  @NonNull
  public final View vMasker;

  private PickerImageGridItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mCheckBox,
      @NonNull FrameLayout mCheckBoxPanel, @NonNull ShowTypeImageView mImageView,
      @NonNull LinearLayout mVideoLayout, @NonNull TextView mVideoTime, @NonNull View vMasker) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mCheckBoxPanel = mCheckBoxPanel;
    this.mImageView = mImageView;
    this.mVideoLayout = mVideoLayout;
    this.mVideoTime = mVideoTime;
    this.vMasker = vMasker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView does it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.picker_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerImageGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the exception after the block can report it. If
    // mCheckBox and mCheckBoxPanel exist but mImageView does not, the message names mImageView and
    // the remaining three are skipped.
    missingId: {
      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mCheckBoxPanel;
      FrameLayout mCheckBoxPanel = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxPanel == null) {
        break missingId;
      }

      id = R.id.mImageView;
      // The typed lookup yields a ShowTypeImageView; a view of another class under this ID fails
      // with ClassCastException at this assignment.
      ShowTypeImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mVideoLayout;
      LinearLayout mVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVideoLayout == null) {
        break missingId;
      }

      id = R.id.mVideoTime;
      TextView mVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (mVideoTime == null) {
        break missingId;
      }

      id = R.id.v_masker;
      View vMasker = ViewBindings.findChildViewById(rootView, id);
      if (vMasker == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, after all six lookups have passed.
      return new PickerImageGridItemBinding((RelativeLayout) rootView, mCheckBox, mCheckBoxPanel,
              mImageView, mVideoLayout, mVideoTime, vMasker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
