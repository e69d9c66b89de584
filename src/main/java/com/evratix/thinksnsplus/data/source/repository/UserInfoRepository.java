/*
 * Wraps the user-info and follow/fans clients taken from the service manager, and returns each
 * request through the onMain helper that other repositories in this package also call. Beside the
 * clients it holds two pieces of state. mAuthRepository is filled by a members injector after
 * construction, and mUserSource is the database user store made on first use. handleUserFollow is
 * the only method that writes locally, saving the user once the server has accepted the change.
 * Every other method forwards its arguments, sometimes reordered or with nulls filled in.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.FriendSetBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.ExperienceType;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.beans.LocationUser;
import com.evratix.thinksnsplus.data.beans.LotteryResult;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.RedPacketBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.LotteryHistoryBean;
import com.evratix.thinksnsplus.data.beans.mask.ChooseMaskBean;
import com.evratix.thinksnsplus.data.beans.UserFeedViewBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Users from the server: profiles, friends, tags, experiences, location, likes and lottery. It
 * holds the auth repository, which keeps the logged-in account. Each call runs on the IO scheduler
 * and answers on the main thread.
 */
public class UserInfoRepository {
    /**
     * Both clients are fetched once in the constructor, so every call uses the instances the
     * service manager returned then.
     */
    protected final UserInfoClient mUserInfoClient;
    protected final FollowFansClient mFollowFansClient;

    /**
     * Package-private and not final so that a members injector can set it after construction;
     * until then it is null.
     */
    @Inject
    DataRepository mAuthRepository;

