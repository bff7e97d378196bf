/*
 * Holds direct references to the eleven child views of the chat-list row layout plus its
 * ConstraintLayout root, so callers can fill a row without repeated id searches. Either inflate
 * overload creates the layout and hands it to bind. bind looks up each child by id in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first absent id. The fields are final and set once, so an instance stays tied to the view tree
 * it was bound from.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.MediumTextView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatsListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated row; kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the id biv_chats_list_head, whose name differs from this field's, so renaming
   * that id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final HeadImageView head;

  @NonNull
  public final ImageView ivChatsListAuthen;

  @NonNull
  public final ImageView ivChatsListGodness;

  @NonNull
  public final ImageView ivChatsListPresent;

  @NonNull
  public final ImageView ivChatsListVipstate;

  @NonNull
  public final TextView tvChatsListDate;

  @NonNull
  public final TextView tvChatsListDesc;

  /**
   * Typed as EmojiTextView, so bind assigns its lookup result to that type; a view of another
   * class under tv_chats_list_msg fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final EmojiTextView tvChatsListMsg;

  @NonNull
  public final MediumTextView tvChatsListName;

  /**
   * Bound from tv_chats_list_online as a CircleImageView despite the tv prefix; the type comes
   * from the declaration, not the name.
   */
  @NonNull
  public final CircleImageView tvChatsListOnline;

  @NonNull
  public final TextView unreadChatsListCount;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ItemChatsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadImageView head, @NonNull ImageView ivChatsListAuthen,
      @NonNull ImageView ivChatsListGodness, @NonNull ImageView ivChatsListPresent,
      @NonNull ImageView ivChatsListVipstate, @NonNull TextView tvChatsListDate,
      @NonNull TextView tvChatsListDesc, @NonNull EmojiTextView tvChatsListMsg,
      @NonNull MediumTextView tvChatsListName, @NonNull CircleImageView tvChatsListOnline,
      @NonNull TextView unreadChatsListCount) {
    this.rootView = rootView;
    this.head = head;
    this.ivChatsListAuthen = ivChatsListAuthen;
    this.ivChatsListGodness = ivChatsListGodness;
    this.ivChatsListPresent = ivChatsListPresent;
    this.ivChatsListVipstate = ivChatsListVipstate;
    this.tvChatsListDate = tvChatsListDate;
    this.tvChatsListDesc = tvChatsListDesc;
    this.tvChatsListMsg = tvChatsListMsg;
    this.tvChatsListName = tvChatsListName;
    this.tvChatsListOnline = tvChatsListOnline;
    this.unreadChatsListCount = unreadChatsListCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ItemChatsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so layout parameters can be generated, always with attach
   * false; attaching is done by addView afterwards. parent must be non-null when attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemChatsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chats_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Used directly when the view already exists; rootView must be a ConstraintLayout or the cast in
   * the return throws ClassCastException, and that cast runs only after all eleven lookups
   * succeed.
   */
  @NonNull
  public static ItemChatsListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The first view not found in this order ends the block with id still holding its id. The
    // throw names it, e.g. "Missing required view with ID: com.pridarix.lormevio:id/tv_chats_list_date".
    missingId: {
      id = R.id.biv_chats_list_head;
      HeadImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_chats_list_authen;
      ImageView ivChatsListAuthen = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsListAuthen == null) {
        break missingId;
      }

      id = R.id.iv_chats_list_godness;
      ImageView ivChatsListGodness = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsListGodness == null) {
        break missingId;
      }

      id = R.id.iv_chats_list_present;
      ImageView ivChatsListPresent = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsListPresent == null) {
        break missingId;
      }

      id = R.id.iv_chats_list_vipstate;
      ImageView ivChatsListVipstate = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsListVipstate == null) {
        break missingId;
      }

      id = R.id.tv_chats_list_date;
      TextView tvChatsListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsListDate == null) {
        break missingId;
      }

      id = R.id.tv_chats_list_desc;
      TextView tvChatsListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsListDesc == null) {
        break missingId;
      }

      id = R.id.tv_chats_list_msg;
      EmojiTextView tvChatsListMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsListMsg == null) {
        break missingId;
      }

      id = R.id.tv_chats_list_name;
      MediumTextView tvChatsListName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsListName == null) {
        break missingId;
      }

      id = R.id.tv_chats_list_online;
      CircleImageView tvChatsListOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsListOnline == null) {
        break missingId;
      }

      id = R.id.unread_chats_list_count;
      TextView unreadChatsListCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadChatsListCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the return leaves the method, so
      // the code after the block runs only on a break.
      return new ItemChatsListLayoutBinding((ConstraintLayout) rootView, head, ivChatsListAuthen,
          ivChatsListGodness, ivChatsListPresent, ivChatsListVipstate, tvChatsListDate,
          tvChatsListDesc, tvChatsListMsg, tvChatsListName, tvChatsListOnline, unreadChatsListCount);
    }
    // id still holds the last value assigned, which is the one whose lookup failed;
    // getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
