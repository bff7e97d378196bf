/*
 * Concrete binding for item_other_user_topic that maps the root LinearLayout and the image view
 * into slots, then binds nothing to them. It keeps a dirty-flag word that invalidateAll sets to
 * 0x1 and executeBindings clears. hasPendingBindings reports true from the start until the first
 * executeBindings, and again after each invalidateAll until the next one.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;

public class ItemOtherUserTopicBindingImpl extends ItemOtherUserTopicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the image id is mapped, to slot 1; mapBindings, called with two slots, puts the root in
    // slot 0.
    sViewsWithIds.put(R.id.iv_item_my_banner_img_mine, 1);
  }
  @NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ItemOtherUserTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemOtherUserTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.pridarix.lormevio.widget.RoundAngleImageFourView) bindings[1]
        );
    // The root is kept privately; the parent class exposes only the image.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for any id without storing the value.
    return true;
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
    // Clearing the flags is the whole pass, since no view depends on a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
