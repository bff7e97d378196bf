/*
 * Implements item_header's binding. setLike stores the bean, marks it dirty and schedules a
 * rebind. The library then calls executeBindings, which pushes the bean's image url, count, text
 * and link into the avatar, the count view, the text view and the root. Every rebind rewrites all
 * four targets whichever flag is set, and a null bean writes nulls to them.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridarix.lib.network.bean.LormevioChatPageModel;

import app.binding2.HomeBindingAdapters;
import app.binding2.ViewBindingAdapters;

/** Binding implementation of item_header: the like entry's image, count and text; the row opens the entry's link. */
public class ItemHeaderBindingImpl extends ItemHeaderBinding {
    /**
     * Bit 0x1 marks like changed and 0x2 a full invalidate; it starts at -1 so everything counts
     * as pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: the root at index 0 and the three named views at 1 to 3,
        // as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.ivLikeAvatar.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvLikeText.setTag(null);
        // Clearing the layout's binding tags and then tagging the root lets the library find this
        // binding from the root view later.
        setRootTag(root);
        // Schedules the first bind so the views are filled even if setLike is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 12 is the id of the like variable; any other id is refused with false so the caller
        // knows it does not apply here.
        if (12 == variableId) {
            setLike((LormevioChatPageModel.LikeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLike(@Nullable LormevioChatPageModel.LikeBean like) {
        this.mLike = like;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the like property are notified before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared and not inspected, so every pass redraws all views from mLike.
            mDirtyFlags = 0;
        }
        LormevioChatPageModel.LikeBean like = mLike;
        // An item recycled with a null like gets its image, count, text and link cleared instead
        // of keeping old values.
        if (like == null) {
            ViewBindingAdapters.loadImageWithPlaceholder(this.ivLikeAvatar, null, null);
            this.tvLikeNum.setText(null);
            ViewBindingAdapters.setTextValue(this.tvLikeText, null);
            ViewBindingAdapters.setGotoUrl(getRoot(), null);
            return;
        }
        ViewBindingAdapters.loadImageWithPlaceholder(this.ivLikeAvatar, like.getImgUrl(), null);
        HomeBindingAdapters.setNumberText(this.tvLikeNum, like.getNum());
        ViewBindingAdapters.setTextValue(this.tvLikeText, like.getText());
        ViewBindingAdapters.setGotoUrl(getRoot(), like.getGotoUrl());
    }
}
