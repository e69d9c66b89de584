/*
 * In delete mode the list is the circle's members, otherwise the user's friends; either goes
 * through byInitial and requestList. dealGroupMember joins the chosen ids and calls the remove or
 * add endpoint for the view's circle. On success it posts the server's message on the event bus
 * before telling the view.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Lists the friends that can join the circle, or its members to remove, by initial; adds or
 * removes the chosen users and tells the circle info through the
 * "event_update_circle_info_when_operite" event tag.
 */
public class DealMembersPresenter extends AppBasePresenter<DealMembersContract.View>
        implements DealMembersContract.Presenter {

    /**
     * Passed in by the activity; the add-mode friends list comes from userInfoRepository, which is
     * not declared in this class.
     */
    private final BaseCircleRepository mCircleRepository;

    public DealMembersPresenter(DealMembersContract.View rootView, BaseCircleRepository circleRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The mode is read on every request, so the list source follows the view's flag each time.
        Observable<List<UserInfoBean>> users = mRootView.getIsDeleteMember()
                ? mCircleRepository.getCircleMembers(mRootView.getGroupData().getId(), null, null, null)
                : userInfoRepository.getAllGroupUsers(null, null, null);
        requestList(users.map(DealMembersPresenter::byInitial), isLoadMore);
    }

    @Override
    public void dealGroupMember(List<UserInfoBean> members) {
        // Example: users with ids 5 and 9 give "5,9"; an empty selection sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (UserInfoBean member : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(member.getUser_id());
        }
        long circleId = mRootView.getGroupData().getId();
        Observable<BaseJsonV2> result = mRootView.getIsDeleteMember()
                ? mCircleRepository.removeCircleMembers(circleId, ids.toString())
                : mCircleRepository.addCircleMembers(circleId, ids.toString());
        subscribeShowingMessage(result, answer -> {
            // The event goes out before the view is told, so listeners for this tag learn of the
            // change first.
            EventBus.getDefault().post(String.valueOf(answer.getMessage()), "event_update_circle_info_when_operite");
            mRootView.dealGroupMemberResult();
        });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the server only
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
