/*
 * Fetches mention candidates from the server, using the view's keyword as the filter and the
 * list's size for paging. It skips caching: the cache step answers null and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.at;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads, page by page, the users that the logged-in user follows whose name holds the view's
 * keyword; nothing is kept locally.
 */
public class AtUserListPresenter extends AppBasePresenter<AtUserContract.View>
        implements AtUserContract.Presenter {

    @Inject
    public AtUserListPresenter(AtUserContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String keyword = mRootView.getKeyWord();
        // Paging is by offset. Loading more starts after the rows already shown, so 20 rows on
        // screen gives offset 20, while a refresh starts at 0. maxId is not used.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // An empty keyword is sent as null so the search is unfiltered. The current user's id goes
        // as a string, and the page size is the list's default.
        requestList(userInfoRepository.searchUserInfo(null, TextUtils.isEmpty(keyword) ? null : keyword, offset,
                String.valueOf(AppApplication.getMyUserId()), TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports no cached rows, whether refreshing or loading more.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        // Nothing is stored; true is returned regardless of the data.
        return true;
    }

    /**
     * Visibility changes trigger nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
