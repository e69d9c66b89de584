/*
 * Presenter for the notification list. It requests a page from NotificationRepository with the
 * view's page number and passes the result to the view. A non-empty page then starts a second call
 * that marks notifications read, and that call's result is ignored. Failures reach the view as
 * errors with the same isLoadMore flag, and the cache path answers null at once.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter of the notifications list, under the name that NotificationComponentImpl and
 * NotificationFragmentMembersInjector give it (the list's view is NotificationListFragment). It
 * loads the user's notifications page by page; once shown, they are marked read on the server.
 */
public class NotificationFragment extends AppBasePresenter<NotificationContract.View> implements NotificationContract.Presenter {

    /**
     * The message repository.
     */
    @Inject
    MessageRepository messageRepository;

    /**
     * The notifications repository.
     */
    @Inject
    NotificationRepository notificationRepository;

    @Inject
    public NotificationFragment(NotificationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The page number comes from the view, not from maxId, and each page asks for
        // DEFAULT_PAGE_SIZE notifications.
        addSubscribe(notificationRepository.getNotifications(mRootView.getPage(), TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscriber<List<TSPNotificationBean>>() {
                    @Override
                    protected void onSuccess(List<TSPNotificationBean> data) {
                        // The page goes to the view first, and the read call is only started
                        // afterwards.
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                        // An empty page sends no read call, whether it is the end of the list or
                        // there are no notifications at all.
                        if (!data.isEmpty()) {
                            markRead();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure arrives as a message and a code, so the message is
                        // wrapped in an Exception to fit onResponseError. The code is not passed
                        // on.
                        mRootView.onResponseError(new Exception(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * The notifications shown are read.
     */
    private void markRead() {
        // Only onSuccess is overridden, and it does nothing. Failures fall to whatever
        // BaseSubscriber does by default.
        addSubscribe(notificationRepository.markNotificationsRead().subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }
        }));
    }

    /**
     * Nothing is kept on this device: the list loads from the server.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<TSPNotificationBean> data, boolean isLoadMore) {
        // Returns false because notifications are not stored locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
