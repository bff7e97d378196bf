/*
 * Binds an inflated hm_items_likes_view tree to one object holding its LinearLayout root and ten
 * children, two of them libpag PAGView widgets and one typed only as View. inflate produces the
 * tree from the layout resource and passes it to bind, which looks up the ten ids in a fixed order
 * and builds the instance only when every lookup returns a view; otherwise it throws with the
 * first absent id's name.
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

import org.libpag.PAGView;
import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_likes_view.
 */
public final class HmItemsLikesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView c;

  @NonNull
  public final PAGView j;

  /**
   * Typed as plain View, so any widget at R.id.f satisfies the lookup, while the other fields
   * reject a mismatched widget type with ClassCastException.
   */
  @NonNull
  public final View f;

  @NonNull
  public final TextView h;

  @NonNull
  public final PAGView e;

  @NonNull
  public final FrameLayout cvCardView;

  @NonNull
  public final ImageView ivHiBtn;

  private HmItemsLikesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView i, @NonNull TextView g, @NonNull ImageView d, @NonNull ImageView c, @NonNull PAGView j, @NonNull View f, @NonNull TextView h, @NonNull PAGView e, @NonNull FrameLayout cvCardView, @NonNull ImageView ivHiBtn) {
    this.rootView = rootView;
    this.i = i;
    this.g = g;
    this.d = d;
    this.c = c;
    this.j = j;
    this.f = f;
    this.h = h;
    this.e = e;
    this.cvCardView = cvCardView;
    this.ivHiBtn = ivHiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsLikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsLikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false regardless of attachToParent; the explicit addView
    // then attaches the same root that bind receives, instead of the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.hm_items_likes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsLikesViewBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order i, g, d, c, j, f, h, e, cvCardView, ivHiBtn; if d and h are
    // both absent, the break at d wins and the exception names d.
    missingId: {
      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.j;
      PAGView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.e;
      PAGView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.cvCardView;
      FrameLayout cvCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.ivHiBtn;
      ImageView ivHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHiBtn == null) {
        break missingId;
      }

      return new HmItemsLikesViewBinding((LinearLayout) rootView, i, g, d, c, j, f, h, e, cvCardView, ivHiBtn);
    }
    // Only reached through a break, when id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
