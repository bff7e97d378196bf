/*
 * Holds typed references to the views of the fragment_preview_info layout. inflate loads the
 * layout and hands the root to bind, which looks up six required child views by id and wraps them
 * with the root in a holder whose fields never change. A missing view stops binding with a
 * NullPointerException naming the first id not found.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class FragmentPreviewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clHomeCardAuth;

  @NonNull
  public final ImageView ivItemHomeVideoAuth;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewScroll;

  private FragmentPreviewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clHomeCardAuth,
      @NonNull ImageView ivItemHomeVideoAuth, @NonNull LinearLayout llScroller,
      @NonNull RecyclerView rvList, @NonNull View viewScroll) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clHomeCardAuth = clHomeCardAuth;
    this.ivItemHomeVideoAuth = ivItemHomeVideoAuth;
    this.llScroller = llScroller;
    this.rvList = rvList;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the root take layout params from parent.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_preview_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first missing view breaks out, so only that id is
    // reported even if several are absent.
    missingId: {
      id = R.id.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_home_card_auth;
      ConstraintLayout clHomeCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (clHomeCardAuth == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_video_auth;
      ImageView ivItemHomeVideoAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeVideoAuth == null) {
        break missingId;
      }

      id = R.id.ll_scroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      View viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentPreviewInfoBinding((ConstraintLayout) rootView, cardView, clHomeCardAuth,
          ivItemHomeVideoAuth, llScroller, rvList, viewScroll);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
