/*
 * Loads a group chat's members from the server and removes members for the group's owner. Both
 * paths end in showGroup, which first stores the returned group on the view and then hands its
 * affiliations to the list as a full replacement. Nothing is cached locally, so the cache hooks
 * return empty results at once.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepository;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Lists a group chat's members from the server; its owner removes members.
 */
public class GroupMemberPresenter extends AppBasePresenter<GroupMemberListContract.View>
        implements GroupMemberListContract.Presenter {

    /**
     * Used by both requestNetData and removeMember; it must be set before either is called.
     */
    GroupMemberRepository groupMemberRepository;

    public GroupMemberPresenter(GroupMemberListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is ignored: the whole group is fetched again by the id of the group the view
        // currently holds.
        addSubscription(groupMemberRepository.getGroupInfo(mRootView.getGroupData().getId()).subscribe(new BaseSubscriber<ChatGroupBean>() {
            @Override
            protected void onSuccess(ChatGroupBean group) {
                showGroup(group);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A failure code with a message is turned into a Throwable so the view has a
                // single error path.
                mRootView.onResponseError(new Throwable(message), isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void removeMember(UserInfoBean member) {
        // The member's numeric id is sent as a string, and the group the call returns is shown
        // through showGroup, which redraws the list without the removed member.
        subscribeShowingError(groupMemberRepository.removeGroupMembers(mRootView.getGroupData().getId(), String.valueOf(member.getUser_id())),
                group -> showGroup(group));
    }

    private void showGroup(ChatGroupBean group) {
        // Storing the group first ensures that rows redrawn in the next step check the updated
        // owner.
        mRootView.setGroupData(group);
        // The affiliations become the entire member list, since isLoadMore is always false here.
        mRootView.onNetResponseSuccess(group.getAffiliations(), false);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the server
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // Returning false means nothing is saved, which fits the empty cache answer above.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
