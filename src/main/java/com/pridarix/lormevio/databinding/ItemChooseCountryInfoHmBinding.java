/*
 * Binds the country-choice item layout: a FrameLayout root holding two TextViews, one under
 * iv_check and one for the country text. bind takes the root by cast and the two children by id
 * lookup, then builds the binding or throws naming the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemChooseCountryInfoHmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by a lookup, so it
   * has no missing-view case.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * Declared as a TextView although named with an iv prefix; the lookup assigns whatever view
   * carries iv_check to this type.
   */
  @NonNull
  public final TextView ivCheck;

  @NonNull
  public final TextView tvCountryContent;

  private ItemChooseCountryInfoHmBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull TextView ivCheck, @NonNull TextView tvCountryContent) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivCheck = ivCheck;
    this.tvCountryContent = tvCountryContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCountryInfoHmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCountryInfoHmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_country_info_hm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCountryInfoHmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child can be reported.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.iv_check;
      TextView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_country_content;
      TextView tvCountryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryContent == null) {
        break missingId;
      }

      return new ItemChooseCountryInfoHmBinding((FrameLayout) rootView, layout, ivCheck,
          tvCountryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
