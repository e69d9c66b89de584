/*
 * Pages through the blacklist by offset and removes single users. The list itself lives in the
 * view, and both paging and removal read it through getListDatas. No cache is kept: cache requests
 * answer with null, and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the blacklisted users page by page, and takes a user off the blacklist.
 */
public class BlackListPresenter extends AppBasePresenter<BlackListContract.View>
        implements BlackListContract.Presenter {

    @Inject
    CommentRepositoryFactory dataSource;

    @Inject
    UserInfoRepository userRepository;

    @Inject
    public BlackListPresenter(BlackListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used; the offset is the number of rows already shown. For example, with 20
        // rows loaded, a load-more asks for DEFAULT_PAGE_SIZE users starting at offset 20, while a
        // refresh starts again at 0.
        long offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        requestListShowingFailure(userRepository.getUserBlackList(offset, TSListFragment.DEFAULT_PAGE_SIZE), isLoadMore);
    }

    @Override
    public void removeBlackList(int position) {
        // The user is captured before the request, so the success callback acts on this user even
        // if rows move meanwhile.
        UserInfoBean user = mRootView.getListDatas().get(position);
        subscribeShowingError(userRepository.removeUserFromBlackList(user.getUser_id()), data -> {
            user.setBlacked(false);
            // The index is looked up again after the response because the row's position may have
            // changed while the request was in flight.
            removeItem(mRootView.getListDatas().indexOf(user));
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.remove_black_list_success));
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache exists, so null is passed on and the list is left to the network load.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        // Returning false stores nothing locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
