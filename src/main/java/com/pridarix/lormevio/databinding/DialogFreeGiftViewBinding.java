/*
 * Binds the dialog_free_gift_view layout: a LinearLayout root holding a title, a description, two
 * number TextViews and a next button. Both inflate overloads build the view tree and pass it to
 * bind, which can also be called on a root inflated elsewhere. bind resolves each child by id in a
 * fixed order and stops at the first one that is absent. The public layout field and the private
 * root field hold the same LinearLayout object.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class DialogFreeGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeGiftViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvDesc, @NonNull TextView tvNextBtn, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDesc = tvDesc;
    this.tvNextBtn = tvNextBtn;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and the attachment itself is done by
    // addView. Because of that call, attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_free_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeGiftViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The root is taken as layout without a lookup, so this step never jumps to the error
      // report. A root that is not a LinearLayout throws ClassCastException here, before any child
      // is searched.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups run in the order tvDesc, tvNextBtn, tvNum1, tvNum2, tvTitle, and the first one
      // that is missing decides which id the error names.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFreeGiftViewBinding((LinearLayout) rootView, layout, tvDesc, tvNextBtn,
          tvNum1, tvNum2, tvTitle);
    }
    // For example, with tvDesc, tvNextBtn and tvNum1 found but tvNum2 absent, id holds R.id.tvNum2
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
