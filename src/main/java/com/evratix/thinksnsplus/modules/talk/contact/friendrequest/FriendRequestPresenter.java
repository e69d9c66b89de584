/*
 * Loads the friend request list and sends agree or refuse actions through the injected
 * UserInfoRepository, then reports each result to the view. Each request subscribes to a
 * repository observable and sends success, server failure and thrown exceptions to different view
 * callbacks. It then registers the subscription with addSubscription. The repository field is only
 * set by members injection after the constructor has run, so none of the request methods can work
 * before injection has finished.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public class FriendRequestPresenter extends AppBasePresenter<FriendRequestContract.View> implements FriendRequestContract.Presenter {
    private static final String TAG ="ContactListPresenter";
    /**
     * Package-private so that FriendRequestPresenter_MembersInjector can assign it directly.
     */
    @Inject
    UserInfoRepository repository;


    @Inject
    public FriendRequestPresenter(FriendRequestContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The whole friend request list comes with the first page: nothing follows it.
        if (isLoadMore) {
            // A load-more request gets an empty page straight away, so paging never reaches the
            // network.
            mView.onNetResponseSuccess(new ArrayList<>(), true);
            return;
        }
        Subscription subscription = repository.getFriendRequestList()
                .subscribe(new BaseSubscriber<List<FriendRequestBean>>() {
                    @Override
                    protected void onSuccess(List<FriendRequestBean> data) {
                        // isLoadMore is always false here, because the true case returned above,
                        // so the view gets this list as a first-page result.
                        mView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message,int code) {
                        // A failure reported by the server only shows its message; onResponseError
                        // is called only for thrown exceptions.
                        mView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.onResponseError(throwable, isLoadMore);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<FriendRequestBean> data, boolean isLoadMore) {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * target is passed to refuseFriendRequest unchanged. position is only echoed back through
     * refuseStatus, with true on success and false on an exception. A server failure shows its
     * message and never calls refuseStatus.
     */
    @Override
    public void refuseRequest(int target,int position) {
        Subscription subscription = repository.refuseFriendRequest( target)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onSuccess(Void data) {

                        mView.refuseStatus(true,position);
                    }

                    @Override
                    protected void onFailure(String message,int code){
                        mView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.refuseStatus(false,position);
                    }
                });
        addSubscription(subscription);

    }

    @Override
    public void agreeRequest(int target, int conversationId,int position) {
        // On success or on an exception, agreeStatus receives conversationId rather than a row
        // position. A server failure only shows its message.
        Subscription subscription = repository.agreeFriendRequest( target)
                .subscribe(new BaseSubscriber<Void>() {
                    @Override
                    protected void onSuccess(Void data) {
                        mView.agreeStatus(true,conversationId);
                    }

                    @Override
                    protected void onFailure(String message,int code){
                        mView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.agreeStatus(false,conversationId);
                    }
                });
        addSubscription(subscription);
    }
}
