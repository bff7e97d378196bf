/*
 * Gives typed access to the views of pop_wheelpicker_layout: a FrameLayout root holding a
 * LinearLayout, three WheelPicker columns, two RelativeLayouts and four TextViews. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required child by
 * ID in a fixed order, and either builds one instance holding all of them or throws on the first
 * ID it cannot find. The constructor is private and every public field is final, so instances come
 * only from bind and never change after they are made.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridarix.lormevio.R;

public final class PopWheelpickerLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it holds the same FrameLayout object as rootFrame,
   * because bind passes rootView for both.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout llPopWheelContainer;

  @NonNull
  public final WheelPicker popWheelCenter;

  @NonNull
  public final WheelPicker popWheelLeft;

  @NonNull
  public final WheelPicker popWheelRight;

  @NonNull
  public final TextView popWheelTo;

  @NonNull
  public final RelativeLayout rlWheelContainer;

  @NonNull
  public final RelativeLayout rlWheelTitle;

  @NonNull
  public final TextView tvPopWheelPickerCancel;

  @NonNull
  public final TextView tvPopWheelPickerEnsure;

  @NonNull
  public final TextView tvPopWheelPickerTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found under one
   * root.
   */
  private PopWheelpickerLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout llPopWheelContainer,
      @NonNull WheelPicker popWheelCenter, @NonNull WheelPicker popWheelLeft,
      @NonNull WheelPicker popWheelRight, @NonNull TextView popWheelTo,
      @NonNull RelativeLayout rlWheelContainer, @NonNull RelativeLayout rlWheelTitle,
      @NonNull TextView tvPopWheelPickerCancel, @NonNull TextView tvPopWheelPickerEnsure,
      @NonNull TextView tvPopWheelPickerTitle) {
    this.rootLayout = rootLayout;
    this.rootFrame = rootFrame;
    this.llPopWheelContainer = llPopWheelContainer;
    this.popWheelCenter = popWheelCenter;
    this.popWheelLeft = popWheelLeft;
    this.popWheelRight = popWheelRight;
    this.popWheelTo = popWheelTo;
    this.rlWheelContainer = rlWheelContainer;
    this.rlWheelTitle = rlWheelTitle;
    this.tvPopWheelPickerCancel = tvPopWheelPickerCancel;
    this.tvPopWheelPickerEnsure = tvPopWheelPickerEnsure;
    this.tvPopWheelPickerTitle = tvPopWheelPickerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopWheelpickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWheelpickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing parent still lets the inflater build
    // layout params for the root. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.pop_wheelpicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWheelpickerLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a FrameLayout throws ClassCastException here
      // instead of the missing-view exception below.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ll_pop_wheel_container;
      // Each null result breaks out of the labeled block at once, so IDs after the first missing
      // one are never checked.
      LinearLayout llPopWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPopWheelContainer == null) {
        break missingId;
      }

      id = R.id.pop_wheel_center;
      WheelPicker popWheelCenter = ViewBindings.findChildViewById(rootView, id);
      if (popWheelCenter == null) {
        break missingId;
      }

      id = R.id.pop_wheel_left;
      WheelPicker popWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (popWheelLeft == null) {
        break missingId;
      }

      id = R.id.pop_wheel_right;
      WheelPicker popWheelRight = ViewBindings.findChildViewById(rootView, id);
      if (popWheelRight == null) {
        break missingId;
      }

      id = R.id.pop_wheel_to;
      TextView popWheelTo = ViewBindings.findChildViewById(rootView, id);
      if (popWheelTo == null) {
        break missingId;
      }

      id = R.id.rl_wheel_container;
      RelativeLayout rlWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWheelContainer == null) {
        break missingId;
      }

      id = R.id.rl_wheel_title;
      RelativeLayout rlWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWheelTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_wheel_picker_cancel;
      TextView tvPopWheelPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopWheelPickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_wheel_picker_ensure;
      TextView tvPopWheelPickerEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopWheelPickerEnsure == null) {
        break missingId;
      }

      id = R.id.tv_pop_wheel_picker_title;
      TextView tvPopWheelPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopWheelPickerTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView is cast again for the private root
      // field, which gives getRoot and rootFrame the same view.
      return new PopWheelpickerLayoutBinding((FrameLayout) rootView, rootFrame,
          llPopWheelContainer, popWheelCenter, popWheelLeft, popWheelRight, popWheelTo,
          rlWheelContainer, rlWheelTitle, tvPopWheelPickerCancel, tvPopWheelPickerEnsure,
          tvPopWheelPickerTitle);
    }
    // Example: if pop_wheel_left is absent, id still equals R.id.pop_wheel_left at the break, and
    // getResourceName turns it into a full name of the form package:id/pop_wheel_left for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
