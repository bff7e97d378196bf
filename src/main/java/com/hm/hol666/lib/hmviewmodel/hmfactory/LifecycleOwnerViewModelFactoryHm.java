/*
 * Supplies ViewModels that take a LifecycleOwner. create first tries the model's public
 * constructor with one LifecycleOwner parameter, and falls back to the inherited no-argument
 * creation when the owner is null or that reflective call throws.
 */
package com.hm.hol666.lib.hmviewmodel.hmfactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class LifecycleOwnerViewModelFactoryHm extends ViewModelProvider.NewInstanceFactory {

    /**
     * Passed unchanged to every ViewModel built by reflection; a null value skips the reflective
     * path.
     */
    private LifecycleOwner lifecycleOwner;

    // 需要制定出LifecycleOwner类型，有两个主要实现：1.Activity；2.Fragment
    public LifecycleOwnerViewModelFactoryHm(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /*
      Activity
      Fragment
         对于ViewModal创建都应该重写NewInstanceFactory的create方法
    */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // 通过反射创建带参数的ViewModal类
        try {
            if (lifecycleOwner != null) {
                // getConstructor finds only a public constructor whose sole parameter type is
                // exactly LifecycleOwner; an exception thrown inside that constructor arrives
                // wrapped as InvocationTargetException.
                return modelClass.getConstructor(LifecycleOwner.class).newInstance(lifecycleOwner);
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        // LifecycleOwner为空或反射创建失败时，交给父类用无参构造创建
        return super.create(modelClass);
    }
}
