/*
 * Binds popup_add_contact_layout, whose ConstraintLayout root holds a Button, an EditText, two
 * ImageViews, a RelativeLayout and a TextView. Callers either inflate the layout or pass an
 * existing root to bind. bind checks the six child IDs in order, and either throws on the first
 * one with no view or returns an instance holding all of them. No field can be reassigned, so the
 * binding refers to the same views for as long as it is kept.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopupAddContactLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnAddContact;

  @NonNull
  public final EditText etAddContact;

  @NonNull
  public final ImageView ivAddContactClose;

  @NonNull
  public final ImageView ivAddContactHead;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final TextView tvAddContactTitle;

  /**
   * Private, so only bind creates instances, after it has found all six child views.
   */
  private PopupAddContactLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnAddContact, @NonNull EditText etAddContact,
      @NonNull ImageView ivAddContactClose, @NonNull ImageView ivAddContactHead,
      @NonNull RelativeLayout rlAddContact, @NonNull TextView tvAddContactTitle) {
    this.rootLayout = rootLayout;
    this.btnAddContact = btnAddContact;
    this.etAddContact = etAddContact;
    this.ivAddContactClose = ivAddContactClose;
    this.ivAddContactHead = ivAddContactHead;
    this.rlAddContact = rlAddContact;
    this.tvAddContactTitle = tvAddContactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupAddContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_add_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddContactLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the missing view.
    int id;
    missingId: {
      // If the layout lacks btn_add_contact, the block exits here with id still set to that ID,
      // and none of the other five IDs are looked up.
      id = R.id.btn_add_contact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.et_add_contact;
      EditText etAddContact = ViewBindings.findChildViewById(rootView, id);
      if (etAddContact == null) {
        break missingId;
      }

      id = R.id.iv_add_contact_close;
      ImageView ivAddContactClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactClose == null) {
        break missingId;
      }

      id = R.id.iv_add_contact_head;
      ImageView ivAddContactHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactHead == null) {
        break missingId;
      }

      id = R.id.rl_add_contact;
      RelativeLayout rlAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rlAddContact == null) {
        break missingId;
      }

      id = R.id.tv_add_contact_title;
      TextView tvAddContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactTitle == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups succeed.
      return new PopupAddContactLayoutBinding((ConstraintLayout) rootView, btnAddContact,
          etAddContact, ivAddContactClose, ivAddContactHead, rlAddContact, tvAddContactTitle);
    }
    // getResourceName expands the failing ID into its full resource name for the message, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
