/*
 * Backs the nearby list. Each request sends the view's stored longitude and latitude, RADIUS and
 * the default page size. A refresh starts at page 1; load-more uses the view's current page.
 * requestListShowingFailure hands the rows to the list. Follow and unfollow both go to
 * handleUserFollow and then redraw the one row. Nothing is cached: the cache request does nothing
 * and insertOrUpdateData reports false.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the users within RADIUS metres of the view's position, page by page, and follows or
 * unfollows one of them.
 */
public class NearbyListPresenter extends AppBasePresenter<FindSomeOneNearbyListContract.View>
        implements FindSomeOneNearbyListContract.Presenter {

    static final int RADIUS = 50000;

    private final UserInfoRepository mUserInfoRepository;

    @Inject
    public NearbyListPresenter(FindSomeOneNearbyListContract.View rootView, UserInfoRepository userInfoRepository,
                               CommentRepositoryFactory commentRepositoryFactory) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored, because paging is by page number: a refresh always asks for page 1,
        // and load-more takes the number from mRootView.getPage(), so the view tracks which page
        // is next.
        requestListShowingFailure(mUserInfoRepository.getNearbyData(mRootView.getLongitude(), mRootView.getLatitude(), RADIUS,
                TSListFragment.DEFAULT_PAGE_SIZE, isLoadMore ? mRootView.getPage() : 1), isLoadMore);
    }

    @Override
    public void followUser(int position, UserInfoBean userInfoBean) {
        // Follow and unfollow take the same path; handleUserFollow decides which one happens from
        // the user's current state.
        handleFollow(position, userInfoBean);
    }

    @Override
    public void cancleFollowUser(int position, UserInfoBean userInfoBean) {
        handleFollow(position, userInfoBean);
    }

    /**
     * Follows the user when the logged-in user doesn't yet, else unfollows; redraws the row.
     */
    private void handleFollow(int position, UserInfoBean userInfoBean) {
        subscribeShowingError(mUserInfoRepository.handleUserFollow(userInfoBean),
                data -> mRootView.refreshData(position));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public boolean insertOrUpdateData(List<NearbyBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
