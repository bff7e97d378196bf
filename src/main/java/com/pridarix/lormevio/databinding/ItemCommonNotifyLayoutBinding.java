/*
 * Binds the common notification item layout: a ConstraintLayout root with an avatar
 * CircleImageView, two ImageViews and two TextViews. Both inflate overloads create the view from
 * item_common_notify_layout and delegate to bind, which looks up the five children in a fixed
 * order. A complete set produces the binding. The first null lookup stops the chain and raises
 * NullPointerException carrying that id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommonNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civCommonNotifyAvatar;

  /**
   * Declared as ImageView despite the civ prefix it shares with the avatar field; its type here,
   * in the constructor and in bind must stay the same.
   */
  @NonNull
  public final ImageView civCommonNotifyRealAuth;

  @NonNull
  public final ImageView ivCommonNotifyBg;

  @NonNull
  public final TextView tvCommonNotifyContent;

  @NonNull
  public final TextView tvCommonNotifyNick;

  private ItemCommonNotifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civCommonNotifyAvatar, @NonNull ImageView civCommonNotifyRealAuth,
      @NonNull ImageView ivCommonNotifyBg, @NonNull TextView tvCommonNotifyContent,
      @NonNull TextView tvCommonNotifyNick) {
    this.rootView = rootView;
    this.civCommonNotifyAvatar = civCommonNotifyAvatar;
    this.civCommonNotifyRealAuth = civCommonNotifyRealAuth;
    this.ivCommonNotifyBg = ivCommonNotifyBg;
    this.tvCommonNotifyContent = tvCommonNotifyContent;
    this.tvCommonNotifyNick = tvCommonNotifyNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent throws NullPointerException from addView before bind runs;
   * with a parent, the root is attached first and bound after.
   */
  @NonNull
  public static ItemCommonNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonNotifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run avatar, real-auth image, background, content, nick; if both the background and
    // the nick are absent, only iv_common_notify_bg is reported because the block exits at the
    // first failure.
    missingId: {
      id = R.id.civ_common_notify_avatar;
      CircleImageView civCommonNotifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCommonNotifyAvatar == null) {
        break missingId;
      }

      id = R.id.civ_common_notify_real_auth;
      ImageView civCommonNotifyRealAuth = ViewBindings.findChildViewById(rootView, id);
      if (civCommonNotifyRealAuth == null) {
        break missingId;
      }

      id = R.id.iv_common_notify_bg;
      ImageView ivCommonNotifyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonNotifyBg == null) {
        break missingId;
      }

      id = R.id.tv_common_notify_content;
      TextView tvCommonNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_common_notify_nick;
      TextView tvCommonNotifyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNotifyNick == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all five children are found.
      return new ItemCommonNotifyLayoutBinding((ConstraintLayout) rootView, civCommonNotifyAvatar,
          civCommonNotifyRealAuth, ivCommonNotifyBg, tvCommonNotifyContent, tvCommonNotifyNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
