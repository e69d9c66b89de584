/*
 * Loads pages of lottery history from the network and hands them to the fragment, with no local
 * cache or storage. requestNetData asks UserInfoRepository for DEFAULT_PAGE_SIZE items of the
 * view's current page. Every outcome of that subscription goes back to the view with the same
 * isLoadMore flag the request received.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.RedPacketBean
import com.evratix.thinksnsplus.data.beans.circle_rank.LotteryHistoryBean
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import javax.inject.Inject

class LotteryHistoryPresenter @Inject constructor(rootView:LotteryHistoryContract.View):AppBasePresenter<LotteryHistoryContract.View>(rootView)
        , LotteryHistoryContract.Presenter{

    @Inject
    lateinit var mUserInfoRepository:UserInfoRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Paging follows the view's page number, and maxId is not used.
        addSubscribe(mUserInfoRepository.getLotteryHistoryList(TSListFragment.DEFAULT_PAGE_SIZE, mRootView.page)
                .subscribe(object : BaseSubscriber<LotteryHistoryBean>() {
                    override fun onSuccess(data: LotteryHistoryBean) {
                        mRootView.onNetResponseSuccess(data.data, isLoadMore)
                    }

                    override fun onFailure(s: String?, code: Int) {
                        // A failure has only a message and a code, so the message is wrapped in a
                        // Throwable to share the exception path, and the code is dropped.
                        mRootView.onResponseError(Throwable(s), isLoadMore)
                    }

                    override fun onException(e: Throwable?) {
                        mRootView.onResponseError(e, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports a null cache result without reading anything.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<RedPacketBean.PacketInfo>, isLoadMore: Boolean): Boolean {
        // Returns false without storing the page.
        return false
    }

    // Visibility changes need no handling here
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
}
