/*
 * Presenter for one old-friend list: it picks the school or the company friend list from the
 * view's type and passes the result back to the view. It can also send a friend request. The whole
 * list arrives in a single request, so a load-more call returns an empty page at once. No local
 * cache is read or written. Network results and errors come back through BaseSubscriber callbacks,
 * and each subscription is registered with addSubscription.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class OldFriendListPresenter extends AppBasePresenter<OldFriendListContract.View>
        implements OldFriendListContract.Presenter {
    private static final String TAG = "ContactListPresenter";

    @Inject
    UserInfoRepository repository;

    @Inject
    public OldFriendListPresenter(OldFriendListContract.View rootView) {
        super(rootView);
    }

    /**
     * maxId is not used: the repository calls take no paging argument.
     */
    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // The whole list comes with the first page: nothing follows it.
        if (isLoadMore) {
            mView.onNetResponseSuccess(new ArrayList<>(), true);
            return;
        }
        // Only the exact type "old_school" selects the school list. Any other type, including the
        // "old_company" that the tab fragment passes under "bundle_type", selects the company
        // list.
        Observable<List<UserInfoBean>> netObservable= mView.getType().equals("old_school")? repository.getSchoolFriendList(): repository.getCompanyFriend();

        addSubscription(netObservable.subscribe(new BaseSubscriber<List<UserInfoBean>>() {
            @Override
            protected void onSuccess(List<UserInfoBean> data) {
                mView.onNetResponseSuccess(data,isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server-side failure only shows its message; onResponseError is called only
                // from onException.
                mView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mView.onResponseError(throwable, isLoadMore);

            }
        }));
    }

    /**
     * Left empty, so this list never shows cached data.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    /**
     * Returns false without storing anything.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void addFriendRequest(String reason, Long userId, String remark) {
        // The fourth argument is always null here. On success the view gets true, and on an
        // exception it gets false. A failure response only shows its message and does not call
        // addFriendReuqstStatus.
        addSubscription(repository.sendFriendRequest(reason, userId, remark, null).subscribe(new BaseSubscriber<BaseJsonV2>() {
            @Override
            protected void onSuccess(BaseJsonV2 data) {
                mView.addFriendReuqstStatus(true);
            }

            @Override
            protected void onFailure(String message, int code) {
                mView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mView.addFriendReuqstStatus(false);
            }
        }));
    }
}
