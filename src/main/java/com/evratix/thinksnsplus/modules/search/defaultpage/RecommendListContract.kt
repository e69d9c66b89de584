package com.evratix.thinksnsplus.modules.search.defaultpage

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.CircleListBean

/**
 * One list mixes people and circles, so items are typed as BaseListBean and each row checks its
 * concrete class.
 */
interface RecommendListContract {
    /**
     * The view only shows rows; follow and friend requests go through the presenter.
     */
    interface View: ITSListView<BaseListBean, Presenter>
    interface Presenter: ITSListPresenter<BaseListBean>{
        /**
         * 关注或者取消关注圈子
         * @param position
         * @param bean
         */
        fun dealFollowCircle(position: Int, bean: CircleListBean)
        /**
         * 请求添加好友
         *
         * @param remark    验证文字
         * @param userId    被添加的用户 id
         * @param fromType  来源
         */
        fun addFriendRequest(remark: String, userId: Long, fromType: String)
    }

}
