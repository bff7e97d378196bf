/*
 * Declares the data-binding class for the item_other_photo layout. It exposes two image views, the
 * ConstraintLayout root and a bindable avatar whose setter the subclass implements. Instances come
 * from the static inflate and bind methods, which pass the layout id to ViewDataBinding. They use
 * DataBindingUtil's default component unless one is given.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

public abstract class ItemOtherPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RoundAngleImageFourView bannerCorner;

  @NonNull
  public final RoundAngleImageFourView bannerImage;

  /**
   * The subclass fills this from the first slot of the mapped views, which holds the layout's
   * root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public LormevioOtherUserModel.AvatarDto avatar;

  /**
   * Subclasses pass views already found in the inflated layout, in this order: corner image, main
   * image, root.
   */
  public ItemOtherPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundAngleImageFourView bannerCorner, RoundAngleImageFourView bannerImage,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCorner = bannerCorner;
    this.bannerImage = bannerImage;
    this.rootLayout = rootLayout;
  }

  public abstract void setAvatar(@Nullable LormevioOtherUserModel.AvatarDto avatar);

  @Nullable
  public LormevioOtherUserModel.AvatarDto getAvatar() {
    return avatar;
  }

  @NonNull
  public static ItemOtherPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, which may be
    // null, is not attached to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherPhotoBinding>inflateInternal(inflater, R.layout.item_other_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOtherPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned unattached.
    return ViewDataBinding.<ItemOtherPhotoBinding>inflateInternal(inflater, R.layout.item_other_photo, null, false, component);
  }

  public static ItemOtherPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_other_photo, the layout id handed to
    // ViewDataBinding.bind.
    return (ItemOtherPhotoBinding)bind(component, view, R.layout.item_other_photo);
  }
}
