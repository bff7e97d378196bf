/*
 * Binds pop_left_right_layout to typed fields: a LinearLayout and four TextViews under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves the five children in a fixed order and calls the private constructor only when
 * none is missing. After that the binding is immutable and holds non-null references that callers
 * read directly.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopLeftRightLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLeftRightContent;

  @NonNull
  public final TextView tvPopupLeftRightCancel;

  @NonNull
  public final TextView tvPopupLeftRightConsent;

  @NonNull
  public final TextView tvPopupLeftRightContent;

  @NonNull
  public final TextView tvPopupLeftRightTitle;

  /**
   * Private, so the only route to an instance is bind, which calls this only after all five
   * lookups return views.
   */
  private PopLeftRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLeftRightContent, @NonNull TextView tvPopupLeftRightCancel,
      @NonNull TextView tvPopupLeftRightConsent, @NonNull TextView tvPopupLeftRightContent,
      @NonNull TextView tvPopupLeftRightTitle) {
    this.rootView = rootView;
    this.llLeftRightContent = llLeftRightContent;
    this.tvPopupLeftRightCancel = tvPopupLeftRightCancel;
    this.tvPopupLeftRightConsent = tvPopupLeftRightConsent;
    this.tvPopupLeftRightContent = tvPopupLeftRightContent;
    this.tvPopupLeftRightTitle = tvPopupLeftRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. The parent, if any,
    // contributes only layout params at this point.
    View root = inflater.inflate(R.layout.pop_left_right_layout, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly. A true attachToParent combined with a null parent throws
      // NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLeftRightLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a check breaks out it names the failing
      // view. If tv_popup_left_right_cancel and tv_popup_left_right_title are both absent, only
      // the cancel ID is reported.
      id = R.id.ll_left_right_content;
      // Assignment casts the generic result to LinearLayout, so a mismatched view type throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout llLeftRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_left_right_cancel;
      TextView tvPopupLeftRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLeftRightCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_left_right_consent;
      TextView tvPopupLeftRightConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLeftRightConsent == null) {
        break missingId;
      }

      id = R.id.tv_popup_left_right_content;
      TextView tvPopupLeftRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLeftRightContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_left_right_title;
      TextView tvPopupLeftRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupLeftRightTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException after all five children were found.
      return new PopLeftRightLayoutBinding((ConstraintLayout) rootView, llLeftRightContent,
          tvPopupLeftRightCancel, tvPopupLeftRightConsent, tvPopupLeftRightContent,
          tvPopupLeftRightTitle);
    }
    // Runs only after a break. The resource name in the message comes from the ID of the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
