/*
 * Gives typed access to the five required children of the dialog_verify_tips_view layout, a
 * FrameLayout root holding one ShapeableImageView and four TextViews. Both inflate methods inflate
 * the layout and pass the root to bind, which can also take a root inflated elsewhere. bind
 * returns a binding only when every child is found, and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class DialogVerifyTipsViewBinding implements ViewBinding {
  /**
   * Layout root, cast to FrameLayout only in the final return of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGotBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyBtn;

  /**
   * Reached only through bind, after all five lookups have succeeded.
   */
  private DialogVerifyTipsViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView sivImg, @NonNull TextView tvDesc, @NonNull TextView tvGotBtn,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifyBtn) {
    this.rootView = rootView;
    this.sivImg = sivImg;
    this.tvDesc = tvDesc;
    this.tvGotBtn = tvGotBtn;
    this.tvTitle = tvTitle;
    this.tvVerifyBtn = tvVerifyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root. The parent still
    // provides layout params, and any attach is done by hand next.
    View root = inflater.inflate(R.layout.dialog_verify_tips_view, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyTipsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // On a failed lookup, break skips the return, and id still holds the id that was not found.
    missingId: {
      id = R.id.sivImg;
      ShapeableImageView sivImg = ViewBindings.findChildViewById(rootView, id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGotBtn;
      TextView tvGotBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGotBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyBtn;
      TextView tvVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyBtn == null) {
        break missingId;
      }

      // All lookups run before this cast, so a missing child is reported ahead of a wrong root
      // type.
      return new DialogVerifyTipsViewBinding((FrameLayout) rootView, sivImg, tvDesc, tvGotBtn,
          tvTitle, tvVerifyBtn);
    }
    // getResourceName converts the stored id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
