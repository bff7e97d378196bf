/*
 * Turns the dialog_block_report_view layout into typed references to its LinearLayout root and
 * three TextViews. Callers can inflate the layout here, which builds the view tree and passes it
 * to bind, or they can hand an already inflated root straight to bind. Both routes end in the
 * private constructor, so no instance exists unless all three children were found.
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

public final class DialogBlockReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlockBtn;

  @NonNull
  public final TextView tvBlockReportBtn;

  @NonNull
  public final TextView tvCancelBtn;

  private DialogBlockReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlockBtn, @NonNull TextView tvBlockReportBtn,
      @NonNull TextView tvCancelBtn) {
    this.rootView = rootView;
    this.tvBlockBtn = tvBlockBtn;
    this.tvBlockReportBtn = tvBlockReportBtn;
    this.tvCancelBtn = tvCancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens only through the addView below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_block_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockReportViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvBlockBtn;
      TextView tvBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockBtn == null) {
        break missingId;
      }

      id = R.id.tvBlockReportBtn;
      TextView tvBlockReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockReportBtn == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type makes this
      // line throw ClassCastException instead of the missing-view error.
      return new DialogBlockReportViewBinding((LinearLayout) rootView, tvBlockBtn,
          tvBlockReportBtn, tvCancelBtn);
    }
    // id still holds the last id tried. For example, if tvBlockBtn and tvBlockReportBtn are found
    // but tvCancelBtn is not, getResourceName turns R.id.tvCancelBtn into a name of the form
    // package:id/tvCancelBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
