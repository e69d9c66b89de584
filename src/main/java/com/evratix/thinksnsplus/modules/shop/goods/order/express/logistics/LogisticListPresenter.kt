/*
 * Fetches and deletes a single express record through ShopRepository for the logistics screen. The
 * list-loading hooks are empty overrides, so data arrives only through getSingleExpressInfo. That
 * method cancels its previous fetch, requests the record held by the view, and posts the bean to
 * the view on the main thread. delExpressInfo sends a delete and reports the outcome as snack
 * messages.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * @Describe 物流信息
 */
@FragmentScoped
class LogisticListPresenter @Inject constructor(rootView: LogisticListContract.View) : AppBasePresenter<LogisticListContract.View>(rootView), LogisticListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Holds only the latest single-record fetch, so a repeated call can cancel it.
     */
    private var subscribe: Subscription? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    override fun insertOrUpdateData(data: MutableList<ExpressDetailBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun getSingleExpressInfo(id: Long) {
        if (subscribe != null && !subscribe!!.isUnsubscribed) subscribe!!.unsubscribe()
        // The record requested is the one in the view's expressInfo; the id parameter is not read
        // here.
        subscribe = mShopRepository.getSingleExpress(mRootView.expressInfo.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ExpressInfoBean?>() {
                    override fun onSuccess(bean: ExpressInfoBean?) {
                        mRootView.getDataSuccesss(bean!!)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showMessage(throwable.message)
                    }
                })
        // Only the fetch is kept in subscribe; the delete below is registered directly and is
        // never cancelled by a later call.
        addSubscription(subscribe)
    }

    override fun delExpressInfo(id: Long) {
        addSubscription(mShopRepository.delExpress(id)
                .subscribe(object : BaseSubscriber<Any?>() {
                    override fun onSuccess(t: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        // The base handler runs first, and then the server message is shown as an
                        // error snack.
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        // Exceptions show a fixed network error string instead of the throwable's
                        // own text.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

}
