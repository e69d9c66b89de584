/*
 * Loads goods pages and categories for the goods list screen and hands the results back to the
 * view. requestNetData reads the category, keywords, user and collect flag from the view, cancels
 * any pending list request, and sends one paged query. A success goes to the view, and a nonempty
 * keyword is saved as goods search history. getGoodsCategories shows cached categories, sorted by
 * the comparator, when any exist, and refreshes the cache from the network either way.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.text.TextUtils
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import java.util.Collections
import javax.inject.Inject
import rx.Subscription

/**
 * The lateinit collaborators are field-injected after construction, so the constructor must not
 * touch them.
 */
@FragmentScoped
class GoodsListPresenter @Inject constructor(
        rootView: GoodsListContract.View
) : AppBasePresenter<GoodsListContract.View>(rootView), GoodsListContract.Presenter {

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl

    @Inject
    lateinit var mGoodsCategoriesBeanGreenDao: GoodsCategoriesBeanGreenDaoImpl

    @Inject
    lateinit var mAllAdvertLIstBeanGreendo: AllAdvertListBeanGreenDaoImpl

    /**
     * Latest list request, kept so the next call can cancel it; null before the first call.
     */
    private var mSubscription: Subscription? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Unsubscribing a still-running request drops its callbacks, so only the newest request
        // reports to the view.
        mSubscription?.let {
            if (!it.isUnsubscribed){
                it.unsubscribe()
            }
        }
        // Null and 0 query without a category; -1 and -2 add fixed extra filters; any other id
        // filters by that category and, without keywords, sorts by category_topped_at. Offset is
        // the loaded count on load-more (40 items give 40) and null on refresh; the limit is 20 in
        // every branch.
        mSubscription = when(mRootView.currenCategoryId) {
            null, 0L -> mShopRepository.getGoodsList(mRootView.userId, null, null, mRootView.keyWords, mRootView.collect, if (isLoadMore) mRootView.listDatas.size else null, 20, if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc")
            // the special categories pass fixed filter values instead of a category id
            -1L -> {
                mShopRepository.getGoodsList(mRootView.userId, null,null,mRootView.keyWords, mRootView.collect,if (isLoadMore) mRootView.listDatas.size else null ,20 ,if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc",null,200,null,null,null)
            }
            -2L -> {
                mShopRepository.getGoodsList(mRootView.userId,null,null,mRootView.keyWords, mRootView.collect,if (isLoadMore) mRootView.listDatas.size else null , 20 ,if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else "topped_at desc, updated_at desc",201,990,null,null,0)
            }
            else -> mShopRepository.getGoodsList(mRootView.userId, mRootView.currenCategoryId, null, mRootView.keyWords, mRootView.collect, if (isLoadMore) mRootView.listDatas.size else null, 20, if (!TextUtils.isEmpty(mRootView.keyWords)) "updated_at desc" else if(mRootView.currenCategoryId != null) "category_topped_at desc, updated_at desc" else "topped_at desc, updated_at desc")
        }.subscribe(object : BaseSubscriber<List<GoodsBean>>(){
            override fun onSuccess(data: List<GoodsBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
                // Only successful searches with nonempty keywords enter the history.
                if (!TextUtils.isEmpty(mRootView.keyWords)) {
                    mSearchHistoryBeanGreenDao.saveSearchHistory(mRootView.keyWords, SearchModel.HISTORY_MODE_GOODS.value)
                }
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // The failure message is not forwarded; the view gets a null throwable.
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(e: Throwable?) {
                super.onException(e)
                mRootView.onResponseError(e, isLoadMore)
            }
        })
        addSubscription(mSubscription)
    }

    /**
     * Goods have no local cache here; the view gets null data at once.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun getGoodsCategories() {
        val goodsCategoriesBeanFromDB = mGoodsCategoriesBeanGreenDao.getMultiDataFromCache()
        // With an empty cache the view waits and gets the list in server order.
        if (goodsCategoriesBeanFromDB.isEmpty()) {
            addSubscription(mShopRepository.getGoodsCategories().subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>(){
                override fun onSuccess(data: List<GoodsCategoriesBean>) {
                    // Clearing first replaces the stored set rather than merging into it, so
                    // categories removed on the server leave the cache.
                    mGoodsCategoriesBeanGreenDao.clearTable()
                    mGoodsCategoriesBeanGreenDao.saveMultiData(data)
                    mRootView.updateGoodsCategories(data)
                }
            }))
        } else {
            // Sort values 1, 9 and 4 show as 9, 4, 1.
            Collections.sort(goodsCategoriesBeanFromDB, GoodsCategorySortComparator)
            mRootView.updateGoodsCategories(goodsCategoriesBeanFromDB)
            // Refreshes in the background without updating the view, so newer categories show on
            // the next call.
            addSubscription(mShopRepository.getGoodsCategories().subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>(){
                override fun onSuccess(data: List<GoodsCategoriesBean>) {
                    mGoodsCategoriesBeanGreenDao.clearTable()
                    mGoodsCategoriesBeanGreenDao.saveMultiData(data)
                }
            }))
        }
    }

    /**
     * Yields the first stored advert, or null when none is stored, the list is empty, or reading
     * throws.
     */
    override fun getShopTopAdvert(): RealAdvertListBean? {
        val data = mAllAdvertLIstBeanGreendo.getAllAdvertList()
        return try {
            if (data?.mRealAdvertListBeen != null && data.mRealAdvertListBeen!!.isNotEmpty()) {
                data.mRealAdvertListBeen!![0]
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

}
