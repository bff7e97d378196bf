/*
 * Declares the data-binding type for item_header: three public views and the like bean, with
 * setLike left abstract for ItemHeaderBindingImpl to fill in. The static inflate and bind
 * overloads supply the default binding component when none is given and pass the layout id
 * item_header to the library. The library then builds the view tree and its binding.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

/** Binding of item_header, the chats tab's like entry (variable like, 12): its image, count and text; a tap opens its link. */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLikeAvatar;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeText;

  /**
   * Set only through setLike; the implementation reads it on each rebind and turns a null value
   * into empty views.
   */
  @Bindable
  protected LormevioChatPageModel.LikeBean mLike;

  /**
   * Called by the implementation with the views it mapped; _localFieldCount is 0 there, since no
   * observable fields are tracked.
   */
  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLikeAvatar,
      TextView tvLikeNum, TextView tvLikeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLikeAvatar = ivLikeAvatar;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeText = tvLikeText;
  }

  public abstract void setLike(@Nullable LormevioChatPageModel.LikeBean like);

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
  }

  public static ItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library is asked for the binding of item_header specifically.
    return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
  }
}
