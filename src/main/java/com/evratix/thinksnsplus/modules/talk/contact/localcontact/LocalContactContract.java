/*
 * Contract pairing the phone contacts list with its presenter. The view gets ContactsBean rows
 * through the list base interfaces and hears back whether a friend request succeeded; the
 * presenter adds invitations, friend requests, the invitation text and third-party shares on top
 * of list loading.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.data.beans.ContactsBean;

/**
 * Contract between the phone contacts list and its presenter; the rows are the phone's contacts,
 * marked with the user that has the number where there is one.
 */
public interface LocalContactContract {

    interface View extends ITSListView<ContactsBean, Presenter> {
        /**
         * Whether the friend request reached the server.
         */
        void addFriendReuqstStatus(boolean isSuccess);

        /**
         * The page's view; a share starts from its activity.
         */
        android.view.View getCurrentContentView();
    }

    interface Presenter extends ITSListPresenter<ContactsBean> {
        void inviteContactUser(String phone, String message);

        /**
         * Asks the user to be a friend, with the remark, through type (where the request comes
         * from).
         */
        void addFriendRequest(String remark, Long userId, String type);

        /**
         * The text of an invitation by text message.
         */
        String getInviteSMSTip();

        /**
         * The fragment's invite popup calls this with WEIXIN, QQ or WEIXIN_CIRCLE; no phone number
         * is passed.
         */
        void shareThird(Share share);
    }
}
