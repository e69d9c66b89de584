/*
 * Runs the chat screen's server calls and name lookups for ChatContract.View. Each request is an
 * rx Observable from the group or user repositories, subscribed through addSubscribe with a
 * ChatSubscriber. Success goes to a view method; failure goes to a snack message or the base
 * presenter's handleError. Groups and users fetched from the server are saved to the device stores
 * on the way through, which is what later lets getGroupName and getUserName answer without a
 * request. A mask call sends the request, then either reports the result at once or hands the
 * request id to the view.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The chat screen's presenter: loads the group of a group chat (with its circle for a circle's
 * group), and carries the mask requests of a mask chat to the server. The names of the chat's
 * users and groups come from what this device keeps; a user not kept is fetched for the title.
 */
public class ChatPresenter extends AppBasePresenter<ChatContract.View> implements ChatContract.Presenter {

    /** The states of a mask request that its target agreed to or refused. */
    static final int MASK_APPLY_AGREED = 4;
    static final int MASK_APPLY_REFUSED = 3;

    /**
     * Fetches users from the server by id when getUserName finds no kept name for them.
     */
    @Inject
    UserInfoRepository chatRepository;
    /** The chat groups kept on this device. */
    @Inject
    DataSourceRef chatListRepository;
    @Inject
    DynamicRepositoryHelper userRepository;
    @Inject
    GroupRepository groupRepository;
    @Inject
    BaseCircleRepository organizeRepository;
    /** The users kept on this device. */
    @Inject
    AccountRemoteSource fileRepository;

    @Inject
    public ChatPresenter(ChatContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getGroupChatInfo(String groupId) {
        // doOnNext saves the group before onSuccess runs, so getGroupName already finds its name
        // while the view handles setChatGroupInfo.
        addSubscribe(groupRepository.getGroupInfo(groupId)
                .doOnNext(chatListRepository::saveSingleData)
                .subscribe(new ChatSubscriber<ChatGroupBean>() {
                    @Override
                    protected void onSuccess(ChatGroupBean data) {
                        mRootView.setChatGroupInfo(data);
                    }
                }));
    }

    @Override
    public void getChatGroupAndCircle(String groupId) {
        // Unlike getGroupChatInfo, nothing is saved here; the view gets the combined bean as the
        // server returns it.
        addSubscribe(groupRepository.getGroupAndCircle(groupId).subscribe(new ChatSubscriber<ChatGroupAndCircleBean>() {
            @Override
            protected void onSuccess(ChatGroupAndCircleBean data) {
                mRootView.setChatGroupAndCircle(data);
            }
        }));
    }

    @Override
    public void takeMaskRequest(int type, String rowTable, Long targetId, long feedId, Integer apply, int coins,
                                String groupId, String groupName) {
        // Only groupId, targetId, feedId, apply and coins reach the server; the Long it replies
        // with is the request's id.
        addSubscribe(groupRepository.takeMask(groupId, targetId, feedId, apply, coins).subscribe(new ChatSubscriber<Long>() {
            @Override
            protected void onSuccess(Long requestId) {
                if (type == ChatFragment.MASK_SELF) {
                    // one's own mask comes off without asking anyone
                    mRootView.takeMaskResult(type, 1, null);
                } else {
                    // Another user's mask needs that user's answer, so instead of a result the
                    // view gets the request id, with the type and coins.
                    mRootView.sendRequestIdMessage(requestId, type, coins);
                }
            }
        }));
    }

    @Override
    public void agreeUserChatMaskApply(int type, String groupId, String groupName, int cost, long requestId) {
        // Agreeing sends state 4 and, once the server accepts, reports result 1 to the view;
        // refusing sends 3 and reports 0.
        dealMaskApply(groupRepository.dealMask(groupId, requestId, type, MASK_APPLY_AGREED), type, 1);
    }

    @Override
    public void refuseUserChatMaskApply(int type, String groupId, String groupName, int cost, long requestId) {
        dealMaskApply(groupRepository.dealMask(groupId, requestId, type, MASK_APPLY_REFUSED), type, 0);
    }

    /**
     * The view hears the result only after the server call succeeds; on failure ChatSubscriber
     * shows the error and takeMaskResult is not called.
     */
    private void dealMaskApply(Observable<?> call, int type, int result) {
        addSubscribe(call.subscribe(new ChatSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.takeMaskResult(type, result, null);
            }
        }));
    }

    @Override
    public String getUserName(String userId) {
        // Returns the id itself when nothing usable is kept, e.g. for "42" with no kept user the
        // caller gets "42" at once.
        String name = keptUserName(userId);
        // Equal to the id means no kept user or no kept name, or a kept name that happens to equal
        // the id; all three start a fetch.
        if (name.equals(userId)) {
            // The fetched users are saved before onSuccess, so a later call for this id finds the
            // name kept and makes no request.
            addSubscribe(chatRepository.getUserInfoByIds(userId).doOnNext(fileRepository::saveUsers)
                    .subscribe(new ChatSubscriber<List<UserInfoBean>>() {
                        @Override
                        protected void onSuccess(List<UserInfoBean> data) {
                            if (!data.isEmpty()) {
                                // Only the title changes; the id already returned to the caller
                                // stays as it was.
                                mRootView.setTitle(data.get(0).getName());
                            }
                        }
                    }));
        }
        return name;
    }

    @Override
    public String getCurrenLoginUserName(long userId) {
        // No fetch here, unlike getUserName: an unknown user shows as the number, e.g. 42 becomes
        // "42".
        return keptUserName(String.valueOf(userId));
    }

    /**
     * Falls back to the id both when the user isn't kept and when the kept user has no name.
     */
    private String keptUserName(String userId) {
        UserInfoBean user = fileRepository.getUserInfoById(userId);
        return user == null || user.getName() == null ? userId : user.getName();
    }

    @Override
    public String getGroupName(String groupId) {
        ChatGroupBean group = chatListRepository.getChatGroup(groupId);
        // Same fallback as for users: an unkept or unnamed group shows its id, and nothing is
        // fetched.
        return group == null || group.getName() == null ? groupId : group.getName();
    }

    /**
     * Shows the server's message when a request fails.
     */
    private abstract class ChatSubscriber<T> extends BaseSubscriber<T> {
        /**
         * A server reply carrying a failure message is shown as a snack; thrown errors go to the
         * base presenter's handleError instead.
         */
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            handleError(throwable);
        }
    }
}
