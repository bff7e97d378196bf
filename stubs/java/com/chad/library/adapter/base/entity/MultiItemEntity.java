// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** An item that names its own view type. */
public interface MultiItemEntity {
    int getItemType();
}
