/*
 * Exposes the banner image and the title and description TextViews of the
 * item_vip_top_banner_layout layout, whose root is a RelativeLayout. inflate inflates without
 * attaching, adds the root to the parent on request, and hands it to bind, which resolves the
 * three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ItemVipTopBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView titleView;

  private ItemVipTopBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView bannerImage, @NonNull TextView descView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.descView = descView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root itself; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_top_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is image, description, title; id always holds the id of the view just searched,
    // so on a break it names that missing view.
    missingId: {
      id = R.id.iv_vip_top_banner_img;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tv_vip_top_banner_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_vip_top_banner_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout, or a ClassCastException is thrown.
      return new ItemVipTopBannerLayoutBinding((RelativeLayout) rootView, bannerImage, descView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
