/*
 * Gives typed access to the twelve child views of the item_chat_see_me_layout layout: custom
 * LoveView and WaveView widgets, a CircleImageView, plain ImageViews, TextViews and two bare
 * Views. inflate builds the view tree and hands its root to bind. bind resolves every child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. On
 * success it wraps the views in an immutable instance whose getRoot is the layout's
 * ConstraintLayout root.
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
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatSeeMeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up by the id ctl_item_see_me_parent, so this is a ConstraintLayout nested inside the
   * root, not the root itself. The two must not be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LoveView flyRecentHeart;

  @NonNull
  public final ImageView imgSuper;

  @NonNull
  public final CircleImageView avatarAchive;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView prise;

  /**
   * Typed as a plain View, so only general View operations are available without a cast.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final View layer;

  @NonNull
  public final WaveView waveAchive;

  /**
   * Private, so instances come only from bind, which passes a resolved, non-null view for every
   * argument.
   */
  private ItemChatSeeMeLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout parentLayout, @NonNull LoveView flyRecentHeart,
      @NonNull ImageView imgSuper, @NonNull CircleImageView avatarAchive, @NonNull ImageView avatar,
      @NonNull ImageView chat, @NonNull TextView count, @NonNull TextView desc,
      @NonNull TextView prise, @NonNull View gradient, @NonNull View layer,
      @NonNull WaveView waveAchive) {
    this.root = root;
    this.parentLayout = parentLayout;
    this.flyRecentHeart = flyRecentHeart;
    this.imgSuper = imgSuper;
    this.avatarAchive = avatarAchive;
    this.avatar = avatar;
    this.chat = chat;
    this.count = count;
    this.desc = desc;
    this.prise = prise;
    this.gradient = gradient;
    this.layer = layer;
    this.waveAchive = waveAchive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatSeeMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent. Use the
    // three-argument form when the item is placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSeeMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on the
    // new item root rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_see_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSeeMeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The twelve lookups run in declaration order. For example, if only wave_item_see_me_achive
    // were missing, all eleven earlier lookups would succeed and the error would name that id.
    missingId: {
      id = R.id.ctl_item_see_me_parent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.fly_fg_recent_heart;
      // findChildViewById is generic, so the declared type decides the cast. A view of another
      // class under this id fails with a ClassCastException on assignment.
      LoveView flyRecentHeart = ViewBindings.findChildViewById(rootView, id);
      if (flyRecentHeart == null) {
        break missingId;
      }

      id = R.id.img_item_see_me_super;
      ImageView imgSuper = ViewBindings.findChildViewById(rootView, id);
      if (imgSuper == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_achive;
      CircleImageView avatarAchive = ViewBindings.findChildViewById(rootView, id);
      if (avatarAchive == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_item_see_me_chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_item_see_me_prise;
      TextView prise = ViewBindings.findChildViewById(rootView, id);
      if (prise == null) {
        break missingId;
      }

      id = R.id.view_item_see_me_gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.view_item_see_me_layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.wave_item_see_me_achive;
      WaveView waveAchive = ViewBindings.findChildViewById(rootView, id);
      if (waveAchive == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemChatSeeMeLayoutBinding((ConstraintLayout) rootView, parentLayout,
          flyRecentHeart, imgSuper, avatarAchive, avatar, chat, count, desc, prise, gradient, layer,
          waveAchive);
    }
    // Only a break reaches this point, with id set to the absent view's id. Its resource name
    // makes the message identify that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
