/*
 * Declares the data-binding contract for fragment_chats_mvvm: the five bound child views as final
 * fields, the view model and listener as protected @Bindable variables with abstract setters and
 * no getters, and static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_chats_mvvm and the bind overloads in
 * ViewDataBinding.bind, whose result is cast to this type.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;

/**
 * Binding of fragment_chats_mvvm: the notifications-off tip, the like and interest row, and the recent-contacts pager,
 * with the viewModel (24) and listener (5) variables that ChatFragmentMvvm sets.
 */
public abstract class FragmentChatsMvvmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChatNotifyTip;

  @NonNull
  public final TextView tvChatNotifyOpen;

  @NonNull
  public final TextView tvChatNotifyClose;

  @NonNull
  public final RecyclerView rvChatInterest;

  @NonNull
  public final ViewPager vpChat;

  /**
   * Protected rather than public, so only this class and its subclasses in the package can touch
   * the variable directly; outside code goes through setViewModel.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected ChatFragmentMvvm.ChatActions mListener;

  /**
   * Assigns the five views in parameter order; tvChatNotifyOpen and tvChatNotifyClose are both
   * TextViews, so swapping them in a subclass call compiles but crosses their roles.
   */
  public FragmentChatsMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llChatNotifyTip,
      TextView tvChatNotifyOpen, TextView tvChatNotifyClose, RecyclerView rvChatInterest, ViewPager vpChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChatNotifyTip = llChatNotifyTip;
    this.tvChatNotifyOpen = tvChatNotifyOpen;
    this.tvChatNotifyClose = tvChatNotifyClose;
    this.rvChatInterest = rvChatInterest;
    this.vpChat = vpChat;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  public abstract void setListener(@Nullable ChatFragmentMvvm.ChatActions listener);

  @NonNull
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chats_mvvm and returns the binding created for it, typed as this class.
    return ViewDataBinding.<FragmentChatsMvvmBinding>inflateInternal(inflater, R.layout.fragment_chats_mvvm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatsMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<FragmentChatsMvvmBinding>inflateInternal(inflater, R.layout.fragment_chats_mvvm, null, false, component);
  }

  /**
   * Binds an already inflated fragment_chats_mvvm view with the default component.
   */
  public static FragmentChatsMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatsMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view has to come from fragment_chats_mvvm.
    return (FragmentChatsMvvmBinding)bind(component, view, R.layout.fragment_chats_mvvm);
  }
}
