/*
 * Declares the remote API for circles, which the URLs call topics, as a Retrofit interface whose
 * methods each return an rx Observable of the decoded response. Retrofit builds the
 * implementation, and the interface itself holds no state. Its string constants supply the
 * accepted values for the status and with query parameters. Several endpoints share one URL and
 * differ only by HTTP verb or parameters. For example, api/v2/user/feed-topics/{id} joins or
 * invites with PUT, and removes with DELETE, where an optional target user decides between leaving
 * and expelling.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCicleBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleModuleFeedBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths starting with a slash resolve from the host root and drop any path in the base URL, while
 * paths without one are appended to the base URL's path. The two forms reach the same endpoint
 * only when the base URL has no path of its own.
 */
public interface CircleClient {

    /**
     * 根据状态获取圈子列表 ,中文是和产品约定了  [等待审核,审核通过,审核未通过]
     */
    String CIRCLE_STATUS_ALL = "all";
    /**
     * Value for the status query of getCircleListBean that asks for circles still awaiting review.
     * Like every field in an interface, it is implicitly public static final.
     */
    String CIRCLE_STATUS_WAITING = "waiting";
    /**
     * Status value selecting circles whose review succeeded.
     */
    String CIRCLE_STATUS_PASSED = "passed";
    /**
     * Status value selecting circles whose review was rejected. The constant name is spelled
     * FAILEDL, so callers must use it exactly as written.
     */
    String CIRCLE_STATUS_FAILEDL = "failed";

    /**
     * 获取圈子列表
     */
    @GET("/api/v2/feed/topics")
    Observable<List<CircleListBean>> getCircleListBean(
            @Query("only") String type,
            @Query("q") String title,
            @Query("direction") String direction,
            @Query("limit") Integer limit,
            @Query("index") Long index,
            @Query("for_user") Long forUser,
            @Query("status") String status);

    /**
     * 获取圈子榜单
     *
     * @param type 获取不同类型的圈子榜单
     * @param city 如果是同城的话 要传城市
     * @param with 1.传周期 day week month 2.是否要包含全站榜单和用户自己加入的
     */
    @GET("api/v2/topics-rank")
    Observable<CircleRankContainerBean> getCircleRank(
            @Query("type") String type,
            @Query("city") String city,
            @Query("with") String with
    );

    /**
     * Candidate values for the with parameter of getCircleRank. This one asks the rank response to
     * include the circles list.
     */
    String RANK_WITH_CIRCLES = "topics";
    /**
     * Asks the rank response to include the site-wide total ranking.
     */
    String RANK_WITH_CIRCLES_TOTAL = "topics_total";
    /**
     * Asks the rank response to include the circles the current user has joined.
     */
    String RANK_WITH_MY_CIRCLES = "my_topics";

    /**
     * 获取全部圈子
     */
    @GET("/api/v2/feed/topics")
    Observable<List<CircleListBean>> getCircleList(
            @Query("type") String status,
            @Query("search") String title,
            @Query("limit") Integer limit,
            @Query("offset") Long offset);

    /**
     * 获取热门圈子
     */
    @GET("/api/v2/feed/topic/hot")
    Observable<List<CircleListBean>> getHotCircleListBean(
            @Query("limit") Integer limit,
            @Query("offset") Long offset);

    /**
     * 获取关注的圈子列表
     */
    @GET("/api/v2/user/follow-topics")
    Observable<List<CircleListBean>> getFollowedCircleListBean(
            @Query("limit") Integer limit,
            @Query("offset") Long offset);

    /**
     * 获取随机显示的圈子列表，按照站内圈子数量，若超过当前页面显示的圈子数量，像下标记为 more 显示
     */
    @GET("/api/v2/feed/topic/random")
    Observable<CircleRandomBean> getRandomCircleListBean(
            @Query("more") Integer more,
            @Query("page") Integer page
    );

    /**
     * 获取已加入的圈子列表
     */
    @GET("/api/v2/user/followed-topics")
    Observable<List<CircleListBean>> getJoindCircleListBean(
            @Query("type") String type,
            @Query("limit") Integer limit,
            @Query("after") Long after);

    /**
     * Fetches one circle by putting its id into the path segment under the same root as the list
     * endpoint. A single CircleListBean is decoded rather than a list.
     */
    @GET("/api/v2/feed/topics/{id}")
    Observable<CircleListBean> getCircleDetailBean(@Path("id") Long id);

