/*
 * Wraps an inflated R.layout.item_user_gallery_img cell with a ConstraintLayout root and five
 * required children. These are a FrameLayout, a ShapeableImageView and three TextViews. inflate
 * builds the cell and calls bind, which resolves each child by id and constructs the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ItemUserGalleryImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout addLayout;

  /**
   * burn, addIcon and video are TextView fields even though their ids start with iv. The views in
   * the layout with those ids must be TextViews or subclasses, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView burn;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView addIcon;

  @NonNull
  public final TextView video;

  private ItemUserGalleryImgBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout addLayout,
      @NonNull TextView burn, @NonNull ShapeableImageView image, @NonNull TextView addIcon,
      @NonNull TextView video) {
    this.root = root;
    this.addLayout = addLayout;
    this.burn = burn;
    this.image = image;
    this.addIcon = addIcon;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserGalleryImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGalleryImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the cell itself, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_gallery_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGalleryImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flAdd is checked first, so if it is missing, that id is reported even when later views are
      // also absent.
      id = R.id.flAdd;
      FrameLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ivBurn;
      TextView burn = ViewBindings.findChildViewById(rootView, id);
      if (burn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_add_icon;
      TextView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed.
      return new ItemUserGalleryImgBinding((ConstraintLayout) rootView, addLayout, burn, image,
          addIcon, video);
    }
    // Reached only through a break, and id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
