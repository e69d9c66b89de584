package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Chat account and group calls. Calls are added here as the repositories that use them come in.
 */
public interface EasemobClient {

    /**
     * The logged-in user's chat login: {"im_pwd_hash": "..."}.
     */
    @GET("api/v2/easemob/password")
    Observable<JsonObject> getImPassword();

    /**
     * The chat groups with these ids ("1,2,3"), with their names, descriptions and faces.
     */
    @GET("api/v2/easemob/group/face")
    Observable<List<ChatGroupBeanForGroupList>> getGroupInfoOnlyGroupFace(@Query("im_group_id") String groupIds);

    /**
     * 创建面具群: a chat group of maxUsers with the members ("1,2"), where the logged-in user
     * talks under a mask; the costs are what a minute and a kilobyte of the chat cost, income what
     * the owner earns.
     */
    @FormUrlEncoded
    @POST("api/v2/easemob/group/face")
    Observable<ChatGroupBean> createFaceGroup(
            @Field("groupname") String groupName,
            @Field("maxusers") int maxUsers,
            @Field("members") String members,
            @Field("affiliation") String affiliation,
            @Field("mask_cost_min") long maskCostMin,
            @Field("mask_cost_kb") long maskCostKb,
            @Field("mask_income") long maskIncome);

    /**
     * 创建群聊: a chat group named groupName of the logged-in user (its owner) and the members
     * ("1,2").
     */
    @FormUrlEncoded
    @POST("api/v2/easemob/group")
    Observable<ChatGroupBean> createGroup(
            @Field("groupname") String groupName,
            @Field("desc") String description,
            @Field("members") String members);

    /**
     * The owner changes the chat group: its name, or its owner (a member's id); a field left null
     * stays as it is. The answer is the group as it is now.
     */
    @FormUrlEncoded
    @PATCH("api/v2/easemob/group")
    Observable<ChatGroupBean> updateGroup(
            @Field("im_group_id") String groupId,
            @Field("groupname") String groupName,
            @Field("newowner") Long newOwner);

    /**
     * The chat groups with these ids ("1,2"), each with its members.
     */
    @GET("api/v2/easemob/group")
    Observable<List<ChatGroupBean>> getGroupInfo(@Query("im_group_id") String groupIds);

    /**
     * The owner removes the members ("1,2") from the chat group; the answer is the group as it is
     * now.
     */
    @DELETE("api/v2/easemob/group/member")
    Observable<ChatGroupBean> removeGroupMembers(
            @Query("im_group_id") String groupId,
            @Query("members") String members);

    /**
     * In the mask chat group, the logged-in user takes off its own mask (apply 1), or asks target
     * to take off its mask (apply null) or both masks (apply 2), offering amount coins; the answer
     * is the request as kept (its id), or the group as it is now for apply 1.
     */
    @FormUrlEncoded
    @POST("api/v2/easemob/group/{group}/masks")
    Observable<JsonObject> takeMask(
            @Path("group") String groupId,
            @Field("target") Long target,
            @Field("feed_id") long feedId,
            @Field("apply") Integer apply,
            @Field("amount") int amount);

    /**
     * The target of the mask request agrees (state 4) or refuses (state 3); agreed, the masks of
     * type 2 (the target's) or 3 (both) come off in the group.
     */
    @FormUrlEncoded
    @PATCH("api/v2/easemob/group/{group}/masks/{apply}")
    Observable<JsonObject> dealMask(
            @Path("group") String groupId,
            @Path("apply") long applyId,
            @Field("type") int type,
            @Field("state") int state);

    /**
     * The chat group with the circle (organization or topic) that it belongs to.
     */
    @GET("api/v2/easemob/group/circle")
    Observable<ChatGroupAndCircleBean> getGroupAndCircle(@Query("im_group_id") String groupId);
}
