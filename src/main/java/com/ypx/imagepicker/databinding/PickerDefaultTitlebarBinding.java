/*
 * Ties the views of the picker_default_titlebar layout to typed final fields, so callers reach the
 * back icon, arrow icon, title group, title text and right-hand button without repeated lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind can also be called
 * directly on a view inflated elsewhere; it finds each child by ID and builds the instance. The
 * RelativeLayout root is exposed twice, through getRoot() and through the public container field,
 * and both refer to the same object. A missing child stops binding with a NullPointerException
 * that names the missing ID.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class PickerDefaultTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView setArrowImg;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private PickerDefaultTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivBack, @NonNull ImageView setArrowImg,
      @NonNull LinearLayout titleRoot, @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.setArrowImg = setArrowImg;
    this.titleRoot = titleRoot;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDefaultTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDefaultTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // addView below does the attaching. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.picker_default_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDefaultTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it still holds the ID that failed. For
    // example, if iv_back and mSetArrowImg are found but mTitleRoot is not, the message names
    // mTitleRoot and the later IDs are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mSetArrowImg;
      ImageView setArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (setArrowImg == null) {
        break missingId;
      }

      id = R.id.mTitleRoot;
      LinearLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup. It throws ClassCastException if the view
      // passed in is not a RelativeLayout, but only after the first three children were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_rightBtn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same RelativeLayout fills both rootView and container.
      return new PickerDefaultTitlebarBinding(container, container, ivBack, setArrowImg, titleRoot,
              tvRightBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
