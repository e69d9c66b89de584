/*
 * Binds each DynamicDetailBean to one row layout holding the author's name, the text and a
 * CydatraVideoView. The single delegate accepts every item, so all rows share one view type. Rows
 * are rebound as they scroll, and each bind sets the player up again with the row's URL and stores
 * the row's position for completion reports.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import cn.jzvd.Jzvd;

/**
 * The rows of a video list: each dynamic's author, words and video, one a screen.
 */
public class VideoListAdapter extends MultiItemTypeAdapter<DynamicDetailBean> {

    private boolean mTandianMode;

    public VideoListAdapter(Context context, List<DynamicDetailBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<DynamicDetailBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_video_list;
            }

            @Override
            public boolean isForViewType(DynamicDetailBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCounts) {
                // A dynamic without user info shows an empty name instead of failing.
                holder.setText(R.id.tv_name, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
                holder.setText(R.id.tv_content, dynamic.getFeed_content());
                DynamicDetailBean.Video video = dynamic.getVideo();
                CydatraVideoView player = holder.getView(R.id.videoplayer);
                // The URL of the video's resource is used when there is one, else the video's own
                // URL. The video itself must be non-null here.
                player.setUp(video.getResource() != null ? video.getResource().getUrl() : video.getUrl(), "", Jzvd.SCREEN_WINDOW_LIST);
                // Stored so that CydatraVideoView reports this adapter position when the video
                // ends.
                player.positionInList = position;
            }
        });
    }

    /**
     * True for the rows of the Tandian videos.
     */
    public void setTandianMode(boolean tandianMode) {
        mTandianMode = tandianMode;
    }
}
