/*
 * Pairs the invited-users list with a summary. The presenter pages UserInfoBean rows into the view
 * through the list base interfaces, and getInvitedUsers fetches the InvitedBean that the view
 * receives in showInvitedUsers.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users the logged-in user invited, their count and the coins earned by inviting them.
 */
public interface InvitedUsersContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        void showInvitedUsers(InvitedBean invitedBean);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean>, IBaseTouristPresenter {
        void getInvitedUsers();
    }
}
