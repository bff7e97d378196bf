/*
 * Implements ItemMineVipBinding by copying fields of a PrivilegesBean into the item_mine_vip
 * views. The constructor locates twelve views through mapBindings, assigns them to fields and
 * calls invalidateAll. A setter or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and, when the privileges bit or
 * the full-rebind bit is set, writes texts and goto URLs onto the views. All access to mDirtyFlags
 * is synchronized on this binding, so a setter running while flags are read cannot lose its bit.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindingAdapters;

public class ItemMineVipBindingImpl extends ItemMineVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView10;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView7;

  public ItemMineVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns an array of 12 views indexed by their binding position;
    // index 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemMineVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which is why onFieldChange has
    // no cases. Each array index is passed to the matching parameter of the superclass
    // constructor, for example bindings[9] becomes ivIcon and bindings[1] becomes tvVipTag.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags mapBindings used to locate each view, so the views carry no leftover tag
    // once bound.
    this.ivIcon.setTag(null);
    this.ivImg.setTag(null);
    this.ivLevelIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleTxt.setTag(null);
    this.tvTitleTxt1.setTag(null);
    this.tvTitleTxt2.setTag(null);
    this.tvVipTag.setTag(null);
    // Stores this binding on root so it can be looked up from the view later.
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings writes every view even before any
    // privileges are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, replacing the initial all-ones value and any pending bits
        // with the single full-rebind bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set, meaning executeBindings has not yet consumed the latest
    // changes.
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
    if (20 == variableId) {
      setItem((android.view.View) variable);
    }
    else if (21 == variableId) {
      setPrivileges((com.pridarix.lib.network.bean.LormevioMineBriefModel.PrivilegesBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable android.view.View Item) {
    this.mItem = Item;
  }
  @Override
  public void setPrivileges(@Nullable com.pridarix.lib.network.bean.LormevioMineBriefModel.PrivilegesBean Privileges) {
    // The new object is stored before the bit is set, so the rebind this triggers reads the new
    // value.
    this.mPrivileges = Privileges;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners registered for property id 21 before the rebind is scheduled.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setter that runs after this point
    // sets a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pridarix.lib.network.bean.LormevioMineBriefModel.PrivilegesBean privileges = mPrivileges;
    java.lang.String privilegesTitle = null;
    java.lang.String privilegesBombNumJavaLangString = null;
    java.lang.String privilegesChatGotoUrl = null;
    java.lang.String privilegesBoostNumJavaLangString = null;
    java.lang.String privilegesBoostGotoUrl = null;
    boolean privilegesJavaLangObjectNull = false;
    java.lang.String privilegesBombGotoUrl = null;
    java.lang.String privilegesGotoUrl = null;
    int privilegesChatNum = 0;
    int privilegesBombNum = 0;
    int privilegesBoostNum = 0;
    java.lang.String privilegesContent = null;
    java.lang.String privilegesChatNumJavaLangString = null;

    // 0x6 covers both the privileges bit and the full-rebind bit, so either one causes all views
    // to be rewritten.
    if ((dirtyFlags & 0x6L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
        privilegesJavaLangObjectNull = (privileges) != (null);
        // With null privileges the strings stay null and the three counts stay 0.
        if (privilegesJavaLangObjectNull) {
          privilegesBombNum = privileges.getBombNum();
          privilegesBoostNum = privileges.getBoostNum();
          privilegesChatGotoUrl = privileges.getChatGotoUrl();
          privilegesBoostGotoUrl = privileges.getBoostGotoUrl();
          privilegesTitle = privileges.getTitle();
          privilegesChatNum = privileges.getChatNum();
          privilegesBombGotoUrl = privileges.getBombGotoUrl();
          privilegesContent = privileges.getContent();
          privilegesGotoUrl = privileges.getGotoUrl();
        }
        // the counters are shown as text even without privileges, then as "0"
        privilegesBombNumJavaLangString = String.valueOf(privilegesBombNum);
        privilegesBoostNumJavaLangString = String.valueOf(privilegesBoostNum);
        privilegesChatNumJavaLangString = String.valueOf(privilegesChatNum);
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
        // Each goto URL is applied to two views: the bomb URL to ivIcon and tvTitle, the boost URL
        // to ivImg and tvTitleTxt, the chat URL to ivLevelIcon and tvTitleTxt1, and the general
        // URL to the root, tvTitleTxt2 and tvVipTag.
        ViewBindingAdapters.setGotoUrl(this.ivIcon, privilegesBombGotoUrl);
        ViewBindingAdapters.setGotoUrl(this.ivImg, privilegesBoostGotoUrl);
        ViewBindingAdapters.setGotoUrl(this.ivLevelIcon, privilegesChatGotoUrl);
        ViewBindingAdapters.setGotoUrl(this.mboundView0, privilegesGotoUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, privilegesBombNumJavaLangString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, privilegesChatNumJavaLangString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, privilegesBoostNumJavaLangString);
        ViewBindingAdapters.setGotoUrl(this.tvTitle, privilegesBombGotoUrl);
        ViewBindingAdapters.setGotoUrl(this.tvTitleTxt, privilegesBoostGotoUrl);
        ViewBindingAdapters.setGotoUrl(this.tvTitleTxt1, privilegesChatGotoUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTxt2, privilegesContent);
        ViewBindingAdapters.setGotoUrl(this.tvTitleTxt2, privilegesGotoUrl);
        // tvVipTag shows the title text and also takes the general goto URL, like tvTitleTxt2 does
        // with the content text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTag, privilegesTitle);
        ViewBindingAdapters.setGotoUrl(this.tvVipTag, privilegesGotoUrl);
    }
  }
  // dirty flags: 0x2 privileges changed, 0x4 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
