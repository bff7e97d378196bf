/*
 * Declares the data-binding contract for the item_visitor_detail row: an avatar, an auth icon and
 * three TextViews, plus bindable detail, listener and viewModel variables. Getters return the
 * stored fields; setters are abstract and implemented by the generated subclass, which turns
 * detail changes into a rebind. Static factories inflate or bind the layout through
 * ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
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
import com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel;
import com.pridarix.lib.network.bean.LormevioVisitorModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.diff.ValueListener;

public abstract class ItemVisitorDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView authIconView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView timeView;

  /**
   * Writing mDetail directly skips the dirty flag that setDetail sets, so the row is not rebound.
   */
  @Bindable
  public LormevioVisitorModel.DetailsBean mDetail;

  /**
   * Read when the row is clicked, not during binding.
   */
  @Bindable
  public ValueListener mListener;

  @Bindable
  public LikeYouViewModel mViewModel;

  public ItemVisitorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ImageView authIconView, TextView contentView,
      TextView nicknameView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.authIconView = authIconView;
    this.contentView = contentView;
    this.nicknameView = nicknameView;
    this.timeView = timeView;
  }

  /**
   * Implementations mark bindings dirty and request a rebind, so new detail values reach the views
   * on the next pass.
   */
  public abstract void setDetail(@Nullable LormevioVisitorModel.DetailsBean detail);

  @Nullable
  public LormevioVisitorModel.DetailsBean getDetail() {
    return mDetail;
  }

  public abstract void setListener(@Nullable ValueListener listener);

  @Nullable
  public ValueListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable LikeYouViewModel viewModel);

  @Nullable
  public LikeYouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding data binding created for the inflated root, typed as this class.
    return ViewDataBinding.<ItemVisitorDetailBinding>inflateInternal(inflater, R.layout.item_visitor_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorDetailBinding>inflateInternal(inflater, R.layout.item_visitor_detail, null, false, component);
  }

  public static ItemVisitorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ItemVisitorDetailBinding)bind(component, view, R.layout.item_visitor_detail);
  }
}
