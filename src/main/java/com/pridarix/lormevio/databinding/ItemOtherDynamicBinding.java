/*
 * Declares the data-binding class for the item_other_dynamic layout. It exposes the image view and
 * a bindable user topic, and leaves the topic's setter to the concrete subclass. Static inflate
 * and bind methods create instances through ViewDataBinding and use DataBindingUtil's default
 * component unless a component is passed. The overloads without a component forward to the
 * deprecated ones that take one.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

public abstract class ItemOtherDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageViewCorner image;

  /**
   * The subclass reads this when it refreshes the image; write it through setUserTopic, which
   * marks it dirty and requests a rebind, while direct assignment skips both.
   */
  @Bindable
  public LormevioOtherUserModel.UserTopicDto userTopic;

  public ItemOtherDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageViewCorner image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setUserTopic(@Nullable LormevioOtherUserModel.UserTopicDto userTopic);

  @Nullable
  public LormevioOtherUserModel.UserTopicDto getUserTopic() {
    return userTopic;
  }

  @NonNull
  public static ItemOtherDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_other_dynamic and returns its binding; the type argument only
    // fixes the return type.
    return ViewDataBinding.<ItemOtherDynamicBinding>inflateInternal(inflater, R.layout.item_other_dynamic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOtherDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ItemOtherDynamicBinding>inflateInternal(inflater, R.layout.item_other_dynamic, null, false, component);
  }

  public static ItemOtherDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_other_dynamic: the layout id tells ViewDataBinding which
    // binding to build, and the cast assumes that type.
    return (ItemOtherDynamicBinding)bind(component, view, R.layout.item_other_dynamic);
  }
}
