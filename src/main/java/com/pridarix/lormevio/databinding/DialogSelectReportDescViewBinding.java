/*
 * Binds the dialog_select_report_desc_view layout: a LinearLayout root with a TextPicker and
 * cancel, next and ok TextViews. Both inflate overloads build the tree and delegate to bind. bind
 * resolves the four children by id in a fixed order and either returns a complete binding or
 * throws naming the first id it cannot find.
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
import com.brabevia.datepicker.text.TextPicker;

public final class DialogSelectReportDescViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id tpTextPicker, a TextPicker from the datepicker text package.
   */
  @NonNull
  public final TextPicker textPicker;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvOkBtn;

  private DialogSelectReportDescViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextPicker textPicker, @NonNull TextView tvCancelBtn, @NonNull TextView tvNextBtn,
      @NonNull TextView tvOkBtn) {
    this.rootView = rootView;
    this.textPicker = textPicker;
    this.tvCancelBtn = tvCancelBtn;
    this.tvNextBtn = tvNextBtn;
    this.tvOkBtn = tvOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectReportDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectReportDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and the actual attach is the addView
    // below. That call needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_report_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectReportDescViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // Lookups run textPicker, cancel, next, ok, and the first failure stops the rest from being
      // searched.
      id = R.id.tpTextPicker;
      TextPicker textPicker = ViewBindings.findChildViewById(rootView, id);
      if (textPicker == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tvOkBtn;
      TextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBtn == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogSelectReportDescViewBinding((LinearLayout) rootView, textPicker, tvCancelBtn,
          tvNextBtn, tvOkBtn);
    }
    // For example, with textPicker and tvCancelBtn found but tvNextBtn absent, id holds
    // R.id.tvNextBtn when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
