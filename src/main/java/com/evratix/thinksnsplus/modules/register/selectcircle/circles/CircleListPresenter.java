/*
 * Feeds a circle list page from the server only: a refresh starts at offset 0, a load more
 * continues at the count already shown, and the base requestList hands each page to the view. A
 * follow toggle sends follow or unfollow for one circle, and only on success flips its follow flag
 * and follower count before reporting to the view.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle.circles;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages of the circles of the view's category (the recommended ones for -1) from the server, and
 * following or unfollowing one of them.
 */
public class CircleListPresenter extends AppBasePresenter<CircleListContract.View> implements CircleListContract.Presenter {

    private final BaseCircleRepository mCircleRepository;

    @Inject
    public CircleListPresenter(CircleListContract.View rootView, BaseCircleRepository circleRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }

    /**
     * maxId is the number of circles shown: the next page follows them.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh always restarts at 0; e.g. with 20 circles shown, a load more asks for the
        // next page starting at 20.
        Long offset = isLoadMore ? maxId : 0L;
        Long cid = mRootView.getCid();
        // The null check comes first because comparing the Long with -1 unboxes it; a null cid
        // goes to the category request.
        requestList((cid != null && cid == -1
                ? mCircleRepository.getRecommendCircleList(TSListFragment.DEFAULT_PAGE_SIZE, offset)
                : mCircleRepository.getCircleListByCategory(cid, TSListFragment.DEFAULT_PAGE_SIZE, offset)), isLoadMore);
    }

    /**
     * No circles are kept on this device.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with null data, since nothing is cached.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        // Nothing is stored, so this always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void dealFollowCircle(boolean isFollow, CircleListBean circle) {
        // isFollow is the state before the tap: true sends an unfollow, false sends a follow with
        // the single id as the comma list.
        addSubscribe((isFollow ? mCircleRepository.unFollowCircle(circle.getId())
                : mCircleRepository.followCircles(String.valueOf(circle.getId())))
                .subscribe(new BaseSubscriber<BaseJsonV2>() {
                    @Override
                    protected void onSuccess(BaseJsonV2 data) {
                        // The circle changes only after the server accepts, so a failed request
                        // leaves it as it was.
                        circle.setIsFollowTopic(!isFollow);
                        // E.g. following a circle with 10 followers makes 11; unfollowing it makes
                        // 9.
                        circle.setFollowers_count(circle.getFollowers_count() + (isFollow ? -1 : 1));
                        mRootView.setFollowCirclesState(true, circle);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        // The view also hears of a failure, with the circle still in its old
                        // state.
                        mRootView.setFollowCirclesState(false, circle);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                        mRootView.setFollowCirclesState(false, circle);
                    }
                }));
    }
}
