/*
 * Wraps the viewpager layout, whose root is itself a ViewPager, so the binding has no child
 * lookups. Both inflate overloads inflate the layout and pass the root to bind, and pager and
 * getRoot return that same ViewPager.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.R;

import java.util.Objects;

public final class ViewpagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  private ViewpagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because no child lookup follows to catch a null root. A
    // null root fails here with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The pager field is the root cast to ViewPager. A root of another type throws
    // ClassCastException here.
    ViewPager pager = (ViewPager) rootView;

    return new ViewpagerBinding((ViewPager) rootView, pager);
  }
}
