// Stand-in for contrarywind WheelView (com.contrarywind:wheelview, not served by any registry): OnItemSelectedListener.
package com.contrarywind.listener;

/** Hears the item a WheelView settles on after being turned. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
