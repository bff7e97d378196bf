/*
 * Declares the View and Presenter for a paged, tabbed list of dynamic models. The Presenter holds
 * paging, tab, search, filter, praise and delete calls, and the View receives list contents,
 * loading states, toasts and per-item changes. showItems and appendItems take List<?>, so the view
 * accepts entries of any type.
 */
package app.contract3;

import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

public interface DynamicContract {
    /**
     * The four tab values run from 0 to 3. selectTab, setTab and getTab use a plain int, so
     * nothing in their signatures restricts a tab to these values.
     */
    int TAB_ALL = 0;
    int TAB_FOLLOW = 1;
    int TAB_MINE = 2;
    int TAB_HOT = 3;

    interface View {
        void showItems(List<?> items);

        void appendItems(List<?> items);

        void refresh(int type);

        void updateTag(String tag);

        void setLoading(boolean loading);

        void setRefreshing(boolean refreshing);

        void showEmpty();

        void showLoadingMore();

        void hideLoadingMore();

        void showToast(String msg);

        void showPraised(LormevioDynamicModel dynamicModel);

        void showDeleted(LormevioDynamicModel dynamicModel);

        void insertItem(int position, LormevioDynamicModel dynamicModel);

        void updateItem(LormevioDynamicModel dynamicModel, int position);

        void delete(String id);

        void showDetail(LormevioDynamicModel dynamicModel);

        void onRangeChanged(int count, int total);

        void onPayload(int position, Object payload);
    }

    interface Presenter {
        void loadFirst();

        void loadNext();

        void refreshList();

        void selectTab(int tab);

        void setPage(int page);

        int getPage();

        void setTotal(int total);

        int getTotal();

        int getTab();

        void setTab(int tab);

        void search(String keyword);

        void setFilter(int filter);

        void praise(LormevioDynamicModel dynamicModel, int position);

        void delete(String id);

        void clearList();

        void removeAt(int position);

        void setCurrent(int position);

        int getCount();

        void setLoading(boolean loading);

        void request();

        void release();
    }
}
