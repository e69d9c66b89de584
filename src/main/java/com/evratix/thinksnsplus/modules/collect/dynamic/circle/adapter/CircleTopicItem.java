/*
 * Draws any collected circle post not from the refresh feed with its circle and text, hiding the
 * circle header for posts of the list's own topic. The follow listener passed in goes to the
 * inherited field so the row can react to follow taps on the circle.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListBaseItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row for a collected circle post that the rows of a kind added before it don't draw (e.g. one
 * with seven pictures): its circle and text. Posts of the topic qaTopicId (null: none), the topic
 * the list is about, show no circle header.
 */
public class CircleTopicItem extends BaseCollectCircleItem {

    /**
     * Compared with the post's circle id; when null, no circle matches it.
     */
    private final Long qaTopicId;

    public CircleTopicItem(Context context, CircleListBaseItem.OnCircleFollowClickListener followListener, Long qaTopicId) {
        super(context);
        this.followListener = followListener;
        this.qaTopicId = qaTopicId;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        // The only test is the feed source, so this row accepts every non-refresh post and must be
        // registered after the narrower rows for them to get their posts first.
        return item.getFeed_from() != DynamicRefreshItemDelegate.FEED_FROM_REFRESH;
    }

    @Override
    protected boolean shouldShowCircleInfo(ViewHolder holder, int position, CircleListBean circleListBean) {
        // A circle whose id equals qaTopicId hides the header whatever the base decides; a null
        // circle, or a null qaTopicId (equals(null) is false), leaves the decision to the base.
        // getId() is called on any non-null circle, so such a circle must carry an id.
        return !(circleListBean != null && circleListBean.getId().equals(qaTopicId))
                && super.shouldShowCircleInfo(holder, position, circleListBean);
    }
}
