/*
 * Binds the contact item layout, a ConstraintLayout root with two ImageViews and a TextView.
 * inflate builds the view tree and passes it to bind. bind finds the three children by id and
 * either returns a binding holding them or throws naming the first missing id.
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

public final class ItemContantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemContact;

  @NonNull
  public final ImageView ivItemContactEdit;

  @NonNull
  public final TextView tvItemContact;

  /**
   * Private; the only caller is bind, after each argument has been checked for null.
   */
  private ItemContantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemContact,
      @NonNull ImageView ivItemContactEdit, @NonNull TextView tvItemContact) {
    this.rootView = rootView;
    this.ivItemContact = ivItemContact;
    this.ivItemContactEdit = ivItemContactEdit;
    this.tvItemContact = tvItemContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be generated; the false argument keeps
    // inflate from attaching, leaving that to the flag below.
    View root = inflater.inflate(R.layout.item_contant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Order is iv_item_contact, iv_item_contact_edit, tv_item_contact; e.g. with only the edit
    // icon missing, the message ends with id/iv_item_contact_edit.
    missingId: {
      id = R.id.iv_item_contact;
      ImageView ivItemContact = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContact == null) {
        break missingId;
      }

      id = R.id.iv_item_contact_edit;
      ImageView ivItemContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_contact;
      TextView tvItemContact = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContact == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all three lookups succeed.
      return new ItemContantBinding((ConstraintLayout) rootView, ivItemContact, ivItemContactEdit,
          tvItemContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
