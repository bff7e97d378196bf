/*
 * Binds pop_success_1_layout, whose root is a RelativeLayout holding one ImageView and three
 * TextViews: title, main button and sub button. The inflate methods build the tree and pass its
 * root to bind. bind resolves the four children in order and constructs the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * A view binding object class for the layout {@code pop_success_1_layout.xml}.
 */
public final class PopSuccess1LayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout rather than ConstraintLayout, so getRoot returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPopSuccess1;

  @NonNull
  public final TextView tvPopSuccess1Btn;

  @NonNull
  public final TextView tvPopSuccess1SubBtn;

  @NonNull
  public final TextView tvPopSuccess1Title;

  /**
   * Called only by bind once all four lookups have succeeded.
   */
  private PopSuccess1LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPopSuccess1, @NonNull TextView tvPopSuccess1Btn,
      @NonNull TextView tvPopSuccess1SubBtn, @NonNull TextView tvPopSuccess1Title) {
    this.rootView = rootView;
    this.ivPopSuccess1 = ivPopSuccess1;
    this.tvPopSuccess1Btn = tvPopSuccess1Btn;
    this.tvPopSuccess1SubBtn = tvPopSuccess1SubBtn;
    this.tvPopSuccess1Title = tvPopSuccess1Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSuccess1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSuccess1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. The parent, when given, only
    // provides layout params until addView runs.
    View root = inflater.inflate(R.layout.pop_success_1_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSuccess1LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A break leaves the block with id pointing at the failed lookup. For example, a missing title
    // yields R.id.tv_pop_success_1_title in the message.
    missingId: {
      id = R.id.iv_pop_success_1;
      ImageView ivPopSuccess1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopSuccess1 == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_1_btn;
      TextView tvPopSuccess1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess1Btn == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_1_sub_btn;
      TextView tvPopSuccess1SubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess1SubBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_success_1_title;
      TextView tvPopSuccess1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSuccess1Title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new PopSuccess1LayoutBinding((RelativeLayout) rootView, ivPopSuccess1, tvPopSuccess1Btn,
          tvPopSuccess1SubBtn, tvPopSuccess1Title);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
