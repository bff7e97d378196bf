/*
 * Binds the nim_msg_item_gift_left layout, exposing its ConstraintLayout root, an inner text
 * background layout, the gift image, and the amount and name text views. inflate inflates the
 * layout and calls bind. bind casts the root first, then checks four children in order and throws
 * a NullPointerException naming the first one missing. contentLayout is never looked up: it is the
 * root view itself, so it and getRoot return one object.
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

public final class NimMsgItemGiftLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same reference as root, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under the id ctl_nim_gift_text_bg.
   */
  @NonNull
  public final ConstraintLayout textBgLayout;

  @NonNull
  public final ImageView ivNimGiftImg;

  @NonNull
  public final TextView tvNimGiftAmount;

  @NonNull
  public final TextView tvNimGiftName;

  private NimMsgItemGiftLeftBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout textBgLayout,
      @NonNull ImageView ivNimGiftImg, @NonNull TextView tvNimGiftAmount,
      @NonNull TextView tvNimGiftName) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.textBgLayout = textBgLayout;
    this.ivNimGiftImg = ivNimGiftImg;
    this.tvNimGiftAmount = tvNimGiftAmount;
    this.tvNimGiftName = tvNimGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NimMsgItemGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.nim_msg_item_gift_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes before the lookups, so a root that is not a ConstraintLayout throws
   * ClassCastException even when every child exists.
   */
  @NonNull
  public static NimMsgItemGiftLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // If this first lookup fails, no other lookup runs and id already equals
      // ctl_nim_gift_text_bg for the message.
      id = R.id.ctl_nim_gift_text_bg;
      ConstraintLayout textBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBgLayout == null) {
        break missingId;
      }

      id = R.id.iv_nim_gift_img;
      ImageView ivNimGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNimGiftImg == null) {
        break missingId;
      }

      id = R.id.tv_nim_gift_amount;
      TextView tvNimGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNimGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_nim_gift_name;
      TextView tvNimGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNimGiftName == null) {
        break missingId;
      }

      // Unlike the right-hand variant, no ctl_nim_gift_text lookup is made; of the inner
      // containers, only the background one is required.
      return new NimMsgItemGiftLeftBinding((ConstraintLayout) rootView, contentLayout, textBgLayout,
          ivNimGiftImg, tvNimGiftAmount, tvNimGiftName);
    }
    // The name comes from the id of whichever check broke out, for example tv_nim_gift_name when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
