/*
 * Loads the friends for the list view. Each network request fetches the group users and hands them
 * to the shared list handling. The cache path answers with no data, and nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the logged-in user's friends, all in one page.
 */
public class MyFriendsListPresenter extends AppBasePresenter<MyFriendsListContract.View>
        implements MyFriendsListContract.Presenter {

    @Inject
    DynamicRepositoryHelper dynamicRepositoryHelper;

    @Inject
    public MyFriendsListPresenter(MyFriendsListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId and paging are ignored, so every refresh fetches the whole list. The search
        // presenter puts its keyword in the first argument, where this passes null.
        requestListShowingFailure(userInfoRepository.getAllGroupUsers(null, null, null), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with a null cache result, since insertOrUpdateData keeps nothing.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
