/*
 * Gives typed access to the five required children of the dialog_success_vip_view layout, whose
 * root must be a FrameLayout. Both inflate methods inflate that layout and hand the root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind returns a binding only
 * after every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * missing child, so a returned instance never holds a null view.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import org.libpag.PAGView;

public final class DialogSuccessVipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LinearLayout llBtnView;

  @NonNull
  public final PAGView pagPAGView;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvSubBtn;

  /**
   * Reached only from bind, after every child was found.
   */
  private DialogSuccessVipViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseBtn,
      @NonNull LinearLayout llBtnView, @NonNull PAGView pagPAGView, @NonNull TextView tvNextBtn,
      @NonNull TextView tvSubBtn) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.llBtnView = llBtnView;
    this.pagPAGView = pagPAGView;
    this.tvNextBtn = tvNextBtn;
    this.tvSubBtn = tvSubBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessVipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the call returns the layout root itself. The parent
    // still supplies layout params, and any requested attach follows by hand.
    View root = inflater.inflate(R.layout.dialog_success_vip_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessVipViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Any failed lookup breaks out to the code after this block, where id still holds the id of
    // that lookup.
    missingId: {
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      LinearLayout llBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llBtnView == null) {
        break missingId;
      }

      id = R.id.pagPAGView;
      PAGView pagPAGView = ViewBindings.findChildViewById(rootView, id);
      if (pagPAGView == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tvSubBtn;
      TextView tvSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBtn == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DialogSuccessVipViewBinding((FrameLayout) rootView, ivCloseBtn, llBtnView,
          pagPAGView, tvNextBtn, tvSubBtn);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
