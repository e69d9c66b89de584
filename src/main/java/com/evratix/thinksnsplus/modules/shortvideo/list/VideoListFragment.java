package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.base.fordownload.BaseRefreshListFragment;
import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;

/**
 * A list of the video dynamics of the type given in the arguments ("dynamic_type"). So far only
 * what the tabs showing it need, with no presenter: it stays empty; its loading, rows and player
 * come with the short video screens.
 */
public class VideoListFragment extends BaseRefreshListFragment<ITSListPresenterForDownload<DynamicDetailBean>, DynamicDetailBean> {

    /**
     * How many dynamics make a page.
     */
    protected static final int DEFAULT_PAGE_DB_SIZE = DEFAULT_PAGE_SIZE;

    protected TextView mTvNoMoredataText;

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new VideoListAdapter(getContext(), mListDatas);
    }

    /**
     * The height above the list taken by the status bar and the title bar.
     */
    protected int getstatusbarAndToolbarHeight() {
        return 0;
    }

    /**
     * The topic the list's dynamics belong to; null for none.
     */
    protected Long getQATopicId() {
        return null;
    }

    protected boolean needShowDanmak() {
        return false;
    }

    protected boolean showVideoToolbar() {
        return false;
    }

    /**
     * Loads the page after the dynamics shown.
     */
    protected void requestMoreData() {
        requestNetData(mMaxId, true);
    }

    @Override
    public void onNetResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        handleReceiveData(data, isLoadMore, false);
    }

    @Override
    public void onCacheResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        handleReceiveData(data, isLoadMore, true);
    }

    /**
     * Told of each page shown, from the server or from the cache.
     */
    protected void handleReceiveData(List<DynamicDetailBean> data, boolean isLoadMore, boolean isFromCache) {
    }

    /**
     * Told when a comment on the dynamic shown has been sent (isSuccess) or has failed.
     */
    public void onCommentCountUpdate(Boolean isSuccess, int commentCount) {
    }
}
