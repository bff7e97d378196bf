/*
 * Implements the VIP page binding by recording each change as a bit in a mask, so that
 * executeBindings redraws only the views that depend on what changed. The view-model and listener
 * setters, LiveData observers on priceText and vipTab, and a list observer on mergedAuthorities
 * each set one bit and lead to a rebind. executeBindings then reads the view model once,
 * re-registers observers for the current sources, and pushes values into the title, avatar,
 * nickname, button text and recycler view. A button click goes through PositionClickListener into
 * handleClick, which calls the current handler.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindingAdapters;

import ui.listeners.PositionClickListener;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.VipFragment;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import de.hdodenhof.circleimageview.CircleImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipFragmentBindingImpl extends VipFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * With no included layouts, mapBindings only has to resolve direct views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The top container has an id but no expressions. It gets slot 6 of the seven-slot array,
     * which the constructor passes up as rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_vip_fg_top, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final TextView btnText;

    /**
     * Created once in the constructor and set on btnText only on a full refresh. Swapping the
     * handler needs no new click listener, because handleClick reads the field at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Guarded by this: every read and write happens in a synchronized block, since observers may
     * fire while executeBindings runs. The initial -1 is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public VipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves seven views from root into an array. Slots 0 to 5 are the bound
        // views and slot 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches slots 0 to 2, used by updateLiveDataRegistration and
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[6]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Each captured view's tag is cleared once the view is held in a field.
        this.avatar.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.btnText = (TextView) bindings[5];
        this.btnText.setTag(null);
        this.titleText.setTag(null);
        this.nicknameText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // invalidateAll sets only 0x40. That bit is inside every mask, so the first
        // executeBindings fills every view and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, and nothing is lost because 0x40 is
            // contained in every mask tested in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x20 from setListener, even though no view
            // reads that bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged for viewModel (24) and listener (5),
        // with 20 for view. Any other id returns false, telling the caller the variable does not
        // belong to this layout.
        if (24 == variableId) {
            setViewModel((MyVipViewModel) variable);
        }
        else if (20 == variableId) {
            setView((View) variable);
        }
        else if (5 == variableId) {
            setListener((VipFragment.BuyHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable VipFragment.BuyHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x20 is in none of the masks in executeBindings, so this rebind draws nothing.
            // The new handler still takes effect because handleClick reads the field when clicked.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable View view) {
        // Stores the field only, with no dirty bit, notification or rebind, since no expression
        // here reads view.
        this.view = view;
    }

    @Override
    public void setViewModel(@Nullable MyVipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x49, 0x4a and 0x4c, so a new view model re-reads and
            // re-registers all three sources.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is priceText, 1 is vipTab and 2 is
        // mergedAuthorities. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeTabBean((MutableLiveData<LormevioMyVipModel.VipTabBean>) object, fieldId);
            case 2 :
                return onChangeList((MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(MutableLiveData<String> Text, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit. Returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabBean(MutableLiveData<LormevioMyVipModel.VipTabBean> TabBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(MergeObservableList<Object> list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // List changes also arrive as fieldId 0, so any change to mergedAuthorities
                    // makes the next pass reapply the adapter.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-binding sets a fresh
        // bit and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tabBeanBtnName = null;
        MergeObservableList<java.lang.Object> listMergedAuthorities = null;
        ItemBinding<java.lang.Object> listAuthorityItemBinding = null;
        // Reading viewModel once into a local gives every branch the same instance, even if
        // setViewModel runs during this pass.
        MyVipViewModel viewModel = this.viewModel;
        java.lang.String TextValue = null;
        MutableLiveData<LormevioMyVipModel.VipTabBean> viewModelVipTab = null;
        java.lang.String tabBeanNickName = null;
        java.lang.String tabBeanAvatarGif = null;
        MutableLiveData<java.lang.String> viewModelPriceText = null;
        LormevioMyVipModel.VipTabBean tabBeanValue = null;

        // 0x4f is the union of the three masks below. When only 0x20 is set, nothing is read or
        // registered.
        if ((dirtyFlags & 0x4fL) != 0) {


            // Example: a new priceText value sets 0x1, so 0x49 matches here and in the title
            // block. Masks 0x4a and 0x4c test zero, so the avatar, nickname, button and list are
            // left alone.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    // Registration runs even with null, which drops the observer on an old
                    // priceText when the view model is replaced or cleared.
                    updateLiveDataRegistration(0, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        TextValue = viewModelPriceText.getValue();
                    }
            }
            // If vipTab or its value is null, the three strings stay null, and the avatar, button
            // and nickname below receive null.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipTab
                        viewModelVipTab = viewModel.vipTab;
                    }
                    updateLiveDataRegistration(1, viewModelVipTab);


                    if (viewModelVipTab != null) {
                        // read viewModel.vipTab.getValue()
                        tabBeanValue = viewModelVipTab.getValue();
                    }


                    if (tabBeanValue != null) {
                        // read tabBean.avatarGif
                        tabBeanAvatarGif = tabBeanValue.getAvatarGif();
                        // read tabBean.nickName
                        tabBeanNickName = tabBeanValue.getNickName();
                        // read tabBean.btnName
                        tabBeanBtnName = tabBeanValue.getBtnName();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mergedAuthorities
                        listMergedAuthorities = viewModel.mergedAuthorities;
                        // read viewModel.authorityItemBinding
                        listAuthorityItemBinding = viewModel.authorityItemBinding;
                    }
                // This uses updateRegistration rather than the LiveData variant because
                // mergedAuthorities is an observable list. Slot 2 routes its changes to
                // onChangeList.
                updateRegistration(2, listMergedAuthorities);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Avatar, button text and nickname all come from one VipTabBean value, so they always
            // update in the same pass.
            ViewBindingAdapters.loadCoverImage(this.avatar, tabBeanAvatarGif, true);
            TextViewBindingAdapter.setText(this.btnText, tabBeanBtnName);
            TextViewBindingAdapter.setText(this.nicknameText, tabBeanNickName);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Runs on view-model or list changes. When viewModel is null, both the item binding
            // and the list are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listAuthorityItemBinding, listMergedAuthorities, null, null, null, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full refresh sets the click listener; later handler changes need no re-set
            // because callback defers to the field.
            this.btnText.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The title shows priceText's current value, which is null when priceText or viewModel
            // is null.
            TextViewBindingAdapter.setText(this.titleText, TextValue);
        }
    }
    /**
     * index is the 1 given to PositionClickListener in the constructor and is not checked here.
     * The handler is copied to a local so the null check and the call see the same object, and
     * with no handler a click does nothing.
     */
    @Override
    public final void handleClick(int index, android.view.View callbackArg_0) {
        // listener
        VipFragment.BuyHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.showBuyDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.priceText
        flag 1 (0x2L): viewModel.vipTab
        flag 2 (0x4L): viewModel.mergedAuthorities
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
