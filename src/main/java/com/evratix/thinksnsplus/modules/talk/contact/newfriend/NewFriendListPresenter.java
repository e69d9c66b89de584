/*
 * Loads pages of users for the new-friend or half-friend list and sends friend requests, reporting
 * each result to the View. requestNetData reads the View's request type to choose the repository
 * call, and both request methods register their subscriptions with addSubscription. The repository
 * field is set by field injection after construction, so it is still null inside the constructor.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;

public class NewFriendListPresenter extends AppBasePresenter<NewFriendListContract.View>
        implements NewFriendListContract.Presenter {

    private static final String TAG = "ContactListPresenter";

    @Inject
    UserInfoRepository repository;

    @Inject
    public NewFriendListPresenter(NewFriendListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isRefresh) {

        Observable<List<UserInfoBean>> observable;
        // Only the exact string semi selects the half-friend list; any other type, including null,
        // falls back to the new-friend list.
        if ("semi".equals(mRootView.getRequestType())) {
            // Example: with 20 rows already shown, maxId is 20, and the repository gets
            // DEFAULT_PAGE_SIZE as the page size and 20 as the offset.
            observable = repository.getHalfFriendList(TSListFragment.DEFAULT_PAGE_SIZE, maxId.intValue(), "semi");
        } else {
            observable = repository.getNewFriendList(TSListFragment.DEFAULT_PAGE_SIZE, maxId.intValue());
        }
        // isRefresh passes through unchanged to the success and exception callbacks.
        Subscription subscription = observable
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> userInfoBeanList) {
                        mRootView.onNetResponseSuccess(userInfoBeanList, isRefresh);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isRefresh);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void addFriendRequest(String remark, Long userId, String bundleType) {
        // Sends the remark, the target id and the list type, with null as the last argument.
        Subscription subscription = repository.sendFriendRequest(remark, userId, bundleType,null)
                .subscribe(new BaseSubscriber<BaseJsonV2>() {
                    @Override
                    protected void onSuccess(BaseJsonV2 baseJsonV2) {
                        mRootView.addFriendReuqstStatus(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.addFriendReuqstStatus(false);
                    }
                });

        addSubscription(subscription);
    }

    @Override
    public UserInfoBean getCurrentUser() {
        // Looks up the signed-in user in local storage by id, passed as a string, and falls back
        // to the login info's user when no row is found.
        UserInfoBean userInfoBean = repository.getUserInfoBeanGreenDaoImpl()
                .getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
        if (userInfoBean == null) {
            userInfoBean = AppApplication.getCurrentLoginInfo().getUser();
        }
        return userInfoBean;
    }
}
