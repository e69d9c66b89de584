/*
 * Feeds the default search page. A single request zips the recommended users and the recommended
 * circles into one list, users first, and the view receives it as a refresh. The presenter also
 * toggles a circle's follow state and sends friend requests, and it changes local state only after
 * the server answers.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.local.DynamicListRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The recommended people, then the recommended circles, from the server in one list; following or
 * leaving a circle and sending a friend request. The repositories are set after the constructor.
 */
public class RecommendListPresenter extends AppBasePresenter<RecommendListContract.View>
        implements RecommendListContract.Presenter {

    /**
     * Field injection leaves these null inside the constructor and in anything it calls.
     */
    @Inject
    BaseCircleRepository baseCircleRepository;

    @Inject
    DynamicListRemoteSource dynamicListRemote;

    @Inject
    UserInfoRepository userInfoRepository;

    @Inject
    public RecommendListPresenter(RecommendListContract.View rootView) {
        super(rootView);
    }

    /**
     * One page of each, people first (the section headers need them before the circles); there is
     * no next page, since more people after the circles would break the sections.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A load-more gets an immediate empty page, marked as load more, and no request is made.
        if (isLoadMore) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), true);
            return;
        }
        // zip waits for both requests and emits once. If either request fails, the whole load
        // fails and neither part is shown. Both ask for DEFAULT_PAGE_SIZE items from offset 0.
        addSubscribe(Observable.zip(userInfoRepository.getRecommendUsers(TSListFragment.DEFAULT_PAGE_SIZE, 0),
                baseCircleRepository.getRecommendCircleList(TSListFragment.DEFAULT_PAGE_SIZE, 0L),
                (users, circles) -> {
                    // Users are copied first and circles are appended after them. For example, 3
                    // users and 2 circles put users at positions 0 to 2 and circles at 3 and 4.
                    List<BaseListBean> data = new ArrayList<>(users);
                    data.addAll(circles);
                    return data;
                })
                .subscribe(new BaseSubscriber<List<BaseListBean>>() {
                    @Override
                    protected void onSuccess(List<BaseListBean> data) {
                        mRootView.onNetResponseSuccess(data, false);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure only shows the message, and the list gets no response.
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any other error goes to onResponseError as a refresh, not a load-more.
                        mRootView.onResponseError(throwable, false);
                    }
                }));
    }

    /**
     * Nothing is kept on this device.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // null is passed as the cached data, not an empty list.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<BaseListBean> data, boolean isLoadMore) {
        // Returns false because nothing is stored.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void dealFollowCircle(int position, CircleListBean bean) {
        // The current state picks the call: a followed circle is unfollowed by id, and any other
        // circle is followed with its id as a string. isFollow keeps the state from before the
        // request for the success handler.
        boolean isFollow = bean.isFollowTopic;
        addSubscribe((isFollow ? baseCircleRepository.unFollowCircle(bean.getId())
                : baseCircleRepository.followCircles(String.valueOf(bean.getId())))
                .subscribe(new BaseSubscriber<BaseJsonV2>() {
                    @Override
                    protected void onSuccess(BaseJsonV2 data) {
                        // Example: a followed circle with 10 followers becomes unfollowed with 9,
                        // and only the row at position is redrawn.
                        bean.setIsFollowTopic(!isFollow);
                        bean.setFollowers_count(bean.getFollowers_count() + (isFollow ? -1 : 1));
                        mRootView.refreshData(position);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On failure the bean keeps its old state, so the row still shows what it
                        // showed before.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addFriendRequest(String remark, long userId, String fromType) {
        // remark, userId and fromType are passed through unchanged, and the body of the answer is
        // not read.
        addSubscribe(userInfoRepository.sendFriendRequest(remark, userId, fromType, null)
                .subscribe(new BaseSubscriber<BaseJsonV2<Object>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Object> data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.tips_add_friend_request_sus_and_wating));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal shows the server's own message, while any other error
                        // below shows a fixed try-again message.
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.tips_add_friend_request_fial_and_try_again));
                    }
                }));
    }
}
