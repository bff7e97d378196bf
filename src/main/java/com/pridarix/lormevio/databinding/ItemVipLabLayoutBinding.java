/*
 * Declares the typed data-binding contract for the VIP lab item: six child views plus four
 * bindable variables for a callback, a pressed view, an authorities entry and a view model.
 * Getters read the fields directly. Every setter is abstract and left to a concrete subclass such
 * as ItemVipLabLayoutBindingImpl, which decides whether a change schedules a rebind. The static
 * inflate and bind methods route through ViewDataBinding with the item_vip_lab_layout id and,
 * unless given one, the default binding component.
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
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.diff.ValueListener;

public abstract class ItemVipLabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView photoImage;

  @NonNull
  public final ImageView vipLayerImage;

  @NonNull
  public final QMUIRoundButton switchButton;

  @NonNull
  public final QMUIRoundButton vipButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Written by setCallback. The concrete class reads it when a click arrives rather than during
   * binding, so a new callback takes effect without a rebind.
   */
  @Bindable
  public ValueListener mCallback;

  @Bindable
  public View mPressView;

  /**
   * Source of the texts, colors, logo, badge and button visibility that the concrete binding
   * applies in executeBindings; null leaves all of them empty and hides both round buttons.
   */
  @Bindable
  public LormevioMyVipModel.VipTabBean.AuthoritiesBean mAuthorities;

  @Bindable
  public MyVipViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the shown subclass
   * passes 0.
   */
  public ItemVipLabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView photoImage, ImageView vipLayerImage, QMUIRoundButton switchButton,
      QMUIRoundButton vipButton, TextView descText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.vipLayerImage = vipLayerImage;
    this.switchButton = switchButton;
    this.vipButton = vipButton;
    this.descText = descText;
    this.nameText = nameText;
  }

  public abstract void setCallback(@Nullable ValueListener callback);

  @Nullable
  public ValueListener getCallback() {
    return mCallback;
  }

  public abstract void setPressView(@Nullable View pressView);

  @Nullable
  public View getPressView() {
    return mPressView;
  }

  public abstract void setAuthorities(
      @Nullable LormevioMyVipModel.VipTabBean.AuthoritiesBean authorities);

  @Nullable
  public LormevioMyVipModel.VipTabBean.AuthoritiesBean getAuthorities() {
    return mAuthorities;
  }

  public abstract void setViewModel(@Nullable MyVipViewModel viewModel);

  @Nullable
  public MyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVipLabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach flag, this reaches the overload that inflates detached with a
    // null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipLabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipLabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ItemVipLabLayoutBinding>inflateInternal(inflater, R.layout.item_vip_lab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipLabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVipLabLayoutBinding>inflateInternal(inflater, R.layout.item_vip_lab_layout, null, false, component);
  }

  public static ItemVipLabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipLabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind builds the binding for view under item_vip_lab_layout. The cast
    // relies on that layout's generated binding extending this class.
    return (ItemVipLabLayoutBinding)bind(component, view, R.layout.item_vip_lab_layout);
  }
}
