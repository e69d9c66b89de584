/*
 * Presenter for one friend group's member list. Network loads fetch every group the user has and
 * keep only the members of the group whose id matches the view's current group. Renaming, deleting
 * and moving a member to other groups each report one outcome to the view. It keeps no state apart
 * from the injected repository, which must be set before any call.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The members of the friend group that the view shows: loads them again from the user's groups,
 * renames or deletes the group, and moves a member into other groups.
 */
public class MemberListPresenter extends AppBasePresenter<MemberListContract.View> implements MemberListContract.Presenter {

    /**
     * Package-private so MemberListPresenterFactory can assign it after construction.
     */
    @Inject
    UserInfoRepository userInfoRepository;

    @Inject
    public MemberListPresenter(MemberListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored and the whole group list is fetched every time; the filtered members,
        // not the groups, become the list rows.
        requestList(userInfoRepository.getGroups().map(data -> {
            List<FriendGroup.GroupUserBean> members = new ArrayList<>();
            for (FriendGroup group : data) {
                // Every group with the view's id adds its members, so a repeated id would add them
                // twice, and a group with a null member list adds nothing. Example: with groups 3
                // and 5 and the view on group 5, only group 5's members come back; with no match
                // the list is empty.
                if (group.getFollow_group_id() == mRootView.getFriendGroup().getFollow_group_id() && group.getGroupUsers() != null) {
                    members.addAll(group.getGroupUsers());
                }
            }
            return members;
        }), isLoadMore);
    }

    /**
     * The view starts with the members of the group it was given.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<FriendGroup.GroupUserBean> data, boolean isLoadMore) {
        // Always false: members are never stored locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void editGroup(String title, Integer follow_group_id) {
        // The view gets the response, or null from the fallback, so editGroupStatus must accept
        // null.
        subscribeOrElse(userInfoRepository.editGroup(title, follow_group_id),
                data -> mRootView.editGroupStatus(data), () -> mRootView.editGroupStatus(null));
    }

    @Override
    public void delGroup(int follow_group_id) {
        // Only true or false reaches the view; the response data is dropped.
        subscribeOrElse(userInfoRepository.delGroup(follow_group_id),
                data -> mRootView.delGroupStatus(true), () -> mRootView.delGroupStatus(false));
    }

    @Override
    public void changeGroups(int target_user, int[] groups) {
        // target_user and groups go to the repository unchanged, and the result is reduced to true
        // or false, as on the group list page.
        subscribeOrElse(userInfoRepository.changeGroups(target_user, groups),
                data -> mRootView.changeGroups(true), () -> mRootView.changeGroups(false));
    }
}
