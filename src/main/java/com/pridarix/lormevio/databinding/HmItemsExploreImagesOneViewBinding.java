/*
 * Holds typed references into an inflated hm_items_explore_images_one_view tree: the LinearLayout
 * root and three children, two ImageViews and a FrameLayout. inflate creates the tree and
 * delegates to bind, which looks each child up below the root and builds the instance only when
 * all three exist.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_explore_images_one_view.
 */
public final class HmItemsExploreImagesOneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView ivImage;

  private HmItemsExploreImagesOneViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadFailed, @NonNull FrameLayout loadingView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivLoadFailed = ivLoadFailed;
    this.loadingView = loadingView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsExploreImagesOneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout_ attributes
    // in the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsExploreImagesOneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_items_explore_images_one_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsExploreImagesOneViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivLoadFailed, loadingView, ivImage, so when several are absent the
    // exception names the earliest in that order.
    missingId: {
      id = R.id.ivLoadFailed;
      // findChildViewById is generic, so a view of the wrong widget type at this id surfaces as
      // ClassCastException on this assignment rather than as a null.
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HmItemsExploreImagesOneViewBinding((LinearLayout) rootView, ivLoadFailed, loadingView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
