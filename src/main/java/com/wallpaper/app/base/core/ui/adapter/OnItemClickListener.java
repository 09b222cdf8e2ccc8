/*
 * Generic in the item type, so one callback shape serves any list.
 */
package com.wallpaper.app.base.core.ui.adapter;

/**
 * A tap on a list item: its position in the data list and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
