/*
 * Concrete binding for item_other_dynamic that loads the user topic's image URL into the image
 * view. Changes are tracked in mDirtyFlags: bit 0x1 marks a new user topic and bit 0x2 a full
 * invalidation, and each change requests a rebind. executeBindings takes and clears the flags
 * under the instance lock. If either bit was set, it reads the topic's image URL and passes it,
 * possibly null, to ViewBindingAdapters.loadImageWithPlaceholder.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import app.binding2.ViewBindingAdapters;

public class ItemOtherDynamicBindingImpl extends ItemOtherDynamicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout container;
  /**
   * Starts non-zero, so the binding counts as pending until the constructor's invalidateAll sets
   * it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemOtherDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the image
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemOtherDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.pridarix.lormevio.widget.RoundAngleImageViewCorner) bindings[1]
        );
    this.image.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Sets the invalidation bit so the first pass loads the image even if no topic is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 16 is accepted, the same id that setUserTopic passes to notifyPropertyChanged; any
    // other id returns false and changes nothing.
    if (16 == variableId) {
      setUserTopic((LormevioOtherUserModel.UserTopicDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserTopic(@Nullable LormevioOtherUserModel.UserTopicDto UserTopic) {
    this.userTopic = UserTopic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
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
    long dirtyFlags = 0;
    // Copying and clearing happen together under the lock, so a setter that runs meanwhile sets a
    // fresh bit for the next pass and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidViewViewItemOtherDynamicimageUrl = null;
    com.pridarix.lib.network.bean.LormevioOtherUserModel.UserTopicDto userTopic = this.userTopic;

    // Example: after construction the flags are 0x2, and setUserTopic makes them 0x3; either value
    // masked with 0x3 is non-zero, so the image reloads. A null topic leaves the URL null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (userTopic != null) {
                    // read userTopic.imageUrl
                    androidViewViewItemOtherDynamicimageUrl = userTopic.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.loadImageWithPlaceholder(this.image, androidViewViewItemOtherDynamicimageUrl, null);
    }
  }
}
