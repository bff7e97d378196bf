/*
 * Binds the nim_msg_item_contact layout: a LinearLayout root plus an image view and three text
 * views found by id. inflate builds the view and calls bind. bind checks the four children in
 * order and throws a NullPointerException with the name of the first missing id. The root itself
 * doubles as contactContent, so that field and getRoot return the same object.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class NimMsgItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root: bind casts the root view into this field instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout contactContent;

  @NonNull
  public final ImageView ivNimContact;

  @NonNull
  public final TextView tvNimContactCover;

  @NonNull
  public final TextView tvNimContactNum;

  @NonNull
  public final TextView tvNimContactTitle;

  private NimMsgItemContactBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contactContent, @NonNull ImageView ivNimContact,
      @NonNull TextView tvNimContactCover, @NonNull TextView tvNimContactNum,
      @NonNull TextView tvNimContactTitle) {
    this.root = root;
    this.contactContent = contactContent;
    this.ivNimContact = ivNimContact;
    this.tvNimContactCover = tvNimContactCover;
    this.tvNimContactNum = tvNimContactNum;
    this.tvNimContactTitle = tvNimContactTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NimMsgItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_msg_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException before its children are checked.
   */
  @NonNull
  public static NimMsgItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    LinearLayout contactContent = (LinearLayout) rootView;
    int id;
    // Checks run in order; if the image and cover exist but tv_nim_contact_num does not, the third
    // check breaks out and id names tv_nim_contact_num.
    missingId: {
      id = R.id.iv_nim_contact;
      ImageView ivNimContact = ViewBindings.findChildViewById(rootView, id);
      if (ivNimContact == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_cover;
      TextView tvNimContactCover = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactCover == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_num;
      TextView tvNimContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactNum == null) {
        break missingId;
      }

      id = R.id.tv_nim_contact_title;
      TextView tvNimContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNimContactTitle == null) {
        break missingId;
      }

      // rootView goes in twice, once as root and once as contactContent.
      return new NimMsgItemContactBinding((LinearLayout) rootView, contactContent, ivNimContact,
          tvNimContactCover, tvNimContactNum, tvNimContactTitle);
    }
    // Turns the id left by the failing check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
