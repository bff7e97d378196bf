/*
 * Binds the picker_redbook_titlebar layout to typed final fields: arrow and back images, a
 * next-button text, a selection-count text and a set-name text. The RelativeLayout root is also
 * exposed as mController. inflate creates the layout and passes its root to bind, which may also
 * be called on a view inflated elsewhere. bind looks up five children by ID in order and builds
 * the binding only if all are found; otherwise it throws a NullPointerException naming the first
 * missing ID. getRoot() and mController return the same object.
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

public final class PickerRedbookTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mArrowImg;

  @NonNull
  public final ImageView mBackImg;

  @NonNull
  public final RelativeLayout mController;

  @NonNull
  public final TextView mTvNext;

  @NonNull
  public final TextView mTvSelectNum;

  @NonNull
  public final TextView mTvSetName;

  private PickerRedbookTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mArrowImg, @NonNull ImageView mBackImg,
      @NonNull RelativeLayout mController, @NonNull TextView mTvNext, @NonNull TextView mTvSelectNum,
      @NonNull TextView mTvSetName) {
    this.rootView = rootView;
    this.mArrowImg = mArrowImg;
    this.mBackImg = mBackImg;
    this.mController = mController;
    this.mTvNext = mTvNext;
    this.mTvSelectNum = mTvSelectNum;
    this.mTvSetName = mTvSetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerRedbookTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerRedbookTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_redbook_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerRedbookTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so it names the failure after a break. With mArrowImg and
    // mBackImg present and mTvNext missing, the message names mTvNext and the last two IDs are
    // never checked.
    missingId: {
      id = R.id.mArrowImg;
      ImageView mArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (mArrowImg == null) {
        break missingId;
      }

      id = R.id.mBackImg;
      ImageView mBackImg = ViewBindings.findChildViewById(rootView, id);
      if (mBackImg == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvSelectNum;
      TextView mTvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelectNum == null) {
        break missingId;
      }

      id = R.id.mTvSetName;
      TextView mTvSetName = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetName == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type throws ClassCastException.
      RelativeLayout mController = (RelativeLayout) rootView;

      return new PickerRedbookTitlebarBinding((RelativeLayout) rootView, mArrowImg, mBackImg,
              mController, mTvNext, mTvSelectNum, mTvSetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