    /**
     * Pages through a circle's feeds by cursor: index is the position to continue from and
     * direction picks which way to read. Retrofit leaves out any query parameter whose value is
     * null, so passing null for onlyVideo or index omits it from the URL.
     */
    @GET("/api/v2/feed/topics/{id}/feeds")
    Observable<CircleModuleFeedBean> getCircleDetialFeedsList(
            @Path("id") Long id,
            @Query("direction") String direction,
            @Query("limit") Integer limit,
            @Query("only_video") Integer onlyVideo,
            @Query("index") Long index);

    /**
     * Lists a circle's followers with offset paging. Unlike most methods here, offset is an
     * Integer, not a Long. The name argument filters the followers, and a null name sends no
     * filter.
     */
    @GET("/api/v2/feed/topics/{id}/followers")
    Observable<List<UserInfoBean>> getCircleFansList(
            @Path("id") Long id,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("name") String name
    );


    /**
     * 获取指定用户圈子feed列表 根据隐私规则
     */
    @GET("api/v2/feed/user/circle-feeds")
    Observable<List<CircleListBean>> getMyCircleFeedList(
            @Query("limit") Integer limit,
            @Query("offset") Long offset
    );

    /**
     * Uses a path without a leading slash, so it is resolved relative to the base URL's path. It
     * returns recommended circles paged by limit and offset.
     */
    @GET("api/v2/feed/topic/recommend")
    Observable<List<CircleListBean>> getRecommendCircleFeedList(
            @Query("limit") Integer limit,
            @Query("offset") Long offset
    );

    /**
     * 关注圈子
     */
    @FormUrlEncoded
    @POST("api/v2/user/follow-topics")
    Observable<BaseJsonV2> followCircle(@Field("topic") String followed_topics);

    /**
     * Reads the publishing permission for one circle. It shares its URL with setPubPermission,
     * which changes the value with PATCH.
     */
    @GET("/api/v2/user/feed-topics/{topic}/can-pub")
    Observable<CirclePubPermission> getPubPermission(@Path("topic") Long topic);

    /**
     * Sends can_pub as a primitive int, so it is always present in the form, whereas a null
     * userIds is skipped by Retrofit. The user_id field carries all the targeted users in one
     * string, and the server defines its format.
     */
    @FormUrlEncoded
    @PATCH("/api/v2/user/feed-topics/{topic}/can-pub")
    Observable<Object> setPubPermission(@Path("topic") Long topic, @Field("can_pub") int can_pub, @Field("user_id") String userIds);

    /**
     * 取消关注
     */
    @DELETE("api/v2/user/unfollow-topics/{id}")
    Observable<BaseJsonV2> unFollowCircle(@Path("id") String id);

    /**
     * 指定用户地理位置圈子
     */
    @GET("api/v2/feed/topic/nearby")
    Observable<List<CircleListBean>> getNearCircleList(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("limit") Integer limit,
            @Query("offset") Long offset
    );

    /**
     * 加入圈子
     */
    @PUT("api/v2/user/feed-topics/{id}")
    Observable<BaseJsonV2> joinCircle(@Path("id") long topicId);

    /**
     * 邀请用户加入圈子
     */
    @FormUrlEncoded
    @PUT("api/v2/user/feed-topics/{id}")
    Observable<BaseJsonV2> inviteUserJoinCircle(@Path("id") long topicId,
                                                @Field("members") String members,
                                                @Field("type") String status,
                                                @Field("user_id") Long user_id);

    /**
     * 修改成员权限
     */
    @PATCH("api/v2/feed/topics/{circle_id}/handle/{user_id}")
    Observable<BaseJsonV2> manageCircleMemberRole(@Path("circle_id") long circleId,
                                                  @Path("user_id") long userId,
                                                  @Query("targetLevel") int targetLevel);


    /**
     * 创建圈子
     */
    @FormUrlEncoded
    @POST("/api/v2/feed/topics")
    Observable<CreateCircleResultBean> createCircle(@Field("name") String name,
                                                    @Field("desc") String desc,
                                                    @Field("logo") String logo,
                                                    @Field("bg") String bg,
                                                    @Field("join_permission") String join_permission,
                                                    @Field("publish_permission") String publish_permission);

