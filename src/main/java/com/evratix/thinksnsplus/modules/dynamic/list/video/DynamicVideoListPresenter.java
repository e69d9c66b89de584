/*
 * Loads video dynamics for the view and hands the results to the inherited requestList handling.
 * It picks the collected-videos query or the general video query by the view's type. No cache is
 * stored or read. Likes change the bean in the view's list first, then queue the server call, then
 * refresh that one row.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages of video dynamics from the server: of type TYPE_COLLECT, the videos that the view's user
 * collected; otherwise all the video dynamics. A like is sent by the background task service.
 */
@FragmentScoped
public class DynamicVideoListPresenter extends AppBasePresenter<DynamicVideoListContract.View>
        implements DynamicVideoListContract.Presenter {

    /**
     * The view's type for the videos its user collected.
     */
    public static final int TYPE_COLLECT = 2;
    /**
     * Type string passed to both repository queries so they return only video dynamics.
     */
    private static final String VIDEO = "video";

    @Inject
    public DynamicVideoListPresenter(DynamicVideoListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh starts from 0 so the first page comes back; only load-more continues after
        // maxId.
        Long after = isLoadMore ? maxId : 0L;
        // The user id is used only by the collect query and is passed exactly as the view gives
        // it, including null.
        requestList((rootView.getCurrentType() == TYPE_COLLECT
                ? dynamicRepository.getCollectDynamicList(rootView.getCurrentUserId(), after, VIDEO)
                : dynamicRepository.getDynamicListByType(VIDEO, null, after)), isLoadMore);
    }

    /**
     * No videos are kept on this device: the cache is always empty.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        rootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Nothing is stored locally, so this always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Marks the video at position liked or not, counting its likes, and tells the server.
     */
    @Override
    public void handleLike(boolean isLiked, long feed_id, int position) {
        // position must index the view's current list; the bean there is changed in place.
        DynamicDetailBean dynamic = rootView.getListDatas().get(position);
        dynamic.setHas_digg(isLiked);
        // For example, 10 likes with isLiked true gives 11; with false it gives 9.
        dynamic.setFeed_digg_count(dynamic.getFeed_digg_count() + (isLiked ? 1 : -1));
        // Likes are sent as POST and unlikes as DELETE, with feed_id formatted into the path. The
        // task runs later, so the row already shows the new state before the server answers.
        addBackgroundTask(isLiked ? BackgroundTaskRequestMethodConfig.POST_V2 : BackgroundTaskRequestMethodConfig.DELETE_V2,
                String.format(isLiked ? "api/v2/feeds/%s/like" : "api/v2/feeds/%s/unlike", feed_id));
        rootView.refreshData(position);
    }

    /**
     * The video list offers no download.
     */
    @Override
    public void downloadFile(String url) {
    }

    @Override
    public void cancelDownload(String url) {
    }
}
