/*
 * Declares the view, presenter and repository roles for the group-member screen. The presenter
 * sends rename, delete and change-group requests by group id. The view receives each outcome
 * through its matching status callback; the fragment treats a null group in editGroupStatus as a
 * failure.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface MemberListContract {
    interface View extends ITSListView<FriendGroup.GroupUserBean, Presenter>{
        void editGroupStatus(FriendGroup group);

        void delGroupStatus(boolean status);

        void changeGroups(boolean status);

        FriendGroup getFriendGroup();
    }

    interface Presenter extends ITSListPresenter<FriendGroup.GroupUserBean>{
        void editGroup(String title, Integer follow_group_id);

        void delGroup(int follow_group_id);

        void changeGroups(int target_user, int[] groups);
    }

    interface Repository extends IBaseFriendsRepository{

    }
}
