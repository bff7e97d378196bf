/*
 * Wraps the item_medal_layout layout so callers reach its views through typed fields instead of
 * repeated id lookups. Each inflate overload builds the view tree from that resource and passes
 * its root to bind. bind looks up six views by id in a fixed order, casts the root to
 * ConstraintLayout and stores everything in final fields. The first id that cannot be found stops
 * the lookup and is reported by resource name in a NullPointerException, so a binding is never
 * returned with some views missing.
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

public final class ItemMedalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMedalMedal;

  @NonNull
  public final ImageView ivItemMedalSelectIcon;

  @NonNull
  public final TextView tvItemMedalName;

  @NonNull
  public final TextView tvItemMedalNameLayer;

  @NonNull
  public final View viewItemLayerImage;

  @NonNull
  public final View viewItemLayerTxt;

  private ItemMedalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMedalMedal, @NonNull ImageView ivItemMedalSelectIcon,
      @NonNull TextView tvItemMedalName, @NonNull TextView tvItemMedalNameLayer,
      @NonNull View viewItemLayerImage, @NonNull View viewItemLayerTxt) {
    this.rootView = rootView;
    this.ivItemMedalMedal = ivItemMedalMedal;
    this.ivItemMedalSelectIcon = ivItemMedalSelectIcon;
    this.tvItemMedalName = tvItemMedalName;
    this.tvItemMedalNameLayer = tvItemMedalNameLayer;
    this.viewItemLayerImage = viewItemLayerImage;
    this.viewItemLayerTxt = viewItemLayerTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true. In that case parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static ItemMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed and skips
    // the constructor call. For example, if tv_item_medal_name is absent, the first two lookups
    // succeed and the exception names tv_item_medal_name.
    missingId: {
      id = R.id.iv_item_medal_medal;
      ImageView ivItemMedalMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedalMedal == null) {
        break missingId;
      }

      id = R.id.iv_item_medal_select_icon;
      ImageView ivItemMedalSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedalSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_medal_name;
      TextView tvItemMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedalName == null) {
        break missingId;
      }

      id = R.id.tv_item_medal_name_layer;
      TextView tvItemMedalNameLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedalNameLayer == null) {
        break missingId;
      }

      id = R.id.view_item_layer_image;
      View viewItemLayerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayerImage == null) {
        break missingId;
      }

      id = R.id.view_item_layer_txt;
      View viewItemLayerTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayerTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemMedalLayoutBinding((ConstraintLayout) rootView, ivItemMedalMedal,
          ivItemMedalSelectIcon, tvItemMedalName, tvItemMedalNameLayer, viewItemLayerImage,
          viewItemLayerTxt);
    }
    // getResourceName turns the numeric id back into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
