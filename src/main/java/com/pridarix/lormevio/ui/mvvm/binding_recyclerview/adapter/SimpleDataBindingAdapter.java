/*
 * Adapter for lists with one row layout: getLayoutId ignores viewType and returns the layout id
 * fixed in the constructor, so subclasses only supply bindItem.
 */
package com.pridarix.lormevio.ui.mvvm.binding_recyclerview.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends BaseDataBindingAdapter<M, B> {

    private final @LayoutRes
    int layoutId;

    public SimpleDataBindingAdapter(Context context, @LayoutRes int layoutId, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(context, diffCallback);
        this.layoutId = layoutId;
    }

    @Override
    @LayoutRes
    public int getLayoutId(int viewType) {
        return layoutId;
    }
}
