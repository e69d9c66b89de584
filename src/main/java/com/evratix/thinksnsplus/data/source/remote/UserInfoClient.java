/*
 * Declares the Retrofit endpoints for the user's account and profile data. Each method returns an
 * RxJava Observable that sends its request only when subscribed and emits the parsed answer once.
 * AccountRepository and BaseDynamicRepository get an instance from ServiceManager and wrap each
 * call with UserInfoRepository.onMain, so threading is chosen there, not here. Paths are relative
 * to the base URL of the Retrofit instance. Form calls need @FormUrlEncoded for their @Field
 * arguments, while @Body calls are written by the instance's converter.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.ExperienceType;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.LocationUser;
import com.evratix.thinksnsplus.data.beans.LotteryResult;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.RedPacketBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.LotteryHistoryBean;
import com.evratix.thinksnsplus.data.beans.mask.ChooseMaskBean;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.beans.UserFeedViewBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

import java.util.List;

import retrofit2.http.Body;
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
 * User information calls: profiles, tags, experiences, location, likes, lottery, masks and
 * third-party accounts. A null query or field argument is left out of the request.
 */
public interface UserInfoClient {

    /**
     * 当前登录用户
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /**
     * Logs in with a name, phone or email, and the password or the code sent to it.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Field("login") String login, @Field("password") String password,
                               @Field("verifiable_code") String verifiableCode);

    /**
     * Binds a phone (type "phone") or email (type "email") to the logged-in account with the code
     * sent to it; a password is set too when given.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/{type}")
    Observable<Object> bindAccount(@Path("type") String type, @Field("phone") String phone, @Field("email") String email,
                                   @Field("verifiable_code") String verifiableCode, @Field("password") String password);

    /**
     * Applies for the logged-in user's certification of type ("user" or "org") with its
     * description; the answer is the certification as kept, waiting for review.
     */
    @FormUrlEncoded
    @POST("api/v2/user/certification")
    Observable<VerifiedBean> applyCertification(@Field("type") String type, @Field("description") String description);

    /**
     * One user's profile by id; the long is written into the path as a decimal, e.g. 42 gives
     * api/v2/users/42.
     */
    @GET("api/v2/users/{user}")
    Observable<UserInfoBean> getUserInfoDetail(@Path("user") long userId);

    /**
     * 用户列表: by ids ("1,2,3"), or by a name keyword.
     */
    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getUsers(
            @Query("id") String userIds,
            @Query("name") String keyword,
            @Query("offset") Integer offset,
            @Query("following") String following,
            @Query("limit") Integer limit);

