/*
 * Activity for the notification list. Its content is a NotificationListFragment, and its generic
 * types pair it with NotificationFragment, which serves as the presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 系统通知: the user's system notifications.
 */
public class NotificationActivity extends TSActivity<NotificationFragment, NotificationListFragment> {

    @Override
    protected Fragment getFragment() {
        return new NotificationListFragment();
    }

    @Override
    protected void componentInject() {
        // NotificationComponentImpl is built with the app component and a module holding
        // mContanierFragment as the view. It then injects this activity's presenter.
        NotificationComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .notificationModule(new NotificationModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
