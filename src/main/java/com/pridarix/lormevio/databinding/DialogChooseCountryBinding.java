/*
 * Binds dialog_choose_country: a LinearLayout root with a RecyclerView, a TextPicker and two
 * TextViews. The inflate overloads build the tree and delegate to bind. bind looks up the four
 * children in field order and constructs the binding only when every one exists, so each public
 * field is non-null for the life of the object.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.brabevia.datepicker.text.TextPicker;

public final class DialogChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextPicker tpTextPicker;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvOkBtn;

  private DialogChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextPicker tpTextPicker,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvOkBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tpTextPicker = tpTextPicker;
    this.tvCancelBtn = tvCancelBtn;
    this.tvOkBtn = tvOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent. The
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCountryBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tpTextPicker;
      // TextPicker is assigned through findChildViewById's inferred type. A view of a different
      // class under R.id.tpTextPicker therefore throws ClassCastException here, not the
      // missing-view error.
      TextPicker tpTextPicker = ViewBindings.findChildViewById(rootView, id);
      if (tpTextPicker == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvOkBtn;
      TextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBtn == null) {
        break missingId;
      }

      return new DialogChooseCountryBinding((LinearLayout) rootView, recyclerView, tpTextPicker,
          tvCancelBtn, tvOkBtn);
    }
    // With recyclerView found but tpTextPicker missing, id equals R.id.tpTextPicker and the
    // message reads Missing required view with ID: followed by package:id/tpTextPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
