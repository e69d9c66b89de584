/*
 * Retrofit builds one HTTP request under api/v2 from each method, and each returns an RxJava 1
 * Observable that sends nothing until it is subscribed. Lists page in two ways: by page number
 * starting at 1, or by cursor, where after is the id of the last row already held and null asks
 * for the first rows; getDynamicListByType accepts either. A null value in a path parameter makes
 * the request fail with IllegalArgumentException, because Retrofit rejects null path values, so
 * boxed Long ids must be set. Form-encoded methods send their @Field pairs, and @Body methods send
 * the serialized bean.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DigedBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.MessageMaskNotifyBean;
import com.evratix.thinksnsplus.data.beans.NeedApplyUserBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.request.QATopicCreatRequestBean;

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
 * Dynamic (feed post) calls: feeds, their comment toll, the needs (help posts) with their
 * applicants, the tag catalogue and the QA topics. A null query or field argument is left out of
 * the request.
 */
public interface DynamicClient {

    /**
     * Publishes a dynamic; the answer carries the new dynamic's id.
     */
    @POST("api/v2/feeds")
    Observable<BaseJsonV2<Object>> sendDynamicV2(@Body SendDynamicDataBeanV2 dynamic);

    /**
     * A user's dynamics: type "users" with user_id (null: the logged-in user), after the id after,
     * narrowed to the screen (e.g. "need").
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getUserDynamicListV2(
            @Query("type") String type,
            @Query("user_id") Long userId,
            @Query("after") Long after,
            @Query("screen") String screen);

    /**
     * Dynamics of a type, newest first: "new" (all), "plane" (paper planes), ...; by page
     * (from 1) or after the id after; the reviews ("goods_comment", "knowledge_comment") of the
     * goods or knowledge item resource_id.
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicListByType(
            @Query("type") String type,
            @Query("page") Integer page,
            @Query("after") Long after,
            @Query("resource_id") Long resourceId);

    /**
     * The dynamics a user (null: the logged-in user) collected, newest first, after the id after,
     * narrowed to the screen ("feed", "need", "topic").
     */
    @GET("api/v2/feeds/collections")
    Observable<List<DynamicDetailBean>> getCollectDynamicList(
            @Query("user_id") Long userId,
            @Query("after") Long after,
            @Query("screen") String screen);

    /**
     * The needs the logged-in user has applied for.
     */
    @GET("api/v2/user/need-applies")
    Observable<List<DynamicDetailBean>> getUserApplyNeed(@Query("after") Long after);

    /**
     * Asks the republishing of a dynamic of the logged-in user.
     */
    @POST("api/v2/feeds/{feed}/republish")
    Observable<BaseJsonV2<Object>> reSendDynamicV2(@Path("feed") Long feedId);

    /**
     * 评论收费: what a comment on the dynamic costs.
     */
    @FormUrlEncoded
    @PUT("api/v2/feeds/{feed}/comment-paid")
    Observable<DynamicCommentToll> setDynamicCommentToll(@Path("feed") Long feedId, @Field("amount") int amount);

    /**
     * 需求申请
     */
    @GET("api/v2/feeds/{feed}/applies")
    Observable<List<NeedApplyUserBean>> getNeedApplyUserList(@Path("feed") Long feedId);

    /**
     * A PUT with no body agrees to one application. Both ids go into the path, so feed 12 and
     * apply 40 give api/v2/feeds/12/applies/40. applyId is a primitive and cannot be null, but
     * feedId is boxed. The answer is a raw BaseJsonV2, so its payload is untyped for the caller.
     */
    @PUT("api/v2/feeds/{feed}/applies/{apply}")
    Observable<BaseJsonV2> agreeNeedApply(@Path("feed") Long feedId, @Path("apply") long applyId);

    /**
     * Uses the same address as agreeNeedApply and differs only in the HTTP method: DELETE refuses
     * the application instead of agreeing. Since nothing else distinguishes the two calls,
     * swapping their annotations would silently invert the owner's decision.
     */
    @DELETE("api/v2/feeds/{feed}/applies/{apply}")
    Observable<BaseJsonV2> refuseNeedApply(@Path("feed") Long feedId, @Path("apply") long applyId);

    /**
     * Settles an agreed application with the state the owner gives.
     */
    @FormUrlEncoded
    @PATCH("api/v2/feeds/{feed}/applies/{apply}/settle")
    Observable<BaseJsonV2> applyNeedSettle(
            @Field("row_table") String rowTable,
            @Path("feed") Long feedId,
            @Path("apply") Long applyId,
            @Field("state") int state);

