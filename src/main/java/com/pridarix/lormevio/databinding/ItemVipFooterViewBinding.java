/*
 * Binds the VIP footer view layout to typed fields: a ConstraintLayout root holding a present
 * section, a RecyclerView and a present label. inflate inflates the layout detached, optionally
 * attaches it to the parent, and calls bind. bind checks the three children by id in order and
 * throws with the name of the first missing id.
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

public final class ItemVipFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout presentLayout;

  @NonNull
  public final RecyclerView vipRecyclerView;

  @NonNull
  public final TextView presentText;

  private ItemVipFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout presentLayout, @NonNull RecyclerView vipRecyclerView,
      @NonNull TextView presentText) {
    this.rootView = rootView;
    this.presentLayout = presentLayout;
    this.vipRecyclerView = vipRecyclerView;
    this.presentText = presentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view joins the parent solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFooterViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // If rl_vip_footer is absent, the block exits with id still set to it, so the message names
    // that id rather than any that follow.
    missingId: {
      id = R.id.ct_vip_footer_present;
      ConstraintLayout presentLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip_footer;
      // The view under rl_vip_footer must be a RecyclerView; any other type fails this assignment
      // with a ClassCastException.
      RecyclerView vipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_vip_footer_present;
      TextView presentText = ViewBindings.findChildViewById(rootView, id);
      if (presentText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every public field is non-null.
      return new ItemVipFooterViewBinding((ConstraintLayout) rootView, presentLayout,
          vipRecyclerView, presentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
