/*
 * Declares the data-binding contract for the item_chat_interest layout: three views and three
 * bindable variables (an interest entry, a click listener and a chat view model). The setters are
 * abstract so that the implementing subclass decides how a change schedules a rebind, while the
 * getters only read the public fields. The static inflate and bind overloads go through
 * DataBindingUtil's default component and ViewDataBinding, which create the concrete binding for
 * R.layout.item_chat_interest.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import app.diff.ValueListener;

public abstract class ItemChatInterestBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageViewCorner avatar;

  @NonNull
  public final ImageView redFlagIcon;

  @NonNull
  public final TextView nickName;

  /**
   * The subclass setter writes this field and marks it dirty. Assigning the field directly skips
   * the dirty flag, so the views would not refresh.
   */
  @Bindable
  public LormevioChatPageModel.InterestsBean mInterest;

  @Bindable
  public ValueListener mListener;

  @Bindable
  public ChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The three views arrive
   * already resolved from the inflated layout.
   */
  public ItemChatInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageViewCorner avatar, ImageView redFlagIcon, TextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.redFlagIcon = redFlagIcon;
    this.nickName = nickName;
  }

  public abstract void setInterest(@Nullable LormevioChatPageModel.InterestsBean interest);

  @Nullable
  public LormevioChatPageModel.InterestsBean getInterest() {
    return mInterest;
  }

  public abstract void setListener(@Nullable ValueListener listener);

  @Nullable
  public ValueListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component and passes root and attachToRoot through unchanged to the
   * inflation of item_chat_interest.
   */
  @NonNull
  public static ItemChatInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatInterestBinding>inflateInternal(inflater, R.layout.item_chat_interest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatInterestBinding>inflateInternal(inflater, R.layout.item_chat_interest, null, false, component);
  }

  public static ItemChatInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_chat_interest. The layout id tells the
    // data-binding mapper which binding class to create.
    return (ItemChatInterestBinding)bind(component, view, R.layout.item_chat_interest);
  }
}
