/*
 * Declares the data-binding surface of the activity_vip_center layout: five view references, a
 * bindable listener and view model, and static factories. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated versions that take one.
 * Those call ViewDataBinding's inflateInternal or bind with this layout's id and cast the result.
 * The setters are abstract so that the concrete binding can mark its state dirty and schedule a
 * rebind, while the getters only return the stored fields.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayoutSelect;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;

public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVipTopContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipWenhao;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayoutSelect slVip;

  /**
   * Read by the concrete binding when the back button is clicked. Assign it through setListener;
   * writing the field directly bypasses the dirty-flag bookkeeping.
   */
  @Bindable
  public VipCenterActivity.VipActionHandler mListener;

  /**
   * Source of the LiveData values that drive the pager. Replace it through setViewModel so that
   * its LiveData gets observed.
   */
  @Bindable
  public MyVipViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for this
   * layout. The view arguments arrive already resolved from the inflated tree.
   */
  public ActivityVipCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVipTopContainer, ImageView ivBack,
      ImageView ivVipWenhao, SlidingTabLayoutSelect slVip, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipTopContainer = clVipTopContainer;
    this.ivBack = ivBack;
    this.ivVipWenhao = ivVipWenhao;
    this.slVip = slVip;
    this.pager = pager;
  }

  public abstract void setListener(
      @Nullable VipCenterActivity.VipActionHandler listener);

  @Nullable
  public VipCenterActivity.VipActionHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MyVipViewModel viewModel);

  @Nullable
  public MyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check that the view belongs to activity_vip_center before
    // the cast.
    return (ActivityVipCenterBinding)bind(component, view, R.layout.activity_vip_center);
  }
}
