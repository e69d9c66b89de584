/*
 * MVP contract for the feed view settings screen. The presenter fetches and saves two integer
 * settings, and the view receives a nullable UserFeedViewBean or an error message.
 */
package com.evratix.thinksnsplus.modules.dynamic.view

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserFeedViewBean

interface DynamicViewSettingContract {

    interface View : IBaseView<Presenter> {
        fun showViewSetting(feedViewBean: UserFeedViewBean?)

        fun loadError(message: String?)
    }

    interface Presenter : IBasePresenter {

        fun saveFeedViewSetting(v_half: Int, v_mask: Int)

        fun getFeedViewSetting()
    }
}
