/*
 * requestNetData asks the repository for one page of received likes and lets requestList deliver
 * it to the view. The page number comes from the view, and maxId is not used. Nothing is kept
 * locally.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.DigedBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the likes on the logged-in user's dynamics from the server, page by page.
 */
public class MessageLikePresenter extends AppBasePresenter<MessageLikeContract.View> implements MessageLikeContract.Presenter {

    @Inject
    public MessageLikePresenter(MessageLikeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Each page holds up to TSListFragment.DEFAULT_PAGE_SIZE likes.
        requestList(mRepository.getReceivedLikes(mRootView.getPage(), TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    /**
     * Nothing is kept on this device: the list loads from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DigedBean> data, boolean isLoadMore) {
        // false, because the rows are not stored, which matches requestCacheData's null answer.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