    /**
     * Null until getUserInfoBeanGreenDaoImpl first runs, so read it only through that method.
     */
    private AccountRemoteSource mUserSource;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mFollowFansClient = serviceManager.getFollowFansClient();
    }

    /**
     * Returns the injected value as it is, or null if no members injector has run.
     */
    public DataRepository getAuthRepository() {
        return mAuthRepository;
    }

    /**
     * The users kept in the app's database.
     */
    public AccountRemoteSource getUserInfoBeanGreenDaoImpl() {
        // Created lazily with the application from AppApplication, then reused on every later
        // call.
        if (mUserSource == null) {
            mUserSource = new AccountRemoteSource(AppApplication.getInstance());
        }
        return mUserSource;
    }

    /**
     * Package-private and static so the other repositories in this package share it. subscribeOn
     * moves the subscription and the request onto the IO pool, and observeOn delivers onNext,
     * onError and onCompleted on the Android main thread.
     */
    static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return onMain(mUserInfoClient.getCurrentLoginUserInfo());
    }

    public Observable<UserInfoBean> getUserInfoDetail(long userId) {
        return onMain(mUserInfoClient.getUserInfoDetail(userId));
    }

    public Observable<VerifiedBean> applyCertification(String type, String description) {
        return onMain(mUserInfoClient.applyCertification(type, description));
    }

    /**
     * The users with these ids, given as "1,2,3".
     */
    public Observable<List<UserInfoBean>> getUserInfoByIds(String userIds) {
        // Makes the same client call as searchUserInfo with keyword, offset, following and limit
        // left null, so only the id list narrows the result.
        return onMain(mUserInfoClient.getUsers(userIds, null, null, null, null));
    }

    public Observable<List<UserInfoBean>> searchUserInfo(String userIds, String keyword, Integer offset, String following, Integer limit) {
        return onMain(mUserInfoClient.getUsers(userIds, keyword, offset, following, limit));
    }

    /**
     * The order is limit then offset, in this method and in the client call.
     */
    public Observable<List<UserInfoBean>> getRecommendUsers(Integer limit, Integer offset) {
        return onMain(mUserInfoClient.getRecommendUsers(limit, offset));
    }

    public Observable<List<UserInfoBean>> getUsersByPhone(List<String> phones) {
        return onMain(mUserInfoClient.getUsersByPhone(phones));
    }

    /**
     * The params bean is sent whole, and no local copy of the user is updated, unlike
     * handleUserFollow.
     */
    public Observable<Object> changeUserInfo(UpdateUserInfoTaskParams params) {
        return onMain(mUserInfoClient.changeUserInfo(params));
    }

    /**
     * Follows the user, or stops following when already following; on success the user is kept
     * with the new state.
     */
    public Observable<UserInfoBean> handleUserFollow(final UserInfoBean user) {
        // Read before the request. getFollower() true leads to unFollowUser and
        // setFollower(false); false leads to followUser and setFollower(true).
        final boolean follow = !user.getFollower();
        // The map sits before observeOn, so the flag change and the database write run on the
        // thread the client emits on, not the main thread. The subscriber then gets the updated
        // user on the main thread.
        return onMain((follow ? mFollowFansClient.followUser(user.getUser_id()) : mFollowFansClient.unFollowUser(user.getUser_id()))
                .map(o -> {
                    // The caller's own bean is changed and returned. On a failed request map never
                    // runs, so the bean keeps its old state and nothing is saved.
                    user.setFollower(follow);
                    getUserInfoBeanGreenDaoImpl().insertOrReplace(user);
                    return user;
                }));
    }

    public Observable<List<UserTagBean>> getCurrentUserTags() {
        return onMain(mUserInfoClient.getCurrentUserTags());
    }

    public Observable<Object> addTag(Long tagId) {
        return onMain(mUserInfoClient.addTag(tagId));
    }

    public Observable<Object> deleteTag(Long tagId) {
        return onMain(mUserInfoClient.deleteTag(tagId));
    }

    public Observable<List<ExperienceType>> getExperienceType(int kind) {
        return onMain(mUserInfoClient.getExperienceType(kind));
    }

    /**
     * Saves a new experience, or edits the one with oldExperienceId when it is given.
     */
    public Observable<Void> addOrEditExperience(int kind, int type, String time, Integer educationalId, String content, Integer oldExperienceId) {
        // The choice is only null against non-null: oldExperienceId null adds a new experience,
        // while any value, even 0, edits the experience with that id.
        return onMain(oldExperienceId == null
                ? mUserInfoClient.addExperience(kind, type, time, educationalId, content)
                : mUserInfoClient.editExperience(oldExperienceId, kind, type, time, educationalId, content));
    }

    public Observable<Void> delExperience(int experienceId) {
        return onMain(mUserInfoClient.delExperience(experienceId));
    }

    public Observable<List<ExperienceMine.EducationalBean>> getOrAddSchool(String name, String type) {
        return onMain(mUserInfoClient.getOrAddSchool(name, type));
    }

    /**
     * Longitude comes before latitude, here and in the client call.
     */
    public Observable<Object> updateUserLocation(double longitude, double latitude) {
        return onMain(mUserInfoClient.updateUserLocation(longitude, latitude));
    }

    /**
     * Arguments go unchanged in the order longitude, latitude, radius, limit, page.
     */
    public Observable<List<NearbyBean>> getNearbyData(double longitude, double latitude, int radius, int limit, int page) {
        return onMain(mUserInfoClient.getNearbyData(longitude, latitude, radius, limit, page));
    }

    public Observable<List<LocationUser>> getLocalFriendList(String city) {
        return onMain(mUserInfoClient.getLocalFriendList(city));
    }

    public Observable<List<UserInfoBean>> getUserBlackList(Long offset, Integer limit) {
        return onMain(mUserInfoClient.getUserBlackList(offset, limit));
    }

    public Observable<Object> addUserToBlackList(Long userId) {
        return onMain(mUserInfoClient.addUserToBlackList(userId));
    }

    public Observable<Object> removeUserFromBlackList(Long userId) {
        return onMain(mUserInfoClient.removeUserFromBlackList(userId));
    }

    public Observable<Object> userLiked(Long userId) {
        return onMain(mUserInfoClient.userLiked(userId));
    }

    public Observable<Object> userUnLiked(Long userId) {
        return onMain(mUserInfoClient.userUnLiked(userId));
    }

    /**
     * Sends count flowers to the user.
     */
    public Observable<Object> userReward(Long userId, int count, int cover) {
        // cover goes to the client unchanged, beside count.
        return onMain(mUserInfoClient.userReward(userId, count, cover));
    }

    public Observable<RedPacketBean> checkRedPacketChance() {
        return onMain(mUserInfoClient.checkRedPacketChance());
    }

    public Observable<LotteryResult> grabRedPacket() {
        return onMain(mUserInfoClient.grabRedPacket());
    }

    public Observable<LotteryHistoryBean> getLotteryHistoryList(int limit, int page) {
        return onMain(mUserInfoClient.getLotteryHistoryList(limit, page));
    }

    public Observable<ChooseMaskBean> getMaskList() {
        return onMain(mUserInfoClient.getMaskList());
    }

    public Observable<UserFeedViewBean> getFeedViewSetting() {
        return onMain(mUserInfoClient.getFeedViewSetting());
    }

    public Observable<UserFeedViewBean> saveFeedViewSetting(int v_half, int v_mask) {
        return onMain(mUserInfoClient.saveFeedViewSetting(v_half, v_mask));
    }

    public Observable<List<GoodsAddressBean>> getGoodsAddress() {
        return onMain(mUserInfoClient.getGoodsAddress());
    }

    /**
     * Saves the address: a new one when it has no id yet.
     */
    public Observable<GoodsAddressBean> saveGoodsAddress(GoodsAddressBean address) {
        // Only an id above 0 counts as saved. For example, id 5 updates address 5 with the bean,
        // while id 0 or below adds it as a new address.
        return onMain(address.getId() > 0 ? mUserInfoClient.updateGoodsAddress(address.getId(), address)
                : mUserInfoClient.addGoodsAddress(address));
    }

    public Observable<Object> deleteGoodsAddress(int id) {
        return onMain(mUserInfoClient.deleteGoodsAddress(id));
    }

    public Observable<AuthBean> bindWithInput(String provider, String accessToken, String login, String password) {
        return onMain(mUserInfoClient.bindWithInput(provider, accessToken, login, password));
    }

    /**
     * With check true only checks that the name is free; with false registers the third-party
     * account under the name.
     */
    public Observable<AuthBean> checkUserOrRegisterUser(String provider, String accessToken, String name, boolean check) {
        // check true sends 1; false sends null rather than 0.
        return onMain(mUserInfoClient.checkUserOrRegisterUser(provider, accessToken, name, check ? 1 : null));
    }

    /**
     * The friends, optionally narrowed by a name keyword.
     */
    public Observable<List<UserInfoBean>> getAllGroupUsers(String keyword, Integer limit, Long offset) {
        // keyword, limit and offset may each be null and are forwarded as they are.
        return onMain(mFollowFansClient.getFriends(keyword, limit, offset));
    }

    public Observable<List<UserInfoBean>> getNewFriendList(int limit, int offset) {
        // limit comes before offset, as in the client call.
        return onMain(mFollowFansClient.getNewFriendList(limit, offset));
    }

    public Observable<List<UserInfoBean>> getHalfFriendList(int limit, int offset, String type) {
        return onMain(mFollowFansClient.getHalfFriendList(limit, offset, type));
    }

    public Observable<List<UserInfoBean>> getSchoolFriendList() {
        return onMain(mFollowFansClient.getSchoolFriendList());
    }

    public Observable<List<UserInfoBean>> getCompanyFriend() {
        return onMain(mFollowFansClient.getCompanyFriend());
    }

    public Observable<List<FriendGroup>> getGroups() {
        return onMain(mFollowFansClient.getGroups());
    }

    public Observable<List<FriendRequestBean>> getFriendRequestList() {
        return onMain(mFollowFansClient.getFriendRequestList());
    }

    /**
     * Asks the user to be a friend; with a flower count the flowers are sent instead of a plain
     * request.
     */
    public Observable<BaseJsonV2<Object>> sendFriendRequest(String remark, Long userId, String type, Integer flowerCount) {
        // The client takes userId before remark, the reverse of this method, so the swap happens
        // here; type and flowerCount pass unchanged.
        return onMain(mFollowFansClient.sendFriendRequest(userId, remark, type, flowerCount));
    }

    public Observable<FriendSetBean> getFriendSetInfo(long userId) {
        return onMain(mFollowFansClient.getFriendSetInfo(userId));
    }

    /**
     * The three Integer flags may be null and go to the client unchanged.
     */
    public Observable<Object> setFriendInfo(long userId, Integer shieldIt, Integer shieldMe, Integer semi) {
        return onMain(mFollowFansClient.setFriendInfo(userId, shieldIt, shieldMe, semi));
    }

    public Observable<Object> setFriendRemark(long userId, String remark) {
        return onMain(mFollowFansClient.setFriendRemark(userId, remark));
    }

    public Observable<Object> delFriend(long userId) {
        return onMain(mFollowFansClient.delFriend(userId));
    }

    public Observable<Void> agreeFriendRequest(int requestId) {
        return onMain(mFollowFansClient.agreeFriendRequest(requestId));
    }

    public Observable<Void> refuseFriendRequest(int requestId) {
        return onMain(mFollowFansClient.refuseFriendRequest(requestId));
    }

    public Observable<NotifyCount> getNotifyCount() {
        return onMain(mFollowFansClient.getNotifyCount());
    }

    public Observable<FriendGroup> createGroup(String title) {
        return onMain(mFollowFansClient.createGroup(title));
    }

    public Observable<FriendGroup> editGroup(String title, int groupId) {
        // Another swap: this method takes title first, while the client takes groupId first.
        return onMain(mFollowFansClient.editGroup(groupId, title));
    }

    public Observable<Void> delGroup(int groupId) {
        return onMain(mFollowFansClient.delGroup(groupId));
    }

    /**
     * Puts the friend into the groups of these ids and out of the others.
     */
    public Observable<Void> changeGroups(int userId, int[] groupIds) {
        // userId is an int here, while the other friend calls take a long.
        return onMain(mFollowFansClient.changeGroups(userId, groupIds));
    }
}
