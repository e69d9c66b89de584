/*
 * Feeds the owner-picker list from the server and performs the owner change. requestNetData
 * fetches the group by the id the view supplies and keeps every affiliation except the logged-in
 * user. changeOwner sends the picked member's user id and passes the group from the response to
 * the view. Nothing is cached, so the list always comes from the network.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.GroupOwnerRepository;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the group's members but its owner, the logged-in user, and hands the group to the member
 * picked.
 */
public class EditGroupOwnerPresenter extends AppBasePresenter<EditGroupOwnerContract.View>
        implements EditGroupOwnerContract.Presenter {

    /**
     * Not set by the constructor; member injection must fill it before any request runs.
     */
    GroupOwnerRepository groupOwnerRepository;

    public EditGroupOwnerPresenter(EditGroupOwnerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used for paging: each call fetches the full membership.
        requestList(groupOwnerRepository.getGroupInfo(mRootView.getGroupData().getId()).map(group -> {
            List<UserInfoBean> members = new ArrayList<>();
            for (UserInfoBean member : group.getAffiliations()) {
                // Example: members with ids 5, 7 and 9 while the logged-in user is 7 leave 5 and 9
                // in the list.
                if (member.getUser_id() != AppApplication.getMyUserId()) {
                    members.add(member);
                }
            }
            return members;
        }), isLoadMore);
    }

    @Override
    public void changeOwner(UserInfoBean member) {
        subscribeShowingError(groupOwnerRepository.changeGroupOwner(mRootView.getGroupData().getId(), member.getUser_id()),
                group -> mRootView.ownerChanged(group));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the server
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
