/*
 * Binds container_layout. inflate builds the tree and hands its FrameLayout root to bind. bind
 * looks up five required children in the order add_rl, common_horizontal_line, empty_line,
 * navigation_ll, vp_layout. The first one not found breaks out and ends in a NullPointerException
 * naming its ID; otherwise the private constructor stores all five with the root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.easynavigation.view.CustomViewPager;

/**
 * A wrapper to facilitate inflation from layout XML files.
 */
public final class ContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout addLayout;

  /**
   * Typed as plain View, so any view class under common_horizontal_line is accepted; only its
   * absence can fail.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final LinearLayout navigationLayout;

  /**
   * Assigned from a lookup that casts, so a view under vp_layout that is not a CustomViewPager
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ContainerLayoutBinding(@NonNull FrameLayout root, @NonNull RelativeLayout addLayout,
      @NonNull View horizontalLine, @NonNull View emptyLine, @NonNull LinearLayout navigationLayout,
      @NonNull CustomViewPager viewPager) {
    this.root = root;
    this.addLayout = addLayout;
    this.horizontalLine = horizontalLine;
    this.emptyLine = emptyLine;
    this.navigationLayout = navigationLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, so bind casts and searches
    // the right tree; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed null check jumps past the return to the exception, with id holding the ID that
    // was just tried.
    missingId: {
      id = R.id.add_rl;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.common_horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.navigation_ll;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a wrong root type surfaces only once all
      // five children were found.
      return new ContainerLayoutBinding((FrameLayout) rootView, addLayout, horizontalLine,
          emptyLine, navigationLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
