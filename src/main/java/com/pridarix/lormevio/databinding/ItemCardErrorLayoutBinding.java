/*
 * Binds the item_card_error_layout layout, whose views are inflated straight into a caller's
 * container rather than under a root of their own. inflate requires that container, lets
 * LayoutInflater attach the layout's views to it, and then calls bind on the container, so getRoot
 * returns the parent the caller supplied. bind looks up nine children by id and builds the binding
 * only when all are found. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.DiffuseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class ItemCardErrorLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the views were inflated into, or whatever view
   * bind was given, not an element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ctlItemCardContainer;

  @NonNull
  public final CardView cvEmpty;

  @NonNull
  public final CircleImageView ivItemCardErrorHead;

  @NonNull
  public final ImageView ivItemCardErrorIcon;

  @NonNull
  public final ConstraintLayout searchItemCardError;

  @NonNull
  public final TextView tvItemCardErrorBtn;

  @NonNull
  public final TextView tvItemCardErrorDesc;

  @NonNull
  public final TextView tvItemCardErrorSubDesc;

  @NonNull
  public final DiffuseView waveHomeSerch;

  private ItemCardErrorLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout ctlItemCardContainer, @NonNull CardView cvEmpty,
      @NonNull CircleImageView ivItemCardErrorHead, @NonNull ImageView ivItemCardErrorIcon,
      @NonNull ConstraintLayout searchItemCardError, @NonNull TextView tvItemCardErrorBtn,
      @NonNull TextView tvItemCardErrorDesc, @NonNull TextView tvItemCardErrorSubDesc,
      @NonNull DiffuseView waveHomeSerch) {
    this.rootView = rootView;
    this.ctlItemCardContainer = ctlItemCardContainer;
    this.cvEmpty = cvEmpty;
    this.ivItemCardErrorHead = ivItemCardErrorHead;
    this.ivItemCardErrorIcon = ivItemCardErrorIcon;
    this.searchItemCardError = searchItemCardError;
    this.tvItemCardErrorBtn = tvItemCardErrorBtn;
    this.tvItemCardErrorDesc = tvItemCardErrorDesc;
    this.tvItemCardErrorSubDesc = tvItemCardErrorSubDesc;
    this.waveHomeSerch = waveHomeSerch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists, because the views are added to that parent and the parent
   * becomes the binding's root.
   */
  @NonNull
  public static ItemCardErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept.
    inflater.inflate(R.layout.item_card_error_layout, parent);
    // bind is given the parent, so the binding's root is the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ItemCardErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The order of these checks decides which id is named when more than one is missing;
      // ctl_item_card_container is checked first.
      id = R.id.ctl_item_card_container;
      ConstraintLayout ctlItemCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlItemCardContainer == null) {
        break missingId;
      }

      id = R.id.cv_empty;
      CardView cvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvEmpty == null) {
        break missingId;
      }

      id = R.id.iv_item_card_error_head;
      CircleImageView ivItemCardErrorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCardErrorHead == null) {
        break missingId;
      }

      id = R.id.iv_item_card_error_icon;
      ImageView ivItemCardErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCardErrorIcon == null) {
        break missingId;
      }

      id = R.id.search_item_card_error;
      ConstraintLayout searchItemCardError = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCardError == null) {
        break missingId;
      }

      id = R.id.tv_item_card_error_btn;
      TextView tvItemCardErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_card_error_desc;
      TextView tvItemCardErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_card_error_sub_desc;
      TextView tvItemCardErrorSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCardErrorSubDesc == null) {
        break missingId;
      }

      id = R.id.wave_home_serch;
      DiffuseView waveHomeSerch = ViewBindings.findChildViewById(rootView, id);
      if (waveHomeSerch == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted as the root.
      return new ItemCardErrorLayoutBinding(rootView, ctlItemCardContainer, cvEmpty,
          ivItemCardErrorHead, ivItemCardErrorIcon, searchItemCardError, tvItemCardErrorBtn,
          tvItemCardErrorDesc, tvItemCardErrorSubDesc, waveHomeSerch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
