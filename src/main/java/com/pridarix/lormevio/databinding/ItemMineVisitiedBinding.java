/*
 * Declares the data-binding type for item_mine_visitied, which exposes no views and no variables.
 * The inflate and bind overloads pass the layout id to the library, together with the default
 * binding component unless one is given. ItemMineVisitiedBindingImpl supplies the concrete
 * behaviour.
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

/** Binding of item_mine_visitied, a layout without variables or views named in code. */
public abstract class ItemMineVisitiedBinding extends ViewDataBinding {

  /**
   * Used by the implementation with a local field count of 0.
   */
  public ItemMineVisitiedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMineVisitiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineVisitiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineVisitiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<ItemMineVisitiedBinding>inflateInternal(inflater, R.layout.item_mine_visitied, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineVisitiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineVisitiedBinding>inflateInternal(inflater, R.layout.item_mine_visitied, null, false, component);
  }

  public static ItemMineVisitiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineVisitiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is requested for item_mine_visitied.
    return (ItemMineVisitiedBinding)bind(component, view, R.layout.item_mine_visitied);
  }
}
