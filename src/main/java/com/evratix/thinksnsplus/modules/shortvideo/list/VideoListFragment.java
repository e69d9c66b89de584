/*
 * Fills a refreshable list with video dynamics from one of two sources: videos passed in the
 * arguments are shown once with no paging; otherwise VideoListPresenter loads pages of the type
 * named by "dynamic_type". Pages arrive through onNetResponseSuccess, which records whether
 * another page may follow and clears the in-flight flag that requestMoreData sets, so subclasses
 * can ask for the next page without duplicates. Server and cache results are both forwarded to
 * handleReceiveData, the hook subclasses override. The remaining protected methods are defaults
 * for subclasses to change.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.base.fordownload.BaseRefreshListFragment;
import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.util.List;

/**
 * A list of video dynamics, each row playing its video: those handed in the arguments
 * (VideoListActivity's videos, from the one at its position), else those of the type given in the
 * arguments ("dynamic_type") from the server.
 */
public class VideoListFragment extends BaseRefreshListFragment<ITSListPresenterForDownload<DynamicDetailBean>, DynamicDetailBean> {

    /**
     * How many dynamics make a page.
     */
    protected static final int DEFAULT_PAGE_DB_SIZE = DEFAULT_PAGE_SIZE;

    protected TextView mTvNoMoredataText;

    /**
     * Whether the last page from the server was full, so that another may follow.
     */
    private boolean mHasMore;

    /**
     * Whether a page asked for by requestMoreData is on its way: the first page may come twice
     * (the page comes in and becomes visible), and both must not ask for the same next page.
     */
    private boolean mLoadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        // The presenter takes its type from the arguments; a missing key gives it a null type.
        VideoListPresenter presenter = new VideoListPresenter(this, getArguments().getString("dynamic_type"));
        BaseInjector.injectRepository(presenter, () -> new BaseDynamicRepository(appComponent.serviceManager()));
        setPresenter(presenter);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // With videos in the arguments, only the first, non-load-more request is served: it shows
        // them all as one page with isLoadMore false and scrolls to the chosen position. A
        // load-more request is then ignored, so nothing is appended. Without videos, the presenter
        // loads from the server.
        List<DynamicDetailBean> videos = getArguments().getParcelableArrayList(VideoListActivity.BUNDLE_VIDEOS);
        if (videos == null) {
            super.requestNetData(maxId, isLoadMore);
        } else if (!isLoadMore) {
            onNetResponseSuccess(videos, false);
            mRvList.scrollToPosition(getArguments().getInt(VideoListActivity.BUNDLE_POSITION));
        }
    }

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
     * The next page follows the last dynamic shown.
     */
    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // An empty list falls back to DEFAULT_PAGE_MAX_ID. Otherwise the last dynamic's id is
        // used: a list ending with id 120 asks for the page after 120.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    /**
     * Loads the page after the dynamics shown, while the server may have more.
     */
    protected void requestMoreData() {
        // Both flags guard the call. No more is asked after a short page, and a second call while
        // a page is loading does nothing.
        if (mHasMore && !mLoadingMore) {
            mLoadingMore = true;
            requestNetData(mMaxId, true);
        }
    }

    @Override
    public void onNetResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        // A page of exactly DEFAULT_PAGE_SIZE dynamics, or more, may have a successor. One dynamic
        // fewer, or a null page, ends paging.
        mHasMore = data != null && data.size() >= DEFAULT_PAGE_SIZE;
        // Only a load-more response clears the flag. A first-page or refresh response leaves it as
        // it was, since requestMoreData always asks with isLoadMore true.
        mLoadingMore &= !isLoadMore;
        super.onNetResponseSuccess(data, isLoadMore);
        handleReceiveData(data, isLoadMore, false);
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        // A failed load-more clears the flag too, so the next requestMoreData can try again.
        // mHasMore keeps its last value.
        mLoadingMore &= !isLoadMore;
        super.onResponseError(throwable, isLoadMore);
    }

    /**
     * The footer's text that nothing more follows shows at the end of the list only.
     */
    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isNoMoreData) {
        super.hideRefreshState(isLoadMore, isNoMoreData);
        if (mTvNoMoredataText != null) {
            // Shown only when the base class reports no more data and the list holds rows, so an
            // empty list hides it. The view may be null when no subclass has set it.
            mTvNoMoredataText.setVisibility(isNoMoreData && !mListDatas.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCacheResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        // As with server pages, the hook runs after the base class has handled the page.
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
