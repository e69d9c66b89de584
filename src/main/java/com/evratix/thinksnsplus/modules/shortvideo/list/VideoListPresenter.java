/*
 * Serves a list view with pages of dynamics of the type given at construction. The pages are
 * fetched through the injected dynamicRepository and handed to requestList, which reports to the
 * view. Nothing is stored or downloaded: cache requests answer with an empty list, and the insert,
 * visibility and download hooks do nothing.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload;
import com.evratix.thinksnsplus.base.fordownload.ITSListViewForDownload;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the video dynamics of one type ("tandian": the store-visit videos) from the server.
 */
public class VideoListPresenter extends AppBasePresenter<ITSListViewForDownload<DynamicDetailBean, ITSListPresenterForDownload<DynamicDetailBean>>>
        implements ITSListPresenterForDownload<DynamicDetailBean> {

    private final String mType;

    public VideoListPresenter(ITSListViewForDownload<DynamicDetailBean, ITSListPresenterForDownload<DynamicDetailBean>> rootView, String type) {
        super(rootView);
        mType = type;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A first page or refresh asks from 0. Only a load-more passes the given maxId, so a
        // refresh never continues from an old position. The second argument always goes as null.
        requestList(dynamicRepository.getDynamicListByType(mType, null, isLoadMore ? maxId : 0L), isLoadMore);
    }

    /**
     * No videos are kept on this device: the cache is always empty.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The view still gets a cache response, an empty one, with the same isLoadMore flag it
        // asked with.
        rootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // false, as nothing is written.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void downloadFile(String url) {
    }

    @Override
    public void cancelDownload(String url) {
    }
}
