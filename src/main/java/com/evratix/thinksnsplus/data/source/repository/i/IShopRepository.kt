/*
 * Declares the shop data contract: goods listing and editing, categories, orders, favourites,
 * shipment tracking records and courier companies, each returned as an RxJava 1 Observable. Most
 * list calls are driven by optional named arguments whose defaults come from the companion
 * constants and TSListFragment.DEFAULT_PAGE_SIZE. A caller can therefore name only the filters it
 * needs. Implementations decide how the calls reach their data source.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.request.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import rx.Observable

/**
 * Kotlin lets overriding functions inherit these default arguments but not redeclare them, so any
 * default changed here changes behaviour for every implementation and caller at once.
 */
interface IShopRepository {

    /**
     * 获取商品列表
     */
    fun getGoodsList(
        user_id: Long? = null,
        category_id: Long? = null,
        trashed: String? = null,
        keyword: String? = null,
        liked: String? = GOODS_LIKE_TYPE_CHECK,
        offset: Int? = null,
        limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
        order: String? = "topped_at desc, updated_at desc",
        min_price: Int? = null,
        max_price: Int? = null,
        min_score: Int? = null,
        max_score: Int? = null,
        has_freight: Int? = null
    ): Observable<List<GoodsBean>>

    /**
     * 获取商品详情
     */
    fun getGoodsById(
        commodity_id: String
    ): Observable<GoodsBean>

    /**
     * 删除单个商品
     */
    fun deleteGoodsById(
        commodity_id: String
    ): Observable<Any>

    /**
     * 更新商品
     */
    fun updateGoods(
            sendGoodsDataBean:SendGoodsDataBean
    ):Observable<GoodsBean>

    /**
     * 创建商品
     */
    fun createGoods(
            sendGoodsDataBean: SendGoodsDataBean
    ):Observable<GoodsBean>

    /**
     * 获取商品分类
     */
    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>>

    /**
     * 获取订单详情
     */
    fun getGoddsOrderById(
            orderId:Long?
    ):Observable<GoodsOrderBean>

    /**
     * 删除订单
     */
    fun deleteGoddsOrderById(
        orderId:Long?,
        user_remark:String?=null,
        shop_remark:String?=null,
        user_deleted: Int?=null,  // 用户是否隐藏订单，0-否, 1-是
        shop_deleted:Int?=null// 店主是否隐藏订单，0-否, 1-是
    ):Observable<Any?>

    /**
     * 获取我的订单列表
     */
    fun getMyOrderList(
            role:String= ROLE_USER,
            user_id:Long?=null,
            shopkeeper_id:String?=null,
            user_trashed:String?= USER_TRASHED_WITHOUT,
            shop_trashed:String?= USER_TRASHED_WITHOUT,
            pay_status:String?= PAY_STATUS_SUCCESS,
            commented:Int?=null,
            start_date:String?=null,
            end_date:String?=null,
            date_key:String?= DATE_KEY_CREATED_AT,
            after:Long?,
            limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE
    ):Observable<List<GoodsOrderBean>>

    /**
     * 创建商城订单
     */
    fun createGoodsOrder(
            creatOrderRequestBean: CreatOrderRequestBean?
    ):Observable<GoodsOrderBean>

    /**
     * 收藏商品
     */
    fun collectGoods(
            id:String
    ): Observable<Any>

    /**
     * 取消收藏
     */
    fun uncollectGoods(
            id:String
    ):Observable<Any>

    /**
     * 获取物流列表
     */
    fun getExpressList(
            orderId:Long
    ):Observable<List<ExpressInfoBean>>

    /**
     * 添加物流信息
     */
    fun addExpress(
            sendExpressBean: SendExpressBean
    ): Observable<ExpressInfoBean>

    /**
     * 获取物流信息
     */
    fun getSingleExpress(
            expressId: Long
    ):Observable<ExpressInfoBean>

    /**
     * 修改物流信息
     */
    fun updExpress(
            expressId:Long?,
            companyId:Long?=null,
            number:String?=null,
            remark:String?=null
    ):Observable<ExpressInfoBean>

    /**
     * 删除物流信息
     */
    fun delExpress(
            expressId:Long?
    ):Observable<Any>

    /**
     * 获取支持的快递公司列表
     */
    fun getExpressCompanies(
            is_popular: Int? = null,// 是否是流行快递公司，0-否, 1-是
            keyword: String? = null,// 模糊搜索关键字
            offset: Long? = null,// 获取快递公司列表数据偏移量
            limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,// 获取快递公司列表数量限制
            order: String? = null,
            page: String? = null
    ): Observable<List<ExpressCompany>>

    /**
     * 获取快递公司详情
     */
    fun getSingleExpressCompany(
            companyId: Long?
    ):Observable<ExpressCompany>


    /**
     * These constants supply the allowed argument values. For example, getMyOrderList(after =
     * null) resolves to role "user", user_trashed "without", shop_trashed "without", pay_status
     * "2", date_key "created_at" and limit DEFAULT_PAGE_SIZE; after must always be named because
     * it has no default.
     */
    companion object {
        // Values for the role argument of getMyOrderList, whose default is ROLE_USER.
        const val ROLE_USER = "user"
        const val ROLE_SHOPKEEPER = "shopkeeper"
        const val ROLE_ADMIN = "admin"
        // Values for both user_trashed and shop_trashed; shop_trashed also defaults to
        // USER_TRASHED_WITHOUT, so both filters start as "without".
        const val USER_TRASHED_WITHOUT = "without"
        const val USER_TRASHED_WITH = "with"
        // Shares the string "only" with GOODS_LIKE_TYPE_ONLY, but each belongs to a different
        // parameter, so the two must not be swapped even though they compare equal.
        const val USER_TRASHED_ONLY = "only"
        // Payment states are passed as the strings "0", "1" and "2", not as integers, and
        // pay_status defaults to PAY_STATUS_SUCCESS.
        const val PAY_STATUS_FAIL = "0"
        const val PAY_STATUS_WAIT = "1"
        const val PAY_STATUS_SUCCESS = "2"
        // Values for date_key in getMyOrderList, which defaults to DATE_KEY_CREATED_AT.
        const val DATE_KEY_CREATED_AT = "created_at"
        const val DATE_KEY_UPDATED_AT = "updated_at"
        const val DATE_KEY_PAID_AT = "paid_at"
        // Values for the commented argument, whose default is null rather than COMMENTED_NULL, so
        // the 0 filter is applied only when passed explicitly.
        const val COMMENTED_NULL = 0
        const val COMMENTED_OK = 1
        // Values for the liked argument of getGoodsList, which defaults to GOODS_LIKE_TYPE_CHECK.
        const val GOODS_LIKE_TYPE_CHECK = "check"
        const val GOODS_LIKE_TYPE_ONLY = "only"
    }
}
