/*
 * Declares the data-binding type for item_visitor_header, which holds no view fields and no
 * variables. Every inflate overload ends in inflateInternal with the item_visitor_header layout.
 * Both bind overloads ask the library for the binding of an existing view, filling in the default
 * component when none is given.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;

/** Binding of item_visitor_header, a layout without variables or views named in code. */
public abstract class ItemVisitorHeaderBinding extends ViewDataBinding {

  /**
   * The implementation passes 0 local fields, as there is nothing to observe.
   */
  public ItemVisitorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVisitorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVisitorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is attached to only when attachToRoot is true; otherwise it just shapes the layout
    // params.
    return ViewDataBinding.<ItemVisitorHeaderBinding>inflateInternal(inflater, R.layout.item_visitor_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVisitorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorHeaderBinding>inflateInternal(inflater, R.layout.item_visitor_header, null, false, component);
  }

  public static ItemVisitorHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid since the lookup is keyed by item_visitor_header.
    return (ItemVisitorHeaderBinding)bind(component, view, R.layout.item_visitor_header);
  }
}
