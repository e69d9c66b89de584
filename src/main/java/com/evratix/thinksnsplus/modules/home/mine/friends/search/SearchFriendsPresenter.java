/*
 * Filters the user's friends by the typed keyword. It asks the user repository for all group users
 * matching it in one request, not page by page. An empty keyword is answered with an empty list. A
 * reply is shown only if the box still holds the same keyword. Nothing is cached: requestCacheData
 * is empty and insertOrUpdateData returns false.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finds the friends whose name holds the words typed; with nothing typed, none are shown.
 */
public class SearchFriendsPresenter extends AppBasePresenter<SearchFriendsContract.View>
        implements SearchFriendsContract.Presenter {

    @Inject
    DynamicRepositoryHelper repositoryHelper;

    @Inject
    public SearchFriendsPresenter(SearchFriendsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String keyword = mRootView.getSearchKeyWord();
        if (TextUtils.isEmpty(keyword)) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // an answer for a keyword that the box no longer holds is dropped
        requestListShowingFailure(userInfoRepository.getAllGroupUsers(keyword, null, null)
                .filter(users -> keyword.equals(mRootView.getSearchKeyWord())), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
