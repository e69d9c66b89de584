/*
 * Presenter behind the friend picker. requestNetData fetches the friends list with no paging
 * arguments, maps it through byInitial and hands it to requestList. createGroup joins the chosen
 * users' ids and names and asks the friends repository for the group. It then registers the group
 * with the chat SDK, saves it locally and finally tells the view on the main thread. The three
 * repository fields are filled by the injector after construction, so both methods need injection
 * done first.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists the logged-in user's friends by initial, and creates a group chat of the user and the
 * friends picked: named after them, kept on this device and known to the chat SDK before it opens.
 */
public class SelectFriendsPresenter extends AppBasePresenter<SelectFriendsContract.View>
        implements SelectFriendsContract.Presenter {

    /**
     * Package-private so the injector in this package can assign it; null until injectMembers
     * runs.
     */
    UserInfoRepository mUserInfoRepository;
    FriendsRepository mFriendsRepository;
    DataSourceRef mDataSourceRef;

    public SelectFriendsPresenter(SelectFriendsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        requestList(mUserInfoRepository.getAllGroupUsers(null, null, null).map(SelectFriendsPresenter::byInitial), isLoadMore);
    }

    @Override
    public void createGroup(List<UserInfoBean> members) {
        // Example: members with ids 3 and 7 named A and B give ids "3,7" and name "A、B". An empty
        // list gives two empty strings, which are still sent.
        StringBuilder ids = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (UserInfoBean member : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(member.getUser_id());
            name.append(name.length() == 0 ? "" : "、").append(member.getName());
        }
        // a plain group chat: its description's type says so, and the search finds it by its name
        subscribeShowingError(mFriendsRepository.createGroup(name.toString(), "{\"type\":\"group\"}", ids.toString())
                .doOnNext(group -> {
                    // the chat SDK learns the group before its chat opens; the chat shows it anyway
                    try {
                        // Runs before observeOn, so this call and the local save happen on the
                        // thread the repository emits on, not yet moved to the main thread. A
                        // failure here is only printed, and the group is still saved and reported.
                        EMClient.getInstance().groupManager().getGroupFromServer(group.getId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    mDataSourceRef.saveSingleData(group);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.group_creating))),
                group -> {
                    // The loading snack shown on subscribe is dismissed before the view opens the
                    // group.
                    mRootView.dismissSnackBar();
                    mRootView.groupCreated(group);
                });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the server
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // Nothing is stored on the device, so every list gets false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
