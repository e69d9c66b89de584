/*
 * Loads the current user's purchased knowledge orders for a paged list view and hands each page,
 * or the error, back to that view. requestNetData is the only path that reaches the repository. It
 * cancels any request still running, so only one page load is in flight. Cache loading reports an
 * empty result straight away, and nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import rx.Subscription
import javax.inject.Inject

/**
 * @Describe 已购买的知识
 */
@FragmentScoped
class KownledgeBuyedPresenter @Inject constructor(rootView: KownledgeBuyedContract.View) : AppBasePresenter<KownledgeBuyedContract.View>(
        rootView), KownledgeBuyedContract.Presenter {
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
    
    private var mSubscription:Subscription?=null
    
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A refresh that starts while a load-more is pending would otherwise let both responses
        // reach the view in an unpredictable order.
        if (mSubscription!=null&&!mSubscription!!.isUnsubscribed){
            mSubscription!!.unsubscribe()
        }
        var maxId:Long? = null
        // The offset is the number of items the view already holds. For example, 20 loaded rows
        // request from offset 20. A refresh sends null, which starts from the beginning, and the
        // incoming maxId argument is not used.
        if (isLoadMore){
            maxId = mRootView.getListDatas().size.toLong()
        }
        // The fixed "user" and "1,2" arguments are sent on every call, and only the offset and the
        // view's extras vary.
        mSubscription = kownledgeRepository.getMyKownOrderList("user",null,null,null,null,null,"1,2",null,null,null,null,maxId,null,mRootView.getWithExtras())
                .subscribe(object : BaseSubscribeForV2<List<KownledgeOrderBean>>(){
                    override fun onSuccess(data: List<KownledgeOrderBean>) {
                        mRootView.onNetResponseSuccess(data,isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null,isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable,isLoadMore)
                    }
                })
        addSubscription(mSubscription)
    }

    /**
     * Passing null tells the view there is no cached page, so the screen moves straight on to the
     * network load.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null,isLoadMore)
    }

    /**
     * Returning false means no fetched data is written to local storage.
     */
    override fun insertOrUpdateData(data: List<KownledgeOrderBean>, isLoadMore: Boolean): Boolean {
        return false
    }


}
