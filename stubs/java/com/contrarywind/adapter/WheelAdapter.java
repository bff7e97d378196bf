// Stand-in for contrarywind WheelView (com.contrarywind:wheelview, not served by any registry): WheelAdapter.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
