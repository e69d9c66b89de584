/*
 * Declares Retrofit calls for the knowledge module: its config, categories, knowledge items,
 * favourites, chapters and orders. Each returns an rx Observable that sends nothing until
 * subscribed. Categories, knowledge and chapters follow one pattern: a list or create on the
 * collection path, and get, edit or delete on the {id} path. Knowledge, chapters and orders are
 * created from a @Body object rather than form fields. Item and chapter lists page by offset and
 * limit, while the order list pages by an after cursor and a limit.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;

import java.util.List;

import retrofit2.http.Body;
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
 * Knowledge (paid content) calls: categories, knowledge items, chapters and orders. A null query
 * or field argument is left out of the request.
 */
public interface KownledgeClient {

    /**
     * 知识模块配置
     */
    @GET("api/v2/knowledge/config")
    Observable<SystemConfigBean.KownledgeConfigBean> getKownledgeModuleConfigs();

    /**
     * 知识分类列表
     */
    @GET("api/v2/knowledge-categories")
    Observable<List<KownCategorysBean>> getKownledgeCategories();

    /**
     * The id is a String path segment. Retrofit URL-encodes it and rejects null.
     */
    @GET("api/v2/knowledge-categories/{id}")
    Observable<KownCategorysBean> getKownledgeCategorySingle(@Path("id") String categoryId);

    /**
     * sort is boxed, so a null sort is left out of the form and only the name is sent.
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge-categories")
    Observable<KownCategorysBean> addKownledgeCategoty(@Field("name") String name, @Field("sort") Integer sort);

    /**
     * Only non-null fields reach the form, so this PATCH changes just what is passed. deleted is
     * sent as the text true or false.
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge-categories/{id}")
    Observable<KownCategorysBean> editKownledgeCategory(
            @Path("id") String categoryId,
            @Field("name") String name,
            @Field("sort") Integer sort,
            @Field("deleted") Boolean deleted);

    /**
     * Uses the same {id} path as the single get and the edit, with DELETE.
     */
    @DELETE("api/v2/knowledge-categories/{id}")
    Observable<Object> delKownledgeCategory(@Path("id") String categoryId);

    /**
     * 知识列表
     */
    @GET("api/v2/knowledge")
    Observable<List<KownledgeBean>> getKownledgeList(
            @Query("author_id") Long authorId,
            @Query("category_id") Long categoryId,
            @Query("status") String status,
            @Query("keyword") String keyword,
            @Query("liked") String liked,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("order") String order);

    /**
     * Either extra is left out of the query when null, which gives the plain item.
     */
    @GET("api/v2/knowledge/{id}")
    Observable<KownledgeBean> getKownledgeById(
            @Path("id") String kownledgeId,
            @Query("with_extras") String withExtras,
            @Query("with_chapters_count") Integer withChaptersCount);

    /**
     * The body object is written by Retrofit's configured converter, not form-encoded.
     * editKownledge reuses the same type.
     */
    @POST("api/v2/knowledge")
    Observable<KownledgeBean> addKownledge(@Body SendKownledgeBean sendKownledgeBean);

    /**
     * Sends a whole SendKownledgeBean as the PATCH body, so what changes depends on which of its
     * values the converter writes.
     */
    @PATCH("api/v2/knowledge/{id}")
    Observable<KownledgeBean> editKownledge(@Path("id") String kownledgeId, @Body SendKownledgeBean sendKownledgeBean);

    /**
     * Deletes the item at the same path that getKownledgeById and editKownledge use.
     */
    @DELETE("api/v2/knowledge/{id}")
    Observable<Object> delKownledge(@Path("id") String kownledgeId);

    /**
     * 收藏 / 取消收藏知识
     */
    @POST("api/v2/knowledge/{id}/collection")
    Observable<Object> collectKownledge(@Path("id") String kownledgeId);

    /**
     * The undo of collectKownledge: the same path with DELETE instead of POST.
     */
    @DELETE("api/v2/knowledge/{id}/collection")
    Observable<Object> unCollectKownledge(@Path("id") String kownledgeId);

    /**
     * excludePurchased is a primitive int, so it is always sent, even when 0.
     */
    @GET("api/v2/knowledge/count-convertible")
    Observable<CountConvertible> getCountConvertible(@Query("exclude_purchased") int excludePurchased);

    /**
     * 检测发布知识是否可用; an error answer means the user may not publish.
     */
    @GET("api/v2/knowledge/can-publish")
    Observable<Object> getCanPublish(@Query("user_id") int userId);

    /**
     * 章节
     */
    @GET("api/v2/knowledge-chapters")
    Observable<List<ChapterBean>> getChapterList(
            @Query("knowledge_id") Long kownledgeId,
            @Query("published") Integer published,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit);

    /**
     * with is left out of the query when null.
     */
    @GET("api/v2/knowledge-chapters/{id}")
    Observable<ChapterBean> getChapterById(@Path("id") String chapterId, @Query("with") String with);

    /**
     * Creates a chapter from a body object, in the same way as addKownledge.
     */
    @POST("api/v2/knowledge-chapters")
    Observable<ChapterBean> addChapter(@Body SendChapterBean sendChapterBean);

    /**
     * Replaces the chapter's values with those in the body via PATCH on the chapter's {id}.
     */
    @PATCH("api/v2/knowledge-chapters/{id}")
    Observable<ChapterBean> updateChapter(@Path("id") String chapterId, @Body SendChapterBean sendChapterBean);

    /**
     * Same {id} path as getChapterById and updateChapter.
     */
    @DELETE("api/v2/knowledge-chapters/{id}")
    Observable<Object> delChapter(@Path("id") String chapterId);

    /**
     * 订单
     */
    @POST("api/v2/knowledge-orders")
    Observable<KownledgeOrderBean> createKownOrder(@Body CreateKownRequestBean createKownRequestBean);

    /**
     * orderId is a primitive long, so it can never be null here. Each other field is boxed and
     * left out when null, so the PATCH can change a single remark, flag or last-read chapter
     * alone.
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge-orders/{id}")
    Observable<KownledgeOrderBean> updateKownOrderById(
            @Path("id") long orderId,
            @Field("user_remark") String userRemark,
            @Field("author_remark") String authorRemark,
            @Field("user_deleted") Integer userDeleted,
            @Field("author_deleted") Integer authorDeleted,
            @Field("last_read_cid") Integer lastReadCid);

    /**
     * orderId is a Long path value, and a null one is rejected by Retrofit before sending.
     */
    @GET("api/v2/knowledge-orders/{id}")
    Observable<KownledgeOrderBean> getKownOrderById(@Path("id") Long orderId);

    /**
     * Every filter is an object type and is dropped from the query when null. Unlike the item and
     * chapter lists, paging here takes the after cursor with limit, not an offset.
     */
    @GET("api/v2/knowledge-orders")
    Observable<List<KownledgeOrderBean>> getMyKownOrderList(
            @Query("role") String role,
            @Query("user_id") Long userId,
            @Query("author_id") Long authorId,
            @Query("user_trashed") String userTrashed,
            @Query("author_trashed") String authorTrashed,
            @Query("knowledge_id") Integer kownledgeId,
            @Query("pay_status") String payStatus,
            @Query("commented") Integer commented,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("date_key") String dateKey,
            @Query("after") Long after,
            @Query("limit") Integer limit,
            @Query("with_extras") String withExtras);
}
