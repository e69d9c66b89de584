/*
 * Drives the knowledge detail container view, with one request through the repository for each
 * user action. The data is then handed back to the view on success or shown as an error message on
 * failure. A detail load fetches the item by id and reports it as deleted when the server marks it
 * so or answers 404. The other actions collect or uncollect, follow, delete, publish and set the
 * two top flags through the same pattern, and their results update the view. Every subscription
 * goes through addSubscription, so the base presenter owns its lifetime, and a field keeps only
 * the latest detail load so that loads do not overlap.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.text.TextUtils
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class KownledgeDetailContanerPresenter @Inject constructor(rootView: KownledgeDetailContanerContract.View) : AppBasePresenter<KownledgeDetailContanerContract.View>(rootView), KownledgeDetailContanerContract.Presenter {


    /**
     * Latest detail-load subscription; getCurrentKownledgeDetail checks it to skip a new load
     * while one is still running.
     */
    private var updateCurrentGoodsSub: Subscription? = null


    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    override fun getCurrentKownledgeDetail(data: KownledgeBean) {
        // RxJava 1 unsubscribes a subscriber once it has terminated, so this returns only while
        // the previous load is still in flight; a null field (no load yet) lets the request
        // through.
        if (updateCurrentGoodsSub != null && !updateCurrentGoodsSub?.isUnsubscribed!!) {
            return
        }
        // The id is sent as a string, together with the view's withExtras value and the literal 1.
        kownledgeRepository.getKownledgeById(data.id.toString(), mRootView.withExtras, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(detailBean: KownledgeBean) {
                        // A non-empty deleted_at means the item exists but is removed, so the view
                        // gets the same deleted handling as a 404.
                        if (!TextUtils.isEmpty(detailBean.deleted_at)) {
                            handleKownledgeHasBeDeleted()
                        } else {
                            // False only when the current user is the author and the item has zero
                            // chapters, true otherwise. For example, my own item with
                            // chapters_count 0 gives false, my own with 3 chapters gives true, and
                            // anyone else's gives true.
                            val currentUserFollowed = detailBean.author_id != AppApplication.getMyUserId() || detailBean.chapters_count != 0L
                            mRootView.updateCurrentKownledge(detailBean, currentUserFollowed)
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        if (code == 404)
                            handleKownledgeHasBeDeleted()
                        else
                            mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        // A 404 raised as an HttpException is also treated as deletion; any other
                        // exception shows the generic network error instead of a server message.
                        if (throwable is HttpException && throwable.code() == 404) {
                            handleKownledgeHasBeDeleted()
                        } else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }
                    }
                }).apply {
                    // Stored before being registered, so the guard above sees this load from the
                    // moment subscribe returns.
                    updateCurrentGoodsSub = this
                    addSubscription(this)
                }
    }

    /**
     * 删除了
     */
    private fun handleKownledgeHasBeDeleted() {
        mRootView.kownledgeHasBeDeleted()
    }

    override fun handleUserFollowState(userInfo: UserInfoBean) {
        // Only success is handled here: the view refreshes its follow state, and any error falls
        // to the default behaviour of Action1 subscription.
        addSubscription(userInfoRepository.handleUserFollow(userInfo)
                .subscribe(Action1 { mRootView.updateFollowState() }))
    }

    override fun doCollect(kownledgeBean: KownledgeBean) {
        // The current isLiked decides the call. On success the view gets the new state, and on
        // failure or exception it is set back to the old state. For example, isLiked true calls
        // unCollect, then success gives updateCollection(false) and failure gives
        // updateCollection(true).
        val subscription = if (kownledgeBean.isLiked) {
            kownledgeRepository.unCollectKownledge(kownledgeBean.id.toString())
                    .subscribe(object : BaseSubscriber<Any>() {

                        override fun onSuccess(data: Any?) {
                            mRootView.updateCollection(false)
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.updateCollection(true)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.updateCollection(true)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }

                    })
        } else {
            kownledgeRepository.collectKownledge(kownledgeBean.id.toString())
                    .subscribe(object : BaseSubscriber<Any>() {

                        override fun onSuccess(data: Any?) {
                            mRootView.updateCollection(true)
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.updateCollection(false)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.updateCollection(false)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        }

                    })

        }
        // Whichever branch ran, its single subscription is handed to the base presenter here.
        addSubscription(subscription)
    }

    override fun deleteKownledge(kownledgeBean: KownledgeBean, mallAdmin: Boolean) {
        val sendGoodsDataBean = SendGoodsDataBean()
        sendGoodsDataBean.deleted = true
        sendGoodsDataBean.goodsId = kownledgeBean.id

        // Deletion goes by id alone; on success the view only gets a success message and is not
        // otherwise told the item is gone.
        addSubscription(kownledgeRepository.delKownledge(kownledgeBean.id.toString())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))

    }

    override fun publishKown(mKownledgeBean: KownledgeBean) {
        val sendKownledgeBean = SendKownledgeBean()
        // The edit request carries only the status field, so other fields of the item are not
        // sent.
        sendKownledgeBean.status = 1

        addSubscription(kownledgeRepository.editKownledge(mKownledgeBean.id.toString(), sendKownledgeBean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // The server's returned bean is ignored; the local bean is updated with
                        // the same status and passed to the view.
                        mKownledgeBean.status = 1
                        mRootView.updateCurrentKownledgeData(mKownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun topAllOrCancel(topToAll: Boolean, kownledgeBean: KownledgeBean) {
        val sendKownledgeBean = SendKownledgeBean()
        // The flag sent is the inverse of the argument: topToAll true sends topped false, and
        // false sends topped true.
        sendKownledgeBean.topped = !topToAll

        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), sendKownledgeBean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // Only topped_at is copied from the response, so the view receives the
                        // local bean with every other field unchanged.
                        kownledgeBean.topped_at = data.topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun topClassifyOrCancel(topToClassify: Boolean, kownledgeBean: KownledgeBean) {
        val sendKownledgeBean = SendKownledgeBean()
        // Same inversion as topAllOrCancel, on the category flag: topToClassify true sends
        // category_topped false.
        sendKownledgeBean.category_topped = !topToClassify

        addSubscription(kownledgeRepository.editKownledge(kownledgeBean.id.toString(), sendKownledgeBean)
                .subscribe(object : BaseSubscriber<KownledgeBean>() {
                    override fun onSuccess(data: KownledgeBean) {
                        // Only category_topped_at is taken from the server result; the rest of the
                        // local bean stays as it was before the request.
                        kownledgeBean.category_topped_at = data.category_topped_at
                        mRootView.updateCurrentKownledgeData(kownledgeBean)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