    /**
     * 修改圈子
     */
    @FormUrlEncoded
    @PATCH("/api/v2/feed/topics/{id}")
    Observable<CreateCircleResultBean> modifyCircle(@Path("id") Long circleId,
                                                    @Field("name") String name,
                                                    @Field("desc") String desc,
                                                    @Field("logo") String logo,
                                                    @Field("bg") String bg,
                                                    @Field("join_permission") String join_permission,
                                                    @Field("publish_permission") String publish_permission);


    /**
     * 圈子-删除
     */
    @DELETE("api/v2/user/feed-topics/{id}")
    Observable<BaseJsonV2> moveCircleById(@Path("id") Long feed_id, @Query("target") Long target);

    /**
     * 获取分类
     */
    @GET("/api/v2/feed/topics/topicCategory")
    Observable<List<CircleCategoryBean>> getCircleCategory(@Query("limit") Integer limit,
                                                           @Query("offset") Long offset);

    /**
     * 根据分类查圈子
     */
    @GET("api/v2/feed/more-topic")
    Observable<List<CircleListBean>> getCircleByCate(@Query("cid") Long cid,
                                                     @Query("limit") Integer limit,
                                                     @Query("offset") Long offset);

    /**
     * 删除圈子成员
     */
    @DELETE("/api/v2/members/feed-topics/{id}")
    Observable<BaseJsonV2> delCircleMembers(@Path("id") long id, @Query("members") String members);

    /**
     * 创建圈子
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/v2/feed/topics")
    Observable<CreateCircleResultBean> createCircleV2(@Body CreateCicleBean circleBean);

    /**
     * 更新圈子
     */
    @PATCH("/api/v2/feed/topics/{id}")
    Observable<CreateCircleResultBean> updateCircleV2(@Path("id") Long id, @Body CreateCicleBean circleBean);

    /**
     * Reports a circle with PUT. The Map is serialized as the request body by whichever converter
     * the Retrofit instance was built with. Here the id is a String, unlike the Long ids used in
     * the detail endpoints.
     */
    @PUT("/api/v2/user/report-feed-topics/{id}")
    Observable<ReportResultBean> reportCircle(@Path("id") String id, @Body Map<String, String> map);

    /**
     * Returns the reward ranking of a circle, paged by limit and an Integer offset. The total
     * parameter is passed straight through to the server.
     */
    @GET("api/v2/feed/topics/{id}/rewards-rank")
    Observable<List<RewardLogBean>> getRewardRank(@Path("id") Long id,
                                                  @Query("limit") Integer limit,
                                                  @Query("total") Integer total,
                                                  @Query("offset") Integer offset);

    /**
     * Pages reward logs with a cursor rather than an offset. The query named id carries the id of
     * the last log already loaded, while the path id names the circle. Both use the name id but
     * are bound separately.
     */
    @GET("api/v2/feed/topics/{id}/rewards-logs")
    Observable<List<RewardLogBean>> getRewardLogList(@Path("id") Long id,
                                                     @Query("limit") Integer limit,
                                                     @Query("id") Integer lastId);

    /**
     * Creates a module in a circle by posting a single form field, title. The server assigns the
     * module id that updateCircleModule later puts in its path.
     */
    @FormUrlEncoded
    @POST("api/v2/feed/topic/{id}/module")
    Observable<BaseJsonV2> addCircleModule(@Path("id") long id, @Field("title") String title);

    /**
     * Renames an existing module. It reuses the create URL with the module id appended and sends
     * only the new title as a form field.
     */
    @FormUrlEncoded
    @PATCH("api/v2/feed/topic/{id}/module/{module_id}")
    Observable<BaseJsonV2> updateCircleModule(@Path("id") long id, @Path("module_id") long module_id, @Field("title") String title);

    /**
     * Lists a circle's modules. This path starts with a slash while addCircleModule's does not, so
     * both reach the same resource only when the base URL has no path.
     */
    @GET("/api/v2/feed/topic/{id}/module")
    Observable<List<CircleDetailModuleBean>> getCircleDetailModule(@Path("id") long id);

    /**
     * 统计用户的圈子数量
     */
    @GET("api/v2/feed/topic/count")
    Observable<CircleCountBean> getCircleCount(@Query("user_id") Integer userId);

    /**
     * 将指定用户移出圈子
     */
    @DELETE("api/v2/user/feed-topics/{id}")
    Observable<BaseJsonV2> exitCircleByAdmin(@Path("id") long id, @Query("target") Long userId);

    /**
     * 退出圈子
     */
    @DELETE("api/v2/user/feed-topics/{id}")
    Observable<BaseJsonV2> exitCircle(@Path("id") long id);
}
