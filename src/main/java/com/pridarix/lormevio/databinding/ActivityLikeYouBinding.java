package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;

/** Binding of activity_like_you, a layout without variables or views named in code. */
public abstract class ActivityLikeYouBinding extends ViewDataBinding {

  public ActivityLikeYouBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeYouBinding>inflateInternal(inflater, R.layout.activity_like_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeYouBinding>inflateInternal(inflater, R.layout.activity_like_you, null, false, component);
  }

  public static ActivityLikeYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLikeYouBinding)bind(component, view, R.layout.activity_like_you);
  }
}
