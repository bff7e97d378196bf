/*
 * Binds coin_top_layout. inflate builds the tree and passes its LinearLayout root to bind. bind
 * looks up six required children in a fixed order and returns the binding only when all are found.
 * A missing view breaks out of the labelled block and leads to a NullPointerException naming the
 * last ID tried. The root is cast once into container, so container and getRoot() are the same
 * view.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class CoinTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the same object as root, obtained by a cast rather than an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView coinOneImage;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView coinButton;

  @NonNull
  public final TextView coinCurrent;

  @NonNull
  public final TextView goodsContent;

  @NonNull
  public final TextView gotoText;

  private CoinTopLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView coinOneImage, @NonNull LinearLayout goodsLayout,
      @NonNull TextView coinButton, @NonNull TextView coinCurrent, @NonNull TextView goodsContent,
      @NonNull TextView gotoText) {
    this.root = root;
    this.container = container;
    this.coinOneImage = coinOneImage;
    this.goodsLayout = goodsLayout;
    this.coinButton = coinButton;
    this.coinCurrent = coinCurrent;
    this.goodsContent = goodsContent;
    this.gotoText = gotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoinTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null if attachToParent is true, since the later addView call relies on
    // it; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.coin_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each lookup so the exception below can name the view that was missing.
      // With both ll_goods and tv_goto absent, only ll_goods is reported because it is checked
      // first.
      id = R.id.iv_coin_one;
      ImageView coinOneImage = ViewBindings.findChildViewById(rootView, id);
      if (coinOneImage == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_btn;
      TextView coinButton = ViewBindings.findChildViewById(rootView, id);
      if (coinButton == null) {
        break missingId;
      }

      id = R.id.tv_coin_current;
      TextView coinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (coinCurrent == null) {
        break missingId;
      }

      id = R.id.tv_goods_content;
      TextView goodsContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsContent == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView gotoText = ViewBindings.findChildViewById(rootView, id);
      if (gotoText == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeeded, so every field passed here is
      // non-null.
      return new CoinTopLayoutBinding((LinearLayout) rootView, container, coinOneImage, goodsLayout,
          coinButton, coinCurrent, goodsContent, gotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
