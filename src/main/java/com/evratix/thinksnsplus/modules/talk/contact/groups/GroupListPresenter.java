package com.evratix.thinksnsplus.modules.talk.contact.groups;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the user's friend groups, creates a group, and puts a friend into the groups picked for
 * them.
 */
public class GroupListPresenter extends AppBasePresenter<GroupListContract.View> implements GroupListContract.Presenter {

    @Inject
    UserInfoRepository userInfoRepository;
    @Inject
    AccountRemoteSource userCache;

    @Inject
    public GroupListPresenter(GroupListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(userInfoRepository.getGroups().subscribe(new BaseSubscriber<List<FriendGroup>>() {
            @Override
            protected void onSuccess(List<FriendGroup> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.onResponseError(new Throwable(message), isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    /**
     * No groups are kept on this device: the list always comes from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<FriendGroup> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void createGroup(String title) {
        addSubscription(userInfoRepository.createGroup(title).subscribe(new BaseSubscriber<FriendGroup>() {
            @Override
            protected void onSuccess(FriendGroup data) {
                mRootView.createGroupStatus(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.createGroupStatus(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.createGroupStatus(null);
            }
        }));
    }

    @Override
    public void changeGroups(int userId, int[] groupIds) {
        addSubscription(userInfoRepository.changeGroups(userId, groupIds).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onSuccess(Void data) {
                mRootView.changeGroups(true);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.changeGroups(false);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.changeGroups(false);
            }
        }));
    }

    /**
     * The logged-in user from the server, kept on this device too.
     */
    @Override
    public void getUserInfo() {
        addSubscription(userInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                userCache.insertOrReplace(data);
                mRootView.setUserInfo(data);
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
}
