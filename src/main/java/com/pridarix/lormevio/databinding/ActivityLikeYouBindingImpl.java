/*
 * Generated binding that records what changed in a bitmask and applies only the affected parts on
 * the next pass. Bits 0 to 3 come from the four observed view-model fields through onFieldChange.
 * Bit 4 (0x10) comes from setVm, bit 5 (0x20) from setClick and bit 6 (0x40) from invalidateAll.
 * executeBindings takes and clears the mask under a lock, then rebinds each view whose mask
 * overlaps it. Back and send clicks reach the current actions object through two numbered
 * callbacks.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity;
import com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the visitors page: title (vm.titleText), the top visitors (vm.mergedTopItems, shown while vm.isEmptyTop), the
 * send button (vm.subtitleText, shown while vm.isEmptyDetail: someone is checked) and the paged details list.
 */
public class ActivityLikeYouBindingImpl extends ActivityLikeYouBinding implements callback.OnClickListener.Listener {
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to exactly 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once and attached only on a full rebind; each reads mClick at click time.
     */
    private final View.OnClickListener mBackCallback, mSendCallback;

    public ActivityLikeYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers seven views into an array; entries 1 to 6 are passed to the super
        // constructor in the order it declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityLikeYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        // Clears the tags the layout used to locate views, so they don't linger on the views.
        for (int i = 0; i < 7; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick.
        mBackCallback = new callback.OnClickListener(this, 1);
        mSendCallback = new callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only bit 6 remains set, and every mask in executeBindings
            // includes 0x40, so the next pass binds everything.
            mDirtyFlags = 0x40L;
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
        // Returns false for other ids, so the caller knows the variable isn't used by this layout.
        if (24 == variableId) {
            setVm((LikeYouViewModel) variable);
        } else if (13 == variableId) {
            setClick((LikeYouActivity.LikeYouActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable LikeYouViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 4 is in masks 0x51, 0x52, 0x54, 0x58 and 0x50, so a new view model rebinds both
            // texts, both visibilities and both lists, but not the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable LikeYouActivity.LikeYouActions click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 5 appears only in mask 0x60, so a new actions object just replaces the refresh
            // and load-more listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is handled, and only local ids 0 to 3, the four registered below.
        // Example: an isEmptyTop change arrives as local id 2 and sets 0x4, which passes only the
        // 0x54 check, so only the top list's visibility is rebound.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;   // 0 title, 1 button text, 2 top shown, 3 button shown
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes that arrive during this pass set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikeYouViewModel vm = mVm;
        LikeYouActivity.LikeYouActions click = mClick;
        // With a null view model every field is null: the texts are set to null and both views
        // hidden.
        MutableLiveData<String> title = vm == null ? null : vm.titleText;
        MutableLiveData<String> button = vm == null ? null : vm.subtitleText;
        ObservableField<Boolean> topShown = vm == null ? null : vm.isEmptyTop;
        ObservableField<Boolean> buttonShown = vm == null ? null : vm.isEmptyDetail;
        // Each registration points its local id at the current object, so changes to it come back
        // through onFieldChange with that id.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, button);
        updateRegistration(2, topShown);
        updateRegistration(3, buttonShown);
        if ((dirtyFlags & 0x51L) != 0) {
            app.binding2.ViewBindingAdapters.setTextValue(this.titleView, title == null ? null : title.getValue());
        }
        if ((dirtyFlags & 0x52L) != 0) {
            app.binding2.ViewBindingAdapters.setTextValue(this.sendButton, button == null ? null : button.getValue());
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Visible only when the field holds TRUE; null or false hides the list.
            app.binding2.ViewBindingAdapters.setVisibleState(this.topList, topShown != null && Boolean.TRUE.equals(topShown.get()));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            app.binding2.ViewBindingAdapters.setVisibleState(this.sendButton, buttonShown != null && Boolean.TRUE.equals(buttonShown.get()));
        }
        // Both adapters are set together. With a null view model this is skipped, so the lists
        // keep their previous adapters.
        if ((dirtyFlags & 0x50L) != 0 && vm != null) {
            BindingRecyclerViewAdapters.setAdapter(this.topList, vm.topItemBinding, vm.mergedTopItems, null, null, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.detailList, vm.detailItemBinding, vm.mergedDetailItems, null, null, null, null);
        }
        // A null actions object leaves whatever listener the refresh layout already has.
        if ((dirtyFlags & 0x60L) != 0 && click != null) {
            this.refreshLayout.setOnRefreshLoadMoreListener(click.createLoadMoreListener());
        }
        // Reached only on a full rebind; setClick needs no reattach because the callbacks read
        // mClick when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backView.setOnClickListener(mBackCallback);
            this.sendButton.setOnClickListener(mSendCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LikeYouActivity.LikeYouActions click = mClick;
        // Clicks before setClick, or after it is cleared, do nothing.
        if (click == null) return;
        // Source 1 is the back view; the only other source, 2, is the send button.
        if (sourceId == 1) {
            click.finishPage();
        } else {
            click.sendMessages();
        }
    }
}
