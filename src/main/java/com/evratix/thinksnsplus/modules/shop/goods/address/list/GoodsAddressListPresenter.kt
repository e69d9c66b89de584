/*
 * Loads the delivery address list for GoodsAddressListFragment in one request to
 * userInfoRepository.goodsAddress and passes the result to the view. Each outcome goes through
 * mRootView: success as list data, failure or exception as an error. There is no cache, and
 * nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import javax.inject.Inject

@FragmentScoped
class GoodsAddressListPresenter @Inject constructor(rootView: GoodsAddressListContract.View) : AppBasePresenter<GoodsAddressListContract.View>(rootView), GoodsAddressListContract.Presenter {

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }


    /**
     * maxId is ignored and the whole list is fetched with the first page; a load of more gets
     * nothing.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The first page already holds every address, so a load-more request is answered at once
        // with an empty list.
        if (isLoadMore) {
            mRootView.onNetResponseSuccess(ArrayList(), true)
            return
        }
        val listObservable = userInfoRepository
                .goodsAddress

        // onFailure passes a null throwable to the view, while onException passes the actual
        // cause; both call the base handler first.
        addSubscription(listObservable.subscribe(object : BaseSubscriber<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    /**
     * Reports null as the cache result, so no cached list is shown before the network reply.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returns false without storing anything.
     */
    override fun insertOrUpdateData(data: List<GoodsAddressBean>, isLoadMore: Boolean): Boolean {
        return false
    }


}
