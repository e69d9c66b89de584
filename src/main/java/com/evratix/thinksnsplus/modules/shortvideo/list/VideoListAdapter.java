package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * The rows of a video list. So far only the mode; the video rows come with the short video
 * screens.
 */
public class VideoListAdapter extends MultiItemTypeAdapter<DynamicDetailBean> {

    private boolean mTandianMode;

    public VideoListAdapter(Context context, List<DynamicDetailBean> datas) {
        super(context, datas);
    }

    /**
     * True for the rows of the Tandian videos.
     */
    public void setTandianMode(boolean tandianMode) {
        mTandianMode = tandianMode;
    }
}
