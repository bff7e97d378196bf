/*
 * Declares the data-binding class for the item_mine_vip layout: it holds eight views as final
 * fields plus two bindable variables, a View and a PrivilegesBean. The setters are abstract, so a
 * concrete subclass decides how setting a variable updates the views. The static inflate and bind
 * methods go through ViewDataBinding with the item_mine_vip layout id, and without an explicit
 * component they use DataBindingUtil's default component. The getters return only what was last
 * stored in mItem and mPrivileges.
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
import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public abstract class ItemMineVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTxt;

  @NonNull
  public final TextView tvTitleTxt1;

  @NonNull
  public final TextView tvTitleTxt2;

  @NonNull
  public final TextView tvVipTag;

  /**
   * Stored by setItem; read back through getItem.
   */
  @Bindable
  public View mItem;

  /**
   * The data source for the views; while it is null the concrete binding shows empty text and zero
   * counters.
   */
  @Bindable
  public LormevioMineBriefModel.PrivilegesBean mPrivileges;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks;
   * the view arguments fill the public fields.
   */
  public ItemMineVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivImg, ImageView ivLevelIcon, TextView tvTitle,
      TextView tvTitleTxt, TextView tvTitleTxt1, TextView tvTitleTxt2, TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.ivLevelIcon = ivLevelIcon;
    this.tvTitle = tvTitle;
    this.tvTitleTxt = tvTitleTxt;
    this.tvTitleTxt1 = tvTitleTxt1;
    this.tvTitleTxt2 = tvTitleTxt2;
    this.tvVipTag = tvVipTag;
  }

  public abstract void setItem(@Nullable View item);

  @Nullable
  public View getItem() {
    return mItem;
  }

  public abstract void setPrivileges(@Nullable LormevioMineBriefModel.PrivilegesBean privileges);

  @Nullable
  public LormevioMineBriefModel.PrivilegesBean getPrivileges() {
    return mPrivileges;
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_mine_vip and returns the binding created for it; attachToRoot
    // controls whether the root is added to root.
    return ViewDataBinding.<ItemMineVipBinding>inflateInternal(inflater, R.layout.item_mine_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ItemMineVipBinding>inflateInternal(inflater, R.layout.item_mine_vip, null, false, component);
  }

  public static ItemMineVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on an already
    // inflated view; the cast fits only when that layout maps to this class.
    return (ItemMineVipBinding)bind(component, view, R.layout.item_mine_vip);
  }
}
