/*
 * Binds a friend-invite row: a ConstraintLayout root with a round avatar from the CircleImageView
 * library and three TextViews. The inflate overloads build the tree from item_invite_friend_layout
 * and pass it to bind. bind is the only caller of the private constructor, so instances exist only
 * when every child was found, and each field keeps the reference it was given.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInviteFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  /**
   * Three TextView parameters sit side by side, so the call in bind must keep this order to put
   * name, state and time in the right fields.
   */
  private ItemInviteFriendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImage, @NonNull TextView nameText, @NonNull TextView stateText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nameText = nameText;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // without adding it; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_invite_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_friend_head;
      // The generic lookup result is cast to CircleImageView on assignment; a view with this ID of
      // another class throws ClassCastException rather than reaching the missing-view path.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // If the avatar was found but this name view is missing, id now holds tv_item_friend_name
      // and the message names it.
      id = R.id.tv_item_friend_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_friend_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_item_friend_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root cast is last, so missing children are
      // reported before a wrong root type.
      return new ItemInviteFriendLayoutBinding((ConstraintLayout) rootView, headImage, nameText,
          stateText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
