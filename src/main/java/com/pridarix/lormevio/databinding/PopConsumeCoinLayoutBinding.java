/*
 * Binds the pop_consume_coin_layout layout: a ConstraintLayout root holding an inner container,
 * close and icon images, a RecyclerView, a button TextView and a plain View line. inflate builds
 * the tree and calls bind. bind finds the six children in a fixed order and either returns a fully
 * populated immutable binding or throws a NullPointerException naming the first missing ID. bind
 * only locates the RecyclerView; giving it an adapter or layout manager is left to callers.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopConsumeCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ctl__pop_cs_coin_container, with a double underscore after the prefix, unlike every
   * other ID in this layout.
   */
  @NonNull
  public final ConstraintLayout ctlPopCsCoinContainer;

  @NonNull
  public final ImageView ivPopCsCoinClose;

  @NonNull
  public final ImageView ivPopCsCoinIcon;

  @NonNull
  public final RecyclerView rlvPopCsCoin;

  @NonNull
  public final TextView tvPopCsCoinBtn;

  /**
   * Typed as a plain View, so the layout element may be any view class; callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewPopCsCoinLine;

  private PopConsumeCoinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopCsCoinContainer, @NonNull ImageView ivPopCsCoinClose,
      @NonNull ImageView ivPopCsCoinIcon, @NonNull RecyclerView rlvPopCsCoin,
      @NonNull TextView tvPopCsCoinBtn, @NonNull View viewPopCsCoinLine) {
    this.rootView = rootView;
    this.ctlPopCsCoinContainer = ctlPopCsCoinContainer;
    this.ivPopCsCoinClose = ivPopCsCoinClose;
    this.ivPopCsCoinIcon = ivPopCsCoinIcon;
    this.rlvPopCsCoin = rlvPopCsCoin;
    this.tvPopCsCoinBtn = tvPopCsCoinBtn;
    this.viewPopCsCoinLine = viewPopCsCoinLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConsumeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* XML attributes are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConsumeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind, while the parent
    // still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.pop_consume_coin_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers passing true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConsumeCoinLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break always carries the ID of the view that was
    // not found.
    missingId: {
      id = R.id.ctl__pop_cs_coin_container;
      ConstraintLayout ctlPopCsCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopCsCoinContainer == null) {
        break missingId;
      }

      id = R.id.iv_pop_cs_coin_close;
      ImageView ivPopCsCoinClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopCsCoinClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_cs_coin_icon;
      ImageView ivPopCsCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopCsCoinIcon == null) {
        break missingId;
      }

      id = R.id.rlv_pop_cs_coin;
      RecyclerView rlvPopCsCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlvPopCsCoin == null) {
        break missingId;
      }

      id = R.id.tv_pop_cs_coin_btn;
      TextView tvPopCsCoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCsCoinBtn == null) {
        break missingId;
      }

      id = R.id.view_pop_cs_coin_line;
      View viewPopCsCoinLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPopCsCoinLine == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails this cast with ClassCastException after all lookups
      // pass.
      return new PopConsumeCoinLayoutBinding((ConstraintLayout) rootView, ctlPopCsCoinContainer,
          ivPopCsCoinClose, ivPopCsCoinIcon, rlvPopCsCoin, tvPopCsCoinBtn, viewPopCsCoinLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with rlv_pop_cs_coin absent, the first three lookups succeed and the message
    // ends in id/rlv_pop_cs_coin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
