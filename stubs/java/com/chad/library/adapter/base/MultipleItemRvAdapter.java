// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): MultipleItemRvAdapter.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * An adapter whose rows are bound by one registered provider per view type. Subclasses register
 * providers in {@link #registerItemProvider()} and call {@link #finishInitialize()} from their
 * constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;
    private MultiTypeDelegate<T> mMultiTypeDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the providers and their layouts. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        mMultiTypeDelegate = new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        };
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            BaseItemProvider provider = mItemProviders.valueAt(i);
            provider.mData = mData;
            mMultiTypeDelegate.registerItemType(mItemProviders.keyAt(i), provider.layout());
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        super.setNewData(data);
        if (mItemProviders != null) {
            for (int i = 0; i < mItemProviders.size(); i++) {
                mItemProviders.valueAt(i).mData = mData;
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getDefItemViewType(mData, position)
                : super.getDefItemViewType(position);
    }

    @Override
    protected V onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
        int layoutId = mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
        return createBaseViewHolder(parent, layoutId);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(@NonNull V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        // A view type with no registered provider leaves the row unbound in this stub, while the
        // library's convert uses the looked-up provider with no null check and so fails on such a
        // type.
        if (provider == null) {
            return;
        }
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull V holder, int position, @NonNull List<Object> payloads) {
        BaseItemProvider provider = mItemProviders == null ? null : mItemProviders.get(holder.getItemViewType());
        if (payloads.isEmpty() || provider == null) {
            onBindViewHolder(holder, position);
            return;
        }
        provider.mContext = holder.itemView.getContext();
        int dataPosition = position - getHeaderLayoutCount();
        provider.convertPayloads(holder, getItem(dataPosition), dataPosition);
    }

    /**
     * Row clicks reach a provider here, with the item read at click time; the library instead sets
     * the provider's click listeners on the item view in convert, for the item bound there, when
     * the adapter has no listener of its own.
     */
    @Override
    @SuppressWarnings("unchecked")
    void onItemClick(BaseViewHolder holder, View v, int position) {
        BaseItemProvider provider = providerAt(position);
        if (getOnItemClickListener() != null || provider == null) {
            super.onItemClick(holder, v, position);
        } else {
            provider.onClick(holder, mData.get(position), position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    boolean onItemLongClick(BaseViewHolder holder, View v, int position) {
        if (super.onItemLongClick(holder, v, position)) {
            return true;
        }
        BaseItemProvider provider = providerAt(position);
        return provider != null && provider.onLongClick(holder, mData.get(position), position);
    }

    private BaseItemProvider providerAt(int position) {
        if (mItemProviders == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mItemProviders.get(getDefItemViewType(position));
    }
}
