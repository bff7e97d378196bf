/*
 * Supplies a base for multi-type list adapters that turns on an alpha fade-in load animation and
 * makes its three setEmptyView overrides empty the list before showing the empty view.
 */
package com.pridarix.lormevio.library.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.animation.AlphaInAnimation;

import java.util.List;

/**
 * Each instance passes its own AlphaInAnimation to openLoadAnimation at construction; getAnimation returns that same object.
 */
public abstract class MyBaseMultiItemQuickAdapter <T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    /**
     * Initialized after super(data) returns and before openLoadAnimation reads it, so that call
     * never sees null.
     */
    private BaseAnimation animation = new AlphaInAnimation();


    public MyBaseMultiItemQuickAdapter(List data) {
        super(data);
        openLoadAnimation(animation);
    }

    public BaseAnimation getAnimation() {
        return animation;
    }

    @Override
    public void setEmptyView(View emptyView) {
        // setNewData(null) runs first so the data is emptied before the empty view is installed.
        setNewData(null);
        super.setEmptyView(emptyView);
    }

    @Override
    public void setEmptyView(int position) {
        // The layout-id setEmptyView overloads also clear the data before delegating.
        setNewData(null);
        super.setEmptyView(position);
    }

    @Override
    public void setEmptyView(int position, ViewGroup parent) {
        setNewData(null);
        super.setEmptyView(position, parent);
    }
}
