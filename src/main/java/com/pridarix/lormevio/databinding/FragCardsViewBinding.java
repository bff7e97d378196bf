/*
 * Wraps the cards screen layout and gives typed access to its action buttons, quick-message text
 * views, animation view, popup container, list and three error panels. inflate always inflates
 * without attaching, adds the root to the parent by hand if asked, then calls bind. bind checks
 * each required child in a fixed order and throws a NullPointerException naming the first missing
 * id, so no partly filled binding is returned. The three error panels are included layouts: bind
 * finds each panel's root view and wraps it in that panel's own binding class before the outer
 * binding is built.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.PopupViewContainer;

import org.libpag.PAGImageView;

public final class FragCardsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * contentFrame refers to the same FrameLayout as rootView, because bind casts the root itself
   * into this field instead of looking up a child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivDelBtn;

  @NonNull
  public final ImageView ivLikeBtn;

  @NonNull
  public final ImageView ivLongPressBtn;

  @NonNull
  public final ImageView ivSayHiBtn;

  @NonNull
  public final ImageView ivTipsClick;

  @NonNull
  public final FrameLayout llAllBtnView;

  @NonNull
  public final LinearLayout llPagView;

  /**
   * Nested binding for an included panel; the panel's own views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ViewLocationErrorBinding locationError;

  @NonNull
  public final ViewNetworkErrorBinding networkError;

  @NonNull
  public final ViewNullUserErrorBinding nullUserError;

  @NonNull
  public final PAGImageView pagPAGView;

  @NonNull
  public final PopupViewContainer pvcPopupViewContainer;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvQuickMsg0;

  @NonNull
  public final TextView tvQuickMsg1;

  @NonNull
  public final TextView tvQuickMsg2;

  @NonNull
  public final TextView tvQuickMsg3;

  /**
   * Private, so instances come only from bind, which finds every argument before construction.
   */
  private FragCardsViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView ivDelBtn, @NonNull ImageView ivLikeBtn, @NonNull ImageView ivLongPressBtn,
      @NonNull ImageView ivSayHiBtn, @NonNull ImageView ivTipsClick,
      @NonNull FrameLayout llAllBtnView, @NonNull LinearLayout llPagView,
      @NonNull ViewLocationErrorBinding locationError,
      @NonNull ViewNetworkErrorBinding networkError,
      @NonNull ViewNullUserErrorBinding nullUserError, @NonNull PAGImageView pagPAGView,
      @NonNull PopupViewContainer pvcPopupViewContainer, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvQuickMsg0, @NonNull TextView tvQuickMsg1, @NonNull TextView tvQuickMsg2,
      @NonNull TextView tvQuickMsg3) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivDelBtn = ivDelBtn;
    this.ivLikeBtn = ivLikeBtn;
    this.ivLongPressBtn = ivLongPressBtn;
    this.ivSayHiBtn = ivSayHiBtn;
    this.ivTipsClick = ivTipsClick;
    this.llAllBtnView = llAllBtnView;
    this.llPagView = llPagView;
    this.locationError = locationError;
    this.networkError = networkError;
    this.nullUserError = nullUserError;
    this.pagPAGView = pagPAGView;
    this.pvcPopupViewContainer = pvcPopupViewContainer;
    this.rvRecyclerView = rvRecyclerView;
    this.tvQuickMsg0 = tvQuickMsg0;
    this.tvQuickMsg1 = tvQuickMsg1;
    this.tvQuickMsg2 = tvQuickMsg2;
    this.tvQuickMsg3 = tvQuickMsg3;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCardsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing false keeps the return value as the
    // inflated root, which bind expects.
    View root = inflater.inflate(R.layout.frag_cards_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCardsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; the code after the block is the single failure path.
    missingId: {
      // The root doubles as contentFrame, so no id check is done for it; a root that is not a
      // FrameLayout throws ClassCastException here, before any child is searched.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.ivDelBtn;
      ImageView ivDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDelBtn == null) {
        break missingId;
      }

      id = R.id.ivLikeBtn;
      ImageView ivLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeBtn == null) {
        break missingId;
      }

      id = R.id.ivLongPressBtn;
      ImageView ivLongPressBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPressBtn == null) {
        break missingId;
      }

      id = R.id.ivSayHiBtn;
      ImageView ivSayHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHiBtn == null) {
        break missingId;
      }

      id = R.id.ivTipsClick;
      ImageView ivTipsClick = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClick == null) {
        break missingId;
      }

      id = R.id.llAllBtnView;
      FrameLayout llAllBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llAllBtnView == null) {
        break missingId;
      }

      id = R.id.llPagView;
      LinearLayout llPagView = ViewBindings.findChildViewById(rootView, id);
      if (llPagView == null) {
        break missingId;
      }

      id = R.id.locationError;
      // Looked up as a plain View because the included panel's root is typed by its own binding
      // class, not by this one.
      View locationError = ViewBindings.findChildViewById(rootView, id);
      if (locationError == null) {
        break missingId;
      }
      // Only the panel root's presence is checked in this method; the views inside the panel are
      // reached through the nested binding.
      ViewLocationErrorBinding binding_locationError = ViewLocationErrorBinding.bind(locationError);

      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // Same pattern as locationError: the panel root is found as a View, then wrapped in its own
      // binding.
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.nullUserError;
      View nullUserError = ViewBindings.findChildViewById(rootView, id);
      if (nullUserError == null) {
        break missingId;
      }
      // Same pattern again for the third included panel, built before the remaining lookups run.
      ViewNullUserErrorBinding binding_nullUserError = ViewNullUserErrorBinding.bind(nullUserError);

      id = R.id.pagPAGView;
      PAGImageView pagPAGView = ViewBindings.findChildViewById(rootView, id);
      if (pagPAGView == null) {
        break missingId;
      }

      id = R.id.pvcPopupViewContainer;
      PopupViewContainer pvcPopupViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pvcPopupViewContainer == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvQuickMsg0;
      TextView tvQuickMsg0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMsg0 == null) {
        break missingId;
      }

      id = R.id.tvQuickMsg1;
      TextView tvQuickMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMsg1 == null) {
        break missingId;
      }

      id = R.id.tvQuickMsg2;
      TextView tvQuickMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMsg2 == null) {
        break missingId;
      }

      id = R.id.tvQuickMsg3;
      TextView tvQuickMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMsg3 == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the binding root and once as contentFrame,
      // so both fields hold the same object.
      return new FragCardsViewBinding((FrameLayout) rootView, contentFrame, ivDelBtn, ivLikeBtn,
          ivLongPressBtn, ivSayHiBtn, ivTipsClick, llAllBtnView, llPagView, binding_locationError,
          binding_networkError, binding_nullUserError, pagPAGView, pvcPopupViewContainer,
          rvRecyclerView, tvQuickMsg0, tvQuickMsg1, tvQuickMsg2, tvQuickMsg3);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the message, e.g. a missing tvQuickMsg3 reports that view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
