/*
 * Creates and changes chat groups and mask requests through the chat client taken from the service
 * manager. The changing calls copy the returned group into mDataSourceRef before the caller sees
 * it. Reads and edits are wrapped with UserInfoRepository.onMain, while the two create calls only
 * subscribe on the IO scheduler. The chat client is set in the constructor, but the three injected
 * fields are set after it, so calls that save a group need injection to have run first.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Chat groups and their members, on the server and on this device. The chat screens name it also
 * DynamicRepositoryHelper, FriendsRepository, GroupMemberRepository, GroupOwnerRepository and
 * GroupRepository.
 */
public class CompositeRepositoryProvider {
    protected final EasemobClient mEasemobClient;

    @Inject
    ChatDataSource mChatDataSource;
    @Inject
    AccountRemoteSource mAccountRemoteSource;
    @Inject
    DataSourceRef mDataSourceRef;

    @Inject
    public CompositeRepositoryProvider(ServiceManager serviceManager) {
        mEasemobClient = serviceManager.getEasemobClient();
    }

    /**
     * Creates a mask chat group with the members ("1,2"); answers on the IO scheduler, so the
     * caller can set the group up with the chat SDK before moving to the main thread.
     */
    public Observable<ChatGroupBean> createFaceGroup(String groupName, int maxUsers, String members, String affiliation,
                                                     long maskCostMin, long maskCostKb, long maskIncome) {
        // Nothing is stored on the device here, unlike the changing calls below, so the caller
        // receives the server's group exactly as returned.
        return mEasemobClient.createFaceGroup(groupName, maxUsers, members, affiliation, maskCostMin, maskCostKb, maskIncome)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Creates a group chat named groupName of the logged-in user with the members ("1,2"); answers
     * on the IO scheduler, as createFaceGroup does.
     */
    public Observable<ChatGroupBean> createGroup(String groupName, String description, String members) {
        return mEasemobClient.createGroup(groupName, description, members).subscribeOn(Schedulers.io());
    }

    /**
     * The chat group with its members.
     */
    public Observable<ChatGroupBean> getGroupInfo(String groupId) {
        // The client answers with a list, and only its first group is passed on. An empty list
        // makes get(0) throw, and the map operator turns that into an error for the subscriber.
        return UserInfoRepository.onMain(mEasemobClient.getGroupInfo(groupId).map(groups -> groups.get(0)));
    }

    /**
     * Hands the chat group to one of its members, and keeps the group as it is now on this device.
     */
    public Observable<ChatGroupBean> changeGroupOwner(String groupId, long newOwner) {
        // The method reference reads mDataSourceRef when this line runs, so the injector must
        // already have set it. updateGroup receives null as its second argument and only the new
        // owner. The group is saved only when an item arrives, so a failed request stores nothing.
        return UserInfoRepository.onMain(mEasemobClient.updateGroup(groupId, null, newOwner)
                .doOnNext(mDataSourceRef::saveSingleData));
    }

    /**
     * Removes the members ("1,2") from the chat group, and keeps the group as it is now on this
     * device.
     */
    public Observable<ChatGroupBean> removeGroupMembers(String groupId, String members) {
        // As in changeGroupOwner, the stored group is the one the server returns after the
        // removal, not the group as it was before.
        return UserInfoRepository.onMain(mEasemobClient.removeGroupMembers(groupId, members)
                .doOnNext(mDataSourceRef::saveSingleData));
    }

    /**
     * Takes off one's own mask in the mask chat group (apply 1), or asks target to take off masks
     * (apply null: target's, 2: both) for amount coins; emits the id of the request kept.
     */
    public Observable<Long> takeMask(String groupId, Long target, long feedId, Integer apply, int amount) {
        // Only the id field of the server's JSON answer is emitted. If that field is missing, get
        // returns null and getAsLong fails, which ends the stream with an error.
        return UserInfoRepository.onMain(mEasemobClient.takeMask(groupId, target, feedId, apply, amount)
                .map(answer -> answer.get("id").getAsLong()));
    }

    /**
     * Agrees (state 4) to or refuses (state 3) the mask request; type 2 takes off the target's
     * mask, 3 both.
     */
    public Observable<JsonObject> dealMask(String groupId, long applyId, int type, int state) {
        // Unlike takeMask, this passes the server's whole JSON answer on.
        return UserInfoRepository.onMain(mEasemobClient.dealMask(groupId, applyId, type, state));
    }

    /**
     * The chat group with the circle it belongs to; the group is kept on this device.
     */
    public Observable<ChatGroupAndCircleBean> getGroupAndCircle(String groupId) {
        // Uses a lambda, because only the chat group inside the pair is saved, and the lambda
        // reads the field when each item arrives.
        return UserInfoRepository.onMain(mEasemobClient.getGroupAndCircle(groupId)
                .doOnNext(groupAndCircle -> mDataSourceRef.saveSingleData(groupAndCircle.getChatGroupBean())));
    }
}
