/*
 * Declares the binding contract for the VIP page layout. The layout's views are exposed as public
 * final fields, and three bindable variables (a buy handler, a View and a MyVipViewModel) are read
 * through getters and written through abstract setters. A subclass decides how those writes
 * schedule rebinding. Every static inflate and bind overload goes through ViewDataBinding with
 * R.layout.vip_fragment and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.VipFragment;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VipFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass may register. The four views
     * arrive already resolved from the inflated tree.
     */
    public VipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, CircleImageView avatar, TextView titleText, TextView nicknameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
    }

    /**
     * Returns the last stored handler, which is null until a setter or a direct field write
     * provides one.
     */
    @Nullable
    public VipFragment.BuyHandler getListener() {
        return listener;
    }

    /**
     * Implementations store the handler and decide whether to mark the binding dirty.
     */
    public abstract void setListener(@Nullable VipFragment.BuyHandler listener);

    @Nullable
    public View getView() {
        return view;
    }

    public abstract void setView(@Nullable View view);

    @Nullable
    public MyVipViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MyVipViewModel viewModel);

    /**
     * These fields are public, but only the setters can schedule an update; assigning a field
     * directly triggers no rebind.
     */
    @Bindable
    public VipFragment.BuyHandler listener;
    @Bindable
    public View view;
    @Bindable
    public MyVipViewModel viewModel;

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the inflated root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, null, false, component);
    }

    @NonNull
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VipFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, looking it up by the vip_fragment layout id and
        // casting the result to this type.
        return (VipFragmentBinding) bind(component, view, R.layout.vip_fragment);
    }
}
