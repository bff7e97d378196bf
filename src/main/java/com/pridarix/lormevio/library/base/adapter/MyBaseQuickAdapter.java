/*
 * Supplies a base for single-layout list adapters that behaves like the multi-item base. It
 * applies an alpha fade-in load animation from construction, and each setEmptyView override clears
 * the data before it delegates.
 */
package com.pridarix.lormevio.library.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.animation.AlphaInAnimation;

import java.util.List;

/**
 * Each instance passes its own AlphaInAnimation to openLoadAnimation in every constructor; getAnimation returns that same
 * object.
 */
public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder>  extends BaseQuickAdapter<T, K> {

    /**
     * Field initializers run right after the super constructor, so animation is set before each
     * constructor passes it to openLoadAnimation.
     */
    private BaseAnimation  animation = new AlphaInAnimation();

    public MyBaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        openLoadAnimation(animation);
    }

    /**
     * data may be null per its annotation; it is passed to the superclass as given.
     */
    public MyBaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        openLoadAnimation(animation);
    }

    public MyBaseQuickAdapter(@Nullable List data) {
        super(data);
        openLoadAnimation(animation);
    }

    public BaseAnimation getAnimation() {
        return animation;
    }


    @Override
    public void setEmptyView(View emptyView) {
        // Clearing with setNewData(null) before delegating means any items present are discarded
        // whenever an empty view is attached.
        setNewData(null);
        super.setEmptyView(emptyView);
    }


    @Override
    public void setEmptyView(int position) {
        // The layout-id setEmptyView overloads also clear the data before delegating, just as setEmptyView does.
        setNewData(null);
        super.setEmptyView(position);
    }


    @Override
    public void setEmptyView(int position, ViewGroup parent) {
        setNewData(null);
        super.setEmptyView(position, parent);
    }


}
