/*
 * Presenter for the friend-group list. The list is always fetched in full from the user
 * repository, and creating a group, moving a friend between groups and fetching the current user
 * each go through the base presenter's subscribe helpers, which report one outcome to the view. It
 * keeps no state beyond its two injected fields, which stay null until the members injector runs
 * after construction.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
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

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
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
        // maxId is never used, since getGroups takes no arguments, so every call fetches the whole
        // list; only isLoadMore is passed on.
        requestList(userInfoRepository.getGroups(), isLoadMore);
    }

    /**
     * No groups are kept on this device: the list always comes from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // An empty list rather than null goes to the view.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<FriendGroup> data, boolean isLoadMore) {
        // Always false: this presenter stores nothing locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void createGroup(String title) {
        // The view gets the created group, or null from the fallback callback, so
        // createGroupStatus must accept null.
        subscribeOrElse(userInfoRepository.createGroup(title),
                data -> mRootView.createGroupStatus(data), () -> mRootView.createGroupStatus(null));
    }

    @Override
    public void changeGroups(int userId, int[] groupIds) {
        // Only true or false reaches the view; the response data itself is dropped.
        subscribeOrElse(userInfoRepository.changeGroups(userId, groupIds),
                data -> mRootView.changeGroups(true), () -> mRootView.changeGroups(false));
    }

    /**
     * The logged-in user from the server, kept on this device too.
     */
    @Override
    public void getUserInfo() {
        subscribeShowingError(userInfoRepository.getCurrentLoginUserInfo(), data -> {
            // The user is stored before the view is updated, so the copy on this device is already
            // current when setUserInfo runs.
            userCache.insertOrReplace(data);
            mRootView.setUserInfo(data);
        });
    }
}
