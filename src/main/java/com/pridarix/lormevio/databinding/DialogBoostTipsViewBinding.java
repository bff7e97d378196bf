/*
 * Binds dialog_boost_tips_view, whose LinearLayout root holds a content LinearLayout and three
 * TextViews. inflate produces the tree and delegates to bind, which checks the children by id and
 * builds the binding only when all are found. llRootView is not looked up like the others: it is
 * the root itself, so rootView and llRootView refer to the same object.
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

public final class DialogBoostTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGotBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogBoostTipsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llRootView,
      @NonNull TextView tvDesc, @NonNull TextView tvGotBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContentView = llContentView;
    this.llRootView = llRootView;
    this.tvDesc = tvDesc;
    this.tvGotBtn = tvGotBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets layout params from it but is not added to it. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_boost_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostTipsViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root cannot be found by its
      // own id. It is cast directly instead, and this step can never break out to the missing-id
      // branch.
      LinearLayout llRootView = (LinearLayout) rootView;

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

      // The same cast root is passed twice: as the private root and as the public llRootView
      // field.
      return new DialogBoostTipsViewBinding((LinearLayout) rootView, llContentView, llRootView,
          tvDesc, tvGotBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
