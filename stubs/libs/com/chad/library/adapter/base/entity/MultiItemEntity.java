// Stand-in for BaseRecyclerViewAdapterHelper 2.9: com.chad.library.adapter.base.entity.MultiItemEntity.
package com.chad.library.adapter.base.entity;

/**
 * An item that names the view type (and so the layout) a BaseMultiItemQuickAdapter shows it with.
 */
public interface MultiItemEntity {
    int getItemType();
}
