/*
 * Implements the item_chat_interest binding. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under a
 * lock, then pushes the interest's fields into the avatar, two show-or-hide icons and the nickname
 * through ViewBindingAdapters. The root layout gets a click listener that reads the current
 * interest and listener at click time and hands the interest to that listener. The bits in use are
 * 0x1 for interest, 0x4 for listener and 0x8 for full invalidation.
 */
package com.pridarix.lormevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.listeners.PositionClickListener;

import app.binding2.ViewBindingAdapters;

import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import app.diff.ValueListener;

public class ItemChatInterestBindingImpl extends ItemChatInterestBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Created once in the constructor and attached to the root only during a full invalidation, so
     * the same instance serves every later click.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // 数据改变时的状态标记
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemChatInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the views found by mapBindings in slot order 0 to 4: the root
     * ConstraintLayout, the avatar, the red flag icon, the nickname and an unnamed ImageView,
     * matching the casts below.
     */
    private ItemChatInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundAngleImageViewCorner) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags the layout used to mark its bound views, leaving each tag empty for
        // other code.
        this.avatar.setTag(null);
        this.redFlagIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.nickName.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 1);
        // Makes the first executeBindings attach the click listener. Through the shared 0x9 mask,
        // it also binds the interest values even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces the initial -1 with just the full-invalidation
            // bit. 0x8 is enough, because executeBindings tests 0x9, which includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the values the setters pass to notifyPropertyChanged. Any other id
        // leaves the state unchanged and returns false.
        if (9 == variableId) {
            setInterest((LormevioChatPageModel.InterestsBean) variable);
        } else if (24 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else if (11 == variableId) {
            setListener((ValueListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInterest(@Nullable LormevioChatPageModel.InterestsBean Interest) {
        this.mInterest = Interest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mViewModel, so a change has no effect on these views.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setListener(@Nullable ValueListener Listener) {
        // Bit 0x4 is set, but no block in executeBindings tests it. handleClick reads mListener at
        // click time, so a new listener applies to the next click without rebinding any views.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs while the views are
        // being updated sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String interestNickName = null;
        java.lang.String interestAvatarGif = null;
        boolean interestRedFlag = false;
        LormevioChatPageModel.InterestsBean interest = mInterest;
        boolean interestCheckVisited = false;
        boolean interestRealPersonAuthStatus = false;

        // 0x9 covers the interest bit and full invalidation. After construction the flags are 0x8,
        // and setInterest makes them 0x9, so both this block and the click-listener block run. A
        // later setListener on its own leaves 0x4, which matches neither.
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null interest the locals keep their defaults, so the adapters receive a null
            // image and text and false for every flag.
            if (interest != null) {
                // read interest.nickName
                interestNickName = interest.getNickName();
                // read interest.avatarGif
                interestAvatarGif = interest.getAvatarGif();
                // read interest.redFlag
                interestRedFlag = interest.isRedFlag();
                // read interest.checkVisited
                interestCheckVisited = interest.isCheckVisited();
                // read interest.realPersonAuthStatus
                interestRealPersonAuthStatus = interest.isRealPersonAuthStatus();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.loadCornerCoverImage(this.avatar, interestAvatarGif, interestCheckVisited);
            ViewBindingAdapters.setVisibleState(this.redFlagIcon, interestRedFlag);
            ViewBindingAdapters.setVisibleState(this.mboundView4, interestRealPersonAuthStatus);
            ViewBindingAdapters.setTextValue(this.nickName, interestNickName);
        }
        // Only a full invalidation reattaches the click listener. Since mCallback2 never changes,
        // one attachment is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int index, View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Both values are read at click time, so a click reports the interest most recently set,
        // even if executeBindings has not run yet. A null interest is passed on as null. index and
        // the clicked view are ignored, because the root is the only click target.
        LormevioChatPageModel.InterestsBean interest = mInterest;
        ValueListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onValue(interest);
        }
    }
}
