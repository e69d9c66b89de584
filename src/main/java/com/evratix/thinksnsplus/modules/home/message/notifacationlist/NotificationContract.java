/*
 * Contract for the notification list. Both sides are just the shared paged-list view and presenter
 * types over TSPNotificationBean, with no calls of their own.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;

/**
 * The logged-in user's system notifications.
 */
public interface NotificationContract {

    interface View extends ITSListView<TSPNotificationBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<TSPNotificationBean> {
    }
}
