/*
 * Concrete binding for item_other_photo that locates the root and two image views and keeps a
 * dirty-flag word, but updates none of the views. sViewsWithIds tells mapBindings which slot each
 * id-bearing view goes into. The constructor passes those slots to the parent in the parent's
 * parameter order. setAvatar stores the avatar, and executeBindings only clears the pending flags.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

public class ItemOtherPhotoBindingImpl extends ItemOtherPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_item_my_banner_img_mine, 1);
    sViewsWithIds.put(R.id.iv_item_my_banner_corner, 2);
  }
  private long mDirtyFlags = -1L;

  public ItemOtherPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOtherPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 2, the corner view, becomes bannerCorner, slot
    // 1, the main image, becomes bannerImage, and slot 0 becomes rootLayout.
    super(bindingComponent, root, 0, (com.pridarix.lormevio.widget.RoundAngleImageFourView) bindings[2]
        , (com.pridarix.lormevio.widget.RoundAngleImageFourView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only bit set here, so any non-zero value just means a pass is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted; any other id returns false and leaves the avatar unchanged.
    if (3 == variableId) {
      setAvatar((LormevioOtherUserModel.AvatarDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAvatar(@Nullable LormevioOtherUserModel.AvatarDto Avatar) {
    this.avatar = Avatar;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags ends the pending state that hasPendingBindings reports; there are no view
    // updates to make.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
