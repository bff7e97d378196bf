/*
 * Holds the hosting FragmentActivity in an observable field and a visibility flag that the
 * instance initializer sets to true at construction.
 */
package com.pridarix.lormevio.ui.mvvm.state;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainActivityViewModel extends ViewModel {
    public final ObservableField<FragmentActivity> activity = new ObservableField<>();
    public final MutableLiveData<Boolean> isVisible = new MutableLiveData<>();
    {
        isVisible.setValue(true);
    }
}
