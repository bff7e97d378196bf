/*
 * Keeps the main fragment's views in step with a MainViewModel's LiveData. Setters and LiveData
 * callbacks OR bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the LiveData whose bits are set, re-registers
 * observers on them, and pushes the results through HomeBindingAdapters, ViewBindingAdapters and
 * plain view setters. Bit 0x1 tracks the selected tab, 0x2 the sem model, 0x4 and 0x8 the two
 * fragment holders, 0x10 the view model, 0x40 the listener and 0x80 a full invalidation. Clicks on
 * the sem area come back through a PositionClickListener into handleClick, which forwards them to
 * the current listener.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.listeners.PositionClickListener;

import com.pridarix.lormevio.R;

import app.binding2.HomeBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class FragmentMainMvvmBindingImpl extends FragmentMainMvvmBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 24 of the bindings array. Slots 0 to 8 are found by the library
     * through the binding tags that the layout puts on views with expressions, and the constructor
     * clears exactly those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to clFgHomeSem in executeBindings whenever bit
     * 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fg_home_filter, 9);
        sViewsWithIds.put(R.id.iv_fg_home_boost, 10);
        sViewsWithIds.put(R.id.iv_fg_home_boost_useing, 11);
        sViewsWithIds.put(R.id.lv_fg_home_boost_useing, 12);
        sViewsWithIds.put(R.id.view_fg_sem_bg_proxy, 13);
        sViewsWithIds.put(R.id.tv_fg_home_sem_text, 14);
        sViewsWithIds.put(R.id.view_fg_sem_d_line, 15);
        sViewsWithIds.put(R.id.civ_fg_sem_img, 16);
        sViewsWithIds.put(R.id.view_fg_home_sem_bg, 17);
        sViewsWithIds.put(R.id.tv_fg_sem_img_count, 18);
        sViewsWithIds.put(R.id.iv_fg_home_sem_img_bg, 19);
        sViewsWithIds.put(R.id.iv_fg_home_sem_img_heart, 20);
        sViewsWithIds.put(R.id.ctl_fg_home_balance_container, 21);
        sViewsWithIds.put(R.id.iv_home_balance_icon, 22);
        sViewsWithIds.put(R.id.tv_home_balance_desc, 23);
        sViewsWithIds.put(R.id.stl_fg_main_top, 24);
    }

    public FragmentMainMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array and covers slots 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMainMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3 for updateLiveDataRegistration and onFieldChange.
        // Each cast index must match its slot; for example viewPager comes from tagged slot 8 and
        // stlFgMainTop from slot 24 in sViewsWithIds.
        super(bindingComponent, root, 4
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ViewFlipper) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (com.pridarix.lormevio.widget.BoostView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[22]
                , (com.pridarix.lormevio.widget.LovePopView) bindings[12]
                , (com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayoutSelect) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[15]
                , (com.pridarix.lormevio.widget.easynavigation.view.CustomViewPager) bindings[8]
                );
        // Resets the tags on the views located by binding tag; setRootTag then stores this binding
        // as the root's tag so the binding can be found again from the root view.
        this.clFgHomeBoost.setTag(null);
        this.clFgHomeBoostContainer.setTag(null);
        this.clFgHomeSem.setTag(null);
        this.clFgHomeSubscribe.setTag(null);
        this.flFgHomeBoost.setTag(null);
        this.ivFgHomeSemImgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFgHomeBoostDesc.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets 0x80 so the first executeBindings runs every branch, including the one-time click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already selects every branch: each mask
            // in executeBindings (0x9f, 0x91, 0x92, 0x9c, 0x80) includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits set by LiveData callbacks that have not run
            // through executeBindings yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 selects the view model, 20 the view and 5 the listener; any other id returns false
        // so the caller learns this layout has no such variable.
        if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MainViewModel) variable);
        }
        else if (20 == variableId) {
            setView((android.view.View) variable);
        }
        else if (5 == variableId) {
            setListener((com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm.MainActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all three read masks (0x91, 0x92, 0x9c), so a new view model makes
            // every LiveData be re-read and re-registered; 24 is the same id that setVariable
            // routes here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // No dirty bit and no rebind request, since no binding expression here uses mView.
        this.mView = View;
    }
    @Override
    public void setListener(@Nullable com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm.MainActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x40. The new handler takes effect
            // because handleClick reads mListener when the click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for selectedTab, 1 for
        // semModel, 2 for homeFragment and 3 for mvvmFragment. Returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIntegerLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSemModelLiveData((androidx.lifecycle.MutableLiveData<com.hm.hol666.lib.hmmodel.HMSemModel>) object, fieldId);
            case 2 :
                return onChangeHomeFragmentLiveData((androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.home.fragment.HomeFragment>) object, fieldId);
            case 3 :
                return onChangeMainFragmentLiveData((androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntegerLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> IntegerLiveData, int fieldId) {
        // fieldId 0 means the LiveData's own value changed; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSemModelLiveData(androidx.lifecycle.MutableLiveData<com.hm.hol666.lib.hmmodel.HMSemModel> SemModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeFragmentLiveData(androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.home.fragment.HomeFragment> HomeFragmentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainFragmentLiveData(androidx.lifecycle.MutableLiveData<com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm> MainFragmentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives while the
        // bindings run sets fresh bits and gets its own rebind instead of being cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridarix.lormevio.ui.mvvm.state.MainViewModel viewModel = mViewModel;
        java.lang.String javaLangStringText = null;
        int viewModelSelectedTabValue = 0;
        java.util.List<java.lang.String> semModelImages = null;
        int semModelType = 0;
        java.lang.String semModelFirstImage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedTab = null;
        java.lang.Integer viewModelSelectedTabGetValue = null;
        androidx.lifecycle.LiveData<com.hm.hol666.lib.hmmodel.HMSemModel> viewModelSemModel = null;
        com.hm.hol666.lib.hmmodel.HMSemModel viewModelSemModelValue = null;
        int semModelTypeInt4Visibility = 0;
        int semModelTypeInt6Visibility = 0;
        androidx.lifecycle.LiveData<com.pridarix.lormevio.ui.home.fragment.HomeFragment> viewModelHomeFragment = null;
        androidx.lifecycle.LiveData<com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm> viewModelMainFragment = null;
        com.pridarix.lormevio.ui.home.fragment.HomeFragment viewModelHomeFragmentValue = null;
        com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm viewModelMainFragmentValue = null;

        // 0x9f combines 0x80, 0x10 and the four LiveData bits. A listener change alone (0x40)
        // skips every read below.
        if ((dirtyFlags & 0x9fL) != 0) {


            // 0x91 means full invalidation, a new view model, or a new selected-tab value.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        viewModelSelectedTab = viewModel.selectedTab;
                    }
                    // Re-registering on each pass keeps slot 0 observing whichever LiveData the
                    // current view model holds; with a null view model, null is passed and the
                    // slot observes nothing.
                    updateLiveDataRegistration(0, viewModelSelectedTab);


                    if (viewModelSelectedTab != null) {
                        viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
                    }


                // safeUnbox maps a null Integer to 0, so an unset tab value selects page 0.
                viewModelSelectedTabValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabGetValue);
            }
            // 0x92 means full invalidation, a new view model, or a new sem model value.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        viewModelSemModel = viewModel.semModel;
                    }
                    updateLiveDataRegistration(1, viewModelSemModel);


                    if (viewModelSemModel != null) {
                        viewModelSemModelValue = viewModelSemModel.getValue();
                    }


                    // A null semModel leaves images and text null and type 0, so both type checks
                    // fail and both views become GONE. An empty images list also yields a null
                    // image.
                    if (viewModelSemModelValue != null) {
                        // read viewModel.semModel.images
                        semModelImages = viewModelSemModelValue.getImages();
                        // read viewModel.semModel.text
                        javaLangStringText = viewModelSemModelValue.getText();
                        // read viewModel.semModel.type
                        semModelType = viewModelSemModelValue.getType();
                    }


                    // read viewModel.semModel.images != null ? viewModel.semModel.images[0] : null
                    semModelFirstImage = (semModelImages != null && !semModelImages.isEmpty()) ? (semModelImages.get(0)) : null;
                        // read viewModel.semModel.type == 4
                        boolean semModelTypeInt4 = (semModelType) == (4);
                        // read viewModel.semModel.type == 6
                        boolean semModelTypeInt6 = (semModelType) == (6);
                    if((dirtyFlags & 0x92L) != 0) {
                        if(semModelTypeInt4) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x92L) != 0) {
                        if(semModelTypeInt6) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                // read viewModel.semModel.type == 4 ? View.VISIBLE : View.GONE
                semModelTypeInt4Visibility = semModelTypeInt4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.semModel.type == 6 ? View.VISIBLE : View.GONE
                semModelTypeInt6Visibility = semModelTypeInt6 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x9c covers both fragment holders because a single initHomeTabs call needs both
            // values, so a change to either one re-reads and re-registers both.
            if ((dirtyFlags & 0x9cL) != 0) {

                    if (viewModel != null) {
                        viewModelHomeFragment = viewModel.homeFragment;
                        viewModelMainFragment = viewModel.mvvmFragment;
                    }
                    updateLiveDataRegistration(2, viewModelHomeFragment);
                    updateLiveDataRegistration(3, viewModelMainFragment);


                    if (viewModelHomeFragment != null) {
                        viewModelHomeFragmentValue = viewModelHomeFragment.getValue();
                    }
                    if (viewModelMainFragment != null) {
                        viewModelMainFragmentValue = viewModelMainFragment.getValue();
                    }


            }
        }
        // Example: type 4 makes clFgHomeBoostContainer VISIBLE and clFgHomeSubscribe GONE, type 6
        // does the reverse, and any other type hides both. The three adapters receive the whole
        // model, null included.
        if ((dirtyFlags & 0x92L) != 0) {
            HomeBindingAdapters.hideBoostAndFilter(this.clFgHomeBoost, viewModelSemModelValue);
            this.clFgHomeBoostContainer.setVisibility(semModelTypeInt4Visibility);
            HomeBindingAdapters.updateSemViews(this.clFgHomeSem, viewModelSemModelValue);
            this.clFgHomeSubscribe.setVisibility(semModelTypeInt6Visibility);
            HomeBindingAdapters.startFlipper(this.flFgHomeBoost, viewModelSemModelValue);
            ViewBindingAdapters.loadImageWithPlaceholder(this.ivFgHomeSemImgIcon, semModelFirstImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFgHomeBoostDesc, javaLangStringText);
        }
        // Only invalidateAll sets 0x80, so the click listener is attached on the first pass and
        // after later full invalidations, not on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.clFgHomeSem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Runs when the tab value, the view model or a full invalidation is pending, and
            // passes 0 when no value is present.
            HomeBindingAdapters.setCurrentPosition(this.viewPager, viewModelSelectedTabValue);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // Receives null for either fragment when the view model, its LiveData or the value is
            // missing.
            HomeBindingAdapters.initHomeTabs(this.viewPager, viewModelMainFragmentValue, viewModelHomeFragmentValue);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int position, android.view.View v) {
        // Copies the field to a local so the null check and the call use the same reference.
        // Position is not examined, because the callback with id 1 is the only one this binding
        // creates.
        com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm.MainActionHandler listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onActionClick();
        }
    }
}
