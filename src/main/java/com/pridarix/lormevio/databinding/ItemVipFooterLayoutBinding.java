/*
 * Binds the VIP footer item layout, a ConstraintLayout with an avatar, a header container, a round
 * action button and two texts, to typed fields. Both inflate overloads inflate the layout
 * detached, add it to the parent only if attachToParent is true, then delegate to bind. bind
 * resolves the five child ids in a fixed order and stops at the first absent one. A layout missing
 * several views therefore reports only the earliest in that order.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVipFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  private ItemVipFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull RelativeLayout headerLayout,
      @NonNull QMUIRoundButton actionButton, @NonNull TextView contentText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent here, while attaching waits for the explicit addView call
    // below.
    View root = inflater.inflate(R.layout.item_vip_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFooterLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Lookups run avatar, header, button, content, name, and id is overwritten before each one.
    // The exception therefore names whichever lookup broke out first.
    missingId: {
      id = R.id.iv_item_vip_footer_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rl_item_vip_footer_head;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_footer_btn;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_footer_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_footer_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked. All five children were verified non-null
      // above, which the @NonNull fields rely on.
      return new ItemVipFooterLayoutBinding((ConstraintLayout) rootView, avatarImage, headerLayout,
          actionButton, contentText, nameText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
