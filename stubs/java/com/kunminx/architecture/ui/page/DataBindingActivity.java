// Stand-in for kunminx Jetpack-MVVM-Best-Practice (not served by any registry): DataBindingActivity.
package com.kunminx.architecture.ui.page;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewModelBinding;

/**
 * An activity whose content is the data-binding layout its config names: the config's view
 * model and extra bindings are set as variables, with the activity as lifecycle owner.
 * initViewModel runs first in onCreate.
 */
public abstract class DataBindingActivity extends AppCompatActivity {

    private ViewDataBinding mBinding;

    protected abstract void initViewModel();

    protected abstract ViewModelBinding getDataBindingConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        ViewModelBinding config = getDataBindingConfig();
        ViewDataBinding binding = DataBindingUtil.setContentView(this, config.getLayoutId());
        binding.setLifecycleOwner(this);
        binding.setVariable(config.getVariableId(), config.getViewModel());
        SparseArray bindings = config.getBindings();
        for (int i = 0; i < bindings.size(); i++) {
            binding.setVariable(bindings.keyAt(i), bindings.valueAt(i));
        }
        mBinding = binding;
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
