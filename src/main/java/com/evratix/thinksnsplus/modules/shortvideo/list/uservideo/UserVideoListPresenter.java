/*
 * Presenter behind the user video list. It fills the list either with one given friend or with
 * nearby users paged around the view's location. It also sends location updates, likes, friend
 * requests, flowers and black-list changes to the user repository. Each network call is registered
 * with `addSubscription` and reports back through the view's callbacks. Success paths also update
 * the local account store and post event bus messages that other screens listen for.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.os.Bundle;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class UserVideoListPresenter extends
        AppBasePresenter<UserVideoListContract.View>
        implements UserVideoListContract.Presenter {

    /**
     * Passed to `getNearbyData` as its radius argument on every nearby request.
     */
    public static final int NEARBY_RADIUS = 50000;

    /**
     * Set after construction by the members injector, so it is null inside the constructor.
     */
    @Inject
    UserInfoRepository userInfoRepository;
    /**
     * Used by `setLiked`; `addFriendRequest` writes through `getAccountRemoteSource()` instead,
     * which this class overrides to read from the data repository.
     */
    @Inject
    AccountRemoteSource accountRemoteSource;


    @Inject
    public UserVideoListPresenter(UserVideoListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // A given friend is shown alone; otherwise nearby users are loaded around the current location
        if (mRootView.getFriendUserInfo() != null) {
            // A one-item list carrying the friend's user info and id as a string; the view gets it
            // with `isLoadMore` false.
            List<NearbyBean> datas = new ArrayList<>();
            NearbyBean nearbyBean = new NearbyBean();
            nearbyBean.setUser(mRootView.getFriendUserInfo());
            nearbyBean.setUser_id(mRootView.getFriendUserInfo().getUser_id().toString());
            datas.add(nearbyBean);
            mRootView.onNetResponseSuccess(datas, false);
        } else if (mRootView.getLatLonPoint() != null) {
            // Sends longitude then latitude, and the page is 1 unless loading more, when the
            // view's current page is used. For example, a refresh asks for page 1 and a load-more
            // on page 3 asks for page 3.
            addSubscription(userInfoRepository
                    .getNearbyData(
                            mRootView.getLatLonPoint().getLongitude(),
                            mRootView.getLatLonPoint().getLatitude(),
                            NEARBY_RADIUS,
                            TSListFragment.DEFAULT_PAGE_SIZE,
                            isLoadMore ? mRootView.getPage() : 1
                    )
                    .subscribe(new BaseSubscriber<List<NearbyBean>>() {
                        @Override
                        protected void onSuccess(List<NearbyBean> data) {
                            mRootView.onNetResponseSuccess(data, isLoadMore);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            // The base handling runs first, then the server message is shown;
                            // unlike `onException`, the view's error callback is not invoked here.
                            super.onFailure(message, code);
                            mRootView.showMessage(message);
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            // Passing `isLoadMore` through lets the view tell a failed refresh
                            // from a failed page load.
                            mRootView.onResponseError(throwable, isLoadMore);
                        }
                    }));
        }
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache is kept for this list, so the view always gets a null cache result.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<NearbyBean> data, boolean isLoadMore) {
        // Nothing is stored locally; the list lives only in memory.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void updateUseLocation(LatLonPoint latLonPoint) {
        // Only sent for a signed-in user, meaning an id above zero; the server's reply is ignored.
        if (AppApplication.getMyUserId() > 0){
            addSubscription(userInfoRepository.updateUserLocation(latLonPoint.getLongitude(), latLonPoint.getLatitude())
                    .subscribe(new BaseSubscriber<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // do nothing
                        }
                    }));
        }
    }

    @Override
    public boolean isShareWindowShowing() {
        return false;
    }

    @Override
    public void updateList() {
        Bundle bundle = new Bundle();
        // Other dynamic lists receive the current user info plus a refresh flag under the event
        // tag posted below.
        bundle.putParcelable("dynamic_detail_data", mRootView.getCurrectUserInfo());
        bundle.putBoolean("dynamic_list_need_refresh", true);
        EventBus.getDefault().post(bundle,
                "event_update_dynamic");
    }

    @Override
    public void setLiked(Boolean isLiked, Long userId, NearbyBean userInfoBean) {

        // `isLiked` is the current state, so `true` sends an unlike and `false` sends a like. On
        // success, the nearby item's user is written to the account store.
        addSubscription((isLiked ? userInfoRepository.userUnLiked(userId)
                : userInfoRepository.userLiked(userId)).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                accountRemoteSource.insertOrReplace(userInfoBean.getUser());
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void addFriendRequest(String jsonstr, Long userId, String remark, int sendFlowerCount, boolean
            isAddFriend) {
        // A plain friend request sends null as the flower count; only a flower send passes
        // `sendFlowerCount` through.
        addSubscription(userInfoRepository
                .sendFriendRequest(jsonstr, userId, remark, isAddFriend ? null : sendFlowerCount)
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object data) {
                        // On the flower branch, the signed-in user's balance drops by the count
                        // sent: a sum of 20 after sending 5 becomes 15. That value is then saved,
                        // posted on the integration event and the view is told the count.
                        if (isAddFriend) {
                            mRootView.addFriendReuqstStatus(true);
                        } else {
                            // 发送了鲜花
                            if (AppApplication.getMyAuth() == null || AppApplication.getMyAuth().getUser() == null) {
                                return;
                            }
                            // A missing currency object is created first, so the subtraction below
                            // has something to read and update.
                            if (AppApplication.getMyAuth().getUser().getCurrency() == null) {
                                AppApplication.getMyAuth().getUser().setCurrency(new IntegrationBean());
                            }
                            AppApplication.getMyAuth().getUser().getCurrency().setSum
                                    (AppApplication.getMyAuth().getUser().getCurrency().getSum() - sendFlowerCount);
                            getAccountRemoteSource().insertOrReplace(AppApplication.getMyAuth().getUser());
                            EventBus.getDefault().post(AppApplication.getMyAuth().getUser().getCurrency().getSum(),
                                    "event_update_user_integration");
                            // 直接发送鲜花的
                            mRootView.sendFlowerResult(sendFlowerCount);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addToBlackList(final UserInfoBean userInfoBean) {
        // On success the view's status is updated before the bean's `blacked` flag is set and the
        // list is refreshed.
        addSubscription(getUserService().addUserToBlackList(userInfoBean.getUser_id()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // 添加成功
                mRootView.updateUserBlackStatus(true, userInfoBean);
                userInfoBean.setBlacked(true);
                mRootView.refreshData();
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Exceptions go to the shared `handleError`, not to a snack message as failures
                // do.
                handleError(throwable);
            }
        }));
    }


    @Override
    protected AccountRemoteSource getAccountRemoteSource() {
        // Replaces the base accessor with the user info repository's DAO; `addFriendRequest` saves
        // through this, not the injected `accountRemoteSource`.
        return mDataRepository.getUserInfoRepository().getUserInfoBeanGreenDaoImpl();
    }


    @Override
    public void removeBlackLIst(final UserInfoBean userInfoBean) {
        // Mirrors `addToBlackList` in reverse. It also posts the user id under a removal tag so
        // other screens can drop the block.
        addSubscription(getUserService().removeUserFromBlackList(userInfoBean.getUser_id()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.remove_black_list_success));
                mRootView.updateUserBlackStatus(false, userInfoBean);
                userInfoBean.setBlacked(false);
                mRootView.refreshData();
                EventBus.getDefault().post(userInfoBean.getUser_id(), "user_remove_from_balck_list");
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }

    @Override
    public void downloadFile(String url) {
    }

    @Override
    public void cancelDownload(String url) {

    }
}