    /**
     * Rates a user on the need, with user_id and score sent as form fields and the feed id in the
     * path. score is a plain int, and nothing here limits its range. With userId null, the form
     * carries only the score.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/evaluations")
    Observable<BaseJsonV2> needEvaluate(@Path("feed") Long feedId, @Field("user_id") Long userId, @Field("score") int score);

    /**
     * Records that a single chat about the need was started with the user.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/chats")
    Observable<BaseJsonV2> recordNeedSingleChat(@Path("feed") Long feedId, @Field("user_id") Long userId);

    /**
     * 标签: the categories with their tags.
     */
    @GET("api/v2/tags")
    Observable<List<TagCategoryBean>> getAllTags();

    /**
     * 话题: after the id after, leaving out the ids given (e.g. rows already shown).
     */
    @GET("api/v2/qa-topics")
    Observable<List<QATopicListBean>> getQATopicList(
            @Query("after") Long after,
            @Query("exclude[]") List<Long> excludeIds,
            @Query("adverts[]") List<String> advertNames);

    /**
     * 话题: the topic of the id, or (id null) the one of the title.
     */
    @GET("api/v2/qa-topics/show")
    Observable<QATopicListBean> getQATopic(@Query("id") Long id, @Query("title") String title);

    /**
     * 话题: the dynamics of the topic, the newest ("new") or the most liked ("hot") first, after
     * the dynamic after.
     */
    @GET("api/v2/qa-topics/{topic}/feeds")
    Observable<List<DynamicDetailBean>> getQATopicDynamics(@Path("topic") Long topicId, @Query("type") String type, @Query("after") Long after);

    /**
     * Creates a topic from the request bean, which the configured converter writes as the body.
     * updateQATopic reuses the same bean type, so a field added to it reaches both calls. The
     * answer is BaseJsonV2<Object>, whose data stays untyped for the caller.
     */
    @POST("api/v2/qa-topics")
    Observable<BaseJsonV2<Object>> creatQATopic(@Body QATopicCreatRequestBean request);

    /**
     * Only the method and the path differ from creatQATopic: a POST to the collection creates a
     * topic, while a PATCH to one topic's path updates it. topicId fills {topic}, so 9 gives
     * api/v2/qa-topics/9.
     */
    @PATCH("api/v2/qa-topics/{topic}")
    Observable<BaseJsonV2<Object>> updateQATopic(@Path("topic") Long topicId, @Body QATopicCreatRequestBean request);

    /**
     * 打赏: pays amount to the dynamic's author through the channel.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/rewards")
    Observable<Object> rewardDynamic(@Path("feed") long feedId, @Field("amount") double amount, @Field("channel") String channel);

    /**
     * Pays amount coins to stick the dynamic on top for day days.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/currency-pinneds")
    Observable<Object> stickTopDynamic(@Path("feed") long feedId, @Field("amount") long amount, @Field("day") int day);

    /**
     * The dynamic, as its detail screen shows it.
     */
    @GET("api/v2/feeds/{feed}")
    Observable<DynamicDetailBean> getDynamicDetail(@Path("feed") Long feedId);

    /**
     * The dynamic's comments, newest first, after the comment after (null: the first ones).
     */
    @GET("api/v2/feeds/{feed}/comments")
    Observable<List<DynamicCommentBean>> getDynamicComments(@Path("feed") Long feedId, @Query("after") Long after, @Query("limit") Integer limit);

    /**
     * Comments on the dynamic; the answer is the comment as kept.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/comments")
    Observable<DynamicCommentBean> sendDynamicComment(@Path("feed") Long feedId, @Field("body") String body);

    /**
     * The likes on the logged-in user's dynamics, newest first, by page (from 1).
     */
    @GET("api/v2/user/feed-likes")
    Observable<List<DigedBean>> getReceivedLikes(@Query("page") int page, @Query("limit") int limit);

    /**
     * The comments on the logged-in user's dynamics, newest first, by page (from 1).
     */
    @GET("api/v2/user/feed-comments")
    Observable<List<CommentedBean>> getReceivedComments(@Query("page") int page, @Query("limit") int limit);

    /**
     * The logged-in user's mask messages: the requests to take off its mask and the masks taken
     * off at its request, newest first, by page (from 1).
     */
    @GET("api/v2/masks/applies")
    Observable<List<MessageMaskNotifyBean>> getMaskApplies(@Query("page") int page, @Query("limit") int limit);

    /**
     * Accepts (state 4) or refuses (state 3) a request to take off the mask.
     */
    @FormUrlEncoded
    @PATCH("api/v2/masks/applies/{apply}")
    Observable<BaseJsonV2<Object>> dealMaskApply(@Path("apply") long applyId, @Field("state") int state);
}
