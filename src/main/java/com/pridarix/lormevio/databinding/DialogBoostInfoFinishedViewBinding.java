/*
 * Binds the dialog_boost_info_finished_view layout: a FrameLayout root holding a close ImageView,
 * a libpag PAGImageView and four TextViews. Both inflate overloads lead into bind, which looks up
 * the six children in field order. It then either builds the binding through the private
 * constructor or throws, so a returned binding never has a null child. The single-argument inflate
 * passes a null parent, so the inflater ignores the root's layout_ attributes.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

public final class DialogBoostInfoFinishedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final PAGImageView pivPAGImageView;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBoostInfoFinishedViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull PAGImageView pivPAGImageView,
      @NonNull TextView tvBtnName, @NonNull TextView tvCancelBtn, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.pivPAGImageView = pivPAGImageView;
    this.tvBtnName = tvBtnName;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostInfoFinishedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostInfoFinishedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false. The addView below does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_boost_info_finished_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostInfoFinishedViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from this assignment. A view of another
      // class under this id therefore throws ClassCastException here instead of reaching the
      // missing-view branch.
      id = R.id.pivPAGImageView;
      PAGImageView pivPAGImageView = ViewBindings.findChildViewById(rootView, id);
      if (pivPAGImageView == null) {
        break missingId;
      }

      id = R.id.tvBtnName;
      TextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBoostInfoFinishedViewBinding((FrameLayout) rootView, ivCloseBtn,
          pivPAGImageView, tvBtnName, tvCancelBtn, tvSubTitle, tvTitle);
    }
    // Reached only through a break. With ivCloseBtn, pivPAGImageView and tvBtnName present but
    // tvCancelBtn absent, id equals R.id.tvCancelBtn and the exception names that view, even if
    // tvSubTitle and tvTitle are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
