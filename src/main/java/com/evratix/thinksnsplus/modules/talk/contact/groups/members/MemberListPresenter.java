package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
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

    @Inject
    UserInfoRepository userInfoRepository;

    @Inject
    public MemberListPresenter(MemberListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(userInfoRepository.getGroups().subscribe(new BaseSubscriber<List<FriendGroup>>() {
            @Override
            protected void onSuccess(List<FriendGroup> data) {
                List<FriendGroup.GroupUserBean> members = new ArrayList<>();
                for (FriendGroup group : data) {
                    if (group.getFollow_group_id() == mRootView.getFriendGroup().getFollow_group_id() && group.getGroupUsers() != null) {
                        members.addAll(group.getGroupUsers());
                    }
                }
                mRootView.onNetResponseSuccess(members, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.onResponseError(new Throwable(message), isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    /**
     * The view starts with the members of the group it was given.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<FriendGroup.GroupUserBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void editGroup(String title, Integer follow_group_id) {
        addSubscription(userInfoRepository.editGroup(title, follow_group_id).subscribe(new BaseSubscriber<FriendGroup>() {
            @Override
            protected void onSuccess(FriendGroup data) {
                mRootView.editGroupStatus(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.editGroupStatus(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.editGroupStatus(null);
            }
        }));
    }

    @Override
    public void delGroup(int follow_group_id) {
        addSubscription(userInfoRepository.delGroup(follow_group_id).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onSuccess(Void data) {
                mRootView.delGroupStatus(true);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.delGroupStatus(false);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.delGroupStatus(false);
            }
        }));
    }

    @Override
    public void changeGroups(int target_user, int[] groups) {
        addSubscription(userInfoRepository.changeGroups(target_user, groups).subscribe(new BaseSubscriber<Void>() {
            @Override
            protected void onSuccess(Void data) {
                mRootView.changeGroups(true);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.changeGroups(false);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.changeGroups(false);
            }
        }));
    }
}
