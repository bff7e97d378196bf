/*
 * Wraps the views of the nim_custom_msg_item layout so callers reach sixteen of its child views
 * through typed final fields instead of repeated id lookups. A binding comes either from inflate,
 * which inflates the layout and hands the new view to bind, or from bind called directly on a view
 * that already holds this layout. bind looks up every required child in a fixed order and builds
 * the object only when all are present. The first missing child ends the lookup with a
 * NullPointerException that names its resource id. Once built, the fields never change.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class NimCustomMsgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMessageItemReceive;

  @NonNull
  public final ImageView ivMessageItemSend;

  /**
   * Bound from the id message_item_alert, not from an iv_nim id like the two icons above.
   */
  @NonNull
  public final ImageView ivMessageItemAlert;

  @NonNull
  public final RelativeLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final AppCompatCheckBox messageItemMultiCheckBox;

  @NonNull
  public final ImageView messageItemNameIcon;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNickname;

  /**
   * Both portraits are required, so a layout without either side fails in bind.
   */
  @NonNull
  public final HeadImageView messageItemPortraitLeft;

  @NonNull
  public final HeadImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final TextView teamAckMsg;

  @NonNull
  public final TextView textViewAlreadyRead;

  /**
   * Typed as plain View and bound from view_nim_item_line_h_001, so any widget class under that id
   * is accepted.
   */
  @NonNull
  public final View viewNimItemLineH001;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument
   * exists; the constructor only stores references.
   */
  private NimCustomMsgItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivMessageItemReceive, @NonNull ImageView ivMessageItemSend,
      @NonNull ImageView ivMessageItemAlert, @NonNull RelativeLayout messageItemBody,
      @NonNull FrameLayout messageItemContent,
      @NonNull AppCompatCheckBox messageItemMultiCheckBox, @NonNull ImageView messageItemNameIcon,
      @NonNull LinearLayout messageItemNameLayout, @NonNull TextView messageItemNickname,
      @NonNull HeadImageView messageItemPortraitLeft,
      @NonNull HeadImageView messageItemPortraitRight,
      @NonNull ProgressBar messageItemProgress, @NonNull TextView messageItemTime,
      @NonNull TextView teamAckMsg, @NonNull TextView textViewAlreadyRead,
      @NonNull View viewNimItemLineH001) {
    this.root = root;
    this.ivMessageItemReceive = ivMessageItemReceive;
    this.ivMessageItemSend = ivMessageItemSend;
    this.ivMessageItemAlert = ivMessageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemContent = messageItemContent;
    this.messageItemMultiCheckBox = messageItemMultiCheckBox;
    this.messageItemNameIcon = messageItemNameIcon;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
    this.teamAckMsg = teamAckMsg;
    this.textViewAlreadyRead = textViewAlreadyRead;
    this.viewNimItemLineH001 = viewNimItemLineH001;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the view comes back detached.
   */
  @NonNull
  public static NimCustomMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimCustomMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.nim_custom_msg_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation of its own; rootView must already contain every id below.
   */
  @NonNull
  public static NimCustomMsgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the error path
    // while id still holds the id that failed; leaving the block without returning happens only
    // through a break.
    missingId: {
      id = R.id.iv_nim_message_item_receive;
      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id fails here with ClassCastException instead of being reported as missing.
      ImageView ivMessageItemReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageItemReceive == null) {
        break missingId;
      }

      id = R.id.iv_nim_message_item_send;
      ImageView ivMessageItemSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageItemSend == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView ivMessageItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageItemAlert == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: if the body and progress views are
      // both absent, only message_item_body is named.
      id = R.id.message_item_body;
      RelativeLayout messageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_multi_check_box;
      AppCompatCheckBox messageItemMultiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (messageItemMultiCheckBox == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView messageItemNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      HeadImageView messageItemPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView messageItemPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.team_ack_msg;
      TextView teamAckMsg = ViewBindings.findChildViewById(rootView, id);
      if (teamAckMsg == null) {
        break missingId;
      }

      id = R.id.textViewAlreadyRead;
      TextView textViewAlreadyRead = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlreadyRead == null) {
        break missingId;
      }

      id = R.id.view_nim_item_line_h_001;
      View viewNimItemLineH001 = ViewBindings.findChildViewById(rootView, id);
      if (viewNimItemLineH001 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all sixteen children are found, so a
      // missing child is reported before a wrong root type.
      return new NimCustomMsgItemBinding((ConstraintLayout) rootView, ivMessageItemReceive,
          ivMessageItemSend, ivMessageItemAlert, messageItemBody, messageItemContent,
          messageItemMultiCheckBox, messageItemNameIcon, messageItemNameLayout,
          messageItemNickname, messageItemPortraitLeft, messageItemPortraitRight,
          messageItemProgress, messageItemTime, teamAckMsg, textViewAlreadyRead,
          viewNimItemLineH001);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, for
    // example package:id/message_item_body when the body is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
