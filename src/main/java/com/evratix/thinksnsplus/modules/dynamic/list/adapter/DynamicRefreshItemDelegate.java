/*
 * Marks a list entry as the refresh placeholder when its feed_from equals FEED_FROM_REFRESH, and
 * inflates a fixed layout for it without binding any data. The multi-type adapter asks
 * isForViewType to pick this delegate, inflates getItemViewLayoutId, then calls convert, which
 * forwards to convertItem.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DynamicRefreshItemDelegate implements ItemViewDelegate<DynamicDetailBean> {

    // feed_from value that marks the refresh item in the dynamic list
    public static final int FEED_FROM_REFRESH = -2000;


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_refresh;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        return isRefreshItem(item, position);
    }

    public boolean isRefreshItem(DynamicDetailBean item, int position) {
        // The position is ignored, so only feed_from decides; for example an item with feed_from
        // -2000 matches at any index. A null item throws NullPointerException here.
        return item.getFeed_from() == FEED_FROM_REFRESH;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicDetailBean, DynamicDetailBean lastT, int
            position, int itemCount) {
        // Forwards every argument unchanged to the public convertItem, so binding behaviour lives
        // in one method.
        convertItem(holder, dynamicDetailBean, lastT, position, itemCount);

    }

    // the refresh item has nothing to bind
    public void convertItem(ViewHolder holder, DynamicDetailBean dynamicDetailBean, DynamicDetailBean
            lastT, int
            position, int itemCount) {

    }

}