    /**
     * The users recommended to the logged-in user, after the first offset of them.
     */
    @GET("api/v2/user/recommends")
    Observable<List<UserInfoBean>> getRecommendUsers(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * The users that have these phone numbers.
     */
    @FormUrlEncoded
    @POST("api/v2/users/find-by-phone")
    Observable<List<UserInfoBean>> getUsersByPhone(@Field("phones[]") List<String> phones);

    /**
     * Sends params as the request body, written by the converter rather than form-encoded; the
     * answer is kept as an untyped Object.
     */
    @PATCH("api/v2/user")
    Observable<Object> changeUserInfo(@Body UpdateUserInfoTaskParams params);

    /**
     * 用户标签
     */
    @GET("api/v2/user/tags")
    Observable<List<UserTagBean>> getCurrentUserTags();

    /**
     * Attaches the tag of this id to the logged-in user; the id goes only in the path, e.g. 5
     * gives api/v2/user/tags/5.
     */
    @PUT("api/v2/user/tags/{tag}")
    Observable<Object> addTag(@Path("tag") long tagId);

    /**
     * Detaches the tag; it uses the same path as addTag, with DELETE instead of PUT.
     */
    @DELETE("api/v2/user/tags/{tag}")
    Observable<Object> deleteTag(@Path("tag") long tagId);

    /**
     * 经历: kind is the edu or work kind.
     */
    @GET("api/v2/experience-types")
    Observable<List<ExperienceType>> getExperienceType(@Query("kind") int kind);

    /**
     * Here kind is a String query, unlike the int kind of getExperienceType and addExperience; a
     * null kind leaves the query out.
     */
    @GET("api/v2/user/experiences")
    Observable<List<ExperienceMine>> getMineExperience(@Query("kind") String kind);

    /**
     * kind and type are ints, so they are always in the form, while a null educationalId, time or
     * content is left out. The answer is Void, so no body is read and success is only the absence
     * of an error.
     */
    @FormUrlEncoded
    @POST("api/v2/user/experiences")
    Observable<Void> addExperience(
            @Field("kind") int kind,
            @Field("type") int type,
            @Field("time") String time,
            @Field("educational_id") Integer educationalId,
            @Field("content") String content);

    /**
     * Takes the same fields as addExperience, sent with PATCH to the experience whose id is in the
     * path; a null field is left out of the form.
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/experiences/{id}")
    Observable<Void> editExperience(
            @Path("id") int experienceId,
            @Field("kind") int kind,
            @Field("type") int type,
            @Field("time") String time,
            @Field("educational_id") Integer educationalId,
            @Field("content") String content);

    /**
     * Deletes one experience by id; like addExperience, its answer is Void.
     */
    @DELETE("api/v2/user/experiences/{id}")
    Observable<Void> delExperience(@Path("id") int experienceId);

    /**
     * 学校: type "search" finds schools by name, "create" adds the named school; both answer the
     * matching schools.
     */
    @FormUrlEncoded
    @POST("api/v2/schools")
    Observable<List<ExperienceMine.EducationalBean>> getOrAddSchool(@Field("name") String name, @Field("type") String type);

    /**
     * 位置
     */
    @FormUrlEncoded
    @PUT("api/v2/user/location")
    Observable<Object> updateUserLocation(@Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * All five queries are primitives, so all of them are always sent. As in updateUserLocation,
     * longitude comes before latitude.
     */
    @GET("api/v2/around-users")
    Observable<List<NearbyBean>> getNearbyData(
            @Query("longitude") double longitude,
            @Query("latitude") double latitude,
            @Query("radius") int radius,
            @Query("limit") int limit,
            @Query("page") int page);

    /**
     * The users located in this city.
     */
    @GET("api/v2/location-users")
    Observable<List<LocationUser>> getLocalFriendList(@Query("city") String city);

    /**
     * 喜欢 / 送花
     */
    @PUT("api/v2/user/likes/{user}")
    Observable<Object> userLiked(@Path("user") Long userId);

    /**
     * Undoes userLiked on the same path with DELETE. userId is a Long, but Retrofit does not
     * accept a null path value.
     */
    @DELETE("api/v2/user/likes/{user}")
    Observable<Object> userUnLiked(@Path("user") Long userId);

    /**
     * count and cover are ints, so both are always in the form.
     */
    @FormUrlEncoded
    @POST("api/v2/users/{user}/flowers")
    Observable<Object> userReward(@Path("user") Long userId, @Field("count") int count, @Field("cover") int cover);

    /**
     * 抽奖
     */
    @GET("api/v2/lottery/chance")
    Observable<RedPacketBean> checkRedPacketChance();

    /**
     * POST with no body. Each subscription sends a new request, so resubscribing or retrying draws
     * again.
     */
    @POST("api/v2/lottery")
    Observable<LotteryResult> grabRedPacket();

    /**
     * Both paging queries are primitives and always sent; the answer is one LotteryHistoryBean,
     * not a list.
     */
    @GET("api/v2/lottery/history")
    Observable<LotteryHistoryBean> getLotteryHistoryList(@Query("limit") int limit, @Query("page") int page);

    /**
     * 面具
     */
    @GET("api/v2/user/masks")
    Observable<ChooseMaskBean> getMaskList();

    /**
     * Which dynamics the user's feed shows: those of half friends (v_half) and masked ones
     * (v_mask), 1 for shown.
     */
    @GET("api/v2/user/feed-view")
    Observable<UserFeedViewBean> getFeedViewSetting();

    /**
     * Saves both flags in one call and answers with the same type that getFeedViewSetting reads.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/feed-view")
    Observable<UserFeedViewBean> saveFeedViewSetting(@Field("v_half") int v_half, @Field("v_mask") int v_mask);

    /**
     * 收货地址
     */
    @GET("api/v2/user/addresses")
    Observable<List<GoodsAddressBean>> getGoodsAddress();

    /**
     * Sends the address as the request body and answers with a GoodsAddressBean.
     */
    @POST("api/v2/user/addresses")
    Observable<GoodsAddressBean> addGoodsAddress(@Body GoodsAddressBean address);

    /**
     * The path id picks the address to change, and the bean is sent as the body.
     */
    @PATCH("api/v2/user/addresses/{id}")
    Observable<GoodsAddressBean> updateGoodsAddress(@Path("id") int id, @Body GoodsAddressBean address);

    /**
     * Unlike add and update, this call's answer is an untyped Object.
     */
    @DELETE("api/v2/user/addresses/{id}")
    Observable<Object> deleteGoodsAddress(@Path("id") int id);

    /**
     * 邀请的用户
     */
    @GET("api/v2/user/invited")
    Observable<InvitedBean> getInvitedUsers(@Query("limit") Long limit);

    /**
     * 三方账号: binds the provider's account to the account that logs in with login and password.
     */
    @FormUrlEncoded
    @PUT("api/v2/socialite/{provider}")
    Observable<AuthBean> bindWithInput(
            @Path("provider") String provider,
            @Field("access_token") String accessToken,
            @Field("login") String login,
            @Field("password") String password);

    /**
     * With check set, only checks that the name is free; without it, registers the provider's
     * account under the name.
     */
    @FormUrlEncoded
    @PATCH("api/v2/socialite/{provider}")
    Observable<AuthBean> checkUserOrRegisterUser(
            @Path("provider") String provider,
            @Field("access_token") String accessToken,
            @Field("name") String name,
            @Field("check") Integer check);

    /**
     * 打赏用户: pays amount to the user through the channel.
     */
    @FormUrlEncoded
    @POST("api/v2/users/{user}/rewards")
    Observable<Object> rewardUser(@Path("user") long userId, @Field("amount") double amount, @Field("channel") String channel);

    /**
     * 黑名单
     */
    @PUT("api/v2/user/black/{user}")
    Observable<Object> addUserToBlackList(@Path("user") Long userId);

    /**
     * Undoes addUserToBlackList on the same path with DELETE.
     */
    @DELETE("api/v2/user/black/{user}")
    Observable<Object> removeUserFromBlackList(@Path("user") Long userId);

    /**
     * The users the logged-in user has blacklisted, from offset, limit of them.
     */
    @GET("api/v2/user/blacks")
    Observable<List<UserInfoBean>> getUserBlackList(@Query("offset") Long offset, @Query("limit") Integer limit);

    /**
     * The logged-in user's notifications, newest first, by page (from 1).
     */
    @GET("api/v2/user/notifications")
    Observable<List<TSPNotificationBean>> getNotifications(@Query("page") int page, @Query("limit") int limit);

    /**
     * Marks all of the logged-in user's notifications read.
     */
    @PATCH("api/v2/user/notifications")
    Observable<Object> markNotificationsRead();
}
