/*
 * Declares the data-binding contract for the item_visited_lab_layout row: six TextViews plus four
 * bindable variables for a listener, a view, a product and a view model. Getters read the
 * m-prefixed fields directly, while setters are abstract so the generated subclass decides which
 * of them mark bindings dirty and request a rebind. Every static factory routes into
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component unless one is given.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import app.diff.ValueListener;

public abstract class ItemVisitedLabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView validNumsView;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final TextView singlePriceView;

  @NonNull
  public final TextView popularView;

  @NonNull
  public final TextView salePriceView;

  @NonNull
  public final TextView validUnitView;

  @Bindable
  public ValueListener mListener;

  @Bindable
  public View mView;

  /**
   * Assigning mProduct directly instead of calling setProduct skips the dirty flag and rebind
   * request, so the row keeps showing the previous values until another change triggers a pass.
   */
  @Bindable
  public LormevioMyVipModel.VisitedTabBean.ProductsNewBean mProduct;

  @Bindable
  public MyVipViewModel mViewModel;

  public ItemVisitedLabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView validNumsView, TextView totalPriceView, TextView singlePriceView,
      TextView popularView, TextView salePriceView, TextView validUnitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.validNumsView = validNumsView;
    this.totalPriceView = totalPriceView;
    this.singlePriceView = singlePriceView;
    this.popularView = popularView;
    this.salePriceView = salePriceView;
    this.validUnitView = validUnitView;
  }

  /**
   * Implementations store the listener; the root's click handler reads it at click time, not
   * during binding.
   */
  public abstract void setListener(@Nullable ValueListener listener);

  @Nullable
  public ValueListener getListener() {
    return mListener;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setProduct(
      @Nullable LormevioMyVipModel.VisitedTabBean.ProductsNewBean product);

  @Nullable
  public LormevioMyVipModel.VisitedTabBean.ProductsNewBean getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MyVipViewModel viewModel);

  @Nullable
  public MyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVisitedLabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVisitedLabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitedLabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding created for
    // its root, typed here as this class.
    return ViewDataBinding.<ItemVisitedLabLayoutBinding>inflateInternal(inflater, R.layout.item_visited_lab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVisitedLabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitedLabLayoutBinding>inflateInternal(inflater, R.layout.item_visited_lab_layout, null, false, component);
  }

  public static ItemVisitedLabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitedLabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind finds or creates the binding for an existing view of this layout;
    // the cast is needed because it returns a plain ViewDataBinding.
    return (ItemVisitedLabLayoutBinding)bind(component, view, R.layout.item_visited_lab_layout);
  }
}
