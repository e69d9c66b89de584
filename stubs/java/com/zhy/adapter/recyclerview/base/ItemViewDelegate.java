package com.zhy.adapter.recyclerview.base;

/**
 * Replacement for the item delegate of zhy's base-adapter library, in the form this project uses
 * (no registry serves it): one kind of row of a MultiItemTypeAdapter, its layout and its binding.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    /**
     * @param lastT      the item before this one, null for the first
     * @param position   the row's adapter position
     * @param itemCounts the adapter's item count
     */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);
}
