/*
 * Data Binding adapters let layout XML attributes set up a RecyclerView. They attach an adapter,
 * push new lists into a ListAdapter, force a full refresh, and scroll to one end when items are
 * inserted. The list and scroll bindings work on whatever adapter is already set, so the adapter
 * attribute has to be applied first. With no adapter, the list bindings do nothing and the
 * auto-scroll binding registers no observer.
 */
package app.binding3;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewBindings {

    /**
     * Each call registers a new observer on the current adapter, so rebinding adds observers
     * instead of replacing them. If both flags are true, scrolling to the top wins.
     */
    @BindingAdapter(requireAll = false, value = {"autoScrollToTopWhenInsert", "autoScrollToBottomWhenInsert"})
    public static void bindAutoScroll(RecyclerView recyclerView, boolean scrollToTopWhenInsert, boolean scrollToBottomWhenInsert) {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (scrollToTopWhenInsert) {
                        recyclerView.scrollToPosition(0);
                    } else if (scrollToBottomWhenInsert) {
                        // Scrolls to the last index after insertion, e.g. 10 items gives position
                        // 9.
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                }
            });
        }
    }

    @BindingAdapter(requireAll = false, value = "notifyCurrentListChanged")
    public static void bindNotifyChanged(RecyclerView recyclerView, boolean notifyCurrentListChanged) {
        // Only a true value triggers the full refresh. The adapter must already be set, since it
        // is used without a check.
        if (notifyCurrentListChanged) {
            //noinspection deprecation
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @BindingAdapter(requireAll = false, value = "setadapter")
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter setadapter) {
        recyclerView.setAdapter(setadapter);
    }

    /**
     * The current adapter must be a ListAdapter because it is cast unconditionally. The submitList
     * binding below does exactly the same.
     */
    @BindingAdapter(requireAll = false, value = "setList")
    public static void bindList(RecyclerView recyclerView, List setList) {
        if (recyclerView.getAdapter() != null) {
            //noinspection unchecked
            ((ListAdapter) recyclerView.getAdapter()).submitList(setList);
        }
    }

    @BindingAdapter(requireAll = false, value = "submitList")
    public static void bindSubmitList(RecyclerView recyclerView, List submitList) {
        if (recyclerView.getAdapter() != null) {
            //noinspection unchecked
            ((ListAdapter) recyclerView.getAdapter()).submitList(submitList);
        }
    }
}
