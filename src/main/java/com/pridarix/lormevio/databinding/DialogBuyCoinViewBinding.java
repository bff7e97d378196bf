/*
 * Binds dialog_buy_coin_view, holding references to its LinearLayout root, a RecyclerView and two
 * TextViews. Either inflate overload creates the view tree and passes its root to bind. bind finds
 * the three children by id and calls the private constructor only when all are present, throwing
 * otherwise.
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

public final class DialogBuyCoinViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView widget itself is held here; nothing in this class sets its layout
   * manager or adapter.
   */
  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvLeftCoins;

  @NonNull
  public final TextView tvTermsDesc;

  private DialogBuyCoinViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvLeftCoins,
      @NonNull TextView tvTermsDesc) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvLeftCoins = tvLeftCoins;
    this.tvTermsDesc = tvTermsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCoinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachment waits for the addView below.
    // That addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_coin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCoinViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeftCoins;
      TextView tvLeftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCoins == null) {
        break missingId;
      }

      id = R.id.tvTermsDesc;
      TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDesc == null) {
        break missingId;
      }

      return new DialogBuyCoinViewBinding((LinearLayout) rootView, rvRecyclerView, tvLeftCoins,
          tvTermsDesc);
    }
    // If tvLeftCoins is missing, the lookup of tvTermsDesc never runs and the message names
    // package:id/tvLeftCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
