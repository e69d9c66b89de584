/*
 * Defines the view–presenter pair for a downloadable list of DynamicDetailBean items: the view
 * exposes its current type and an optional user id, and the presenter adds a like action keyed by
 * feed id and list position.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import com.evratix.thinksnsplus.base.fordownload.ITSListPresenterForDownload
import com.evratix.thinksnsplus.base.fordownload.ITSListViewForDownload
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

interface DynamicVideoListContract {
    interface View : ITSListViewForDownload<DynamicDetailBean, Presenter> {

        val currentType: Int

        // 用户 id,可为空
        val currentUserId: Long?

    }

    interface Presenter : ITSListPresenterForDownload<DynamicDetailBean> {
        fun handleLike(isLiked: Boolean, feed_id: Long, position: Int)
    }
}
