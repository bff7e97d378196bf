/*
 * Holds typed references to the views of the item_center_price layout, so callers reach the button
 * text and the month, price, tip and total labels without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind. bind finds each child by id and builds an immutable
 * instance, and getRoot returns the top-level RelativeLayout.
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

import com.pridarix.lormevio.R;

public final class ItemCenterPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btTvButton;

  /**
   * This is the same object as the root view, because bind casts rootView itself instead of
   * looking up a child. Anything done to container therefore applies to the whole item.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  private ItemCenterPriceBinding(@NonNull RelativeLayout root, @NonNull TextView btTvButton,
      @NonNull RelativeLayout container, @NonNull TextView tvMonth, @NonNull TextView tvPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTotal) {
    this.root = root;
    this.btTvButton = btTvButton;
    this.container = container;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent only supplies layout params,
   * and the view is added by hand when asked. parent must be non-null when attachToParent is true,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order, so when several are absent the exception names the
    // first one, for example btTvButton before tv_month.
    missingId: {
      id = R.id.btTvButton;
      TextView btTvButton = ViewBindings.findChildViewById(rootView, id);
      if (btTvButton == null) {
        break missingId;
      }

      // This cast requires the root of item_center_price to be a RelativeLayout. Any other root
      // type fails here with a ClassCastException, before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemCenterPriceBinding((RelativeLayout) rootView, btTvButton, container, tvMonth,
          tvPrice, tvTip, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
