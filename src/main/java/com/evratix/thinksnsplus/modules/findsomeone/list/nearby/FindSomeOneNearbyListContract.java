/*
 * Ties the nearby page to its presenter. The view holds the position from the last fix, and the
 * presenter reads it each time it asks for a page of NearbyBean rows. Row buttons call followUser
 * or cancleFollowUser with the row's position, so that only that row is redrawn.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users near the device's position, to follow or unfollow.
 */
public interface FindSomeOneNearbyListContract {

    interface View extends ITSListView<NearbyBean, Presenter> {
        /**
         * The device's position from the last location fix.
         */
        double getLongitude();

        double getLatitude();
    }

    interface Presenter extends ITSListPresenter<NearbyBean> {

        /**
         * True when the user is a tourist and has been told to log in first.
         */
        boolean handleTouristControl();

        void followUser(int position, UserInfoBean userInfoBean);

        void cancleFollowUser(int position, UserInfoBean userInfoBean);
    }
}
