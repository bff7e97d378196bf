// Stand-in for kunminx Jetpack-MVVM-Best-Practice (not served by any registry): DataBindingFragment.
package com.kunminx.architecture.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.ViewModelBinding;

/**
 * A fragment whose view is the data-binding layout its config names: the config's view model
 * and extra bindings are set as variables, with the view's lifecycle as owner.
 * initViewModel runs in onCreate, before the view is built.
 */
public abstract class DataBindingFragment extends Fragment {

    protected AppCompatActivity mActivity;
    private ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract ViewModelBinding getDataBindingConfig();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewModelBinding config = getDataBindingConfig();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, config.getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(config.getVariableId(), config.getViewModel());
        SparseArray bindings = config.getBindings();
        for (int i = 0; i < bindings.size(); i++) {
            binding.setVariable(bindings.keyAt(i), bindings.valueAt(i));
        }
        mBinding = binding;
        return binding.getRoot();
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
