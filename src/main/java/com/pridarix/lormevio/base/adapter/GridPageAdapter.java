/*
 * Splits a flat list into pages of rowCount × columnCount items and shows each page as a grid
 * inside its own inner RecyclerView, whose adapter of type K is built by reflection from a
 * constructor taking a List. paginate or setNewData fill the page list and clear the per-page
 * adapter cache. onBindViewHolder and onViewAttachedToWindow then call bindPageAdapter, which
 * reuses or creates the cached adapter for that page. Detaching a page unsets its inner adapter
 * and drops its cache entry, so the next attach builds a fresh one. Call setRowCount and
 * setColumnCount before paginate, since the page size is read there.
 */
package com.pridarix.lormevio.base.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.annotation.KeyName;

/**
 * 按 行数×列数 将数据分页，每页用一个网格 RecyclerView 展示，仅支持单一布局
 */
public class GridPageAdapter<T, K extends BaseQuickAdapter<T, BaseViewHolder>>
        extends RecyclerView.Adapter<GridPageAdapter.PageViewHolder> {
    /**
     * One inner list per page, in page order; its size is the outer item count.
     */
    private List<List<T>> data;

    /**
     * Inner adapters keyed by page position; cleared whenever the page list is replaced so
     * adapters for old pages are not reused.
     */
    private SparseArray<K> adapterCache;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * The setters ignore values of 1 or less, so both counts stay at least 1 and, once raised,
     * cannot be set back to 1.
     */
    private int rowCount = 1;//几行
    private int columnCount = 1;//几列
    /**
     * Needs a public constructor taking a single List; otherwise createAdapter yields null.
     */
    private Class<K> adapterClass;

    /**
     * A null page list becomes an empty one; a non-null list is kept as given, so later changes to
     * it show up after a notify.
     */
    public GridPageAdapter(@KeyName Class<K> adapterClass, @Nullable List<List<T>> data) {
        this.adapterClass = adapterClass;
        this.data = data == null ? new ArrayList<>() : data;
        this.adapterCache = new SparseArray<>();
    }

    /**
     * Override to handle taps: position is the page index, itemPosition the index within that
     * page, and item is never null here.
     */
    public void onItemClick(int position, int itemPosition, T item) {
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The page layout must contain a RecyclerView with id rlv_viewpager_content, which
        // PageViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewpager_content_layout, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull PageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView rv = holder.recyclerView;
        int position = holder.getAdapterPosition();
        // After a detach the inner adapter is null, so this rebinds the page when it comes back
        // without a fresh onBindViewHolder.
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) {
            bindPageAdapter(rv, data.get(position), position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull PageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        clearItemDecoration(holder);
        holder.recyclerView.setAdapter(null);

        int position = holder.getAdapterPosition();
        // Dropping the entry means a reattached page gets a newly created adapter rather than the
        // old one.
        adapterCache.remove(position);
    }

    @Override
    public void onViewRecycled(@NonNull PageViewHolder holder) {
        super.onViewRecycled(holder);
        clearItemDecoration(holder);
    }

    private void clearItemDecoration(PageViewHolder holder) {
        // Only the first decoration is removed, matching bindPageAdapter adding at most one per
        // bind, which keeps decorations from stacking on a reused holder.
        if (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecorationAt(0);
        }
    }

    private K createAdapter(List<T> data) {
        try {
            return adapterClass.getConstructor(List.class).newInstance(data);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure ends here: the stack trace is printed and null returned, so the
        // page shows no items and no click listener is wired.
        return null;
    }

    private void bindPageAdapter(RecyclerView rv, final List<T> data, final int position) {
        // A new GridLayoutManager on each bind picks up the current columnCount as its span count.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), columnCount));
        BaseQuickAdapter adapter;
        if (adapterCache.get(position) == null) {
            adapter = createAdapter(data);
            adapterCache.put(position, (K) adapter);
        } else {
            adapter = adapterCache.get(position);
        }
        if (itemDecoration != null) {
            rv.addItemDecoration(itemDecoration);
        }
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        if (adapter != null) {
            // The listener is set only once per adapter, and it captures the page position from
            // the bind that created it.
            if (adapter.getOnItemClickListener() == null) {
                BaseQuickAdapter finalAdapter = adapter;
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                        T model = (T) finalAdapter.getItem(itemPosition);
                        if (model != null) {
                            GridPageAdapter.this.onItemClick(position, itemPosition, model);
                        }
                    }
                });
            }
        }
    }

    public void setColumnCount(int columnCount) {
        // For example setColumnCount(4) followed by setColumnCount(1) leaves the count at 4.
        if (columnCount > 1) {
            this.columnCount = columnCount;
        }
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void paginate(List<T> lists) {
        adapterCache.clear();
        if (lists == null || lists.isEmpty()) {
            data = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        // Example: 2 rows and 3 columns give 6 per page, and 14 items split as 6, 6, 2. A page is
        // closed when index reaches a multiple of 6 (6 and 12), and the last page is added at
        // index 13.
        int pageCount = rowCount * columnCount;
        data = new ArrayList<>();
        if (lists.size() <= pageCount) {
            // The caller's list itself becomes the only page, not a copy.
            data.add(lists);
        } else {
            List<T> subLists = null;
            int listsSize = lists.size();
            for (int index = 0; index < listsSize; index++) {
                int mod = index % pageCount;
                if (mod == 0) {
                    if (subLists != null) {
                        data.add(subLists);
                    }
                    subLists = new ArrayList<>();
                }
                subLists.add(lists.get(index));
                if (index == listsSize - 1) {
                    data.add(subLists);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setRowCount(int rowCount) {
        if (rowCount > 1) {
            this.rowCount = rowCount;
        }
    }

    public List<List<T>> getData() {
        return data;
    }

    /**
     * Pages are used as given with no re-pagination, so their sizes need not match rowCount ×
     * columnCount.
     */
    public void setNewData(List<List<T>> data) {
        adapterCache.clear();
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, final int position) {
        boolean isEmpty = data.isEmpty();
        bindPageAdapter(holder.recyclerView, isEmpty ? null : data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    /**
     * Flattens all pages in order into a new list.
     */
    public List<T> getAllItems() {
        List<T> item = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            item.addAll(data.get(i));
        }
        return item;
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rlv_viewpager_content);
        }
    }
}
