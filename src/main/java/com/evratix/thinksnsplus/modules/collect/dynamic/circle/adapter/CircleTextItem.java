/*
 * Draws a collected circle post that has a contact link and no video: the post's text with the
 * link on a line after it, where a tap opens the link as a web page.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row for a collected circle post with a contact link and no video: its text, then the link,
 * which a tap on the text opens as a web page.
 */
public class CircleTextItem extends BaseCollectCircleItem {

    public CircleTextItem(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        // Refresh-feed items are never taken here, and a post with a video is left to the video
        // row even when it has a link. The link test also guarantees bindContent always has a
        // non-empty link to show.
        return item.getFeed_from() != DynamicRefreshItemDelegate.FEED_FROM_REFRESH && item.getVideo() == null
                && !TextUtils.isEmpty(item.getContact_link());
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        super.bindContent(holder, nextBean, position);
        String content = nextBean.getFriendlyContent();
        // The text view is made visible because it always has something to show here: the link
        // alone is never empty.
        holder.setVisible(R.id.tv_content, android.view.View.VISIBLE);
        // For content "Hi" and link L the view reads "Hi", a line break, then L; with empty
        // content it reads just L.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(content) ? nextBean.getContact_link() : content + "\n" + nextBean.getContact_link());
        holder.setOnClickListener(R.id.tv_content, v -> CustomWEBActivity.startWebPage(mContext, new String[]{nextBean.getContact_link()}));
    }
}
