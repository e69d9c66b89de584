/*
 * Turns the view's paging requests into chapter queries on the repository and hands the results
 * back through requestList. Nothing is stored locally, so a cache load reports an empty result.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import java.util.List;

/**
 * Loads the chapters of the view's knowledge item, page by page.
 */
public class ChapterListPresenter extends AppBasePresenter<ChapterListContract.View>
        implements ChapterListContract.Presenter {

    /**
     * Set by member injection after construction, so requestNetData must not run before injection.
     */
    KownledgeRepository kownledgeRepository;

    public ChapterListPresenter(ChapterListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A first page asks with a null offset. Loading more uses the number of chapters already
        // shown as the offset: for example, 20 shown gives offset 20, with DEFAULT_PAGE_SIZE as
        // the count.
        requestList(kownledgeRepository.getChapters(mRootView.getKownledgeId(), mRootView.setQueryChapterStatus(),
                isLoadMore ? mRootView.getListDatas().size() : null, TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No local cache exists, so a null result is reported.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<ChapterBean> data, boolean isLoadMore) {
        // Chapters are never stored locally, so this always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
