/*
 * Wraps one inflated notification item row and holds typed references to its thirteen required
 * child views plus its root. inflate creates the row from R.layout.item_system_notify_layout and
 * hands it to bind. bind looks up each child by id and passes them to the private constructor. The
 * fields are final and set once, so a binding always matches the view tree it was built from.
 * Callers either inflate a new row or call bind on a view they already have, then read the public
 * fields to fill in the row.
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
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSystemNotifyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same rootView into both this field and rootLayout, so they
   * are always one object.
   */
  @NonNull
  private final QMUIConstraintLayout root;

  @NonNull
  public final QMUIConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout imageListLayout;

  @NonNull
  public final RoundAngleImageFourView recentHead;

  /**
   * This view is typed CircleImageView, unlike recentHead and the three numbered images. The view
   * with this id in the layout must be that class, or bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final CircleImageView recentImage;

  @NonNull
  public final RoundAngleImageFourView recentImage1;

  @NonNull
  public final RoundAngleImageFourView recentImage2;

  @NonNull
  public final RoundAngleImageFourView recentImage3;

  @NonNull
  public final ImageView recentMark;

  @NonNull
  public final TextView recentAction;

  @NonNull
  public final TextView recentChat;

  @NonNull
  public final TextView recentMessage;

  @NonNull
  public final TextView recentName;

  @NonNull
  public final TextView recentTime;

  @NonNull
  public final View lineView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every lookup has returned non-null.
   */
  private ItemSystemNotifyLayoutBinding(@NonNull QMUIConstraintLayout root,
      @NonNull QMUIConstraintLayout rootLayout, @NonNull ConstraintLayout imageListLayout,
      @NonNull RoundAngleImageFourView recentHead, @NonNull CircleImageView recentImage,
      @NonNull RoundAngleImageFourView recentImage1,
      @NonNull RoundAngleImageFourView recentImage2,
      @NonNull RoundAngleImageFourView recentImage3, @NonNull ImageView recentMark,
      @NonNull TextView recentAction, @NonNull TextView recentChat,
      @NonNull TextView recentMessage, @NonNull TextView recentName, @NonNull TextView recentTime,
      @NonNull View lineView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imageListLayout = imageListLayout;
    this.recentHead = recentHead;
    this.recentImage = recentImage;
    this.recentImage1 = recentImage1;
    this.recentImage2 = recentImage2;
    this.recentImage3 = recentImage3;
    this.recentMark = recentMark;
    this.recentAction = recentAction;
    this.recentChat = recentChat;
    this.recentMessage = recentMessage;
    this.recentName = recentName;
    this.recentTime = recentTime;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the row is built without the parent's layout params and is not attached, so
   * the caller must add it to a container.
   */
  @NonNull
  public static ItemSystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated row, and bind needs the row itself. The parent, when given, only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_system_notify_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNotifyLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup. A root that is not a QMUIConstraintLayout fails here
    // with a ClassCastException, not with the missing-view error.
    QMUIConstraintLayout rootLayout2 = (QMUIConstraintLayout) rootView;
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and the break leaves
    // the block, id still holds exactly the id that failed. Lookups stop at the first missing
    // view.
    missingId: {
      id = R.id.ct_item_system_recent_image_list;
      ConstraintLayout imageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageListLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_head;
      RoundAngleImageFourView recentHead = ViewBindings.findChildViewById(rootView, id);
      if (recentHead == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_image;
      CircleImageView recentImage = ViewBindings.findChildViewById(rootView, id);
      if (recentImage == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_image_1;
      RoundAngleImageFourView recentImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recentImage1 == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_image_2;
      RoundAngleImageFourView recentImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recentImage2 == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_image_3;
      RoundAngleImageFourView recentImage3 = ViewBindings.findChildViewById(rootView, id);
      if (recentImage3 == null) {
        break missingId;
      }

      id = R.id.iv_item_system_recent_mark;
      ImageView recentMark = ViewBindings.findChildViewById(rootView, id);
      if (recentMark == null) {
        break missingId;
      }

      id = R.id.tv_item_system_recent_action;
      TextView recentAction = ViewBindings.findChildViewById(rootView, id);
      if (recentAction == null) {
        break missingId;
      }

      id = R.id.tv_item_system_recent_chat;
      TextView recentChat = ViewBindings.findChildViewById(rootView, id);
      if (recentChat == null) {
        break missingId;
      }

      id = R.id.tv_item_system_recent_message;
      TextView recentMessage = ViewBindings.findChildViewById(rootView, id);
      if (recentMessage == null) {
        break missingId;
      }

      id = R.id.tv_item_system_recent_name;
      TextView recentName = ViewBindings.findChildViewById(rootView, id);
      if (recentName == null) {
        break missingId;
      }

      id = R.id.tv_item_system_recent_time;
      TextView recentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentTime == null) {
        break missingId;
      }

      id = R.id.view_line_system_recent;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. rootView is cast again for the root
      // field, which yields the same object as rootLayout2.
      return new ItemSystemNotifyLayoutBinding((QMUIConstraintLayout) rootView, rootLayout2,
          imageListLayout, recentHead, recentImage, recentImage1, recentImage2, recentImage3,
          recentMark, recentAction, recentChat, recentMessage, recentName, recentTime, lineView);
    }
    // Suppose tv_item_system_recent_chat is absent but every earlier view is found. Then id equals
    // R.id.tv_item_system_recent_chat, getResourceName gives its "package:type/entry" name, and
    // the exception message names that view. The views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
