/*
 * Holds a layout id together with the ViewModel and the variable id that ViewModel binds to, plus
 * extra variable-id-to-object pairs that chained addBinding calls collect. The getters hand these
 * values to whatever code performs the binding.
 */
package app.binding;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class ViewModelBinding {

    private final int variableId;
    // the 'viewModel'
    private final ViewModel viewModel;
    // the layout id that should be bound with this model
    private final int layoutId;
    //额外绑定的数据
    private SparseArray bindings = new SparseArray();

    /**
     * The Integer arguments are unboxed into int fields, so passing null for either id throws
     * NullPointerException here.
     */
    public ViewModelBinding(@NonNull Integer layoutId, @NonNull Integer variableId, @NonNull ViewModel viewModel) {
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    public ViewModelBinding addBinding(@NonNull Integer variableId, @NonNull Object object) {
        // The first value stored for an id wins: addBinding(5, a).addBinding(5, b) leaves a bound
        // to 5.
        if (bindings.get(variableId) == null)
            bindings.put(variableId, object);
        return this;
    }

    public SparseArray getBindings() {
        return bindings;
    }

    public int getVariableId() {
        return variableId;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
