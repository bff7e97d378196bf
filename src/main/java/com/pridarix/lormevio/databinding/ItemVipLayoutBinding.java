/*
 * Holds direct references to the six child views of the item_vip_layout layout, whose root must be
 * a ConstraintLayout, so callers use fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and pass the root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * six are present; otherwise it throws a NullPointerException naming the first missing id. All
 * fields are final, so a binding never changes after bind returns.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemVipImage;

  @NonNull
  public final ImageView itemVipIcon;

  @NonNull
  public final QMUIRoundButton getMoreButton;

  @NonNull
  public final QMUIRoundButton leftButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nameView;

  private ItemVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemVipImage, @NonNull ImageView itemVipIcon,
      @NonNull QMUIRoundButton getMoreButton, @NonNull QMUIRoundButton leftButton,
      @NonNull TextView contentView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.itemVipImage = itemVipImage;
    this.itemVipIcon = itemVipIcon;
    this.getMoreButton = getMoreButton;
    this.leftButton = leftButton;
    this.contentView = contentView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_vip_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the failing view; for
    // example, if iv_item_vip is absent the block exits with id equal to R.id.iv_item_vip and the
    // message names it.
    missingId: {
      id = R.id.civ_item_vip_image;
      CircleImageView itemVipImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVipImage == null) {
        break missingId;
      }

      id = R.id.iv_item_vip;
      ImageView itemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemVipIcon == null) {
        break missingId;
      }

      id = R.id.rb_item_vip_get_more;
      QMUIRoundButton getMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (getMoreButton == null) {
        break missingId;
      }

      id = R.id.rb_item_vip_left;
      QMUIRoundButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemVipLayoutBinding((ConstraintLayout) rootView, itemVipImage, itemVipIcon,
          getMoreButton, leftButton, contentView, nameView);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
