/*
 * Binds the dialog_user_details_view layout to public final fields: a FrameLayout root holding
 * image views, linear layouts, a RecyclerView, a PopupViewContainer and text views. The two
 * inflate methods inflate that layout and pass its root to bind, which can also be called on a
 * root inflated elsewhere. bind first casts the root, then looks up the sixteen id-bound children
 * one after another. The first missing one aborts the bind with a NullPointerException naming it,
 * so a binding exists only when every view is present. The root is shared by getRoot() and the
 * layout field.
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

public final class DialogUserDetailsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by id lookup.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView ivGiftBtn;

  @NonNull
  public final ImageView ivLikeBtn;

  @NonNull
  public final ImageView ivLongPressBtn;

  @NonNull
  public final ImageView ivRealPersonStatus;

  @NonNull
  public final ImageView ivSayHiBtn;

  @NonNull
  public final LinearLayout llAllBtnView;

  @NonNull
  public final LinearLayout llAllContentView;

  @NonNull
  public final LinearLayout llSubView;

  @NonNull
  public final PopupViewContainer pvcPopupViewContainer;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  /**
   * The four tvQuickMsg views are separate fields, each looked up and null-checked on its own.
   */
  @NonNull
  public final TextView tvQuickMsg0;

  @NonNull
  public final TextView tvQuickMsg1;

  @NonNull
  public final TextView tvQuickMsg2;

  @NonNull
  public final TextView tvQuickMsg3;

  /**
   * Private constructor reached only from bind, once all sixteen lookups have returned non-null
   * views.
   */
  private DialogUserDetailsViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull ImageView ivGiftBtn, @NonNull ImageView ivLikeBtn,
      @NonNull ImageView ivLongPressBtn, @NonNull ImageView ivRealPersonStatus,
      @NonNull ImageView ivSayHiBtn, @NonNull LinearLayout llAllBtnView,
      @NonNull LinearLayout llAllContentView, @NonNull LinearLayout llSubView,
      @NonNull PopupViewContainer pvcPopupViewContainer, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvQuickMsg0,
      @NonNull TextView tvQuickMsg1, @NonNull TextView tvQuickMsg2, @NonNull TextView tvQuickMsg3) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivGiftBtn = ivGiftBtn;
    this.ivLikeBtn = ivLikeBtn;
    this.ivLongPressBtn = ivLongPressBtn;
    this.ivRealPersonStatus = ivRealPersonStatus;
    this.ivSayHiBtn = ivSayHiBtn;
    this.llAllBtnView = llAllBtnView;
    this.llAllContentView = llAllContentView;
    this.llSubView = llSubView;
    this.pvcPopupViewContainer = pvcPopupViewContainer;
    this.rvRecyclerView = rvRecyclerView;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvQuickMsg0 = tvQuickMsg0;
    this.tvQuickMsg1 = tvQuickMsg1;
    this.tvQuickMsg2 = tvQuickMsg2;
    this.tvQuickMsg3 = tvQuickMsg3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance as the layout field.
    return rootView;
  }

  @NonNull
  public static DialogUserDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that inflate returns the layout root itself for bind. Passing
    // parent still gives the root layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_user_details_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, and control goes to
    // the throw below.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child is checked. id is still unassigned here, but
      // no break can happen before its first assignment.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.ivGiftBtn;
      ImageView ivGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBtn == null) {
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

      id = R.id.ivRealPersonStatus;
      ImageView ivRealPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPersonStatus == null) {
        break missingId;
      }

      id = R.id.ivSayHiBtn;
      ImageView ivSayHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHiBtn == null) {
        break missingId;
      }

      id = R.id.llAllBtnView;
      LinearLayout llAllBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llAllBtnView == null) {
        break missingId;
      }

      id = R.id.llAllContentView;
      LinearLayout llAllContentView = ViewBindings.findChildViewById(rootView, id);
      if (llAllContentView == null) {
        break missingId;
      }

      id = R.id.llSubView;
      LinearLayout llSubView = ViewBindings.findChildViewById(rootView, id);
      if (llSubView == null) {
        break missingId;
      }

      id = R.id.pvcPopupViewContainer;
      // The generic lookup is cast to the assigned type, so a view with this id but an
      // incompatible class throws ClassCastException instead of taking the missing-view path.
      PopupViewContainer pvcPopupViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pvcPopupViewContainer == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Builds the binding only after every check has passed. rootView and layout receive the same
      // object.
      return new DialogUserDetailsViewBinding((FrameLayout) rootView, layout, ivGiftBtn, ivLikeBtn,
          ivLongPressBtn, ivRealPersonStatus, ivSayHiBtn, llAllBtnView, llAllContentView,
          llSubView, pvcPopupViewContainer, rvRecyclerView, tvAge, tvName, tvQuickMsg0, tvQuickMsg1,
          tvQuickMsg2, tvQuickMsg3);
    }
    // For example, if tvQuickMsg2 is absent, id holds R.id.tvQuickMsg2 here, and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
