package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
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
     * The chat groups with these ids ("1,2,3"), with only their names and faces.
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
}
