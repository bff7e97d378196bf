package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;

/** Binding of fragment_chats_mvvm, a layout without variables or views named in code. */
public abstract class FragmentChatsMvvmBinding extends ViewDataBinding {

  public FragmentChatsMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatsMvvmBinding>inflateInternal(inflater, R.layout.fragment_chats_mvvm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatsMvvmBinding>inflateInternal(inflater, R.layout.fragment_chats_mvvm, null, false, component);
  }

  public static FragmentChatsMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatsMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatsMvvmBinding)bind(component, view, R.layout.fragment_chats_mvvm);
  }
}
