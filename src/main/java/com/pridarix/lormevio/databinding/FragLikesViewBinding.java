/*
 * Binds frag_likes_view through view binding: bind looks up sixteen view ids in a fixed order
 * beneath the root, stops at the first id with no matching view and throws a NullPointerException
 * naming it, and otherwise hands every view to the private constructor. The emptyLayout id is not
 * kept as a bare view but wrapped in its own ViewLikesEmptyBinding, so its children are reached
 * through that nested binding. Both inflate overloads inflate the layout detached, optionally add
 * it to the parent themselves, and then call bind, so bind always receives the layout's own root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.widget.BoostView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.libpag.PAGView;
import com.pridarix.lormevio.R;

/**
 * Typed references to the views of frag_likes_view.
 */
public final class FragLikesViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming view to LinearLayout, so the
   * layout's root element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as a plain View, so it has only the View API unless cast.
   */
  @NonNull
  public final View boostButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView likesCountText;

  @NonNull
  public final TextView trialCountText;

  @NonNull
  public final TextView trialTitleText;

  @NonNull
  public final TextView trialTipText;

  @NonNull
  public final FrameLayout trialCountLayout;

  @NonNull
  public final FrameLayout trialLayout;

  @NonNull
  public final TextView bottomButton;

  /**
   * A nested binding rather than a view; emptyLayout.getRoot() gives the view whose id was found
   * in bind.
   */
  @NonNull
  public final ViewLikesEmptyBinding emptyLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BoostView boostView;

  @NonNull
  public final FrameLayout boostRunningLayout;

  @NonNull
  public final View boostTip;

  /**
   * A PAGView from the libpag library, typed as such so callers can use its own API without a
   * cast.
   */
  @NonNull
  public final PAGView boostPagView;

  /**
   * Private, so bind is the only way to create an instance and every field has passed its null
   * check before the constructor runs.
   */
  private FragLikesViewBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull View boostButton, @NonNull RecyclerView recyclerView, @NonNull TextView likesCountText, @NonNull TextView trialCountText, @NonNull TextView trialTitleText, @NonNull TextView trialTipText, @NonNull FrameLayout trialCountLayout, @NonNull FrameLayout trialLayout, @NonNull TextView bottomButton, @NonNull ViewLikesEmptyBinding emptyLayout, @NonNull TitleBar titleBar, @NonNull BoostView boostView, @NonNull FrameLayout boostRunningLayout, @NonNull View boostTip, @NonNull PAGView boostPagView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.boostButton = boostButton;
    this.recyclerView = recyclerView;
    this.likesCountText = likesCountText;
    this.trialCountText = trialCountText;
    this.trialTitleText = trialTitleText;
    this.trialTipText = trialTipText;
    this.trialCountLayout = trialCountLayout;
    this.trialLayout = trialLayout;
    this.bottomButton = bottomButton;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.boostView = boostView;
    this.boostRunningLayout = boostRunningLayout;
    this.boostTip = boostTip;
    this.boostPagView = boostPagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because LayoutInflater.inflate returns the parent,
    // not the inflated root, when it attaches; adding the view afterwards keeps root pointing at
    // the layout itself.
    View root = inflater.inflate(R.layout.frag_likes_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLikesViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block, skipping the constructor
    // and falling through to the exception below.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById searches rootView's descendants and returns null when nothing there has
      // the id; the generic return is cast to the declared type, so a view with the right id but
      // another class throws ClassCastException here instead.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.boostButton;
      View boostButton = ViewBindings.findChildViewById(rootView, id);
      if (boostButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.likesCountText;
      TextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.trialCountText;
      TextView trialCountText = ViewBindings.findChildViewById(rootView, id);
      if (trialCountText == null) {
        break missingId;
      }

      id = R.id.trialTitleText;
      TextView trialTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialTitleText == null) {
        break missingId;
      }

      id = R.id.trialTipText;
      TextView trialTipText = ViewBindings.findChildViewById(rootView, id);
      if (trialTipText == null) {
        break missingId;
      }

      id = R.id.trialCountLayout;
      FrameLayout trialCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialCountLayout == null) {
        break missingId;
      }

      id = R.id.trialLayout;
      FrameLayout trialLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialLayout == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The found view is wrapped by ViewLikesEmptyBinding.bind, which applies that binding's own
      // lookups to it.
      ViewLikesEmptyBinding binding_emptyLayout = ViewLikesEmptyBinding.bind(emptyLayout);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.boostView;
      BoostView boostView = ViewBindings.findChildViewById(rootView, id);
      if (boostView == null) {
        break missingId;
      }

      id = R.id.boostRunningLayout;
      FrameLayout boostRunningLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostRunningLayout == null) {
        break missingId;
      }

      id = R.id.boostTip;
      View boostTip = ViewBindings.findChildViewById(rootView, id);
      if (boostTip == null) {
        break missingId;
      }

      id = R.id.boostPagView;
      PAGView boostPagView = ViewBindings.findChildViewById(rootView, id);
      if (boostPagView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragLikesViewBinding((LinearLayout) rootView, refreshLayout, boostButton, recyclerView, likesCountText, trialCountText, trialTitleText, trialTipText, trialCountLayout, trialLayout, bottomButton, binding_emptyLayout, titleBar, boostView, boostRunningLayout, boostTip, boostPagView);
    }
    // getResourceName gives the package:type/entry form, so a missing boostTip yields a message
    // ending in "id/boostTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
