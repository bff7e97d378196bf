/*
 * Declares the data-binding class for the item_other_user_topic layout. It exposes only the image
 * view and declares no bindable variables. Every static inflate and bind overload reaches
 * ViewDataBinding with the item_other_user_topic layout id. They use DataBindingUtil's default
 * component unless a component is passed.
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
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

public abstract class ItemOtherUserTopicBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageFourView image;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, so no observable
   * fields are tracked.
   */
  public ItemOtherUserTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageFourView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemOtherUserTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherUserTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherUserTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherUserTopicBinding>inflateInternal(inflater, R.layout.item_other_user_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOtherUserTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<ItemOtherUserTopicBinding>inflateInternal(inflater, R.layout.item_other_user_topic, null, false, component);
  }

  public static ItemOtherUserTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherUserTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_other_user_topic; ViewDataBinding.bind
    // picks the binding from that layout id.
    return (ItemOtherUserTopicBinding)bind(component, view, R.layout.item_other_user_topic);
  }
}
