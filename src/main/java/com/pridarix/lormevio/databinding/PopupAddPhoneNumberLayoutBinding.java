/*
 * Binds popup_add_phone_number_layout: under a ConstraintLayout root it expects a Button, an
 * EditText, two ImageViews, a RelativeLayout and two TextViews. Both inflate overloads hand the
 * new root to bind. bind resolves the seven child IDs in a set order and returns a fully filled
 * instance, or throws a NullPointerException naming the first ID it fails to find. Every public
 * field is final and non-null once construction finishes.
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

public final class PopupAddPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnAddPhone;

  @NonNull
  public final EditText etAddPhone;

  @NonNull
  public final ImageView ivAddPhoneClose;

  @NonNull
  public final ImageView ivAddPhoneHead;

  @NonNull
  public final RelativeLayout rlAddPhone;

  /**
   * Required like every other field: a layout without tv_add_phone makes bind throw instead of
   * leaving this field null.
   */
  @NonNull
  public final TextView tvAddPhone;

  @NonNull
  public final TextView tvAddPhoneTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has found.
   */
  private PopupAddPhoneNumberLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnAddPhone, @NonNull EditText etAddPhone,
      @NonNull ImageView ivAddPhoneClose, @NonNull ImageView ivAddPhoneHead,
      @NonNull RelativeLayout rlAddPhone, @NonNull TextView tvAddPhone,
      @NonNull TextView tvAddPhoneTitle) {
    this.rootLayout = rootLayout;
    this.btnAddPhone = btnAddPhone;
    this.etAddPhone = etAddPhone;
    this.ivAddPhoneClose = ivAddPhoneClose;
    this.ivAddPhoneHead = ivAddPhoneHead;
    this.rlAddPhone = rlAddPhone;
    this.tvAddPhone = tvAddPhone;
    this.tvAddPhoneTitle = tvAddPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupAddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_add_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the failure path knows which ID was not found.
    int id;
    missingId: {
      id = R.id.btn_add_phone;
      Button btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.et_add_phone;
      EditText etAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddPhone == null) {
        break missingId;
      }

      id = R.id.iv_add_phone_close;
      ImageView ivAddPhoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoneClose == null) {
        break missingId;
      }

      id = R.id.iv_add_phone_head;
      ImageView ivAddPhoneHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoneHead == null) {
        break missingId;
      }

      id = R.id.rl_add_phone;
      RelativeLayout rlAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPhone == null) {
        break missingId;
      }

      // With tv_add_phone missing, the first five lookups succeed, id becomes R.id.tv_add_phone,
      // and the break skips tv_add_phone_title entirely.
      id = R.id.tv_add_phone;
      TextView tvAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhone == null) {
        break missingId;
      }

      id = R.id.tv_add_phone_title;
      TextView tvAddPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoneTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once all seven lookups have passed.
      return new PopupAddPhoneNumberLayoutBinding((ConstraintLayout) rootView, btnAddPhone,
          etAddPhone, ivAddPhoneClose, ivAddPhoneHead, rlAddPhone, tvAddPhone, tvAddPhoneTitle);
    }
    // Converts the failing ID into its full resource name for the exception message; a missing
    // view never produces a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
