/*
 * Wraps an inflated hm_items_explore_images_two_view tree whose only typed reference is its
 * LinearLayout root; both inflate paths end in bind, which does no child lookups.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_explore_images_two_view.
 */
public final class HmItemsExploreImagesTwoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HmItemsExploreImagesTwoViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsExploreImagesTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsExploreImagesTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, so a caller passing true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.hm_items_explore_images_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsExploreImagesTwoViewBinding bind(@NonNull View rootView) {
    // Since no child is required, the only check is this cast, which throws ClassCastException if
    // rootView is not a LinearLayout.
    return new HmItemsExploreImagesTwoViewBinding((LinearLayout) rootView);
  }
}
