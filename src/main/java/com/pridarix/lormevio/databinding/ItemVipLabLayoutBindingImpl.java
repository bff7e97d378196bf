/*
 * Implements the VIP lab item binding: it maps seven tagged views, tracks pending work in a bit
 * mask, and on executeBindings copies fields of the current authorities entry into the avatar,
 * badge, two round buttons and two texts. Setting authorities marks bit 0x2, setting the callback
 * marks 0x4, and invalidateAll sets 0x10, which also installs the switch button's click listener.
 * Clicks on the switch button are handled by handleClick, which passes the current authorities
 * entry to the current callback. The view model and pressed-view setters only store their values.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.listeners.PositionClickListener;

import app.diff.ValueListener;

import app.binding2.ViewBindingAdapters;

public class ItemVipLabLayoutBindingImpl extends ItemVipLabLayoutBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * resolve.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSwitchClickListener;

    public ItemVipLabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views into an array indexed by binding tag. The private
        // constructor casts each slot; for example, slot 2 becomes vipButton and slot 3 becomes
        // switchButton, with slot 0 as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipLabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each binding tag after mapping leaves only the root tag, which setRootTag sets
        // so the view can be mapped back to this binding.
        this.photoImage.setTag(null);
        this.vipLayerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchButton.setTag(null);
        this.vipButton.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mSwitchClickListener = new PositionClickListener(this, 1);
        // This must run after the listener is created, because its 0x10 bit is what makes
        // executeBindings attach mSwitchClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. 0x10 alone is the full-rebind bit, and
                // executeBindings treats it as covering both the authorities views (the 0x12 test)
                // and the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending work, including 0x4, which executeBindings
            // clears without updating a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter. The ids passed to notifyPropertyChanged below, 4 and
        // 21, are among those accepted here. Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel) variable);
        }
        else if (21 == variableId) {
            setAuthorities((com.pridarix.lib.network.bean.LormevioMyVipModel.VipTabBean.AuthoritiesBean) variable);
        }
        else if (4 == variableId) {
            setCallback((ValueListener) variable);
        }
        else if (20 == variableId) {
            setPressView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel ViewModel) {
        // Stores the value only. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setCallback(@Nullable ValueListener callback) {
        // handleClick reads mCallback when a click arrives, so the bit set here leads to no view
        // change; the rebind request is still scheduled.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPressView(@Nullable android.view.View pressViewData) {
        // Stores the value only; neither executeBindings nor handleClick reads mPressView.
        this.mPressView = pressViewData;
    }
    @Override
    public void setAuthorities(@Nullable com.pridarix.lib.network.bean.LormevioMyVipModel.VipTabBean.AuthoritiesBean authorities) {
        // Bit 0x2 is half of the 0x12 test in executeBindings, so the next pass rewrites every
        // view fed by authorities.
        this.mAuthorities = authorities;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports that
        // no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so setters called during this pass mark
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int roleLeftVisibility = 0;
        java.lang.String roleColor = null;
        java.lang.String roleLeftName = null;
        java.lang.String roleTypeName = null;
        java.lang.String roleLogo = null;
        // Read once into a local so the whole pass works from one authorities object.
        com.pridarix.lib.network.bean.LormevioMyVipModel.VipTabBean.AuthoritiesBean authorities = mAuthorities;
        int roleRightVisibility = 0;
        java.lang.String roleTypeUrl = null;
        boolean booleanRoleLeftNameJavaLangObjectNullViewVISIBLEViewGONE = false;
        boolean booleanRoleRightName = false;
        java.lang.String roleRightName = null;

        if ((dirtyFlags & 0x12L) != 0) {



                // With authorities null, every string stays null. Both round buttons then end up
                // GONE, and the texts and image source are set from null.
                if (authorities != null) {
                    // read authorities.explainText
                    roleTypeName = authorities.getExplainText();
                    // read authorities.switchName
                    roleLeftName = authorities.getSwitchName();
                    // read authorities.leftNumStr
                    roleRightName = authorities.getLeftNumStr();
                    // read authorities.logo
                    roleLogo = authorities.getLogo();
                    // read authorities.color
                    roleColor = authorities.getColor();
                    // read authorities.name
                    roleTypeUrl = authorities.getName();
                }


                // read (authorities.switchName) == (null)
                booleanRoleLeftNameJavaLangObjectNullViewVISIBLEViewGONE = (roleLeftName) == (null);
                // read (authorities.leftNumStr) == (null)
                booleanRoleRightName = (roleRightName) == (null);
            // Bits 0x20 through 0x100 are written only to the local copy and mark which visibility
            // branch was taken. Nothing later in this method tests them.
            if((dirtyFlags & 0x12L) != 0) {
                if(booleanRoleLeftNameJavaLangObjectNullViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(booleanRoleRightName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (authorities.switchName) == (null) ? View.GONE : View.VISIBLE
                roleLeftVisibility = ((booleanRoleLeftNameJavaLangObjectNullViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (authorities.leftNumStr) == (null) ? View.GONE : View.VISIBLE
                roleRightVisibility = ((booleanRoleRightName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: if switchName is "Switch" and leftNumStr is null, switchButton shows with that
        // text and vipButton is hidden. Both buttons take text and border color from the color
        // string, and name feeds both nameText and the badge visibility.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapters.loadImageWithPlaceholder(this.photoImage, roleLogo, null);
            ViewBindingAdapters.setVipBadgeVisibility(this.vipLayerImage, roleTypeUrl);
            this.switchButton.setVisibility(roleLeftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchButton, roleLeftName);
            ViewBindingAdapters.setTextColorValue(this.switchButton, roleColor);
            ViewBindingAdapters.setBorderColor(this.switchButton, roleColor);
            this.vipButton.setVisibility(roleRightVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipButton, roleRightName);
            ViewBindingAdapters.setTextColorValue(this.vipButton, roleColor);
            ViewBindingAdapters.setBorderColor(this.vipButton, roleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, roleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roleTypeUrl);
        }
        // Only a full invalidation attaches the listener, so it is set after construction and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.switchButton.setOnClickListener(mSwitchClickListener);
        }
    }
    /**
     * The index is not consulted; the only listener built here uses index 1.
     */
    @Override
    public final void handleClick(int index, android.view.View data) {
        // callback
        ValueListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // authorities
        com.pridarix.lib.network.bean.LormevioMyVipModel.VipTabBean.AuthoritiesBean authorities = mAuthorities;



        // A null callback makes the click do nothing, while a null authorities entry is still
        // passed to a non-null callback.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onValue(authorities);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
