/*
 * Binds the views of the item_fg_dynamic_layout layout to typed final fields: a CardView root, two
 * ImageViews, a CircleImageView, two TextViews and a plain View. Both inflate overloads create the
 * view tree and end in bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up each child by id in a fixed order and throws on the first one that is absent, so any binding
 * it returns has every field set.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFgDynamicLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its CardView type comes from the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View gradientView;

  private ItemFgDynamicLayoutBinding(@NonNull CardView rootView, @NonNull ImageView heartImage,
      @NonNull CircleImageView userAvatar, @NonNull ImageView headImage,
      @NonNull TextView contentText, @NonNull TextView likeText, @NonNull View gradientView) {
    this.rootView = rootView;
    this.heartImage = heartImage;
    this.userAvatar = userAvatar;
    this.headImage = headImage;
    this.contentText = contentText;
    this.likeText = likeText;
    this.gradientView = gradientView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFgDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFgDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it, and attaching
    // is always done separately below, so a caller passing true for attachToParent must also
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.item_fg_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFgDynamicLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break leaves the labelled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_fg_dynamic_heart;
      // findChildViewById is generic, so its result is cast to ImageView on assignment; a
      // different widget at this id throws ClassCastException instead of returning null.
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_dynamic_user;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_dynamic_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_fg_dynamic_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_fg_dynamic_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.view_item_fg_dynamic_gradient;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      // The root itself is cast to CardView here, so binding a layout with a different root type
      // fails with ClassCastException even when every child was found.
      return new ItemFgDynamicLayoutBinding((CardView) rootView, heartImage, userAvatar, headImage,
          contentText, likeText, gradientView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
