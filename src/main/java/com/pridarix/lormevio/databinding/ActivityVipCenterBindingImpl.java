/*
 * Implements the VIP center binding: it resolves the layout's views into a bindings array, wires
 * the back button to the listener, and keeps the ViewPager in step with the view model's activity
 * and page-index LiveData. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * applies only the work they call for. Registering the two LiveData values under local field ids 0
 * and 1 is what routes their changes back through onFieldChange.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.OnClickListener;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity;

import app.binding2.HomeBindingAdapters;

public class ActivityVipCenterBindingImpl extends ActivityVipCenterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to their slots in the bindings array.
        // Slots 0 to 2 hold the root, the back button and the pager, so mapBindings is asked for
        // six slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_vip_top, 3);
        sViewsWithIds.put(R.id.sl_vip, 4);
        sViewsWithIds.put(R.id.iv_vip_wenhao, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityVipCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked LiveData fields, matching local ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayoutSelect) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Resets the tags that mapBindings read these views from, so the views are left untagged
        // once bound.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, so the first executeBindings can install the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. 0x10 alone is enough because
                // executeBindings treats it as part of both its masks, forcing the click listener
                // and the tab setup to be applied.
                mDirtyFlags = 0x10L;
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
        // These ids match those the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller that the variable does not belong to this layout.
        if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel) variable);
        }
        else if (14 == variableId) {
            setListener((VipCenterActivity.VipActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in the 0x17 mask, so the next executeBindings re-reads and
            // re-registers both LiveData fields of the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable VipCenterActivity.VipActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x8 is outside both masks in executeBindings, so a new listener triggers no
            // view work. The click callback reads mListener at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivity((androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity>) object, fieldId);
            case 1 :
                return onChangeViewModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivity(androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity> ViewModelActivity, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true reports that the
        // binding became dirty, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means changes that arrive during this
            // pass set new bits for the next pass and are not lost.
            mDirtyFlags = 0;
        }
        LiveData<com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity> viewModelActivity = null;
        com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel viewModel = mViewModel;
        int viewModelTabIndexGet = 0;
        LiveData<java.lang.Integer> viewModelTabIndex = null;
        java.lang.Integer viewModelTabIndexValue = null;
        com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity viewModelActivityGet = null;

        // 0x17 covers the activity, the page index, the view model and full invalidation. Example:
        // after only a page-index change mDirtyFlags is 0x2, and 0x2 & 0x17 is nonzero. Both
        // values are re-read and initVipTabs runs again, while the 0x10 block is skipped.
        if ((dirtyFlags & 0x17L) != 0) {


            if (viewModel != null) {
                // read viewModel.activity
                viewModelActivity = viewModel.activity;
                // read viewModel.tabIndex
                viewModelTabIndex = viewModel.pageIndex;
            }
            // With a null view model these receive null, which drops any earlier observation, so
            // an old view model's LiveData no longer marks this binding dirty.
            updateLiveDataRegistration(0, viewModelActivity);
            updateLiveDataRegistration(1, viewModelTabIndex);


            if (viewModelActivity != null) {
                // read viewModel.activity.getValue()
                viewModelActivityGet = viewModelActivity.getValue();
            }
            if (viewModelTabIndex != null) {
                // read viewModel.tabIndex.getValue()
                viewModelTabIndexValue = viewModelTabIndex.getValue();
            }
            // a missing tab index counts as 0
            viewModelTabIndexGet = safeUnbox(viewModelTabIndexValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The same OnClickListener instance is installed on each full invalidation, and it
            // forwards clicks to _internalCallbackOnClick.
            this.ivBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Runs on every pass that hits the 0x17 mask, even when the view model or its
                // values are null; it then receives a null activity and index 0.
                HomeBindingAdapters.initVipTabs(this.pager, viewModelActivityGet, viewModelTabIndexGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity.VipActionHandler listener = mListener;



        // Only one callback exists, so sourceId is not examined. A click with no listener set does
        // nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activity
        flag 1 (0x2L): viewModel.tabIndex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
