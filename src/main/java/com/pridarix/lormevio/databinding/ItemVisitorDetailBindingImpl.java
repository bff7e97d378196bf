/*
 * Binds a visitor detail to its row: it passes the detail's avatar, visited state, auth status,
 * exposure flag, text, nickname and time through view adapters, and forwards root clicks with the
 * current detail to the listener. Changes are tracked in mDirtyFlags under the instance lock;
 * setDetail and setListener set bits and request a rebind, while setViewModel only stores.
 * executeBindings consumes the flags and updates all bound views once per pass.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback listener routes the root's click into _internalCallbackOnClick; the
 * one callback is created with id 1, returned as sourceId.
 */
public class ItemVisitorDetailBindingImpl extends ItemVisitorDetailBinding implements callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemVisitorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root and 1 to 6 are child views; slot 2 is an ImageView with no
        // public field, kept as mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVisitorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the public fields: 1 avatar, 4 auth icon, 5 content, 3 nickname, 6 time.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.avatarView.setTag(null);
        this.authIconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.contentView.setTag(null);
        this.nicknameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which lies in both masks below (0xc and 0x8), so the first
                // pass binds every detail view and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id this layout does not use, so the caller can tell the variable
        // was ignored.
        if (7 == variableId) {
            setListener((app.diff.ValueListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel) variable);
        }
        else if (6 == variableId) {
            setDetail((com.pridarix.lib.network.bean.LormevioVisitorModel.DetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.diff.ValueListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is outside both masks in executeBindings, so no view changes; the click handler
            // picks up the new listener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.pridarix.lib.network.bean.LormevioVisitorModel.DetailsBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // 0x4 lies in mask 0xc, so the next pass re-reads every detail field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared together under the lock, so a change arriving mid-pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detail
        com.pridarix.lib.network.bean.LormevioVisitorModel.DetailsBean detail = mDetail;

        java.lang.String detailRealAuthStatus = null;
        java.lang.String detailText = null;
        boolean detailCheckVisited = false;
        java.lang.String detailAvatarGif = null;
        java.lang.String detailNickName = null;
        long detailTime = 0;
        boolean detailSuperExposure = false;

        // 0xc is 0x8 | 0x4, so this runs on the first pass and after any setDetail; for example,
        // flags 0x4 give 0x4 & 0xc = 0x4.
        if ((dirtyFlags & 0xcL) != 0) {



                // For a null detail each adapter gets null strings, false flags and a time of 0.
                if (detail != null) {
                    // read detail.realAuthStatus
                    detailRealAuthStatus = detail.getRealAuthStatus();
                    // read detail.text
                    detailText = detail.getText();
                    // read detail.checkVisited
                    detailCheckVisited = detail.isCheckVisited();
                    // read detail.avatarGif
                    detailAvatarGif = detail.getAvatarGif();
                    // read detail.nickName
                    detailNickName = detail.getNickName();
                    // read detail.time
                    detailTime = detail.getTime();
                    // read detail.superExposure
                    detailSuperExposure = detail.isSuperExposure();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding2.ViewBindingAdapters.loadCoverImage(this.avatarView, detailAvatarGif, detailCheckVisited);
            app.binding2.ViewBindingAdapters.setRealStatus(this.authIconView, detailRealAuthStatus);
            // The unnamed ImageView's visibility adapter takes the detail's superExposure flag.
            app.binding2.ViewBindingAdapters.setVisibleState(this.mboundView2, detailSuperExposure);
            app.binding2.ViewBindingAdapters.setTextValue(this.contentView, detailText);
            app.binding2.ViewBindingAdapters.setTextValue(this.nicknameView, detailNickName);
            app.binding2.ViewBindingAdapters.setTimeText(this.timeView, detailTime);
        }
        // The listener is attached only on a pass with bit 0x8, which invalidateAll sets.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detail
        com.pridarix.lib.network.bean.LormevioVisitorModel.DetailsBean detail = mDetail;
        // listener
        app.diff.ValueListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Does nothing when no listener is set; the detail passed on may be null.
            listener.onValue(detail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): detail
        flag 3 (0x8L): null
      flag mapping end*/
}
