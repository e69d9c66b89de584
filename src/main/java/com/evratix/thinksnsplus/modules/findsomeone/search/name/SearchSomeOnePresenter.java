/*
 * Searches users by the keyword the view holds, page by page, and sends friend requests.
 * requestNetData reads the keyword and answers an empty one with an empty page. Otherwise it asks
 * the user repository for one page and hands the stream to requestListShowingFailure, which
 * reports failures to the view. The add-friend result reaches the user only as a snackbar. Nothing
 * is cached: requestCacheData does nothing and insertOrUpdateData returns false.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds users by name, page by page; with nothing typed, none are shown. Sends a friend request to
 * one of them.
 */
public class SearchSomeOnePresenter extends AppBasePresenter<SearchSomeOneContract.View>
        implements SearchSomeOneContract.Presenter {

    public SearchSomeOnePresenter(SearchSomeOneContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String keyword = mRootView.getSearchKeyWord();
        // An empty keyword answers with an empty list rather than a request, so clearing the box
        // clears the rows at once.
        if (TextUtils.isEmpty(keyword)) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // Paging is by offset, not maxId: with 20 rows shown, a load-more asks from offset 20, and
        // a refresh always starts at 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        // an answer for a keyword that the box no longer holds is dropped
        requestListShowingFailure(userInfoRepository.searchUserInfo(null, keyword, offset, null, TSListFragment.DEFAULT_PAGE_SIZE)
                .filter(users -> keyword.equals(mRootView.getSearchKeyWord())), isLoadMore);
    }

    @Override
    public void addFriendRequest(Long userId) {
        // When handleTouristControl returns true, no request is sent.
        if (handleTouristControl()) {
            return;
        }
        addSubscription(userInfoRepository.sendFriendRequest("", userId, null, null)
                .subscribe(new BaseSubscriber<BaseJsonV2<Object>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Object> data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.tips_add_friend_request_sus_and_wating));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal shows the server's own message, while onException below
                        // shows a fixed retry text instead.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.tips_add_friend_request_fial_and_try_again));
                    }
                }));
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
