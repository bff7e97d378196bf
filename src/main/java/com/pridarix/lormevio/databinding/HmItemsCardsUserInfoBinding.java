/*
 * Wraps one inflated hm_items_cards_user_info tree: the LinearLayout root plus five children found
 * once by id, so callers use typed fields instead of repeated lookups. Both inflate overloads hand
 * the new root to bind, which also works on a tree inflated elsewhere and either returns a fully
 * populated instance or throws.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_cards_user_info.
 */
public final class HmItemsCardsUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final FrameLayout verifiedView;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so every instance comes through bind, which has already rejected any absent child.
   */
  private HmItemsCardsUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickName, @NonNull TextView tvAge, @NonNull FrameLayout verifiedView, @NonNull LinearLayout llInfoContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.tvNickName = tvNickName;
    this.tvAge = tvAge;
    this.verifiedView = verifiedView;
    this.llInfoContainer = llInfoContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsCardsUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsCardsUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced false lets the inflater build layout params from
    // parent while putting off the add; a true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.hm_items_cards_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsCardsUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view: with tvNickName
    // found and tvAge absent, id still holds R.id.tvAge and the message names tvAge.
    missingId: {
      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.verifiedView;
      FrameLayout verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new HmItemsCardsUserInfoBinding((LinearLayout) rootView, tvNickName, tvAge, verifiedView, llInfoContainer, scrollView);
    }
    // getResourceName gives the id's package:type/name form for the message; this local may share
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
