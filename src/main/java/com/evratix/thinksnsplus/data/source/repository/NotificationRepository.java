/*
 * Adds the notification list and mark-all-read requests to BaseMessageRepository. Both take the
 * user info client from the inherited mServiceManager at call time and route the result through
 * UserInfoRepository.onMain.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The message repository (BaseMessageRepository) under the name that the notification screen uses; its component builds it without members.
 */
public class NotificationRepository extends BaseMessageRepository {

    @Inject
    public NotificationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }

    /**
     * The logged-in user's notifications, the page (from 1) of limit.
     */
    public Observable<List<TSPNotificationBean>> getNotifications(int page, int limit) {
        // onMain subscribes on the IO scheduler and delivers on the Android main thread; page and
        // limit are forwarded unchanged.
        return UserInfoRepository.onMain(mServiceManager.getUserInfoClient().getNotifications(page, limit));
    }

    /**
     * Marks all of the logged-in user's notifications read.
     */
    public Observable<Object> markNotificationsRead() {
        return UserInfoRepository.onMain(mServiceManager.getUserInfoClient().markNotificationsRead());
    }
}
