/*
 * Declares the binding contract for the visited page layout. It takes a root ConstraintLayout,
 * five CircleImageView fields and four TextView fields as already resolved views, plus three
 * bindable variables: an ActionHandler, a View and a MyVipViewModel. The getters return the stored
 * variables, while the setters are abstract, leaving a subclass to decide how a change schedules
 * rebinding. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.visited_fragment and a cast to this type. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import com.pridarix.lormevio.ui.mvvm.page.VisitedFragment;
import com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VisitedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views are assigned in constructor order, avatar1 to avatar5 and then text1 to text4. Views
     * of one kind share a parameter type, so a swapped argument would still compile and quietly
     * bind the wrong view.
     */
    public VisitedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, CircleImageView avatar1, CircleImageView avatar2, CircleImageView avatar3,
                                  CircleImageView avatar4, CircleImageView avatar5, TextView text1, TextView text2, TextView text3,
                                  TextView text4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    /**
     * Returns null until setListener or a direct field write provides a handler.
     */
    @Nullable
    public VisitedFragment.ActionHandler getListener() {
        return listener;
    }

    public abstract void setListener(@Nullable VisitedFragment.ActionHandler listener);

    @Nullable
    public View getView() {
        return view;
    }

    public abstract void setView(@Nullable View view);

    /**
     * Typed as MyVipViewModel, the same view model class the VIP page binding uses.
     */
    @Nullable
    public MyVipViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MyVipViewModel viewModel);

    /**
     * Public fields can be assigned directly, which bypasses the setters and any rebind a subclass
     * ties to them.
     */
    @Bindable
    public VisitedFragment.ActionHandler listener;
    @Bindable
    public View view;
    @Bindable
    public MyVipViewModel viewModel;

    @NonNull
    public final CircleImageView avatar1;
    @NonNull
    public final CircleImageView avatar2;
    @NonNull
    public final CircleImageView avatar3;
    @NonNull
    public final CircleImageView avatar4;
    @NonNull
    public final CircleImageView avatar5;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;

    @NonNull
    public static VisitedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the root is neither attached nor
        // given parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VisitedFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Both deprecated overloads take an explicit component; otherwise they inflate
        // visited_fragment the same way as the overloads above.
        return ViewDataBinding.<VisitedFragmentBinding>inflateInternal(inflater, R.layout.visited_fragment, null, false, component);
    }

    @NonNull
    public static VisitedFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VisitedFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return ViewDataBinding.<VisitedFragmentBinding>inflateInternal(inflater, R.layout.visited_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VisitedFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from visited_fragment, resolves its binding with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VisitedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, and the result is cast to
        // VisitedFragmentBinding.
        return (VisitedFragmentBinding) bind(component, view, R.layout.visited_fragment);
    }
}
