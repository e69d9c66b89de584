/*
 * Implements IShopRepository on GoodsRepository by forwarding each call, with its arguments
 * untouched, to the inherited mShopClient and chaining the private onMain extension onto the
 * Observable it returns. Nothing is stored here. Optional parameters arrive as Kotlin nullable
 * types and reach the client as they are, null included. topGoods and cancelTopGoods carry no
 * override, so they are reachable only through a ShopRepository reference.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.request.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The shop on the server: goods, categories, orders and expresses (the goods repository with its
 * calls). Each call runs on the IO scheduler and answers on the main thread.
 */
class ShopRepository
@Inject
constructor(serviceManager: ServiceManager) : GoodsRepository(serviceManager), IShopRepository {

    // subscribeOn decides where the client request starts and observeOn decides where items and
    // errors are delivered, so subscribers can update views directly. It is chained last on every
    // call.
    private fun <T> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // All thirteen filters are passed in order. min_price, max_price, min_score, max_score and
    // has_freight are all Int?, so a swapped argument would still compile.
    override fun getGoodsList(user_id: Long?, category_id: Long?, trashed: String?, keyword: String?, liked: String?,
                              offset: Int?, limit: Int?, order: String?, min_price: Int?, max_price: Int?,
                              min_score: Int?, max_score: Int?, has_freight: Int?): Observable<List<GoodsBean>> =
            mShopClient.getGoodsList(user_id, category_id, trashed, keyword, liked, offset, limit, order,
                    min_price, max_price, min_score, max_score, has_freight).onMain()

    override fun getGoodsById(commodity_id: String): Observable<GoodsBean> =
            mShopClient.getGoodsById(commodity_id).onMain()

    override fun deleteGoodsById(commodity_id: String): Observable<Any> =
            mShopClient.deleteGoodsById(commodity_id).onMain()

    // The goods id is read from the bean and sent along with the whole bean, so the bean must
    // already carry the id of the goods to change.
    override fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> =
            mShopClient.updateGoods(sendGoodsDataBean.goodsId, sendGoodsDataBean).onMain()

    override fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean> =
            mShopClient.createGoods(sendGoodsDataBean).onMain()

    override fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> =
            mShopClient.getGoodsCategories().onMain()

    override fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean> =
            mShopClient.getGoodsOrderById(orderId).onMain()

    // This goes through updateGoodsOrder with both remarks and both deleted flags. It returns
    // Observable<Any?>, where the other result-less calls return Observable<Any>.
    override fun deleteGoddsOrderById(orderId: Long?, user_remark: String?, shop_remark: String?,
                                      user_deleted: Int?, shop_deleted: Int?): Observable<Any?> =
            mShopClient.updateGoodsOrder(orderId, user_remark, shop_remark, user_deleted, shop_deleted).onMain()

    // role is the only non-null argument; paging here uses after and limit rather than the offset
    // of getGoodsList.
    override fun getMyOrderList(role: String, user_id: Long?, shopkeeper_id: String?, user_trashed: String?,
                                shop_trashed: String?, pay_status: String?, commented: Int?, start_date: String?,
                                end_date: String?, date_key: String?, after: Long?, limit: Int?): Observable<List<GoodsOrderBean>> =
            mShopClient.getMyOrderList(role, user_id, shopkeeper_id, user_trashed, shop_trashed, pay_status, commented,
                    start_date, end_date, date_key, after, limit).onMain()

    override fun createGoodsOrder(creatOrderRequestBean: CreatOrderRequestBean?): Observable<GoodsOrderBean> =
            mShopClient.createGoodsOrder(creatOrderRequestBean).onMain()

    override fun collectGoods(id: String): Observable<Any> = mShopClient.collectGoods(id).onMain()

    override fun uncollectGoods(id: String): Observable<Any> = mShopClient.uncollectGoods(id).onMain()

    fun topGoods(id: String, kind: String): Observable<Any> = mShopClient.topGoods(id, kind).onMain()

    fun cancelTopGoods(id: String, kind: String): Observable<Any> = mShopClient.cancelTopGoods(id, kind).onMain()

    // orderId is a non-null Long here, unlike getGoddsOrderById, which takes Long?.
    override fun getExpressList(orderId: Long): Observable<List<ExpressInfoBean>> =
            mShopClient.getExpressList(orderId).onMain()

    override fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean> =
            mShopClient.addExpress(sendExpressBean).onMain()

    override fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean> =
            mShopClient.getSingleExpress(expressId).onMain()

    // All four arguments are nullable and are forwarded unchanged in the same order.
    override fun updExpress(expressId: Long?, companyId: Long?, number: String?, remark: String?): Observable<ExpressInfoBean> =
            mShopClient.updExpress(expressId, companyId, number, remark).onMain()

    override fun delExpress(expressId: Long?): Observable<Any> = mShopClient.delExpress(expressId).onMain()

    // offset is a Long here while page is a String; both go to the client unchanged.
    override fun getExpressCompanies(is_popular: Int?, keyword: String?, offset: Long?, limit: Int?, order: String?,
                                     page: String?): Observable<List<ExpressCompany>> =
            mShopClient.getExpressCompanies(is_popular, keyword, offset, limit, order, page).onMain()

    override fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany> =
            mShopClient.getSingleExpressCompany(companyId).onMain()
}
