/*
 * Binds the coin item layout, a ConstraintLayout root with an image and a top background view.
 * bind takes the root itself as the container field and looks up the two children by id in order.
 * The first absent child is the one named in the thrown exception.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemCoinPgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; it is exposed as a public field, while
   * rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivItemCoinPgImg;

  /**
   * Typed as plain View, so any view class under view_item_coin_pg_top_bg is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewItemCoinPgTopBg;

  private ItemCoinPgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivItemCoinPgImg,
      @NonNull View viewItemCoinPgTopBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivItemCoinPgImg = ivItemCoinPgImg;
    this.viewItemCoinPgTopBg = viewItemCoinPgTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinPgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_pg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast first, so a non-ConstraintLayout root fails with ClassCastException before the
      // lookups start; if iv_item_coin_pg_img is then missing, the message ends with
      // id/iv_item_coin_pg_img and view_item_coin_pg_top_bg is never checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_item_coin_pg_img;
      ImageView ivItemCoinPgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCoinPgImg == null) {
        break missingId;
      }

      id = R.id.view_item_coin_pg_top_bg;
      View viewItemCoinPgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCoinPgTopBg == null) {
        break missingId;
      }

      return new ItemCoinPgLayoutBinding((ConstraintLayout) rootView, container, ivItemCoinPgImg,
          viewItemCoinPgTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
