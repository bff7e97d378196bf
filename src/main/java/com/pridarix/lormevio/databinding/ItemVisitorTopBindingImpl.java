/*
 * Binds one visitor item into the avatar and check view and turns a tap on the row into a call of
 * the listener with that item. setItem and setListener store their value, set a dirty bit and
 * schedule a rebind. executeBindings reads the bits once and redraws the avatar and check mark
 * only when the item or a full invalidate is pending. It attaches the click callback only on a
 * full invalidate.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridarix.lib.network.bean.LormevioVisitorModel;

import app.diff.ValueListener;

/** Binds one top visitor of the visitors page: avatar, check mark while checked; a tap hands the item to the listener. */
public class ItemVisitorTopBindingImpl extends ItemVisitorTopBinding implements callback.OnClickListener.Listener {
    /**
     * Bit 0x1 is the item, 0x2 the listener and 0x4 a full invalidate; -1 keeps everything pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and reused on every bind, so the root never gets a new
     * listener object.
     */
    private final View.OnClickListener mCallback;

    public ItemVisitorTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemVisitorTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.avatarView.setTag(null);
        this.checkView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed but ignored by _internalCallbackOnClick.
        mCallback = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // 15 selects the item and 11 the listener; any other id returns false.
        if (15 == variableId) {
            setItem((LormevioVisitorModel.VisitorMsgBean.MsgUsersBean) variable);
        } else if (11 == variableId) {
            setListener((ValueListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ValueListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item = mItem;
        // 0x5 covers the item bit and the full-invalidate bit: after setItem alone the flags are
        // 0x1 and the views redraw, while after setListener alone they are 0x2 and nothing is
        // redrawn, since the listener is only read on a tap.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the avatar gets a null url and false, and the check view gets
            // false.
            app.binding2.ViewBindingAdapters.loadCoverImage(this.avatarView, item == null ? null : item.getAvatarGif(), item != null && item.isCheckVisited());
            app.binding2.ViewBindingAdapters.setVisibleState(this.checkView, item != null && item.isChecked());
        }
        // Only a full invalidate, such as the one from the constructor, sets the click listener,
        // so item changes do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener and the item are read when the tap happens; without a listener the tap is
        // ignored, and a null item is passed on as null.
        ValueListener listener = mListener;
        if (listener != null) {
            listener.onValue(mItem);
        }
    }
}
