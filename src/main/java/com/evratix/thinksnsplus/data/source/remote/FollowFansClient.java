/*
 * Declares Retrofit calls for follows, friends, friend requests, friend groups and per-friend
 * settings, each returning an rx Observable whose request goes out only when it is subscribed. Ids
 * go into the URL path, filters and paging into the query, and changes into form fields. Paging is
 * by limit and offset. getFriends takes boxed values, so any of them may be null and left out,
 * while the int paging of getNewFriendList and getHalfFriendList is always sent. Both setting
 * methods PATCH the same path with different fields, so each changes only what it sends.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.FriendSetBean;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Follow, friend and friend-request calls. A null query or field argument is left out of the
 * request.
 */
public interface FollowFansClient {

    /**
     * 关注 / 取消关注
     */
    @PUT("api/v2/user/followings/{user}")
    Observable<Object> followUser(@Path("user") Long userId);

    /**
     * Uses the same path as followUser with DELETE instead of PUT. A null userId cannot fill the
     * {user} segment: Retrofit rejects it before any request is made.
     */
    @DELETE("api/v2/user/followings/{user}")
    Observable<Object> unFollowUser(@Path("user") Long userId);

    /**
     * 好友列表, optionally narrowed by a name keyword.
     */
    @GET("api/v2/user/friends")
    Observable<List<UserInfoBean>> getFriends(
            @Query("keyword") String keyword,
            @Query("limit") Integer limit,
            @Query("offset") Long offset);

    /**
     * 新朋友: users recently added as friends.
     */
    @GET("api/v2/user/friends/new")
    Observable<List<UserInfoBean>> getNewFriendList(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Users that are friends one way only, of the given type (e.g. "semi").
     */
    @GET("api/v2/user/friends/half")
    Observable<List<UserInfoBean>> getHalfFriendList(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("type") String type);

    /**
     * 老同学 / 老同事
     */
    @GET("api/v2/user/friends/schoolmates")
    Observable<List<UserInfoBean>> getSchoolFriendList();

    /**
     * Mirrors getSchoolFriendList: no arguments, one GET, and the answer is a plain list of users
     * with no paging.
     */
    @GET("api/v2/user/friends/colleagues")
    Observable<List<UserInfoBean>> getCompanyFriend();

    /**
     * 好友分组
     */
    @GET("api/v2/user/friend-groups")
    Observable<List<FriendGroup>> getGroups();

    /**
     * 好友申请
     */
    @GET("api/v2/user/friend-requests")
    Observable<List<FriendRequestBean>> getFriendRequestList();

    /**
     * Asks the user to be a friend, with the remark and where the request comes from; with a
     * flower count the flowers are sent along.
     */
    @FormUrlEncoded
    @POST("api/v2/user/friend-requests")
    Observable<BaseJsonV2<Object>> sendFriendRequest(
            @Field("user_id") Long userId,
            @Field("remark") String remark,
            @Field("type") String type,
            @Field("flower") Integer flowerCount);

    /**
     * Agreeing and refusing share the path friend-requests/{request} and differ only by PUT or
     * DELETE. Observable<Void> means no response body is read for the caller.
     */
    @PUT("api/v2/user/friend-requests/{request}")
    Observable<Void> agreeFriendRequest(@Path("request") int requestId);

    /**
     * Same {request} id as agreeFriendRequest; the DELETE verb alone makes this a refusal.
     */
    @DELETE("api/v2/user/friend-requests/{request}")
    Observable<Void> refuseFriendRequest(@Path("request") int requestId);

    /**
     * The counts of new friend requests and notices that the contacts page shows.
     */
    @GET("api/v2/user/friend-notify-count")
    Observable<NotifyCount> getNotifyCount();

    /**
     * A new friend group of this title.
     */
    @FormUrlEncoded
    @POST("api/v2/user/friend-groups")
    Observable<FriendGroup> createGroup(@Field("title") String title);

    /**
     * Renames the friend group.
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/friend-groups/{group}")
    Observable<FriendGroup> editGroup(@Path("group") int groupId, @Field("title") String title);

    /**
     * Deletes by the same {group} id that editGroup patches. Nothing is returned, so a caller that
     * shows the groups must refresh them with getGroups.
     */
    @DELETE("api/v2/user/friend-groups/{group}")
    Observable<Void> delGroup(@Path("group") int groupId);

    /**
     * Puts the friend into these groups and out of the others.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/friend-groups/users/{user}")
    Observable<Void> changeGroups(@Path("user") int userId, @Field("groups[]") int[] groupIds);

    /**
     * The friend's settings: the groups that hold them, the remark and the switches.
     */
    @GET("api/v2/user/friends/{user}/setting")
    Observable<FriendSetBean> getFriendSetInfo(@Path("user") long userId);

    /**
     * Changes the switches sent (1 on, 0 off); a null one is left as it is.
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/friends/{user}/setting")
    Observable<Object> setFriendInfo(@Path("user") long userId, @Field("shield_it") Integer shieldIt,
            @Field("shield_me") Integer shieldMe, @Field("semi") Integer semi);

    /**
     * The user's remark on the friend.
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/friends/{user}/setting")
    Observable<Object> setFriendRemark(@Path("user") long userId, @Field("remark") String remark);

    /**
     * Ends the friendship: neither follows the other any more.
     */
    @DELETE("api/v2/user/friends/{user}")
    Observable<Object> delFriend(@Path("user") long userId);
}
