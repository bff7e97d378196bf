/*
 * Binds an editable image cell: a ConstraintLayout root with a card, a failure overlay, a cover
 * frame and eleven image or text views, all exposed as final fields. The inflate overloads create
 * the tree from item_image_edit_layout and hand it to bind. bind searches for the thirteen
 * children in a fixed order and only then builds the object, so either every field is set or no
 * instance is created. getRoot returns the same root that bind received.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemImageEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout failedLayer;

  @NonNull
  public final FrameLayout halfCover;

  @NonNull
  public final TextView burnText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ImageView failedLayerImage;

  @NonNull
  public final ImageView addBackImage;

  @NonNull
  public final ImageView addIconImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView photoSignImage;

  @NonNull
  public final TextView failedLayerText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView videoTagText;

  /**
   * Parameter order must match the argument order in the call inside bind, because most parameters
   * share a type and a swap would compile but wire the wrong views.
   */
  private ItemImageEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout failedLayer,
      @NonNull FrameLayout halfCover, @NonNull TextView burnText, @NonNull ImageView errorImage,
      @NonNull ImageView failedLayerImage, @NonNull ImageView addBackImage,
      @NonNull ImageView addIconImage, @NonNull ImageView photoImage,
      @NonNull ImageView photoSignImage, @NonNull TextView failedLayerText,
      @NonNull TextView moreText, @NonNull TextView videoTagText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.failedLayer = failedLayer;
    this.halfCover = halfCover;
    this.burnText = burnText;
    this.errorImage = errorImage;
    this.failedLayerImage = failedLayerImage;
    this.addBackImage = addBackImage;
    this.addIconImage = addIconImage;
    this.photoImage = photoImage;
    this.photoSignImage = photoSignImage;
    this.failedLayerText = failedLayerText;
    this.moreText = moreText;
    this.videoTagText = videoTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done
    // separately below, so the object passed to bind is the same in both cases.
    View root = inflater.inflate(R.layout.item_image_edit_layout, parent, false);
    // This needs a non-null parent; calling inflate(inflater, null, true) fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when some child is missing.
    missingId: {
      // Lookups run in this order, and only the first missing ID is reported: if both tvMore and
      // video_tag are absent, the message names tvMore alone.
      id = R.id.cardview_item_image_edit;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ctl_item_image_edit_failed_layer;
      ConstraintLayout failedLayer = ViewBindings.findChildViewById(rootView, id);
      if (failedLayer == null) {
        break missingId;
      }

      id = R.id.halfCover;
      FrameLayout halfCover = ViewBindings.findChildViewById(rootView, id);
      if (halfCover == null) {
        break missingId;
      }

      id = R.id.ivBurn;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this ID of an unrelated class raises ClassCastException here instead of the
      // missing-view error.
      TextView burnText = ViewBindings.findChildViewById(rootView, id);
      if (burnText == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.iv_failed_layer_image;
      ImageView failedLayerImage = ViewBindings.findChildViewById(rootView, id);
      if (failedLayerImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_add_back;
      ImageView addBackImage = ViewBindings.findChildViewById(rootView, id);
      if (addBackImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_add_icon;
      ImageView addIconImage = ViewBindings.findChildViewById(rootView, id);
      if (addIconImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_item_image_edit_photo_sign;
      ImageView photoSignImage = ViewBindings.findChildViewById(rootView, id);
      if (photoSignImage == null) {
        break missingId;
      }

      id = R.id.tv_failed_layer_txt;
      TextView failedLayerText = ViewBindings.findChildViewById(rootView, id);
      if (failedLayerText == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.video_tag;
      TextView videoTagText = ViewBindings.findChildViewById(rootView, id);
      if (videoTagText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root cast comes last, so a
      // root that is not a ConstraintLayout fails here.
      return new ItemImageEditLayoutBinding((ConstraintLayout) rootView, cardView, failedLayer,
          halfCover, burnText, errorImage, failedLayerImage, addBackImage, addIconImage,
          photoImage, photoSignImage, failedLayerText, moreText, videoTagText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
