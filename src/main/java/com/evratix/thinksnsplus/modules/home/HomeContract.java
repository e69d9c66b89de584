/*
 * Declares what passes between the home shell fragment and its presenter. The presenter gates
 * actions for tourists, fetches the unread counts and the system config, and pushes the counts
 * back through the two view setters.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The home shell: four tabs, a post button, and the unread dots on the message and mine tabs.
 */
public interface HomeContract {

    /**
     * HomeFragment implements this view, and HomePresenter calls both setters from one server
     * reply.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * The unread count on the message tab; 0 hides its dot.
         */
        void setMessageTipCount(int count);

        /**
         * The unread count on the mine tab; 0 hides its dot.
         */
        void setMineTipCount(int count);
    }

    interface Presenter extends IBasePresenter {
        /**
         * True when the user is a tourist and has been told to log in: the action stops there.
         */
        boolean handleTouristControl();

        /**
         * Asks the server for the unread counts that the tab dots show.
         */
        void getUnreadCounts();

        /**
         * Fetches the site's configuration (currency names, gifts, rules) and keeps it for the
         * screens that read it locally.
         */
        void getSystemConfig();
    }
}
