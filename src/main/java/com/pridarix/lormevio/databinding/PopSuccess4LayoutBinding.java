/*
 * Binds pop_success_4_layout: a ConstraintLayout root holding a RecyclerView and three TextViews
 * for a title, a sub-subtitle and a button. The inflate overloads create the view tree and route
 * it through bind. bind resolves the children in a fixed order and returns a binding only when all
 * four are present. Otherwise it raises a NullPointerException that names the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * A view binding object class for the layout {@code pop_success_4_layout.xml}.
 */
public final class PopSuccess4LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes the RecyclerView. It sets no adapter or layout manager, so the caller
   * must configure it before it shows items.
   */
  @NonNull
  public final RecyclerView rvPopSuccess4;

  @NonNull
  public final TextView tvPopSuccess4Btn;

  @NonNull
  public final TextView tvPopSuccess4SubSubtitle;

  @NonNull
  public final TextView tvPopSuccess4Title;

  /**
   * Invoked solely by bind after all four lookups succeed.
   */
  private PopSuccess4LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPopSuccess4, @NonNull TextView tvPopSuccess4Btn,
      @NonNull TextView tvPopSuccess4SubSubtitle, @NonNull TextView tvPopSuccess4Title) {
    this.rootView = rootView;
    this.rvPopSuccess4 = rvPopSuccess4;
    this.tvPopSuccess4Btn = tvPopSuccess4Btn;
    this.tvPopSuccess4SubSubtitle = tvPopSuccess4SubSubtitle;
    this.tvPopSuccess4Title = tvPopSuccess4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSuccess4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSuccess4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. Attaching happens separately below so the
    // return value never becomes the parent.
    View root = inflater.inflate(R.layout.pop_success_4_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSuccess4LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // The order is RecyclerView, button, sub-subtitle, then title. If the RecyclerView and the
    // title are both missing, only R.id.rv_pop_success_4 is reported.
    missingId: {
      id = R.id.rv_pop_success_4;
      RecyclerView rvPopSuccess4 = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSuccess4 == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_4_btn;
      TextView tvPopSuccess4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess4Btn == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_4_sub_subtitle;
      TextView tvPopSuccess4SubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess4SubSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_4_title;
      TextView tvPopSuccess4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess4Title == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; anything else throws ClassCastException.
      return new PopSuccess4LayoutBinding((ConstraintLayout) rootView, rvPopSuccess4,
          tvPopSuccess4Btn, tvPopSuccess4SubSubtitle, tvPopSuccess4Title);
    }
    // Looks up the failing id's resource name to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
