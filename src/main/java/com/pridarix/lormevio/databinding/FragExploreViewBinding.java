/*
 * Wraps the explore screen layout and exposes its title area, notice and post buttons, notice
 * text, refresh container, list, animation view and three included error panels as typed fields.
 * Inflation follows the same shape as the other bindings: inflate without attaching, optionally
 * add the root to the parent, then bind. bind resolves each required child by id and throws with
 * the resource name of the first missing one, so every field of a returned binding is set.
 * frameLayout is the root itself, not a child.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGImageView;

public final class FragExploreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffTitleView;

  /**
   * Holds the same FrameLayout as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivNoticeBtn;

  @NonNull
  public final ImageView ivPostBtn;

  @NonNull
  public final LinearLayout llPagView;

  @NonNull
  public final ViewLocationErrorBinding locationError;

  @NonNull
  public final ViewNetworkErrorBinding networkError;

  @NonNull
  public final ViewNullUserErrorBinding nullUserError;

  @NonNull
  public final PAGImageView pagPAGView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvNoticeTips;

  private FragExploreViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ffTitleView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivNoticeBtn,
      @NonNull ImageView ivPostBtn, @NonNull LinearLayout llPagView,
      @NonNull ViewLocationErrorBinding locationError,
      @NonNull ViewNetworkErrorBinding networkError,
      @NonNull ViewNullUserErrorBinding nullUserError, @NonNull PAGImageView pagPAGView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvNoticeTips) {
    this.rootView = rootView;
    this.ffTitleView = ffTitleView;
    this.frameLayout = frameLayout;
    this.ivNoticeBtn = ivNoticeBtn;
    this.ivPostBtn = ivPostBtn;
    this.llPagView = llPagView;
    this.locationError = locationError;
    this.networkError = networkError;
    this.nullUserError = nullUserError;
    this.pagPAGView = pagPAGView;
    this.refreshLayout = refreshLayout;
    this.rvRecyclerView = rvRecyclerView;
    this.tvNoticeTips = tvNoticeTips;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExploreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExploreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind expects; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.frag_explore_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExploreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Single failure path: every miss breaks out with id still naming the absent view, and the
    // code after the block builds the exception from it.
    missingId: {
      id = R.id.ffTitleView;
      FrameLayout ffTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ffTitleView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after
      // ffTitleView was found; a missing ffTitleView is reported first as a missing view.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ivNoticeBtn;
      ImageView ivNoticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeBtn == null) {
        break missingId;
      }

      id = R.id.ivPostBtn;
      ImageView ivPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPostBtn == null) {
        break missingId;
      }

      id = R.id.llPagView;
      LinearLayout llPagView = ViewBindings.findChildViewById(rootView, id);
      if (llPagView == null) {
        break missingId;
      }

      id = R.id.locationError;
      // Included panels are searched as plain Views and wrapped in their own bindings, which give
      // access to the panels' inner views.
      View locationError = ViewBindings.findChildViewById(rootView, id);
      if (locationError == null) {
        break missingId;
      }
      ViewLocationErrorBinding binding_locationError = ViewLocationErrorBinding.bind(locationError);

      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.nullUserError;
      View nullUserError = ViewBindings.findChildViewById(rootView, id);
      if (nullUserError == null) {
        break missingId;
      }
      ViewNullUserErrorBinding binding_nullUserError = ViewNullUserErrorBinding.bind(nullUserError);

      id = R.id.pagPAGView;
      PAGImageView pagPAGView = ViewBindings.findChildViewById(rootView, id);
      if (pagPAGView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup is typed to SmartRefreshLayout, so the view with this id must be that class.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoticeTips;
      TextView tvNoticeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTips == null) {
        break missingId;
      }

      // frameLayout and the cast root are the same object, so two fields of the binding point to
      // one view.
      return new FragExploreViewBinding((FrameLayout) rootView, ffTitleView, frameLayout, ivNoticeBtn,
          ivPostBtn, llPagView, binding_locationError, binding_networkError, binding_nullUserError,
          pagPAGView, refreshLayout, rvRecyclerView, tvNoticeTips);
    }
    // id still holds the lookup that failed; for example, if refreshLayout is absent the message
    // carries refreshLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
