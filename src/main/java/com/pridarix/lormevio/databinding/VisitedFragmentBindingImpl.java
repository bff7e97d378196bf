/*
 * Binds a fragment layout to a MyVipViewModel and an ActionHandler; the layout has four avatar
 * images, three text fields, an unlock button and a product list. Setters and observer callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, re-reads only the view-model values whose bits are set, and pushes them into the
 * views. The viewModel's buttonText and visitedTab LiveData and its mergedProducts list are
 * watched under local field ids 0, 1 and 2, so a change in any of them marks its own bit and
 * triggers a partial rebind. Clicks go through PositionClickListener into handleClick, which
 * forwards to whatever listener is current at that moment.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.listeners.PositionClickListener;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;
import com.pridarix.lib.network.bean.LormevioMyVipModel;

import app.binding2.ViewBindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VisitedFragmentBindingImpl extends VisitedFragmentBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * These views have ids but no binding expressions; mapBindings puts iv_visited in slot 11 and
     * tv_visited_unlock in slot 12 of the 13-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_visited, 11);
        sViewsWithIds.put(R.id.tv_visited_unlock, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Slot 10; its text follows buttonText, and its click reaches onPayClick through position 2.
     */
    @NonNull
    private final TextView unlockView;
    /**
     * Slot 9; it receives the mergedProducts list, with productItemBinding describing each item.
     */
    @NonNull
    private final RecyclerView avatarList;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * The position 1 listener goes on rootLayout and the position 2 listener on unlockView; both
     * are created once in the constructor and attached only during a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy into a 13-slot array (indices 0 to 12) before the
     * private constructor casts each slot to its view type.
     */
    public VisitedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }

    private VisitedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the ids 0 to 2 that onFieldChange
        // handles.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (CircleImageView) bindings[11]
            , (CircleImageView) bindings[7]
            , (CircleImageView) bindings[6]
            , (CircleImageView) bindings[5]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so they
        // are not read again as binding tags.
        this.rootLayout.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        // Slot 0 is the layout root, held only in this class rather than in the base binding.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.unlockView = (TextView) bindings[10];
        this.unlockView.setTag(null);
        this.avatarList = (RecyclerView) bindings[9];
        this.avatarList.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets every view and attaches both
        // click listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x40 instead of OR-ing is enough, because 0x40 is part of every mask
     * executeBindings tests, so every group is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work to do; the lock keeps this read
     * consistent with the setters and callbacks that write the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id (24 viewModel, 20 view, 5 listener) and returns false for any
     * other id, so the caller knows the variable was not consumed; a value of the wrong type for a
     * known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel) variable);
        }
        else if (20 == variableId) {
            setView((android.view.View) variable);
        }
        else if (5 == variableId) {
            setListener((com.pridarix.lormevio.ui.mvvm.page.VisitedFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 belongs to all three data masks, so a new view model forces every LiveData and the
     * list to be re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Only stores the view; no bit or rebind follows, because executeBindings never reads it.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.view = View;
    }
    /**
     * Bit 0x20 appears in no mask of executeBindings; clicks still use the new listener because
     * handleClick reads the field at click time.
     */
    @Override
    public void setListener(@Nullable com.pridarix.lormevio.ui.mvvm.page.VisitedFragment.ActionHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateLiveDataRegistration or updateRegistration, and an unknown slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisitedTab((androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean>) object, fieldId);
            case 2 :
                return onChangeAvatars((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed; only then is bit 0x1 (the buttonText group) set,
     * and returning true asks for a rebind.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for visitedTab, setting bit 0x2.
     */
    private boolean onChangeVisitedTab(androidx.lifecycle.MutableLiveData<com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean> ViewModelVisitedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the merged list, setting bit 0x4.
     */
    private boolean onChangeAvatars(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelAvatars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int position, android.view.View callbackArg_0) {
        // Each branch reads listener into a local once, so a concurrent setListener cannot null it
        // between the check and the call; when no listener is set, the click is ignored.
        switch (position) {
            case 2: {
                // localize variables for thread safety
                // listener.onPayClick()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pridarix.lormevio.ui.mvvm.page.VisitedFragment.ActionHandler listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onPayClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener.openLikesList()
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.pridarix.lormevio.ui.mvvm.page.VisitedFragment.ActionHandler listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.openLikesList();
                }
                break;
            }
        }
    }

    /**
     * Bit map: 0x1 buttonText, 0x2 visitedTab, 0x4 merged list, 0x8 viewModel, 0x40 full refresh.
     * Masks 0x49, 0x4a and 0x4c each combine one data bit with 0x8 and 0x40, and 0x4f covers all
     * three. Bits 0x80 to 0x4000 are set only on the local copy, to record which avatar indices
     * exist.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        MyVipViewModel viewModel = this.viewModel;
        // viewModel.buttonText
        LiveData<String> viewModelTitle = null;
        // viewModel.buttonText.getValue()
        java.lang.String viewModelTitleValue = null;
        // viewModel.productItemBinding
        ItemBinding viewModelProductItemBinding = null;
        // viewModel.mergedProducts
        MergeObservableList viewModelAvatars = null;
        // viewModel.visitedTab
        LiveData<LormevioMyVipModel.VisitedTabBean> stateViewModelVisitedTab = null;
        // viewModel.visitedTab.getValue()
        LormevioMyVipModel.VisitedTabBean stateViewModelVisitedTabValue = null;
        // These defaults stand when visitedTab or its value is null: no texts, count 0, no avatars
        // and checkVisited false.
        java.lang.String stateViewModelVisitedTabValueContent = null;
        int stateViewModelVisitedTabValueVisitedNum = 0;
        List<String> stateViewModelVisitedTabValueAvatarsList = null;
        java.lang.String stateViewModelVisitedTabValueTitle = null;
        boolean stateViewModelVisitedTabValueCheckVisited = false;
        // String.valueOf(viewModel.visitedTab.getValue().getVisitedNum())
        java.lang.String visitedNumText = null;
        int stateViewModelVisitedTabValueAvatarsSize = 0;
        boolean hasFourthAvatar = false;
        boolean hasThirdAvatar = false;
        boolean hasSecondAvatar = false;
        boolean hasFirstAvatar = false;

        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // viewModel.buttonText
                    viewModelTitle = viewModel.buttonText;
                }
                // Registering before reading moves the observer to the current LiveData; a null
                // viewModel passes null, which drops the old observer.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // viewModel.buttonText.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // viewModel.productItemBinding
                    viewModelProductItemBinding = viewModel.productItemBinding;
                    // viewModel.mergedProducts
                    viewModelAvatars = viewModel.mergedProducts;
                }
                // Registers the merged list under slot 2, so later list changes arrive at
                // onChangeAvatars.
                updateRegistration(2, viewModelAvatars);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // viewModel.visitedTab
                    stateViewModelVisitedTab = viewModel.visitedTab;
                }
                // Slot 1 ties later visitedTab changes to onChangeVisitedTab.
                updateLiveDataRegistration(1, stateViewModelVisitedTab);
                if (stateViewModelVisitedTab != null) {
                    // viewModel.visitedTab.getValue()
                    stateViewModelVisitedTabValue = stateViewModelVisitedTab.getValue();
                }
                if (stateViewModelVisitedTabValue != null) {
                    stateViewModelVisitedTabValueContent = stateViewModelVisitedTabValue.getContent();
                    stateViewModelVisitedTabValueVisitedNum = stateViewModelVisitedTabValue.getVisitedNum();
                    stateViewModelVisitedTabValueAvatarsList = stateViewModelVisitedTabValue.getAvatars();
                    stateViewModelVisitedTabValueTitle = stateViewModelVisitedTabValue.getTitle();
                    stateViewModelVisitedTabValueCheckVisited = stateViewModelVisitedTabValue.isCheckVisited();
                }
                // With no value the count stays 0, so text2 shows "0" rather than staying blank.
                visitedNumText = java.lang.String.valueOf(stateViewModelVisitedTabValueVisitedNum);
                if (stateViewModelVisitedTabValueAvatarsList != null) {
                    stateViewModelVisitedTabValueAvatarsSize = stateViewModelVisitedTabValueAvatarsList.size();
                }
                // Each flag is true when the list is long enough for that index; a list of size 2
                // gives first and second true and third and fourth false, and a null list counts
                // as size 0.
                hasFourthAvatar = (stateViewModelVisitedTabValueAvatarsSize) > (3);
                hasThirdAvatar = (stateViewModelVisitedTabValueAvatarsSize) > (2);
                hasSecondAvatar = (stateViewModelVisitedTabValueAvatarsSize) > (1);
                hasFirstAvatar = (stateViewModelVisitedTabValueAvatarsSize) > (0);
                // Each pair of bits records whether an index exists: 0x400/0x200 for index 0,
                // 0x100/0x80 for 1, 0x1000/0x800 for 2 and 0x4000/0x2000 for 3. The reads that
                // follow call get(i) only when the matching "exists" bit is set, so with size 2,
                // get(0) and get(1) run while get(2) and get(3) are skipped and stay null.
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (hasFourthAvatar) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (hasThirdAvatar) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (hasSecondAvatar) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (hasFirstAvatar) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // viewModel.visitedTab.getValue().getAvatars().get(2)
        java.lang.String thirdAvatar = ((dirtyFlags & 0x1000L) != 0 && stateViewModelVisitedTabValueAvatarsList != null) ? stateViewModelVisitedTabValueAvatarsList.get(2) : null;
        // viewModel.visitedTab.getValue().getAvatars().get(1)
        java.lang.String secondAvatar = ((dirtyFlags & 0x100L) != 0 && stateViewModelVisitedTabValueAvatarsList != null) ? stateViewModelVisitedTabValueAvatarsList.get(1) : null;
        // viewModel.visitedTab.getValue().getAvatars().get(3)
        java.lang.String stateViewModelVisitedTabValueAvatarsGetInt3 = ((dirtyFlags & 0x4000L) != 0 && stateViewModelVisitedTabValueAvatarsList != null) ? stateViewModelVisitedTabValueAvatarsList.get(3) : null;
        // viewModel.visitedTab.getValue().getAvatars().get(0)
        java.lang.String firstAvatar = ((dirtyFlags & 0x400L) != 0 && stateViewModelVisitedTabValueAvatarsList != null) ? stateViewModelVisitedTabValueAvatarsList.get(0) : null;
        java.lang.String fourthAvatar;
        // When visitedTab was re-read, missing indices are forced to null so loadCoverImage
        // receives null for them; otherwise all four are null but unused, because the image calls
        // sit under the same mask.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (!hasSecondAvatar) {
                secondAvatar = null;
            }
            if (!hasFirstAvatar) {
                firstAvatar = null;
            }
            if (!hasThirdAvatar) {
                thirdAvatar = null;
            }
            fourthAvatar = hasFourthAvatar ? stateViewModelVisitedTabValueAvatarsGetInt3 : null;
        }
        else {
            fourthAvatar = null;
            thirdAvatar = null;
            secondAvatar = null;
            firstAvatar = null;
        }
        // Only the full-refresh bit attaches the click listeners, so this happens on the first
        // pass and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(clickListener1);
            this.unlockView.setOnClickListener(clickListener2);
        }
        // checkVisited is passed with every avatar load, together with that avatar's url or null.
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewBindingAdapters.loadCoverImage(this.avatar2, firstAvatar, stateViewModelVisitedTabValueCheckVisited);
            ViewBindingAdapters.loadCoverImage(this.avatar3, secondAvatar, stateViewModelVisitedTabValueCheckVisited);
            ViewBindingAdapters.loadCoverImage(this.avatar4, thirdAvatar, stateViewModelVisitedTabValueCheckVisited);
            ViewBindingAdapters.loadCoverImage(this.avatar5, fourthAvatar, stateViewModelVisitedTabValueCheckVisited);
            // Content, visit count and title go to text1, text2 and text3.
            TextViewBindingAdapter.setText(this.text1, stateViewModelVisitedTabValueContent);
            TextViewBindingAdapter.setText(this.text2, visitedNumText);
            TextViewBindingAdapter.setText(this.text3, stateViewModelVisitedTabValueTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // A null buttonText value sets null text on the button.
            TextViewBindingAdapter.setText(this.unlockView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Passes the item binding and the list; the four trailing nulls leave the other
            // adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.avatarList, viewModelProductItemBinding, viewModelAvatars, null, null, null, null);
        }
    }
}
