/*
 * Implements the visited-tab product row: it keeps a product and a listener, tracks changes in a
 * dirty-flag bitmask, and in executeBindings sets text on the six TextViews and passes the
 * product's checked flag to adapters for the root and five of those views. setProduct and
 * setListener set a flag, notify observers and request a rebind, while setView and setViewModel
 * only store the value. A click on the root arrives through the callback created in the
 * constructor and forwards the current product to the current listener. mDirtyFlags is read and
 * written under the instance lock so a change made during a pass is kept for the next one.
 */
package com.pridarix.lormevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback listener lets the root's click listener call back into
 * _internalCallbackOnClick; the single callback is created with id 1, which comes back as
 * sourceId.
 */
public class ItemVisitedLabLayoutBindingImpl extends ItemVisitedLabLayoutBinding implements callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemVisitedLabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views: slot 0 is the root ConstraintLayout and slots 1 to 6
        // are the TextViews; there are no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVisitedLabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by slot number, not field order: 2 validNumsView, 6 totalPriceView,
        // 5 singlePriceView, 1 popularView, 4 salePriceView, 3 validUnitView. Zero local fields
        // means no observable fields are watched, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used while mapping; setRootTag then records this binding on the root so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        this.validNumsView.setTag(null);
        this.totalPriceView.setTag(null);
        this.singlePriceView.setTag(null);
        this.popularView.setTag(null);
        this.salePriceView.setTag(null);
        this.validUnitView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set; it lies in both masks checked by executeBindings (0x14 and
                // 0x10), so the first pass binds every product view and attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not use, so the caller can tell the variable
        // was ignored.
        if (18 == variableId) {
            setListener((app.diff.ValueListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel) variable);
        }
        else if (22 == variableId) {
            setProduct((com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean.ProductsNewBean) variable);
        }
        else if (20 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.diff.ValueListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask checked by executeBindings, so this rebind leaves views
            // unchanged; the new listener is used from the next click because the click handler
            // reads mListener then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Stores only; sets no dirty flag and requests no rebind.
        this.mView = View;
    }
    @Override
    public void setProduct(@Nullable com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean.ProductsNewBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x4 falls inside mask 0x14, so the next pass re-reads every product field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pridarix.lormevio.ui.mvvm.state.MyVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter running after this point sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean.ProductsNewBean product = mProduct;

        java.lang.String productCurrencyLabelProductSalePrice = null;
        boolean productChecked = false;
        java.lang.String productCurrencyLabel = null;
        java.lang.String productValidNums = null;
        java.lang.String productValidUnit = null;
        java.lang.String productShowTotalPrice = null;
        java.lang.String productPopularDesc = null;
        java.lang.String productShowSinglePrice = null;
        java.lang.String productSalePrice = null;

        // Example: after only setProduct the flags are 0x4, and 0x4 & 0x14 is nonzero, so this
        // block runs; after only setListener they are 0x1, and both this block and the listener
        // block are skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null product leaves every string null and checked false, so each adapter
                // receives nulls and false; the price formatter below is still called, with both
                // arguments null.
                if (product != null) {
                    // read product.checked
                    productChecked = product.isChecked();
                    // read product.validUnit
                    productValidUnit = product.getValidUnit();
                    // read product.showTotalPrice
                    productShowTotalPrice = product.getShowTotalPrice();
                    // read product.popularDesc
                    productPopularDesc = product.getPopularDesc();
                    // read product.showSinglePrice
                    productShowSinglePrice = product.getShowSinglePrice();
                    // read product.currencyLabel
                    productCurrencyLabel = product.getCurrencyLabel();
                    // read product.validNums
                    productValidNums = product.getValidNums();
                    // read product.salePrice
                    productSalePrice = product.getSalePrice();
                }


                // read PriceFormatter.format(product.currencyLabel, product.salePrice)
                productCurrencyLabelProductSalePrice = util.PriceFormatter.format(productCurrencyLabel, productSalePrice);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            app.binding2.ViewBindingAdapters.setVisitedSelectBg(this.mboundView0, productChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validNumsView, productValidNums);
            app.binding2.ViewBindingAdapters.setVisitedTextColor(this.validNumsView, productChecked);
            app.binding2.ViewBindingAdapters.setSaveText(this.totalPriceView, productShowTotalPrice);
            app.binding2.ViewBindingAdapters.setVisitedSaveColor(this.totalPriceView, productChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singlePriceView, productShowSinglePrice);
            app.binding2.ViewBindingAdapters.setVisitedTextColor(this.singlePriceView, productChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularView, productPopularDesc);
            app.binding2.ViewBindingAdapters.setTextVisibility(this.popularView, productPopularDesc);
            app.binding2.ViewBindingAdapters.setTotalText(this.salePriceView, productCurrencyLabelProductSalePrice);
            app.binding2.ViewBindingAdapters.setVisitedHintColor(this.salePriceView, productChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validUnitView, productValidUnit);
            app.binding2.ViewBindingAdapters.setVisitedTextColor(this.validUnitView, productChecked);
        }
        // The click listener is attached only on passes that include bit 0x10, which invalidateAll
        // sets; nothing here removes it afterward.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.pridarix.lib.network.bean.LormevioMyVipModel.VisitedTabBean.ProductsNewBean product = mProduct;
        // listener
        app.diff.ValueListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // With no listener the click does nothing; the product passed on may be null.
            listener.onValue(product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): product
        flag 3 (0x8L): view
        flag 4 (0x10L): null
      flag mapping end*/
}
