/*
 * Implements the fragment_chats_mvvm binding by turning setter calls and LiveData changes into
 * dirty bits and applying only the affected view updates in executeBindings. Two LiveData slots
 * from the view model are observed, slot 0 for the tip's visibility and slot 1 for the pager's
 * fragment; onFieldChange maps their changes to bits so the base class reschedules a rebind. The
 * two click callbacks route through handleClick to whatever listener is set when the click
 * happens. setViewModel marks the view-model bit and requests a rebind, while setListener only
 * stores the field.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;

import app.binding2.HomeBindingAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import ui.listeners.PositionClickListener;

/**
 * Binding implementation of fragment_chats_mvvm. Dirty bits: 0x1 isRefreshing, 0x2 chatFragment (LiveData changes),
 * 0x4 viewModel, 0x8 listener, 0x10 full rebind. The tip shows while notifications are off (isRefreshing); its text
 * opens the notification settings and its close button dismisses it; the pager gets the recent contacts once the
 * fragment is published.
 */
public class FragmentChatsMvvmBindingImpl extends FragmentChatsMvvmBinding implements PositionClickListener.PositionClickCallback {
    /**
     * The layout root taken from slot 0 of the mapped bindings; it is not passed to the superclass
     * because the base binding declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Replaced with 0x10 by invalidateAll in the constructor, so the first executeBindings
     * performs a full bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatsMvvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views, the root at index 0 and the five bound children at
        // indices 1 to 5, which the private constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentChatsMvvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots for the isRefreshing and chatFragment LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags set during inflation stops later binding passes from treating these
        // views as still unbound.
        this.mboundView0.setTag(null);
        this.llChatNotifyTip.setTag(null);
        this.tvChatNotifyOpen.setTag(null);
        this.tvChatNotifyClose.setTag(null);
        this.rvChatInterest.setTag(null);
        this.vpChat.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as the position in handleClick and select which listener action
        // runs.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because every mask tested in executeBindings includes
            // 0x10, so a full bind already covers any pending bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so a caller can tell the id does not belong to
        // this layout.
        if (24 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else if (5 == variableId) {
            setListener((ChatFragmentMvvm.ChatActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 appears in the 0x15, 0x14 and 0x16 masks, so a new view model refreshes the
            // tip, the interest list and the pager, but not the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ChatFragmentMvvm.ChatActions listener) {
        // No dirty bit or rebind is needed because handleClick reads mListener at click time.
        this.mListener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of slots 0 and 1 count; returning false tells the
        // base class not to rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is isRefreshing and sets 0x1; slot 1 is chatFragment and sets 0x2; returning
            // true lets ViewDataBinding schedule the rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes arriving during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> refreshing = viewModel == null ? null : viewModel.isRefreshing;
        MutableLiveData<ChatFragmentMvvm> fragment = viewModel == null ? null : viewModel.chatFragment;
        // 0x15 covers full rebind, view-model change and isRefreshing change; a change of only
        // chatFragment (0x2) skips this block.
        if ((dirtyFlags & 0x15L) != 0) {
            // Re-registering with the current LiveData moves the observer to a new view model's
            // field or drops it when the view model is null.
            updateLiveDataRegistration(0, refreshing);
            // A null LiveData or a null value counts as false, so the tip is hidden until
            // isRefreshing holds true.
            boolean show = refreshing != null && safeUnbox(refreshing.getValue());
            this.llChatNotifyTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            // Runs only for a full rebind or a new view model, and only when one is set; with a
            // null view model the previous adapter stays on rvChatInterest.
            BindingRecyclerViewAdapters.setAdapter(this.rvChatInterest, viewModel.itemBinding, viewModel.mergedItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            updateLiveDataRegistration(1, fragment);
            // Until chatFragment holds a fragment nothing is done to vpChat; when it is set later,
            // the slot-1 observer sets 0x2 and this block runs again.
            ChatFragmentMvvm chatFragment = fragment == null ? null : fragment.getValue();
            if (chatFragment != null) {
                HomeBindingAdapters.initChatTabs(this.vpChat, chatFragment);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind, since the callbacks are final and
            // never change.
            this.tvChatNotifyOpen.setOnClickListener(mCallback1);
            this.tvChatNotifyClose.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void handleClick(int position, View v) {
        ChatFragmentMvvm.ChatActions listener = mListener;
        // Clicks before a listener is set are ignored.
        if (listener == null) {
            return;
        }
        // Id 1 is the tvChatNotifyOpen callback; any other id, here only 2 from tvChatNotifyClose,
        // dismisses the tip.
        if (position == 1) {
            listener.openNotificationSettings();
        } else {
            listener.dismissTip();
        }
    }
}
