/*
 * Binds an invite ranking row: a ConstraintLayout root with a round head image and four TextViews
 * for code, grade, name and rank position. Each inflate overload creates the tree from
 * item_invite_layout and passes it to bind, and bind alone calls the private constructor. The
 * object either carries every child reference or is never built, because any missing child ends
 * bind with an exception.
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

public final class ItemInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankPositionText;

  /**
   * Four TextView parameters in a row can be swapped without a compile error, so the argument
   * order in bind must match this list.
   */
  private ItemInviteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImage, @NonNull TextView codeText, @NonNull TextView gradeText,
      @NonNull TextView nameText, @NonNull TextView rankPositionText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.codeText = codeText;
    this.gradeText = gradeText;
    this.nameText = nameText;
    this.rankPositionText = rankPositionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params; attaching is left to the check
    // below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_invite_layout, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from any lookup jumps past the return to the throw, with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.iv_item_invite_head;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // Lookups go in this order and stop at the first failure: with both the code and grade views
      // absent, only tv_item_invite_code appears in the message.
      id = R.id.tv_item_invite_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_item_invite_grade;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.tv_item_invite_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The last lookup; once it succeeds every field is known to be non-null.
      id = R.id.tv_item_rank_position;
      TextView rankPositionText = ViewBindings.findChildViewById(rootView, id);
      if (rankPositionText == null) {
        break missingId;
      }

      return new ItemInviteLayoutBinding((ConstraintLayout) rootView, headImage, codeText,
          gradeText, nameText, rankPositionText);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
