/*
 * Loads express companies from ShopRepository for a list screen, sorted by usages_count
 * descending, and passes them to the view. Each requestNetData call first cancels the request
 * still in flight. It then takes the offset and type from the view's search keywords and current
 * list size, and delivers results on the main thread to the view's success or error callbacks.
 * Nothing is cached: the cache hook passes null, and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.text.TextUtils
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class CompanyListPresenter @Inject constructor(rootView: CompanyListContract.View) : AppBasePresenter<CompanyListContract.View>(rootView)
        , CompanyListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Holds the latest company request so that a newer call can cancel it before its results reach
     * the view.
     */
    private var searchSub: Subscription? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first keeps a slow earlier search from overwriting the results of a newer
        // keyword.
        if (null != searchSub) {
            if (!searchSub!!.isUnsubscribed) {
                searchSub!!.unsubscribe()
            }
        }
        // Only a keyword search pages through the list; otherwise always start from the beginning
        val stateType: Long = if (maxId != 0L && !TextUtils.isEmpty(mRootView.searchKeyWords)) mRootView.listDatas.size.toLong() else 0L
        // Type 1 is sent only when the keyword is empty, and a keyword search sends null. That
        // same value later decides whether onSuccess also fills the hot company list.
        val type = if (TextUtils.isEmpty(mRootView.searchKeyWords)) {
            1
        } else {
            null
        }
        // For example, a keyword search with 20 rows loaded and a non-zero maxId asks from offset
        // 20; a null maxId also counts as non-zero. With an empty keyword the offset is always 0.
        searchSub = mShopRepository.getExpressCompanies(type, mRootView.searchKeyWords, stateType, TSListFragment.DEFAULT_PAGE_SIZE, "usages_count desc", null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseSubscriber<List<ExpressCompany>>(){
                    override fun onSuccess(data: List<ExpressCompany>) {
                        if (type!=null) {
                            mRootView.setHotCompanyList(data)
                        }
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showMessage(message)
                        // A server failure shows its message and then reports an error with a null
                        // throwable; an exception only reports the error.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                })
        addSubscription(searchSub)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<ExpressCompany>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
