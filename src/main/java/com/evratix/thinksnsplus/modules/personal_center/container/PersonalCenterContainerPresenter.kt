/*
 * Presenter for a personal-center screen that runs four server calls: fetch a user's details, send
 * a friend request, send a flower reward, and like or unlike a user. Each call goes through
 * userInfoRepository, is registered with addSubscription, and reports its outcome back to
 * mRootView through a BaseSubscriber. Successful calls hand their result to a view callback, and
 * failed ones mostly show a message. Sending flowers also lowers the logged-in user's cached
 * currency sum, saves that user and broadcasts the new sum on EventBus before the view is told.
 */
package com.evratix.thinksnsplus.modules.personal_center.container

import com.evratix.common.base.BaseJsonV2
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean
import com.evratix.thinksnsplus.data.source.remote.AccountRemoteSource
import org.simple.eventbus.EventBus
import javax.inject.Inject

class PersonalCenterContainerPresenter @Inject constructor(rootView: PersonalCenterContainerContract.View) : AppBasePresenter<PersonalCenterContainerContract.View>(rootView), PersonalCenterContainerContract.Presenter {

    private var notifationConfigBean: NotifationConfigBean? = null

    /**
     * Fetches the user with the given id and passes the bean to accountRemoteSource.saveUserInfo
     * before giving it to the view, so the saved copy is updated first.
     */
    override fun getUserInfoByServer(id: Long) {
        addSubscription(userInfoRepository.getUserInfoDetail(id)
                .subscribe(object: BaseSubscriber<UserInfoBean>() {
                    override fun onSuccess(data: UserInfoBean) {
                        accountRemoteSource.saveUserInfo(data)
                        mRootView.setUserInfo(data)
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        // A thrown error shows a fixed network-error string, not the throwable's
                        // own message.
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work))
                    }
                })
        )
    }

    /**
     * Success gives addFriendReuqstStatus(true), and both failure paths give false with no message
     * and no call to the base handlers; the fourth request argument is always null.
     */
    override fun addFriendRequest(remark: String, friendId: Long?, type: String) {
        addSubscription(userInfoRepository.sendFriendRequest(remark, friendId, type,null)
                .subscribe(object: BaseSubscriber<BaseJsonV2<Any?>?>() {
                    override fun onSuccess(data: BaseJsonV2<Any?>?) {
                        mRootView.addFriendReuqstStatus(true)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.addFriendReuqstStatus(false)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.addFriendReuqstStatus(false)
                    }
                })
        )
    }

    override fun sendFlower(count: Int, friendId: Long?, cover: Int) {
        addSubscription(userInfoRepository.userReward(friendId, count, cover)
                .subscribe(object: BaseSubscriber<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // 更新自己的积分

                        if (AppApplication.getmCurrentLoginAuth() == null || AppApplication.getmCurrentLoginAuth().user == null) {
                            return
                        }
                        // A missing currency object is replaced by a fresh IntegrationBean so that
                        // the subtraction below has a target.
                        if (AppApplication.getmCurrentLoginAuth().user?.currency == null) {
                            AppApplication.getmCurrentLoginAuth().user?.currency = IntegrationBean()
                        }
                        // Subtracts the number of flowers sent from the cached sum, e.g. a sum of
                        // 100 with count 5 becomes 95.
                        AppApplication.getmCurrentLoginAuth().user?.currency?.sum = AppApplication.getmCurrentLoginAuth().user?.currency?.sum!!.minus(count)
                        accountRemoteSource.saveUserInfo(AppApplication.getmCurrentLoginAuth().user)
                        // Posts the new sum under the tag "event_update_user_integration", so only
                        // subscribers registered for that tag receive it.
                        EventBus.getDefault().post(AppApplication.getmCurrentLoginAuth().user?.currency?.sum, "event_update_user_integration")

                        mRootView.sendFlowerResult(count)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showSnackErrorMessage(throwable.message)
                    }
                })
        )
    }

    override fun setLiked(liked: Boolean, friendId: Long?) {
        // Chooses the request from the current state: liked = true sends unlike and false sends
        // like, so each call toggles.
        var mLike = if (liked) {
            userInfoRepository.userUnLiked(friendId)
        } else {
            userInfoRepository.userLiked(friendId)
        }
        addSubscription(mLike
                .subscribe(object: BaseSubscriber<Any>() {
                    override fun onSuccess(data: Any) {
                        // Reports the liked flag as it was before the call, not the toggled state.
                        mRootView.setLikedResult(liked)
                    }

                    override fun onFailure(message: String, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showSnackErrorMessage(throwable.message)
                    }
                })
        )
    }
}
