/*
 * Gives typed access to an inflated hm_items_explore_images_view tree: the LinearLayout root, two
 * ImageViews and a LinearLayout child. inflate builds the tree from the layout resource and hands
 * it to bind, which resolves the three children by id and fails fast on the first one absent.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_explore_images_view.
 */
public final class HmItemsExploreImagesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout loadingContainer;

  private HmItemsExploreImagesViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivLoadFailed, @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLoadFailed = ivLoadFailed;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsExploreImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsExploreImagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_items_explore_images_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsExploreImagesViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path below, checking
    // ivImage, ivLoadFailed and loadingContainer in that order.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLoadFailed;
      ImageView ivLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailed == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded, so every field of the new instance is
      // non-null.
      return new HmItemsExploreImagesViewBinding((LinearLayout) rootView, ivImage, ivLoadFailed, loadingContainer);
    }
    // A NullPointerException carrying the resource name replaces a later null dereference in
    // caller code with a failure at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
