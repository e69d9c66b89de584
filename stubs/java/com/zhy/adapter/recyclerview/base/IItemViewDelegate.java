package com.zhy.adapter.recyclerview.base;

import java.util.List;

/**
 * Replacement for the item delegate of zhy's base-adapter library, in the form this project uses
 * (no registry serves it): an item delegate that also redraws part of a row for a payload.
 */
public interface IItemViewDelegate<T> extends ItemViewDelegate<T> {

    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads);
}
