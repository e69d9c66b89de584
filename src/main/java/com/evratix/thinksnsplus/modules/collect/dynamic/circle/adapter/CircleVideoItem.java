/*
 * Draws a collected circle post that carries a video as its cover picture; a tap on the cover
 * opens the video list with this one post in it. Any non-refresh post with a video lands here,
 * whether or not it also has a contact link.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Row for a collected circle post with a video: its cover, which opens the video list holding
 * only this post.
 */
public class CircleVideoItem extends BaseCollectCircleItem {

    public CircleVideoItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_video;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        // This test is what lets bindContent use getVideo() without a null check.
        return item.getFeed_from() != DynamicRefreshItemDelegate.FEED_FROM_REFRESH && item.getVideo() != null;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        super.bindContent(holder, nextBean, position);
        DynamicDetailBean.Video video = nextBean.getVideo();
        // The local cover is shown when it is not empty; otherwise the video's URL is handed to
        // the image loader.
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.thumb),
                TextUtils.isEmpty(video.getCoverlocal()) ? video.getUrl() : video.getCoverlocal());
        // The list is built afresh on each tap as a mutable ArrayList holding only this post, so
        // the video page gets a list of its own.
        holder.setOnClickListener(R.id.thumb, v -> VideoListActivity.startVideoList(mContext,
                new ArrayList<>(Collections.singletonList(nextBean)), "", 0, 0));
    }
}
