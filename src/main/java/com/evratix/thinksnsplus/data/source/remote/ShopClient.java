/*
 * Declares Retrofit calls for the shop: goods and their categories, favourites and topping,
 * orders, expresses and express companies. Each returns an rx Observable that sends nothing until
 * subscribed. Goods, orders and expresses are created from @Body objects, while order and express
 * changes use form fields that are left out when null, so a PATCH touches only the values passed.
 * Goods are listed by offset and limit and orders by an after cursor. Ids are Strings in some
 * paths and Long or long in others, and a null path value is rejected by Retrofit.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.request.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;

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
 * Shop calls: goods and their categories, orders, expresses and express companies. A null query
 * or field argument is left out of the request.
 */
public interface ShopClient {

    /**
     * 商品
     */
    @GET("api/v2/shop/commodities")
    Observable<List<GoodsBean>> getGoodsList(
            @Query("user_id") Long userId,
            @Query("category_id") Long categoryId,
            @Query("trashed") String trashed,
            @Query("keyword") String keyword,
            @Query("liked") String liked,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("order") String order,
            @Query("min_price") Integer minPrice,
            @Query("max_price") Integer maxPrice,
            @Query("min_score") Integer minScore,
            @Query("max_score") Integer maxScore,
            @Query("has_freight") Integer hasFreight);

    /**
     * Takes a String id, unlike updateGoods, which takes a Long id for the same {id} segment.
     */
    @GET("api/v2/shop/commodities/{id}")
    Observable<GoodsBean> getGoodsById(@Path("id") String commodityId);

    /**
     * DELETE on the same path that getGoodsById reads.
     */
    @DELETE("api/v2/shop/commodities/{id}")
    Observable<Object> deleteGoodsById(@Path("id") String commodityId);

    /**
     * The body object is written by Retrofit's configured converter, and the created goods come
     * back as a GoodsBean.
     */
    @POST("api/v2/shop/commodities")
    Observable<GoodsBean> createGoods(@Body SendGoodsDataBean sendGoodsDataBean);

    /**
     * A null commodityId fails before sending, because a path segment cannot be null.
     */
    @PATCH("api/v2/shop/commodities/{id}")
    Observable<GoodsBean> updateGoods(@Path("id") Long commodityId, @Body SendGoodsDataBean sendGoodsDataBean);

    /**
     * Takes no filters and no paging; the whole category list comes in one answer.
     */
    @GET("api/v2/shop/categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    /**
     * 收藏 / 取消收藏商品
     */
    @PUT("api/v2/shop/commodities/{id}/collection")
    Observable<Object> collectGoods(@Path("id") String commodityId);

    /**
     * The undo of collectGoods: the same path with DELETE instead of PUT.
     */
    @DELETE("api/v2/shop/commodities/{id}/collection")
    Observable<Object> uncollectGoods(@Path("id") String commodityId);

    /**
     * Tops the goods (a shop manager): kind "top" in all goods, "category-top" in its category.
     */
    @PUT("api/v2/shop/commodities/{id}/{kind}")
    Observable<Object> topGoods(@Path("id") String commodityId, @Path("kind") String kind);

    /**
     * kind is a path segment as in topGoods, so cancelling must pass the same kind that was set,
     * for example category-top, to reach the same resource.
     */
    @DELETE("api/v2/shop/commodities/{id}/{kind}")
    Observable<Object> cancelTopGoods(@Path("id") String commodityId, @Path("kind") String kind);

    /**
     * 订单
     */
    @POST("api/v2/shop/orders")
    Observable<GoodsOrderBean> createGoodsOrder(@Body CreatOrderRequestBean creatOrderRequestBean);

    /**
     * orderId is a boxed Long in the path, so null is rejected before any request.
     */
    @GET("api/v2/shop/orders/{id}")
    Observable<GoodsOrderBean> getGoodsOrderById(@Path("id") Long orderId);

    /**
     * Changes the remarks of an order, or hides it for the user or the shopkeeper (1 hides).
     */
    @FormUrlEncoded
    @PATCH("api/v2/shop/orders/{id}")
    Observable<Object> updateGoodsOrder(
            @Path("id") Long orderId,
            @Field("user_remark") String userRemark,
            @Field("shop_remark") String shopRemark,
            @Field("user_deleted") Integer userDeleted,
            @Field("shop_deleted") Integer shopDeleted);

    /**
     * All filters are object types and are dropped when null. shopkeeperId is a String, unlike the
     * Long userId. Paging goes by after and limit, with no offset.
     */
    @GET("api/v2/shop/orders")
    Observable<List<GoodsOrderBean>> getMyOrderList(
            @Query("role") String role,
            @Query("user_id") Long userId,
            @Query("shopkeeper_id") String shopkeeperId,
            @Query("user_trashed") String userTrashed,
            @Query("shop_trashed") String shopTrashed,
            @Query("pay_status") String payStatus,
            @Query("commented") Integer commented,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("date_key") String dateKey,
            @Query("after") Long after,
            @Query("limit") Integer limit);

    /**
     * 快递
     */
    @GET("api/v2/shop/orders/{id}/expresses")
    Observable<List<ExpressInfoBean>> getExpressList(@Path("id") long orderId);

    /**
     * Creates an express from a body object, unlike updExpress, which sends form fields.
     */
    @POST("api/v2/shop/expresses")
    Observable<ExpressInfoBean> addExpress(@Body SendExpressBean sendExpressBean);

    /**
     * Takes a primitive id, so it is always present in the path.
     */
    @GET("api/v2/shop/expresses/{id}")
    Observable<ExpressInfoBean> getSingleExpress(@Path("id") long expressId);

    /**
     * Only the non-null fields among company, number and remark are sent, so any one can be
     * changed alone.
     */
    @FormUrlEncoded
    @PATCH("api/v2/shop/expresses/{id}")
    Observable<ExpressInfoBean> updExpress(
            @Path("id") Long expressId,
            @Field("company_id") Long companyId,
            @Field("number") String number,
            @Field("remark") String remark);

    /**
     * Same {id} path as getSingleExpress and updExpress, with DELETE.
     */
    @DELETE("api/v2/shop/expresses/{id}")
    Observable<Object> delExpress(@Path("id") Long expressId);

    /**
     * 快递公司
     */
    @GET("api/v2/shop/express-companies")
    Observable<List<ExpressCompany>> getExpressCompanies(
            @Query("is_popular") Integer isPopular,
            @Query("keyword") String keyword,
            @Query("offset") Long offset,
            @Query("limit") Integer limit,
            @Query("order") String order,
            @Query("page") String page);

    /**
     * A null companyId is rejected by Retrofit, because it fills a path segment.
     */
    @GET("api/v2/shop/express-companies/{id}")
    Observable<ExpressCompany> getSingleExpressCompany(@Path("id") Long companyId);
}
