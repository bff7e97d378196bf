/*
 * Wraps an inflated hm_items_notice_liked_view tree with typed fields for its LinearLayout root
 * and eight children. inflate builds the tree and calls bind; bind checks the ids one after
 * another under a labeled block and, if all are present, passes them to the private constructor,
 * otherwise it throws naming the first absent id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_notice_liked_view.
 */
public final class HmItemsNoticeLikedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView e;

  /**
   * Declared as View, so the lookup for R.id.f accepts a widget of any type.
   */
  @NonNull
  public final View f;

  @NonNull
  public final TextView i;

  @NonNull
  public final FrameLayout llInfoView;

  @NonNull
  public final ImageView ivHiBtn;

  private HmItemsNoticeLikedViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView d, @NonNull TextView h, @NonNull TextView g, @NonNull ImageView e, @NonNull View f, @NonNull TextView i, @NonNull FrameLayout llInfoView, @NonNull ImageView ivHiBtn) {
    this.rootView = rootView;
    this.d = d;
    this.h = h;
    this.g = g;
    this.e = e;
    this.f = f;
    this.i = i;
    this.llInfoView = llInfoView;
    this.ivHiBtn = ivHiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsNoticeLikedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a tree that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsNoticeLikedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_items_notice_liked_view, parent, false);
    // Attaching here rather than inside inflater.inflate keeps root as the view handed to bind;
    // with attachToParent true and parent null this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsNoticeLikedViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: d, h, g, e, f, i, llInfoView, ivHiBtn; each sets id first so the error path
    // knows which lookup failed, e.g. an absent llInfoView after six successes leaves id at
    // R.id.llInfoView.
    missingId: {
      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.llInfoView;
      FrameLayout llInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llInfoView == null) {
        break missingId;
      }

      id = R.id.ivHiBtn;
      ImageView ivHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHiBtn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a LinearLayout, even when
      // all eight children were found.
      return new HmItemsNoticeLikedViewBinding((LinearLayout) rootView, d, h, g, e, f, i, llInfoView, ivHiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
